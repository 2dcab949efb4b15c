/*
 * Runs one UI action on host, chosen by mode: 0 shows the top bar's right icon, 1 dismisses the
 * loading dialog, and any other mode reloads page 0 of a QADetailActivity. Modes 0 and 1 cast host
 * to TalkChatActivity, so a host of the wrong type throws ClassCastException.
 */
package com.cylazo.talk

import com.cylazo.base.CylaZoBaseActivity
import ui.show as visible

class TalkChatRunnable(
    private val host: CylaZoBaseActivity,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val activity = host as TalkChatActivity
                activity.binding.topBarLayout.iconRight.visible()
            }
            1 -> {
                val activity = host as TalkChatActivity
                activity.dismissLoadingDialog()
            }
            else -> {
                val activity = host as QADetailActivity
                activity.loadPage(0)
            }
        }
    }
}
