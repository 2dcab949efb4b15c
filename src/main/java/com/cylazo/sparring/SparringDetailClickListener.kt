/*
 * Handles clicks on the sparring detail screen according to type. Type 0 asks the server to ignore
 * the pending continue session and then runs SparringDetailUserHandler type 1. Any other type
 * opens the history screen for the current scene.
 */
package com.cylazo.sparring

import android.os.Bundle
import android.view.View

import com.cylazo.ai.adapter.AppDataHttpCallBack
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.main.util.UserInfoData as UserSync
import ui.openActivity as startActivityForResult

class SparringDetailClickListener(
    val activity: SparringDetailActivity,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                //忽略当前session
                activity.scenes?.continue_session?.session_id?.let { session_id ->
                    val back: HttpCallBack<*> = AppDataHttpCallBack(29)
                    val map = ApiClient.buildAuthParams(true)
                    map.put("session_id", session_id)
                    back.setApi("/v2/talk/scene/ignore")
                    ApiClient.signParams(map)
                    back.setParamsLog(map)
                    ApiClient.subscribeObservable(back, ApiClient.getApiInterface().ignoreTalkScene(map))
                }
                // Runs right away, without waiting for the ignore request to finish.
                UserSync.withUser(
                    SparringDetailUserHandler(activity, 1)
                )
            }
            else -> {
                val bundle = Bundle()
                bundle.putString("id", activity.sceneId)
                // Passes the scene id under "id" and uses request code 12 to start the history
                // screen.
                activity.startActivityForResult(SparringHistoryActivity::class.java, bundle, 12)
            }
        }
    }
}
