/*
 * Builds a word-fill exercise: the subject's characters become empty slots, and shuffled option
 * tiles fill them in order when tapped. The init block sets up both flex lists and the option tap
 * handler, which moves text, pinyin and status between the two adapters. submitAnswer compares
 * each slot with its expected character, records the chosen item indexes and either resets for
 * another try while attempts remain or starts the feedback task. validateAnswer then turns the
 * button into a continue button and shows the analysis panel, and nextClickCallBack drives the
 * step after it.
 */
package com.cylazo.course.template

import com.cylazo.base.AppContextHolder
import androidx.core.view.postDelayed
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import anim.animateHeight
import anim.slideBottomIn
import app.binding2.AnalyzeLayoutBinding
import app.binding2.LayoutChzcBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.base.BaseAudioActivity
import com.cylazo.course.adapter.CombinationOptionsAdapter
import com.cylazo.course.adapter.WordTktAdapter
import com.cylazo.course.options.OptionsFeedbackTask
import com.cylazo.course.view.RecyclerFlowLayout
import com.cylazo.event.ResultEvent
import com.cylazo.ext.CoinType
import com.cylazo.ext.Result
import com.cylazo.ext.postEventFromView
import com.cylazo.model.Answer
import com.cylazo.model.Combination
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonHelp
import ui.color
import ui.hide
import ui.showToast as toast
import app.ui3.setTextOrHide as setTextOrGone
import util.dp2pxOffset
import java.util.Collections

/**
 * times is the number of attempts left; each submit lowers it by one, and a wrong answer is only
 * reset for a retry while it stays above zero. m is the model passed to the base class.
 */
class WordTktExerciseView(context: Context, localFileDir: String, val entity: LessonEntity?, val m: ExerciseModel, actionView: ExerciseActionView, var times: Int)
    : ExerciseTemplateView<LayoutChzcBinding>(context, LayoutChzcBinding::inflate, localFileDir, entity, m, null, null) {

    /**
     * Slot list: one entry per subject character, with the expected character in answerText and
     * the player's choice in text.
     */
    private val wordAdapter = WordTktAdapter()
    /**
     * Option tiles; the view and the tap handler in init share the adapter's combinations list.
     */
    private val optionsAdapter by lazy { CombinationOptionsAdapter(context) }

    init {
        try {
            showDelayed()

            val exrType = m.type
            // The timer falls back to 20 when the model has no type.
            val countdown = exrType?.countdown ?: 20
            binding.exerciseBtnLayout.setButtonText(context.getString(R.string.submit))
            binding.title.text = exrType?.title?:""
            binding.wordTktTranslationView.setTextOrGone(model.translation?.subject)

            val subjectLayoutManager = FlexboxLayoutManager(context, FlexDirection.ROW)
            // Rows that wrap, so long subjects flow onto more lines.
            subjectLayoutManager.setFlexDirection(0)
            subjectLayoutManager.setFlexWrap(1)
            // Spaces are dropped and each remaining character becomes one slot, so "ab c" gives
            // three slots expecting a, b and c with empty text.
            val subjectData = model.subject.replace(" ", "").toCharArray().map {
                Combination(answerText = "$it")
            }.toCollection(ArrayList())
            binding.wordTktSubjectRecyclerView.layoutManager = subjectLayoutManager
            binding.wordTktSubjectRecyclerView.adapter = wordAdapter
            wordAdapter.combinations.clear()
            wordAdapter.combinations.addAll(subjectData)
            wordAdapter.notifyDataSetChanged()

            val optionsLayoutManager = FlexboxLayoutManager(context, FlexDirection.ROW)
            optionsLayoutManager.setFlexDirection(0)
            optionsLayoutManager.setFlexWrap(1)
            val optionsData = ArrayList<Combination>().apply {
                model.initItemsIndex()
                model.items.forEach {
                    add(Combination(text = it.text, pinyin = it.pinyin))
                }
            }
            binding.wordTktOptionsRecyclerView.layoutManager = optionsLayoutManager
            binding.wordTktOptionsRecyclerView.adapter = optionsAdapter
            // The tiles are shuffled only on display; the model's items keep their order for the
            // index lookup at submit.
            Collections.shuffle(optionsData)
            optionsAdapter.combinations.clear()
            optionsAdapter.combinations.addAll(optionsData)
            optionsAdapter.notifyDataSetChanged()
            optionsAdapter.apply {
                clickListener = CombinationTap(combinations) clickListener@{
                    // Taps do nothing once the answer is shown, until reset clears answerMode.
                    if (!wordAdapter.answerMode) {
                        // The first slot with null or empty text is the next one to fill; -1 means
                        // every slot is full, so the tap only shows a toast.
                        val remain = wordAdapter.combinations.indexOfFirst { it.text.isNullOrEmpty() }
                        if (remain < 0) {
                            toast(context.getString(R.string.a0157))
                            return@clickListener
                        }

                        // An unselected tile is marked selected and copies its text, pinyin and
                        // status into that first empty slot.
                        if (combinations[it].selected.not()) {
                            val item = combinations[it]
                            item.selected = true
                            wordAdapter.combinations[remain].apply {
                                text = item.text
                                pinyin = item.pinyin
                                status = item.status
                            }
                            // The slot is redrawn only when the tile text's first character
                            // matches some item's text.
                            item.text?.toCharArray()?.firstOrNull()?.let { c ->
                                model.items.firstOrNull { i -> i.text == "$c" }?.let { i ->
                                    wordAdapter.notifyItemChanged(remain)
                                }
                            }
                        } else {
                            // A selected tile is deselected; if another tile with the same text is
                            // still selected, that one is cleared too, along with the first
                            // selected slot.
                            combinations[it].selected = false
                            combinations.indexOfFirst { it1 -> it1.text == combinations[it].text && it1.selected }.takeIf { it0 -> it0 >= 0 }?.let { index ->
                                combinations[index].selected = false
                                val r = wordAdapter.combinations.indexOfFirst { it1 -> it1.selected }
                                if (r >= 0) {
                                    wordAdapter.combinations[r].apply {
                                        text = ""
                                        pinyin = ""
                                        status = ""
                                    }
                                    wordAdapter.combinations[r].selected = false
                                    wordAdapter.notifyItemChanged(r)
                                }
                            }
                            // The slot that holds the deselected option's text is emptied.
                            wordAdapter.combinations.indexOfFirst { it1 -> it1.text == combinations[it].text }.takeIf { it0 -> it0 >= 0 }?.let { r ->
                                wordAdapter.combinations[r].apply {
                                    text = ""
                                    pinyin = ""
                                    status = ""
                                }
                                wordAdapter.notifyItemChanged(r)
                            }
                            // The tile is blanked only after the slot lookup above, which matches
                            // on this tile's text.
                            combinations[it].apply {
                                text = ""
                                pinyin = ""
                                status = ""
                                color = 1
                            }
                        }
                        // The tapped tile is redrawn in both branches.
                        combinations[it].apply {
                            notifyItemChanged(it)
                        }
                    }
                }
            }

            binding.exerciseBtnLayout.setNextListener(false) {
                // 提交答案
                submitAnswer()
            }

            actionView.timerView?.setCountdown(countdown)

            // Pinyin visibility comes from a stored preference that defaults to shown.
            onTemplateReady(AppContextHolder.getApp().getSharedPreferences("CylaZo", Context.MODE_PRIVATE).getBoolean("showPinYin", true))
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTemplateReady(show: Boolean) {
        optionsAdapter.showPinyin = show
        optionsAdapter.notifyDataSetChanged()

        wordAdapter.showPinyin = show
        wordAdapter.notifyDataSetChanged()
    }

    override fun getSupportHints(): LessonHelp? {
        return m.help
    }

    /**
     * Empties every slot and unselects every tile for another attempt; the tiles keep their
     * current text.
     */
    override fun reset() {
        wordAdapter.answerMode = false
        wordAdapter.combinations.forEach {
            it.selected = false
            it.text = null
            it.pinyin = null
        }
        wordAdapter.notifyDataSetChanged()

        optionsAdapter.allowMultiple = false
        optionsAdapter.combinations.forEach {
            it.selected = false
        }
        optionsAdapter.notifyDataSetChanged()
    }

    private fun submitAnswer() {
        wordAdapter.answerMode = true
        wordAdapter.notifyDataSetChanged()

        val subjects = wordAdapter.combinations
        // The answer is right only when every slot's text equals its expected character; a slot
        // left empty has null text, so it counts as wrong.
        val subjectRight = subjects.firstOrNull { it.text != it.answerText } == null
        if (subjectRight) {
            postEventFromView(ResultEvent(Result.Yes, 0.0, CoinType.Test, "", true, null))
        } else {
            answerResult = false
            postEventFromView(ResultEvent(Result.No, 0.0, CoinType.Test, "", true, null))
        }
        // 答案
        var fillBlankAnswer = ""
        subjects.forEach {
            fillBlankAnswer += it.text ?: ""
        }
        val countIndex = ArrayList<Int>()
        fillBlankAnswer.toCharArray().forEach {
            // Each answered character maps to the index of the first item with that text, or 0 if
            // none matches. With items a (index 2) and b (index 0), the answer "ab" is stored as
            // [2, 0].
            val dtIndex = model.items.firstOrNull { dt -> dt.text == "$it" }?.index ?: 0
            countIndex.add(dtIndex)
        }
        model.my_answers.clear()
        model.my_answers.add(Answer(countIndex))

        // A wrong answer with attempts left is reset after 500 ms. Otherwise, and always on a
        // right answer, tiles allow multiple selection and the feedback task runs after 800 ms.
        times--
        if (times > 0 && !subjectRight) {
            // 填写剩余答案
            postDelayed(500) {
                reset()
            }
        } else {
            // 显示所答题目反馈
            wordAdapter.answerMode = true
            optionsAdapter.allowMultiple = true
            postDelayed(800) { OptionsFeedbackTask(this, subjectRight, 5)() }
        }
        // The submit button slides out if it is showing; validateAnswer later brings the same
        // layout back as the continue button.
        with(binding.exerciseBtnLayout) {
            if (visibility == View.VISIBLE) {
                animation = AnimationUtils.loadAnimation(context, com.jalvemex.library.R.anim.bottom_out)
                hide(this)
            }
        }
    }

    override fun validateAnswer(model: ExerciseModel?, answers: List<*>?, manualFinish: Boolean?): Boolean {
        // Outside the course activity it returns false and shows nothing.
        if (!isInCourseActivity()) return false

        binding.exerciseBtnLayout.setButtonText(context.getString(R.string._continue))
        binding.exerciseBtnLayout.setShowSkip(manualFinish)
        binding.exerciseBtnLayout.setBgColor(color(context, R.color.dy_dialog))
        // Measuring with zero specs gives the button's natural height; the spacer is animated to
        // that height plus 50 dp so the button does not cover the content.
        binding.exerciseBtnLayout.measure(0, 0)
        animateHeight(binding.exerciseBtnLayout.measuredHeight + dp2pxOffset(context, 50), binding.submitHeightView)
        slideBottomIn(binding.exerciseBtnLayout)

        val aView = AnalyzeLayoutBinding.inflate(LayoutInflater.from(context))
        // The analysis panel gets the fresh layout and the AI config, with the result passed as
        // negated answerResult.
        binding.analyzeLayout.show(aView.root, aView.analyzeAnswerAiView, model?.type?.config?.aiChao, !answerResult)
        slideBottomIn(binding.analyzeLayout)
        binding.analyzeLayout.setQaClick {
            showQaDialog(model, answerResult)
        }

        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
        aView.analyzeAnswerLayout.addView(layout)

        // The full subject and pinyin are shown in a flow layout under the analysis.
        val flowLayout = RecyclerFlowLayout(this.context).apply {
            setup(4, this@WordTktExerciseView.model.subject, this@WordTktExerciseView.model.pinyin)
        }
        layout.addView(flowLayout)

        // Replaces the submit listener, so the button now runs nextClickCallBack instead of
        // submitting again.
        binding.exerciseBtnLayout.setNextListener(true) {
            nextClickCallBack?.invoke()
        }

        // 播放答案音频
        if (model?.type?.config?.answerAudio == true) {
            // The answer audio plays only when the exercise type's config asks for it and the
            // context is a BaseAudioActivity.
            this.model.answerAudio?.let {
                (context as? BaseAudioActivity)?.playFile(it, false)
            }
        }

        return true
    }

    /** The continue button after the analysis; by default the card moves on. */
    var nextClickCallBack: (() -> Unit)? = { next() }

    /** The analysis panel's question button: the Q&A chat with this exercise and its result. */
    private fun showQaDialog(model: ExerciseModel?, answerResult: Boolean?) =
        openExerciseQa(this, answerResult, model, assistList)

    /**
     * Static entry points for running the continue step or a reset on a given view.
     */
    companion object {
        /** The continue step after the analysis. */
        @JvmStatic
        fun finishStep(view: WordTktExerciseView): Any? = view.nextClickCallBack?.invoke()

        /** Clears the slots for another attempt. */
        @JvmStatic
        fun resetStep(view: WordTktExerciseView): Any = view.reset()
    }

}
