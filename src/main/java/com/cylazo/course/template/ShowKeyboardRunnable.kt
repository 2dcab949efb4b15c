/*
 * Runnable that focuses an input exercise's text view and opens the soft keyboard. Mode 0 first
 * shifts the bottom view up by the keyboard height and makes the text view focusable. Other modes
 * only request focus. Both branches cast the context to Activity, so it must be one.
 */
package com.cylazo.course.template

import android.app.Activity
import android.content.Context
import android.view.View
import com.jalvemex.library.base.BaseActivity
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.ext.observeKeyboardLayout
import com.cylazo.ext.focusWithKeyboard

class ShowKeyboardRunnable(private val owner: InputExerciseTemplate, private val context: Context, private val mode: Int) : Runnable {
    override fun run() {
        when(mode) {
            0 -> {
                if (owner.binding.playView.visibility == View.VISIBLE) {
                    // isFromUser2 is cleared only while the play view is visible.
                    owner.binding.playView.isFromUser2 = false
                }
                val activity: BaseActivity? = context as? CylaZoBaseActivity
                // Falls back to 0 when the context is not a CylaZoBaseActivity, so the
                // bottom view is then not shifted.
                val keyboardHeight = activity?.keyboardHeight?.toFloat() ?: 0f
                owner.binding.bottomView.observeKeyboardLayout(-keyboardHeight)
                // Focusability is enabled before focusWithKeyboard is called, so the view can take
                // focus.
                owner.binding.textView.isFocusable = true
                owner.binding.textView.isFocusableInTouchMode = true
                owner.binding.textView.focusWithKeyboard(context as Activity)
            }
            else -> owner.binding.textView.focusWithKeyboard(context as Activity)
        }
    }
}
