/*
 * Routes clicks on a BuyChaoActivity by a fixed mode: close, move on to VipDetailActivity, scroll
 * back to the top, buy, or show the selected product's remind text in a dialog. Analytics events
 * are logged only when the activity is in guide mode. Modes 3 and 4 behave the same.
 */
package app.binding

import android.os.Bundle
import android.view.View
import androidx.datastore.preferences.AnalyticsTracker
import analytics.DialogHelper
import com.cylazo.R
import com.cylazo.me.vip.BuyChaoActivity
import com.cylazo.me.vip.VipDetailActivity
import ui.ViewUtils

class BuyChaoClickListener(
    val activity: BuyChaoActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                if (activity.isGuide) {
                    AnalyticsTracker.logEvent(activity, "studyplan_chaopay_close_click")
                }
                activity.finish()
            }
            1 -> {
                // Marks hasPaid and forwards the incoming "from" value and isGuide before starting
                // VipDetailActivity, then finishes so this screen does not stay behind it.
                activity.hasPaid = true
                val bundle = Bundle()
                bundle.putString("from", ViewUtils.getIntentString(activity.intent, "from"))
                bundle.putBoolean("isGuide", activity.isGuide)
                ViewUtils.startActivity(activity, VipDetailActivity::class.java, bundle, 12)
                activity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_out)
                activity.finish()
            }
            2 -> activity.binding.scrollView.smoothScrollTo(0, 0)
            3 -> {
                if (activity.isGuide) {
                    AnalyticsTracker.logEvent(activity, "studyplan_chaopay_buy_click")
                }
                activity.buyProduct()
            }
            4 -> {
                if (activity.isGuide) {
                    AnalyticsTracker.logEvent(activity, "studyplan_chaopay_buy_click")
                }
                activity.buyProduct()
            }
            else -> DialogHelper.showChaoMessage(activity, activity.selectedProduct?.remind ?: "")
        }
    }
}
