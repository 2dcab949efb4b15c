/*
 * On a tap on one topic row, shows a network error toast and stops when offline; otherwise passes
 * the topic at the stored position to the adapter's itemClick.
 */
package com.cylazo.talk.adapter

import android.view.View
import anim.SingleClickListener
import com.cylazo.R
import com.cylazo.talk.util.TalkSocketManager
import app.ui3.showToast as showOneMsg

class ItemClickListener(private val adapter: TalkTopicListAdapter, private val position: Int) : SingleClickListener() {
    override fun onSingleClick(v: View) {
        if(!TalkSocketManager.isNetworkAvailable(adapter.context.applicationContext)) {
            adapter.context.showOneMsg(R.string.network_error_msg)
            return
        }
        adapter.itemClick.invoke(adapter.topics[position])
    }
}
