/*
 * Sends chat settings socket requests, chosen by mode. Mode 0 requests the detail of the
 * activity's session. Other modes call recallOrDeleteMessage with no message id and true; this is
 * the action run after the clear-messages dialog is confirmed.
 */
package com.cylazo.talk

import com.cylazo.talk.util.TalkSocketManager

class TalkChatSettingLoadTask(
    val activity: TalkChatSettingActivity,
    val mode: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                val sessionId = activity.sessionId
                val params = TalkSocketManager.buildCommonParams()
                params["session_id"] = sessionId
                params["cmd"] = "chat_session_detail"
                TalkSocketManager.sendCommand("chat_session_detail", params)
                return Unit
            }

            else -> {
                TalkSocketManager.recallOrDeleteMessage(activity.sessionId, null, true)
                return Unit
            }
        }
    }
}
