/*
 * Routes callback values from the moment detail screen by kind: a visibility choice (0), its
 * update result (1), a comment to reply to (2), an AI config (3), or a Boolean result that can
 * close the screen (any other kind). Kind 0 sends the update with a kind 1 handler as its
 * callback, and both use the activity's visible field.
 */
package com.cylazo.talk

import ui.ViewUtils
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.course.template.CallbackDispatcher
import com.cylazo.event.MomentEvent
import com.cylazo.ext.postEvent
import com.cylazo.main.util.ApiCallBack
import com.cylazo.model.AiConfig
import com.cylazo.model.MomentComment
import com.cylazo.util.DialogUtil

class MomentDetailHandler(
    val activity: MomentDetailActivity,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?): Unit {
        when (kind) {
            0 -> {
                val it = value as Int
                val a = activity
                if (it >= 0) {
                    // Stored before the request so that kind 1 reads the new value when the result
                    // arrives.
                    a.visible = it
                    val momentId = a.momentId ?: ""
                    val cb: HttpCallBack<*> = ApiCallBack(MomentDetailHandler(a, 1), 9)
                    val params = ApiClient.buildAuthParams(true)
                    com.huawei.hms.adapter.PrefsHelper.putPageParams(params, "moment_id", momentId, it, "visible")
                    cb.setApi("/v2/talk/moment/update")
                    ApiClient.signParams(params)
                    cb.setParamsLog(params)
                    ApiClient.subscribeObservable(cb, ApiClient.getApiInterface().updateTalkMoment(params))
                } else {
                    // A negative value changes nothing and asks for confirmation with the del_ok
                    // text instead.
                    DialogUtil.showConfirm(
                        a,
                        a.getString(R.string.del_ok),
                        "",
                        CallbackDispatcher(a, 17)
                    )
                }
            }
            1 -> {
                val it = value as Boolean
                val a = activity
                if (it) {
                    // Only a true result refreshes the view and posts the event; false leaves both
                    // untouched.
                    a.adapter.momentView?.updateVisible(a.visible)
                    a.postEvent(MomentEvent(a.momentId ?: "", false, a.visible))
                }
            }
            2 -> {
                val comment = value as MomentComment
                activity.replyTo(comment)
            }
            3 -> {
                val config = value as AiConfig
                // Needs the flag to be exactly "1" and the moment to have a question.
                if (config.show_wenda_ai == "1" && activity.moment?.question != null) {
                    ViewUtils.hide(activity.binding.momentDetailSendView)
                    ViewUtils.show(activity.binding.aiSessionView)
                }
            }
            else -> {
                val it = value as Boolean
                val a = activity
                // Dismissed on either outcome; only true posts the event and finishes.
                a.dismissLoadingDialog()
                if (it) {
                    a.postEvent(MomentEvent(a.momentId, true, a.visible))
                    a.finish()
                }
            }
        }
        return Unit
    }
}
