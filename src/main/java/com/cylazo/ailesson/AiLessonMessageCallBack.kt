/*
 * Handles replies for an AI lesson chat, chosen by kind. Kind 0 processes the answer to a user
 * turn, kind 1 adds the user's audio and other kinds add the AI's audio to chatHelper, keyed by
 * the sessionId passed in. In kind 0 a reply either resets chatHelper and shows the new messages,
 * or reports a problem through a toast, chatHelper.updateId and setRecordState.
 */
package com.cylazo.ailesson

import com.cylazo.R
import com.cylazo.api.HttpCallBack
import com.cylazo.event.IsOverEvent
import com.cylazo.model.AiLessonMessage
import com.cylazo.model.ChatMessageModel
import com.cylazo.ext.postEvent
import app.config.StudyRecordManager
import ui.ViewUtils

internal class AiLessonMessageCallBack(
    private val activity: AiLessonActivity2,
    private val sessionId: String,
    type: Int
) : HttpCallBack<Any?>() {
    private val kind = type
    /**
     * Only kind 0 handles failures itself: it toasts a network error, passes the error tip to
     * chatHelper.updateId and updates the record state, while other kinds use the base handling.
     */
    override fun error(code: Int, msg: String) {
        when (kind) {
            0 -> {
                ViewUtils.showToast(activity, R.string.network_error)
                activity.chatHelper?.updateId("1", activity.getString(R.string.sparring_tips_error))
                activity.setRecordState(29, 0, true, activity.chatHelper?.hasMessages() ?: false)
            }
            else -> {
                super.error(code, msg)
            }
        }
    }

    override fun success(data: Any?) {
        when (kind) {
            0 -> {
                val model = data as AiLessonMessage
                // True when the reply carries neither messages nor any error field, which is
                // treated like a network failure below.
                var next = model.messages.isNullOrEmpty() && model.error_message.isNullOrEmpty() && model.error_status.isNullOrEmpty()
                activity.waitStartTime = 0
                // A missing stream_interval defaults to 20, and pageLimit only grows: with
                // pageLimit 3 and speed 2 it stays 3, and a null speed counts as 0.
                activity.recordDurationLimit = (model.stream_interval ?: 20).toLong()
                activity.pageLimit = Math.max(activity.pageLimit, model.speed ?: 0)
                activity.onStatusChange(activity.pageLimit)
                if (next) {
                    ViewUtils.showToast(activity, R.string.network_error)
                    activity.chatHelper?.reset()
                    activity.setRecordState(26, 0, true, activity.chatHelper?.hasMessages() ?: false)
                    return
                }
                // An is_over of "1" ends the session and stores an AiLessonEventAction built from
                // this callback, together with the current session id, in pendingCallbackHolder.
                // Processing then continues with the error and message checks below.
                if (model.is_over == "1") {
                    activity.onSessionOver()
                    
                    val id = activity.sessionId
                    val holder = activity.pendingCallbackHolder
                    holder.b_3 = id
                    holder.c = AiLessonEventAction(this@AiLessonMessageCallBack, activity, id, 2)
                }
                // An error status with a message shows that message, and a status without one
                // shows the generic network error. New messages are shown only when the status is
                // empty.
                if (model.error_status.isNullOrEmpty().not() && model.error_message.isNullOrEmpty().not()) {
                    ViewUtils.showToastText(activity, model.error_message ?: "")
                    activity.chatHelper?.updateId(model.error_status, model.error_message)
                    activity.setRecordState(27, 0, true, activity.chatHelper?.hasMessages() ?: false)
                } else if (model.error_status.isNullOrEmpty().not() && model.error_message.isNullOrEmpty()) {
                    ViewUtils.showToast(activity, R.string.network_error)
                    activity.chatHelper?.updateId(model.error_status, model.error_message)
                    activity.setRecordState(27, 0, true, activity.chatHelper?.hasMessages() ?: false)
                } else {
                    activity.chatHelper?.reset()
                    activity.onMessageAdded(model.messages, model.user_message)
                    // Audio for the user's message loads only when both the session id and the
                    // message id are non-empty.
                    if (sessionId.isNotEmpty() && model.user_message?.id.isNullOrEmpty().not()) {
                        activity.loadAudio(sessionId, null, model.user_message?.id ?: "", true)
                    }
                }
            }
            1 -> {
                val model = data as ChatMessageModel
                if (model.data_json?.user_audio.isNullOrEmpty().not()) {
                    activity.chatHelper?.addTextMessage(sessionId, model.data_json?.user_audio ?: "", true)
                }
            }
            else -> {
                val model = data as ChatMessageModel
                if (model.data_json?.audio.isNullOrEmpty().not()) {
                    activity.chatHelper?.addTextMessage(sessionId, model.data_json?.audio ?: "", false)
                }
            }
        }
    }

}
