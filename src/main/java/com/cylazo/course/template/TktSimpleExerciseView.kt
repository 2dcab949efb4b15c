/*
 * Builds and runs a fill-in-the-blank exercise. The constructor lays out the title, an optional
 * video, image and audio, and the characters of the option item with their pinyin. It also splits
 * the subject into word views, where each "__" token becomes an empty card tagged with a running
 * box index. Tapping a card records the picked blank, and the submit button checks selectedIndex
 * against the parsed answer array, whose 0 entry marks the right blank. After answering,
 * validateAnswer turns off subject taps and builds the analysis panel, while onTemplateReady
 * reapplies the saved pinyin visibility to options, subject words, filled cards and the answer
 * sentence.
 */
package com.cylazo.course.template

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import anim.highlightCard
import app.binding2.AnalyzeLayoutBinding
import app.binding2.ShowAnswerSentenceBinding
import app.binding2.SimpleOptionsBinding
import app.binding2.TktSimpleBinding
import app.binding2.TktWordBinding
import app.binding2.TktWordItemBinding
import com.google.gson.Gson
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.base.AppContextHolder
import com.cylazo.base.BaseAudioActivity
import com.cylazo.course.view.FlowLayout
import com.cylazo.course.view.PinYinData
import com.cylazo.ext.DictWordHelper
import com.cylazo.ext.applyJapaneseTypeface as applyFont
import com.cylazo.ext.isPunctuation
import com.cylazo.ext.loadLocalImage as loadImageFromDirDefault
import com.cylazo.font.FontRole
import com.cylazo.model.AnswerItemModel
import com.cylazo.model.ExerciseItem
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonWords
import com.cylazo.util.AppSettings as AppPrefs
import com.cylazo.util.GuideUtil
import ui.color
import ui.hide
import app.ui3.setTextOrHide as setTextNullable
import app.ui3.setVisibleOrGone as setVisible
import ui.show
import ui.show as showAnimation
import ui.splitWords as splitChars
import java.util.regex.Pattern

/**
 * Exercise view for a single option item that belongs in one of the subject's blanks; `m` is the
 * same model as the base class's `model` and is also exposed as `record`.
 */
class TktSimpleExerciseView(
    context: Context, localFileDir: String, val entity: LessonEntity?, private val m: ExerciseModel
    , actionView: PracticeViewHolder, mode: Int, words: LessonWords?, wordList: List<*>?
) : ExerciseTemplateView<TktSimpleBinding>(context, TktSimpleBinding::inflate, localFileDir, entity, m, words, wordList) {
    //存放当前所有的wordView
    private val wordViews = ArrayList<View>()
    /**
     * Box index of the picked blank, or -1 until a card is tapped; with -1, checkTktAnswer
     * produces a state of -1 for every blank.
     */
    var selectedIndex = -1
    private var isAnimating = false
    /**
     * Starts as the constructor's mode and is forced to 1 once the subject turns out to have at
     * most two blanks.
     */
    private var layoutMode: Int = mode
    private var tktBinding: TktWordBinding? = null
    /**
     * Read-only access to the same binding that `selectedBox` reads and writes.
     */
    val wordCardBinding: TktWordBinding? get() = tktBinding
    /**
     * Stays null until validateAnswer builds the analysis panel, so onTemplateReady skips the
     * answer sentence before then.
     */
    private var wordBinding: AnalyzeLayoutBinding? = null

    /**
     * All layout work runs in one try block, so any failure leaves the rest unbuilt, but the
     * pinyin visibility after the catch is still applied.
     */
    init {
        try {
            showDelayed()
            val type = m.type
            // The timer falls back to 20 when the model has no type.
            val countdown = type?.countdown ?: 20
            val title = type?.title ?: ""
            binding.title.text = title
            if (!model.video.isNullOrEmpty()) {
                binding.videoView.show()
                binding.videoView.load(model.video, localFileDir)
            }
            if (type?.config?.image == true && !model.image.isNullOrEmpty()) {
                // Worked example: a screen width of 1080 gives width 1080*8/9 = 960 and height
                // 960*13/23 = 542 after integer division.
                val width = App.screenWidth * 8 / 9
                val height = width * 13 / 23
                binding.imageLayout.show()
                binding.imageLayout.layoutParams.width = width
                binding.imageLayout.layoutParams.height = height
                binding.imageAlpha.layoutParams.height = height
                binding.image.loadImageFromDirDefault(localFileDir, model.image)
                binding.imageAlpha.setVisible(nightMode)
                shakeViews.add(binding.imageLayout)
            }
            /**
             * 大框标签内的item
             */
            val item = model.items[0] as ExerciseItem
            val chars = item.text.splitChars()
            // A null pinyin turns into the text "null" through toString, which is why the loop
            // checks item.pinyin itself before showing anything.
            val pinyins = item.pinyin.toString().splitChars()
            chars.forEachIndexed { pos, s ->
                val optionsBinding = SimpleOptionsBinding.inflate(LayoutInflater.from(binding.valueLayout.context), binding.valueLayout, false)
                binding.valueLayout.addView(optionsBinding.root)
                optionsBinding.value.applyFont()
                optionsBinding.value.text = s
                var pinyin = ""
                // Characters beyond the pinyin list get no pinyin view and pass an empty pinyin to
                // the dictionary click.
                if (pos < pinyins.size && !item.pinyin.isNullOrEmpty()) {
                    pinyin = pinyins[pos]
                    optionsBinding.valuePinyin.text = pinyin
                    optionsBinding.valuePinyin.show()
                }
                optionsBinding.root.setOnClickListener {
                    // The `click` extension below opens the popup only while the subject layout is
                    // clickable, so option taps stop after answering.
                    words?.click(pos, optionsBinding.root, s, pinyin)
                }
            }
            if (model.showAudio()) {
                val voiceCallback = PracticeVoiceCallback(context, 2)
                // With an image, the player inside the image frame is used; otherwise the
                // standalone play button is used.
                if (!model.image.isNullOrEmpty()) {
                    binding.imagePlayLayout.setAudioPath(model.audio)
                    binding.imagePlayLayout.show()
                    binding.imagePlayLayout.prepare()
                    binding.imagePlayLayout.setOnActionListener(voiceCallback)
                } else {
                    binding.play.setAudioPath(model.audio)
                    binding.play.show()
                    binding.play.prepare()
                    binding.play.setOnActionListener(voiceCallback)
                }
            }
            // Taps reported by the layout itself carry no position, so they go through wordClick
            // with an empty xpath.
            binding.subjectLayout.setOnItemClickListener { _, text, pinyin ->
                wordClick(text, pinyin)
            }
            val subjectChars = model.subject.splitChars()
            val subjectPinyin = model.subjectPinyin.toString().splitChars()
            var indexBox = 0
            var firstBlankView: View? = null
            // There are two tokenizations. Without subject pinyin, a regex splits the subject.
            // With pinyin, splitChars is used so that token n lines up with pinyin n.
            if (model.subjectPinyin.isNullOrEmpty()) {
                // Matches a single CJK character in the U+4E00 to U+9FA5 range, a run of Latin
                // letters, a run of digits, or any other character together with its repeats.
                // Example: "我是___。" gives "我", "是", "___" and "。", so a blank of any length is one
                // token starting with "__".
                val pattern = "[\\u4E00-\\u9FA5]|[a-zA-Z]+|[\\d]+|(.)\\1*"

                val p = Pattern.compile(pattern)
                val matcher = p.matcher(model.subject)
                while (matcher.find()) {
                    val text = matcher.group()
                    val wordItem = TktWordBinding.inflate(LayoutInflater.from(context))
                    wordItem.tktWordTextView.applyFont()
                    // A blank shows an empty card and hides its pinyin row. It is tagged with
                    // indexBox, so the nth blank gets tag n-1, which is the position later
                    // compared with the answer array and with refillCardLayout's seq.
                    if (text.startsWith("__")) {
                        // Only the first blank is kept, as the target of the guide.
                        if (firstBlankView == null) {
                            firstBlankView = wordItem.root
                        }
                        wordItem.tktWordCardView.show()
                        wordItem.pinyinContentLayout.hide()
                        wordItem.tktWordPinyinView.text = " "
                        wordItem.tktWordTextView.text = " "
                        wordItem.root.setTag(R.id.tkt_box_tag, indexBox)
                        indexBox++
                    } else {
                        wordItem.tktWordTextView.show()
                        wordItem.tktWordTextView.text = text.replace("\n", "")
                        wordItem.tktWordTextView.requestLayout()
                    }
                    wordViews.add(wordItem.root)
                }
            } else {
                subjectChars.forEachIndexed { position, s ->
                    val wordItem = TktWordBinding.inflate(LayoutInflater.from(context))
                    wordItem.tktWordTextView.applyFont()
                    if (s.contains("\n")) {
                        wordItem.root.setTag(R.id.return_tag, 1)
                    }
                    if (s.startsWith("__")) {
                        if (firstBlankView == null) {
                            firstBlankView = wordItem.root
                        }
                        wordItem.tktWordCardView.show()
                        wordItem.pinyinContentLayout.hide()
                        wordItem.tktWordPinyinView.text = " "
                        wordItem.tktWordTextView.text = " "
                        wordItem.root.setTag(R.id.tkt_box_tag, indexBox)
                        indexBox++
                    } else {
                        wordItem.tktWordTextView.show()
                        wordItem.tktWordPinyinView.show()
                        val word = s.replace("\n", "")
                        // Punctuation gets no dotted line and carries the punctuation tag instead.
                        if (!word.isPunctuation()) {
                            wordItem.dottedLineView.show()
                        } else {
                            wordItem.dottedLineView.hide()
                            wordItem.root.setTag(R.id.punctuation, 1)
                        }
                        wordItem.tktWordTextView.text = word
                        wordItem.tktWordTextView.requestLayout()

                        // Pinyin is paired by token index; a token past the end of the pinyin list
                        // keeps the text its layout already had.
                        if (position < subjectPinyin.size) {
                            wordItem.tktWordPinyinView.text = subjectPinyin[position].replace("\n", "")
                        }
                        wordItem.tktWordPinyinView.requestLayout()
                    }
                    wordViews.add(wordItem.root)
                }
            }

            // indexBox now equals the number of blanks, for example 3 for a subject with three
            // "__" tokens.
            if (indexBox <= 2) {
                layoutMode = 1
            }
            binding.subjectLayout.setPadding(15,15,15,15)
            // The line count read below is only valid after the children have been placed here.
            binding.subjectLayout.setChildViews(wordViews, FlowLayout.VerticalAlign.CENTER)
            // A subject that wraps onto more than one line left-aligns the translation view.
            if (binding.subjectLayout.line > 1) {
                val layoutParams = binding.subjectTrView.layoutParams
                (layoutParams as? LinearLayout.LayoutParams)?.gravity = Gravity.START
            }
            // Must run after wordViews is filled, because it attaches listeners to the views that
            // exist now.
            setSubjectWordClick(true)
            val guideView = firstBlankView
            // The guide shows while the preference flag is unset or true, and it is posted so the
            // first blank has been laid out before it is used as the anchor.
            if (guideView != null && AppContextHolder.getApp().getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
                    .getBoolean("GuideUtil_guideTKT", true)) {
                guideView.post {
                    GuideUtil.showTktGuide(guideView)
                }
            }
            // For example, "[1,0,1]" parses to three entries, and the single 0 marks the second
            // blank as right. A parse failure lands in the outer catch before the submit action is
            // set.
            val answerArr = Gson().fromJson(model.answer.toString(), IntArray::class.java)
            binding.exerciseBtnLayout.setAction(false) { checkTktAnswer(answerArr) }
            actionView.timerView?.start(countdown)
            // Posted so the scroll to the top happens after layout, once the content height is
            // known.
            binding.scrollView.post { binding.scrollView.scrollTo(0, 0) }
            if (m.type?.config?.showTranslation?.showPreTr() == true) {
                //显示句子的翻译
                binding.subjectTrView.setTextNullable(model.translation?.subject)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Read outside the try so pinyin visibility is set even when building the layout failed.
        val showPinYin = AppContextHolder.getApp().getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
            .getBoolean("showPinYin", true)
        onTemplateReady(showPinYin)
    }
    override fun getSupportHints(): LessonHelp? {
        return m.help
    }
    override fun onTemplateReady(show: Boolean) {
        // Each child was inflated from SimpleOptionsBinding in the constructor, so it can be
        // re-bound here without holding the bindings.
        for (i in 0 until binding.valueLayout.childCount) {
            val optionBinding = SimpleOptionsBinding.bind(binding.valueLayout.getChildAt(i))
            optionBinding.valuePinyin.setVisible(show)
        }
        for (item in wordViews) {
            val wordItem = TktWordBinding.bind(item)
            // Blanks toggle the pinyin of each filled card character. Other words toggle their
            // pinyin and show the dotted-line scope only while pinyin is hidden.
            if (item.getTag(R.id.tkt_box_tag) != null) {
                for (j in 0 until wordItem.tktWordCardLayout.childCount) {
                    val tktWordItem = TktWordItemBinding.bind(wordItem.tktWordCardLayout.getChildAt(j))
                    tktWordItem.tktWordCardPinyinView.setVisible(show)
                }
            } else {
                wordItem.tktWordPinyinView.setVisible(show)
                wordItem.dottedLineScopeView.setVisible(!show)
            }
        }
        // Refresh so the flow layout measures again after the visibility changes.
        binding.subjectLayout.refresh()
        try {
            val childCount = wordBinding?.analyzeAnswerLayout?.childCount ?: 0
            if (wordBinding?.analyzeAnswerLayout != null && childCount > 0) {
                for (i in 0 until childCount) {
                    // The answer sentence rows were inflated from ShowAnswerSentenceBinding in
                    // validateAnswer; any failure here is only logged.
                    val sentenceBinding = ShowAnswerSentenceBinding.bind(wordBinding?.analyzeAnswerLayout?.getChildAt(i)!!)
                    sentenceBinding.analyzeItemPinyinLayoutSentence.setPinyinVisible(show)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Builds the analysis only inside the course activity and returns true there; elsewhere it
     * changes nothing and returns false.
     */
    override fun validateAnswer(
        model: ExerciseModel?, right: List<*>?, answerResult: Boolean?
    ): Boolean {
        if (isInCourseActivity()) {
            //已经回答的时候就禁用
            setSubjectWordClick(false)
            val analyzeBinding = AnalyzeLayoutBinding.inflate(LayoutInflater.from(context))
            wordBinding = analyzeBinding
            // Passes the negation of the stored answerResult property (set through
            // markAnswerResult), not the nullable parameter of the same name, which feeds the
            // grammar panel and the continue button.
            binding.analyzeLayout.showAnalysis(analyzeBinding.root, analyzeBinding.analyzeAnswerAiView, model?.type?.config?.aiChao, !this.answerResult)
            binding.analyzeLayout.showAnimation()
            // Posted so the scroll to the bottom sees the panel's new height.
            binding.analyzeLayout.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }
            val answerText = arrayListOf<String>()
            val items = ArrayList<AnswerItemModel>()
            // Parsed from this.model, the view's own model, not from the `model` parameter.
            val answerArr =
                Gson().fromJson(this.model.answer.toString(), IntArray::class.java)
            val sentenceBinding = ShowAnswerSentenceBinding.inflate(
                LayoutInflater.from(analyzeBinding.analyzeAnswerLayout.context),
                analyzeBinding.analyzeAnswerLayout,
                false
            )
            analyzeBinding.analyzeAnswerLayout.addView(sentenceBinding.root)
            //设置模板内的词条拼音
            val contentView = sentenceBinding.analyzeItemPinyinLayoutSentence
            contentView.setFontRoles(FontRole.TEXT_OPTION, FontRole.PINYIN_OPTION, false)
            // `start` counts every token, blanks included, and becomes each item's position and
            // its "subject:" xpath.
            var start = 0
            var boxIndex = 0
            if (!this.model.subjectPinyin.isNullOrEmpty()) {
                val subjectPinyin = this.model.subjectPinyin?.replace("\n", "")?.splitChars()
                this.model.subject.replace("\n", "").splitChars().forEachIndexed { index, text ->
                    if (text.startsWith("__")) {
                        // Only the blank whose answer entry is 0 is replaced by the option's
                        // characters, marked as key. Other blanks add nothing to the sentence but
                        // still advance boxIndex. Example: with [1,0], the first blank is dropped
                        // and the second gets the item.
                        if (answerArr[boxIndex] == 0) {
                            val items0 = this.model.items[0] as ExerciseItem
                            val item0Pinyin = items0.pinyin.splitChars()
                            items0.text.splitChars().forEachIndexed { pos, itemText ->
                                val pinyinText =
                                    if (pos < item0Pinyin.size) item0Pinyin[pos] else ""
                                items.add(
                                    AnswerItemModel(
                                        start,
                                        true,
                                        itemText,
                                        pinyinText,
                                        "items[0].text:$pos"
                                    )
                                )
                                // answerText collects distinct texts in first-seen order for the
                                // question dialog.
                                if (!answerText.contains(itemText)) answerText.add(itemText)
                            }
                        }
                        boxIndex++
                    } else {
                        val pinyinText = if (subjectPinyin != null && index < subjectPinyin.size) subjectPinyin[index] else ""
                        items.add(AnswerItemModel(start, false, text, pinyinText, "subject:$start"))
                        if (!answerText.contains(text)) answerText.add(text)
                    }
                    start++
                }
            } else {
                val pattern = "[\\u4E00-\\u9FA5]|[a-zA-Z]+|[\\d]+|(.)\\1*"
                val p = Pattern.compile(pattern)
                val matcher = p.matcher(this.model.subject.replace("\n", ""))
                while (matcher.find()) {
                    val text = matcher.group()
                    if (text.startsWith("__")) {
                        if (answerArr[boxIndex] == 0) {
                            // Without subject pinyin, the whole option text becomes one key item
                            // with empty pinyin.
                            val itemText = (this.model.items[0] as ExerciseItem).text
                            items.add(
                                AnswerItemModel(start, true, itemText, "", "items[0].text:0")
                            )
                            if (!answerText.contains((this.model.items[0] as ExerciseItem).text)) answerText.add((this.model.items[0] as ExerciseItem).text)
                        }
                        boxIndex++
                    } else {
                        items.add(AnswerItemModel(start, false, text, "", "subject:$start"))
                        if (!answerText.contains(text)) answerText.add(text)
                    }
                    start++
                }
            }
            val sentences = arrayListOf<String>()
            val leftPinYin = ArrayList<PinYinData>()
            val rightPinYin = HashMap<String, String>()
            var sentence = ""
            // Every item adds to one sentence string and to the left list, and each key text is
            // mapped to a highlight color chosen by the night-mode setting.
            items.forEach { itemModel ->
                sentence += itemModel.text
                if (itemModel.isKey) {
                    val text = itemModel.text
                    rightPinYin[text] = if (AppPrefs.nightMode == true) "#CCFEAC2B" else "#FEAC2B"
                }
                leftPinYin.add(
                    PinYinData(
                        text = itemModel.text,
                        pinyin = itemModel.pinyin,
                        xpath = itemModel.xpath,
                        id = (model?.id).toString()
                    )
                )
            }
            // Only one sentence is ever built, and it goes to the translation dialog.
            if (sentence.isNotEmpty()) {
                sentences.add(sentence)
            }
            contentView.setData(leftPinYin, rightPinYin)
            contentView.setOnItemClickListener { _, text, pinyin ->
                wordClick(text, pinyin)
            }
            // Uses the saved setting now; onTemplateReady keeps it in sync later, since
            // wordBinding is set.
            contentView.setPinyinVisible(
                AppContextHolder.getApp().getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
                    .getBoolean("showPinYin", true)
            )
            //显示语法讲解
            showGrammarAnalysis(analyzeBinding.root, answerResult, model, right)
            // The question button gets the deduplicated texts gathered above.
            binding.analyzeLayout.setQaClick { showQa(answerResult, model, answerText) }
            //显示答案音频
            if (model?.type?.config?.answerAudio == true) {
                // The config flag comes from the parameter model, but the audio path comes from
                // this.model.
                val path = this.model.answerAudio
                if (path != null) {
                    (context as? BaseAudioActivity)?.playFile(path, false)
                    analyzeBinding.analyzeAnswerPlay.mPath = path
                    analyzeBinding.analyzeAnswerPlay.show()
                }
            }
            //显示下一步按钮
            binding.exerciseBtnLayout.setButtonText(context.getString(R.string._continue))
            binding.exerciseBtnLayout.setButtonEnabled(answerResult)
            binding.exerciseBtnLayout.setButtonColor(context.color(R.color.dy_dialog))
            binding.exerciseBtnLayout.showAnimation()
            // Replaces the submit action set in the constructor with moving to the next exercise.
            binding.exerciseBtnLayout.setAction(true) { next() }
            val showTranslation = model?.type?.config?.showTranslation
            if (showTranslation != null && showTranslation.showTr()) {
                //显示句子的翻译
                if (showTranslation.subject == 2) {
                    binding.subjectTrView.setTextNullable(this.model.translation?.subject)
                }
                if (showTranslation.answers == 2) {
                    //显示单个答案
                    analyzeBinding.analyzeAnswerTranslation.showAnswers(
                        sentences,
                        this.model.translation?.answers
                    ) { checkContinue() }
                }
                // Shows a button that reopens the same answer translation on demand.
                if (showTranslation.showTrBtn()) {
                    binding.exerciseBtnLayout.setTrVisible(true)
                    binding.exerciseBtnLayout.setTrClickListener {
                        analyzeBinding.analyzeAnswerTranslation.showAnswers(
                            sentences,
                            this.model.translation?.answers
                        ) { checkContinue() }
                    }
                    return true
                }
            }
            return true
        }
        return false
    }
    /**
     * The enable flag only reaches subjectLayout.setClickEnable, and listeners are attached in
     * both cases. Option taps check that flag through `click`; subject word taps through clickSub
     * do not.
     */
    private fun setSubjectWordClick(enable: Boolean) {
        binding.subjectLayout.setClickEnable(enable)
        wordViews.forEachIndexed { position, item ->
            val wordItem = TktWordBinding.bind(item)
            if (wordItem.root.getTag(R.id.tkt_box_tag) != null) {
                (0 until wordItem.tktWordCardLayout.childCount).forEach { i ->
                    val tktWordItem = TktWordItemBinding.bind(wordItem.tktWordCardLayout.getChildAt(i))
                    tktWordItem.tktWordCardLineView.show()
                    wordItem.tktWordCardLayout.getChildAt(i).setOnClickListener { tktView ->
                        wordBox(i, tktView)
                    }
                }
            } else {
                wordItem.root.setOnClickListener {
                    words?.clickSub(position, wordItem.root)
                }
            }
        }
    }
    /**
     * Rebuilds the blank whose tag equals seq from the item's characters and empties every other
     * blank, so at most one blank holds characters at a time. Example: seq 1 fills the second
     * blank and clears the first and third.
     */
    fun refillCardLayout(layout: FlowLayout, item: ExerciseItem, seq: Any?) {
        for (tktItem in layout.items) {
            val wordItem = TktWordBinding.bind(tktItem.itemView)
            if (wordItem.root.getTag(R.id.tkt_box_tag) != null) {
                // The tag is a boxed Int, and == compares by equals, so an Int seq matches by
                // value.
                if (wordItem.root.getTag(R.id.tkt_box_tag) == seq) {
                    val chars = item.text.splitChars()
                    val pinyins = item.pinyin.toString().splitChars()
                    wordItem.tktWordCardLayout.removeAllViews()
                    chars.forEachIndexed { position, s ->
                        val wordCardItem = TktWordItemBinding.inflate(LayoutInflater.from(wordItem.tktWordCardLayout.context), wordItem.tktWordCardLayout, false)
                        wordItem.tktWordCardLayout.addView(wordCardItem.root)
                        wordCardItem.tktWordCardTextView.text = s
                        // Pinyin visibility is read from the saved setting for each character, so
                        // a new card follows the current choice.
                        if (position < pinyins.size && !item.pinyin.isNullOrEmpty()) {
                            wordCardItem.tktWordCardPinyinView.text = pinyins[position]
                            wordCardItem.tktWordCardPinyinView.setVisible(
                                AppContextHolder.getApp().getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
                                    .getBoolean("showPinYin", true)
                            )
                        }
                    }
                    highlightCard(wordItem.root, false)
                } else {
                    wordItem.tktWordCardLayout.removeAllViews()
                }
            }
        }
        // Refresh first so the layout measures the new cards again, then re-attach the listeners
        // that the removed card views took with them.
        layout.refresh()
        setSubjectWordClick(true)
    }

    /** Set once the pick is final (right, or no chances left). */
    var answered = false

    /** The blank that items[0] belongs in (the entry 0 of the answer array). */
    var correctIndex = -1

    /** Wrong picks allowed before the exercise ends. */
    var chances = 2

    /** The exercise record the answers are written into. */
    val record: ExerciseModel get() = m

    /** The blank picked last. */
    var selectedBox: TktWordBinding?
        get() = tktBinding
        set(value) {
            // Writes the same backing field that wordCardBinding reads.
            tktBinding = value
        }

    /** No more picks once the answer is final. */
    val locked: Boolean get() = answered

    /** Word taps answer only while the subject is clickable (not after answering). */
    val wordClickEnabled: Boolean get() = binding.subjectLayout.clickEnable

    /**
     * Delegates to the base class's modelWord; a null value makes option and subject taps do
     * nothing.
     */
    private val words: LessonWords? get() = modelWord

    /**
     * Seen from the JVM as markAnswerResult; it writes the base property that validateAnswer
     * negates for the analysis panel.
     */
    @JvmName("markAnswerResult")
    fun setAnswerResult(result: Boolean) {
        answerResult = result
    }

    /** A character of the option: its dictionary popup. */
    private fun LessonWords.click(pos: Int, view: View, text: String, pinyin: String) {
        // Stops after validateAnswer disables the subject layout.
        if (wordClickEnabled) {
            // The xpath "items[0].text:$pos" matches the one validateAnswer gives the same
            // character in the answer sentence.
            DictWordHelper.showWordDetail(this, fromId, "items[0].text:$pos", view, text, pinyin, null, fromSentence = fromSentence)
        }
    }

    /** A word of the subject: its dictionary popup. */
    private fun LessonWords.clickSub(position: Int, view: View) {
        // Text and pinyin are read back from the tapped view. The position is the index in
        // wordViews, which counts blanks as well.
        val wordItem = TktWordBinding.bind(view)
        DictWordHelper.showWordPopup(
            this, fromId, "subject:$position", view, wordItem.tktWordTextView.text.toString(),
            wordItem.tktWordPinyinView.text.toString(), fromSentence = fromSentence
        )
    }

    /** A tapped word of the subject or of the answer sentence: its dictionary popup (the listeners give no position). */
    private fun wordClick(text: String?, pinyin: String?) {
        // This view is the popup's anchor, and the xpath is empty because no position is known.
        DictWordHelper.showWordPopup(modelWord, fromId, "", this, text ?: "", pinyin ?: "", fromSentence = fromSentence)
    }

    /** A tap on a filled blank's card makes that blank the pick. */
    private fun wordBox(index: Int, view: View) {
        // Once `answered` is set, taps leave the pick unchanged.
        if (answered) return
        // Finds the blank whose card layout is the tapped card's parent; a card outside every
        // blank is ignored.
        val box = wordViews.firstOrNull { TktWordBinding.bind(it).tktWordCardLayout == view.parent } ?: return
        selectedBox = TktWordBinding.bind(box)
        // The tag is the Int box index set in the constructor.
        selectedIndex = box.getTag(R.id.tkt_box_tag) as Int
    }

    /** The submit button: the picked blank is right when the answer array has 0 there. */
    fun checkTktAnswer(answers: IntArray) {
        // The first 0 in the answer array gives the correct blank, or -1 when there is none.
        correctIndex = answers.indexOf(0)
        // Example: answers [1,0,1] with selectedIndex 1 give [-1,0,-1], and with selectedIndex 0
        // give [0,-1,-1]; with no pick, every state is -1.
        val states = IntArray(answers.size) { if (it == selectedIndex) 0 else -1 }
        // The DelayedAction is built and invoked at once, on the submit tap.
        DelayedAction(2, this, states)()
    }

    /** The analysis panel's question button. */
    private fun showQa(answerResult: Boolean?, model: ExerciseModel?, answerText: ArrayList<String>) {
        // Forwards the answer result, model and distinct answer texts unchanged.
        openExerciseQa(this, answerResult, model, answerText)
    }

    /** The answer translation is in place: the button shows it and the analysis comes back. */
    private fun checkContinue() {
        // Built and invoked as soon as the translation dialog calls back.
        ExerciseBtnDelayedToggleAction(this, 0).invoke(true)
    }

    /**
     * Lets callers holding only the template and layout fill a blank without calling the instance
     * method.
     */
    companion object {
        /** A tapped blank of [template]'s subject gets [item]'s characters (CourseTemplate's box click). */
        fun fillSubjectLayout(template: TktSimpleExerciseView, layout: FlowLayout, item: ExerciseItem, seq: Any?) =
            template.refillCardLayout(layout, item, seq)
    }
}

/** The fill-in template under the name CourseTemplate's box click casts to. */
typealias TktTemplate = TktSimpleExerciseView

/** The retry of a wrong pick (DelayedAction kind 2): step 1 empties the picked blank. */
fun TemplateAction(view: TktSimpleExerciseView, step: Int): () -> Any? = AnalyzeFunction(view, step)
