/*
 * Click handler for MomentTagDetailActivity. Mode 0 sends a follow-tag request whose result goes
 * to MomentTagCallback mode 1. Every other mode opens QAPushActivity with the activity's intent
 * extras and request code 12.
 */
package com.cylazo.talk

import android.os.Bundle
import android.view.View
import com.cylazo.api.ApiClient
import com.cylazo.setting.debug.ApiCallbackAdapter
import ui.openActivity as openActivityWithExtras

class MomentTagClickListener(
    private val activity: MomentTagDetailActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // While tagId is empty, the click does nothing and no loading dialog is shown.
                if (activity.tagId.isNotEmpty()) {
                    activity.showLoadingDialog()
                    val tagId = activity.tagId
                    val back = ApiCallbackAdapter(MomentTagCallback(activity, 1), 11)
                    val map = ApiClient.buildAuthParams(true)
                    // tag_id goes into the map before signParams and setParamsLog run, so both see
                    // it.
                    map["tag_id"] = tagId
                    back.setApi("/v3/talk/follow-tag")
                    ApiClient.signParams(map)
                    back.setParamsLog(map)
                    ApiClient.subscribeObservable(back, ApiClient.getApiInterface().talkFollowTag(map))
                }
            }
            else -> {
                val bundle = Bundle()
                // The extras are copied into a fresh Bundle rather than the intent's own Bundle
                // being handed on.
                bundle.putAll(activity.intent.extras)
                activity.openActivityWithExtras(QAPushActivity::class.java, bundle, 12)
            }
        }
    }
}
