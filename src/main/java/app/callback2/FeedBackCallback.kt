/*
 * Reacts to the end and success of a request sent from the feedback screen, with switchingField
 * picking the behaviour. Field 1 is an image upload whose returned URL is kept on the activity.
 * Field 0 and all other values are submissions that show a toast, hide the keyboard and close the
 * screen.
 */
package app.callback2

import ui.showToastRes
import android.view.inputmethod.InputMethodManager
import androidx.datastore.preferences.AnalyticsTracker
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.api.HttpCallBack
import com.cylazo.model.UploadFile
import com.cylazo.setting.FeedBackActivity

class FeedBackCallback(activity: FeedBackActivity, val switchingField: Int) : HttpCallBack<Any?>(activity) {
    val target: FeedBackActivity = activity

    override fun end() {
        // Values other than 0 and 1 fall back to the base end(), so only field 0 dismisses the
        // loading dialog here.
        when (switchingField) {
            1 -> {
                FeedBackActivity.onUploadEnd(target)
            }
            0 -> {
                target.dismissLoadingDialog()
            }

            else -> super.end()
        }
    }

    final override fun success(data: Any?) {
        when (switchingField){
            0->{
                // The cast result is unused; it throws if data is null or not a String, before any
                // toast or finish.
                data as String
                target.let { it1 ->
                    it1.showToastRes(R.string.submitted)
                    (it1.getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(
                        it1.window.decorView.windowToken, 0
                    )
                    it1.finish()
                }
            }
            1->{
                val uploadFile = data as UploadFile
                target.let { it }.imageUrl = uploadFile.url
            }
            else->{
                data as String
                target.let { it ->
                    if (it.feedbackType.value == "0") {
                        AnalyticsTracker.logEvent(it, "suggestions_submit")
                    } else {
                        AnalyticsTracker.logEvent(it, "feedback_success")
                    }
                    it.showToastRes(R.string.submitted)
                    (it.getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(
                        it.window.decorView.windowToken, 0
                    )
                    PrefsHelper.putString(0, "CylaZo", "httpErrorMessage", "")
                    // The app store prompt flag is turned off only when it is currently set, after
                    // the stored error message has been cleared.
                    if (it.showAppStore.value) {
                        val editor = PrefsHelper.getEditor(
                            0, "showAppStore", "key", "CylaZo"
                        )
                        editor.putBoolean("showAppStore", false)
                        editor.apply()
                    }
                    it.finish()
                }}
        }
    }
}
