/*
 * On a view click, reports choice 1 with the dialog to the optional result callback, then
 * dismisses the dialog.
 */
package com.cylazo.util

import android.app.Dialog
import android.view.View

private class LessonGuideBackAction(
    private val listener: DialogResultCallback?,
    private val dialog: Dialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        listener?.onSelected(dialog, 1)
        dialog.dismiss()
    }
}
