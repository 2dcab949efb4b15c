/*
 * Shows a yes/no exercise and handles its answer. Once the scroll view has been laid out, it fills
 * in the title, optional video and image, the subject, the source sentence and the audio, starts
 * the countdown and adds a two-option image grid (NO, then YES). A choice in the grid comes back
 * through onResultChecked, which writes the chosen index into the parsed ExerciseJson and appends
 * a JSON snapshot to answer_data. handleAnswer then shows the result, the analysis panel with the
 * correct YES/NO image, the QA and next actions, and re-renders a single-blank subject with the
 * answer filled in. Subject translation mode 3 is set up during init; modes 1 and 2 are set up
 * through setupTranslation only after answering. Distinct words from the subject and the audio
 * text collect in usedWords for the QA page.
 */
package com.cylazo.course.template

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import ui.openActivity as launchActivity
import com.cylazo.ext.startActivityWithExtra as launchActivity
import com.cylazo.ext.startActivityWithBundle as launchActivity
import ui.numberEquals
import app.ui3.getColorCompat as resColor
import ui.splitWords
import ui.show as visible
import com.jalvemex.library.util.AnimUtil
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.base.BaseAudioActivity
import com.cylazo.course.ExerciseActivity
import com.cylazo.course.adapter.FlowItemAdapter
import com.cylazo.course.options.OptionsLayoutGridDCT
import com.cylazo.course.playview.PlayViewParent
import com.cylazo.course.view.RecyclerFlowLayout
import com.cylazo.event.NextEvent
import com.cylazo.ext.ExerciseLogger
import com.cylazo.ext.Result
import com.cylazo.ext.cachePath
import com.cylazo.ext.fromJson
import com.cylazo.ext.loadImage
import com.cylazo.ext.saveViewToFile
import com.cylazo.ext.postEventFromView as sendEvent
import com.cylazo.ext.applyJapaneseTypeface as styleTitle
import com.cylazo.ext.toJson
import com.cylazo.ext.trackEvent
import com.cylazo.model.ExerciseItem
import com.cylazo.model.ExerciseJson
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.LessonWords
import com.cylazo.talk.QaChatActivity
import com.cylazo.util.LocalDataUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.dpToPx as dip
import app.binding2.AnalyzeLayoutBinding as AnalyzeAnswerBinding
import app.binding2.LayoutXztBinding as LayoutDctBinding
import java.util.regex.Pattern

/**
 * The ViewConstructor lint check is suppressed because this view can only be built with the
 * exercise-specific constructor, not inflated from XML.
 */
@SuppressLint("ViewConstructor")
class LayoutDCT(
    context: Context,
    localFileDir: String,
    private val exerciseModel: ExerciseModel,
    private val actionView: ExerciseActionView,
    var times: Int,
    modelWords: LessonWords?,
    grammar: List<LessonWordGrammarEntity>?,
) : BaseTemplate<LayoutDctBinding>(
    context, LayoutDctBinding::inflate, localFileDir, exerciseModel, modelWords, grammar
) {

    /**
     * Assigned only inside the posted init block, so submit and other grid calls must not happen
     * before that block has run.
     */
    private lateinit var optionsLayout: OptionsLayoutGridDCT
    /**
     * True only when type.config.mode is 2; it is passed to the options grid once that grid is
     * built.
     */
    private var selectMode = false
    val m: ExerciseModel get() = exerciseModel
    /**
     * Parsed once from exerciseModel.data, falling back to an empty ExerciseJson when data is
     * null. Its items, my_answer and answer_result are changed later and serialized back into
     * exerciseModel.
     */
    val model: ExerciseJson = exerciseModel.data?.fromJson(ExerciseJson::class.java) ?: ExerciseJson()

    // 题目中出现的词，提问时传给问答页
    private val usedWords = ArrayList<String>()

    /**
     * Only the button text is set right away. Everything else waits for scrollView.post, so the
     * try/catch covers only this synchronous part, not the posted block that runs later.
     */
    init {
        try {
            binding.exerciseBtnLayout.setBtnText(context.getString(R.string.submit))
            binding.scrollView.post {
                // Reset to 1 before it reaches setTimes, whatever value the constructor received.
                times = 1
                showAutoHelp()
                val type = exerciseModel.type
                selectMode = type?.config?.mode == 2
                // Seconds for the countdown, 20 when the type or its countdown is missing. When
                // audio is present, the audio length is added to it.
                val waitTime = type?.countdown ?: 20
                binding.title.text = type?.title ?: ""
                binding.title.styleTitle()
                // Posted so that the title's new text is laid out before the minimum height is
                // taken from the scroll view.
                binding.title.post {
                    updateMinHeight()
                }
                if (model.video.isNullOrEmpty().not()) {
                    binding.videoView.visible()
                    binding.videoView.setVideo(model.video, true, localFileDir)
                }
                if (type?.config?.image == true && !TextUtils.isEmpty(model.image)) {
                    // The image box is 8/9 of the screen width, with a 23:13 aspect ratio, using
                    // integer math: a 1080 px screen gives 960 × 542 (12480 / 23 truncated).
                    val windowWidth = App.screenWidth() * 8 / 9
                    val windowHeight = windowWidth * 13 / 23
                    binding.imageLayout.visible()
                    binding.imageLayout.layoutParams.width = windowWidth
                    binding.imageLayout.layoutParams.height = windowHeight
                    binding.image.loadImage(localFileDir, model.image)
                    shakeViews.add(binding.imageLayout)
                }
                if (model.showSubject()) {
                    val subject = model.subject
                    if (model.showPinyin()) {
                        // 展示句子（带拼音）
                        binding.subjectPinyin.setContent(
                            4,
                            model.subject,
                            model.subjectPinyin,
                            showPinyinAsSecondary = true,
                        )
                        // Applies the stored pinyin preference (default true) right after the
                        // pinyin content is set.
                        onAnswerChecked(LocalDataUtil.getBoolean2("showPinYin", true))
                        binding.subjectPinyin.setOnItemClickListener(object : FlowItemAdapter.ItemClickListener {
                            override fun onItemClick(
                                position: Int,
                                view: View,
                                text: String,
                                item: RecyclerFlowLayout.FlowItem
                            ) {
                                // A clicked item's text may carry a "word|field|index" tag. With
                                // three parts, the key becomes "field:index" and the logged value
                                // is the bare word; for example "word|subject|2" gives key
                                // "subject:2" and value "word". Untagged text is keyed by adapter
                                // position.
                                val words = text.split("|")
                                val exerciseId: String
                                val elementKey: String
                                val source: String
                                val value: String
                                if (words.size == 3) {
                                    exerciseId = exerciseModel.id.toString()
                                    elementKey = "${words[1]}:${words[2]}"
                                    source = item.source ?: ""
                                    value = words[0]
                                } else {
                                    exerciseId = exerciseModel.id.toString()
                                    elementKey = "subject:${position}"
                                    source = item.source ?: ""
                                    value = text
                                }
                                ExerciseLogger.onWordClick(
                                    modelWords,
                                    exerciseId,
                                    elementKey,
                                    view,
                                    value,
                                    source,
                                    item,
                                )
                            }
                        })
                        binding.subjectPinyin.visible()
                        shakeViews.add(binding.subjectPinyin)
                        // Subject words are collected only when the subject, with spaces removed,
                        // does not contain the fixed prompt phrase in this literal.
                        if (!subject.replace(" ", "").contains("请选择正确的答案")) {
                            for (sj in subject.splitWords()) {
                                // The contains check keeps usedWords free of duplicates and in
                                // first-seen order.
                                if (!usedWords.contains(sj)) {
                                    usedWords.add(sj)
                                }
                            }
                        }
                    } else {
                        binding.subject.text = model.subject
                        binding.subject.visible()
                        shakeViews.add(binding.subject)
                    }
                }
                if (!model.audioText.isNullOrEmpty()) {
                    // The pinyin branch returns originalPinyin at once, for shakeViews, while its
                    // content is filled later in measureWidth.post. So the view is made visible
                    // before it has content.
                    val textView = if (!model.audioPinyin.isNullOrEmpty()) {
                        binding.measureWidth.post {
                            // 展示原句（带拼音）
                            binding.originalPinyin.setContent(
                                4,
                                model.audioText,
                                model.audioPinyin,
                                showPinyinAsSecondary = true,
                            )
                            onAnswerChecked(LocalDataUtil.getBoolean2("showPinYin", true))
                            binding.originalPinyin.setOnItemClickListener(object : FlowItemAdapter.ItemClickListener {
                                override fun onItemClick(
                                    position: Int,
                                    view: View,
                                    text: String,
                                    item: RecyclerFlowLayout.FlowItem
                                ) {
                                    // The logged word is looked up by adapter position in the
                                    // split audio text, not taken from the clicked item's text.
                                    val audioWord = model.audioText?.splitWords()?.get(position) ?: ""
                                    ExerciseLogger.onWordClick(
                                        modelWords,
                                        exerciseModel.id.toString(),
                                        "audioText:${position}",
                                        view,
                                        audioWord,
                                        item.source ?: "",
                                        item,
                                    )
                                }
                            })
                            // Runs inside the later post, so audio-text words are appended after
                            // the subject words collected above.
                            model.audioText?.splitWords()?.forEach { word ->
                                if (!usedWords.contains(word)) usedWords.add(word)
                            }
                        }
                        binding.originalPinyin.visible()
                        binding.originalPinyin
                    } else {
                        binding.original.text = model.audioText
                        binding.original.visible()
                        binding.original
                    }
                    shakeViews.add(textView)
                }
                // With audio, the countdown is the audio length in whole seconds plus waitTime.
                // For example, 7500 ms with the default gives 7 + 20 = 27. Without audio, it is
                // waitTime alone.
                if (model.showAudio()) {
                    val listener = object : PlayViewParent.PlayActionListener {
                        override fun onPlayStateChanged(playing: Boolean) {
                        }
                        override fun onVoiceClick() {
                            trackEvent(context, "practice_vioce")
                        }
                    }
                    // Same condition as the image display above, so when an image is shown the
                    // player sits inside the image layout instead of the standalone play view.
                    if (type?.config?.image == true && !TextUtils.isEmpty(model.image)) {
                        binding.imagePlayLayout.setAudioPath(model.audio)
                        binding.imagePlayLayout.visible()
                        binding.imagePlayLayout.prepare()
                        shakeViews.add(binding.imagePlayLayout)
                        binding.imagePlayLayout.setOnActionListener(listener)
                        GlobalScope.launch(Dispatchers.Main) {
                            // The image branch polls imagePlayLayout's duration, which the
                            // countdown also uses. Polling stops once the view is detached.
                            while (isAttachedToWindow && binding.imagePlayLayout.duration <= 0) {
                                delay(200)
                            }
                            if (!isAttachedToWindow) return@launch
                            // Integer division drops the fraction of a second before waitTime is
                            // added.
                            actionView.getTimerView()?.startCountdown(binding.imagePlayLayout.duration / 1000 + waitTime)
                        }
                    } else {
                        binding.play.setAudioPath(model.audio)
                        binding.play.visible()
                        binding.play.prepare()
                        shakeViews.add(binding.play)
                        binding.play.setOnActionListener(listener)
                        GlobalScope.launch(Dispatchers.Main) {
                            // The duration is unknown until prepare() finishes loading, so this
                            // polls every 200 ms on the main thread. The timer must not start
                            // until then. If the audio never loads, this loop runs until the view
                            // is detached.
                            while (isAttachedToWindow && binding.play.duration <= 0) {
                                delay(200)
                            }
                            if (!isAttachedToWindow) return@launch
                            actionView.getTimerView()?.startCountdown(binding.play.duration / 1000 + waitTime)
                        }
                    }
                } else {
                    actionView.getTimerView()?.startCountdown(waitTime)
                }

                // The two fixed options, NO first and YES second, each carry a normal, a right and
                // a wrong image resource. handleAnswer treats an answer equal to 1 as YES.
                val currentList = ArrayList<ExerciseItem>()
                currentList.add(
                    ExerciseItem(
                        "",
                        "",
                        "NO",
                        "",
                        "",
                        R.mipmap.dct_no,
                        R.mipmap.dct_no_right,
                        R.mipmap.dct_no_wrong
                    )
                )
                currentList.add(
                    ExerciseItem(
                        "",
                        "",
                        "YES",
                        "",
                        "",
                        R.mipmap.dct_yes,
                        R.mipmap.dct_yes_right,
                        R.mipmap.dct_yes_wrong
                    )
                )

                // Replaces any items parsed from the JSON, so every later lookup by model.answer
                // searches only these two entries, whose text is "NO" or "YES".
                model.items = currentList
                optionsLayout = OptionsLayoutGridDCT(context)
                    .setColumnCount(2)
                    .setTimes(times)
                    .setType("image")
                    .build()
                optionsLayout.setSelectMode(selectMode)
                // This template receives the grid's callbacks, including onResultChecked.
                optionsLayout.setActionListener(this)
                optionsLayout.gravity = Gravity.BOTTOM
                binding.itemLayout.addView(optionsLayout)

                // The grid is configured and attached before its model is assigned. The pinyin
                // preference is then applied again, and the child loop registers whatever children
                // the grid has at that point.
                optionsLayout.model = model
                onAnswerChecked(LocalDataUtil.getBoolean2("showPinYin", true))
                for (index in 0 until optionsLayout.childCount) {
                    shakeViews.add(optionsLayout.getChildAt(index))
                }
                // Runs last, after model.items has been replaced, so a filled blank uses the
                // NO/YES text.
                setupSubjectTranslation()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called only from handleAnswer, with the subject after any blank has been filled. Mode 2
     * shows a translation right away; mode 1 shows it only when the translation button is tapped.
     * The first list gets the passed subject and the second the translated subject, which mirrors
     * the audio-text pairing. Each load reports a boolean that sets the button state to 1 or 3.
     */
    private fun setupTranslation(subjectPinyin: String?) {
        val showTranslation = exerciseModel.type?.config?.showTranslation
        // Returns when there is no translation config or when showTr() is not true.
        if (showTranslation?.showTr() != true) return

        // The button's visibility comes from showTrBtn(), while the listener below is installed
        // whatever the modes are.
        binding.exerciseBtnLayout.setTrBtnVisible(showTranslation.showTrBtn())
        val trList = ArrayList<String>()
        val phonicsList = ArrayList<String>()
        val audioArr = ArrayList<String>()
        val trArr = ArrayList<String>()
        subjectPinyin?.let { trList.add(it) }
        model.translation?.subject?.let { phonicsList.add(it) }
        model.audioText?.let { audioArr.add(it) }
        model.translation?.audioText?.let { trArr.add(it) }

        if (showTranslation.audioText == 2) {
            binding.originalTranslation.setTrContentGravity(1)
            binding.originalTranslation.setTranslation(audioArr, trArr) {
                binding.exerciseBtnLayout.setTrState(if (it) 1 else 3)
            }
        }
        if (showTranslation.subject == 2) {
            binding.subjectTranslation.setTranslation(trList, phonicsList) {
                binding.exerciseBtnLayout.setTrState(if (it) 1 else 3)
            }
        }
        // A tap marks the analysis panel as showing translation and sets state 2 before loading
        // modes 1 and 2. Mode 2 content was already set above.
        binding.exerciseBtnLayout.setTrClickListener {
            binding.analyzeLayout.setTrShown(true)
            binding.exerciseBtnLayout.setTrState(2)
            if (showTranslation.audioText == 1) {
                binding.originalTranslation.setTrContentGravity(1)
                binding.originalTranslation.setTranslation(audioArr, trArr) {
                    binding.exerciseBtnLayout.setTrState(if (it) 1 else 3)
                }
            }
            if (showTranslation.subject == 1) {
                binding.subjectTranslation.setTranslation(trList, phonicsList) {
                    binding.exerciseBtnLayout.setTrState(if (it) 1 else 3)
                }
            }
        }
    }

    /**
     * Sizes the spacer to the analysis panel's measured height minus 20 dp. handleAnswer calls it
     * from a post so that the panel has been measured.
     */
    private fun animateSubmitHeight() {
        AnimUtil.animateHeightTo(binding.submitHeightView, binding.analyzeLayout.measuredHeight - context.dip(20))
    }

    /**
     * Makes the content at least as tall as the scroll view's viewport, then asks the item area to
     * lay out again.
     */
    private fun updateMinHeight() {
        binding.mainLayout.minimumHeight = binding.scrollView.measuredHeight
        binding.itemLayout.requestLayout()
    }

    /**
     * Handles translation mode 3 during init, before any answer, while modes 1 and 2 wait for
     * setupTranslation after answering.
     */
    private fun setupSubjectTranslation() {
        val type = exerciseModel.type
        val showTranslation = type?.config?.showTranslation

        // 只处理 translation.subject=3 的情况
        if (showTranslation != null && showTranslation.subject == 3) {
            val translationSource: String = run {
                var subject = model.subject

                // 处理填空题：只有一个填空时，替换成正确答案
                if (model.showSubject() && model.showPinyin()) {
                    // Counts runs of underscores, so "a __ b ___" counts as 2. Only a subject with
                    // exactly one blank is filled.
                    val pattern = Pattern.compile("_+")
                    var matcher = pattern.matcher(model.subject ?: "")
                    var count = 0
                    while (matcher.find()) {
                        count++
                    }

                    if (count == 1) {
                        // Finds the item whose index equals model.answer. If none matches, the
                        // subject stays unchanged.
                        val currentAnswer = model.items.firstOrNull {
                            numberEquals(
                                it.index,
                                model.answer
                            )
                        }
                        currentAnswer?.let {
                            // The subject is trimmed, then every underscore run (here exactly one)
                            // is replaced by the answer text.
                            subject = subject.trim().replace("_+".toRegex(), it.text)
                        }
                    }
                }
                subject // 原始题目或填空替换后的题目
            }

            val trList = ArrayList<String>()
            val phonicsList = ArrayList<String>()
            trList.add(translationSource)
            model.translation?.subject?.let { phonicsList.add(it) }
            binding.subjectTranslation.setTranslation(trList, phonicsList) {
                binding.exerciseBtnLayout.setTrState(if (it) 1 else 3)
            }
        }
    }

    /**
     * Applies one pinyin visibility to both the subject and the source sentence flow views.
     */
    override fun onAnswerChecked(isShowPinyin: Boolean) {
        binding.subjectPinyin.setPinyinVisible(isShowPinyin)
        binding.originalPinyin.setPinyinVisible(isShowPinyin)
    }

    /**
     * Stores the chosen item's index in my_answer (-1 when there is no item) and appends a JSON
     * snapshot of the whole model to answer_data. Each call appends another snapshot, and nothing
     * is appended when answer_data is null.
     */
    override fun onResultChecked(result: Result, v: View, item: ExerciseItem?) {
        super.onResultChecked(result, v, item)
        model.my_answer = item?.index ?: -1
        exerciseModel.answer_data?.add(model.toJson())
    }

    override fun getSupportHints(): LessonHelp {
        return exerciseModel.help
    }

    /**
     * Both branches return early when the button is already in the requested state. When shown,
     * the button reads "continue", measure(0, 0) gets its unconstrained height, and the spacer
     * grows to that height plus 30 px.
     */
    override fun setSubmitVisible(show: Boolean) {
        if (show) {
            if (binding.exerciseBtnLayout.visibility == View.VISIBLE) return
            binding.exerciseBtnLayout.setBtnText(context.getString(R.string.str_continue))
            binding.exerciseBtnLayout.measure(0, 0)
            AnimUtil.animateHeightTo(
                binding.submitHeightView,
                binding.exerciseBtnLayout.measuredHeight + 30
            )
            AnimUtil.enterFromBottom(binding.exerciseBtnLayout)
            // The guard is local to this listener, so repeated taps submit only once. Each later
            // show installs a new listener with a fresh guard.
            var isSubmit = false
            binding.exerciseBtnLayout.setSubmitClick {
                if (isSubmit) return@setSubmitClick
                isSubmit = true
                optionsLayout.submit()
            }
        } else {
            if (binding.exerciseBtnLayout.visibility != View.VISIBLE) return
            AnimUtil.animateHeightTo(
                binding.submitHeightView,
                0
            )
            AnimUtil.exitToBottom(binding.exerciseBtnLayout)
        }
    }

    /**
     * Returns false and leaves the view unchanged when isCourseContext rejects the result;
     * otherwise it builds the whole answered state and returns true.
     */
    override fun handleAnswer(
        exerciseModel: ExerciseModel?, grammar: List<LessonWordGrammarEntity>?,
        answerResult: Boolean?,
    ): Boolean {
        // From here on, the button is restyled and shown, the analysis panel is built, the QA and
        // next actions are wired, and the subject is re-rendered.
        if (!isCourseContext(answerResult)) return false
        binding.exerciseBtnLayout.setBtnText(context.getString(R.string.submit))
        binding.exerciseBtnLayout.setResult(answerResult)
        binding.exerciseBtnLayout.setBtnColor(context.resColor(R.color.colorPrimary))
        binding.exerciseBtnLayout.measure(0, 0)
        AnimUtil.enterFromBottom(binding.exerciseBtnLayout)
        val bindingLayout =
            AnalyzeAnswerBinding.inflate(LayoutInflater.from(context))
        // showQaLayout reads the inherited answerResult property, not the answerResult parameter.
        binding.analyzeLayout.showAnswer(
            bindingLayout.root,
            bindingLayout.analyzeAnswerAiView,
            answerResult,
            aiChao = exerciseModel?.type?.config?.aiChao,
            showQaLayout = !this.answerResult
        )
        binding.analyzeLayout.post {
            animateSubmitHeight()
        }
        // 处理 DCT
        val dct = ImageView(context)
        val dctWidth = context.dip(154)
        val dctHeight = context.dip(67)
        val lp = LinearLayout.LayoutParams(dctWidth, dctHeight)
        lp.gravity = Gravity.CENTER_HORIZONTAL
        dct.layoutParams = lp
        val padding = context.dip(18)
        dct.setPadding(0, padding, 0, padding)
        dct.setImageResource(if (numberEquals(1.0, model.answer)) R.mipmap.dct_yes_right else R.mipmap.dct_no_right)
        // 设置统一的背景，不区分选中或未选中
        dct.setBackgroundResource(R.drawable.bg_yellow_border)
        bindingLayout.analyzeAnswerLayout.addView(dct)

        AnimUtil.enterFromBottom(binding.analyzeLayout)
        // Deactivates the exercise activity, then writes the answer result into the model and
        // re-serializes it into exerciseModel.data, so the QA page gets the updated entity.
        binding.analyzeLayout.setQaClick {
            (context as? ExerciseActivity)?.setActive(false)
            model.answer_result = answerResult
            exerciseModel?.data = model.toJson()
            val bundle = Bundle()
            // A screenshot is saved to a time-stamped PNG in the cache path and passed along only
            // for an automatic question.
            if (autoQuestion) {
                val image =
                    (context as? ExerciseActivity)?.getScreenshotView()
                image?.let { item ->
                    val imagePath = item.saveViewToFile(
                        context.cachePath() + "exercise" + System.currentTimeMillis() + ".png"
                    )
                    bundle.putString("image", imagePath.absolutePath)
                }
            }
            bundle.putSerializable("assist", usedWords)
            bundle.putString("exercise_entity", exerciseModel?.toJson() ?: "")
            bundle.putBoolean("isAutoQuestion", autoQuestion)
            context.launchActivity(QaChatActivity::class.java, bundle)
            // Cleared after the launch, so a later tap opens the QA page without a screenshot.
            autoQuestion = false
        }

        binding.exerciseBtnLayout.setNextClick(true) {
            // The next button posts NextEvent(0).
            sendEvent(NextEvent(0))
        }
        // 展示带拼音的题目
        var displaySubject = model.subject
        var displaySubjectPinyin = model.subjectPinyin
        if (model.showSubject()) {
            if (model.showPinyin()) {
                // This re-render happens only when both the subject and its pinyin are shown, and
                // it replaces the content set during init.
                var fillCount = 0
                var matcher =
                    Pattern.compile("_+").matcher(model.subject ?: "")
                while (matcher.find()) {
                    fillCount += 1
                }
                if (fillCount == 1) {
                    var filledSubject = ""
                    var filledAnswer = ""
                    // 非填空的词带上 "|subject|序号"，供点击时定位
                    model.subject.splitWords().forEachIndexed { i, s ->
                        filledSubject += if (s.contains("_")) {
                            "$s "
                        } else {
                            "${s}|subject|${i} "
                        }
                    }
                    val currentAnswer = model.items.firstOrNull {
                        numberEquals(
                            it.index,
                            model.answer
                        )
                    }
                    // Answer words are tagged with the answer index parsed through Double to Int,
                    // so an answer of "1" gives "items[1].text". Splitting "A ___ B" into three
                    // words with answer text "YES" would give "A|subject|0 YES|items[1].text|0
                    // B|subject|2".
                    currentAnswer?.let {
                        it.text.splitWords().forEachIndexed { index, s ->
                            filledAnswer += "${s}|items[${model.answer.toString()
                                .toDoubleOrNull()
                                ?.toInt()}].text|${index} "
                        }
                        filledSubject =
                            filledSubject.trim().replace("_+".toRegex(), filledAnswer.trim())
                        // The untagged subject and its pinyin get the plain answer text and the
                        // answer pinyin. displaySubject is what setupTranslation receives later.
                        displaySubject =
                            displaySubject.trim().replace("_+".toRegex(), it.text)
                        displaySubjectPinyin =
                            displaySubjectPinyin?.replace("_+".toRegex(), it.pinyin)
                    }
                    binding.subjectPinyin.setContent(
                        4,
                        filledSubject,
                        displaySubjectPinyin,
                        showPinyinAsSecondary = true,
                    )
                    binding.subjectPinyin.setOnItemClickListener(object : FlowItemAdapter.ItemClickListener {
                        override fun onItemClick(
                            position: Int,
                            view: View,
                            text: String,
                            item: RecyclerFlowLayout.FlowItem
                        ) {
                            // Tagged items from the filled subject split into three parts, so they
                            // are keyed by their field and index instead of by position.
                            val words = text.split("|")
                            val exerciseId: String
                            val elementKey: String
                            val source: String
                            val value: String
                            if (words.size == 3) {
                                exerciseId = exerciseModel?.id.toString()
                                elementKey = "${words[1]}:${words[2]}"
                                source = item.source ?: ""
                                value = words[0]
                            } else {
                                exerciseId = exerciseModel?.id.toString()
                                elementKey = "subject:${position}"
                                source = item.source ?: ""
                                value = text
                            }
                            ExerciseLogger.onWordClick(
                                modelWords,
                                exerciseId,
                                elementKey,
                                view,
                                value,
                                source,
                                item,
                            )
                        }
                    })
                } else {
                    // With zero or several blanks, the subject is shown unfilled and clicks are
                    // keyed only by adapter position.
                    binding.subjectPinyin.setContent(
                        4,
                        displaySubject,
                        displaySubjectPinyin,
                        showPinyinAsSecondary = true,
                    )
                    binding.subjectPinyin.setOnItemClickListener(object : FlowItemAdapter.ItemClickListener {
                        override fun onItemClick(
                            position: Int,
                            view: View,
                            text: String,
                            item: RecyclerFlowLayout.FlowItem
                        ) {
                            ExerciseLogger.onWordClick(
                                modelWords,
                                exerciseModel?.id.toString(),
                                "subject:${position}",
                                view,
                                text,
                                item.source ?: "",
                                item,
                            )
                        }
                    })
                }
            }
        }

        // 显示原句区域
        if (!model.audioText.isNullOrEmpty()) {
            // The source sentence area is revealed only after answering.
            binding.originalLayout.visible()
        }
        // Answer audio plays only when the config enables it and the host is a BaseAudioActivity.
        if (exerciseModel?.type?.config?.answerAudio == true) {
            model.answerAudio?.let {
                (context as? BaseAudioActivity)?.playAudio(it)
            }
        }
        setupTranslation(displaySubject)  // 传递填空替换后的题目
        return true
    }
}
