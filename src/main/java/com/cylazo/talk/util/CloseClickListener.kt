package com.cylazo.talk.util

import android.app.Dialog
import android.view.View

/**
 * A dialog's close button; [kind] 13: the scene guide dialog of the talk tab ([source]: the page
 * that opened it).
 */
class CloseClickListener(
    private val kind: Int,
    private val source: String?,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
