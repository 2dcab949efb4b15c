/*
 * Same confirmation flow as ReportUserBlockConfirm, but it takes a Context directly and passes
 * true as the report flag. The block result is relayed through ReportUserBlockForwardAlt.
 */
package com.cylazo.talk.util

import android.content.Context

internal class ReportUserBlockConfirmAlt(
    private val context: Context,
    private val uid: String,
    private val blockBack: (String?) -> Unit
) : (Int) -> Unit {
    override fun invoke(action: Int) {
        if (action == 1) {
            TalkHelper.report(context, uid, true, ReportUserBlockForwardAlt(blockBack))
        }
    }
}
