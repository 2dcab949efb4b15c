/*
 * Applies a config result to TalkChatActivity: type 0 sets the image size cap, and any other type
 * sets the chat input length filter.
 */
package com.cylazo.talk

import android.text.InputFilter
import com.cylazo.model.AiConfig
import com.cylazo.model.MomentConfig

class TalkChatConfigCallback(val activity: TalkChatActivity, val type: Int) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (type) {
            // 0 -> moment config: image size limit in bytes
            0 -> {
                val config = it as MomentConfig
                // A missing image_max_size defaults to 10, giving 10 * 1024 * 1024 = 10485760
                // bytes.
                activity.maxImageSize = (config.image_max_size ?: 10) * 1024 * 1024
            }
            // else -> AI config: input length limit
            else -> {
                val config = it as AiConfig
                // This replaces any filters already on the view with the single length filter.
                activity.binding.talkChatEditView.filters = arrayOf(InputFilter.LengthFilter(config.user_other_max_words))
            }
        }
    }
}
