/*
 * Groups several deferred actions, chosen by mode, and each mode casts target to the type it
 * expects. Mode 0 redraws the blurred header, mode 1 recalls a chat message, and mode 2 sends a
 * chat_session_create command. Other modes build a session adapter over the activity's data list;
 * this is the only case that returns something other than Unit.
 */
package com.cylazo.talk

import com.cylazo.model.ChatMessageModel
import com.cylazo.talk.adapter.TalkSessionAdapter2
import com.cylazo.talk.util.TalkSocketManager

class TalkActionFunction(
    val target: Any,
    val mode: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                (target as MomentTagDetailActivity).binding.headBlurringView.invalidate()
                return Unit
            }

            1 -> {
                val message = target as ChatMessageModel
                TalkSocketManager.recallOrDeleteMessage(message.session_id, message.id, false)
                return Unit
            }

            2 -> {
                val activity = target as TalkChatActivity
                val sessionId = activity.sessionId
                val receiveUid = activity.receiveUid
                val params = TalkSocketManager.buildCommonParams()
                params["cmd"] = "chat_session_create"
                // Each id is added only when it is not empty, so the command carries only the
                // identifiers the activity holds.
                if (receiveUid.isNotEmpty()) {
                    params["receive_uid"] = receiveUid
                }
                if (sessionId.isNotEmpty()) {
                    params["session_id"] = sessionId
                }
                TalkSocketManager.sendCommand("chat_session_create", params)
                return Unit
            }

            else -> {
                return TalkSessionAdapter2((target as TalkSessionDetailActivity).dataList)
            }
        }
    }
}
