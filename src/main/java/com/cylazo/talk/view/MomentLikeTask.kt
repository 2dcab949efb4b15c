/*
 * Runs one of two moment actions when called. Kind 0 opens the gift dialog, wired to a
 * GiftSendHandler for this moment. Any other kind sends is_true=1 for the moment through the API
 * and shows a loading dialog while the request runs. The reply goes through ApiCallbackAdapter to
 * a MomentUpdateCallback of kind 3, which dismisses that dialog.
 */
package com.cylazo.talk.view

import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.model.MomentModel
import com.cylazo.setting.debug.ApiCallbackAdapter
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.talk.util.TalkDialogs

class MomentLikeTask(val view: MomentView, val model: MomentModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val binding = view.binding
                TalkDialogs.showGiftDialog(view.context, null, null, GiftSendHandler(model, 0, view, binding))
            }
            else -> {
                if (view.context is CylaZoBaseActivity) {
                    (view.context as CylaZoBaseActivity).showLoadingDialog()
                }
                // A null moment id is sent as an empty string.
                val id = model.id ?: ""
                val content = MomentUpdateCallback(view, model, 3)
                val back: HttpCallBack<*> = ApiCallbackAdapter(content, 13)
                val map = ApiClient.buildAuthParams(true)
                map["moment_id"] = id
                map["is_true"] = "1"
                back.setApi("/v2/talk/moment/true")
                ApiClient.signParams(map)
                back.setParamsLog(map)
                ApiClient.subscribeObservable(back, ApiClient.getApiInterface().momentTrue(map))
            }
        }
    }
}
