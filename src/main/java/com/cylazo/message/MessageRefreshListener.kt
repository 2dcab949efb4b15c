package com.cylazo.message

import app.chat.ChatListener
import com.cylazo.me.ViewTaskRunnable
import java.util.ArrayList

/**
 * This class holds the fragment and pushes message updates from the chat client onto the UI
 * thread.
 */
class MessageRefreshListener(val fragment: MessageFragment): ChatListener {

    override fun onDataLoaded(list: ArrayList<*>, backward: Boolean) {
        // If the fragment is detached and has no activity, the update is dropped.
        fragment.activity?.runOnUiThread(ViewTaskRunnable(fragment, 6))
    }

    override fun onError(message: String) {
    }
}
