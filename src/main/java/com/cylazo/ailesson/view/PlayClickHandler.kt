/*
 * Click listener for an AI lesson chat video that sets isSkipKeWen on the message unless it equals
 * the lesson view's last item, then passes the bound video view and the message to the nullable
 * playClick callback.
 */
package com.cylazo.ailesson.view

import android.view.View
import anim.SingleClickListener
import app.binding2.AiLessonChatVideoBinding
import com.cylazo.model.ChatMessageModel
import kotlin.jvm.internal.Ref

class PlayClickHandler(
    val lessonView: AiLessonView,
    val message: ChatMessageModel,
    val videoRef: Ref.ObjectRef<AiLessonChatVideoBinding>
) : SingleClickListener() {

    override fun onSingleClick(v: View?) {
        val target = lessonView
        val item = message
        val videoHolder = videoRef
        // On an empty item list lastMessage is null, so the message is always flagged.
        val lastMessage = target.items.lastOrNull()?.message
        if (lastMessage != item) {
            item.isSkipKeWen = true
        }
        target.playClick?.invoke(videoHolder.element.videoView, item)
    }
}
