/*
 * Per-tick subscriber for BuyChaoActivity. Each emission advances elapsedTime and has the activity
 * refresh its countdown. Every third tick it then shows the next purchaser, cycling by counter
 * modulo the user count.
 */
package app.binding

import com.cylazo.me.vip.BuyChaoActivity
import com.cylazo.model.VipDetailModel
import com.cylazo.util.SilentSubscriber
import kotlin.jvm.internal.Ref

class BuyChaoTimerObserver(
    val activity: BuyChaoActivity,
    val model: VipDetailModel,
    val counter: Ref.IntRef
) : SilentSubscriber() {

    override fun onNext(value: Any?) {
        val t = (value as Number).toLong()
        // Exceptions from this tick's work are caught and printed here instead of leaving onNext.
        try {
            activity.elapsedTime++
            activity.updateTimeLeft()
            if (t.toInt() % 3 == 0 && model.purchasers?.users?.isNotEmpty() == true) {
                activity.showUserLoop(
                    activity.binding.userLayout,
                    model.purchasers!!.users!![counter.element % model.purchasers!!.users!!.size],
                    true
                )
                counter.element += 1
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
