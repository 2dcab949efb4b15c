/*
 * Handles the result of a Naver OAuth login. On success it reads the access token and starts a new
 * thread running a TaskRunnable built from the login, this handler, the token and the activity; a
 * failed login does nothing.
 */
package com.cylazo.me

import android.content.Context
import com.nhn.android.naverlogin.OAuthLogin
import com.nhn.android.naverlogin.OAuthLoginHandler
import java.lang.ref.WeakReference

class NaverLoginHandler(private val activity: LoginBaseActivity, private val login: OAuthLogin) : OAuthLoginHandler() {
    val activityRef = WeakReference<Context>(activity)
    override fun run(success: Boolean) {
        if (success) {
            val context = activityRef.get()
            val login = login
            val access = login.getAccessToken(context)
            Thread(androidx.camera.camera2.impl.TaskRunnable(18, login, this, access, activity)).start()
        }
    }
}
