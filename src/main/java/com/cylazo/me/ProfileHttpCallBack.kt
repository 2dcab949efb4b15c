/*
 * Handles the result of a code request for a LoginBaseActivity, with view as the code button. end
 * clears isSwipeBackEnabled and dismisses the loading dialog. Errors run the base handler, then
 * reset the button. show replaces the loading dialog with a toast kept in loadingDialog3. Success
 * toasts a confirmation and sets codeSent. Both modes run the same steps in every method; mode
 * only decides whether the activity is passed to the base class.
 */
package com.cylazo.me

import android.widget.TextView
import com.cylazo.R
import com.cylazo.api.HttpCallBack
import com.cylazo.util.DialogUtil
import ui.ViewUtils

class ProfileHttpCallBack(private val activity: LoginBaseActivity, private val view: TextView, private val mode: Int) : HttpCallBack<Any?>(if (mode == 1) activity else null) {
    override fun end() {
        when (mode) {
            0 -> {
                activity.isSwipeBackEnabled = false
                activity.dismissLoadingDialog()
            }
            else -> {
                activity.isSwipeBackEnabled = false
                activity.dismissLoadingDialog()
            }
        }
    }

    override fun error(statusCode: Int, obj: String) {
        when (mode) {
            0 -> {
                super.error(statusCode, obj)
                // An error resets the code button but leaves codeSent unchanged.
                activity.resetCodeButton(view)
            }
            else -> {
                super.error(statusCode, obj)
                activity.resetCodeButton(view)
            }
        }
    }

    override fun show(statusCode: Int, obj: String) {
        when (mode) {
            1 -> {
                activity.dismissLoadingDialog()
                activity.loadingDialog3 = DialogUtil.showToast(activity, obj)
            }
            else -> {
                activity.dismissLoadingDialog()
                activity.loadingDialog3 = DialogUtil.showToast(activity, obj)
            }
        }
    }

    override fun success(obj: Any?) {
        when (mode) {
            1 -> {
                // The cast only checks that the result is a String; any other type throws before
                // the toast.
                obj as String
                ViewUtils.toast(activity, R.string.get_code_msg)
                activity.codeSent = true
            }
            else -> {
                obj as String
                ViewUtils.toast(activity, R.string.get_code_msg)
                activity.codeSent = true
            }
        }
    }
}
