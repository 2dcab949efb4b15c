/*
 * Runs a multiple-choice exercise screen. The constructor posts a task that lays out the options
 * once the scroll view is attached. Playback changes slide a submit bar in or out, and each chosen
 * option is written into the model and appended to the exercise's answer data. After submission,
 * validateAnswer turns the bar into a continue action and shows an analysis panel with a right or
 * wrong image. It fills a single blank in the subject with the correct option, can play answer
 * audio, and wires up translation toggles. onTemplateReady turns on letter mode in both pinyin
 * views while testing.
 */
package com.cylazo.course.template

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.camera.camera2.adapter.o_2
import androidx.camera.camera2.adapter.p_2
import androidx.compose.runtime.n_2
import androidx.recyclerview.widget.h0_2
import com.cylazo.R
import com.cylazo.base.BaseAudioActivity
import com.cylazo.course.options.OptionsLayoutGridDCT
import com.cylazo.ext.Result
import com.cylazo.ext.toJson2
import com.cylazo.model.ExerciseItem
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonWords
import util.DensityUtils
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import callback2.ItemClickListener
import com.cylazo.course.adapter.ItemClickListener2
import ui.splitWords as charsOf
import app.ui3.getColorCompat as colorOf
import ui.isSameValue
import ui.show as showView
import app.binding2.AnalyzeLayoutBinding
import app.binding2.LayoutXztBinding
import anim.animateHeight
import anim.slideBottomIn
import anim.slideBottomOut
import com.jalvemex.library.R as LibraryR

/***
 * 选择题
 */
class ExerciseTemplate(
    context: Context,
    localFileDir: String,
    val entity: LessonEntity?,
    val m: ExerciseModel,
    val actionView: PracticeViewHolder,
    var times: Int,
    words: LessonWords?,
    otherList: List<*>?
) : ExerciseTemplateView<LayoutXztBinding>(
    context, LayoutXztBinding::inflate, localFileDir, entity, m, words, otherList
) {

    /**
     * Backs assistList, whose getter returns this same list instance, so entries added under
     * either name are seen by both.
     */
    val history = arrayListOf<String>()
    override val assistList: ArrayList<String> get() = history
    var optionsLayout: OptionsLayoutGridDCT? = null
    var submitted = false

    init {
        // Any setup exception is printed and swallowed, so construction still completes.
        try {
            binding.exerciseBtnLayout.setButtonText(context.getString(R.string._continue))
            // Posting delays the options layout until the scroll view is attached and can be
            // measured.
            binding.scrollView.post(ExerciseLayoutTask(this, localFileDir, words, context, 0))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun onResult(result: Result, v: View, item: ExerciseItem?) {
        super.onResult(result, v, item)
        // Stores the chosen item's index, or -1 when no item is passed, then serializes the model
        // and appends it; if answer_data is null, nothing is recorded.
        model.my_answer = item?.index ?: -1
        m.answer_data?.add(model.toJson2())
    }
    override fun getSupportHints(): LessonHelp? {
        return m.help
    }
    override fun onPlayingChanged(isPlay: Boolean) {
        if (isPlay) {
            // An already visible bar returns early, so repeated play events do not replay the
            // slide-in.
            if (binding.exerciseBtnLayout.visibility == View.VISIBLE) {
                return
            }
            binding.exerciseBtnLayout.setButtonText(context.getString(R.string.submit))
            // Measuring with unspecified specs gives a usable measuredHeight before layout; the
            // spacer grows to that height plus 30, so a 120 px bar makes a 150 px spacer and
            // content is not hidden under it.
            binding.exerciseBtnLayout.measure(0, 0)
            //显示提交按钮
            animateHeight(binding.exerciseBtnLayout.measuredHeight + 30, binding.submitHeightView)
            slideBottomIn(binding.exerciseBtnLayout)
            // A new flag is created each time the bar is shown and handed to the visibility
            // callback along with this template.
            val isClicked = Ref.BooleanRef()
            binding.exerciseBtnLayout.animateVisible(false, o_2(22, isClicked, this))
        } else {
            // Hiding is skipped when the bar is already gone; otherwise the spacer collapses to 0.
            if (binding.exerciseBtnLayout.visibility != View.VISIBLE) {
                return
            }
            //隐藏提交按钮
            animateHeight(0, binding.submitHeightView)
            slideBottomOut(binding.exerciseBtnLayout)
        }
    }
    override fun validateAnswer(
        model: ExerciseModel?,
        otherList: List<*>?,
        isAnswer: Boolean?
    ): Boolean {
        // Outside the course activity, this returns false without touching any view.
        if (!isInCourseActivity()) {
            return false
        }
        binding.exerciseBtnLayout.setButtonText(context.getString(R.string._continue))
        binding.exerciseBtnLayout.setSubmitEnabled(isAnswer)
        binding.exerciseBtnLayout.setButtonColor(context.colorOf(R.color.dy_dialog))
        binding.exerciseBtnLayout.measure(0, 0)
        // The enter animation is attached only when the bar was hidden, so a bar that is already
        // visible does not animate again.
        if (binding.exerciseBtnLayout.visibility != View.VISIBLE) {
            binding.exerciseBtnLayout.animation =
                AnimationUtils.loadAnimation(binding.exerciseBtnLayout.context, LibraryR.anim.bottom_enter)
            binding.exerciseBtnLayout.showView()
        }
        val analysisLayoutView = AnalyzeLayoutBinding.inflate(LayoutInflater.from(context))
        binding.analyzeLayout.setAnalysis(
            analysisLayoutView.root,
            analysisLayoutView.analyzeAnswerAiView,
            model?.type?.config?.aiChao,
            !answerResult
        )
        binding.analyzeLayout.post(LayoutHeightTask(this, 0))
        val itemView = ImageView(context)
        itemView.layoutParams = LinearLayout.LayoutParams(
            DensityUtils.dpToPx(context, 154),
            DensityUtils.dpToPx(context, 67)
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL
        }
        itemView.setPadding(
            0,
            DensityUtils.dpToPx(context, 18),
            0,
            DensityUtils.dpToPx(context, 18)
        )
        // The answer is compared with 1.0 through isSameValue; a match shows the yes icon and
        // anything else shows the no icon.
        if (isSameValue(1.0, this.model.answer)) {
            itemView.setImageResource(R.mipmap.icon_yes_ans)
        } else {
            itemView.setImageResource(R.mipmap.icon_no_ans)
        }
        itemView.setBackgroundResource(R.drawable.options_answer)
        analysisLayoutView.analyzeAnswerLayout.addView(itemView)
        //显示解析布局
        if (binding.analyzeLayout.visibility != View.VISIBLE) {
            binding.analyzeLayout.animation =
                AnimationUtils.loadAnimation(binding.analyzeLayout.context, LibraryR.anim.bottom_enter)
            binding.analyzeLayout.showView()
        }
        binding.analyzeLayout.setQaClick(n_2(this, 5, isAnswer, model))
        binding.exerciseBtnLayout.animateVisible(true, ContinueClickAction(this, 1))
        this.model.subject
        var subject = this.model.subject
        var subjectPinyin = this.model.subjectPinyin
        // Blank filling happens only when both the subject and its pinyin are shown.
        if (this.model.showSubject() && this.model.showPinyin()) {
            // Each run of underscores counts as one blank, so "a___b__c" counts 2.
            val pattern: Pattern = Pattern.compile("_+") //连续下划线一次算一个，如________会被一个字符代表
            val matcher: Matcher = pattern.matcher(this.model.subject ?: "")
            //获取连续下划线的数量
            var count = 0
            while (matcher.find()) {
                count++
            }
            // With one blank, each non-underscore piece becomes "piece|subject|index" and
            // underscore pieces stay plain. If the split gives ["我","_","好"], the result is
            // "我|subject|0 _ 好|subject|2".
            if (count == 1) {
                //只有一处空位时，显示为一个整体
                var displaySubject = ""
                charsOf(this.model.subject).forEachIndexed { index, char ->
                    displaySubject += if (char.contains("_")) {
                        "$char "
                    } else {
                        "$char|subject|$index "
                    }
                }
                var displayAnswerPinyin = ""
                // Looks for the option whose index matches the answer; if none matches, the
                // underscores and the plain subject and pinyin stay as they are.
                val findItem = this.model.items.find { isSameValue(it.index, this.model.answer) }
                if (findItem != null) {
                    charsOf(findItem.text).forEachIndexed { index, char ->
                        val answerIndex = this.model.answer.toString().toDoubleOrNull()?.toInt()
                        displayAnswerPinyin += "$char|items[$answerIndex].text|$index "
                    }
                    // Continuing the example with option 1 text "很", the blank becomes
                    // "很|items[1].text|0", giving "我|subject|0 很|items[1].text|0 好|subject|2".
                    displaySubject = Regex("_+").replace(displaySubject.trim(), displayAnswerPinyin.trim())
                    // The plain subject and pinyin are filled too; the filled subject later feeds
                    // the translation list.
                    subject = Regex("_+").replace(subject.orEmpty().trim(), findItem.text.orEmpty())
                    subjectPinyin = if (subjectPinyin != null) {
                        Regex("_+").replace(subjectPinyin, findItem.pinyin.orEmpty())
                    } else {
                        null
                    }
                }
                binding.subjectPinyin.setItems(4, displaySubject, subjectPinyin, clickable = true)
                binding.subjectPinyin.setOnItemClickListener(h0_2(this, 29))
            } else {
                // With zero or several blanks, the raw subject and pinyin are shown unchanged.
                binding.subjectPinyin.setItems(4, subject, subjectPinyin, clickable = true)
                binding.subjectPinyin.setOnItemClickListener(ItemClickListener(this, 22) as ItemClickListener2)
            }
        }
        val audioText = this.model.audioText
        // The original-text layout is shown only for non-empty audio text and is never hidden
        // here.
        if (!audioText.isNullOrEmpty()) {
            binding.originalLayout.showView()
        }
        // Answer audio plays only when the config flag is true, a URL exists and the context is a
        // BaseAudioActivity.
        if (model?.type?.config?.answerAudio == true) {
            this.model.answerAudio?.let { url ->
                (context as? BaseAudioActivity)?.playFile(url, false)
            }
        }
        val type = m.type
        if (type != null) {
            val config = type.config
            if (config != null) {
                val trConfig = config.showTranslation
                if (trConfig != null && trConfig.showTr()) {
                    binding.exerciseBtnLayout.setTrButtonVisible(trConfig.showTrBtn())
                    // Each list holds at most one entry, and enSubjectList takes the subject after
                    // blank filling.
                    val enSubjectList = arrayListOf<String>()
                    val newSubjectList = arrayListOf<String>()
                    val newAudioTextList = arrayListOf<String>()
                    val audioTextList = arrayListOf<String>()
                    subject?.let {
                        enSubjectList.add(it)
                    }
                    this.model.translation?.subject?.let {
                        newSubjectList.add(it)
                    }
                    this.model.audioText?.let {
                        newAudioTextList.add(it)
                    }
                    this.model.translation?.audioText?.let {
                        audioTextList.add(it)
                    }
                    // The original-text translation is set up, centred horizontally, only when its
                    // config value is 2; the subject translation below uses the same check.
                    if (trConfig.audioText == 2) {
                        binding.originalTranslation.setTrContentGravity(Gravity.CENTER_HORIZONTAL)
                        binding.originalTranslation.setTranslationData(
                            newAudioTextList,
                            audioTextList,
                            ExerciseBtnToggleAction(this, 3)
                        )
                    }
                    if (trConfig.subject == 2) {
                        binding.subjectTranslation.setTranslationData(
                            enSubjectList,
                            newSubjectList,
                            ExerciseBtnToggleAction(this, 4)
                        )
                    }
                    // The translation button receives the config and all four lists, so it can
                    // toggle both translation areas.
                    binding.exerciseBtnLayout.setTrClickListener(
                        p_2(this, trConfig, newAudioTextList, audioTextList, enSubjectList, newSubjectList, 1)
                    )
                }
            }
        }
        // Reaching here means the whole result UI was updated.
        return true
    }

    /**
     * Both pinyin views switch into letter mode together, following the testing flag.
     */
    override fun onTemplateReady(isTesting: Boolean) {
        binding.subjectPinyin.enableLetterMode(isTesting)
        binding.originalPinyin.enableLetterMode(isTesting)
    }
}
