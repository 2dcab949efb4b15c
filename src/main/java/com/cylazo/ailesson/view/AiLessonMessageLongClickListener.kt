/*
 * Shows the message popup menu on a long press, but only when the message has a non-empty id. The
 * target is cast to AiLessonView for type 0 and to ChatMessageAdapter with an AdapterQaChatBinding
 * otherwise. The menu's selection is then passed back to that target's handleTextLongClick.
 */
package com.cylazo.ailesson.view

import android.view.View
import app.binding2.AdapterQaChatBinding
import com.cylazo.model.ChatMessageModel
import com.cylazo.talk.adapter.ChatMessageAdapter
import androidx.viewbinding.ViewBinding
import popup.showMessageMenu

class AiLessonMessageLongClickListener(val message: ChatMessageModel, val target: Any, val binding: ViewBinding, val type: Int):View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        when (type) {
            0 -> {
                val view = target as AiLessonView
                val message = this.message
                val id = message.id
                if (!id.isNullOrEmpty()) {
                    // isShow is false only when not_allow_think is exactly "1"; a null data_json
                    // or field still shows the option.
                    v!!.showMessageMenu(isShow = message.data_json?.not_allow_think != "1") {
                        view.handleTextLongClick(message, binding, v)
                    }
                }
            }
            else -> {
                val view = target as ChatMessageAdapter
                val binding = this.binding as AdapterQaChatBinding
                val message = this.message
                val id = message.id
                if (!id.isNullOrEmpty()) {
                    v!!.showMessageMenu(isShow = message.data_json?.not_allow_think != "1") {
                        view.handleTextLongClick(message, v, binding)
                    }
                }
            }
        }
        // The press is consumed even when a missing id meant no menu was shown.
        return true
    }
}
