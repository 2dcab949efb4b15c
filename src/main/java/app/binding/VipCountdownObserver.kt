/*
 * Runs a countdown on VipDetail2Activity by adding one to elapsedTime for each emitted value, then
 * showing or hiding both time-left layouts. The same tick also steps through the purchaser list,
 * and userIndex is a shared Ref so its position carries over between ticks.
 */
package app.binding

import ui.hide
import ui.show
import com.cylazo.ext.formatDuration
import com.cylazo.me.vip.VipDetail2Activity
import com.cylazo.model.VipDetailModel
import com.cylazo.util.SilentSubscriber
import kotlin.jvm.internal.Ref

class VipCountdownObserver(val activity: VipDetail2Activity, val model: VipDetailModel, val userIndex: Ref.IntRef) : SilentSubscriber() {
    override fun onNext(value: Any?) {
        // The emitted value must be a Number, and t is used only for the every-third-tick test.
        val t = (value as Number).toLong()
        activity.elapsedTime++
        activity.detailModel?.products?.timeLeft?.let { total ->
            val timeLeft = total.toInt() - activity.elapsedTime
            if (timeLeft > 0) {
                val timeLeftStr = formatDuration(timeLeft.toLong())
                activity.binding.timeLeftView.text = timeLeftStr
                activity.binding.timeLeftBottomView.text = timeLeftStr
                activity.binding.vipTimeLeftLayout.show()
                activity.binding.vipTimeLeftBottomLayout.show()
            } else {
                activity.binding.vipTimeLeftLayout.hide()
                activity.binding.vipTimeLeftBottomLayout.hide()
            }
        }
        // Every third tick the next purchaser is shown
        if (t.toInt() % 3 == 0) {
            model.purchasers?.users?.takeIf { it.isNotEmpty() }?.let { users ->
                val user = users[userIndex.element % users.size]
                activity.showUserLoop(activity.binding.userLayout, user, false)
                userIndex.element++
            }
        }
    }
}
