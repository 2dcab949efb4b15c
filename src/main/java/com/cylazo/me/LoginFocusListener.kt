/*
 * Shows the monkey image for the login screen: each time the watched view gains focus, it prepares
 * the monkey image view; losing focus does nothing.
 */
package com.cylazo.me

import android.view.View

class LoginFocusListener(val activity: LoginActivity, val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Kind 0 and every other kind run the same step.
        when (kind) {
            0 -> {
                if (hasFocus) LoginBaseActivity.prepareMonkeyView(activity.binding().monkeyImageView)
            }
            else -> {
                if (hasFocus) LoginBaseActivity.prepareMonkeyView(activity.binding().monkeyImageView)
            }
        }
    }
}
