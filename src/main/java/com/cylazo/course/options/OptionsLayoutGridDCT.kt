/*
 * Lays out picture options as DctOptionItemViews in rows of `columns` cells. Each view's result is
 * Yes or No against the model's answer. Assigning model rebuilds the grid at once, so
 * setColumnCount, setTimes, setType, setSelectMode and build should come first. For a single
 * choice, a tap reports the pick, posts LockOptionsEvent and locks the options; outside select
 * mode it also runs OptionsFeedbackTask kind 2 at once. In select mode, the feedback waits for
 * submit. With more than one allowed pick, each tap refreshes every option's image and signals a
 * selection change.
 */
package com.cylazo.course.options

import android.content.Context
import android.widget.LinearLayout
import com.cylazo.event.LockOptionsEvent
import com.cylazo.ext.Result
import com.cylazo.ext.postEventFromView
import com.cylazo.model.ExerciseItem
import com.cylazo.model.ExerciseJson
import app.ui3.equalsNumber
import listener.ExerciseActionListener

/**
 * Picture options in rows of columnCount. Setting model builds the options from its items.
 */
class OptionsLayoutGridDCT(context: Context) : LinearLayout(context) {

    /**
     * Holds the views in the same order as model.items.
     */
    val optionViews = arrayListOf<DctOptionItemView>()
    val options: List<DctOptionItemView>
        get() = optionViews

    private var listener: ExerciseActionListener? = null
    val actionListener: ExerciseActionListener?
        get() = listener

    /**
     * Must be above 0, because setData takes index % columns.
     */
    private var columns = 2
    private var times = 1
    private var itemType = "image"
    private var selectOnly = false

    var canClick = true
    var currentResult: Result? = null
    var currentItem: DctOptionItemView? = null
    val currentView: DctOptionItemView?
        get() = currentItem
    var needReset = false
    var resetDone = false

    val multiSelect: Boolean
        get() = times > 1

    /**
     * A null value leaves the current views in place. Any non-null value clears them and builds
     * new ones with the current settings.
     */
    var model: ExerciseJson? = null
        set(value) {
            field = value
            value?.let { setData(it) }
        }

    fun setColumnCount(columnCount: Int): OptionsLayoutGridDCT {
        columns = columnCount
        return this
    }

    fun setTimes(times: Int): OptionsLayoutGridDCT {
        this.times = times
        return this
    }

    fun setType(type: String): OptionsLayoutGridDCT {
        itemType = type
        return this
    }

    fun build(): OptionsLayoutGridDCT {
        // Makes the rows stack top to bottom; without this call they sit in one horizontal line.
        orientation = VERTICAL
        return this
    }

    fun setSelectMode(selectMode: Boolean) {
        selectOnly = selectMode
        // Updates views that already exist; setData copies selectOnly into new views.
        optionViews.forEach { it.selectMode = selectMode }
    }

    fun setActionListener(actionListener: ExerciseActionListener?) {
        listener = actionListener
    }

    private fun setData(model: ExerciseJson) {
        removeAllViews()
        optionViews.clear()
        // Runs before isAnswer, which compares each item's index.
        model.initItemsIndex()
        var row: LinearLayout? = null
        model.items.forEachIndexed { index, item ->
            if (index % columns == 0) {
                row = LinearLayout(context).apply { orientation = HORIZONTAL }
                addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            }
            val view = DctOptionItemView(context)
            view.type = itemType
            view.selectMode = selectOnly
            view.result = if (isAnswer(model, item)) Result.Yes else Result.No
            view.setData(item)
            // Sends each view's tap, with its preset result, to onOptionClick.
            view.onItemClickListener = DctOptionsResultCallback { v, result -> onOptionClick(v, result) }
            row?.addView(view, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            optionViews.add(view)
        }
    }

    private fun isAnswer(model: ExerciseJson, item: ExerciseItem): Boolean {
        val answer = model.answer
        // A list answer matches if any non-null entry equalsNumber the item's index; otherwise the
        // single answer is compared.
        if (answer is Collection<*>) {
            return answer.any { it != null && item.index.equalsNumber(it) }
        }
        return item.index.equalsNumber(answer)
    }

    private fun onOptionClick(view: DctOptionItemView, result: Result) {
        // After locking, later taps are ignored.
        if (!canClick) return
        currentResult = result
        currentItem = view
        listener?.onSelect(result, view, view.exerciseItem)
        if (!multiSelect) {
            postEventFromView(this, LockOptionsEvent())
            lockOptions()
            // Outside select mode, feedback starts right away. In select mode, submit starts it
            // instead.
            if (!selectOnly) OptionsFeedbackTask(this, result == Result.Yes, 2).invoke()
            return
        }
        options.forEach {
            // Multiple choice: every option redraws its image to show the current picks.
            it.refreshImage()
        }
        listener?.onSelectionChanged(true)
    }

    fun lockOptions() {
        canClick = false
        optionViews.forEach { it.canClick = false }
    }

    /**
     * Answers with the selected option: its result is shown and reported as in answer mode.
     */
    fun submit() {
        // Does nothing if no option has been tapped.
        val item = currentItem ?: return
        item.selectMode = false
        item.canClick = true
        // Re-enables the click with select mode off, so the item shows its result as in answer
        // mode. It uses clickView, or the item itself when clickView is null.
        item.onClick(item.clickView ?: item)
        lockOptions()
        // Uses the same kind 2 as the answer-mode tap; right is true only when the pick's result
        // is Yes.
        OptionsFeedbackTask(this, currentResult == Result.Yes, 2).invoke()
    }
}
