/*
 * Runnable for the essay input screen that refreshes the submit state; in any mode other than 0 it
 * first moves the cursor to the end of the edit text.
 */
package com.cylazo.ai

import ui.ViewUtils

class AiEssayInputRunnable(val mode: Int, val activity: AiEssayInputActivity): Runnable {
    override fun run() {
        when (mode) {
            0 -> {
        activity.updateSubmitState()
            }
            else -> {
        val text = ViewUtils.textOf(activity.binding.aiEssayEditText)
        activity.binding.aiEssayEditText.setSelection(text.length)
        activity.updateSubmitState()
            }
        }
    }
}
