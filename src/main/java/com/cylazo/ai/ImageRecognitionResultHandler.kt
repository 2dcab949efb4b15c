/*
 * Handles two results for the image recognition screen. Type 0 takes a User and requests the
 * recognition config. Any other type takes an AiRecognitionSubmit and either opens the detail
 * screen or shows a retry message.
 */
package com.cylazo.ai

import android.os.Bundle
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.model.AiRecognitionSubmit
import com.cylazo.model.User
import ui.ViewUtils

class ImageRecognitionResultHandler(activity: AiImageRecognitionActivity, private val type: Int) : Function1<Any?, Unit> {
    private val activity = activity

    override fun invoke(p0: Any?) {
        when (type) {
            0 -> {
                val user = p0 as User
                val call = SwitchedHttpCallBack(2, activity, user)
                // Parameters are signed before they are logged and subscribed, so both the log and
                // the request carry the signed set. SwitchedHttpCallBack with code 2 receives the
                // response along with the user.
                val params = ApiClient.buildAuthParams(true)
                call.setApi("/v2/ai/recognition/config")
                ApiClient.signParams(params)
                call.setParamsLog(params)
                ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getAiRecognitionConfig(params))
            }

            else -> {
                val r = p0 as AiRecognitionSubmit
                // The loading view is hidden for every outcome before the result is examined.
                ViewUtils.hide(activity.getBinding().aiImageLoadingView)
                // Success needs both a null error_status and a non-empty id. A null error_status
                // with a null or empty id falls through to the last branch.
                if (r.error_status == null && r.data?.id?.isNotEmpty() == true) {
                    val bundle = Bundle()
                    bundle.putString("localPath", activity.photoFile?.absolutePath ?: "")
                    bundle.putString("id", r.data?.id ?: "")
                    // Request code 12 marks the detail screen's result, and the state is reset
                    // only after launching it.
                    ViewUtils.startActivityForResult(activity, AiImageRecognitionDetailActivity::class.java, bundle, 12)
                    activity.resetState()
                } else if (r.error_status != null && r.error_status == 0) {
                    activity.getBinding().bottomTryView.tag = 2
                    activity.getBinding().bottomAiLoadingMsgView.text = r.error_message ?: activity.getString(R.string.empty_ai_data)
                    activity.getBinding().bottomTryView.text = activity.getString(R.string.try_photo)
                    ViewUtils.show(activity.getBinding().bottomTryView)
                } else {
                    activity.getBinding().bottomTryView.tag = 1
                    activity.getBinding().bottomAiLoadingMsgView.text = r.error_message ?: activity.getString(R.string.sparring_tips_error)
                    activity.getBinding().bottomTryView.text = activity.getString(R.string.qa_try)
                    ViewUtils.show(activity.getBinding().bottomTryView)
                }
            }
        }
    }
}
