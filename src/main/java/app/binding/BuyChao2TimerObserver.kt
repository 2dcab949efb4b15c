/*
 * Per-tick subscriber that drives BuyChao2Activity's countdown and purchaser ticker. Each emission
 * adds one to lastTimeMillis and takes the remaining time as timeLeft minus that count. It then
 * shows or hides the two countdown layouts. Every third tick it shows the next purchaser from the
 * model, with the shared counter cycling through the list.
 */
package app.binding

import android.view.View
import com.cylazo.ext.AppUtils
import com.cylazo.me.vip.BuyChao2Activity
import com.cylazo.model.VipDetailModel
import com.cylazo.util.SilentSubscriber
import kotlin.jvm.internal.Ref
import ui.ViewUtils

class BuyChao2TimerObserver(
    val activity: BuyChao2Activity,
    val model: VipDetailModel,
    val counter: Ref.IntRef
) : SilentSubscriber() {

    override fun onNext(value: Any?) {
        val t = (value as Number).toLong()
        activity.lastTimeMillis++
        val timeLeftDuration = activity.timeLeft - activity.lastTimeMillis
        // Once time has run out and the bottom layout is already hidden, all view work is skipped,
        // so the hide calls run only on the first tick at or past zero.
        if (timeLeftDuration > 0 || activity.binding.timeLeftBottomLayout.visibility == View.VISIBLE) {
            if (timeLeftDuration > 0) {
                val time = AppUtils.formatDuration(timeLeftDuration)
                activity.binding.timeLeftBottomView.text = time
                activity.binding.timeLeftView.text = time
                ViewUtils.show(activity.binding.timeLeftBottomLayout)
                ViewUtils.show(activity.binding.vipTimeLeftLayout)
            } else {
                ViewUtils.hide(activity.binding.timeLeftBottomLayout)
                ViewUtils.hide(activity.binding.vipTimeLeftLayout)
            }
        }

        // The every-third check uses the emitted value, not lastTimeMillis; counter modulo the
        // list size wraps, e.g. 4 users and counter 5 pick index 1.
        if (t.toInt() % 3 == 0 && model.purchasers?.users?.isNotEmpty() == true) {
            activity.showUserLoop(
                activity.binding.userLayout,
                model.purchasers!!.users!![counter.element % model.purchasers!!.users!!.size],
                true
            )
            counter.element++
        }
    }
}
