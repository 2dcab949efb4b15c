/*
 * Receives the Order created for a purchase, stores it on the PayActivityBase and hands it to
 * PayActivityBase.dispatchPayment with the chosen payType and the order number. Type 0 sends only
 * google_pid, with null for the parent and offer and false for sub. Any other type also sends
 * google_pid_parent, offerId and whether sub equals 1. Both types turn off swipe-back and close
 * the loading dialog in end.
 */
package app.binding

import com.cylazo.api.HttpCallBack
import com.cylazo.model.Order
import com.cylazo.model.ProductItem

class OrderCallback(
    val payment: PayActivityBase,
    val payType: String,
    val item: ProductItem,
    val type: Int
) : HttpCallBack<Order>(payment) {
    override fun success(data: Order) {
        when(type){
            0 -> {
                // The order is saved on the activity before dispatchPayment runs.
                payment.order = data
                PayActivityBase.dispatchPayment(
                    payment,
                    data,
                    payType,
                    item.google_pid ?: "",
                    null,
                    null,
                    data.number,
                    false
                )
            }
            else -> {
                payment.order = data
                PayActivityBase.dispatchPayment(
                    payment,
                    data,
                    payType,
                    item.google_pid ?: "",
                    item.google_pid_parent ?: "",
                    item.offerId,
                    data.number,
                    item.sub == 1
                )
            }
        }
    }

    override fun end() {
        when(type){
            0 -> {
                payment.isSwipeBackEnabled = false
                payment.dismissLoadingDialog()
            }
            else -> {
                payment.isSwipeBackEnabled = false
                payment.dismissLoadingDialog()
            }
        }
    }
}
