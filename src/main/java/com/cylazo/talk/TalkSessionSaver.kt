/*
 * Forwards each session field update, together with its top flag, to TalkSocketManager.
 */
package com.cylazo.talk

import com.cylazo.talk.util.TalkSocketManager

class TalkSessionSaver : (String, String, String, Boolean) -> Unit{
    override fun invoke(sessionId: String, key: String, value: String, top: Boolean) {
        TalkSocketManager.updateSession(sessionId, key, value, top)
    }

}
