/*
 * Opens a destination for a tapped chat message, chosen by the integer type given at construction.
 * Types 0, 1 and 2 route the message's action URI; type 3 opens a question detail screen; the
 * other types open a user profile or an image viewer.
 */
package com.cylazo.ailesson.view

import android.os.Bundle
import android.view.View
import com.cylazo.base.ImageViewActivity
import com.cylazo.ext.AppUtils
import com.cylazo.me.UserDataActivity
import com.cylazo.model.ChatMessageModel
import com.cylazo.talk.QADetailSimpleActivity
import ui.ViewUtils

class AiLessonMessageActionListener(val type: Int, val message: ChatMessageModel): View.OnClickListener{
    override fun onClick(v: View) {
        when (type) {
            // A missing data_json or action is passed on as an empty string rather than skipping
            // the call; types 1 and 2 behave exactly the same.
            0 -> AppUtils.routeUriDefaultFrom(message.data_json?.action ?: "", v.context, "wenda")
            1 -> AppUtils.routeUriDefaultFrom(message.data_json?.action ?: "", v.context, "wenda")
            2 -> AppUtils.routeUriDefaultFrom(message.data_json?.action ?: "", v.context, "wenda")
            3 -> {
                val bundle = Bundle()
                // The whole message goes into the bundle under "model", so ChatMessageModel must
                // be Serializable for this call to compile.
                bundle.putSerializable("model", message)
                ViewUtils.launchActivity(v.context, QADetailSimpleActivity::class.java, bundle)
            }
            // Type 6 does the same, passing the sender uid under "tid", or an empty string when
            // there is no sender.
            4 -> ViewUtils.launchActivityWithExtra(v.context, "tid", message.fromUser?.uid ?: "", UserDataActivity::class.java)
            // Any type not listed above also lands here, passing the content string under "image".
            5 -> ViewUtils.launchActivityWithExtra(v.context, "image", message.data_json?.content ?: "", ImageViewActivity::class.java)
            6 -> ViewUtils.launchActivityWithExtra(v.context, "tid", message.fromUser?.uid ?: "", UserDataActivity::class.java)
            else -> ViewUtils.launchActivityWithExtra(v.context, "image", message.data_json?.content ?: "", ImageViewActivity::class.java)
        }
    }
}
