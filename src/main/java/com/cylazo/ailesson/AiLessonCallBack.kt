/*
 * Routes the outcome of a chat-message request for an AI lesson by the kind given at construction.
 * Kinds 0 and 1 hand the loaded message list and session to the activity, and at request end they
 * start recording and disable swipe-back. Kind 0 reaches the activity as AiLessonActivity and kind
 * 1 as AiLessonActivity2. Other kinds use the base callback, except in the one-argument success,
 * where only kind 2 acts and the rest do nothing.
 */
package com.cylazo.ailesson

import com.cylazo.api.HttpCallBack
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.TalkSessionGenerate

internal class AiLessonCallBack(
    private val activity: AiLessonActivity2,
    private val session: TalkSessionGenerate,
    type: Int
) : HttpCallBack<Any?>() {
    private val kind = type

    override fun end() {
        when (kind) {
            0 -> {
                (activity as AiLessonActivity).onRecordStart()
                activity.isSwipeBackEnabled = false
            }
            1 -> {
                activity.onRecordStart()
                activity.isSwipeBackEnabled = false
            }
            else -> {
                super.end()
            }
        }
    }

    override fun success(data: Any?, isEnd: Boolean, isBegin: Int) {
        when (kind) {
            0 -> {
                val model = data as ArrayList<ChatMessageModel>
                (activity as AiLessonActivity).onMessagesLoaded(model, session)
            }
            1 -> {
                val model = data as ArrayList<ChatMessageModel>
                activity.onMessagesLoaded(model, session)
            }
            else -> {
                super.success(data, isEnd, isBegin)
            }
        }
    }

    override fun success(data: Any?) {
        when (kind) {
            2 -> {
                val model = data as ArrayList<ChatMessageModel>
                activity.onMessagesLoaded(model, session)
            }
        }
    }

}
