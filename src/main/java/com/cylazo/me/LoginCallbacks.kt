/*
 * Routes results from a Facebook Graph profile request and from the GeeTest captcha client back
 * into the owning LoginBaseActivity. A completed profile becomes a third-party bind call with the
 * owner's Facebook client and fromPage. A valid captcha stores its token in pendingAccount and
 * forwards it to onVerifyResult. Every captcha outcome, valid, invalid or failed, clears the
 * owner's captchaVerified flag.
 */
package com.cylazo.me

import android.text.TextUtils
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.geetest.captcha.GTCaptcha4Client
import org.json.JSONObject

class LoginCallbacks(val owner: LoginBaseActivity) : GraphRequest.GraphJSONObjectCallback,
    GTCaptcha4Client.OnSuccessListener, GTCaptcha4Client.OnFailureListener {
    override fun onCompleted(obj: JSONObject?, response: GraphResponse?) {
        obj?.run {
            val id = optString("id")
            var name = optString("name")
            var email = optString("email")
            if (TextUtils.isEmpty(name)) {
                name = ""
            }
            if (TextUtils.isEmpty(email)) {
                email = ""
            }
            val authClient = owner.facebookAuthClient
            owner.bindThirdParty(authClient, id, name, "", email, owner.fromPage)
        }
    }

    override fun onSuccess(isValid: Boolean, token: String?) {
        if (isValid) {
            // The !! throws if a result is marked valid but carries a null token.
            owner.pendingAccount = token!!
            owner.onVerifyResult(token)
        }
        owner.captchaVerified = false
    }

    override fun onFailure(errorMsg: String?) {
        owner.captchaVerified = false
    }
}
