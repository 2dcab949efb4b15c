/*
 * Dismisses the dialog whenever any font size is chosen; the new size value itself is ignored.
 */
package com.cylazo.util

import android.app.Dialog
import com.cylazo.main.view.FontOptionsLayout

class FontSizeDismissListener(private val dialog: Dialog) : FontOptionsLayout.FontSizeListener {
    override fun onFontSizeChanged(value: Float) {
        dialog.dismiss()
    }
}
