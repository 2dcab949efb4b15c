/*
 * Handles taps on a recording card's controls, with the behaviour picked by the action code given
 * at construction. Code 0 asks the holder to post a NextEvent, guarded by the holder's nextPending
 * flag. Any other code toggles the record list's visibility with a fade and resets the holder's
 * role, index, score and adapter state. It then calls setupRoles to rebuild from that cleared
 * state.
 */
package com.cylazo.course.template

import android.view.View
import android.view.animation.AnimationUtils
import com.jalvemex.library.R
import com.cylazo.event.NextEvent
import com.cylazo.ext.postEventFromView
import ui.hide

class RecordClickListener3(
    private val holder: ResultHolder,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // nextPending is set before posting and is not cleared here, so repeated taps post
                // NextEvent only once until the holder resets the flag.
                if (!holder.nextPending) {
                    holder.nextPending = true
                    holder.postEventFromView(
                        NextEvent(0)
                    )
                }
            }
            else -> {
                val view = holder.binding.recordListLayout
                // When the helper reports 0 for the list, it fades out and hides; any other result
                // shows it with the enter animation.
                if (com.huawei.hms.adapter.PrefsHelper.visibilityOf(view, "recordListLayout", view, "view") == 0) {
                    view.animation = AnimationUtils.loadAnimation(view.context, R.anim.alpha_out)
                    view.hide()
                } else {
                    com.huawei.hms.adapter.PrefsHelper.showWithAnimation(view.context, R.anim.alpha_enter, view, view)
                }

                // These fields are cleared before setupRoles runs, so role setup starts from no
                // chosen roles, index 0 and no score shown.
                holder.userRole = null
                holder.partnerRole = null
                holder.currentIndex = 0
                holder.scoreShown = false
                holder.binding.numberView.setText("3")
                holder.binding.numberView.hide()
                // A null item list is skipped; otherwise every item's saved recording is dropped.
                holder.dhtJson.items?.forEach {
                    it.myRecordInfo = null
                }
                holder.optionAdapter?.let {
                    it.items.clear()
                    it.v()
                }
                holder.sentenceAdapter?.let {
                    it.items.clear()
                    it.v()
                }
                // Runs last, after the adapters are emptied, so it rebuilds from the reset state.
                holder.setupRoles()
            }
        }
    }
}
