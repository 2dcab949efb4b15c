package com.geetest.captcha

import com.cylazo.model.ChatMessageModel
import com.cylazo.model.ChatSession
import com.cylazo.talk.TalkChatActivity
import com.cylazo.talk.TalkSessionActivity

/**
 * The project's own posted chat step (not a GeeTest class), chosen by [kind]:
 * 1: (clean, chat screen, message) a message was deleted or recalled: it leaves the list; a clean
 * empties the whole chat.
 * 2: (session list screen, sessions, isNew) the socket's session list: a new session goes to the
 * top (after the pinned ones when it is not pinned itself), replacing its old row; otherwise the
 * list is replaced by the one received.
 */
class h0_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val kind: Int
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            1 -> {
                val clean = a as Boolean
                val activity = b as TalkChatActivity
                val removed = c as ChatMessageModel
                val adapter = activity.adapter
                if (clean) {
                    adapter.messages.clear()
                } else {
                    adapter.messages.removeAll { it.id == removed.id }
                }
                adapter.updateShowTimes()
            }
            2 -> {
                val activity = a as TalkSessionActivity
                val sessions = b as ArrayList<ChatSession>
                val isNew = c as Boolean
                val adapter = activity.sessionAdapter
                val list = adapter.imSessions
                if (isNew) {
                    sessions.forEach { session ->
                        list.removeAll { it.session_id == session.session_id }
                        val index = if (session.is_top == "1") 0 else list.indexOfLast { it.is_top == "1" } + 1
                        list.add(index, session)
                    }
                } else {
                    list.clear()
                    list.addAll(sessions)
                }
                activity.isLoading = false
                activity.binding.talkSessionRefreshLayout.isRefreshing = false
                adapter.notifyDataSetChanged()
            }
        }
    }
}
