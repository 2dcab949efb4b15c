/*
 * Finishes the network requests started by the login and registration screens, with type selecting
 * the flow. Types 0 and 1 handle a login with a User result, type 2 gets a String and restarts at
 * the login screen, and any other type completes a registration. end() always dismisses the
 * loading dialog; types 2 and above also disable swipe-back, and types 3 and above call
 * afterRegisterRequest. show() turns server errors for types 2 and 3 into a toast dialog kept in
 * loadingDialog3.
 */
package com.cylazo.me

import androidx.datastore.preferences.AnalyticsTracker
import stack.ActivityStack
import com.cylazo.api.HttpCallBack
import com.cylazo.main.util.Analytics
import com.cylazo.model.User
import com.cylazo.util.DialogUtil
import ui.ViewUtils

class LoginResultCallBack(val activity: LoginBaseActivity, val account: String, val type: Int): HttpCallBack<Any?>(activity) {

    override fun end() {
        when(type){
            0 -> {
                activity.dismissLoadingDialog()
            }
            1 -> {
                activity.dismissLoadingDialog()
            }
            2 -> {
                activity.isSwipeBackEnabled = false
                activity.dismissLoadingDialog()
            }
            else -> {
                activity.isSwipeBackEnabled = false
                activity.dismissLoadingDialog()
                activity.afterRegisterRequest()
            }
        }
    }

    override fun success(data: Any?) {
        when(type) {
            0 -> {
                data as User
                activity.onLoginSuccess(data, "", false)
                // A non-empty first_time marks a newly created account. The account string is
                // matched against each auth client field of the activity, so at most one provider
                // event is logged, and none if nothing matches.
                if(!data.first_time.isNullOrEmpty()) {
                    if (account == activity.googleAuthClient) {
                        AnalyticsTracker.logEvent(activity, "LR_R_google_success")
                    } else if (account == activity.weixinAuthClient) {
                        AnalyticsTracker.logEvent(activity, "LR_R_wechat_success")
                    } else if (account == activity.facebookAuthClient) {
                        AnalyticsTracker.logEvent(activity, "LR_R_fb_success")
                    } else if (account == activity.lineAuthClient) {
                        AnalyticsTracker.logEvent(activity, "LR_R_line_success")
                    } else if (account == activity.vkAuthClient) {
                        AnalyticsTracker.logEvent(activity, "LR_R_vk_success")
                    }
                    AnalyticsTracker.logEvent(activity, "InvitationWithPrizeRegister")
                }
            }
            // This branch repeats type 0 step for step.
            1 -> {
                data as User
                activity.onLoginSuccess(data, "", false)
                if(!data.first_time.isNullOrEmpty()) {
                    if (account == activity.googleAuthClient) {
                        AnalyticsTracker.logEvent(activity, "LR_R_google_success")
                    }else if(account == activity.weixinAuthClient){
                        AnalyticsTracker.logEvent(activity, "LR_R_wechat_success")
                    }else if(account == activity.facebookAuthClient){
                        AnalyticsTracker.logEvent(activity, "LR_R_fb_success")
                    }else if(account == activity.lineAuthClient){
                        AnalyticsTracker.logEvent(activity, "LR_R_line_success")
                    }else if(account == activity.vkAuthClient){
                        AnalyticsTracker.logEvent(activity, "LR_R_vk_success")
                    }
                    AnalyticsTracker.logEvent(activity, "InvitationWithPrizeRegister")
                }
            }
            2 -> {
                // This cast throws if the server returns anything but a String for this flow.
                data as String
                // Every activity in the stack is finished before LoginActivity opens, so the new
                // login screen, given the account as the "account" extra, is left without the
                // earlier screens below it.
                ActivityStack.getInstance().finishAll()
                ViewUtils.openActivityWithExtra(activity,"account",account, LoginActivity::class.java)
            }
            else -> {
                data as User
                // The safe cast means that on any activity other than RegisterActivity, null ==
                // false is false, so the mobile event is logged. The email event is logged only
                // when isPhoneMode is exactly false.
                if((activity as? RegisterActivity)?.isPhoneMode == false){
                    AnalyticsTracker.logEvent(activity, "LR_R_email_success")
                }else{
                    AnalyticsTracker.logEvent(activity, "LR_R_mobile_success")
                }
                // Unlike the login branches, this passes the account and true.
                activity.onLoginSuccess(data, account, true)
                AnalyticsTracker.logEvent(activity, "InvitationWithPrizeRegister")
                Analytics.logEvent("completed_registration")
            }
        }
    }

    override fun show(code: Int, msg: String) {
        if(type == 2) {
            activity.dismissLoadingDialog()
            activity.loadingDialog3 = DialogUtil.showToast(activity, msg)
        }else if(type == 3){
            activity.dismissLoadingDialog()
            activity.loadingDialog3 = DialogUtil.showToast(activity, msg)
        } else {
            // Types 0, 1 and any type above 3 fall back to the base error handling.
            super.show(code, msg)
        }
    }

}
