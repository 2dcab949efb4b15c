package com.cylazo.talk

import com.cylazo.model.TalkSessionGenerate

/**
 * A Q&A chat step run once a send has been answered; [kind] 0: the auto-sent picture of a new
 * session went out, so the session is taken as loaded ([session]).
 */
class SessionAction(
    private val kind: Int,
    private val activity: QaChatActivity,
    private val session: TalkSessionGenerate?
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.onSessionLoaded(session)
        }
    }
}
