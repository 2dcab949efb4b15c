package app.binding

import com.cylazo.model.ProductItem

class PaymentMethodCallback(
    val payment: PayActivityBase,
    val item: ProductItem,
    val type: Int
) : (String) -> Unit {
    /**
     * The value p1 is the payment method chosen in the pay-type dialog. Type 0 buys VIP
     * (buyProduct), and any other type buys the stored product (buyChao).
     */
    override fun invoke(p1: String) {
        when(type){
            0 -> payment.buyProduct(item, p1)
            else -> payment.buyChao(item, p1)
        }
    }
}
