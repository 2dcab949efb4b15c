/*
 * Handles taps on the registration screen: each control gets its own listener, and the action
 * number chooses the branch. The branches switch between email and phone entry, toggle password
 * visibility, open the area-code and login screens, request a verification code and submit the
 * sign-up. Submission reads the form, intlCode, codeSent and pendingAccount from RegisterActivity.
 * It uses isSwipeBackEnabled as a guard and hands a signed parameter map to ApiClient, with a
 * LoginResultCallBack receiving the result. Submit stops while codeSent is false.
 */
package com.cylazo.me

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.util.PatternsCompat
import androidx.datastore.preferences.AnalyticsTracker
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.main.util.StoreChannelUtil
import com.cylazo.util.DialogUtil
import ui.ViewUtils

class RegisterClickListener(
    val activity: RegisterActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            // Flips the protocol checkbox, whose state submit checks on special store channels.
            0 -> activity.binding.protocolCheckBox.isChecked = !activity.binding.protocolCheckBox.isChecked
            1 -> {
                AnalyticsTracker.logEvent(activity, "LR_email")
                // Email mode is set up inline: the email label is enlarged and highlighted, the
                // keyboard is switched to email input, and the saved emailInput is restored with
                // the cursor at its end. The area-code row is then hidden before showEmailLogin
                // runs.
                activity.isPhoneMode = false
                ViewUtils.setTextColorRes(activity.binding.useEmail, R.color.dy_txt_l1)
                ViewUtils.setTextColorRes(activity.binding.usePhone, R.color.dy_txt_l3)
                activity.binding.useEmail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f)
                activity.binding.usePhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                activity.binding.account.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                activity.binding.account.setText(activity.emailInput)
                activity.binding.account.setSelection(activity.binding.account.text.toString().length)
                ViewUtils.hide(activity.binding.intlLayout)
                activity.binding.account.setHint(activity.resources.getString(R.string.hint_email))
                activity.showEmailLogin()
            }
            2 -> {
                AnalyticsTracker.logEvent(activity, "LR_mobile")
                // Phone mode, unlike email mode, is set up entirely inside showMobileLogin.
                activity.showMobileLogin()
            }
            3 -> {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
                if (LoginBaseActivity.togglePasswordVisibility(
                        activity.binding.password,
                        activity.binding.passwordShow
                    )
                ) {
                    LoginBaseActivity.prepareMonkeyView(activity.binding.monkeyImageView)
                } else {
                    LoginBaseActivity.prepareMonkeyView(activity.binding.monkeyImageView)
                }
            }
            4 -> {
                // Submit runs only when the button tag is 1 and isSwipeBackEnabled is false. This
                // branch sets that flag just before sending, so later taps do nothing while it
                // stays true.
                if (activity.binding.submit.tag == 1 && !activity.isSwipeBackEnabled) {
                    AnalyticsTracker.logEvent(activity, "LR_R_continue")
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
                    // The protocol checkbox is required only on special store channels; elsewhere
                    // an unchecked box does not block sign-up.
                    if (!activity.binding.protocolCheckBox.isChecked && StoreChannelUtil.isSpecialChannel()) {
                        activity.dismissLoadingDialog()
                        activity.loadingDialog3 = DialogUtil.showToast(activity, activity.getString(R.string.protocol_register2))
                        return
                    }
                    // A code must have been requested first; otherwise the user is told to get
                    // one, and nothing is sent.
                    if (!activity.codeSent) {
                        activity.loadingDialog3 = DialogUtil.showToast(activity, activity.getString(R.string.get_code))
                        return
                    }
                    val code = ViewUtils.getTextString(activity.binding.code)
                    // Email format and area code are checked only when no field is empty; with an
                    // empty field, hasEmptyField or hasEmptyPassword decides the outcome, and the
                    // request below is not reached.
                    if (!activity.hasEmptyField(activity.binding.account, activity.binding.code) &&
                        !activity.hasEmptyPassword(activity.binding.password)
                    ) {
                        // Email mode needs an address that matches the email pattern. Phone mode
                        // instead needs a non-empty area code, and the number itself gets no
                        // format check here.
                        if (!activity.isPhoneMode) {
                            if (!PatternsCompat.EMAIL_ADDRESS.matcher(
                                    ViewUtils.getTextString(activity.binding.account)
                                ).matches()
                            ) {
                                activity.dismissLoadingDialog()
                                activity.loadingDialog3 = DialogUtil.showToast(
                                    activity,
                                    activity.getString(R.string.msg_email_error)
                                )
                                return
                            }
                        } else if (TextUtils.isEmpty(activity.intlCode)) {
                            activity.dismissLoadingDialog()
                            activity.loadingDialog3 = DialogUtil.showToast(activity, activity.getString(R.string.intl_message))
                            return
                        }
                    } else {
                        return
                    }
                    LoginBaseActivity.prepareMonkeyView(activity.binding.monkeyImageView)
                    val account = ViewUtils.getTextString(activity.binding.account)
                    val password = activity.binding.password.text.toString()
                    val intl = activity.intlCode
                    val gt = activity.pendingAccount
                    // The flag is checked again and set before the loading dialog is shown, so
                    // only one sign-up request is built while it stays true.
                    if (!activity.isSwipeBackEnabled) {
                      	activity.isSwipeBackEnabled = true
                      	activity.showLoadingDialog()
                        val requestCall = LoginResultCallBack(activity, account, 3)
                    			requestCall.setApi("/v5/user/signup")
                    			val params = ApiClient.buildAuthParams(true)
                    			params["account"] = account
                    			// The optional fields are added only when present: intl and gt are
                    			// skipped when null or empty, and code is skipped when blank.
                    			// Account and password are always sent.
                    			if (intl?.isNotEmpty() == true) {
                    				params["intl"] = intl
                    			}
                    			if (code.isNotEmpty()) {
                    				params["code"] = code
                    			}
                    			if (gt?.isNotEmpty() == true) {
                    				params["gt"] = gt
                    			}
                    			params["password"] = password
                    			// The map is signed only after every field is in, and that same
                    			// map is then logged and sent with signUpUser.
                    			ApiClient.signParams(params)
                    			requestCall.setParamsLog(params)
                    			ApiClient.subscribeObservable(requestCall, ApiClient.getApiInterface().signUpUser(params))
                    }
                }
            }
            5 -> {
                AnalyticsTracker.logEvent(activity, "LR_R_areacode")
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
                val intent = Bundle()
                intent.putInt("tag", activity.countryTag)
                intent.putInt("type", 1)
                ViewUtils.startActivityWithBundle(activity, CountryActivity::class.java, intent, 12)
            }
            6 -> {
                AnalyticsTracker.logEvent(activity, "LR_R_getcode")
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
                // In phone mode an area code is required before a code can be sent; in email mode
                // the address must match the email pattern.
                if (TextUtils.isEmpty(activity.intlCode) && activity.isPhoneMode) {
                    ViewUtils.showToast(activity, R.string.intl_message)
                    return
                }
                if (!activity.isPhoneMode) {
                    if (!PatternsCompat.EMAIL_ADDRESS.matcher(
                            ViewUtils.getTextString(activity.binding.account)
                        ).matches()
                    ) {
                        activity.loadingDialog3 = DialogUtil.showToast(
                            activity,
                            activity.getString(R.string.msg_email_error)
                        )
                        return
                    }
                }
                // An empty account does nothing and shows no message. Otherwise, if a captcha
                // client exists it is verified first; without one, requestCode is called directly
                // with null.
                if (ViewUtils.getTextString(activity.binding.account).isNotEmpty()) {
                    if (activity.captchaClient != null) {
                        activity.verifyCaptcha()
                    } else {
                        activity.requestCode(null)
                    }
                }
            }
            else -> {
                AnalyticsTracker.logEvent(activity, "LR_back_login")
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
                val intent = Bundle()
                // The login screen gets authLogin plus all of this screen's own extras. Because
                // putAll runs afterwards, an incoming extra named isAuthLogin would replace the
                // flag set here.
                intent.putBoolean("isAuthLogin", activity.authLogin)
                val extras = activity.intent.extras
                if (extras != null) {
                    intent.putAll(extras)
                }
                ViewUtils.startActivityWithBundle(activity, LoginActivity::class.java, intent, 12)
            }
        }
    }
}
