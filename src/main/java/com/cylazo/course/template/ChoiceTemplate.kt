/*
 * Runs one choice exercise on the LayoutXztBinding layout. The init block reads the mode and
 * countdown from the exercise type, then posts ExercisePresenterTask to build the options, which
 * end up in optionsLayout and so in linearOptions or gridOptions. While audio plays,
 * onPlayingChanged slides a submit button in and out. Once an answer is in, validateAnswer turns
 * that button into "continue", builds the analysis panel with the answer, fills a single blank in
 * the subject, rewires the option clicks and sets up translations. onResult adds each answer to
 * m.answer_data as JSON.
 */
package com.cylazo.course.template

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import anim.animateHeight
import anim.slideBottomIn
import anim.slideBottomOut
import app.binding2.AnalyzeLayoutBinding
import app.binding2.LayoutXztBinding
import com.jalvemex.library.R as LibR
import com.jalvemex.library.view.RoundedImageView
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.base.AppContextHolder
import com.cylazo.base.BaseAudioActivity
import com.cylazo.course.options.OptionsLayoutGrid
import com.cylazo.course.options.OptionsLayoutLinear
import com.cylazo.course.view.RecyclerFlowLayout
import com.cylazo.course.view.TranslationLayout
import com.cylazo.ext.Result
import com.cylazo.ext.loadImage
import com.cylazo.ext.toJson2
import com.cylazo.font.FontRole
import com.cylazo.font.FontTextView
import com.cylazo.model.ExerciseItem
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonWords
import ui.getColorCompat
import ui.hide
import app.ui3.equalsNumber as numbersEqual
import app.ui3.setTextColorRes
import ui.show
import ui.splitWords
import util.dpToPx as dp2Px
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

class ChoiceTemplate(
    context: Context,
    localFileDir: String,
    entity: LessonEntity?,
    m: ExerciseModel,
    actionView: PracticeViewHolder,
    times: Int,
    words: LessonWords?,
    list: List<*>?,
) : ExerciseTemplateView<LayoutXztBinding>(context, LayoutXztBinding::inflate, localFileDir, entity, m, words, list) {

    /**
     * Filled only through the optionsLayout setter and null until then; onTemplateReady reads them
     * to toggle option pinyin.
     */
    var linearOptions: OptionsLayoutLinear? = null
    var gridOptions: OptionsLayoutGrid? = null

    /**
     * The option layout ExercisePresenterTask ("line") or ExerciseLayoutTask (grid) built; kept as
     * linearOptions or gridOptions by its type.
     */
    var optionsLayout: View? = null
        set(value) {
            field = value
            // The two checks are independent, so a view of neither type is kept only in
            // optionsLayout, and the other typed field is left as it was.
            if (value is OptionsLayoutLinear) linearOptions = value
            if (value is OptionsLayoutGrid) gridOptions = value
        }

    /** Columns of the linear options (one for two or fewer items). */
    var columns = 1
    /** Handed to the option grid as its position. */
    var position = 0
    /** The answer item's pinyin, text and image, as the setup task read them. */
    var pinyinText = ""
    var text = ""
    var imageUrl = ""
    /** Words of the subject, audio text and options, without repeats. */
    val words = ArrayList<String>()
    /**
     * This returns the same list object as words, so anything added to words shows up here.
     */
    override val assistList: ArrayList<String> get() = words
    /** Mode 2 (isModeTwo): the options are only selected, the button submits. */
    val selectMode: Boolean get() = isModeTwo
    /**
     * Always equal to selectMode; both follow isModeTwo, which the init block sets from config
     * mode 2.
     */
    val answerMode: Boolean get() = isModeTwo

    val entity = entity
    val m = m
    var times = times
    /**
     * Exposed to Java as a plain field rather than through a getter.
     */
    @JvmField
    val history = ArrayList<Any>()

    /**
     * Passes straight through to postDelayed2, so the action runs after delayMillis on whatever
     * queue postDelayed2 uses.
     */
    fun runDelayed(delayMillis: Long, action: () -> Unit) = postDelayed2(delayMillis, action)

    override fun getSupportHints(): LessonHelp? {
        return m.help
    }

    override fun isSpecialType(): Boolean {
        // True only when the type config's items value is the string "image"; a null type or
        // config gives false.
        return m.type?.config?.items == "image"
    }

    /**
     * Runs the base handling first, then records the chosen index (-1 when no item is given) on
     * model and appends a JSON copy of model to m.answer_data, once per call.
     */
    override fun onResult(result: Result, v: View, item: ExerciseItem?) {
        super.onResult(result, v, item)
        model.my_answer = item?.index?:-1
        m.answer_data?.add(toJson2(model))
    }

    /**
     * -1 means nothing is selected; itemIndex reads this same value.
     */
    var selectedIndex = -1

    /** Index of the answer item (its words' popups are located under items[itemIndex]). */
    val itemIndex: Int get() = selectedIndex
    /**
     * The parameter model hides the template's own model, so below, model?.type reads the passed
     * config and this.model reads the template's exercise data.
     */
    override fun validateAnswer(
        model: ExerciseModel?,
        words: List<*>?,
        ai: Boolean?
    ): Boolean {
        // Outside the course activity it returns false before touching any view.
        if (!isInCourseActivity()) return false
        binding.scrollDown.hide()
        binding.exerciseBtnLayout.setBtnText(context.getString(R.string._continue))
        binding.exerciseBtnLayout.setAiState(ai)
        binding.exerciseBtnLayout.setBtnBgColor(context.getColorCompat(R.color.dy_dialog))
        // measure(0, 0) gives the button a measured size even while it has never been laid out.
        binding.exerciseBtnLayout.measure(0, 0)
        if (binding.exerciseBtnLayout.visibility != View.VISIBLE) {
            binding.exerciseBtnLayout.animation =
                AnimationUtils.loadAnimation(binding.exerciseBtnLayout.context, LibR.anim.bottom_enter)
            binding.exerciseBtnLayout.show()
        }
        val gradeBinding = AnalyzeLayoutBinding.inflate(LayoutInflater.from(context))
        // The replay control is shown only when there is answer audio; when the config also
        // autoplays that audio (see further down), setFromUser2(false) is called on it.
        if (!this.model.answerAudio.isNullOrEmpty()) {
            gradeBinding.analyzeAnswerPlay.mPath = this.model.answerAudio?:""
            gradeBinding.analyzeAnswerPlay.updateDrawables(
                AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
                    .getBoolean("speedSelect", false)
            )
            gradeBinding.analyzeAnswerPlay.show()
            if (model?.type?.config?.answerAudio == true) {
                gradeBinding.analyzeAnswerPlay.setFromUser2(false)
            }
        }
        // The last argument is the negation of answerResult, so the panel gets true when the
        // answer was not correct.
        binding.analyzeLayout.setContent(
            gradeBinding.root,
            gradeBinding.analyzeAnswerAiView,
            model?.type?.config?.aiChao,
            !answerResult
        )
        // Posted so that LayoutAdjustTask runs after the panel's new content has been laid out.
        binding.analyzeLayout.post(LayoutAdjustTask(this, 0))
        val itemView: TranslationLayout?
        if (answerImagePath.isEmpty()) {
            val vertical2 = LinearLayout(context)
            vertical2.orientation = LinearLayout.VERTICAL
            gradeBinding.analyzeAnswerLayout.addView(vertical2)
            if (answerPinyin.isEmpty()) {
                val textView = FontTextView(context, null)
                textView.setFontRole(FontRole.OPTION)
                textView.setTextColorRes(R.color.dy_txt_l1)
                textView.text = answerText

                vertical2.addView(textView)
            } else {
                val itemPinyinView = RecyclerFlowLayout(context)
                itemPinyinView.setFontRoles(FontRole.TEXT_OPTION, FontRole.PINYIN_OPTION, false)
                itemPinyinView.setItems(
                    fontSize = 4,
                    text = answerText,
                    pinyin = answerPinyin,
                    clickable = true
                )
                itemPinyinView.setOnItemClickListener(LessonWordClickListener(this, 1))
                vertical2.addView(itemPinyinView)
            }
            itemView = TranslationLayout(context)
            val itemViewParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            itemViewParams.topMargin = context.dp2Px(10)
            itemView.layoutParams = itemViewParams
            vertical2.addView(itemView)
            // It stays hidden until translation data arrives (level 2 below) or the translate
            // button toggles it.
            itemView.hide()
        } else {
            itemView = null
            val imageView = RoundedImageView(context)
            imageView.setCornerRadius(context.dp2Px(4).toFloat())
            // Integer maths throughout: for a reservedCounterC of 1000 the width is 900 / 2 = 450
            // and the height is 450 * 92 / 155 = 267.
            val height = (App.reservedCounterC * 18 / 20) / 2
            val imageViewParams = LinearLayout.LayoutParams(height, height * 92 / 155)
            imageViewParams.gravity = Gravity.CENTER_HORIZONTAL
            imageView.layoutParams = imageViewParams
            imageView.loadImage(answerImagePath)
            gradeBinding.analyzeAnswerLayout.addView(imageView)
        }
        if (binding.analyzeLayout.visibility != View.VISIBLE) {
            binding.analyzeLayout.animation =
                AnimationUtils.loadAnimation(binding.analyzeLayout.context, LibR.anim.bottom_enter)
            binding.analyzeLayout.show()
        }
        // Pressing the panel's QA control copies the bottom button's current state onto the panel.
        binding.analyzeLayout.setQaClick {
            binding.analyzeLayout.updateBtnState(binding.exerciseBtnLayout.getBtnState())
        }
        // Once answered, the button reopens the analysis panel if it was dismissed and syncs its
        // button state; with the panel open it moves on.
        binding.exerciseBtnLayout.setBtnClick(true, {
            if (binding.analyzeLayout.visibility != View.VISIBLE) {
                binding.analyzeLayout.show()
                binding.analyzeLayout.updateBtnState(binding.exerciseBtnLayout.getBtnState())
            } else next()
        })

        this.model.subject
        var subjectStr = this.model.subject
        var subjectPinyinStr = this.model.subjectPinyin
        //若题干有_则需要替换答案
        if (this.model.showPinyin()) {
            // Counts runs of underscores, so "___" is one blank; the answer is filled in only when
            // there is exactly one run, and only when pinyin is shown.
            val pattern: Pattern = Pattern.compile("_+")
            val matcher: Matcher = pattern.matcher(this.model.subject?:"")
            var count = 0
            while (matcher.find()) {
                count++
            }
            if (count == 1) {
                var subjectColors = ""
                splitWords(this.model.subject).forEachIndexed { index, word ->
                    val wordText = if (word.contains("_")) "$word " else "$word|subject|$index" + " "
                    subjectColors += wordText
                }
                this.model.items.firstOrNull { it.index.numbersEqual(this.model.answer) }?.let { item ->
                    var answerColors = ""
                    splitWords(item.text).forEachIndexed { index, word ->
                        val wordText = "$word|items[${this.model.answer.toString().toDoubleOrNull()?.toInt()}].text|$index" + " "
                        answerColors += wordText
                    }
                    // The tagged answer words replace the blank in the display text, while
                    // subjectStr and the pinyin take the plain item text and pinyin for the
                    // translation below.
                    subjectColors = subjectColors.trim().replace("_+".toRegex(), answerColors.trim())
                    subjectStr = subjectStr.trim().replace("_+".toRegex(), item.text)
                    subjectPinyinStr = subjectPinyinStr?.replace("_+".toRegex(), item.pinyin)
                }
                binding.subjectPinyin.setItems(
                    fontSize = 4,
                    text = subjectColors,
                    pinyin = subjectPinyinStr,
                    clickable = true,
                )
                // The tagged subject gets OptionClickHandler, while an untagged subject (below)
                // gets LessonWordClickListener with code 2.
                binding.subjectPinyin.setOnItemClickListener(OptionClickHandler(this))
            } else {
                binding.subjectPinyin.setItems(
                    fontSize = 4,
                    text = subjectStr,
                    pinyin = subjectPinyinStr,
                    clickable = true,
                )
                binding.subjectPinyin.setOnItemClickListener(LessonWordClickListener(this, 2))
            }
        }
        if (!this.model.audioText.isNullOrEmpty()) {
            binding.originalLayout.show()
        }
        // After answering, option taps no longer answer; linear options go to
        // LessonWordClickListener with code 0, grid options to OptionClickHandler. Every child is
        // cast to ViewGroup.
        for (i in 0 until binding.itemLayout.childCount) {
            when (val child = binding.itemLayout.getChildAt(i) as ViewGroup) {
                is OptionsLayoutLinear -> {
                    child.setItemClickListener(LessonWordClickListener(this, 0))
                }

                is OptionsLayoutGrid -> {
                    child.setItemClickListener(OptionClickHandler(this))
                }
            }
        }
        // The answer audio plays automatically only when the context is a BaseAudioActivity.
        if (model?.type?.config?.answerAudio == true) {
            val audio = this.model.answerAudio
            if (audio != null) {
                (context as? BaseAudioActivity)?.playFile(audio, false)
            }
        }
        // Per part (audio text, subject, answers), level 2 builds the translation at once, and
        // level 3 builds or toggles it from the translate button.
        m.type?.config?.showTranslation?.let { showTranslation ->
            if (showTranslation.showTr()) {
                binding.exerciseBtnLayout.setTrBtnVisible(showTranslation.showTrBtn())
                val subjects = ArrayList<String>()
                val subjectTrs = ArrayList<String>()
                val audios = ArrayList<String>()
                val audioTrs = ArrayList<String>()
                // subjectStr already has the blank filled when the branch above ran, so the
                // translated subject matches what is shown.
                subjectStr?.let {
                    subjects.add(it)
                }
                this.model.translation?.subject?.let {
                    subjectTrs.add(it)
                }
                this.model.audioText?.let {
                    audios.add(it)
                }
                this.model.translation?.audioText?.let {
                    audioTrs.add(it)
                }
                //创建题目还原，默认显示
                if (showTranslation.audioText == 2) {
                    binding.originalTranslation.setTrContentGravity(Gravity.CENTER_HORIZONTAL)
                    binding.originalTranslation.setData(audios, audioTrs, {
                        binding.exerciseBtnLayout.refreshTrState()
                    })
                }
                //题目
                if (showTranslation.subject == 2) {
                    binding.subjectTranslation.setData(subjects, subjectTrs, {
                        binding.exerciseBtnLayout.refreshTrState()
                    })
                }
                //答案
                if (showTranslation.answers == 2) {
                    // Does nothing when the answer is an image, because itemView is null then.
                    itemView?.setData(arrayListOf(answerText), this.model.translation?.answers, {
                        binding.exerciseBtnLayout.refreshTrState()
                    })
                }
                // The lambda's argument is the requested visible state; each level-3 part builds
                // its content on the first press and only shows or hides it after that.
                binding.exerciseBtnLayout.setTrClickListener {
                    //创建题目还原，默认显示
                    if (showTranslation.audioText == 3) {
                        // Audio text is handled only when there is audio text to translate.
                        if (audios.isNotEmpty()) {
                            if (binding.originalTranslation.contentData.isEmpty()) {
                                binding.originalTranslation.setData(
                                    audios,
                                    audioTrs,
                                    {
                                        binding.exerciseBtnLayout.refreshTrState()
                                    })
                            } else {
                                binding.originalTranslation.visibility =
                                    if (it) View.VISIBLE else View.GONE
                                binding.exerciseBtnLayout.refreshTrState()
                            }
                        }
                    }
                    //题目
                    if (showTranslation.subject == 3) {
                        if (binding.subjectTranslation.contentData.isEmpty()) {
                            binding.subjectTranslation.setData(subjects, subjectTrs, {
                                binding.exerciseBtnLayout.refreshTrState()
                            })
                            // This early return ends the whole click, so on the press that first
                            // builds the subject translation the answers part is not toggled.
                            return@setTrClickListener Unit
                        }
                        binding.subjectTranslation.visibility =
                            if (it) View.VISIBLE else View.GONE
                        binding.exerciseBtnLayout.refreshTrState()
                    }
                    //答案
                    if (showTranslation.answers == 3) {
                        // Answers are only shown or hidden when the answer view exists and already
                        // holds content.
                        if (itemView?.contentData?.isNotEmpty() == true) {
                            itemView.visibility = if (it) View.VISIBLE else View.GONE
                            binding.exerciseBtnLayout.refreshTrState()
                        }
                    }
                }
            }
        }
        // true tells the caller that the result UI was built.
        return true
    }

    /**
     * Declared above the init block so that its = false runs first; if it were moved below init,
     * this initializer would overwrite the value init sets.
     */
    var isModeTwo = false

    /**
     * Chosen by validateAnswer: a non-empty answerImagePath shows an image, otherwise answerPinyin
     * decides between plain text and a pinyin word flow.
     */
    var answerText = ""
    var answerPinyin = ""
    var answerImagePath = ""

    init {
        try {
            showDelayed()
            isModeTwo = m.type?.config?.mode == 2
            // With no countdown on the type, 20 is used.
            val countDown = m.type?.countdown ?: 20
            binding.exerciseBtnLayout.setBtnText(context.getString(R.string._continue))

             // Inside init the constructor parameter words (the LessonWords) hides the words
             // property, so the presenter task gets the lesson words, not the list of strings.
             binding.scrollView.post(ExercisePresenterTask(this,m.type,localFileDir,actionView,countDown,context,words))

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * When playback starts and the button is hidden, it becomes a submit button; when playback
     * stops while it is shown, it slides out and the spacer drops to zero.
     */
    override fun onPlayingChanged(playing: Boolean) {
        if (playing) {
            if (binding.exerciseBtnLayout.visibility != View.VISIBLE) {
                binding.exerciseBtnLayout.setBtnText(context.getString(R.string.submit))
                binding.exerciseBtnLayout.measure(0, 0)
                // The spacer under the content grows to the button's measured height plus 30, so a
                // 120 px button gives 150.
                animateHeight(binding.exerciseBtnLayout.measuredHeight + 30, binding.submitHeightView)
                slideBottomIn(binding.exerciseBtnLayout)
                val isVisibleToUser = Ref.BooleanRef()
                // A new BooleanRef is made each time the button slides in and is given to
                // DelayedAction with 5.
                binding.exerciseBtnLayout.setBtnClick(false, DelayedAction(5, isVisibleToUser, this))
            }
        } else {
            if (binding.exerciseBtnLayout.visibility == View.VISIBLE) {
                animateHeight(0, binding.submitHeightView)
                slideBottomOut(binding.exerciseBtnLayout)
            }
        }
    }

    /**
     * Applies the same pinyin visibility to the subject, the original text and the word flow of
     * every option in whichever option layout exists.
     */
    override fun onTemplateReady(isReady: Boolean) {
        binding.subjectPinyin.setPinyinVisible(isReady)
        binding.originalPinyin.setPinyinVisible(isReady)
        linearOptions?.optionViews?.forEach {
            it.recyclerFlowLayout?.setPinyinVisible(isReady)
            if (it.recyclerFlowLayout?.visibility == View.VISIBLE) {
                it.recyclerFlowLayout?.setPinyinVisible(isReady)
            }
        }
        gridOptions?.optionViews?.forEach {
            it.recyclerFlowLayout?.setPinyinVisible(isReady)
            if (it.recyclerFlowLayout?.visibility == View.VISIBLE) {
                it.recyclerFlowLayout?.setPinyinVisible(isReady)
            }
        }
    }

    /**
     * Rebuilds the level-3 subject translation with data that is set right away; unlike
     * validateAnswer, the blank is filled only when the subject and pinyin are both shown.
     */
    fun updateSubjectTranslation() {
        m.type?.config?.showTranslation?.let { showTranslation ->
            if (showTranslation.subject == 3) {
                var subjectStr = this.model.subject
                //若题干有_则需要替换答案
                if (this.model.showSubject() && this.model.showPinyin()) {
                    val pattern: Pattern = Pattern.compile("_+")
                    val matcher: Matcher = pattern.matcher(this.model.subject ?: "")
                    var count = 0
                    while (matcher.find()) {
                        count++
                    }
                    if (count == 1) {
                        this.model.items.firstOrNull { it.index.numbersEqual(this.model.answer) }?.let { item ->
                            subjectStr = subjectStr.trim().replace("_+".toRegex(), item.text)
                        }
                    }
                }
                val subjects = ArrayList<String?>()
                val subjectTrs = ArrayList<String>()
                subjectStr.let {
                    subjects.add(it)
                }
                this.model.translation?.subject?.let {
                    subjectTrs.add(it)
                }
                //题目
                binding.subjectTranslation.setData(subjects, subjectTrs, {
                    binding.exerciseBtnLayout.refreshTrState()
                })
            }
        }
    }
}
