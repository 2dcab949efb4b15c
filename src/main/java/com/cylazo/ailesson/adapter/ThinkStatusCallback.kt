/*
 * Records the chosen think status on a message when the request succeeds, and on error hides the
 * host activity's loading indicator.
 */
package com.cylazo.ailesson.adapter

import android.content.Context

import com.cylazo.api.ApiCallback
import com.cylazo.base.MyBaseActivity
import com.cylazo.model.ChatMessageModel

class ThinkStatusCallback(private val model: ChatMessageModel, private val position: Int, private val adapter: AiLessonChatAdapter, context: Context): ApiCallback<String>(context) {

    override fun onSuccess(data: String) {
        // The stored value is the option position passed in, not the response string.
        model.think_status = position
        adapter.notifyDataSetChanged()
    }

    /**
     * Nothing happens unless hostContext is a MyBaseActivity.
     */
    override fun onError() {
        (adapter.hostContext as? MyBaseActivity)?.hideLoading()
    }
}
