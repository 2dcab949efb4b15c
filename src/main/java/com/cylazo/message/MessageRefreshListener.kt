/*
 * Forwards IM list updates to MessageFragment by posting ViewTaskRunnable 6 on its activity's UI
 * thread, skipped when detached; string messages are ignored.
 */
package com.cylazo.message

import com.cylazo.im.model.MessageViewItem
import com.cylazo.im.util.IMHelper
import com.cylazo.me.ViewTaskRunnable
import java.util.ArrayList

class MessageRefreshListener(val fragment: MessageFragment): IMHelper.MessageListener2 {

    override fun onMessageList(list: ArrayList<MessageViewItem>, revoke: Boolean) {
        fragment.activity?.runOnUiThread(ViewTaskRunnable(fragment, 6))
    }

    override fun onMessage(msg: String) {
    }
}
