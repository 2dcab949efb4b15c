/*
 * Builds one text option per guide option and marks the option whose index equals guide.result as
 * right; for example, a result of 2 marks the third option. Each item reports its click back to
 * onItemClick. There a wrong pick reports error and leaves every option open. A right pick locks
 * the layout and each item before the delayed success.
 */
package com.cylazo.course.options

import android.content.Context
import android.widget.LinearLayout
import com.cylazo.ext.Result
import com.cylazo.model.LessonGuide
import listener.ExerciseActionListener

/**
 * The text options of a guide choice question: the option at the guide's result index is the
 * right one. A right pick locks every option and reports success after 300 ms.
 */
class OptionsLayoutGuideXZT(context: Context) : LinearLayout(context), OptionsItemGuideXZT.OnItemClickListener {

    val optionViews = arrayListOf<OptionsItemGuideXZT>()

    private var listener: ExerciseActionListener? = null
    val actionListener: ExerciseActionListener?
        get() = listener

    /**
     * This is cleared only by a right pick, and setData does not set it back, so after a success
     * every later click is dropped.
     */
    var canClick = true

    fun setup(): OptionsLayoutGuideXZT {
        orientation = VERTICAL
        return this
    }

    fun initView() {
        setup()
    }

    fun setActionListener(actionListener: ExerciseActionListener?) {
        listener = actionListener
    }

    fun setData(guide: LessonGuide) {
        removeAllViews()
        optionViews.clear()
        // Null options leave the layout empty. Rebuilding clears the old views first, so the
        // layout never holds two sets.
        guide.options?.forEachIndexed { index, text ->
            val item = OptionsItemGuideXZT(context)
                .withResult(if (index == guide.result) Result.Yes else Result.No)
            item.setData(text)
            item.onItemClickListener = this
            addView(item)
            optionViews.add(item)
        }
    }

    fun setModel(guide: LessonGuide) = setData(guide)

    override fun onItemClick(view: OptionsItemGuideXZT, result: Result) {
        if (!canClick) return
        // onChoose is reported for right and wrong picks alike, before the verdict.
        listener?.onChoose(result, view, null)
        when (result) {
            Result.No -> listener?.error()
            Result.Yes -> {
                optionViews.forEach { it.canClick = false }
                canClick = false
                // The options are already locked when this is posted, so a second tap during the
                // 300 ms cannot report twice.
                postDelayed({ listener?.success() }, 300)
            }
            else -> {}
        }
    }

    companion object {
        @JvmStatic
        fun bind(layout: OptionsLayoutGuideXZT, guide: LessonGuide) = layout.setData(guide)
    }
}
