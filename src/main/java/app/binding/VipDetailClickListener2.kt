/*
 * Handles taps on the VIP detail screen. The action code fixed at construction chooses the
 * behaviour: 0 closes the screen, and 1 and 2 both log a buy event and start the purchase. Any
 * other code opens BuyChao2Activity.
 */
package app.binding

import android.os.Bundle
import android.view.View
import androidx.core.view.isEmpty
import com.cylazo.R
import com.cylazo.me.vip.BuyChao2Activity
import com.cylazo.me.vip.VipDetail2Activity
import ui.ViewUtils
import androidx.datastore.preferences.AnalyticsTracker

class VipDetailClickListener2(
    val activity: VipDetail2Activity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.finish()
            1 -> {
                // An empty productLayout is treated as a network failure, and a message is shown
                // instead of buying.
                if (activity.binding.productLayout.isEmpty()) {
                    ViewUtils.showMessage(activity, R.string.msg_network)
                } else {
                    // Guide-flow screens log a different event name than regular ones.
                    if (activity.isGuide) {
                        AnalyticsTracker.logEvent(activity, "sc_learning_plan_buy_button_new")
                    } else {
                        AnalyticsTracker.logEvent(activity, "sc_plus_willbuy_button_new")
                    }
                    activity.onBuyClick()
                }
            }

            2 -> {
                if (activity.binding.productLayout.isEmpty()) {
                    ViewUtils.showMessage(activity, R.string.msg_network)
                } else {
                    if (activity.isGuide) {
                        AnalyticsTracker.logEvent(activity, "sc_learning_plan_buy_button_new")
                    } else {
                        AnalyticsTracker.logEvent(activity, "sc_plus_willbuy_button_new")
                    }
                    activity.onBuyClick()
                }
            }

            else -> {
                // Marks the screen as paid before leaving. "from" defaults to "PLUS" when the
                // intent has none, and isGuide is carried into the next screen, which starts with
                // 12 before this one finishes.
                activity.hasPaid = true
                val bundle = Bundle()
                val from = ViewUtils.getString(activity.intent, "from")
                bundle.putString("from", from.takeIf { it.isNotEmpty() } ?: "PLUS")
                bundle.putBoolean("isGuide", activity.isGuide)
                ViewUtils.startActivity(activity, BuyChao2Activity::class.java, bundle, 12)
                activity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_out)
                activity.finish()
            }
        }
    }
}
