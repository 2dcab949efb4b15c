package com.cylazo.ai

import android.view.View

/**
 * The buttons of the photo detail screen: 0 the next word, 1 the previous word, 2 sends the typed
 * question to the chat.
 */
class DetailButtonListener(
    private val activity: AiImageRecognitionDetailActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> activity.showWordAt(activity.wordAdapter.selectedPosition + 1)
            1 -> activity.showWordAt(activity.wordAdapter.selectedPosition - 1)
            else -> activity.sendMessage()
        }
    }
}
