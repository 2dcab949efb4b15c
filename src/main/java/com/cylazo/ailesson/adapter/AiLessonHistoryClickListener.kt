/*
 * Handles taps on history rows, with one listener per view and a mode fixed by the constructor
 * that built it. Mode 0 opens the session on a result or report screen. Mode 1 asks for
 * confirmation, then removes the entry from the adapter's shared details list and requests
 * deletion on the server.
 */
package com.cylazo.ailesson.adapter

import android.os.Bundle
import android.view.View
import com.cylazo.R
import com.cylazo.ailesson.AiLessonReportActivity
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.model.AiLessonDetail
import com.cylazo.sparring.SparringChatResultActivity
import analytics.DialogHelper
import ui.ViewUtils

class AiLessonHistoryClickListener : View.OnClickListener {

    private val adapter: AiLessonHistoryAdapter
    private val detail: AiLessonDetail
    private val mode: Int

    constructor(detail: AiLessonDetail, adapter: AiLessonHistoryAdapter) {
        this.mode = 0
        this.adapter = adapter
        this.detail = detail
    }

    constructor(adapter: AiLessonHistoryAdapter, detail: AiLessonDetail) {
        this.mode = 1
        this.adapter = adapter
        this.detail = detail
    }

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val bundle = Bundle()
                bundle.putString("session_id", this.detail.session_id ?: "")
                bundle.putBoolean("isHistory", true)
                bundle.putBoolean("isTutor", this.adapter.tutorMode)
                // Only a session_type of "tutor_scene" opens SparringChatResultActivity. Any other
                // value, or a null collection, opens the report screen with the same bundle and
                // 12.
                if (detail.collection?.session_type == "tutor_scene") {
                    ViewUtils.startActivity(v.context, SparringChatResultActivity::class.java, bundle, 12)
                } else {
                    ViewUtils.startActivity(v.context, AiLessonReportActivity::class.java, bundle, 12)
                }
            }
            // removeSession runs only if the dialog invokes the callback.
            1 -> DialogHelper.showDeleteSessionDialog(
                v.context,
                v.context.getString(R.string.record_del),
                ::removeSession
            )
        }
    }

    /** Takes the session off the list and deletes it on the server. */
    private fun removeSession() {
        // The entry is found by indexOf rather than by the row's bound position. If it is already
        // gone, for example after a second confirmation, the method returns before any request is
        // sent.
        val position = adapter.details.indexOf(detail)
        if (position < 0) return
        adapter.details.removeAt(position)
        adapter.notifyItemRemoved(position)
        val sessionId = detail.session_id
        // Local removal happens first, so an entry without a session id is only dropped from the
        // list.
        if (sessionId.isNullOrEmpty()) return
        val call = object : HttpCallBack<String>() {}
        val params = ApiClient.buildAuthParams(true)
        params["session_id"] = sessionId
        call.setApi("/v2/ai/session/del")
        // Signing happens after session_id is added, so the signature covers it. The callback
        // object adds no handling of its own.
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().deleteAiSession(params))
    }
}
