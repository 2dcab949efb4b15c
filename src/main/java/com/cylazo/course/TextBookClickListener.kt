/*
 * Handles three click actions on the textbook screen, chosen by kind: closing the activity, hiding
 * the level options list, or toggling that list. The options list and the alphaView overlay are
 * always shown or hidden together. An exit or enter animation is attached to the list each time.
 */
package com.cylazo.course

import android.view.View
import android.view.animation.AnimationUtils
import com.cylazo.R
import ui.hide as gone
import ui.show as visible

class TextBookClickListener(val activity: TextBookActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.finish()
            1 -> {
                activity.binding.optionsRecyclerView.animation =
                    AnimationUtils.loadAnimation(activity, R.anim.start_lang_out)
                activity.binding.alphaView.gone()
                activity.binding.optionsRecyclerView.gone()
            }
            else -> {
                androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "textBooks_changeLevel")
                // The visibility of alphaView decides which way the toggle goes.
                if (activity.binding.alphaView.visibility == View.VISIBLE) {
                    activity.binding.optionsRecyclerView.animation =
                        AnimationUtils.loadAnimation(activity, R.anim.start_lang_out)
                    activity.binding.alphaView.gone()
                    activity.binding.optionsRecyclerView.gone()
                } else {
                    // Before the list is shown, the adapter receives the activity's current
                    // normalColor and is refreshed. With no adapter, the list still appears
                    // without this update.
                    activity.adapter?.let {
                        it.normalColor = activity.normalColor
                        it.refresh()
                    }
                    activity.binding.optionsRecyclerView.animation =
                        AnimationUtils.loadAnimation(activity, R.anim.start_lang_enter)
                    activity.binding.alphaView.visible()
                    activity.binding.optionsRecyclerView.visible()
                }
            }
        }
    }
}
