/*
 * Runs a fill-in-the-blank exercise: the subject sentence is split into tokens, where tokens
 * containing "__" become numbered blank cards and the rest become plain word views, all placed in
 * a FlowLayout. Tapping a blank fills it with the tokens of items[0].text, records selectedIndex
 * and shows the check button, whose handler compares answers[selectedIndex] with 0, spends one try
 * and posts result events. The answered flag, set once the answer is right or tries run out,
 * blocks further blank taps and checks and turns on logging of option taps. handInterceptNext then
 * builds the analysis panel with the rebuilt answer sentence, key words highlighted, translations,
 * answer audio, a question button that opens QaChatActivity and a continue button that posts
 * NextEvent. subjectViews holds the token views in sentence order and is walked again by
 * showPinyin and setSubjectWordClick using the blank-index tag.
 */
package com.cylazo.course.template

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.google.gson.Gson
import app.ui3.getColorCompat as colorOf
import ui.openActivity as launchActivity
import com.cylazo.ext.startActivityWithExtra as launchActivity
import com.cylazo.ext.startActivityWithBundle as launchActivity
import ui.show
import app.ui3.setTextOrHide as showText
import ui.textColorRes
import ui.splitWords as toItemList
import app.ui3.setVisibleOrGone as visibleIf
import com.jalvemex.library.util.AnimUtil
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.base.BaseAudioActivity
import com.cylazo.course.ExerciseActivity
import com.cylazo.course.adapter.FlowItemAdapter
import com.cylazo.course.playview.PlayViewParent
import com.cylazo.course.view.FlowLayout
import com.cylazo.course.view.RecyclerFlowLayout
import com.cylazo.event.LockOptionsEvent
import com.cylazo.event.NextEvent
import com.cylazo.event.PlayYesOrNoEvent
import com.cylazo.event.ResultEvent
import com.cylazo.ext.CoinType
import com.cylazo.ext.ExerciseLogger
import com.cylazo.ext.Result
import com.cylazo.ext.cacheDirPath
import com.cylazo.ext.isPunctuation
import com.cylazo.ext.loadLocalImage
import com.cylazo.ext.parseJson
import com.cylazo.ext.postEvent
import com.cylazo.ext.saveToFile
import com.cylazo.ext.startHintAnim
import com.cylazo.ext.toJson
import com.cylazo.ext.trackEvent
import com.cylazo.model.AnswerItemModel
import com.cylazo.model.ExerciseItem
import com.cylazo.model.ExerciseJson
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.LessonWords
import com.cylazo.talk.QaChatActivity
import com.cylazo.util.LocalDataUtil

import java.util.regex.Pattern

import util.dpToPx as dip

import app.binding2.AnalyzeLayoutBinding as AnalyzeAnswerBinding
import app.binding2.ShowAnswerSentenceBinding as LayoutShowAnswerSentenceBinding
import app.binding2.LayoutTktSimpleBinding
import app.binding2.SimpleOptionsBinding as LayoutTktSimpleOptionsBinding
import app.binding2.TktWordBinding as LayoutTktWordBinding
import app.binding2.TktWordItemBinding

/**
 * Template for one exercise; remainingTries is a mutable property because the check handler counts
 * it down and setup may cut it to 1, while the other arguments are handed to BaseTemplate.
 */
class LayoutTKTSimple(
    context: Context,
    localFileDir: String,
    m: ExerciseModel,
    actionView: ExerciseActionView,
    private var remainingTries: Int,
    modelWord: LessonWords?,
    gList: MutableList<LessonWordGrammarEntity>?
) : BaseTemplate<LayoutTktSimpleBinding>(context, LayoutTktSimpleBinding::inflate, localFileDir, m, modelWord, gList) {

    private val exerciseModel: ExerciseModel = m
    private var answered = false
    /**
     * Falls back to an empty ExerciseJson when the model has no data or parsing yields null, so
     * later reads of items and subject work on that default.
     */
    private val exerciseJson = m.data?.parseJson(ExerciseJson::class.java) ?: ExerciseJson()
    private var analyzeBinding: AnalyzeAnswerBinding? = null
    /**
     * Stays -1 until a blank is tapped; the check button only becomes visible after such a tap, so
     * the check handler always reads a real blank index.
     */
    private var selectedIndex = -1
    /**
     * Token views in sentence order, blanks included; blank views carry their blank number under
     * R.id.f_subject_index and plain words do not.
     */
    private val subjectViews = mutableListOf<View>()
    /**
     * Binding of the blank currently filled, used to reset its background on a new choice, clear
     * it after a wrong try and colour it in showAnswerResult.
     */
    private var selectedWordBinding: LayoutTktWordBinding? = null

    /**
     * Hints come straight from the exercise model's help.
     */
    override fun getSupportHints(): LessonHelp = exerciseModel.help

    init {
        try {
            showAutoHelp()
            // A missing type or countdown falls back to 20, which is later passed to the timer
            // view.
            val countdown = exerciseModel.type?.countdown ?: 20
            binding.title.text = exerciseModel.type?.title ?: ""
            if (exerciseJson?.video.isNullOrEmpty().not()) {
                binding.videoView.show()
                binding.videoView.setVideo(exerciseJson?.video, true, localFileDir)
            }
            if (exerciseModel.type?.config?.image == true && !TextUtils.isEmpty(exerciseJson?.image)) {
                // Image box is 8/9 of the screen width at a 23:13 ratio; for a 1080 px screen, w =
                // 960 and h = 960 * 13 / 23 = 542 after integer division.
                val w: Int = App.screenWidth() * 8 / 9
                val h: Int = w * 13 / 23
                binding.imageLayout.show()
                binding.imageLayout.layoutParams.width = w
                binding.imageLayout.layoutParams.height = h
                binding.imageAlpha.layoutParams.height = h
                binding.image.loadLocalImage(localFileDir, exerciseJson?.image)
                // The overlay with the same height as the image is only visible in night mode.
                binding.imageAlpha.visibleIf(nightMode)
                shakeViews.add(binding.imageLayout)
            }

            // Only the first item is used; an empty items list throws here and the catch below
            // skips the rest of setup.
            val item = exerciseJson.items[0]
            val texts = item.text.toItemList()
            val pinyins = item.pinyin.toString().toItemList()
            // Each option token becomes one option view in valueLayout, paired with the pinyin
            // token at the same index.
            texts.forEachIndexed { index, s ->
                binding.valueLayout.viewInflate<LayoutTktSimpleOptionsBinding>()?.let { ot ->
                    ot.value.text = s
                    var pinyinStr: String? = ""
                    // Pinyin is shown only when the raw pinyin is non-empty and has a token at
                    // this index; otherwise the option keeps an empty pinyin string.
                    if (index < pinyins.size && !TextUtils.isEmpty(item.pinyin)) {
                        pinyinStr = pinyins[index]
                        ot.valuePinyin.text = pinyinStr
                        ot.valuePinyin.show()
                    }
                    // Option taps are logged only after the exercise is answered; before that the
                    // listener does nothing.
                    ot.root.setOnClickListener { view ->
                        if (answered) {
                            reportOptionClick(this, modelWord, index, ot, s, pinyinStr?:"", view)
                        }
                    }
                }
            }
            // The audio player shown depends on the image config: with an image configured and
            // present, the player inside the image box is used, otherwise the standalone play
            // view.
            if (exerciseJson?.showAudio() == true) {
                val actionListener = object : PlayViewParent.PlayActionListener {
                    override fun onPlayClick() {
                        context.trackEvent("practice_vioce")
                    }

                    override fun onPlayingChanged(isPlay: Boolean) {
                    }
                }
                if (exerciseModel?.type?.config != null && exerciseModel?.type?.config?.image == true && !exerciseJson?.image.isNullOrEmpty()) {
                    binding.imagePlayLayout.setAudioPath(exerciseJson?.audio)
                    binding.imagePlayLayout.show()
                    binding.imagePlayLayout.autoPlay()
                    binding.imagePlayLayout.setOnActionListener(actionListener)
                } else {
                    binding.play.setAudioPath(exerciseJson?.audio)
                    binding.play.show()
                    binding.play.autoPlay()
                    binding.play.setOnActionListener(actionListener)
                }
            }
            // Blank taps are ignored after answering and for plain word views, which lack the
            // blank-index tag.
            binding.subjectLayout.setOnItemClickListener(object : FlowLayout.OnItemClickListener {
                override fun onItemClick(item: FlowLayout.FlowItem) {
                    if (answered) return
                    if (item.getView().getTag(R.id.f_subject_index)!=null){
                        val itemBinding = LayoutTktWordBinding.bind(item.getView())
                        // Swaps drawables so only the newly tapped blank shows the selected
                        // background; the previous one returns to the unselected drawable.
                        selectedWordBinding?.tktWordCardView?.setBackgroundResource(R.drawable.bg_tkt_word_gray_card)
                        selectedWordBinding= itemBinding
                        selectedWordBinding?.tktWordCardView?.setBackgroundResource(R.drawable.bg_tkt_word_card_gray)
                        selectedIndex=item.getView().getTag(R.id.f_subject_index) as Int
                        // Fills the tapped blank with the option tokens and clears every other
                        // blank, so at most one blank holds the answer at a time.
                        rebuildWordCardItems(binding.subjectLayout,exerciseJson.items[0],item.getView().getTag(R.id.f_subject_index))
                        AnimUtil.showView(binding.exerciseBtnLayout)
                    }
                }
            })
            val subjectTexts = exerciseJson.subject.toItemList()
            val subjectPinyin = exerciseJson?.subjectPinyin.toString().toItemList()
            var subjectIndex=0
            var dottedLineView:View?=null
            // Without subject pinyin the subject is split by regex; with it, toItemList is used
            // and each word is paired with the pinyin token at the same index.
            if (TextUtils.isEmpty(exerciseJson?.subjectPinyin)){
                // Matches one CJK character, a run of ASCII letters, a run of digits, or a run of
                // one repeated character, so "我__吃" yields "我", "__", "吃" and an underscore run
                // stays one blank token.
                val pattern = Pattern.compile("[\\u4E00-\\u9FA5]|[a-zA-Z]+|[\\d]+|(.)\\1*")
                val matcher = pattern.matcher(exerciseJson.subject)
                while (matcher.find()) {
                    val itemText = matcher.group()
                    val binding=LayoutTktWordBinding.inflate(LayoutInflater.from(context))
                    if (itemText.contains("__")){
                        // Only the first blank keeps its view here, for the hint animation started
                        // after layout setup.
                        if (dottedLineView==null){
                            dottedLineView=binding.root
                        }
                        binding.tktWordCardView.show()
                        // Blanks are numbered 0, 1, 2... in sentence order; these numbers index
                        // the answers array in the check handler.
                        binding.root.setTag(R.id.f_subject_index,subjectIndex)
                        subjectIndex++
                    }else{
                        binding.tktWordTextView.show()
                        binding.tktWordTextView.text=itemText.replace("\n","")
                        binding.tktWordTextView.requestLayout()
                    }
                    subjectViews.add(binding.root)
                }

            }else{
                subjectTexts.forEachIndexed { index, s ->
                    val binding=LayoutTktWordBinding.inflate(LayoutInflater.from(context))
                    if (s.startsWith("\n")){
                        // Tokens that begin with a newline are tagged with f_end_line; the newline
                        // itself is removed from the displayed text below.
                        binding.root.setTag(R.id.f_end_line,1)
                    }
                    if (s.contains("__")){
                        if (dottedLineView==null){
                            dottedLineView=binding.root
                        }
                        binding.tktWordCardView.show()
                        binding.root.setTag(R.id.f_subject_index,subjectIndex)
                        subjectIndex++
                    }else{
                        binding.tktWordTextView.show()
                        binding.tktWordPinyinView.show()
                        val substring = s.replace("\n", "")
                        // Punctuation tokens get no dotted underline; all other plain words do.
                        if (!substring.isPunctuation()){
                            binding.dottedLineView.show()
                        }
                        binding.tktWordTextView.text = substring
                        binding.tktWordTextView.requestLayout()
                        // A word past the end of the pinyin list keeps an empty pinyin view rather
                        // than failing.
                        if (index < subjectPinyin.size) {
                            binding.tktWordPinyinView.text = subjectPinyin[index].replace("\n", "")
                        }
                        binding.tktWordPinyinView.requestLayout()
                    }
                    subjectViews.add(binding.root)
                }
            }
            // With two blanks or fewer the learner gets a single try, whatever was passed in.
            if (subjectIndex<=2)remainingTries=1
            // Posted so the content layout has a measured width before the FlowLayout arranges the
            // views into lines.
            binding.subjectContentLayout.post {
                binding.subjectLayout.setSpacing(15)
                binding.subjectLayout.setViews(subjectViews, binding.subjectContentLayout.measuredWidth)
                // When the subject wraps onto more than one line, the subject translation is
                // aligned to the start instead of keeping its default gravity.
                if (binding.subjectLayout.line>1){
                    (binding.subjectTrView.layoutParams as? LinearLayout.LayoutParams)?.gravity=Gravity.START
                }
                // Listeners are attached after setViews so every token view, blank or plain, logs
                // taps.
                setSubjectWordClick(true)
            }
            dottedLineView?.startHintAnim()

            // 0 marks the correct blank
            val answers = Gson().fromJson(exerciseJson.answer.toString(), IntArray::class.java)
            // Each check records an answer, spends one try and locks options; nothing happens once
            // the exercise is answered.
            binding.exerciseBtnLayout.setCheckClick {
                if (answered) return@setCheckClick
                val rightAnswer = arrayListOf<Int>()
                // One entry per answer slot, 0 at the chosen blank and -1 elsewhere; with answers
                // [-1, 0] and selectedIndex 1, my_answer becomes [-1, 0].
                answers.forEachIndexed { index, _ ->
                    rightAnswer.add(if (index==selectedIndex)0 else -1)
                }
                exerciseJson.my_answer=rightAnswer
                // Every attempt, right or wrong, is appended as a JSON snapshot to the model's
                // answer_data.
                exerciseModel.answer_data?.add(exerciseJson.toJson())
                remainingTries -= 1
                postEvent(LockOptionsEvent())
                val isRight = answers?.get(selectedIndex) == 0
                showAnswerResult(isRight)
                // A single wrong attempt leaves answerResult false even if a later try is right;
                // the analysis panel later receives its negation.
                if (!isRight) answerResult = false
                // The exercise ends when the answer is right or no tries remain; the result
                // callback is delayed 800 ms so the coloured card can be seen first.
                if (remainingTries <= 0 || isRight) {
                    answered = true
                    postDelayed(800) {
                        onAnswerResult(isRight)
                    }
                } else {
                    // With tries left, the wrong fill is cleared after 500 ms and the blank gets
                    // its unselected background, so another blank can be chosen.
                    postDelayed(500) {
                        selectedWordBinding?.tktWordCardLayout?.removeAllViews()
                        selectedWordBinding?.tktWordCardView?.setBackgroundResource(R.drawable.bg_tkt_word_gray_card)
                    }
                }
                // The check button is hidden after every attempt and only returns when a blank is
                // tapped again.
                AnimUtil.hideView(binding.exerciseBtnLayout)
            }
            actionView.getTimerView()?.start(countdown)
            binding.scrollView.post {
                // Posted so the scroll view is measured; the content is then at least as tall as
                // the visible area.
                binding.contentLayout.minimumHeight = binding.scrollView.measuredHeight
            }
            showSubjectTranslation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Outside the try so the saved pinyin preference is applied even when setup failed part
        // way.
        showPinyin(LocalDataUtil.getBoolean2("showPinYin", true))
    }
    /**
     * The layout parameter is this template; the option's index forms the xpath "items[0].text:i"
     * used for logging.
     */
    private fun reportOptionClick(layout: LayoutTKTSimple, words: LessonWords?, i: Int, binding: LayoutTktSimpleOptionsBinding, text:String,pinyin:String,view:View){
        val xpath="items[0].text:$i"
        ExerciseLogger.onWordClick(words, layout.exerciseModel.id.toString(), xpath, binding.root, text, pinyin, null)
    }

    private fun showSubjectTranslation() {
        // The subject translation appears up front only when the config's showPreTr returns true;
        // other modes are handled in handInterceptNext.
        val pre = exerciseModel.type?.config?.showTranslation?.showPreTr() == true
        if (pre) {
            binding.subjectTrView.showText(exerciseJson?.translation?.subject)
        }
    }

    /**
     * Builds the analysis panel and returns true only in a course context; otherwise returns false
     * and does nothing.
     */
    override fun handInterceptNext(
        model: ExerciseModel?,
        list: MutableList<LessonWordGrammarEntity>?,
        b: Boolean?
    ): Boolean {
        if (isCourseContext(b)) {
            //设置孔位不可点击
            setSubjectWordClick(false)
            val analysis = AnalyzeAnswerBinding.inflate(LayoutInflater.from(context))
            this.analyzeBinding = analysis
            binding.analyzeLayout.setContent(
                analysis.root,
                analysis.analyzeAnswerAiView,
                b,
                model?.type?.config?.aiChao,
                !answerResult
            )
            AnimUtil.showView(binding.analyzeLayout)
            // Posted so the analysis layout is measured; submitHeightView is animated to that
            // height minus 20 dp.
            binding.analyzeLayout.post {
                AnimUtil.animateHeight(binding.submitHeightView, binding.analyzeLayout.measuredHeight - dip(20))
            }

            // words is the de-duplicated token list sent to the chat screen, keys maps key text to
            // a highlight colour, and AnswerItem is the answer sentence rebuilt token by token.
            val words = mutableListOf<String>()
            val translationTextList = arrayListOf<String>()
            val stringBuilder = StringBuilder()
            val keys = mutableMapOf<String, String>()
            val AnswerItem = mutableListOf<AnswerItemModel>()
            val answers = Gson().fromJson(exerciseJson.answer.toString(), IntArray::class.java)
            analysis.analyzeAnswerLayout.viewInflate<LayoutShowAnswerSentenceBinding>()?.let { sentenceBinding ->
                sentenceBinding.analyzeItemPinyinLayoutSentence.apply {
                    val pinyinList = exerciseJson?.subjectPinyin
                    // The two branches mirror the tokenizing used in setup, so answer items line
                    // up with the shown sentence.
                    if (pinyinList.isNullOrEmpty()) {
                        val pattern = Pattern.compile("[\\u4E00-\\u9FA5]|[a-zA-Z]+|[\\d]+|(.)\\1*")
                        val matcher = pattern.matcher(exerciseJson.subject.replace("\n",""))
                        var index=0
                        var dottedIndex=0
                        while (matcher.find()) {
                            val itemText = matcher.group()
                            if (itemText.contains("__")){
                                // A blank whose answer entry is 0 is replaced by the whole option
                                // text as a single key item; other blanks add nothing to the
                                // sentence.
                                if (answers[dottedIndex] == 0) {
                                    val text = exerciseJson.items[0].text
                                    AnswerItem.add(AnswerItemModel(true, text, "", "items[0].text:0"))
                                    if (!words.contains(exerciseJson.items[0].text)) {
                                        words.add(exerciseJson.items[0].text)
                                    }
                                }
                                dottedIndex++
                            }else{
                                AnswerItem.add(AnswerItemModel(false, itemText,"", "subject:$index"))
                                if (!words.contains(itemText)) {
                                    words.add(itemText)
                                }
                            }
                            index++
                        }
                    } else {
                        val subjectPinyin = exerciseJson?.subjectPinyin?.replace("\n", "")?.toItemList()
                        var blankIndex = 0
                        exerciseJson.subject.replace("\n", "").toItemList().forEachIndexed { index, s ->
                            if (s.contains("__")){
                                // In the pinyin branch the correct blank expands into one key item
                                // per option token, each with the pinyin at its index or an empty
                                // string.
                                if (answers[blankIndex] == 0) {
                                    val item = exerciseJson.items[0]
                                    val pinyins= item.pinyin.toItemList()
                                    item.text.toItemList().forEachIndexed { textIndex, ss ->
                                        AnswerItem.add(AnswerItemModel(true, ss, if (textIndex<pinyins.size)pinyins[textIndex] else "", "items[0].text:$textIndex"))
                                        if (!words.contains(ss)) {
                                            words.add(ss)
                                        }
                                    }
                                }
                                blankIndex++
                            }else{
                                // A subject token without a matching subject pinyin token gets
                                // an empty pinyin string.
                                AnswerItem.add(AnswerItemModel(false, s, subjectPinyin?.getOrNull(index) ?: "", "subject:$index"))
                                if (!words.contains(s)) {
                                    words.add(s)
                                }
                            }

                        }
                    }
                    // The concatenated text of all items becomes the sentence sent for answer
                    // translation; key items are highlighted, with a translucent colour in night
                    // mode.
                    AnswerItem.forEach {
                        stringBuilder.append(it.text)
                        if (it.isKey){
                            keys[it.text]=if (LocalDataUtil.isNightMode()) "#CCFEAC2B" else "#FEAC2B"
                        }
                    }
                    // An empty sentence adds nothing, so translationTextList may be empty.
                    if (stringBuilder.isNotEmpty()) {
                        translationTextList.add(stringBuilder.toString())
                    }
                    val list = mutableListOf<RecyclerFlowLayout.FlowItem>()
                    AnswerItem.forEach {
                        list.add(
                            RecyclerFlowLayout.FlowItem(
                                text = it.text,
                                pinyin = it.pinyin,
                                xpath = it.xpath,
                                exercise_id = model?.id.toString(),
                            )
                        )
                    }
                    setData(4, list, keys, true)
                    setOnItemClickListener(object : FlowItemAdapter.ItemClickListener {
                        override fun onItemClick(
                            i: Int,
                            view: View,
                            value: String,
                            data: RecyclerFlowLayout.FlowItem
                        ) {
                            // Taps on analysis words log the word with the xpath stored in its
                            // flow item.
                            ExerciseLogger.onWordClick(modelWord, data.exercise_id.toString(), data.xpath.toString(), view, data.text.toString(), data.pinyin ?: "", data)
                        }
                    })
                    setPinyinVisible(LocalDataUtil.getBoolean2("showPinYin", true))
                }
            }
            // The list passed on is the grammar list received by this method, not the rebuilt
            // answer items.
            this.showAnalysis(analysis.root, b, model, list)
            binding.analyzeLayout.setQaClick {
                (context as? ExerciseActivity)?.setActive(false)
                // The result and the current exercise JSON are written back into the model, so the
                // serialized model in the bundle carries them.
                this.exerciseJson?.answer_result = b
                model?.data = this.exerciseJson.toJson()
                val bundle = Bundle().apply {
                    // A screenshot of the exercise is saved to the cache directory under a
                    // timestamped name and passed along only for automatic questions.
                    if (this@LayoutTKTSimple.autoQuestion) {
                        (context as? ExerciseActivity)?.getShareView()?.let {
                            val path = "${context.cacheDirPath()}exercise${System.currentTimeMillis()}.png"
                            putString("image", it.saveToFile(path).absolutePath)
                        }
                    }
                    putSerializable("assist", words as java.io.Serializable)
                    putString("exercise_entity", model?.toJson() ?: "")
                    putBoolean("isAutoQuestion", this@LayoutTKTSimple.autoQuestion)
                }
                context.launchActivity(QaChatActivity::class.java, bundle)
                // Automatic questioning is switched off after one launch, so later taps on the
                // button send no screenshot.
                this@LayoutTKTSimple.setAutoQuestion(false)
            }
            // When the config asks for answer audio and the exercise has one, it plays at once and
            // the player in the analysis panel is shown.
            if (model?.type?.config?.answerAudio == true) {
                this.exerciseJson?.answerAudio?.let {
                    (context as? BaseAudioActivity)?.playAudio(it)
                    analysis.analyzeAnswerPlay.setMPath(it)
                    analysis.analyzeAnswerPlay.show()
                }
            }
            // The check button is reused as a continue button showing the result; tapping it posts
            // NextEvent(0).
            binding.exerciseBtnLayout.setButtonText(context.getString(R.string.text_goon))
            binding.exerciseBtnLayout.setResult(b)
            binding.exerciseBtnLayout.setButtonColor(context.colorOf(R.color.color_1CB0F6))
            AnimUtil.showView(binding.exerciseBtnLayout)
            binding.exerciseBtnLayout.setContinueClick(true) {
                postEvent(NextEvent(0))
            }
            // A value of 2 for subject or answers shows that translation at once, while 1 waits
            // for the translation button when showTrBtn returns true.
            model?.type?.config?.showTranslation?.let {
                if (it.showTr() == true) {
                    if (it.subject==2){
                        binding.subjectTrView.showText(exerciseJson?.translation?.subject)
                    }
                    if (it.answers==2){
                        // The translation state becomes 1 on success and 3 on failure, and the
                        // panel scrolls to the bottom after 300 ms so the new text is visible.
                        analysis.analyzeAnswerTranslation.showTranslation(translationTextList, exerciseJson?.translation?.answers) { success ->
                            binding.exerciseBtnLayout.setTrState(if (success) 1 else 3)
                            postDelayed(300) {
                                binding.analyzeLayout.scrollToBottom(true)
                            }
                        }
                    }
                    if (it.showTrBtn()==true){
                        binding.exerciseBtnLayout.showTrButton(true)
                        binding.exerciseBtnLayout.setTrClickListener {
                            if (it.subject==1){
                                binding.subjectTrView.showText(exerciseJson?.translation?.subject)
                            }
                            if (it.answers==1){
                                // State 2 is set before the request and then replaced with 1 or 3
                                // by the callback.
                                binding.exerciseBtnLayout.setTrState(2)
                                analysis.analyzeAnswerTranslation.showTranslation(translationTextList, exerciseJson?.translation?.answers) { success ->
                                    binding.exerciseBtnLayout.setTrState(if (success) 1 else 3)
                                    postDelayed(300) {
                                        binding.analyzeLayout.scrollToBottom(true)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return true
        }
        return false
    }
    /**
     * Applies the pinyin preference to the options, the subject words and the analysis sentence,
     * if it exists.
     */
    override fun showPinyin(isShow: Boolean) {
        (0 until binding.valueLayout.childCount).forEach {
            LayoutTktSimpleOptionsBinding.bind(binding.valueLayout.getChildAt(it)).valuePinyin.visibleIf(isShow)
        }
        subjectViews.forEach {
            val binding = LayoutTktWordBinding.bind(it)
            // Blanks keep their pinyin inside the filled card items; plain words use their own
            // pinyin view.
            if (it.getTag(R.id.f_subject_index)!=null){
                (0 until binding.tktWordCardLayout.childCount).forEach { index ->
                    TktWordItemBinding.bind(binding.tktWordCardLayout.getChildAt(index)).tktWordCardPinyinView.visibleIf(isShow)
                }
            }else{
                binding.tktWordPinyinView.visibleIf(isShow)
            }
        }
        // Changing visibility alters token heights, so the flow layout is laid out again.
        binding.subjectLayout.refreshLayout()
        try {
            // Stays 0 until analysis is built, so before handInterceptNext only the options and
            // subject are updated.
            var viewCount = 0
            analyzeBinding?.analyzeAnswerLayout?.let {
                viewCount = analyzeBinding?.analyzeAnswerLayout?.childCount ?: 0
            }
            analyzeBinding?.analyzeAnswerLayout?.let {
                if (viewCount > 0) {
                    (0 until viewCount).forEach {
                        val layout = LayoutShowAnswerSentenceBinding.bind(analyzeBinding?.analyzeAnswerLayout?.getChildAt(it)!!)
                        layout.analyzeItemPinyinLayoutSentence.setPinyinVisible(isShow)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Called again after each relayout because filled card items are new views that need their own
     * listeners.
     */
    private fun setSubjectWordClick(clickEnable: Boolean){
        binding.subjectLayout.setClickEnable(clickEnable)
        subjectViews.forEachIndexed { index, view ->
            val binding = LayoutTktWordBinding.bind(view)
            // Each filled item in a blank gets its underline shown and logs the option token and
            // pinyin at its own index.
            if (view.getTag(R.id.f_subject_index)!=null){
                (0 until binding.tktWordCardLayout.childCount).forEach { i ->
                    TktWordItemBinding.bind(binding.tktWordCardLayout.getChildAt(i)).tktWordCardLineView.show()
                    binding.tktWordCardLayout.getChildAt(i).setOnClickListener {v->
                        ExerciseLogger.onWordClick(modelWord,exerciseModel.id.toString(),"items[0].text:${i}",v,exerciseJson.items[0].text.toItemList()[i].toString(),exerciseJson.items[0].pinyin.toItemList().getOrNull(i)?.toString() ?: "",null,false)
                    }
                }
            }else{
                // Plain words log with their position in subjectViews, which counts blanks too.
                binding.root.setOnClickListener {
                    ExerciseLogger.onWordClick(modelWord,exerciseModel.id.toString(),"subject:${index}",binding.root,binding.tktWordTextView.text.toString(),binding.tktWordPinyinView.text.toString(),null)
                }
            }
        }
    }

    /**
     * tag is the blank number that was tapped; blanks with another number are emptied and made
     * selectable again.
     */
    private fun rebuildWordCardItems(layout:FlowLayout,item:ExerciseItem,tag:Any?){
        layout.items.forEach { flowItem->
            val binding=LayoutTktWordBinding.bind(flowItem.getView())
            if (binding.root.getTag(R.id.f_subject_index)!=null){
                if (binding.root.getTag(R.id.f_subject_index)==tag){
                    binding.tktWordCardLayout.removeAllViews()
                    val texts = item.text.toItemList()
                    val pinyins = item.pinyin.toString().toItemList()
                    texts.forEachIndexed { index, s ->
                        binding.tktWordCardLayout.viewInflate<TktWordItemBinding>()?.let { ot ->
                            ot.tktWordCardTextView.text = s
                            // Pinyin is filled only when a token exists at that index, and it
                            // follows the saved pinyin preference.
                            if (index<pinyins.size&& !item.pinyin.isNullOrEmpty()){
                                ot.tktWordCardPinyinView.text=pinyins[index]
                                ot.tktWordCardPinyinView.visibleIf(LocalDataUtil.getBoolean2("showPinYin", true))
                            }
                        }
                    }
                    // The filled blank is made non-selectable and pops in.
                    flowItem.setSelectable(false)
                    AnimUtil.popIn(binding.root, false)
                }else{
                    binding.tktWordCardLayout.removeAllViews()
                    flowItem.setSelectable(true)
                }
            }
        }
        // Relayout is needed because the filled blank grows to fit the option tokens.
        layout.relayout(true)
        setSubjectWordClick(true)
    }


    /**
     * Does nothing when no blank has been filled; otherwise turns the card text white and colours
     * the card green or red.
     */
    private fun showAnswerResult(isRight: Boolean) {
        selectedWordBinding?.let {
            (0 until it.tktWordCardLayout.childCount).forEach {i->
                TktWordItemBinding.bind(it.tktWordCardLayout.getChildAt(i)).apply {
                    tktWordCardPinyinView.textColorRes(R.color.color_FFFFFF)
                    tktWordCardTextView.textColorRes(R.color.color_FFFFFF)
                }
            }
            if (isRight) {
                AnimUtil.animateColor(it.root, "cardBackgroundColor")
                // A right answer posts the "yes" sound and result events and animates the card
                // colour before setting the green background.
                postEvent(PlayYesOrNoEvent(Result.Yes))
                postEvent(ResultEvent(Result.Yes, 0.0, CoinType.Test, "", true, null))
                it.tktWordCardView.setBackgroundResource(R.drawable.bg_tkt_word_card_green)
            }else{
                postEvent(PlayYesOrNoEvent(Result.No))
                postEvent(ResultEvent(Result.No, 0.0, CoinType.Test, "", true, null))
                it.tktWordCardView.setBackgroundResource(R.drawable.bg_tkt_word_card_red)
            }
        }
    }
}
