/*
 * Routes a click on a BuyChao2Activity to one of three actions, chosen by the mode fixed at
 * construction: close the screen, move on to VipDetail2Activity, or start a purchase.
 */
package app.binding

import android.os.Bundle
import android.view.View
import com.cylazo.R
import com.cylazo.me.vip.BuyChao2Activity
import com.cylazo.me.vip.VipDetail2Activity
import ui.ViewUtils

class BuyChao2ClickListener(
    val activity: BuyChao2Activity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> activity.finish()
            1 -> {
                // Sets hasPaid before leaving, then forwards the incoming "from" value and the
                // isGuide flag so the next screen gets the same context.
                activity.hasPaid = true
                val bundle = Bundle()
                bundle.putString("from", ViewUtils.getIntentString(activity.intent, "from"))
                bundle.putBoolean("isGuide", activity.isGuide)
                ViewUtils.startActivity(activity, VipDetail2Activity::class.java, bundle, 12)
                // Called right after startActivity so this switch uses the custom enter and exit
                // animations.
                activity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_out)
                activity.finish()
            }
            2 -> activity.buyProduct()
            else -> activity.buyProduct()
        }
    }
}
