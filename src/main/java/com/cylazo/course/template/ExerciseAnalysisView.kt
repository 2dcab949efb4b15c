/*
 * Runs a fill-in-the-blank exercise in which option words are tapped into blank cards in the
 * subject, and builds an analysis panel once the answer is checked. After each option tap,
 * animationBottom asks hasUnselectedWordCard whether a blank is still free, then slides the submit
 * bar out or in and animates the bottom spacer's height to match. When validateAnswer runs inside
 * the course activity, it does several things. It rewires clicks on the filled cards and the
 * options and inflates a fresh analysis layout. It rebuilds each accepted answer as
 * pinyin-annotated tokens with the filled blanks highlighted, drops repeated sentences, and turns
 * the bar into a continue button. onTemplateReady toggles pinyin on the subject cards and options,
 * and on any analysis rows already built; analyzeBinding exists only after validateAnswer has run.
 */
package com.cylazo.course.template

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.postDelayed
import anim.ModeAnimatorListener
import app.binding2.AnalyzeLayoutBinding
import app.binding2.OptionsTktWordBinding
import app.binding2.PinyinItemBinding2
import app.binding2.PinyinMaxBinding
import app.binding2.ShowAnswerSentenceBinding
import app.binding2.TktLayoutBinding
import app.binding2.TktWordBinding
import app.binding2.TktWordItemBinding
import com.jalvemex.library.R as LibraryR
import com.cylazo.R
import com.cylazo.ai.adapter.MultiClickListener
import com.cylazo.base.AppContextHolder
import com.cylazo.base.BaseAudioActivity
import com.cylazo.course.view.PinYinData
import com.cylazo.font.FontRole
import com.cylazo.model.AnswerItemModel
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonWords
import com.cylazo.util.AppSettings as AppPrefs
import ui.ViewUtils
import java.util.regex.Pattern

/**
 * The base class supplies binding, model, fromId, answerResult and itemAnswerAudio. Every use of
 * binding here casts it to TktLayoutBinding, matching the inflate function passed up from the
 * constructor.
 */
class ExerciseAnalysisView : ExerciseTemplateView<TktLayoutBinding> {
    /**
     * Takes the constructor's position argument. After construction, only remainingTries reads or
     * writes it.
     */
    private var position = 0
    /**
     * Each entry is later bound as OptionsTktWordBinding in onTemplateReady, so only option item
     * roots belong here.
     */
    val optionViews = arrayListOf<View>()
    /**
     * Subject word views, each bound as TktWordBinding. Entries carrying tkt_box_tag are blank
     * cards made of per-character children; the others are plain words.
     */
    val items = arrayListOf<View>()
    val entity: LessonEntity?
    private val model6: ExerciseModel

    /**
     * Null until validateAnswer inflates it. Each later validateAnswer call replaces it with a new
     * inflation, so onTemplateReady only reaches rows from the most recent one.
     */
    private var analyzeBinding: AnalyzeLayoutBinding? = null
    /**
     * Backing flag for both checking and answered, so setting one changes the other.
     */
    var answerPending = false
    private var bindingReady = false
    /**
     * Stores the entity, the model and the starting position first, then defers the rest of the
     * setup by posting it to the scroll view's queue, so it runs after construction has returned.
     * If posting throws, the trace is printed and bindingReady is set false.
     */
    constructor(context: Context, localFileDir: String, entity: LessonEntity?, m: ExerciseModel, actionView: PracticeViewHolder, position: Int, help: LessonWords?, pageNumbers: List<*>?) : super(context, TktLayoutBinding::inflate, localFileDir, entity, m, help, pageNumbers) {
        this.entity = entity
        model6 = m
        this.position = position
        try {
            (binding as TktLayoutBinding).scrollView.post(androidx.activity.v_2(this, localFileDir, context, actionView, help, 4))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            bindingReady = false
        }

    }

    companion object{
        /** After each option tap: the submit button shows once every blank is filled, hides while one is free. */
        @JvmStatic
        fun checkAnswer(view: ExerciseAnalysisView) = animationBottom(view)

        /**
         * Hides or shows the submit bar from the blank state, then drives
         * optionFlowLayoutBottomView's height toward 0 when hiding, or toward the bar's measured
         * height when showing. Each animation lasts 200 ms and decelerates.
         */
        @JvmStatic
        fun animationBottom(view: ExerciseAnalysisView) {
            // True while at least one blank card has no selection yet, so the bar must not be
            // offered.
            val hasWordCard = view.hasUnselectedWordCard()
            if (hasWordCard) {
                // The slide-out plays only when the bar is currently visible, so repeated taps
                // with blanks still free do not replay it.
                if ((view.binding as TktLayoutBinding).exerciseBtnLayout.visibility == View.VISIBLE) {
                    (view.binding as TktLayoutBinding).exerciseBtnLayout.setAnimation(
                        AnimationUtils.loadAnimation(
                            (view.binding as TktLayoutBinding).exerciseBtnLayout.context,
                            LibraryR.anim.bottom_out
                        )
                    )
                    ViewUtils.gone((view.binding as TktLayoutBinding).exerciseBtnLayout)
                }
                val constraintLayout = (view.binding as TktLayoutBinding).optionFlowLayoutBottomView
                val cHeight = constraintLayout.height
                // A spacer that is already at zero height has nothing to collapse, so no animator
                // starts.
                if (cHeight == 0) {
                    return
                } else {
                    // Animates from the current height down to 0. Each frame's value goes to
                    // ModeAnimatorListener along with the spacer.
                    val animator = ValueAnimator
                        .ofInt(cHeight, 0)
                    animator.duration = 200
                    animator.interpolator = DecelerateInterpolator()
                    animator.addUpdateListener(
                        ModeAnimatorListener(
                            0, constraintLayout
                        )
                    )
                    animator.start()
                }
            } else {
                // Every blank is filled, so the bar slides in with bottom_enter, but only if it is
                // not already showing.
                if ((view.binding as TktLayoutBinding).exerciseBtnLayout.visibility != View.VISIBLE) {
                    (view.binding as TktLayoutBinding).exerciseBtnLayout.setAnimation(
                        AnimationUtils.loadAnimation(
                            (view.binding as TktLayoutBinding).exerciseBtnLayout.context,
                            LibraryR.anim.bottom_enter
                        )
                    )
                    ViewUtils.visible((view.binding as TktLayoutBinding).exerciseBtnLayout)
                }
                val constraintLayout = (view.binding as TktLayoutBinding).optionFlowLayoutBottomView
                // The spacer's target is the bar's measured height, so the options can scroll
                // clear of it. For example, a spacer at 0 and a bar measuring 120 px animate 0 to
                // 120 over 200 ms. A spacer already equal to the bar's height returns early.
                val cHeight = (view.binding as TktLayoutBinding).exerciseBtnLayout.measuredHeight
                val mHeight = constraintLayout.height
                if (mHeight == cHeight) {
                    return
                } else {
                    val animator = ValueAnimator
                        .ofInt(mHeight, cHeight)
                    animator.duration = 200
                    animator.interpolator = DecelerateInterpolator()
                    animator.addUpdateListener(
                        ModeAnimatorListener(
                            0, constraintLayout
                        )
                    )
                    animator.start()
                }
            }
        }
    }


    /**
     * textColor is a color resource id: it is used directly for the hanzi text and resolved
     * through ContextCompat for the pinyin. Each child is first bound as PinyinItemBinding2; if
     * any bind or call throws, every child is walked again as PinyinMaxBinding. Children handled
     * before the failure keep the colour they were already given.
     */
    fun setAnswerTextColor(ll: LinearLayout, textColor: Int, isKey: Boolean) {

        try {
            val childCount = ll.childCount
            for (i in 0 until childCount) {
                val pinyinItem2 = PinyinItemBinding2.bind(ll.getChildAt(i))
                ViewUtils.setTextColorRes(pinyinItem2.hanzi, textColor)
                // When isKey is true, the pinyin takes the resolved key colour; when it is false,
                // the pinyin's own colour is restored.
                if (isKey){
                    pinyinItem2.pinyin.setKeyTextColor(ContextCompat.getColor(context, textColor))
                }else{
                    pinyinItem2.pinyin.resetKeyTextColor()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                val childCount = ll.childCount
                for (i in 0 until childCount) {
                    val pinyinItem2 = PinyinMaxBinding.bind(ll.getChildAt(i))
                    ViewUtils.setTextColorRes(pinyinItem2.hanziMax, textColor)
                    if (isKey){
                        pinyinItem2.pinyinMax.setKeyTextColor(ContextCompat.getColor(context, textColor))
                    }else{
                        pinyinItem2.pinyinMax.resetKeyTextColor()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns the help stored on the model that was passed to the constructor.
     */
    override fun getSupportHints(): LessonHelp? {
        return model6.help
    }

    /**
     * Builds the analysis only when isInCourseActivity is true and then returns true. Anywhere
     * else it returns false and touches no views. The nullable model parameter supplies the type
     * config, while this.model supplies the answers, subject, items and translation.
     */
    override fun validateAnswer(
        model: ExerciseModel?,
        answer: List<*>?,
        isOnclick: Boolean?
    ): Boolean {
        if (isInCourseActivity()){
            // On each blank card, the underline of every character is shown, and each character
            // gets a ClickDispatcher that carries the card, the character index and the mode value
            // 3.
            items.forEach {
                if (it.getTag(R.id.tkt_box_tag) != null) {
                    val twb = TktWordBinding.bind(it)
                    val wordPinyinLayout = twb.tktWordCardLayout
                    val childCount = wordPinyinLayout.childCount
                    for (j in 0 until childCount) {
                        val twController = TktWordItemBinding.bind(wordPinyinLayout.getChildAt(j))
                        val tktWordCardLineView = twController.tktWordCardLineView
                        ViewUtils.visible(tktWordCardLineView)
                        wordPinyinLayout.getChildAt(j)
                            .setOnClickListener(ClickDispatcher(this,it,j,twController,3))
                    }
                }
            }

            val recyclerFlowLayout = (binding as TktLayoutBinding).optionFlowLayout
            // Every pinyin child of every option gets a MultiClickListener that carries the option
            // holder, the child index and the value 10.
            recyclerFlowLayout.items.forEach {
                val trb = OptionsTktWordBinding.bind(it.itemView)
                val flowLayout = trb.tktOptionPinyinView
                val childCount = flowLayout.childCount
                for (j in 0 until childCount) {
                    flowLayout.getChildAt(j).setOnClickListener(MultiClickListener(this, it, j, 10))
                }
            }

            // The original-text block appears only when the model has audio text.
            if (!this.model.audioText.isNullOrEmpty()) ViewUtils.visible((binding as TktLayoutBinding).originalLayout)

            // Collects each distinct token text across all answers, with newlines stripped. The
            // list is handed to the Q&A click action at the end.
            val errors = arrayListOf<String>()
            analyzeBinding = AnalyzeLayoutBinding.inflate(LayoutInflater.from(context))

            (binding as TktLayoutBinding).analyzeLayout.setAnswerContent(
                analyzeBinding!!.root,
                analyzeBinding!!.analyzeAnswerAiView,
                model?.type?.config?.aiChao, !answerResult)
            (binding as TktLayoutBinding).analyzeLayout.post{
                (binding as TktLayoutBinding).scrollView.postDelayed(
                    20
                ) {
                    val analyzeLayout = (binding as TktLayoutBinding).analyzeLayout
                    // Runs after layout plus a 20 ms delay so the measured heights are current. If
                    // the panel is taller than the visible area left above the bar, the view
                    // scrolls to the panel's bottom; otherwise it scrolls by the scroll view's own
                    // height. For example, a scroll view of 900 px and a bar of 100 px leave 800
                    // px, so an 850 px panel takes the first branch. Both paths make the panel
                    // fully opaque.
                    if (analyzeLayout.measuredHeight > (binding as TktLayoutBinding).scrollView.measuredHeight -
                        (binding as TktLayoutBinding).exerciseBtnLayout.measuredHeight) {
                        (binding as TktLayoutBinding).scrollView.scrollTo(
                            0,
                            analyzeLayout.bottom
                        )
                        analyzeLayout.alpha = 1f
                    } else {
                        (binding as TktLayoutBinding).scrollView.scrollTo(
                            0,
                            (binding as TktLayoutBinding).scrollView.measuredHeight
                        )
                        analyzeLayout.alpha = 1f
                    }
                }
            }
            val analyzeLayout = (binding as TktLayoutBinding).analyzeLayout
            // The panel slides in with bottom_enter only on the first reveal. A panel that is
            // already visible is left unanimated.
            if (analyzeLayout.visibility != View.VISIBLE) {
                analyzeLayout.setAnimation(
                    AnimationUtils.loadAnimation(
                        analyzeLayout.context,
                        LibraryR.anim.bottom_enter
                    )
                )
                ViewUtils.visible(analyzeLayout)
            }

            // Holds distinct, non-empty answer sentences in order. It is used both to drop
            // repeated rows and as the input for the answer translations.
            val answerTrData = arrayListOf<String>()
            // running subject position, shared by all answers
            var subjectIndex = 0
            this.model.answers.forEach { answerData ->
                val answerPinyinItem = arrayListOf<AnswerItemModel>()
                val analyzeAnswerLayout = analyzeBinding!!.analyzeAnswerLayout
                // Inflates through reflection with attachToParent set to false. The row is then
                // added to analyzeAnswerLayout by hand on the next line.
                val showPinYinTxt =
                    ShowAnswerSentenceBinding::class.java.getMethod("inflate",LayoutInflater::class.java,ViewGroup::class.java,Boolean::class.javaPrimitiveType)
                        .invoke(null, LayoutInflater.from(analyzeAnswerLayout.context),analyzeAnswerLayout,false) as ShowAnswerSentenceBinding

                analyzeAnswerLayout.addView(showPinYinTxt.root)
                val pinyinLayout = showPinYinTxt.analyzeItemPinyinLayoutSentence

                pinyinLayout.setFontRoles(FontRole.TEXT_OPTION, FontRole.PINYIN_OPTION, false)

                // With subject pinyin, the subject and its pinyin are split by the same splitText
                // call. That keeps token ui paired with pinyin entry ui, and each entry's index is
                // ui rather than subjectIndex.
                if (!this.model.subjectPinyin.isNullOrEmpty()) {//上方拼音不为空
                    val spannableString = this.model.subjectPinyin
                    val split = spannableString?.let { key ->
                        ViewUtils.splitText(key)
                    }
                    var num = 0
                    ViewUtils.splitText(this.model.subject).forEachIndexed { ui, key ->
                        if (key.contains("__")) {
                            val items = this.model.items.filter { v -> v.index == (answerData.answer[num] as Number).toInt() }
                            val item = items[0]
                            val itemPinyins = ViewUtils.splitText(item.pinyin)
                            val itemTexts = ViewUtils.splitText(item.text)
                            itemTexts.forEachIndexed { ti, s ->
                                answerPinyinItem.add(
                                    AnswerItemModel(
                                        ui,
                                        true,
                                        s, if (ti < itemPinyins.size) itemPinyins[ti] else "", "items[${answerData.answer[num]}].text:$ti"
                                    )
                                )
                            }
                            // Advances once per blank, so the nth blank in the subject reads the
                            // nth value of this answer.
                            num += 1
                        } else {
                            answerPinyinItem.add(
                                AnswerItemModel(
                                    ui,
                                    false,
                                    key, split?.get(ui) ?: "", "subject:$subjectIndex"
                                )
                            )
                        }
                        //解析数据，添加换行
                        if (key.startsWith("\n")) {
                            pinyinLayout.setTag(R.id.return_tag, 1)
                        } else {
                            subjectIndex++
                        }
                    }
                } else {
                    // Without subject pinyin, the subject is tokenized by this pattern: one CJK
                    // ideograph, a run of Latin letters, a run of digits, or any other character
                    // with its repeats. Repeats group so a blank like "__" comes out as one token,
                    // which the contains("__") check below relies on.
                    val matcher = Pattern.compile("[\\u4E00-\\u9FA5]|[a-zA-Z]+|[\\d]+|(.)\\1*")
                        .matcher(this.model.subject)
                    // Counts blanks within this one answer, restarting at 0 for each answer just
                    // as in the pinyin branch.
                    var num = 0
                    while (matcher.find()) {
                        val key = matcher.group()!!
                        //解析数据，添加换行
                        if (key.startsWith("\n")) {
                            pinyinLayout.setTag(R.id.return_tag, 1)
                        }
                        if (key.contains("__")) {
                            val items =
                                this.model.items.filter { v -> v.index == (answerData.answer[num] as Number).toInt() }
                            // Here a blank becomes a single key entry: the whole item text with
                            // its newlines removed, with no pinyin and the path suffix :0.
                            answerPinyinItem.add(
                                AnswerItemModel(
                                    subjectIndex,
                                    true,
                                    items[0].text.replace("\n", ""), "", "items[${answerData.answer[num]}].text:0"
                                )
                            )
                            num += 1
                        } else {
                            answerPinyinItem.add(
                                AnswerItemModel(
                                    subjectIndex,
                                    false,
                                    key, "", "subject:$subjectIndex"
                                )
                            )
                        }
                        // In this branch, every token advances the counter, line breaks included,
                        // and each entry's index is subjectIndex.
                        subjectIndex++
                    }
                }

                // With exactly one answer, its audio goes on the shared play button in the panel.
                // With several answers, each sentence row uses its own button. Both read the
                // speedSelect preference, which defaults to false.
                if (this.model.answers?.size == 1 && !answerData.answerAudio.isNullOrEmpty()) {
                    analyzeBinding!!.analyzeAnswerPlay.setMPath(answerData.answerAudio ?: "")
                    analyzeBinding!!.analyzeAnswerPlay.updateDrawables(
                        AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
                            .getBoolean("speedSelect", false)
                    )
                    ViewUtils.visible(analyzeBinding!!.analyzeAnswerPlay)
                } else if (!answerData.answerAudio.isNullOrEmpty()) {
                    showPinYinTxt.analyzeItemAnswerPlay.setMPath(answerData.answerAudio ?: "")
                    showPinYinTxt.analyzeItemAnswerPlay.updateDrawables(
                        AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
                            .getBoolean("speedSelect", false)
                    )
                    ViewUtils.visible(showPinYinTxt.analyzeItemAnswerPlay)
                }

                val itemHighlight = arrayListOf<PinYinData>()
                val colorMap = hashMapOf<Int, String?>()
                // Builds up the full sentence with newlines stripped. It is only used to detect
                // repeated answers; each PinYinData receives just its own piece.
                var text = ""
                answerPinyinItem.forEach {
                    val rtext = it.text.replace("\n", "")
                    val rpinyin = it.pinyin.replace("\n", "")
                    text += rtext
                    if (it.isKey) {
                        // The cached night-mode value wins; the stored preference is read only
                        // when the cache is null. Pieces of the same blank share one index, so
                        // they write the same colorMap entry, and a null index is stored under -1.
                        val nightModeCache = AppPrefs.nightModeCache
                        val nightSwitch = nightModeCache
                            ?: AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
                                .getBoolean("nightSwitch", false)
                        colorMap[it.index ?: -1] = if (nightSwitch) "#CCFEAC2B" else "#FEAC2B"
                    }

                    // The line-break flag is taken from the raw text before stripping, so a
                    // token's leading newline still marks a new line even though the newline
                    // itself is removed from the text.
                    itemHighlight.add(PinYinData(it.text.startsWith("\n"),text = rtext, pinyin = rpinyin, id = fromId, xpath = it.xpath))

                    if (!errors.contains(rtext)) errors.add(rtext)
                }
                pinyinLayout.setData(itemHighlight,highlightColorMap = colorMap)
                // A tapped token is tagged with highlight_tag and given the highlighted
                // background.
                pinyinLayout.setOnItemClickListener { it: View ->
                    it.setTag(R.id.highlight_tag,true)
                    it.setBackgroundResource(R.drawable.bg_3b81eb_3)
                }
                // Pinyin shows unless the showPinYin preference has been turned off.
                pinyinLayout.showPinyin(
                    AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
                        .getBoolean("showPinYin", true)
                )
                // A sentence that was already shown removes the row just added. An empty sentence
                // is neither recorded nor removed.
                if (text.isNotEmpty()) {
                    if (answerTrData.contains(text)) {
                        //去重相同的答案
                        analyzeAnswerLayout.removeView(showPinYinTxt.root)
                    } else {
                        answerTrData.add(text)
                    }
                }
                // This call sits inside the answer loop, so it runs once for each answer, with the
                // same arguments every time.
                showGrammarAnalysis(analyzeBinding!!.root,
                    isOnclick,
                    model, answer)
            }

            (binding as TktLayoutBinding).analyzeLayout.setQaClick(AnalyzeAction(2, this, isOnclick, model, errors))
            // Plays the item's answer audio only when the type config asks for it and the path is
            // non-empty. If the context is not a BaseAudioActivity, nothing plays.
            if ((model?.type?.config?.answerAudio == true) && itemAnswerAudio.length>0)itemAnswerAudio.let {
                (context as? BaseAudioActivity)?.playFile(it, false)
            }
            (binding as TktLayoutBinding).exerciseBtnLayout.setButtonText(context.getString(R.string._continue))
            (binding as TktLayoutBinding).exerciseBtnLayout.setClickState(isOnclick)
            (binding as TktLayoutBinding).exerciseBtnLayout.setBgColor(ViewUtils.getColor(context,R.color.dy_dialog))
            val exerciseBtnLayout = (binding as TktLayoutBinding).exerciseBtnLayout
            if (exerciseBtnLayout.visibility != View.VISIBLE) {
                exerciseBtnLayout.setAnimation(
                    AnimationUtils.loadAnimation(
                        exerciseBtnLayout.context,
                        LibraryR.anim.bottom_enter
                    )
                )
                ViewUtils.visible(exerciseBtnLayout)
            }
            (binding as TktLayoutBinding).exerciseBtnLayout.setNextAction(true, ExerciseNextFunction(this,3))

            // Translation runs only when the config is present and showTr() passes. Subject and
            // answer translations each appear only when their field equals 2, and the answer
            // translation uses the deduplicated sentences.
            val showTranslation = model?.type?.config?.showTranslation
            if (showTranslation != null) {
                if (showTranslation.showTr()) {
                    if (showTranslation.subject == 2) {
                        ViewUtils.showText((binding as TktLayoutBinding).subjectTrView, this.model.translation?.subject)
                    }
                    if (showTranslation.answers == 2) {
                        analyzeBinding!!.analyzeAnswerTranslation.setAnswers(
                            answerTrData,
                            this.model.translation?.answers,
                            ExerciseStartFunction(this, 0)
                        )
                    }
                    (binding as TktLayoutBinding).exerciseBtnLayout.showTrButton(showTranslation.showTrBtn())
                    (binding as TktLayoutBinding).exerciseBtnLayout
                        .setTrClickListener(AnalyzeAction(3, showTranslation, this, analyzeBinding!!, answerTrData))
                }
            }
            return true
        }
        return false
    }

    /**
     * visible toggles the pinyin. On blank cards, it shows or hides the pinyin of each character.
     * On plain words, the pinyin and the dotted line swap: one shows while the other hides.
     */
    override fun onTemplateReady(visible:Boolean) {
        items.forEach {
            val twb = TktWordBinding.bind(it)
            if (it.getTag(R.id.tkt_box_tag) != null) {
                val wordPinyinLayout = twb.tktWordCardLayout
                val childCount = wordPinyinLayout.childCount
                for (j in 0 until childCount) {
                    val twController = TktWordItemBinding.bind(wordPinyinLayout.getChildAt(j))
                    ViewUtils.visibleIf(twController.tktWordCardPinyinView, visible)
                }
            }else{
                ViewUtils.visibleIf(twb.tktWordPinyinView, visible)
                ViewUtils.visibleIf(twb.dottedLineScopeView, !visible)
            }
        }
        (binding as TktLayoutBinding).subjectLayout.refresh()


        // Each option is tried with both bindings, each in its own try block. Unlike
        // setAnswerTextColor, the second binding runs even when the first succeeds, and whichever
        // matches the child layout takes effect.
        optionViews.forEach {
            val trb = OptionsTktWordBinding.bind(it)
            try {
                val flowLayout = trb.tktOptionPinyinView
                val childCount = flowLayout.childCount
                for (j in 0 until childCount) {
                    val pinyinItem2 = PinyinItemBinding2.bind(flowLayout.getChildAt(j))
                    ViewUtils.visibleIf(pinyinItem2.pinyin, visible)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                val flowLayout = trb.tktOptionPinyinView
                val childCount = flowLayout.childCount
                for (j in 0 until childCount) {
                    val pinyinItem2 = PinyinMaxBinding.bind(flowLayout.getChildAt(j))
                    ViewUtils.visibleIf(pinyinItem2.pinyinMax, visible)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        (binding as TktLayoutBinding).optionFlowLayout.refresh()

        // The analysis rows exist only after validateAnswer has inflated analyzeBinding. Before
        // that, the child count falls back to 0 and nothing runs.
        try{
            val childCount = analyzeBinding?.analyzeAnswerLayout?.childCount?:0
            if (analyzeBinding?.analyzeAnswerLayout !=null && childCount>0) (0 until childCount).forEach { key->
                val analyzeAnswerLayout = ShowAnswerSentenceBinding.bind(analyzeBinding?.analyzeAnswerLayout?.getChildAt(key)!!)
                analyzeAnswerLayout.analyzeItemPinyinLayoutSentence.showPinyin(visible)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /** Tries left (the factory hands the tries as position); the check uses one each time. */
    var remainingTries: Int
        get() = position
        set(value) {
            position = value
        }

    /** Set while a check runs, and once the exercise is over (right, or no tries left): the pending answer's flag, cleared on a retry. */
    var checking: Boolean
        get() = answerPending
        set(value) {
            answerPending = value
        }
    var finished = false

    /** The exercise record each answer is written into. */
    val record: ExerciseModel get() = model6

    /** Taps on the options are ignored once the answer is in. */
    val answered: Boolean get() = answerPending

    /** The exercise this view shows. */
    val exercise: ExerciseModel get() = model6

    /** Another option can go in while a blank is still free. */
    fun canSelect(): Boolean = hasUnselectedWordCard()

    /** The tapped option bounces. */
    fun markClicked(view: View) = playBounceAnimation(view)

    /** The submit button follows the free blanks (the option listener's name for animationBottom). */
    fun animateBottomViews() = animationBottom(this)

    /** An option's characters in the selected (key) colour or back in their own. */
    fun tintPinyin(view: LinearLayout, textColor: Int, selected: Boolean) = setAnswerTextColor(view, textColor, selected)

    /**
     * Returns true at the first subject item that is a blank, marked with tkt_box_tag, and has no
     * tkt_box_select_tag. With no blanks at all it returns false, so animationBottom then shows
     * the bar.
     */
    fun hasUnselectedWordCard():Boolean{
        (binding as TktLayoutBinding).subjectLayout.items.forEach {
            if (it.itemView.getTag(R.id.tkt_box_tag)!= null && it.itemView.getTag(R.id.tkt_box_select_tag)== null){
                return true
            }
        }
        return false
    }
}
