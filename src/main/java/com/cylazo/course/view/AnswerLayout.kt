package com.cylazo.course.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding2.LayoutAnswerBinding

/**
 * Answer panel under an exercise: shows the answer or its analysis, folds and unfolds by its
 * handle, and offers "ask AI" when the exercise allows it.
 */
class AnswerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val binding = LayoutAnswerBinding.inflate(LayoutInflater.from(context), this, true)
    var qaClick: () -> Any? = {}
        @JvmName("assignQaClick") set

    init {
        binding.dragLayout.setOnClickListener(ViewActionClickListener(this, 0))
    }

    /**
     * content: the answer view; aiView: its "ask AI" button, shown when aiChao is 1; wrong: the
     * learner's answer was wrong, which also shows the AI guide.
     */
    fun showAnswer(content: View, aiView: View?, result: Boolean?, aiChao: Int?, wrong: Boolean) {
        binding.contentLayout.removeAllViews()
        binding.contentLayout.addView(content)
        val aiOn = aiChao == 1
        aiView?.visibility = if (aiOn) VISIBLE else GONE
        aiView?.setOnClickListener { qaClick() }
        binding.aiQaGuideView.visibility = if (aiOn && wrong) VISIBLE else GONE
        binding.aiQaGuideView.setOnClickListener { qaClick() }
        updateState(false)
        visibility = VISIBLE
    }

    private val loadingView by lazy {
        android.widget.ProgressBar(context).also {
            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
        }
    }

    /** While loading, a spinner shows over the panel. */
    fun setLoading(loading: Boolean) {
        loadingView.visibility = if (loading) VISIBLE else GONE
    }

    fun setQaClick(action: () -> Any?) {
        qaClick = action
    }

    /** collapse: fold the panel to its handle; the root tag holds 1 while it is open. */
    fun updateState(collapse: Boolean) {
        binding.root.tag = if (collapse) 0 else 1
        binding.scrollView.visibility = if (collapse) GONE else VISIBLE
        binding.dragIcon.rotation = if (collapse) 180f else 0f
    }

    fun showAnswer(content: View, aiView: View?, aiChao: Int?, wrong: Boolean) = showAnswer(content, aiView, null, aiChao, wrong)

    fun show(content: View, aiView: View?, aiChao: Int?, wrong: Boolean) = showAnswer(content, aiView, aiChao, wrong)

    /** showRetry: the answer was wrong, so the AI guide offers another try. */
    fun showAnalysis(content: View, aiView: View?, aiChao: Int?, showRetry: Boolean) = showAnswer(content, aiView, aiChao, showRetry)

    fun setContent(content: View, aiView: View?, aiChao: Int?, wrong: Boolean) = showAnswer(content, aiView, aiChao, wrong)

    fun setAnalysis(content: View, aiView: View?, aiChao: Int?, wrong: Boolean) = showAnswer(content, aiView, aiChao, wrong)

    fun setAnswerContent(content: View, aiView: View?, aiChao: Int?, wrong: Boolean) = showAnswer(content, aiView, aiChao, wrong)

    fun bindAnalysis(content: View, aiView: View?, aiChao: Int?, wrong: Boolean) = showAnswer(content, aiView, aiChao, wrong)

    fun showAnalyze(content: View, aiView: View?, result: Boolean?, aiChao: Int?, wrong: Boolean) =
        showAnswer(content, aiView, result, aiChao, wrong)

    /** Fills the panel and leaves it hidden: the pairing page shows it once the answer is checked. */
    fun setAnalyzeView(analyzeContent: View, analyzeAnswerAiView: View?, aiChaoConfig: Int?, yoursStatus: Boolean) {
        showAnswer(analyzeContent, analyzeAnswerAiView, aiChaoConfig, yoursStatus)
        visibility = GONE
    }

    /** Opens the panel again (after the button was tapped once more). */
    fun updateBtnState(state: Boolean?) = updateState(false)

    /** The analysis panel shown (unfolded) or folded, as the exercise's next step sets it. */
    fun setShown(shown: Boolean) = setAnalysisShown(shown)

    /** shown: unfold the panel. */
    fun setAnalysisShown(shown: Boolean) {
        if (shown) visibility = VISIBLE
        updateState(!shown)
    }

    fun showView() {
        visibility = VISIBLE
    }

    /** open: show the panel unfolded. */
    fun show(open: Boolean) = setAnalysisShown(open)

    /** Lays the panel out again after its content changed height. */
    fun refresh(force: Boolean) {
        if (force) requestLayout()
    }
}
