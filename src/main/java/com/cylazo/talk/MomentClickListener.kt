/*
 * Handles clicks on the moment screen, with the type given at construction choosing the action.
 * Each branch that opens a screen passes false as the flag, and any type other than 0, 1 or 2
 * closes the activity.
 */
package com.cylazo.talk

import android.view.View
import ui.openActivity
import com.cylazo.ext.startActivityWithExtra as openActivity
import com.cylazo.ext.startActivityWithBundle as openActivity

class MomentClickListener(private val activity: MomentActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> activity.openActivity(MomentSearchActivity::class.java, false)
            1 -> activity.openActivity(TalkSessionActivity::class.java, false)
            2 -> {
                // Tag 1 marks the add button as a Q&A entry. Any other tag, including null, falls
                // back to the moment editor.
                if (activity.binding.momentAddView.tag == 1) {
                    activity.openActivity(QAPushActivity::class.java, false)
                } else {
                    activity.openActivity(MomentEditActivity::class.java, false)
                }
            }
            else -> activity.finish()
        }
    }
}
