package androidx.appcompat.app

import android.view.View
import com.cylazo.course.options.OptionsFeedbackTask
import com.cylazo.course.options.OptionsLayoutGridBig
import com.cylazo.event.ResultEvent
import com.cylazo.ext.CoinType
import com.cylazo.ext.Result
import com.cylazo.ext.postEventFromView

/**
 * The project's own click listener of a big option cell (not an AppCompat class): the tapped cell
 * becomes [optionsView]'s current item and its template hears the pick; in [selectMode] the pick
 * waits for the submit, otherwise the options lock, the answer is reported to the lesson (as the
 * first commit's OptionItemView reports it) and the template hears whether it was right.
 */
class BigOptionClickListener(@JvmField val optionsView: OptionsLayoutGridBig, @JvmField val selectMode: Boolean) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!optionsView.canClick) return
        val item = optionsView.itemViews.firstOrNull { it.binding.clickView == v } ?: return
        if (!item.canClick) return
        optionsView.currentItem = item
        optionsView.actionListener?.onSelect(item.result, item, item.exerciseItem)
        if (selectMode) {
            optionsView.actionListener?.onSelectionChanged(true)
            return
        }
        optionsView.lockOptions()
        postEventFromView(optionsView, ResultEvent(item.result, 0.0, CoinType.Test, "", true, null))
        OptionsFeedbackTask(optionsView, item.result == Result.Yes, 1).invoke()
    }
}
