/*
 * Acts on the answer to a confirmation dialog shown by AiLessonActivity2, with the behavior picked
 * by type. Only result 1 does anything. For type 0 it calls setRecordState. For any other type,
 * when autoScroll is set, it posts a session-over request whose response goes to SessionCallBack;
 * otherwise it finishes the activity at once.
 */
package com.cylazo.ailesson

import android.app.Dialog
import com.cylazo.api.ApiClient
import com.cylazo.util.DialogResultCallback

class AiLessonDialogListener(val activity: AiLessonActivity2, val type: Int) : DialogResultCallback{
    override fun onSelected(dialog: Dialog, result: Int) {
        when(type){
            0 -> {
                if (result == 1) {
                    activity.setRecordState(16, 0, true, true)
                }
            }
            else -> {
                if (result == 1) {
                    activity.appendLog("点击确认退出页面")
                    if(activity.autoScroll){
                        val sessionId = activity.sessionId
                        val call = SessionCallBack(activity, 0)
                        val params = ApiClient.buildAuthParams(true)
                        params["session_id"] = sessionId
                        call.setApi("/v2/ai/scene/session-over")
                        // Signing happens after session_id is put, so the signed params include
                        // it.
                        ApiClient.signParams(params)
                        call.setParamsLog(params)
                        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().finishAiScene(params))
                    }else{
                        activity.finish()
                    }
                }
            }
        }
    }
}
