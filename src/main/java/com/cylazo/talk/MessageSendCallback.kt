package com.cylazo.talk

import com.cylazo.api.HttpCallBack

/**
 * The answer to a chat message send; [kind] 4: the Q&A chat's auto-sent picture — [action] runs
 * when the send is over, whatever its result.
 */
class MessageSendCallback(
    private val action: () -> Unit,
    private val kind: Int
) : HttpCallBack<Any?>() {
    override fun end() {
        super.end()
        if (kind == 4) action()
    }
}
