/*
 * Stores fetched sentences on a chat message and redraws that one row, or hides the given view on
 * error.
 */
package com.cylazo.ailesson.adapter

import android.view.View

import ui.hide
import com.cylazo.api.ApiCallback
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.LessonSentence

class LessonSentencesCallback(private val model: ChatMessageModel, private val adapter: AiLessonChatAdapter, private val position: Int, private val view: View): ApiCallback<ArrayList<LessonSentence>>() {

    override fun onSuccess(data: ArrayList<LessonSentence>) {
        // If data_json is null, nothing is stored, but the row is still redrawn. If knowl is null,
        // sentences are stored without setting show.
        model.data_json?.sentences = data
        model.data_json?.knowl?.show = true
        adapter.notifyItemChanged(position)
    }

    override fun onError() {
        view.hide()
    }
}
