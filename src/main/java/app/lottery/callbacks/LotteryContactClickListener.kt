/*
 * Click handler for the lottery contact form; its mode picks the action. Mode 0 hides the soft
 * keyboard and opens the country picker, passing the current countryTag, type 1 and request code
 * 12. Any other mode submits the trimmed email and phone, the intl code and the prize id from the
 * intent extra "id" to the prize-info endpoint. The reply goes to a DispatchHttpCallBack built
 * with 13.
 */
package app.lottery.callbacks

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.datastore.preferences.AnalyticsTracker
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.lottery.LotteryContactActivity
import com.cylazo.me.CountryActivity
import com.cylazo.talk.util.DispatchHttpCallBack
import app.ui3.getStringExtraOrEmpty as getStringValue
import ui.ViewUtils.startActivityForResult

class LotteryContactClickListener(
    val activity: LotteryContactActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(mode){
            0->{
                // "input_method" is the platform's input method service name.
                val systemService = activity.getSystemService("input_method")
                (systemService as InputMethodManager)
                    .hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
                val bundle = Bundle()
                bundle.putInt("tag",activity.countryTag)
                bundle.putInt("type",1)
                startActivityForResult(activity, CountryActivity::class.java, bundle, 12)
            }
            else->{
                // A tag other than 1 makes the click do nothing.
                if (activity.binding().lotteryContactBtn.tag == 1) {
                    AnalyticsTracker.logEvent(activity, "lottery_contact_submit")
                    val uEmail = activity.binding().lotteryContactEmail.text.toString().trim()
                    val uPhone = activity.binding().lotteryContactPhone.text.toString().trim()
                    activity.showLoading()
                    val pid = activity.intent.getStringValue("id")
                    val intl = activity.intlCode
                    val back: HttpCallBack<*> = DispatchHttpCallBack(activity, 13)
                    val map = ApiClient.buildAuthParams(true)
                    map["id"] = pid
                    map["email"] = uEmail
                    map["mobile"] = uPhone
                    map["intl"] = intl
                    back.api = "/v2/invite/prize-info"
                    // Signing runs after every field is in the map, and the same map is then
                    // logged and sent.
                    ApiClient.signParams(map)
                    back.setParamsLog(map)
                    ApiClient.subscribeObservable(back, ApiClient.getApiInterface().submitInvitePrizeInfo(map))
                }
            }
        }
    }
}
