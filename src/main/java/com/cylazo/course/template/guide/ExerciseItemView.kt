/*
 * Network callback for the AI talk flow: mode 0 takes a session's message list and adds it to the
 * activity, while any other mode takes a newly generated session and requests its messages with a
 * fresh mode-0 instance.
 */
package com.cylazo.course.template.guide

import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.TalkSessionGenerate
import com.cylazo.util.AppSettings
import ui.showToast

class ExerciseItemView(
    private val view: BaseActivity,
    private val mode: Int
) : HttpCallBack<Any>() {

    /**
     * In either mode a failure shows a network-error toast and then continues the lesson, so the
     * guide does not stall on a failed request.
     */
    override fun error(code: Int, msg: String) {
        when(mode) {
            0 -> {
                showToast(R.string.network_error, view)
                view.listener?.continueLesson()
            }
            else -> {
                showToast(R.string.network_error, view)
                view.listener?.continueLesson()
            }
        }
    }

    override fun success(t: Any) {
        when(mode) {
            0 -> {
                (t as ArrayList<ChatMessageModel>)
                    .run {
                        // The third argument is true when any message in the list came from the
                        // current user's uid.
                        view.addMessage(this@run, true, this@run
                            .find { item ->
                                val uid = item.fromUser?.uid
                                // load the cached uid from preferences on first use
                                if (AppSettings.cachedUid.isEmpty()) {
                                    // The stored uid is read only while the cached value is empty.
                                    AppSettings.cachedUid = com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "uid", "") ?: ""
                                }
                                uid == AppSettings.cachedUid
                            } != null)
                    }
            }
            else -> {
                (t as TalkSessionGenerate).run {
                    view.content = this@run.session_id ?: "1"
                    this@run.type
                    // The session id is read back from view.content, so a missing session_id sends
                    // the default "1".
                    val sessionId = view.content
                    val call = ExerciseItemView(view, 0)
                    val params = ApiClient.buildAuthParams(true)
                    params["session_id"] = sessionId
                    call.api = "/v2/talk/session/messages"
                    ApiClient.signParams(params)
                    call.paramsLog = params
                    ApiClient.subscribe(call, ApiClient.service().talkSessionMessages(params))
                }
            }
        }
    }

}
