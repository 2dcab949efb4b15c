/*
 * When the action code is 1, starts a report for the uid using the view's context and false as the
 * flag. The block result is relayed to blockBack through ReportUserBlockForward.
 */
package com.cylazo.talk.util

import android.view.View

internal class ReportUserBlockConfirm(
    private val view: View,
    private val uid: String,
    private val blockBack: (String?) -> Unit
) : (Int) -> Unit {
    override fun invoke(action: Int) {
        if (action == 1) {
            TalkHelper.report(view.context, uid, false, ReportUserBlockForward(blockBack))
        }
    }
}
