/*
 * Builds and runs a multiple-choice exercise screen from an ExerciseModel whose data JSON is
 * parsed into model. The constructor inflates the view and hands content setup to a posted block.
 * That block fills the title, video, image, subject, audio text and player, starts the countdown,
 * resolves the correct option, and builds a grid or linear options layout with this class as its
 * action listener. Results come back through onOptionResult. submitStatus shows or hides the
 * submit button that calls submit on the options layout. handInterceptNext then builds the answer
 * analysis, rebinds word-click logging and applies the translation settings, while assistWords
 * collects deduplicated words for the QA chat screen.
 */
package com.cylazo.course.template

import com.cylazo.ext.runDelayed
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ui3.getColorCompat as colorOf
import ui.hide as gone
import app.ui3.equalsNumber as isSame
import ui.openActivity as launch
import com.cylazo.ext.startActivityWithExtra as launch
import com.cylazo.ext.startActivityWithBundle as launch
import app.ui3.setTextColorRes
import ui.splitWords as toWordList
import ui.show as visible
import com.jalvemex.library.util.AnimUtil
import com.jalvemex.library.view.RoundedImageView
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.base.BaseAudioActivity
import com.cylazo.course.ExerciseHost
import com.cylazo.course.adapter.FlowItemAdapter
import com.cylazo.course.options.OptionsClickListeners
import com.cylazo.course.options.OptionsLayoutGrid
import com.cylazo.course.options.OptionsLayoutLinear
import com.cylazo.course.view.RecyclerFlowLayout
import com.cylazo.course.view.TranslationLayout
import app.binding2.AnalyzeLayoutBinding as LayoutAnalyzeAnswerBinding
import app.binding2.LayoutXztBinding
import com.cylazo.event.NextEvent
import com.cylazo.ext.ExerciseLogger
import com.cylazo.ext.Result
import com.cylazo.ext.applyJapaneseTypeface as applyTitleStyle
import com.cylazo.ext.fromJson
import com.cylazo.ext.getCacheFileDir
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadLocalImage
import com.cylazo.ext.postEvent
import com.cylazo.ext.saveViewToFile
import com.cylazo.ext.toJson
import com.cylazo.model.ExerciseItem
import com.cylazo.model.ExerciseJson
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.LessonWords
import com.cylazo.talk.QaChatActivity
import com.cylazo.util.AppLogger
import com.cylazo.util.LocalDataUtil
import com.cylazo.vocabulary.VocabularyStudyActivity
import java.lang.reflect.InvocationTargetException
import util.dpToPx as dip

/**
 * 选择题
 */
@SuppressLint("ViewConstructor")
class LayoutXZT(
    context: Context,
    localFileDir: String,
    val m: ExerciseModel,
    actionView: ExerciseActionView,
    var times: Int,
    words: LessonWords?,
    list: List<LessonWordGrammarEntity>?
) : BaseTemplate<LayoutXztBinding>(
    context, LayoutXztBinding::inflate, localFileDir, m, words, list
) {

    /**
     * Parsed once from m.data; when data is null or the parse gives null, an empty ExerciseJson is
     * used, so later reads see defaults rather than failing here.
     */
    val model: ExerciseJson =
        (m.data?.fromJson(ExerciseJson::class.java) ?: ExerciseJson())

    /**
     * Words from the subject, the audio text and the options, each kept once in first-seen order;
     * sent to the QA chat screen under the key "assist".
     */
    private val assistWords = ArrayList<String>()

    /**
     * Correct option as parsed from model.answer, -1 when the answer is absent or not numeric; the
     * answer flow's click listener only logs when it is 0 or more.
     */
    private var answerIndex = -1
    /**
     * Text, pinyin and image of the correct option, filled during setup and read by
     * handInterceptNext; an empty answerImage selects the text or pinyin answer view.
     */
    private var answerText: String = ""
    private var answerPinyin: String = ""
    private var answerImage: String = ""
    /**
     * At most one of these is set, depending on type.config.items; for other item types both stay
     * null, so every use goes through a safe call.
     */
    private var linearOptions: OptionsLayoutLinear? = null
    private var gridOptions: OptionsLayoutGrid? = null

    /**
     * True when config mode is 2; passed unchanged to whichever options layout is built.
     */
    private var selectMode: Boolean = false

    init {
        // Exceptions from initView or the setup are only printed, so a failure leaves the screen
        // partly built instead of crashing.
        try {
            initView()
            val type = m.type
            selectMode = type?.config?.mode == 2
            // Countdown length in seconds, 20 when the type or its countdown is missing.
            val second = type?.countdown ?: 20
            binding.exerciseBtnLayout.setButtonText(context.getString(R.string.exercise_xuanzhongqueren))
            // Content setup is posted, so it runs from the view's message queue after the
            // constructor returns; it has its own try because the outer one no longer surrounds it
            // then.
            binding.scrollView.post {
                try {
                    // 设置内容
                    binding.title.text = type?.title ?: ""
                    binding.title.applyTitleStyle()
                    // Posted again so the scroll view has been measured before its height becomes
                    // the content's minimum height.
                    binding.title.post {
                        adjustMinHeight()
                    }
                    // 视频
                    if (!TextUtils.isEmpty(model.video)) {
                        binding.videoView.visible()
                        binding.videoView.setVideo(model.video, true, localFileDir)
                    }
                    // The image is shown only when config enables it and the model has an image
                    // path.
                    if (type?.config?.image == true &&
                        !TextUtils.isEmpty(model.image)
                    ) {
                        // The box is 8/9 of the screen width at a 23:13 ratio, using integer
                        // arithmetic: on a 1080 px screen, width 960 and height 542.
                        val width = App.screenWidth() * 8 / 9
                        val height = width * 13 / 23
                        binding.imageLayout.visible()
                        binding.imageLayout.layoutParams.width = width
                        binding.imageLayout.layoutParams.height = height
                        binding.image.loadLocalImage(
                            localFileDir,
                            model.image
                        )
                        shakeViews.add(binding.imageLayout)
                    }
                    if (model.showSubject()) {
                        if (!model.showPinyin()) {
                            // 原文
                            binding.subject.text = model.subject
                            binding.subject.visible()
                            shakeViews.add(binding.subject)
                        } else {
                            // Subjects longer than five characters once spaces are removed use
                            // size 4, shorter ones size 1; "你 好 吗" has 3 characters and gets 1.
                            val flag = if ((model.subject?.replace(" ", "")?.length ?: 0) > 5) 4 else 1
                            binding.subjectPinyin.setPinyinText(
                                size = flag,
                                zh = model.subject,
                                pinyin = model.subjectPinyin,
                                isAddSpace = true
                            )
                            // 汉字和拼音设置
                            setHanziViews(LocalDataUtil.getBoolean2("showPinYin", true))
                            binding.subjectPinyin.setOnItemClickListener(PinyinItemClickListener(words, this))
                            binding.subjectPinyin.visible()
                            shakeViews.add(binding.subjectPinyin)
                            // A subject containing the generic prompt "请选择正确的答案" (spaces ignored)
                            // adds nothing to assistWords; any other subject adds each word from
                            // toWordList once.
                            if (!model.subject.replace(" ", "").contains("请选择正确的答案")) {
                                // 去重处理
                                for (str in model.subject.toWordList()) {
                                    if (!assistWords.contains(str)) assistWords.add(str)
                                }
                            }
                        }
                    }

                    // Audio text with pinyin becomes a clickable flow whose words also go into
                    // assistWords; without pinyin it is shown as plain text and adds no words.
                    if (!model.audioText.isNullOrEmpty()) {
                        if (!model.audioPinyin.isNullOrEmpty()) {
                            binding.originalPinyin.setPinyinText(
                                size = 4,
                                zh = model.audioText,
                                pinyin = model.audioPinyin,
                                isAddSpace = true
                            )
                            // 点击
                            binding.originalPinyin.setOnItemClickListener(AudioItemClickListener(this, words))
                            // 汉字和拼音设置
                            setHanziViews(LocalDataUtil.getBoolean2("showPinYin", true))
                            binding.originalPinyin.visible()
                            shakeViews.add(binding.originalPinyin)

                            model.audioText?.toWordList()?.let {
                                for (str in it) {
                                    if (!assistWords.contains(str)) assistWords.add(str)
                                }
                            }
                        } else {
                            binding.original.text = model.audioText
                            binding.original.visible()
                            shakeViews.add(binding.original)
                        }
                    }
                    // With audio, the countdown starts one second later and is extended by the
                    // clip length in whole seconds: a 7500 ms clip with a 20 s countdown gives 7 +
                    // 20 = 27.
                    if (model.showAudio()) {
                        val callback = PlayCallback(context)
                        // 计时在延迟后按音频时长开始
                        val timerAction: () -> Unit
                        // The same image condition picks the player: the one laid over the image
                        // when the image is shown, otherwise the standalone play button.
                        if (type?.config?.image == true &&
                            !TextUtils.isEmpty(model.image)
                        ) {
                            binding.imagePlayLayout.setAudioPath(model.audio)
                            binding.imagePlayLayout.visible()
                            binding.imagePlayLayout.initPlay()
                            shakeViews.add(binding.imagePlayLayout)
                            // 播放动作监听
                            binding.imagePlayLayout.setOnActionListener(callback)
                            timerAction = {
                                actionView.timerView()
                                    ?.startCountdown(binding.imagePlayLayout.duration / 1000 + second)
                            }
                        } else {
                            binding.play.setAudioPath(model.audio)
                            binding.play.visible()
                            binding.play.initPlay()
                            shakeViews.add(binding.play)
                            // 播放动作监听
                            binding.play.setOnActionListener(callback)
                            timerAction = {
                                actionView.timerView()?.startCountdown(binding.play.duration / 1000 + second)
                            }
                        }
                        runDelayed(1000L, timerAction)
                    } else {
                        // 直接进入答题计时
                        actionView.timerView()?.startCountdown(second)
                    }

                    // 正确答案
                    var answerInt =
                        model.answer.toString().toDoubleOrNull()?.toInt()
                            ?: -1
                    answerIndex = answerInt
                    if (answerInt >= 0) {
                        // When model.isInit() is true, the correct item is looked up by its index
                        // field and may be absent, which leaves the three fields empty; otherwise
                        // answerIndex is used as a position in items.
                        val item = if (model.isInit()) model.items.firstOrNull { it.index == answerIndex }
                        else model.items[answerIndex]
                        answerPinyin = item?.pinyin ?: ""
                        answerText = item?.text ?: ""
                        // answerImage is filled only for image options, and that later switches
                        // the analysis to an image answer.
                        if (type?.config?.items == "image") {
                            answerImage = item?.image ?: ""
                        }
                    }

                    // 去重处理
                    val isPinyin = model.items.firstOrNull { it.pinyin.isNullOrEmpty() == false }
                    // Option texts go into assistWords only when at least one option has pinyin.
                    isPinyin?.let {
                        model.items.forEach { options ->
                            if (!assistWords.contains(options.text)) {
                                assistWords.add(options.text)
                            }
                        }
                    }
                    val size = model.items.size

                    // 强制单选
                    if (size <= 2) {
                        times = 1
                    }
                    // Only "image", "words" and "line" build an options layout; any other value
                    // leaves itemLayout empty and both option fields null.
                    when (type?.config?.items) {
                        "image", "words" -> {
                            // More than four options get three columns, otherwise two: 6 options
                            // give 3 columns, 4 options give 2.
                            var row = if (model.items.size > 4) 3 else 2
                            val oig = OptionsLayoutGrid(context)
                                .columns(row)
                                .itemType(type?.config?.items ?: "")
                                .maxSelect(times)
                                .build()
                            oig.setSelectMode(selectMode)
                            oig.setActionListener(this)
                            oig.gravity = Gravity.BOTTOM
                            binding.itemLayout.addView(oig)
                            oig.setData(model, localFileDir, LocalDataUtil.getBoolean2("showPinYin", true))
                            gridOptions = oig
                            // Children are collected after setData, so the loop sees the option
                            // views the layout holds at that point.
                            for (i in 0 until oig.childCount) {
                                shakeViews.add(oig.getChildAt(i))
                            }
                        }
                        "line" -> {
                            val ol = OptionsLayoutLinear(context)
                                .maxSelect(times)
                            ol.setSelectMode(selectMode)
                            ol.setActionListener(this)
                            ol.gravity = Gravity.BOTTOM
                            binding.itemLayout.addView(ol)
                            ol.setData(model, localFileDir, LocalDataUtil.getBoolean2("showPinYin", true))
                            linearOptions = ol
                            for (i in 0 until ol.childCount) {
                                shakeViews.add(ol.getChildAt(i))
                            }
                        }
                    }
                    // Applied once more after the options layout exists, because the earlier calls
                    // ran while gridOptions and linearOptions were still null.
                    setHanziViews(LocalDataUtil.getBoolean2("showPinYin", true))

                    // Posted so both heights are measured before showScrollDown compares them.
                    binding.mainLayout.post {
                        showScrollDown()
                    }

                    preShowTranslation()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun adjustSubmitHeight() {
        // Called after a post from handInterceptNext so the analysis layout has a measured height;
        // the spacer animates to that height less 20 dp.
        val interHeight = binding.analyzeLayout.measuredHeight
        AnimUtil.heightAnim(binding.submitHeightView, interHeight - context.dip(20))
    }

    private fun adjustMinHeight() {
        // Makes the content at least as tall as the scroll view's viewport, then asks itemLayout
        // to lay out again under the new minimum.
        binding.mainLayout.minimumHeight = binding.scrollView.measuredHeight
        binding.itemLayout.requestLayout()
    }

    private fun showScrollDown() {
        // The scroll-down button appears only when the content is taller than the viewport; it is
        // hidden again only in handInterceptNext.
        if (binding.scrollView.measuredHeight < binding.mainLayout.measuredHeight) {
            binding.scrollDown.visible()
            binding.scrollDown.setOnClickListener { scrollToBottom() }
        }
    }

    private fun scrollToBottom() {
        // The target is far past any content height, and smoothScrollTo clamps it to the bottom.
        binding.scrollView.smoothScrollTo(0, 1000000)
    }

    /**
     * 预先显示题目翻译
     */
    private fun preShowTranslation() {
        // Runs only when the subject translation setting is 3; settings 1 and 2 are handled in
        // configTranslation.
        val result = m.type?.config?.showTranslation?.subject == 3
        if (result) {
            var title = model.subject
            if (model.showSubject() && model.showPinyin()) {
                // 计算题目中下划线的个数
                val regex = "_+".toRegex()
                val count = regex.findAll(model.subject ?: "").count()
                // 只有一个，直接替换
                if (count == 1) {
                    model.items.firstOrNull { it.index.isSame(model.answer) }?.let {
                        title = title.trim().replace("_+".toRegex(), it.text)
                    }
                }
            }
            val zhList = ArrayList<String>()
            val enList = ArrayList<String>()
            zhList.add(title)
            // The translated list stays empty when the model has no subject translation.
            model.translation?.subject?.let { enList.add(it) }
            // The callback sets translation state 1 when correct and 3 otherwise, the same mapping
            // every translation callback below uses.
            binding.subjectTranslation.setTranslation(zhList, enList) { isCorrect ->
                binding.exerciseBtnLayout.setTrState(if (isCorrect) 1 else 3)
            }
        }
    }

    /**
     * 按配置显示翻译
     */
    private fun configTranslation(subject: String?, translationLayout: TranslationLayout?) {
        // Setting value 2 shows a translation at once, and value 1 waits for the translation
        // button; subject is the text built in handInterceptNext, with a single blank already
        // filled.
        val tr = m.type?.config?.showTranslation
        if (tr != null && tr.showTr()) {
            binding.exerciseBtnLayout.showTrButton(tr.showTrBtn())
            val subjectTextList = ArrayList<String>()
            val subjectLocalTextList = ArrayList<String>()
            val audioTextList = ArrayList<String>()
            val audioLocalTextList = ArrayList<String>()
            subject?.let { subjectTextList.add(it) }
            model.translation?.subject?.let { subjectLocalTextList.add(it) }
            model.audioText?.let { audioTextList.add(it) }
            model.translation?.audioText?.let { audioLocalTextList.add(it) }
            if (tr.audioText == 2) {
                binding.originalTranslation.setTrContentGravity(1)
                binding.originalTranslation.setTranslation(audioTextList, audioLocalTextList) { isCorrect ->
                    binding.exerciseBtnLayout.setTrState(if (isCorrect) 1 else 3)
                }
            }
            if (tr.subject == 2) {
                binding.subjectTranslation.setTranslation(subjectTextList, subjectLocalTextList) { isCorrect ->
                    binding.exerciseBtnLayout.setTrState(if (isCorrect) 1 else 3)
                }
            }
            // The answer translation goes to the hidden TranslationLayout built under a text
            // answer; for an image answer that layout is null and nothing is shown. On the
            // callback, the analysis panel expands 300 ms later.
            if (tr.answers == 2) {
                val answerList = ArrayList<String>()
                answerList.add(answerText)
                translationLayout?.setTranslation(answerList, null) { isCorrect ->
                    binding.exerciseBtnLayout.setTrState(if (isCorrect) 1 else 3)
                    runDelayed(300L) { binding.analyzeLayout.expand(true) }
                }
            }
            // 点击翻译按钮时显示其余翻译
            binding.exerciseBtnLayout.setTrClickListener {
                binding.exerciseBtnLayout.setTrState(2)
                if (tr.audioText == 1) {
                    binding.originalTranslation.setTrContentGravity(1)
                    binding.originalTranslation.setTranslation(audioTextList, audioLocalTextList) { isCorrect ->
                        binding.exerciseBtnLayout.setTrState(if (isCorrect) 1 else 3)
                    }
                }
                if (tr.subject == 1) {
                    binding.subjectTranslation.setTranslation(subjectTextList, subjectLocalTextList) { isCorrect ->
                        binding.exerciseBtnLayout.setTrState(if (isCorrect) 1 else 3)
                    }
                }
                if (tr.answers == 1) {
                    val answerList = ArrayList<String>()
                    answerList.add(answerText)
                    translationLayout?.setTranslation(answerList, null) { isCorrect ->
                        binding.exerciseBtnLayout.setTrState(if (isCorrect) 1 else 3)
                        runDelayed(300L) { binding.analyzeLayout.expand(true) }
                    }
                }
            }
        }
    }

    override fun setHanziViews(isChecked: Boolean) {
        // Option layouts not built yet are skipped by the safe calls; setup calls this several
        // times so that views created between calls take the current setting.
        binding.subjectPinyin.showPinyin(isChecked)
        binding.originalPinyin.showPinyin(isChecked)
        linearOptions?.showPinyin(isChecked)
        gridOptions?.showPinyin(isChecked)
    }

    override fun onOptionResult(result: Result, v: View, item: ExerciseItem?) {
        // Base handling runs first. Then the chosen item's index, or -1 without an item, is
        // stored, and a JSON snapshot of the whole model is appended to answer_data, so each
        // result adds one entry when answer_data exists.
        super.onOptionResult(result, v, item)

        this.model.my_answer = item?.index ?: -1
        m.answer_data?.add(this.model.toJson())
    }

    override fun submitStatus(show: Boolean) {
        if (show) {
            // Returns early when the button is already visible, so repeated show calls neither
            // restart the animations nor rebind the click.
            if (binding.exerciseBtnLayout.visibility == View.VISIBLE) {
                return
            }
            binding.exerciseBtnLayout.setButtonText(context.getString(R.string.exercise_submit))
            // measure(0, 0) passes unspecified specs so the button reports its natural height
            // before layout; the spacer grows to that height plus 30 px.
            binding.exerciseBtnLayout.measure(0, 0)
            AnimUtil.heightAnim(binding.submitHeightView, binding.exerciseBtnLayout.measuredHeight + 30)
            AnimUtil.slideIn(binding.exerciseBtnLayout)
            // Local flag captured by the click lambda: only the first tap submits, and each new
            // binding starts with a fresh flag.
            var isSubmit = false
            binding.exerciseBtnLayout.setSubmitClick {
                AppLogger.log("ReviewLogInfo", "点击继续2:isSubmit:$isSubmit text:${model.subject}")
                if (isSubmit) {
                    return@setSubmitClick
                }
                isSubmit = true
                // At most one of these is non-null, so the tap submits whichever options layout
                // was built.
                linearOptions?.submit()
                gridOptions?.submit()
            }
        } else {
            if (binding.exerciseBtnLayout.visibility != View.VISIBLE) {
                return
            }
            AnimUtil.heightAnim(binding.submitHeightView, 0)
            AnimUtil.slideOut(binding.exerciseBtnLayout)
        }
    }

    /**
     * Returns false and changes nothing when canShowAnalyze rejects the result, so the caller
     * proceeds; otherwise it builds the analysis, rebinds word-click logging for the answered
     * state and returns true.
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun handInterceptNext(
        exerciseModel: ExerciseModel?,
        list: List<LessonWordGrammarEntity>?,
        result: Boolean?
    ): Boolean {
        if (!canShowAnalyze(result)) {
            return false
        }
        binding.scrollDown.gone()
        binding.exerciseBtnLayout.setButtonText(context.getString(R.string.exercise_xuanzhongqueren))
        binding.exerciseBtnLayout.setResult(result)
        binding.exerciseBtnLayout.setBtnTextColor(context.colorOf(R.color.gray_66))
        binding.exerciseBtnLayout.measure(0, 0)
        AnimUtil.slideIn(binding.exerciseBtnLayout)

        // 解析
        val analyzeBinding = LayoutAnalyzeAnswerBinding.inflate(LayoutInflater.from(context))

        // 解析
        binding.analyzeLayout.showAnalyze(
            analyzeBinding.root, analyzeBinding.analyzeAnswerAiView,
            result,
            exerciseModel?.type?.config?.aiChao,
            !answerResult
        )
        // Posted so the analysis layout is measured before the spacer height is derived from it.
        binding.analyzeLayout.post {
            adjustSubmitHeight()
        }
        // 元素
        val layout = if (answerImage.isEmpty()) {
            val borderLayout = LinearLayout(context)
            borderLayout.orientation = LinearLayout.VERTICAL
            analyzeBinding.analyzeAnswerLayout.addView(borderLayout)
            // Answer pinyin decides between plain text and a clickable pinyin flow of the answer.
            val view: View = if (answerPinyin.isEmpty()) {
                TextView(context).apply {
                    setTextColorRes(R.color.black_33)
                    textSize = 16f
                    text = answerText
                }
            } else {
                val flowLayout = RecyclerFlowLayout(context)
                flowLayout.setPinyinText(
                    size = 4,
                    zh = answerText,
                    pinyin = answerPinyin,
                    isAddSpace = true
                )
                flowLayout.setOnItemClickListener(object : FlowItemAdapter.ItemClickListener {
                    override fun onItemClick(position: Int, v: View, item: String, data: RecyclerFlowLayout.FlowItem) {
                        // Clicks are logged only when an answer index was parsed, with the source
                        // "items[n].text:position".
                        if (answerIndex >= 0) {
                            ExerciseLogger.onWordClick(
                                modelWord,
                                exerciseModel?.id.toString(),
                                "items[$answerIndex].text:$position",
                                v,
                                item,
                                data.pinyin ?: "",
                                data,
                                false
                            )
                        }
                    }
                })
                flowLayout
            }
            borderLayout.addView(view)
            TranslationLayout(context).apply {
                val params =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                params.topMargin = context.dip(10)
                layoutParams = params
                borderLayout.addView(this)
                gone()
            }
        } else {
            RoundedImageView(context).apply {
                val radius = context.dip(4).toFloat()
                back(radius, radius, radius, radius)
                // Half of 18/20 of the screen width, at a 155:92 ratio: a 1080 px screen gives
                // width 486 and height 288.
                val width = App.screenWidth() * 18 / 20 / 2
                val height = width * 92 / 155
                val params = LinearLayout.LayoutParams(width, height)
                params.gravity = Gravity.CENTER_HORIZONTAL
                layoutParams = params
                loadImage(answerImage)
                analyzeBinding.analyzeAnswerLayout.addView(this)
            }
            null
        }
        AnimUtil.slideIn(binding.analyzeLayout)

        // 问AI
        binding.analyzeLayout.setQaClick {
            (context as? ExerciseHost)?.setActive(false)
            // Before the chat opens, the result is stored in model and the serialized model
            // replaces exerciseModel.data, so exercise_entity carries the answered state.
            model.answer_result = result
            exerciseModel?.data = model.toJson()
            val bundle = Bundle()
            // Only while autoQuestion is set, the host's capture view is saved to the cache
            // directory under a timestamped name and its path is passed as "image".
            if (autoQuestion) {
                (context as? ExerciseHost)?.getCaptureView()?.let {
                    bundle.putString(
                        "image",
                        it.saveViewToFile("${context.getCacheFileDir()}exercise${System.currentTimeMillis()}.png").absolutePath
                    )
                }
            }
            bundle.putSerializable("assist", assistWords)
            bundle.putString("exercise_entity", exerciseModel?.toJson() ?: "")
            bundle.putBoolean("isAutoQuestion", autoQuestion)
            // 判断词汇跳转 标识为词汇习题
            if (context is VocabularyStudyActivity) {
                // Vocabulary study hosts add a type entry to the request; other hosts send none.
                bundle.putString("type", "vocabulary_exercise")
            }
            context.launch(QaChatActivity::class.java, bundle)
            //如果是自动问答，只提问第一题
            autoQuestion = false
        }

        // 下一题
        binding.exerciseBtnLayout.setNextClick(true) {
            AppLogger.log("ReviewLogInfo", "点击继续1 text:${model.subject}")
            postEvent(NextEvent(0))
        }

        var subject = model.subject
        var sPinyin = model.subjectPinyin
        // The subject is rebuilt only when pinyin is shown; otherwise subject and sPinyin keep
        // their original values for configTranslation.
        if (model.showPinyin()) {
            // 计算题目中下划线的个数
            val regex = "_+".toRegex()
            val count = regex.findAll(model.subject ?: "").count()
            // 只有一个，直接替换
            if (count == 1) {
                // Each subject word except the blank is tagged "word|subject|i", and the blank is
                // then replaced by the answer's words tagged "word|items[n].text|i". If toWordList
                // gives 我, ___, 学生 and item 1 is 是, the text becomes "我|subject|0
                // 是|items[1].text|0 学生|subject|2".
                var subjectItems = ""
                model.subject.toWordList().forEachIndexed { index, item ->
                    subjectItems += ((if (item.contains("_")) item else "$item|subject|$index") + " ")
                }
                model.items.firstOrNull { it.index.isSame(model.answer) }?.let { item ->
                    var its = ""
                    item.text.toWordList().forEachIndexed { i, word ->
                        val answerInt =
                            model.answer.toString().toDoubleOrNull()
                                ?.toInt()
                        its += (word + "|items[$answerInt].text|$i" + " ")
                    }
                    subjectItems = subjectItems.trim().replace("_+".toRegex(), its.trim())

                    // subject and its pinyin get the plain answer text and pinyin, without tags,
                    // for the translation step.
                    subject = subject.trim().replace("_+".toRegex(), item.text)
                    sPinyin = sPinyin?.replace("_+".toRegex(), item.pinyin)
                }
                binding.subjectPinyin.setPinyinText(
                    size = 4,
                    zh = subjectItems,
                    pinyin = sPinyin,
                    isAddSpace = true
                )
                binding.subjectPinyin.setOnItemClickListener(object : FlowItemAdapter.ItemClickListener {
                    override fun onItemClick(position: Int, v: View, item: String, data: RecyclerFlowLayout.FlowItem) {
                        // Tagged words split into three parts and are logged with their own source
                        // and index; untagged words fall back to "subject:position".
                        val strArr = item.split("|")
                        if (strArr.size == 3) {
                            ExerciseLogger.onWordClick(
                                modelWord,
                                exerciseModel?.id.toString(),
                                "${strArr[1]}:${strArr[2]}",
                                v,
                                strArr[0],
                                data.pinyin ?: "",
                                data
                            )
                        } else {
                            ExerciseLogger.onWordClick(
                                modelWord,
                                exerciseModel?.id.toString(),
                                "subject:${position}",
                                v,
                                item,
                                data.pinyin ?: "",
                                data
                            )
                        }
                    }
                })
            } else {
                // With zero or several blanks, the original subject is shown untagged.
                binding.subjectPinyin.setPinyinText(
                    size = 4,
                    zh = subject,
                    pinyin = sPinyin,
                    isAddSpace = true
                )
                binding.subjectPinyin.setOnItemClickListener(object : FlowItemAdapter.ItemClickListener {
                    override fun onItemClick(position: Int, v: View, item: String, data: RecyclerFlowLayout.FlowItem) {
                        ExerciseLogger.onWordClick(
                            modelWord,
                            exerciseModel?.id.toString(),
                            "subject:${position}",
                            v,
                            item,
                            data.pinyin ?: "",
                            data
                        )
                    }
                })
            }
        }

        // The audio-text container is revealed once the result is shown, when there is audio text.
        if (!model.audioText.isNullOrEmpty()) {
            binding.originalLayout.visible()
        }

        // Word-click logging is rebound on each options layout for the answered state; children of
        // any other type get no listener.
        val childCount = binding.itemLayout.childCount
        for (i in 0 until childCount) {
            val child = binding.itemLayout.getChildAt(i) as ViewGroup
            if (child is OptionsLayoutLinear) {
                child.setItemClickListener(object : OptionsClickListeners.OptionClickCallback {
                    override fun onClick(item: String, pinyin: String, index: Int, position: Int, v: View) {
                        ExerciseLogger.onWordClick(
                            modelWord,
                            exerciseModel?.id.toString(),
                            "items[$index].text:$position",
                            v,
                            item,
                            pinyin,
                            null,
                            false
                        )
                    }
                })
            } else if (child is OptionsLayoutGrid) {
                child.setItemClickListener(object : OptionsClickListeners.OptionClickCallback {
                    override fun onClick(item: String, pinyin: String, index: Int, position: Int, v: View) {
                        ExerciseLogger.onWordClick(
                            modelWord,
                            exerciseModel?.id.toString(),
                            "items[$index].text:$position",
                            v,
                            item,
                            pinyin,
                            null,
                            false
                        )
                    }
                })
            }
        }

        // 选项的语音
        if (exerciseModel?.type?.config?.answerAudio == true) {
            // Answer audio plays only when config enables it and the host is a BaseAudioActivity.
            model.answerAudio?.let {
                (context as? BaseAudioActivity)?.playAudio(it)
            }
        }

        // Runs last because the answer translation targets the layout built above.
        configTranslation(subject, layout)

        return true
    }

    /**
     * Hints come straight from the exercise model's help field.
     */
    override fun getSupportHints(): LessonHelp? {
        return m.help
    }
}
