/*
 * Opens a long-press menu whose meaning depends on mode. Mode 0 expects a ChatMessageModel target
 * with a SparringChatAdapter payload and shows the chat message menu. Any other mode expects a
 * MomentCommentAdapter target with a MomentComment payload and shows the comment menu.
 */
package com.cylazo.sparring.adapter

import android.view.View
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.MomentComment
import com.cylazo.talk.adapter.CommentMenuAction
import com.cylazo.talk.adapter.MomentCommentAdapter
import com.cylazo.util.AppSettings
import popup.showChatMessageMenu
import popup.showCommentMenu

class ChatMessageLongClickListener(
    private val mode: Int,
    private val target: Any,
    private val payload: Any,
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        when (mode) {
            0 -> {
                val model = target as ChatMessageModel
                val adapter = payload as SparringChatAdapter
                // A message without an id gets no menu, but the long press is still reported as
                // handled.
                if (!model.id.isNullOrEmpty()) {
                    v.showChatMessageMenu(
                        isCanThink = model.data_json?.not_allow_think != "1"
                    ) { action -> adapter.onMessageMenuAction(action, model, v) }
                }
                return true
            }
            else -> {
                val adapter = target as MomentCommentAdapter
                val model = payload as MomentComment
                v.showCommentMenu(
                    isMine = adapter.showReplies || model.user?.uid == AppSettings.uid,
                    isParent = false,
                    isShort = true,
                    uid = model.user?.uid,
                    CommentMenuAction(adapter, model)
                )
                return true
            }
        }
    }
}
