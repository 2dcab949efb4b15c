/*
 * Builds an interactive fill-in-the-blank exercise from the exercise JSON stored in the model. The
 * subject is split into word cards, some of them blanks, and the answer items become shuffled
 * option chips, each placed in a flow layout. Setup is posted to the scroll view so measured sizes
 * exist, and listener objects that receive this template handle taps on subject cards, option
 * chips and the submit bar. onAnswerChecked switches pinyin on subject cards, option chips and,
 * once built, the answer rows. handleAnswer then fills the analysis panel with one highlighted
 * sentence per stored answer, click logging, audio, translations and a route to the Q&A chat
 * screen.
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
import ui.applyTextSize
import app.ui3.getColorCompat as compatColor
import ui.hide as gone
import ui.openActivity
import com.cylazo.ext.startActivityWithExtra as openActivity
import com.cylazo.ext.startActivityWithBundle as openActivity
import app.ui3.setTextOrHide as showText
import ui.splitWords as strToList
import ui.show as visible
import app.ui3.setVisibleOrGone as visibleIf
import com.jalvemex.library.util.AnimUtil
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.base.BaseAudioActivity
import com.cylazo.course.ExerciseActivity
import com.cylazo.course.adapter.FlowItemAdapter
import com.cylazo.course.pinyin.PinyinActivity
import com.cylazo.course.view.RecyclerFlowLayout
import com.cylazo.event.NextEvent
import com.cylazo.ext.ExerciseLogger
import com.cylazo.ext.applyJapaneseTypeface as applyTitleStyle
import com.cylazo.ext.cacheDirPath
import com.cylazo.ext.fromJson
import com.cylazo.ext.isPunctuation
import com.cylazo.ext.loadImage
import com.cylazo.ext.postEvent
import com.cylazo.ext.saveViewToFile
import com.cylazo.ext.toJson
import com.cylazo.model.AnswerItemModel
import com.cylazo.model.ExerciseJson
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.LessonWords
import com.cylazo.talk.QaChatActivity
import com.cylazo.util.LocalDataUtil
import app.binding2.AnalyzeLayoutBinding as AnalyzeAnswerBinding
import app.binding2.ShowAnswerSentenceBinding as LayoutShowAnswerSentenceBinding
import app.binding2.OptionsTktWordBinding as LayoutTktOptionBinding
import app.binding2.TktWordBinding as LayoutTktWordBinding
import app.binding2.TktWordItemBinding as LayoutTktWordItemBinding
import app.binding2.PinyinItemBinding2 as PinyinBinding
import app.binding2.PinyinMaxBinding
import app.binding2.TktBinding
import util.dpToPx
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * A template view for one exercise; the constructor only posts setup, so views, option lists and
 * listeners are filled in on the next layout pass of the scroll view, not when the constructor
 * returns.
 */
@SuppressLint("ViewConstructor")
class LayoutTKT(
    context: Context,
    localFileDir: String,
    val model: ExerciseModel,
    actionView: ExerciseActionView,
    var variant: Int,
    words: LessonWords?,
    list: List<LessonWordGrammarEntity>?
) :
    BaseTemplate<TktBinding>(context, TktBinding::inflate, localFileDir, model, words, list) {
    /**
     * Parsed once from model.data; falls back to an empty ExerciseJson when data is null or
     * parsing yields null, so later code never null-checks json itself.
     */
    val json: ExerciseJson = model.data?.fromJson(ExerciseJson::class.java) ?: ExerciseJson()
    /**
     * Stays null until handleAnswer inflates it, which is why onAnswerChecked skips the answer
     * rows before the answer is checked.
     */
    private var analyzeBinding: AnalyzeAnswerBinding? = null

    /**
     * Built in the same order as json.items after the shuffle, so a flow-layout position also
     * indexes json.items directly in handleAnswer.
     */
    val optionViews = arrayListOf<View>()
    /**
     * Holds one card per subject token; blank cards carry their blank number in Tag1, and plain
     * words have no Tag1.
     */
    private val subjectViews = arrayListOf<View>()
    private var autoQuestion3 = false
    var initFailed = false

    init {
        try {
            // Posting defers the work until the scroll view has been measured; the minimum height
            // set a few steps later reads scrollView.measuredHeight, which would be zero if read
            // in the constructor.
            binding.scrollView.post {
                showAutoHelp()
                val type = model.type
                // The countdown defaults to 20 when the type or its countdown is missing; it
                // starts only after all views are built.
                val doneTime = type?.countdown ?: 20
                binding.title.text = (type?.title ?: "")
                binding.title.applyTitleStyle()
                binding.contentLayout.minimumHeight = binding.scrollView.measuredHeight
                if (!json.video.isNullOrEmpty()) {
                    binding.videoView.visible()
                    binding.videoView.loadVideo(json.video, true, localFileDir)
                }
                if (type?.config?.image == true && !TextUtils.isEmpty(json.image)) {
                    binding.scaleHeight1.gone()
                    // The image box is 8/9 of the screen width at a 23:13 aspect ratio, using
                    // integer math; a 1080 px screen gives 960 by 542 (960*13/23 rounds down).
                    val width = App.screenWidth() * 8 / 9
                    val height = width * 13 / 23
                    binding.imageLayout.visible()
                    binding.imageLayout.layoutParams.width = width
                    binding.imageLayout.layoutParams.height = height
                    binding.image.loadImage(localFileDir, json.image)
                    // The dimming overlay on the image is shown only in night mode.
                    binding.imageAlpha.visibleIf(nightMode)
                    shakeViews.add(binding.imageLayout)
                }
                //显示音频
                if (json.showAudio()) {
                    val listener = TktPlayListener(context)
                    val image = type?.config?.image == true
                    // The image check matches the one above, so audio goes to the overlay player
                    // on the image exactly when the image is shown, and otherwise to the
                    // stand-alone play button.
                    if (image && !TextUtils.isEmpty(json.image)) {
                        binding.imagePlayLayout.setAudioPath(json.audio)
                        binding.imagePlayLayout.visible()
                        binding.imagePlayLayout.startPlay()
                        shakeViews.add(binding.imagePlayLayout)
                        binding.imagePlayLayout.setOnActionListener(listener)
                    } else {
                        binding.play.setAudioPath(json.audio)
                        binding.play.visible()
                        binding.play.autoPlay()
                        shakeViews.add(binding.play)
                        binding.play.setOnActionListener(listener)
                    }
                }
                // Each newline gets a space after it, and doubled spaces collapse, so a token that
                // follows a line break starts with "\n". The pinyin branch tests for that prefix
                // to tag line starts.
                json.subjectPinyin = json.subjectPinyin?.replace("\n", "\n ")?.replace("  ", " ")
                json.subject = json.subject.toString().replace("\n", "\n ").replace("  ", " ")
                val subjects = json.subject.toString().strToList()
                val subjectPinyins = json.subjectPinyin.toString().strToList()
                binding.translationView.showText(json.translation?.text)
                // Counts blank cards as they are created; the final value is the number of blanks,
                // which picks the variant and is passed to the submit action.
                var wordIndex = 0
                //拆分题目，逐个显示每个字
                if (TextUtils.isEmpty(json.subjectPinyin)) {
                    // With no subject pinyin, the subject is tokenized: a single CJK ideograph, a
                    // run of Latin letters, a run of digits, or a run of one repeated character.
                    // "我__好" yields "我", "__", "好", so any run of two or more underscores becomes
                    // one blank token.
                    val p = Pattern.compile("[\\u4E00-\\u9FA5]|[a-zA-Z]+|[\\d]+|(.)\\1*")
                    val subject = json.subject.toString()
                    val m: Matcher = p.matcher(subject)
                    while (m.find()) {
                        val substring = m.group()
                        val cardItemBinding = LayoutTktWordBinding.inflate(LayoutInflater.from(context))
                        // This path tests startsWith, while the pinyin path below tests contains,
                        // so there a token such as "我__" also counts as a blank.
                        if (substring.startsWith("__")) {
                            shakeViews.add(cardItemBinding.root)
                            cardItemBinding.tktWordCardView.visible()
                            // Tag1 holds the blank's zero-based number; onAnswerChecked,
                            // hasUnfilledBlank and bindWordCardClicks treat any view with this tag
                            // as a blank.
                            cardItemBinding.root.setTag(R.id.Tag1, wordIndex)
                            wordIndex++
                        } else {
                            cardItemBinding.tktWordTextView.visible()
                            cardItemBinding.tktWordTextView.text = substring.replace("\n", "")
                            cardItemBinding.tktWordTextView.requestLayout()
                        }
                        subjectViews.add(cardItemBinding.root)
                    }
                } else {
                    // Subject words and subject pinyin tokens are paired by index; a pinyin list
                    // shorter than the subject leaves the later words with empty pinyin.
                    subjects.forEachIndexed { index, s ->
                        val cardItemBinding = LayoutTktWordBinding.inflate(LayoutInflater.from(context))
                        if (s.startsWith("\n")) {
                            // Marks a card that starts a new line so the flow layout can break
                            // before it.
                            cardItemBinding.root.setTag(R.id.Tag_new_line, 1)
                        }
                        if (s.contains("__")) {
                            shakeViews.add(cardItemBinding.root)
                            cardItemBinding.tktWordCardView.visible()
                            cardItemBinding.root.setTag(R.id.Tag1, wordIndex)
                            wordIndex++
                        } else {
                            cardItemBinding.tktWordTextView.visible()
                            cardItemBinding.tktWordPinyinView.visible()
                            val replace = s.replace("\n", "")
                            // The dotted line under a word is shown only for non-punctuation
                            // tokens.
                            if (!replace.isPunctuation()) {
                                cardItemBinding.dottedLineView.visible()
                            }
                            cardItemBinding.tktWordTextView.text = replace
                            cardItemBinding.tktWordTextView.requestLayout()
                            if (index >= subjectPinyins.size) {
                                cardItemBinding.tktWordPinyinView.text = ""
                            } else {
                                cardItemBinding.tktWordPinyinView.text = subjectPinyins[index].replace("\n", "")
                            }
                            cardItemBinding.tktWordPinyinView.requestLayout()
                        }
                        subjectViews.add(cardItemBinding.root)
                    }
                }
                binding.subjectLayout.setWordSpacing(15)
                shakeViews.add(binding.subjectLayout)
                // Views are placed on the next pass with the screen width less 40 dp as the line
                // width; if the subject wraps to more than one line, the subject translation is
                // aligned to the start instead of centered.
                binding.subjectLayout.post {
                    binding.subjectLayout.setViews(subjectViews, App.screenWidth() - context.dpToPx(40))
                    if (binding.subjectLayout.getLine() > 1) {
                        (binding.subjectTrView.layoutParams as? LinearLayout.LayoutParams)?.gravity = Gravity.START
                    }
                }
                binding.subjectLayout.setOnItemClickListener(SubjectItemClickListener(words, this))
                //原音
                if (!json.audioText.isNullOrEmpty()) {
                    if (!json.audioPinyin.isNullOrEmpty()) {
                        binding.originalPinyin.setSentence(4, json.audioText, json.audioPinyin, showPinyin = true)
                        binding.originalPinyin.setOnItemClickListener(AudioSegmentClickListener(this, words))
                        onAnswerChecked(LocalDataUtil.getBoolean2("showPinYin", true))
                        binding.originalPinyin.visible()
                    } else {
                        binding.original.text = json.audioText
                        binding.original.visible()
                    }
                }
                //选项
                if (wordIndex < 2 && json.items.size < 3) {
                    this.variant = 1
                }
                // Runs before the shuffle; handleAnswer later matches answer values against each
                // item's index field, not its list position, so answers still resolve after
                // reordering.
                json.initItemsIndex()
                json.items.shuffle()
                json.items.forEach { jsonItem ->
                    val itemBinding = LayoutTktOptionBinding.inflate(LayoutInflater.from(context))
                    shakeViews.add(itemBinding.root)
                    // Tag3 keeps the item's index on the chip itself, so the chip can still be
                    // matched to its item after the order changes.
                    itemBinding.root.setTag(R.id.Tag3, jsonItem.index)
                    // Four cases build the chip's children: pinyin items or not, crossed with
                    // whether the host is PinyinActivity, which takes the larger layout. Every
                    // text token becomes one child tagged with its hanzi in Tag2 and its pinyin,
                    // or an empty string, in Tag21.
                    if (type?.config?.itemsPinyin == true) {
                        if (context is PinyinActivity) {
                            val message = jsonItem.pinyin.toString().strToList()
                            val text = jsonItem.text.strToList()
                            // Text and pinyin tokens pair by index; missing pinyin for later
                            // tokens becomes an empty string, not an error.
                            text.forEachIndexed { index, s ->
                                val maxBinding = PinyinMaxBinding.inflate(LayoutInflater.from(context), itemBinding.tktOptionPinyinView, false)
                                maxBinding.root.setTag(R.id.Tag2, s)
                                maxBinding.root.setTag(R.id.Tag21, if (index < message.size) message[index] else "")
                                itemBinding.tktOptionPinyinView.addView(maxBinding.root)
                                maxBinding.pinyinMax.text = if (index < message.size) message[index] else ""
                                maxBinding.hanziMax.text = s
                            }
                        } else {
                            val message = jsonItem.pinyin.toString().strToList()
                            val text = jsonItem.text.strToList()
                            text.forEachIndexed { index, s ->
                                val maxBinding = PinyinBinding.inflate(LayoutInflater.from(context), itemBinding.tktOptionPinyinView, false)
                                maxBinding.root.setTag(R.id.Tag2, s)
                                maxBinding.root.setTag(R.id.Tag21, if (index < message.size) message[index] else "")
                                itemBinding.tktOptionPinyinView.addView(maxBinding.root)
                                maxBinding.pinyin.text = if (index < message.size) message[index] else ""
                                maxBinding.hanzi.text = s
                            }
                        }
                    } else {
                        // Without item pinyin, Tag21 is always an empty string, and only the hanzi
                        // text is set.
                        if (context is PinyinActivity) {
                            val text = jsonItem.text.strToList()
                            text.forEach { s ->
                                val maxBinding = PinyinMaxBinding.inflate(LayoutInflater.from(context), itemBinding.tktOptionPinyinView, false)
                                maxBinding.root.setTag(R.id.Tag2, s)
                                maxBinding.root.setTag(R.id.Tag21, "")
                                itemBinding.tktOptionPinyinView.addView(maxBinding.root)
                                maxBinding.hanziMax.text = s
                            }
                        } else {
                            val text = jsonItem.text.strToList()
                            text.forEach { s ->
                                val maxBinding = PinyinBinding.inflate(LayoutInflater.from(context), itemBinding.tktOptionPinyinView, false)
                                maxBinding.root.setTag(R.id.Tag2, s)
                                maxBinding.root.setTag(R.id.Tag21, "")
                                itemBinding.tktOptionPinyinView.addView(maxBinding.root)
                                maxBinding.hanzi.text = s
                            }
                        }
                    }
                    optionViews.add(itemBinding.root)
                }
                binding.optionFlowLayout.setHorizontalSpacing(10)
                binding.optionFlowLayout.verticalSpacing = 10
                // Chip placement waits for the options container to be measured, because its
                // measured width is the line width.
                binding.optionsLayout.post {
                    binding.optionFlowLayout.setViews(optionViews, binding.optionsLayout.measuredWidth)
                }
                binding.optionFlowLayout.setOnItemClickListener(TktItemClickListener(this, type, context))
                shakeViews.add(binding.exerciseBtnLayout)
                // The submit action receives the blank count computed above.
                binding.exerciseBtnLayout.setSubmitAction(action = ButtonClickAction(this, wordIndex))
                actionView.timerView()?.startCountdown(doneTime)
                // Applies the saved pinyin preference again now that option chips exist; the
                // earlier call in the original-audio branch ran before any chip was built.
                onAnswerChecked(LocalDataUtil.getBoolean2("showPinYin", true))

                // Runs last, so the pre-answer subject translation appears only after the subject
                // cards are queued for layout.
                showSubjectTranslation()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            initFailed = false
        }
    }

    //切换拼音显示
    override fun onAnswerChecked(showPinyin: Boolean) {
        //题目
        subjectViews.forEach {
            // Blank cards toggle the pinyin of whatever children their card layout holds, and
            // plain words toggle their own pinyin view; the relayout after the loop picks up the
            // changed heights.
            val itemBinding = LayoutTktWordBinding.bind(it)
            if (it.getTag(R.id.Tag1) != null) {
                for (i in 0 until itemBinding.tktWordCardLayout.childCount) {
                    val cardItemBinding = LayoutTktWordItemBinding.bind(itemBinding.tktWordCardLayout.getChildAt(i))
                    cardItemBinding.tktWordCardPinyinView.visibleIf(showPinyin)
                }
            } else {
                itemBinding.tktWordPinyinView.visibleIf(showPinyin)
            }
        }
        binding.subjectLayout.relayout()
        //选项
        for (i in optionViews) {
            // A chip's children come from either the normal or the large pinyin layout, depending
            // on the host. ViewBinding.bind throws when the expected views are missing, so only
            // one of the two try blocks succeeds for each chip, and the other ends at its first
            // child.
            val pinyinBinding = LayoutTktOptionBinding.bind(i)
            try {
                for (i in 0 until pinyinBinding.tktOptionPinyinView.childCount) {
                    val itBinding = PinyinBinding.bind(pinyinBinding.tktOptionPinyinView.getChildAt(i))
                    itBinding.pinyin.visibleIf(showPinyin)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                for (i in 0 until pinyinBinding.tktOptionPinyinView.childCount) {
                    val itBinding = PinyinMaxBinding.bind(pinyinBinding.tktOptionPinyinView.getChildAt(i))
                    itBinding.pinyinMax.visibleIf(showPinyin)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Relayout is needed because hiding or showing pinyin changes chip heights.
        binding.optionFlowLayout.relayout()
        //答案
        try {
            // The answer rows exist only after handleAnswer; before that the child count is zero,
            // and this block does nothing.
            val i = analyzeBinding?.analyzeAnswerLayout?.childCount ?: 0
            if (analyzeBinding?.analyzeAnswerLayout != null && i > 0) {
                for (i2 in 0 until i) {
                    val itemView = analyzeBinding?.analyzeAnswerLayout?.getChildAt(i2)!!
                    val itemAnswerBinding = LayoutShowAnswerSentenceBinding.bind(itemView)
                    itemAnswerBinding.analyzeItemPinyinLayoutSentence.setPinyinVisible(showPinyin)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A blank counts as answered once its view carries a tkt_answer_index tag; returns true if any
     * blank lacks one, and false when there are no blanks.
     */
    fun hasUnfilledBlank(): Boolean {
        return binding.subjectLayout.getItems().any { v ->
            val isBlank = v.view.getTag(R.id.Tag1) != null
            val isAnswered = v.view.getTag(R.id.tkt_answer_index) != null
            isBlank && !isAnswered
        }
    }

    /**
     * Returns the backing list itself, not a copy, so changes made by callers affect this
     * template's subject cards.
     */
    fun getItems(): ArrayList<View> {
        return subjectViews
    }

    override fun getSupportHints(): LessonHelp? {
        return model.help
    }

    /**
     * While any blank is empty, the submit bar slides out and the spacer under the options shrinks
     * to zero over 200 ms; once all are filled, the bar returns and the spacer grows to the bar's
     * measured height.
     */
    private fun animateButtonBar() {
        if (hasUnfilledBlank()) {
            AnimUtil.exitToBottom(binding.exerciseBtnLayout)
            AnimUtil.animateHeightTo(binding.optionFlowLayoutBottomView, 0, 200)
        } else {
            AnimUtil.enterFromBottom(binding.exerciseBtnLayout)
            AnimUtil.animateHeightTo(binding.optionFlowLayoutBottomView, binding.exerciseBtnLayout.measuredHeight, 200)
        }
    }

    private fun showSubjectTranslation() {
        val type = model.type
        // Shows the subject translation before answering only when the config's pre-answer flag is
        // true; a missing config counts as false.
        val show = type?.config?.showTranslation?.showPreTr() == true
        if (show) {
            binding.subjectTrView.showText(json.translation?.subject)
        }
    }

    //核对答案，进入分析页面
    override fun handleAnswer(
        model: ExerciseModel?,
        list: List<LessonWordGrammarEntity>?,
        result: Boolean?
    ): Boolean {
        // Returns false without touching any view when isCourseContext rejects the result; the
        // true at the end tells the caller the analysis was shown.
        if (!isCourseContext(result)) return false
        //题目
        bindWordCardClicks()
        //选项
        binding.optionFlowLayout.items.forEach { selected ->
            val pinyinBinding = LayoutTktOptionBinding.bind(selected.view)
            // Child j of a chip was built from text token j, so a tap logs token j with the xpath
            // "items[index].text:j"; json.items is looked up by flow position, which matches
            // because chips were built in shuffled order.
            for (j in 0 until pinyinBinding.tktOptionPinyinView.childCount) {
                pinyinBinding.tktOptionPinyinView.getChildAt(j).setOnClickListener { view ->
                    val item = json.items[selected.position]
                    val text = item.text.strToList()[j]
                    var pinyin = ""
                    try {
                        // A pinyin list shorter than the text leaves the logged pinyin empty
                        // instead of failing the click.
                        pinyin = item.pinyin.strToList()[j]
                    } catch (e: Exception) {
                    }
                    ExerciseLogger.onWordClick(
                        modelWord,
                        model?.id.toString(),
                        "items[" + item.index + "].text:" + j,
                        view,
                        text,
                        pinyin,
                        null,
                        false
                    )
                }
            }
        }
        if (!json.audioText.isNullOrEmpty()) {
            binding.originalLayout.visible()
        }
        // assist collects distinct answer sentences for the translation step and duplicate
        // removal, while itemKeys collects distinct tokens across all answers and is sent to the
        // chat screen.
        val assist = arrayListOf<String>()
        val itemKeys = arrayListOf<String>()
        // keysIndex is reset for each answer, so every answer's "subject:N" xpaths
        // start at 0.
        var keysIndex = 0
        //答案
        analyzeBinding = AnalyzeAnswerBinding.inflate(LayoutInflater.from(context))
        // The last argument inverts answerResult, which is inherited state not set in this class.
        binding.analyzeLayout.showAnswer(
            analyzeBinding!!.root,
            analyzeBinding!!.analyzeAnswerAiView,
            result, model?.type?.config?.aiChao, !answerResult
        )
        binding.analyzeLayout.post {
            // The spacer grows to the analysis panel's measured height less 20 dp; it is posted
            // because that height is known only after layout.
            AnimUtil.animateHeight(binding.scaleHeight3, binding.analyzeLayout.measuredHeight - context.dpToPx(20))
        }
        AnimUtil.enterFromBottom(binding.analyzeLayout)

        // One sentence row is added per stored answer; the n-th blank takes its text from the item
        // whose index equals answer.answer[n], so every answer needs at least as many values as
        // there are blanks, and each value must match an item, or the [0] lookup throws.
        json.answers.forEach { answer ->
            keysIndex = 0
            val analyzeItem = arrayListOf<AnswerItemModel>()
            val itemBinding  = LayoutShowAnswerSentenceBinding.inflate(LayoutInflater.from(analyzeBinding!!.analyzeAnswerLayout.context), analyzeBinding!!.analyzeAnswerLayout, false)
            analyzeBinding!!.analyzeAnswerLayout.addView(itemBinding.root)
            val flowLayout = itemBinding.analyzeItemPinyinLayoutSentence
            // The tokenizer is the same one used at init, so blank order here matches the blank
            // numbers given to the cards.
            if (json.subjectPinyin.isNullOrEmpty()) {
                val p = Pattern.compile("[\\u4E00-\\u9FA5]|[a-zA-Z]+|[\\d]+|(.)\\1*")
                val subject = json.subject.toString()
                val m: Matcher = p.matcher(subject)
                var wordIndex = 0
                while (m.find()) {
                    val substring = m.group()
                    if (substring.startsWith("\n")) {
                        flowLayout.setTag(R.id.Tag_new_line, 1)
                    }
                    if (substring.contains("__")) {
                        // Without pinyin, a blank becomes a single cell holding the whole item
                        // text, with the xpath "items[index].text:0".
                        val text = json.items.filter { it.index == answer.answer[wordIndex].toInt() }[0].text.replace(
                            "\n",
                            ""
                        )
                        analyzeItem.add(
                            AnswerItemModel(
                                true,
                                text,
                                "",
                                "items[" + answer.answer[wordIndex].toString() + "].text:0"
                            )
                        )
                        wordIndex++
                    } else {
                        analyzeItem.add(
                            AnswerItemModel(
                                false,
                                substring,
                                "",
                                "subject:$keysIndex"
                            )
                        )
                    }
                    // In this path every token, blank or not, advances the subject key.
                    keysIndex++
                }
            } else {
                val subjects = json.subject.toString().strToList()
                val subjectPinyins = json.subjectPinyin?.strToList()
                var wordIndex = 0
                subjects.forEachIndexed { index, s ->
                    if (s.contains("__")) {
                        // With pinyin, a blank expands into one cell per token of the chosen item,
                        // each with its own "items[index].text:k" xpath, so a two-character item
                        // adds two cells.
                        val item = json.items.filter { it.index == answer.answer[wordIndex].toInt() }[0]
                        val pinyins = item.pinyin.strToList()
                        val texts = item.text.strToList()
                        texts.forEachIndexed { index, s ->
                            val pinyin = if (index < pinyins.size) pinyins[index] else ""
                            analyzeItem.add(
                                AnswerItemModel(
                                    true,
                                    s,
                                    pinyin,
                                    "items[" + answer.answer[wordIndex].toString() + "].text:$index"
                                )
                            )
                        }
                        wordIndex++
                    } else {
                        // A pinyin list shorter than the subject list leaves later cells with
                        // empty pinyin, like the cards built at init.
                        val pinyin = subjectPinyins?.getOrNull(index) ?: ""
                        analyzeItem.add(
                            AnswerItemModel(
                                false,
                                s,
                                pinyin,
                                "subject:" + keysIndex
                            )
                        )
                    }
                    //换行的标记
                    if (s.startsWith("\n")) {
                        // Tokens that start a new line don't advance keysIndex, while blanks do.
                        // For "我", "__", "\n好", the keys are subject:0 and then subject:2, because
                        // the blank used 1 and the line start kept 2.
                        flowLayout.setTag(R.id.Tag_new_line, 1)
                    } else {
                        keysIndex++
                    }
                }
            }
            val answerModel = json.answers
            // A single answer plays its audio in the shared header player; with several answers,
            // each row gets its own player.
            if (answerModel.size == 1 && !answer.answerAudio.isNullOrEmpty()) {
                analyzeBinding!!.analyzeAnswerPlay.setMPath(answer.answerAudio!!)
                analyzeBinding!!.analyzeAnswerPlay.setSpeedSelectable(LocalDataUtil.getBoolean2("speedSelect", false))
                analyzeBinding!!.analyzeAnswerPlay.visible()
            } else if (!answer.answerAudio.isNullOrEmpty()) {
                itemBinding.analyzeItemAnswerPlay.setMPath(answer.answerAudio!!)
                itemBinding.analyzeItemAnswerPlay.setSpeedSelectable(LocalDataUtil.getBoolean2("speedSelect", false))
                itemBinding.analyzeItemAnswerPlay.visible()
            }
            val dataList = arrayListOf<RecyclerFlowLayout.FlowItem>()
            val colorList = hashMapOf<String, String>()
            var builder = ""
            analyzeItem.forEachIndexed { siIndex, item ->
                val text = item.text.replace("\n", "")
                val pinyin = item.pinyin.replace("\n", "")
                builder += text
                if (item.isKey) {
                    // Highlight colors are keyed by text, so a word that fills a blank is also
                    // colored wherever the same text appears as a plain cell in that sentence; the
                    // dark theme uses a different color string.
                    val color = if (LocalDataUtil.isDarkTheme()) "#CCFEAC2B" else "#FEAC2B"
                    colorList[text] = color
                }
                dataList.add(
                    RecyclerFlowLayout.FlowItem(
                        item.text.startsWith("\n"),
                        text,
                        pinyin,
                        xpath = item.xpath,
                        id = model?.id.toString()
                    )
                )
                // Texts are added to itemKeys only once across all answers, keeping first-seen
                // order.
                if (!itemKeys.contains(text)) {
                    itemKeys.add(text)
                }
            }
            flowLayout.setFlowItems(
                4,
                dataList,
                colorList,
                showPinyin = true
            )
            flowLayout.setOnItemClickListener(object : FlowItemAdapter.ItemClickListener {
                override fun onItemClick(position: Int, view: View, value: String, data: RecyclerFlowLayout.FlowItem) {
                    val id = data.id.toString()
                    val text = data.xpath.toString()
                    val x1 = data.text.toString()
                    val y1 = data.pinyin ?: ""
                    // Each analysis cell logs its own xpath and model id, so taps map back to a
                    // subject token or an item token.
                    ExerciseLogger.onWordClick(modelWord, id, text, view, x1, y1, data)
                }
            })
            //详情默认显示拼音
            flowLayout.setPinyinVisible(LocalDataUtil.getBoolean2("showPinYin", true))
            //避免多个句子重复
            if (builder.isNotEmpty()) {
                // Compares the joined text of the row; a sentence identical to an earlier answer's
                // is removed after it was built, so only the first copy stays visible.
                if (assist.contains(builder)) {
                    analyzeBinding!!.analyzeAnswerLayout.removeView(itemBinding.root)
                } else {
                    assist.add(builder)
                }
            }
            //分析页面
            loadDefaultAnalyze(analyzeBinding!!.root, result, model, list)
        }
        binding.analyzeLayout.setQaClick {
            // Stops the exercise run, then writes the result into the JSON and saves it back into
            // model.data, so the serialized entity passed to the chat screen includes the answer
            // result.
            val activity = context as? ExerciseActivity
            activity?.setRunning(false)
            json.answer_result = result
            model?.data = json.toJson()
            val bundle = Bundle()
            // Only auto questions attach a screenshot, saved as a time-stamped PNG in the cache
            // directory; if capture returns null, no image key is added.
            if (autoQuestion) {
                val activity = context as? ExerciseActivity
                activity?.let { context ->
                    context.captureView()?.let {
                        bundle.putString("image", it.saveViewToFile("${context.cacheDirPath()}exercise${System.currentTimeMillis()}.png").absolutePath)
                    }
                }
            }
            bundle.putSerializable("assist", itemKeys)
            bundle.putString("exercise_entity", model?.let{ it.toJson()} ?: "")
            bundle.putBoolean(
                "isAutoQuestion", autoQuestion
            )
            context.openActivity(QaChatActivity::class.java, bundle)
            // Clears the auto-question flag after launching, so a later tap opens the chat without
            // a screenshot.
            setAutoQuestion(false)
        }

        // Plays the item answer audio only when the config asks for it and the inherited path is
        // not empty.
        if (model?.type?.config?.answerAudio == true && itemAnswerAudio.isNotEmpty()) {
            (context as? BaseAudioActivity)?.playSound(itemAnswerAudio)
        }
        binding.exerciseBtnLayout.setButtonText(context.getString(R.string.common_188))
        binding.exerciseBtnLayout.showResult(result)
        binding.exerciseBtnLayout.setButtonColor(context.compatColor(R.color.colorExerciseV2))
        AnimUtil.enterFromBottom(binding.exerciseBtnLayout)
        // After checking, the submit bar becomes a next button that posts NextEvent(0).
        binding.exerciseBtnLayout.setNextAction(true) {
            postEvent(NextEvent(0))
        }

        //翻译
        val config = model?.type?.config
        // With the translation config active, subject mode 2 shows the subject translation now,
        // and answer mode 2 fills translations for the distinct sentences in assist.
        config?.showTranslation?.let {
            if (it.showTr()) {
                //翻译
                if (it.subject == 2) {
                    binding.subjectTrView.showText(json.translation?.subject)
                }
                if (it.answers == 2) {
                    // The callback sets one state on the bar when translations exist and another
                    // when none do, then runs TranslationDoneAction after 300 ms.
                    analyzeBinding!!.analyzeAnswerTranslation.setTranslations(assist, json.translation?.answers) { hasTr ->
                        val exerciseBtnLayout = binding.exerciseBtnLayout
                        exerciseBtnLayout.setTranslationState(
                            if (hasTr) 1 else 3
                        )
                        runDelayed(300L, TranslationDoneAction(this))
                    }
                }
                binding.exerciseBtnLayout.showTranslationButton(it.showTrBtn())
                // The listener captures the inflated analysis binding and the sentence list, so
                // the translation button acts on the rows built above.
                binding.exerciseBtnLayout.setTrClickListener(TrClickListener(it, this, analyzeBinding!!, assist))
            }
        }
        return true
    }
    
    /**
     * Only blank cards are affected: each filled child shows its underline and logs taps with the
     * xpath "items[answer index].text:i", where the answer index comes from the card's
     * tkt_answer_index tag.
     */
    private fun bindWordCardClicks() {
        subjectViews.forEach { view ->
            if (view.getTag(R.id.Tag1) != null) {
                val itemBinding = LayoutTktWordBinding.bind(view)
                for (i in 0 until itemBinding.tktWordCardLayout.childCount) {
                    val cardItemBinding = LayoutTktWordItemBinding.bind(itemBinding.tktWordCardLayout.getChildAt(i))
                    cardItemBinding.tktWordCardLineView.visible()
                    itemBinding.tktWordCardLayout.getChildAt(i).setOnClickListener {
                        ExerciseLogger.onWordClick(
                            modelWord,
                            model.id.toString(),
                            "items[" + view.getTag(R.id.tkt_answer_index) + "].text:$i",
                            it,
                            cardItemBinding.tktWordCardTextView.text.toString(),
                            cardItemBinding.tktWordCardPinyinView.text.toString(),
                            null,
                            false
                        )
                    }
                }
            }
        }
    }

    /**
     * Tries the normal pinyin binding on every child first; if any bind throws, all children are
     * sized again through the large layout's binding. Children resized before the failure keep the
     * new size either way.
     */
    private fun setGroupTextSize(group: ViewGroup, size: Int) {
        try {
            for (i in 0 until group.childCount) {
                val pinyinBinding = PinyinBinding.bind(group.getChildAt(i))
                pinyinBinding.hanzi.applyTextSize(size)
                pinyinBinding.pinyin.applyTextSize(size)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                for (i in 0 until group.childCount) {
                    val it = PinyinMaxBinding.bind(group.getChildAt(i))
                    it.hanziMax.applyTextSize(size)
                    it.pinyinMax.applyTextSize(size)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
