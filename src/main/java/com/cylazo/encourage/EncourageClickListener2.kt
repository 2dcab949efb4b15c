/*
 * Routes a click to one of four actions chosen by the click type given at construction. Types 0, 1
 * and 2 hide the clicked view, start the bind flow from its context, or open `BlackListActivity`.
 * Any other value sends a "talk_random_topic" command over the talk socket.
 */
package com.cylazo.encourage

import android.view.View
import com.cylazo.ext.startBindAccount as startBindRegister
import com.cylazo.me.BlackListActivity
import com.cylazo.talk.util.TalkSocketManager
import ui.ViewUtils

/**
 * Dispatches a click according to the configured click type.
 */
class EncourageClickListener2(private val clickType: Int) : View.OnClickListener {
    override fun onClick(it: View) {
        when (clickType) {
            0 -> ViewUtils.hide(it)
            1 -> it.context.startBindRegister()
            2 -> ViewUtils.openActivity(it.context, BlackListActivity::class.java, false)
            else -> TalkSocketManager.sendCommand("talk_random_topic", TalkSocketManager.buildCommonParams().apply {
                put("cmd", "talk_random_topic")
            })
        }
    }
}
