/*
 * Builds a character-ordering exercise: the subject text, with spaces removed, is split into one
 * slot per character, and the learner fills the slots by tapping shuffled option tiles. Option
 * taps go through SubjectOptionListener into the subject adapter, which decides whether the submit
 * button slides in or out. Submitting grades the slots, posts feedback and result events, stores
 * the chosen item indices in model.my_answers, and either resets for another try or locks both
 * lists and calls onResult. handleAnswer then turns the button into a "next" control and fills the
 * analysis panel, including a Q&A launch and a per-character breakdown.
 */
package com.cylazo.course.template

import com.cylazo.ext.runDelayed
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.android.flexbox.FlexboxLayoutManager
import ui.getColorCompat
import ui.openActivity as launch
import com.cylazo.ext.startActivityWithExtra as launch
import com.cylazo.ext.startActivityWithBundle as launch
import app.ui3.setTextOrHide
import com.jalvemex.library.util.AnimUtil
import com.cylazo.R
import com.cylazo.base.BaseAudioActivity
import com.cylazo.course.ExerciseActivity
import com.cylazo.course.adapter.CombinationOptionsAdapter
import com.cylazo.course.adapter.WordTKTSubjectAdapter
import com.cylazo.course.view.RecyclerFlowLayout
import com.cylazo.event.NextEvent
import com.cylazo.event.PlayYesOrNoEvent
import com.cylazo.event.ResultEvent
import com.cylazo.ext.CoinType
import com.cylazo.ext.Result
import com.cylazo.ext.cachePath
import com.cylazo.ext.fromJson
import com.cylazo.ext.saveViewToFile
import com.cylazo.ext.postEventFromView as sendEvent
import com.cylazo.ext.toJson
import com.cylazo.model.Answer
import com.cylazo.model.BaseExrType
import com.cylazo.model.Combination
import com.cylazo.model.ExerciseJson
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.talk.QaChatActivity
import com.cylazo.util.LocalDataUtil
import com.cylazo.vocabulary.VocabularyStudyActivity
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import util.dpToPx as dip
import app.binding2.AnalyzeLayoutBinding as AnalyzeAnswerBinding
import app.binding2.LayoutChzcBinding

/**
 * The view is built only in code, so the lint warning about a missing standard View constructor is
 * suppressed.
 */
@SuppressLint("ViewConstructor")
class LayoutCHZC(
    context: Context,
    localFileDir: String,
    val m: ExerciseModel,
    actionView: ExerciseActionView,
    var times: Int
) : BaseTemplate<LayoutChzcBinding>(
    context,
    LayoutChzcBinding::inflate,
    localFileDir,
    m,
    null,
    null
) {

    /**
     * The exercise payload is parsed from the JSON string in m.data; if that string is null, a
     * default ExerciseJson is used, so later reads of subject and items do not hit a null model.
     */
    val model: ExerciseJson = m.data?.fromJson(ExerciseJson::class.java) ?: ExerciseJson()

    /**
     * All setup runs inside one try block; any exception is printed, and the view stays however
     * far setup got, with later listeners left unattached.
     */
    init {
        try {
            showAutoHelp()
            val type: BaseExrType? = m.type
            // The countdown falls back to 20 when the type or its countdown value is null.
            val answerTime = type?.countdown ?: 20
            binding.exerciseBtnLayout.setButtonText(context.getString(R.string.checking_answer))
            binding.title.text = type?.title ?: ""
            binding.wordTktTranslationView.setTextOrHide(model.translation?.subject)

            val subjectItems = arrayListOf<Combination>()
            // Spaces are removed before splitting, so "a b c" becomes the three slots "a", "b" and
            // "c", each held as the expected answer of a Combination.
            val subjectArray = model.subject.replace(" ", "").toCharArray()
            subjectArray.forEach {
                subjectItems.add(Combination(answer = it.toString()))
            }
            val subjectLayoutManager = FlexboxLayoutManager(context)
            subjectLayoutManager.P2(0)
            subjectLayoutManager.Q2(1)
            binding.wordTktSubjectRecyclerView.layoutManager = subjectLayoutManager
            val subjectAdapter = WordTKTSubjectAdapter()
            binding.wordTktSubjectRecyclerView.adapter = subjectAdapter
            subjectAdapter.setItems(subjectItems)

            val arrayList = arrayListOf<Combination>()
            // initItemsIndex runs before items are read, so the index values used later when
            // recording answers are already set.
            model.initItemsIndex()
            model.items.forEach {
                arrayList.add(Combination(text = it.text, pinyin = it.pinyin))
            }
            val optionsLayoutManager = FlexboxLayoutManager(context)
            optionsLayoutManager.P2(0)
            optionsLayoutManager.Q2(1)
            binding.wordTktOptionsRecyclerView.layoutManager = optionsLayoutManager
            val optionsAdapter = CombinationOptionsAdapter(context)
            binding.wordTktOptionsRecyclerView.adapter = optionsAdapter
            // Only the display list is shuffled; model.items keeps its order, so the answer lookup
            // at submit time is not affected.
            arrayList.shuffle()
            optionsAdapter.setItems(arrayList)
            optionsAdapter.setListener(SubjectOptionListener(subjectAdapter, this))


            binding.exerciseBtnLayout.setSubmitListener {
                // The grading result is computed once and reused for the sound event, the result
                // event and the retry decision.
                val isSubmitSuccess = subjectAdapter.isAllCorrect()
                sendEvent(this, PlayYesOrNoEvent(if (isSubmitSuccess) Result.Yes else Result.No))
                val mResultEvent = ResultEvent(
                    if (isSubmitSuccess) Result.Yes else Result.No,
                    0.0,
                    CoinType.Test,
                    "",
                    true,
                    null
                )
                sendEvent(this, mResultEvent)

                val answerList = arrayListOf<Int>()
                // Each answered character maps to the index of the first item with the same text,
                // or 0 if none matches. With answered text "ba" and items "a" at index 0 and "b"
                // at index 1, the stored answer is [1, 0]. Duplicate item texts always resolve to
                // the first one.
                val answerArray = subjectAdapter.getAnsweredText().toCharArray()
                answerArray.forEach { char ->
                    model.items.find { it.text == char.toString() }.apply {
                        answerList.add(this?.index ?: 0)
                    }
                }
                // Only the latest attempt is kept, because the list is cleared before the new
                // Answer is added.
                model.my_answers.clear()
                model.my_answers.add(Answer(answerList))
                // times counts the attempts left. Starting from 2, a first wrong submit leaves 1,
                // so the slots and options reset after 500 ms. A second wrong submit leaves 0,
                // which locks the lists and reports the failure after 800 ms. A correct submit
                // always takes the lock path.
                times -= 1
                if (times > 0 && !isSubmitSuccess) {
                    runDelayed(500) {
                        subjectAdapter.reset()
                        optionsAdapter.clearSelection()
                    }
                } else {
                    subjectAdapter.setTestMode(true)
                    optionsAdapter.setLocked(true)
                    runDelayed(800) {
                        onResult(isSubmitSuccess)
                    }
                }
                // The submit button hides after every submit. On a retry it comes back only when a
                // later option tap makes toggleSelection return 1.
                AnimUtil.exitToBottom(binding.exerciseBtnLayout)
            }

            val timerView = actionView.getTimerView()
            timerView?.startCountdown(answerTime)
            // The stored pinyin preference defaults to true when no value has been saved.
            onAnswerChecked(LocalDataUtil.getBoolean2("showPinYin", true))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onAnswerChecked(isChecked: Boolean) {
    }

    override fun getSupportHints(): LessonHelp? {
        return m.help
    }

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun handleAnswer(model: ExerciseModel?, list: List<LessonWordGrammarEntity>?, isRight: Boolean?): Boolean {
        // All of the post-answer UI is built only when isCourseContext accepts isRight; otherwise
        // the method returns false and changes nothing.
        if (isCourseContext(isRight)) {
            binding.exerciseBtnLayout.setButtonText(context.getString(R.string.play_next))
            binding.exerciseBtnLayout.setResult(isRight)
            binding.exerciseBtnLayout.setButtonColor(getColorCompat(context, R.color.colorApp))
            // Measuring with zero specs yields the button's unconstrained height, so the spacer
            // can animate to that height plus 50 dp before the button slides in.
            binding.exerciseBtnLayout.measure(0, 0)
            AnimUtil.animateHeightTo(binding.submitHeightView, binding.exerciseBtnLayout.measuredHeight + dip(50))
            AnimUtil.enterFromBottom(binding.exerciseBtnLayout)

            val analyzeAnswerBinding = AnalyzeAnswerBinding.inflate(LayoutInflater.from(context))
            binding.analyzeLayout.showAnalyze(
                analyzeAnswerBinding.root,
                analyzeAnswerBinding.analyzeAnswerAiView,
                isRight,
                model?.type?.config?.aiChao,
                !answerResult
            )
            AnimUtil.enterFromBottom(binding.analyzeLayout)

            // Before the Q&A screen opens, the outcome is written into the parsed model and
            // re-serialised into the passed model's data, so the chat receives the exercise with
            // the answer state included.
            binding.analyzeLayout.setQaClick {
                (context as? ExerciseActivity)?.setActive(false)
                this@LayoutCHZC.model.answer_result = isRight
                model?.data = this@LayoutCHZC.model.toJson()
                val bundle = Bundle()
                // A screenshot is saved to the cache and passed as "image" only on an automatic
                // question, and only when the activity provides a capture view.
                if (autoQuestion) {
                    (context as? ExerciseActivity)?.let { activity ->
                        val view = activity.getCaptureView()
                        if (view != null) {
                            // The millisecond timestamp gives each screenshot its own file name.
                            val path = context.cachePath() + "exercise" + System.currentTimeMillis() + ".png"
                            bundle.putString("image", view.saveViewToFile(path).absolutePath)
                        }
                    }
                }
                val assist = ArrayList<String?>()
                this@LayoutCHZC.model.items.forEach {
                    assist.add(it.text)
                }
                bundle.putSerializable("assist", assist)
                bundle.putString("exercise_entity", model?.toJson() ?: "")
                bundle.putBoolean("isAutoQuestion", autoQuestion)
                if (context is VocabularyStudyActivity) {
                    bundle.putString("type", "vocabulary_exercise")
                }
                context.launch(QaChatActivity::class.java, bundle)
                // The flag is cleared after launch, so later taps open the chat as a normal
                // question without a screenshot.
                autoQuestion = false
            }

            val answerView = LinearLayout(context)
            answerView.orientation = LinearLayout.VERTICAL
            analyzeAnswerBinding.analyzeAnswerLayout.addView(answerView)

            val answerAnalyzeCharacterView = RecyclerFlowLayout(context)
            // The breakdown shows the full subject with its pinyin.
            answerAnalyzeCharacterView.setWords(4, this.model.subject, this.model.pinyin)
            answerView.addView(answerAnalyzeCharacterView)

            binding.exerciseBtnLayout.setNextListener(true) {
                sendEvent(this, NextEvent(0))
            }

            // The answer audio plays only when the config flag is true, audio is present and the
            // host is a BaseAudioActivity.
            if (model?.type?.config?.answerAudio == true) {
                this.model.answerAudio?.run {
                    (context as? BaseAudioActivity)?.playAudio(this)
                }
            }

            return true
        }
        return false
    }

    /**
     * Links option taps to the subject slots and keeps the submit button's visibility in step with
     * the value toggleSelection returns.
     */
    class SubjectOptionListener(
        private val adapter: WordTKTSubjectAdapter,
        private val chzc: LayoutCHZC
    ) : CombinationOptionsAdapter.OptionClickListener {

        override fun onOptionClick(index: Int, model: Combination) {
            // A return of 0 hides the submit button and 1 shows it; any other value leaves it as
            // it is.
            when (adapter.toggleSelection(model)) {
                0 -> {
                    AnimUtil.exitToBottom(chzc.binding.exerciseBtnLayout)
                }
                1 -> {
                    AnimUtil.enterFromBottom(chzc.binding.exerciseBtnLayout)
                }
            }
        }

    }

}
