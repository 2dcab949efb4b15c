/*
 * Builds one OptionItemView per exercise item or flash card option, marks each one Yes or No, and
 * sends every click through onOptionClick. With times 1, a pick locks all options; it is answered
 * at once with OptionsFeedbackTask, unless select mode is on. In select mode, submit answers the
 * pick later. onOptionClick stores currentItem and currentResult, and submit reads them. With
 * times above 1, a pick resets every option and reports onSelectionChanged instead.
 */
package com.cylazo.course.options

import android.content.Context
import android.widget.LinearLayout
import com.cylazo.event.LockOptionsEvent
import com.cylazo.ext.Result
import com.cylazo.ext.postEventFromView
import com.cylazo.model.ExerciseItem
import com.cylazo.model.ExerciseJson
import app.binding2.LayoutOptionsItemBinding
import app.ui3.equalsNumber
import listener.ExerciseActionListener

/**
 * Text options one under the other. times is how many picks the learner has; with more than one,
 * a pick only selects and submit answers it.
 */
class OptionsLayoutLinear(context: Context) : LinearLayout(context) {

    val optionViews = arrayListOf<OptionItemView>()
    val options: List<OptionItemView>
        get() = optionViews

    private var listener: ExerciseActionListener? = null
    val actionListener: ExerciseActionListener?
        get() = listener

    var exercise: ExerciseJson? = null
    var columns = 1
    var columnCount: Int
        get() = columns
        set(value) {
            columns = value
        }
    /**
     * Only values above 1 turn on multiSelect; 0 or a negative value behaves like 1.
     */
    var times = 1
    var canClick = true
    var currentResult: Result? = null
    var currentItem: OptionItemView? = null
    /**
     * setData copies this to each new view, and setSelectMode also pushes it to the views already
     * shown, so the two calls may come in either order.
     */
    private var selectOnly = false

    val multiSelect: Boolean
        get() = times > 1

    init {
        orientation = VERTICAL
    }

    fun maxSelect(times: Int): OptionsLayoutLinear {
        this.times = times
        return this
    }

    fun withTimes(times: Int): OptionsLayoutLinear = maxSelect(times)

    fun setSelectMode(selectMode: Boolean) {
        selectOnly = selectMode
        optionViews.forEach { it.selectMode = selectMode }
    }

    fun setActionListener(actionListener: ExerciseActionListener?) {
        listener = actionListener
    }

    fun setData(model: ExerciseJson, localFileDir: String, showPinyin: Boolean) {
        exercise = model
        removeAllViews()
        optionViews.clear()
        model.initItemsIndex()
        model.items.forEach { item ->
            val view = OptionItemView(context, LayoutOptionsItemBinding::inflate)
            view.type = "line"
            view.selectMode = selectOnly
            // The verdict is fixed when the options are built, so a click only carries it along.
            view.result = if (isAnswer(model, item)) Result.Yes else Result.No
            view.bindData(item, localFileDir, showPinyin, true)
            view.onItemClickListener = OptionsResultCallback { v, result -> onOptionClick(v, result) }
            addView(view)
            optionViews.add(view)
        }
    }

    fun bindData(model: ExerciseJson, localFileDir: String, showPinyin: Boolean) = setData(model, localFileDir, showPinyin)

    fun bindOptions(model: ExerciseJson, localFileDir: String, showPinyin: Boolean) = setData(model, localFileDir, showPinyin)

    private fun isAnswer(model: ExerciseJson, item: ExerciseItem): Boolean {
        val answer = model.answer
        // A collection answer can mark several items Yes; an item matches when equalsNumber holds
        // between its index and any non-null element.
        if (answer is Collection<*>) {
            return answer.any { it != null && item.index.equalsNumber(it) }
        }
        return item.index.equalsNumber(answer)
    }

    private fun onOptionClick(view: OptionItemView, result: Result) {
        // canClick is false after lockOptions, so a pick after a single answer or after submit is
        // ignored.
        if (!canClick) return
        currentResult = result
        currentItem = view
        // onSelect goes out before any locking, in single and multi mode alike.
        listener?.onSelect(result, view, view.exerciseItem)
        if (!multiSelect) {
            // Other views are told to lock through the event before this layout locks its own
            // options.
            postEventFromView(this, LockOptionsEvent())
            lockOptions()
            // Answer mode: the pick is the answer, reported as the feedback task reports it; a
            // select-only pick waits for the button (submit).
            if (!selectOnly) OptionsFeedbackTask(this, result == Result.Yes, 4).invoke()
            return
        }
        // In multi mode nothing is locked; every option is reset and the listener hears that the
        // selection changed.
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
        // Without a prior pick, submit does nothing.
        val item = currentItem ?: return
        // Turning select mode off and enabling the item lets its own click run as an answer;
        // lockOptions then closes every option again.
        item.selectMode = false
        item.canClick = true
        item.onClick(item.clickView ?: item)
        lockOptions()
        // The verdict is the one stored by the last pick, not one read again from the view.
        OptionsFeedbackTask(this, currentResult == Result.Yes, 4).invoke()
    }

    /**
     * A flash card's options: words (text over pinyin) when the card asks for a word (types 7 and 8
     * show its meaning, 9 a sentence with it blanked out), else their meanings. The card's own word
     * is the right answer.
     */
    fun setData(model: com.cylazo.course.util.FlashCardUtil.ExerciseItem2, showPinyin: Boolean) {
        // Flash card data has no ExerciseJson, so a stale exercise from an earlier setData is
        // dropped.
        exercise = null
        removeAllViews()
        optionViews.clear()
        val current = model.getCurrentItem()
        // Types 7, 8 and 9 show the option's text with its pinyin; any other type shows its
        // translation. Missing fields become empty strings.
        val asWords = model.getType() == 7 || model.getType() == 8 || model.getType() == 9
        model.getOptions().forEachIndexed { index, option ->
            val item = if (asWords) {
                ExerciseItem(pinyin = option.pinyin ?: "", text = option.text ?: "", index = index)
            } else {
                ExerciseItem(text = option.translation?.text ?: "", index = index)
            }
            val view = OptionItemView(context, LayoutOptionsItemBinding::inflate)
            view.type = "line"
            view.selectMode = selectOnly
            // The right option is the one equal to the card's current item; each option gets its
            // position as its index.
            view.result = if (option == current) Result.Yes else Result.No
            view.bindData(item, "", showPinyin, true)
            view.onItemClickListener = OptionsResultCallback { v, result -> onOptionClick(v, result) }
            addView(view)
            optionViews.add(view)
        }
    }
}
