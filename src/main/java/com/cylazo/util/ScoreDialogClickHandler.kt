/*
 * Handles clicks on the score dialog by logging the "guide_record_rp_continue_click" event, tagged
 * with the caller's source, and then dismissing the dialog.
 */
package com.cylazo.util

import android.app.Dialog
import android.view.View
import androidx.datastore.preferences.AnalyticsTracker as EventTracker
import app.binding2.ScoreDialogBinding

class ScoreDialogClickHandler(private val binding: ScoreDialogBinding, private val source: String, private val dialog: Dialog) : Function1<View, Unit> {

    override fun invoke(it: View) {
        EventTracker.trackWithParam(binding.root, "guide_record_rp_continue_click", "source", source)
        dialog.dismiss()
    }

}
