package com.cylazo.course.options

import android.content.Context
import android.widget.RelativeLayout
import com.cylazo.event.ResultEvent
import com.cylazo.ext.CoinType
import com.cylazo.ext.Result
import com.cylazo.ext.postEventFromView
import com.cylazo.model.ExerciseJson
import listener.ExerciseActionListener

/**
 * Big option cells laid out in columns by hand (itemWidth, itemHeight and itemMargin in px);
 * times is how many tries the learner has.
 */
class OptionsLayoutGridBig(context: Context) : RelativeLayout(context) {

    val itemViews = arrayListOf<OptionsItemBig>()

    private var listener: ExerciseActionListener? = null
    val actionListener: ExerciseActionListener?
        get() = listener

    var model: ExerciseJson? = null
    var type = ""
    var columns = 2
    var times = 1
    var itemWidth = 0
    var itemHeight = 0
    var itemMargin = 0
    var isAudio = false
    var canClick = true
    private var selectOnly = false

    fun setSelectMode(selectMode: Boolean) {
        selectOnly = selectMode
        itemViews.forEach { it.setSelectMode(selectMode) }
    }

    fun setActionListener(actionListener: ExerciseActionListener?) {
        listener = actionListener
    }

    fun lockOptions() {
        canClick = false
        itemViews.forEach { it.canClick = false }
    }

    /** The option picked last; in select mode the pick is checked on submit. */
    var currentItem: OptionsItemBig? = null

    /** Checks the picked option: the options lock, the answer is reported and the template hears whether it was right. */
    fun submit() {
        val item = currentItem ?: return
        lockOptions()
        postEventFromView(this, ResultEvent(item.result, 0.0, CoinType.Test, "", true, null))
        OptionsFeedbackTask(this, item.result == Result.Yes, 1).invoke()
    }
}
