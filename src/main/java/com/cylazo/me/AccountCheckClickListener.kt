/*
 * Routes clicks on the account-check screen by a fixed mode. Modes 0 and 1 pass the click to the
 * activity's option handlers. Mode 2 checks the account and code, then posts them to the verify
 * endpoint. Mode 3 opens the country picker. Any other mode checks the account, then asks for a
 * code. The checks read the activity's binding, isPhoneMode and intlCode: phone mode needs a
 * non-empty intlCode, and email mode needs an "@" in the account. The isSwipeBackEnabled flag is
 * checked and then set true before the verify request, so a tap while it is set sends nothing.
 */
package com.cylazo.me

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.ai.SwitchedHttpCallBack
import com.cylazo.course.template.ActionDispatcher
import com.cylazo.util.DialogUtil
import ui.ViewUtils

class AccountCheckClickListener(private val activity: AccountCheckActivity, private val mode: Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when (mode) {
            0 -> activity.onFirstOptionClick()
            1 -> activity.onSecondOptionClick()
            2 -> {
                // Submit acts only when its tag equals 1; with any other tag the tap does nothing.
                if (activity.binding().submit.tag == 1) {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // The keyboard is closed before validation, so it is hidden even when
                    // validation then stops.
                    imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
                    val code = ViewUtils.textOf(activity.binding().code)
                    // An empty account or code stops the submit here.
                    if (!activity.hasEmptyField(activity.binding().account, activity.binding().code)) {
                        if (!activity.isPhoneMode) {
                            if (!ViewUtils.textOf(activity.binding().account).contains("@")) {
                                DialogUtil.showToast(activity, activity.getString(R.string.msg_email_error))
                                return
                            }
                        } else {
                            if (TextUtils.isEmpty(activity.intlCode)) {
                                DialogUtil.showToast(activity, activity.getString(R.string.intl_message))
                                return
                            }
                        }
                    } else {
                        return
                    }
                    LoginBaseActivity.prepareMonkeyView(activity.binding().monkeyImageView)
                    val acc = ViewUtils.textOf(activity.binding().account)
                    val intl = activity.intlCode
                    // pendingAccount is sent as gt only when it is non-null and non-empty.
                    val gt = activity.pendingAccount
                    val action = ActionDispatcher(activity,19)
                    if (!activity.isSwipeBackEnabled) {
                        activity.isSwipeBackEnabled = true
                        activity.showLoadingDialog()
                        val callBack = SwitchedHttpCallBack(19, activity, action)
                        // Optional fields are added only when present: an email account with an
                        // empty intlCode sends account and code but no intl. signParams runs after
                        // every field is set and before the map is logged and sent.
                        val params = ApiClient.buildAuthParams(true)
                        params["account"] = acc
                        if (intl != null && intl.isNotEmpty()) {
                            params["intl"] = intl
                        }
                        if (code.isNotEmpty()) {
                            params["code"] = code
                        }
                        if (gt != null && gt.isNotEmpty()) {
                            params["gt"] = gt
                        }
                        callBack.setApi("/v2/talk/verify")
                        ApiClient.signParams(params)
                        callBack.setParamsLog(params)
                        val ob = ApiClient.getApiInterface().verifyTalk(params)
                        ApiClient.subscribeObservable(callBack,ob)
                    }

                }
            }
            3 -> {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
                val bundle = Bundle()
                // The activity's countryTag and type 1 go to CountryActivity in the bundle, with
                // 12 passed as the request code argument.
                bundle.putInt("tag", activity.countryTag)
                bundle.putInt("type", 1)
                ViewUtils.openActivity(activity, CountryActivity::class.java, bundle, 12)
            }
            else -> {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
                // In phone mode with no intlCode only a toast is shown, while an empty account
                // below is ignored without any message.
                if (TextUtils.isEmpty(activity.intlCode) && activity.isPhoneMode) {
                    ViewUtils.toast(activity,  R.string.intl_message)
                } else {
                    val account = ViewUtils.textOf(activity.binding().account)
                    if (account.isNotEmpty()) {
                        if (!activity.isPhoneMode) {
                            if (!ViewUtils.textOf(activity.binding().account).contains("@")) {
                                DialogUtil.showToast(activity, activity.getString(R.string.msg_email_error))
                                return
                            }
                        }
                        // When a captchaClient exists the captcha runs first through
                        // verifyCaptcha; otherwise the code is requested directly with a null
                        // argument.
                        if (activity.captchaClient != null) {
                            activity.verifyCaptcha()
                        } else {
                            activity.requestCode(null)
                        }
                    }
                }
            }
        }
    }

}
