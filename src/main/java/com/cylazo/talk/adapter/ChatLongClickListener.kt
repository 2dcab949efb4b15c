/*
 * Answers a long press on a chat message with a BubbleTextPopup on the pressed view. The popup
 * gets the sender's uid, null when fromUser is null, and a ChatMessageIndexCallback bound to this
 * message and the adapter.
 */
package com.cylazo.talk.adapter

import android.view.View
import com.cylazo.model.ChatMessageModel
import popup.BubbleTextPopup

class ChatLongClickListener(
    val type: Int,
    val model: ChatMessageModel,
    val listener: TalkChatAdapter
): View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        val user = model.fromUser
        // The type sets the popup's third and fourth flags and the callback index: 0 gives true,
        // true and 2; 1 gives true, false and 0; 2 gives false, true and 3; any other value gives
        // false, false and 1.
        when(type) {
            0 -> {
                BubbleTextPopup(v, true, true, true, user?.uid, ChatMessageIndexCallback(2, model, listener))
            }
            1 -> {
                BubbleTextPopup(v, true, true, false, user?.uid, ChatMessageIndexCallback(0, model, listener))
            }
            2 -> {
                BubbleTextPopup(v, true, false, true, user?.uid, ChatMessageIndexCallback(3, model, listener))
            }
            else -> {
                BubbleTextPopup(v, true, false, false, user?.uid, ChatMessageIndexCallback(1, model, listener))
            }
        }
        return true
    }
    
}
