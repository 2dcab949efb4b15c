/*
 * Routes clicks on a VipDetailActivity by a fixed mode: close, start a purchase with true or
 * false, switch to BuyChaoActivity, or scroll to the top. Both purchase modes first log one of two
 * analytics events, depending on isGuide, before calling buyProduct.
 */
package app.binding

import android.os.Bundle
import android.view.View
import androidx.datastore.preferences.AnalyticsTracker
import com.cylazo.R
import com.cylazo.me.vip.BuyChaoActivity
import com.cylazo.me.vip.VipDetailActivity
import ui.ViewUtils

class VipDetailClickListener(
    val activity: VipDetailActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> activity.finish()
            1 -> activity.finish()
            2 -> {
                if (activity.isGuide) {
                    AnalyticsTracker.logEvent(activity, "sc_learning_plan_buy_button_old")
                } else {
                    AnalyticsTracker.logEvent(activity, "sc_plus_willbuy_button_old")
                }
                // Modes 2 and 4 differ only in the flag passed to buyProduct.
                activity.buyProduct(true)
            }
            3 -> {
                activity.hasPaid = true
                val bundle = Bundle()
                // An empty incoming "from" is replaced by "PLUS", so BuyChaoActivity always
                // receives a non-empty source value.
                bundle.putString("from", ViewUtils.getIntentString(activity.intent, "from").ifEmpty { "PLUS" })
                bundle.putBoolean("isGuide", activity.isGuide)
                ViewUtils.startActivity(activity, BuyChaoActivity::class.java, bundle, 12)
                activity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_out)
                // Finishing after the switch means a back press does not return to this screen.
                activity.finish()
            }
            4 -> {
                if (activity.isGuide) {
                    AnalyticsTracker.logEvent(activity, "sc_learning_plan_buy_button_old")
                } else {
                    AnalyticsTracker.logEvent(activity, "sc_plus_willbuy_button_old")
                }
                activity.buyProduct(false)
            }
            else -> activity.binding.scrollView.smoothScrollTo(0, 0)
        }
    }
}
