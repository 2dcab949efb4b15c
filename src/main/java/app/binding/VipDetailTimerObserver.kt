/*
 * Per-tick subscriber for VipDetailActivity. Each emission increments elapsedTime, passes it to
 * the product adapter and redraws the whole list. Next, the checked product's and the yearly
 * product's time_left minus elapsed ticks decide whether their countdown layouts show. Every third
 * tick the next purchaser from the model is shown. Both timers write timeLeftBottomView, so when
 * both products are present, the yearly product's text is the one left showing.
 */
package app.binding

import com.cylazo.ext.AppUtils
import com.cylazo.me.vip.VipDetailActivity
import com.cylazo.model.VipDetailModel
import com.cylazo.util.SilentSubscriber
import kotlin.jvm.internal.Ref
import ui.ViewUtils

class VipDetailTimerObserver(
    val activity: VipDetailActivity,
    val model: VipDetailModel,
    val counter: Ref.IntRef
) : SilentSubscriber() {

    override fun onNext(value: Any?) {
        val t = (value as Number).toLong()
        activity.elapsedTime++
        val elapsed = activity.elapsedTime
        activity.productAdapter?.apply {
            this.elapsed = elapsed
            notifyDataSetChanged()
        }

        // Update checked product timer
        activity.checkedProduct?.time_left?.let { timeLeft ->
            val readTL = timeLeft.toInt() - activity.elapsedTime
            if (readTL > 0) {
                val time = AppUtils.formatDuration(readTL)
                activity.binding.timeLeftBottomView.text = time
                activity.binding.timeLeftView.text = time
                ViewUtils.show(activity.binding.vipTimeLeftLayout)
            } else {
                ViewUtils.hide(activity.binding.vipTimeLeftLayout)
            }
        }

        // Update yearly product timer
        activity.yearlyProduct?.let { item ->
            item.time_left?.let { timeLeft ->
                val readTL = timeLeft.toInt() - activity.elapsedTime
                if (readTL > 0) {
                    val time = AppUtils.formatDuration(readTL)
                    activity.binding.timeLeftBottomView.text = time
                    ViewUtils.show(activity.binding.vipTimeLeftBottomLayout)
                } else {
                    ViewUtils.hide(activity.binding.vipTimeLeftBottomLayout)
                }
            }
            // Runs on every tick while a yearly product exists, even when it has no time_left.
            activity.updateYearlyProduct(item)
        }

        // Purchaser user loop (every third tick)
        if (t.toInt() % 3 == 0 && model.purchasers?.users?.isNotEmpty() == true) {
            activity.showUserLoop(
                activity.binding.userLayout,
                model.purchasers!!.users!![counter.element % model.purchasers!!.users!!.size],
                false
            )
            counter.element++
        }
    }
}
