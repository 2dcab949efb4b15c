/*
 * Handles the history request: a loaded list goes to forwardAddMessages with true, while a failure
 * shows a connection-error toast and then calls listener's next(), which is skipped when listener
 * is null.
 */
package com.cylazo.course.template.guide

import app.ui3.showToast as toast
import com.cylazo.R
import com.cylazo.api.ApiCallback
import com.cylazo.model.ChatMessageModel

class HistoryCallback(private val ai: LayoutLessonGuideAi) : ApiCallback<ArrayList<ChatMessageModel>>() {
    override fun success(t: ArrayList<ChatMessageModel>) {
        ai.forwardAddMessages(t, true)
    }

    override fun error(code: Int, msg: String) {
        toast(ai, R.string.ai_dialog_connect_error)
        ai.listener?.next()
    }
}
