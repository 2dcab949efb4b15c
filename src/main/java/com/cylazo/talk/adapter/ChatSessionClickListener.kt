/*
 * Handles taps on a chat session row, with type choosing the action: 0 opens the conversation, 1
 * toggles pinning, 2 toggles not_disturb, and any other value asks for delete confirmation. Each
 * action changes the shared ChatSession first and then calls back into TalkSessionAdapter. That
 * callback makes the list redraw and, for the toggles, sends the new value through updateAction.
 */
package com.cylazo.talk.adapter

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.binding2.DialogTalkSessionDelBinding
import app.checkin.DialogDismissListener
import com.jalvemex.library.base.BaseActivity
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.course.template.DelayedAction
import com.cylazo.medal.adapter.ActionClickListener
import com.cylazo.model.ChatSession
import com.cylazo.talk.TalkChatActivity
import com.cylazo.talk.util.TalkDialogs
import app.ui3.launchActivityForResult

class ChatSessionClickListener : View.OnClickListener {
    private val callback: TalkSessionAdapter
    private val session: ChatSession
    private val type: Int

    constructor(
        session: ChatSession,
        callback: TalkSessionAdapter,
        type: Int
    ) {
        this.type = type
        this.session = session
        this.callback = callback
    }

    /**
     * Sets the same fields as the other constructor; only the parameter order differs.
     */
    constructor(
        callback: TalkSessionAdapter,
        session: ChatSession,
        type: Int
    ) {
        this.type = type
        this.callback = callback
        this.session = session
    }

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // The unread count is cleared before refreshList so the badge is gone when the
                // list redraws; if receiveUser is null, the receiveUid extra becomes the text
                // "null".
                session.unread_num = 0
                val bundle = Bundle()
                bundle.putString("title", session.receiveUser?.nickname ?: "")
                bundle.putString("sessionId", "${session.session_id}")
                bundle.putString("receiveUid", "${session.receiveUser?.uid}")
                v.context.launchActivityForResult(
                    TalkChatActivity::class.java,
                    bundle,
                    12
                )
                callback.refreshList()
            }
            1 -> {
                // toggleTop runs before updateAction so the is_top value sent is the new one.
                callback.toggleTop(session)
                callback.refreshList()
                callback.updateAction("${session.session_id}", "is_top", "${session.is_top}", false)
            }
            2 -> {
                // Any value other than "1", including an empty one, turns into "1".
                if (session.not_disturb == "1")
                    session.not_disturb = "0"
                else
                    session.not_disturb = "1"
                callback.refreshList()
                callback.updateAction(
                    "${session.session_id}", "not_disturb", "${session.not_disturb}", false
                )
            }
            else -> {
                val context = v.context
                val blockBack = DelayedAction(16, callback, session)
                val inflater = LayoutInflater.from(context)
                val binding = DialogTalkSessionDelBinding.inflate(inflater, null, false)
                val dialog = Dialog(context)
                // Confirming hands blockBack and the dialog to the listener, while cancelling only
                // dismisses the dialog.
                binding.talkSessionDelOk.setOnClickListener(ActionClickListener(28, blockBack, dialog))
                binding.talkSessionDelCancel.setOnClickListener(DialogDismissListener(dialog, 20))
                TalkDialogs.setupDialogWindow(context, dialog, binding.root, R.style.anim_bottom, App.screenWidth, 0, 80, true)
                // Only show while the hosting activity is still alive
                val activity: Activity? = context as? BaseActivity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    dialog.show()
                }
            }
        }
    }
}
