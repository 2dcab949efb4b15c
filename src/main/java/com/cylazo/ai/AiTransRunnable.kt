/*
 * Deferred UI steps for the translation screen, chosen by mode: focusing the input with the
 * keyboard, translating, stopping playback, or moving the cursor and then translating.
 */
package com.cylazo.ai

import com.cylazo.ext.focusWithKeyboard
import app.ui3.getTrimmedText as trimText

class AiTransRunnable(val activity: AiTransActivity, val mode: Int) : Runnable {
    override fun run() {
        when(mode) {
            0 -> {
                // Both focus flags are set first, since a view that cannot take focus will not
                // accept it.
                activity.binding.aiTransEditText.isFocusable = true
                activity.binding.aiTransEditText.isFocusableInTouchMode = true
                activity.binding.aiTransEditText.focusWithKeyboard(activity)
            }
            1 -> {
                activity.translate()
            }
            2 -> {
                activity.binding.aiTransPlayView.stop()
            }
            else -> {
                activity.run {
                    val trim = binding.aiTransEditText.trimText()
                    binding.aiTransEditText.setSelection(trim.length)
                    activity.translate()
                }
            }
        }
    }
}
