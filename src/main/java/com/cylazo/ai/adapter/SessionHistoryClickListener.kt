/*
 * Opens a sparring screen for a past talk session when its row is clicked. For type 0, an
 * unfinished session (is_over not "1") reopens the chat with its scene details, and a finished one
 * opens the result screen. Any other type opens the result screen. Every launch carries the
 * session id and request code 12.
 */
package com.cylazo.ai.adapter

import android.os.Bundle
import android.view.View
import com.cylazo.model.TalkSessionScenesHistory
import com.cylazo.sparring.SparringChatActivity
import com.cylazo.sparring.SparringChatResultActivity
import ui.openActivity as launchActivity
import com.cylazo.ext.startActivityWithExtra as launchActivity
import com.cylazo.ext.startActivityWithBundle as launchActivity

class SessionHistoryClickListener(val history: TalkSessionScenesHistory, val type: Int) : View.OnClickListener{
    override fun onClick(view: View) {
        when(type){
            0->{
                val bundle = Bundle()
                bundle.putString("session_id",history.session_id ?: "")

                if (history.is_over == "1") {
                    bundle.putBoolean("isHistory", true)
                    // Three imported functions share the alias launchActivity; Kotlin picks one
                    // for each call from its (Class, Bundle, Int) arguments.
                    view.context.launchActivity(SparringChatResultActivity::class.java, bundle, 12)
                } else {
                    bundle.putString("id", history.scene?.id ?: "")
                    bundle.putString("type", history.scene?.type ?: "")
                    bundle.putString("title", history.scene?.title ?: "")
                    // The roles go in as they are and may be null, unlike the fields above, which
                    // fall back to an empty string.
                    bundle.putString("user_role",history.scene?.user_role)
                    bundle.putString("ai_role",history.scene?.ai_role)
                    bundle.putBoolean("isCustom",true)
                    view.context.launchActivity(SparringChatActivity::class.java, bundle, 12)
                }
            }
            else -> {
                val bundle = Bundle()
                bundle.putString("session_id",history.session_id ?: "")
                bundle.putBoolean("isHistory", true)
                view.context.launchActivity(SparringChatResultActivity::class.java, bundle, 12)
            }
        }
    }
}
