/*
 * Per-tick subscriber that counts down one product's time_left for VipPlanActivity and rebinds the
 * shown products to match.
 */
package app.binding

import com.cylazo.ext.AppUtils
import com.cylazo.me.vip.VipPlanActivity
import com.cylazo.model.VipDetailProduct
import com.cylazo.util.SilentSubscriber
import ui.ViewUtils

class VipPlanTimerObserver(
    val activity: VipPlanActivity,
    val product: VipDetailProduct
) : SilentSubscriber() {

    override fun onNext(value: Any?) {
        val t = (value as Number).toLong()
        activity.elapsedTime++
        val readTL = (product.time_left ?: 0L) - activity.elapsedTime
        // While time remains, the discount product is bound first with the base product second,
        // and both countdown layouts show. From zero on, only the base product is bound and both
        // layouts hide. A missing time_left counts as 0, so the second branch runs from the first
        // tick.
        if (readTL > 0) {
            val time = AppUtils.formatDuration(readTL)
            activity.binding.timeLeftView.text = time
            activity.binding.timeLeftBottomView.text = time
            activity.bindProducts(product.product?.discount_product, product.product)
            ViewUtils.show(activity.binding.vipTimeLeftLayout)
            ViewUtils.show(activity.binding.vipTimeLeftBottomLayout)
        } else {
            activity.bindProducts(product.product, null)
            ViewUtils.hide(activity.binding.vipTimeLeftLayout)
            ViewUtils.hide(activity.binding.vipTimeLeftBottomLayout)
        }
    }
}
