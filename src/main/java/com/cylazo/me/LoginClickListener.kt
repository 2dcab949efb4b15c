/*
 * Handles four kinds of click on the login screen, chosen by the type given at construction. Type
 * 0 flips the protocol checkbox and type 1 submits the account and password. Type 2 opens password
 * reset, and any other value toggles password visibility. Every branch except 0 hides the soft
 * keyboard before acting. Submission passes through gates in order: the submit button's tag,
 * protocol consent, and non-empty fields. Only then does it either start captcha verification or
 * log in directly.
 */
package com.cylazo.me

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.datastore.preferences.AnalyticsTracker
import com.cylazo.R
import com.cylazo.main.util.StoreChannelUtil
import com.cylazo.util.DialogUtil
import ui.openActivity
import com.cylazo.ext.startActivityWithExtra as openActivity
import com.cylazo.ext.startActivityWithBundle as openActivity
import app.ui3.getTrimmedText as textValue

class LoginClickListener(val activity: LoginActivity, val type:Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            0->activity.binding().protocolCheckBox.isChecked=!activity.binding().protocolCheckBox.isChecked
            1->{
                // The submit button acts only while its tag is 1. Any other tag, including null,
                // ends the click before the event is logged or the keyboard is hidden.
                if(activity.binding().submit.tag!=1){
                    return
                }

                AnalyticsTracker.logEvent(activity, "LR_L_continue")
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)

                // Consent is enforced only when StoreChannelUtil reports a special channel. The
                // dialog returned for the toast is kept in loadingDialog3.
                if(!activity.binding().protocolCheckBox.isChecked&&StoreChannelUtil.isSpecialChannel()){
                    activity.loadingDialog3 = DialogUtil.showToast(activity, activity.getString(R.string.protocol_register2))
                    return
                }
                // The || short-circuits, so the password is checked only when the account field is
                // not empty. Either check failing stops the submission.
                if(activity.hasEmptyField(activity.binding().account)||activity.hasEmptyPassword(activity.binding().password)){
                    return
                }
                // When a captcha client exists, login waits on verifyCaptcha. Otherwise it logs in
                // straight away with a null third argument, using the trimmed account text and the
                // untrimmed password text.
                if (activity.captchaClient != null) {
                    activity.verifyCaptcha()
                } else {
                    activity.loginWithPassword(activity.binding().account.textValue(), activity.binding().password.text.toString(), null)
                }
            }
            2->{
                AnalyticsTracker.logEvent(activity, "LR_forget_password")
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
                activity.openActivity(ResetPasswordActivity::class.java, false)
            }
            else->{
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
                // prepareMonkeyView is called with the same view whichever state the toggle
                // returns.
                if (LoginBaseActivity.togglePasswordVisibility(activity.binding().password, activity.binding().passwordShow)) {
                    LoginBaseActivity.prepareMonkeyView(activity.binding().monkeyImageView)
                } else {
                    LoginBaseActivity.prepareMonkeyView(activity.binding().monkeyImageView)
                }
            }
        }
    }
}
