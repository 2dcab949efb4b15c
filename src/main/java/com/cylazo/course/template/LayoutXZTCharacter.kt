/*
 * Shows a character-choice exercise: a prompt with pinyin, subject, translation and optional
 * audio, above a list or grid of answer options built from the exercise JSON. The init block
 * parses the model data, then defers initContent until the scroll view has been laid out.
 * initContent starts the timer, finds the correct item, collects the option texts and attaches one
 * options layout whose children join shakeViews. After that, onAnswer records each answer into the
 * model, setSubmitVisible animates the submit bar, and handleAnswer shows the analysis panel with
 * its chat and next actions.
 */
package com.cylazo.course.template

import com.cylazo.ext.runDelayed
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import ui.getColorCompat
import ui.hide as gone
import ui.openActivity as launchActivity
import com.cylazo.ext.startActivityWithExtra as launchActivity
import com.cylazo.ext.startActivityWithBundle as launchActivity
import app.ui3.setTextOrHide
import app.ui3.setVisibleOrGone as showIf
import ui.show as visible
import com.jalvemex.library.util.AnimUtil
import com.cylazo.R
import com.cylazo.course.ExerciseActivity
import com.cylazo.course.options.OptionsLayoutGridBig
import com.cylazo.course.options.OptionsLayoutLinear
import com.cylazo.event.NextEvent
import com.cylazo.ext.Result
import com.cylazo.ext.fromJson
import com.cylazo.ext.getSaveDir
import com.cylazo.ext.postEvent
import com.cylazo.ext.saveViewToFile
import com.cylazo.ext.toJson
import com.cylazo.model.BaseExrType
import com.cylazo.model.ExerciseItem
import com.cylazo.model.ExerciseJson
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.talk.QaChatActivity
import com.cylazo.util.LocalDataUtil
import com.cylazo.vocabulary.VocabularyStudyActivity
import app.binding2.ShowAnswerXztBinding as AnalyzeLayoutBinding
import app.binding2.XztCharacterBinding as LayoutXztCharacterBinding
import util.dpToPx as dip

/**
 * times is mutable because initContent forces it to 1 when there are two or fewer items, before it
 * is passed to the options layout's withTimes.
 */
@SuppressLint("ViewConstructor")
class LayoutXZTCharacter(
    context: Context,
    localFileDir: String,
    val m: ExerciseModel,
    actionView: ExerciseActionView,
    var times: Int
) : BaseTemplate<LayoutXztCharacterBinding>(context, LayoutXztCharacterBinding::inflate, localFileDir, m) {

    /**
     * Parsed once from m.data, or a default ExerciseJson when data is null; onAnswer later sets
     * my_answer and the chat action sets answer_result on this same object before serializing it.
     */
    private val exerciseJson: ExerciseJson
    /**
     * Distinct option texts in item order, filled only when at least one item has pinyin; sent to
     * the chat screen under "assist".
     */
    private val itemTexts = arrayListOf<String>()
    /**
     * Stays -1 when the answer field does not parse as a number, which skips filling the selected
     * fields.
     */
    private var answerIndex = -1;
    private var selectedText: String = ""
    private var selectedPinyin: String = ""
    /**
     * Only set when the options are of the "image" type.
     */
    private var selectedImage: String = ""
    /**
     * True only when the config mode equals 2; it is passed to whichever options layout is built.
     */
    private var selectMode = false
    /**
     * At most one of these two is set, depending on the item type, so submit reaches only the
     * layout that exists.
     */
    private var linearLayout: OptionsLayoutLinear? = null
    private var gridLayout: OptionsLayoutGridBig? = null

    init {
        exerciseJson = m.data?.let {
            it.fromJson(ExerciseJson::class.java)
        } ?: ExerciseJson()
        try {
            showAutoHelp()
            val baseExrType = m.type
            selectMode = baseExrType?.config?.mode == 2
            // The countdown defaults to 20 when the type or its countdown is missing.
            val countdown = baseExrType?.countdown ?: 20
            binding.exerciseBtnLayout.setButtonText(context.getString(2131951616))
            // Posted so that initContent runs after the scroll view has a measured height, which
            // adjustMinHeight reads.
            binding.scrollView.post {
                initContent(baseExrType, actionView, countdown, context, localFileDir)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initContent(
        baseExrType: BaseExrType?,
        actionView: ExerciseActionView,
        countdown: Int,
        context: Context,
        localFileDir: String
    ) {
        try {
            binding.title.text = baseExrType?.title ?: ""
            // Posted again so the title text has been laid out before the minimum height is
            // applied.
            binding.title.post {
                adjustMinHeight()
            }
            binding.pinyinView.setTextOrHide(exerciseJson.pinyin)
            binding.textMaxView.setTextOrHide(exerciseJson.subject)
            binding.trView.setTextOrHide(exerciseJson.translation?.text)
            if (exerciseJson.audio.isNotEmpty()) {
                binding.play.setAudioPath(exerciseJson.audio)
                binding.play.visible()
                binding.play.startPlay()
                shakeViews.add(binding.play)
                // the countdown starts after the audio, extended by its length
                runDelayed(1000L) {
                    // The duration is in milliseconds and is cut to whole seconds, so 4500 ms of
                    // audio with a countdown of 20 gives 4 + 20 = 24.
                    actionView.getTimerView()?.startCountdown(binding.play.duration / 1000 + countdown)
                }
            } else {
                binding.play.gone();
                actionView.getTimerView()?.startCountdown(countdown)
            }

            // Going through a string and a double accepts answers stored as 2 or 2.0, both giving
            // 2; null or non-numeric values give -1.
            answerIndex = exerciseJson.answer.toString().toDoubleOrNull()?.toInt() ?: -1;
            if (answerIndex >= 0) {
                // With isInit the answer is matched against each item's own index field; otherwise
                // it is a position in the items list.
                val answerItem: ExerciseItem? = if (exerciseJson.isInit) {
                    exerciseJson.items.find {
                        it.index == answerIndex
                    }
                } else {
                    exerciseJson.items[answerIndex]
                }
                selectedPinyin = answerItem?.pinyin ?: ""
                selectedText = answerItem?.text ?: ""
                if (baseExrType?.config?.items == "image") {
                    selectedImage = answerItem?.image ?: ""
                }
            }
            // contains keeps the first occurrence of each text, so repeated texts are sent only
            // once.
            if (exerciseJson.items.any { it.pinyin.isNotEmpty() }) {
                exerciseJson.items.forEach {
                    if (itemTexts.contains(it.text).not()) {
                        itemTexts.add(it.text)
                    }
                }
            }

            // With two or fewer items, times is forced to 1 whatever value the caller passed.
            if (exerciseJson.items.size <= 2) {
                times = 1
            }
            // Only the exact value "line" builds the linear layout; every other value, including
            // null, builds the big grid with that item type, or "" when it is null.
            when (baseExrType?.config?.items) {
                "line" -> {
                    val layout = OptionsLayoutLinear(context)
                        .withTimes(times)
                    layout.setSelectMode(selectMode)
                    layout.setActionListener(this@LayoutXZTCharacter)
                    layout.setGravity(Gravity.BOTTOM)
                    binding.itemLayout.addView(layout)
                    val showPinYin = LocalDataUtil.getBoolean2("showPinYin", true)
                    layout.setData(exerciseJson, localFileDir, showPinYin)
                    linearLayout = layout
                    // Every option child is registered in shakeViews alongside the audio button.
                    repeat(layout.childCount) {
                        shakeViews.add(layout.getChildAt(it))
                    }
                }

                else -> {
                    val layout = OptionsLayoutGridBig(context)
                        .withItemType(baseExrType?.config?.items ?: "")
                        .withTimes(times)
                        .prepare()
                    layout.setSelectMode(selectMode)
                    layout.setActionListener(this@LayoutXZTCharacter)
                    layout.setGravity(Gravity.BOTTOM)
                    binding.itemLayout.addView(layout)
                    layout.setData(exerciseJson, baseExrType?.config?.itemsAudio == true)
                    gridLayout = layout
                    repeat(layout.childCount) {
                        shakeViews.add(layout.getChildAt(it))
                    }
                }
            }
            // Applies the same stored pinyin preference, defaulting to true, to the prompt's
            // pinyin view.
            onAnswerChecked(LocalDataUtil.getBoolean2("showPinYin", true));
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getSupportHints(): LessonHelp? {
        return m.help
    }

    /**
     * true shows the prompt pinyin and false hides it (gone).
     */
    override fun onAnswerChecked(b: Boolean) {
        binding.pinyinView.showIf(b)
    }

    override fun onAnswer(result: Result, anim: View, item: ExerciseItem?) {
        super.onAnswer(result, anim, item)
        // A null item records -1, and every call appends a fresh JSON snapshot, so repeated
        // answers add repeated entries; nothing is added when answer_data is null.
        exerciseJson.my_answer = item?.index ?: -1
        m.answer_data?.add(exerciseJson.toJson())
    }

    override fun setSubmitVisible(show: Boolean) {
        if (show) {
            // The early returns make repeated show or hide calls no-ops while the bar is already
            // in that state.
            if (binding.exerciseBtnLayout.visibility == View.VISIBLE)return;
            binding.exerciseBtnLayout.setButtonText(context.getString(2131952870))
            // Measuring with unspecified specs gives the bar's natural height; the spacer grows to
            // that height plus 30 dp so the bar does not cover the content.
            binding.exerciseBtnLayout.measure(0, 0)
            AnimUtil.animateHeightTo(binding.submitHeightView, binding.exerciseBtnLayout.measuredHeight + dip(30))
            AnimUtil.enterFromBottom(binding.exerciseBtnLayout)
            // The flag is local to this show call, so one bar ignores extra taps, while showing it
            // again installs a new listener with a fresh flag.
            var isSubmit = false
            binding.exerciseBtnLayout.onSubmitClick {
                if (isSubmit.not()) {
                    isSubmit = true
                    gridLayout?.submit()
                    linearLayout?.submit()
                }
            }
        } else {
            if (binding.exerciseBtnLayout.visibility != View.VISIBLE)return;
            AnimUtil.animateHeightTo(binding.submitHeightView, 0)
            AnimUtil.exitToBottom(binding.exerciseBtnLayout)
        }
    }

    override fun handleAnswer(
        v: ExerciseModel?,
        gEntityList: MutableList<LessonWordGrammarEntity>?,
        answerResult: Boolean?
    ): Boolean {
        // Returns true only when isCourseContext accepts the result; otherwise no view changes and
        // false is returned.
        var handle = false
        if (isCourseContext(answerResult)) {
            handle = true
            binding.exerciseBtnLayout.setButtonText(context.getString(2131951616))
            binding.exerciseBtnLayout.setAnswerResult(answerResult)
            binding.exerciseBtnLayout.setBgColor(context.getColorCompat(R.color.colorRed))
            binding.exerciseBtnLayout.measure(0, 0)
            AnimUtil.animateHeightTo(binding.submitHeightView, binding.exerciseBtnLayout.measuredHeight + dip(30))
            AnimUtil.enterFromBottom(binding.exerciseBtnLayout)
            val layout = AnalyzeLayoutBinding.inflate(LayoutInflater.from(context))
            // The last argument negates the inherited answerResult property, not the answerResult
            // parameter of this method.
            binding.analyzeLayout.showAnswer(layout.root, layout.analyzeAnswerAiView, answerResult, v?.type?.config?.aiChao, this@LayoutXZTCharacter.answerResult.not())
            layout.answerPinyinView.setTextOrHide(exerciseJson.answerPinyin)
            layout.answerTextView.setTextOrHide(exerciseJson.answerSubject)
            layout.answerTranslationView.setTextOrHide(exerciseJson.answerTranslation)
            // The answer audio is set and auto-played only when its path is neither null nor
            // empty.
            if (exerciseJson.answerAudio.isNullOrEmpty().not()) {
                layout.analyzeAnswerPlay.let { play ->
                    play.setMPath(exerciseJson.answerAudio ?: "")
                    play.visible()
                    play.autoPlay()
                }
            }
            AnimUtil.enterFromBottom(binding.analyzeLayout)
            // The chat action pauses the activity, writes the result into the JSON and then into
            // v.data, and bundles it with the option texts and an optional screenshot.
            binding.analyzeLayout.setQaClick {
                (context as? ExerciseActivity)?.setActive(false)
                exerciseJson.answer_result = answerResult
                v?.data = exerciseJson.toJson()
                val bundle = Bundle()
                // A screenshot is saved and its path passed only when autoQuestion is set;
                // setAutoQuestion(false) afterwards means later taps open the chat without one.
                if (autoQuestion) {
                    (context as? ExerciseActivity)?.getScreenshotView()?.let { anim->
                        bundle.putString("image", anim.saveViewToFile(context.getSaveDir() + "exercise" + System.currentTimeMillis() + ".png").absolutePath)
                    }
                }
                bundle.putSerializable("assist", itemTexts)
                bundle.putString("exercise_entity", v?.toJson()?:"")
                bundle.putBoolean("isAutoQuestion",autoQuestion)
                // Only when hosted by VocabularyStudyActivity is the chat told the type is
                // "vocabulary_exercise".
                if(context is VocabularyStudyActivity){
                    bundle.putString("type","vocabulary_exercise")
                }
                context.launchActivity(QaChatActivity::class.java, bundle)
                setAutoQuestion(false)
            }
            // Next posts NextEvent(0) rather than calling the activity directly.
            binding.exerciseBtnLayout.onNextClick(true) {
                postEvent(NextEvent(0))
            }
        }
        return handle
    }

    /**
     * Makes the main layout at least as tall as the visible scroll area, then asks itemLayout to
     * lay out again so it uses the new height.
     */
    private fun adjustMinHeight() {
        binding.mainLayout.minimumHeight = binding.scrollView.measuredHeight
        binding.itemLayout.requestLayout()
    }
}
