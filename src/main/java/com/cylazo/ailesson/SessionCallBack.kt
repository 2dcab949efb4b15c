/*
 * Handles session requests for the AI lesson chat by kind. Kind 0 ends a session: on success it
 * may open the result page, and at request end it closes the activity. Other kinds create a
 * session: they log it, store its id, notify the activity and start the speech session, whose
 * completion calls onSpeechSessionReady.
 */
package com.cylazo.ailesson

import com.cylazo.R
import com.cylazo.api.HttpCallBack
import com.cylazo.model.TalkSessionGenerate
import com.cylazo.sparring.SparringChatResultActivity
import com.cylazo.ext.toJson2
import com.cylazo.util.AppSettings as AppPrefs
import ui.ViewUtils

internal class SessionCallBack(
    private val activity: AiLessonActivity2,
    type: Int
) : HttpCallBack<Any?>(if (type == 1) activity else null) {
    private val kind = type

    override fun end() {
        when (kind) {
            0 -> {
                activity.finish()
            }
            1 -> {
                super.end()
            }
            else -> {
                super.end()
            }
        }
    }

    override fun error(code: Int, msg: String) {
        when (kind) {
            // Kind 1 reports failure with a network-error toast instead of the base handling.
            1 -> {
                ViewUtils.showToast(activity, R.string.network_error)
            }
            else -> {
                super.error(code, msg)
            }
        }
    }

    override fun success(data: Any?) {
        when (kind) {
            0 -> {
                // Open the result page only once the current user has a message in the chat
                val aiUid = activity.chatAdapter?.messages
                    ?.find { it.fromUser?.uid == AppPrefs.cachedUid }
                if (aiUid != null) {
                    ViewUtils.startWithExtra(activity, "session_id", activity.sessionId, SparringChatResultActivity::class.java)
                }
            }
            1 -> {
                val session = data as TalkSessionGenerate
                activity.appendLog(session.toJson2())
                // A missing session_id falls back to "1", so startSession always receives a
                // non-null id.
                activity.sessionId = session.session_id ?: "1"
                activity.onSessionGenerated(session)
                activity.speechManager.startSession(activity.sessionId, endBack = { activity.onSpeechSessionReady(session) })
            }
            else -> {
                val session = data as TalkSessionGenerate
                activity.appendLog(session.toJson2())
                activity.sessionId = session.session_id ?: "1"
                activity.onSessionGenerated(session)
                activity.speechManager.startSession(activity.sessionId, endBack = { activity.onSpeechSessionReady(session) })
            }
        }
    }

}
