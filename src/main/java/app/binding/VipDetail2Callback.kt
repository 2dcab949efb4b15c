/*
 * Updates VipDetail2Activity from async results, with kind choosing the handler. Kind 0 reads an
 * AiConfig to toggle the extra buy menu. Any other kind treats the value as the selected
 * ProductItem. It sets the subscription message, picks the product to buy, stores it as
 * checkedProduct and fills in the currency, price and title views.
 */
package app.binding

import android.util.TypedValue
import ui.makeInvisible
import app.ui3.setVisibleOrGone
import ui.show
import com.cylazo.R
import com.cylazo.main.util.StoreChannelUtil.isSpecialChannel
import com.cylazo.me.vip.VipDetail2Activity
import com.cylazo.model.AiConfig
import com.cylazo.model.ProductItem
import com.cylazo.util.BillingClientUtil
import com.cylazo.util.getPriceAmount
import com.cylazo.util.getPriceCurrency
import com.cylazo.util.AppSettings.isRtlLanguage

class VipDetail2Callback(val activity: VipDetail2Activity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The cast is unchecked, so a value that is not an AiConfig throws
                // ClassCastException.
                val cfg = value as AiConfig
                // The menu is shown only when show_chao_buy equals "1"; any other value, null
                // included, hides it.
                activity.binding.buyChaoMenuView.setVisibleOrGone(cfg.show_chao_buy == "1")
            }
            else -> {
                val p = value as ProductItem
                // The message appears only for a subscription product (sub == 1) on a channel
                // where isSpecialChannel is true.
                if (p.sub != 1 || !isSpecialChannel()) {
                    activity.binding.subMessageView.makeInvisible()
                } else {
                    activity.binding.subMessageView.show()
                    // Only durations 1 and 12 have message text; any other duration makes the view
                    // invisible again right after show.
                    when (p.duration) {
                        1 -> {
                            activity.binding.subMessageView.text = activity.getString(R.string.vip_sub_message)
                        }
                        12 -> {
                            activity.binding.subMessageView.text = activity.getString(R.string.vip_sub_message2)
                        }
                        else -> {
                            activity.binding.subMessageView.makeInvisible()
                        }
                    }
                }
                var clickProduct: ProductItem? = p
                // While the countdown from totalTime still has time left, a discount_product
                // replaces the tapped product both as the one bought and the one priced.
                val timeLeft = activity.totalTime - activity.elapsedTime
                if (timeLeft > 0 && p.discount_product != null) {
                    clickProduct = p.discount_product
                }
                activity.checkedProduct = clickProduct
                clickProduct?.let {
                    // Store details are looked up under google_pid_parent when it is set, and
                    // under google_pid otherwise.
                    val pd = BillingClientUtil.productDetailsMap[it.google_pid_parent ?: it.google_pid]
                    // Store data first, the server's price as fallback
                    val currencyCode = pd?.getPriceCurrency() ?: it.price?.show_code?.toString() ?: ""
                    val priceAmount: Double? = pd?.getPriceAmount(it.google_pid ?: "") ?: it.price?.price
                    activity.binding.codeView.text = currencyCode
                    val priceText = BillingClientUtil.formatPrice(priceAmount)
                    // A formatted price of seven or more characters drops to 19sp; shorter prices
                    // keep whatever size the view already has, because nothing resets it here.
                    if (priceText.length >= 7) {
                        activity.binding.priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f)
                    }
                    activity.binding.priceView.text = priceText
                    // In right-to-left languages the slash goes after the title, so in both
                    // directions it sits between price and title.
                    if (isRtlLanguage()) {
                        activity.binding.codeValueView.text = "${it.title}/"
                    } else {
                        activity.binding.codeValueView.text = "/${it.title}"
                    }
                }
            }
        }
    }
}
