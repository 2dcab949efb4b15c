/*
 * Posts scroll or reveal steps for the chat screen as a Runnable whose action code picks the step:
 * actions 0 and 1 both scroll the speech text to its end, and any other code reveals the
 * click-message view.
 */
package com.cylazo.sparring

import ui.ViewUtils

class SparringScrollRunnable(
    private val activity: SparringChatActivity,
    private val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            // 130 = View.FOCUS_DOWN
            0 -> activity.apply {
                binding.speechTextScrollView.fullScroll(130)
            }
            1 -> activity.apply {
                binding.speechTextScrollView.fullScroll(130)
            }
            else -> activity.apply {
                ViewUtils.visible(binding.speechTextClickMessageView)
            }
        }
    }
}
