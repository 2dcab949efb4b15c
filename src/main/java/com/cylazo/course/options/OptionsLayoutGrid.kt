/*
 * Lays out an exercise's items as OptionItemViews in horizontal rows of `columns` cells. Each view
 * is marked Yes or No by comparing its index with the model's answer. Taps come back to
 * onOptionClick. When times is 1, the first tap reports the pick, posts LockOptionsEvent and locks
 * every option. When times is above 1, each tap is reported, every option's state is reset, and a
 * selection change is signalled. submit replays the current pick's click as in answer mode, locks,
 * and runs OptionsFeedbackTask kind 0.
 */
package com.cylazo.course.options

import android.content.Context
import android.widget.LinearLayout
import com.cylazo.event.LockOptionsEvent
import com.cylazo.ext.Result
import com.cylazo.ext.postEventFromView
import com.cylazo.model.ExerciseItem
import com.cylazo.model.ExerciseJson
import app.binding2.OptionsItemTextBinding
import app.ui3.equalsNumber
import listener.ExerciseActionListener

/**
 * Image or word options in rows of columns. Set columns, itemsType and times, then build (or
 * initViews) before setData.
 */
class OptionsLayoutGrid(context: Context) : LinearLayout(context) {

    /**
     * Holds the views in the same order as model.items, across all rows.
     */
    val optionViews = arrayListOf<OptionItemView>()
    val options: List<OptionItemView>
        get() = optionViews

    private var listener: ExerciseActionListener? = null
    val actionListener: ExerciseActionListener?
        get() = listener

    var exercise: ExerciseJson? = null
    /**
     * Must be above 0, because setData takes index % columns.
     */
    var columns = 2
    var itemsType = ""
    var position = 0
    /**
     * Any value above 1 turns on multiSelect.
     */
    var times = 1
    var canClick = true
    var currentResult: Result? = null
    var currentItem: OptionItemView? = null
    private var selectOnly = false

    val multiSelect: Boolean
        get() = times > 1

    fun columns(columns: Int): OptionsLayoutGrid {
        this.columns = columns
        return this
    }

    fun itemType(itemsType: String): OptionsLayoutGrid {
        this.itemsType = itemsType
        return this
    }

    fun maxSelect(times: Int): OptionsLayoutGrid {
        this.times = times
        return this
    }

    fun build(): OptionsLayoutGrid {
        initViews()
        return this
    }

    fun initViews() {
        orientation = VERTICAL
    }

    fun setSelectMode(selectMode: Boolean) {
        selectOnly = selectMode
        // Updates views that already exist; setData copies selectOnly into each new view.
        optionViews.forEach { it.selectMode = selectMode }
    }

    fun setActionListener(actionListener: ExerciseActionListener?) {
        listener = actionListener
    }

    fun setData(model: ExerciseJson, localFileDir: String, showPinyin: Boolean) {
        exercise = model
        // Clears the old rows and views, so calling setData again rebuilds instead of stacking.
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
            val view = OptionItemView(context, OptionsItemTextBinding::inflate)
            // Any itemsType other than "image" gives a "words" view.
            view.type = if (itemsType == "image") "image" else "words"
            view.selectMode = selectOnly
            view.result = if (isAnswer(model, item)) Result.Yes else Result.No
            view.bindData(item, localFileDir, showPinyin, true)
            // Sends each view's tap, with its preset result, to onOptionClick.
            view.onItemClickListener = OptionsResultCallback { v, result -> onOptionClick(v, result) }
            row?.addView(view, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            optionViews.add(view)
        }
    }

    private fun isAnswer(model: ExerciseJson, item: ExerciseItem): Boolean {
        val answer = model.answer
        if (answer is Collection<*>) {
            // With a list answer, any non-null entry that equalsNumber matches makes the item
            // right. For example, [1, 3] marks the items at indexes 1 and 3 as Yes.
            return answer.any { it != null && item.index.equalsNumber(it) }
        }
        return item.index.equalsNumber(answer)
    }

    private fun onOptionClick(view: OptionItemView, result: Result) {
        // Once the options are locked, taps are ignored.
        if (!canClick) return
        currentResult = result
        currentItem = view
        listener?.onSelect(result, view, view.exerciseItem)
        // Single choice: the first tap ends the choosing. No feedback task runs here; submit runs
        // it.
        if (!multiSelect) {
            postEventFromView(this, LockOptionsEvent())
            lockOptions()
            return
        }
        // Resets every option, including the one just tapped.
        options.forEach {
            it.resetState()
        }
        listener?.onSelectionChanged(true)
    }

    fun lockOptions() {
        canClick = false
        optionViews.forEach { it.canClick = false }
    }

    fun setItemClickListener(onItemClickListener: OptionsItemCallback) {
        optionViews.forEach { it.setItemClickListener(onItemClickListener) }
    }

    fun showPinyin(show: Boolean) {
        optionViews.forEach { it.recyclerFlowLayout?.setPinyinVisible(show) }
    }

    fun setPinyinVisible(show: Boolean) = showPinyin(show)

    /**
     * Answers with the selected option: its result is shown and reported as in answer mode.
     */
    fun submit() {
        // Does nothing until an option has been tapped.
        val item = currentItem ?: return
        item.selectMode = false
        item.canClick = true
        // Select mode is turned off and clicks re-enabled first, so the item's own click shows its
        // result. It uses clickView, or the item itself when clickView is null.
        item.onClick(item.clickView ?: item)
        lockOptions()
        // Kind 0 marks this grid to OptionsFeedbackTask; right is true only when the picked
        // option's result is Yes.
        OptionsFeedbackTask(this, currentResult == Result.Yes, 0).invoke()
    }
}
