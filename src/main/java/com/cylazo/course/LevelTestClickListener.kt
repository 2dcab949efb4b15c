/*
 * Handles the buttons on the level-test certificate screen, chosen by type. Type 0 postpones the
 * test on the server and closes the screen. Type 1 delegates closing to the activity. Any other
 * type starts the test, but only once microphone permission is held.
 */
package com.cylazo.course

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import com.cylazo.ai.adapter.AppDataHttpCallBack
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.util.DialogUtil
import ui.ViewUtils

class LevelTestClickListener(val activity: LevelTestActivity, val type: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                //稍候再说
                androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "certificates_later")
                // The test id comes from the launching intent and is sent as the "id" parameter.
                val id = ViewUtils.getStringExtra(activity.intent, "id")
                val back: HttpCallBack<*> = AppDataHttpCallBack(activity, 2, 21)
                val params = ApiClient.buildAuthParams(true)
                params["id"] = id
                back.api = "/v1/leveltest/later"
                // Signing happens after "id" is added, so the signature covers every parameter
                // sent.
                ApiClient.signParams(params)
                back.paramsLog = params
                ApiClient.request(back, ApiClient.getApi().postponeLevelTest(params))
                // The screen closes right after the request is queued, without waiting for the
                // server's answer.
                activity.finish()
            }
            1 -> {
                activity.handleClose(false)
            }
            else -> {
                //准备好了
                androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "certificates_ready")
                //检测录音权限
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    // The dialog gets a listener for the activity. Returning here means startTest
                    // runs only when permission was already granted.
                    DialogUtil.showCheckRecordPermissionDialog(activity, LevelTestDialogListener(activity, 1))
                    return
                }
                activity.startTest()
            }
        }
    }
}
