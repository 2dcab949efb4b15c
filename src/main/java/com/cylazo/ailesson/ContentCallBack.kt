/*
 * Passes a ChatMessageContent result to the given callback; both kind branches cast and forward it
 * the same way, so kind changes nothing in success.
 */
package com.cylazo.ailesson

import com.cylazo.api.HttpCallBack
import com.cylazo.model.ChatMessageContent

internal class ContentCallBack(
    private val callback: (ChatMessageContent) -> Unit,
    type: Int
) : HttpCallBack<Any?>() {
    private val kind = type

    override fun success(data: Any?) {
        when (kind) {
            0 -> {
                val mData = data as ChatMessageContent
                callback.invoke(mData)
            }
            else -> {
                val mData = data as ChatMessageContent
                callback.invoke(mData)
            }
        }
    }
}
