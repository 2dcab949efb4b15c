/*
 * Handles taps on the reset-password screen: each control gets its own instance, and the action
 * number picks the branch. Action 0 toggles password visibility, 1 submits the reset, and any
 * other value requests a verification code. Both the submit and the code request depend on
 * isSwipeBackEnabled being false. The submit branch sets that flag before sending the signed
 * request to /v1/user/forgetpwd with a LoginResultCallBack.
 */
package com.cylazo.me

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.cylazo.api.ApiClient
import ui.ViewUtils

class ResetPasswordClickListener(
    val activity: ResetPasswordActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
                LoginBaseActivity.togglePasswordVisibility(activity.binding.password, activity.binding.passwordShow)
            }
            1 -> {
                // Submit needs the button tag to be 1 and the flag to be clear. When hasEmptyField
                // or hasEmptyPassword reports true, nothing is sent.
                if (activity.binding.submit.tag == 1 && !activity.isSwipeBackEnabled) {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
                    if (activity.hasEmptyField(activity.binding.account, activity.binding.code) ||
                        activity.hasEmptyPassword(activity.binding.password)
                    ) {
                    } else {
                        val account = ViewUtils.getTextString(activity.binding.account)
                        val code = ViewUtils.getTextString(activity.binding.code)
                        val password = activity.binding.password.text.toString()
                        // The flag is checked again and set before the loading dialog is shown, so
                        // only one reset request is built while it stays true.
                        if (!activity.isSwipeBackEnabled) {
                        	activity.isSwipeBackEnabled = true
                            activity.showLoadingDialog()
                            val gt = activity.pendingAccount
                            val requestCall = LoginResultCallBack(activity, account, 2)
                        	requestCall.setApi("/v1/user/forgetpwd")
                        	// Unlike sign-up, this builds the map with buildBaseParams and always
                        	// sends code and password. It adds gt only when gt is non-null and
                        	// non-empty, and every field is in before signing.
                        	val params = ApiClient.buildBaseParams(true)
                        	params["account"] = account
                        	params["code"] = code
                        	params["password"] = password
                        	if (gt?.isNotEmpty() == true) {
                        		params["gt"] = gt
                        	}
                        	ApiClient.signParams(params)
                        	requestCall.setParamsLog(params)
                        	ApiClient.subscribeObservable(requestCall, ApiClient.getApiInterface().resetPassword(params))
                        }
                    }
                }
            }
            else -> {
                // Code requests are skipped while the flag is set or the account is empty. When a
                // captcha client exists, it is verified instead of requesting the code directly.
                if (!activity.isSwipeBackEnabled) {
                    if (ViewUtils.getTextString(activity.binding.account).isNotEmpty()) {
                        if (activity.captchaClient != null) {
                            activity.verifyCaptcha()
                        } else {
                            val email = ViewUtils.getTextString(activity.binding.account)
                            val actionCode = activity.binding.actionCode
                            activity.requestVerifyCode(
                                email,
                                "2",
                                "",
                                null,
                                actionCode
                            )
                        }
                    }
                }
            }
        }
    }
}
