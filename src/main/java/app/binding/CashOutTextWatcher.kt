/*
 * Keeps the cash-out button's alpha and the converted-amount field in step with typing. Actions 0
 * and 1 set the alpha from activity.canCashOut(). Other actions parse the text as the amount and
 * either dim the button or write the converted value. CashOutClickListener2 reads this alpha
 * before acting on a cash-out click.
 */
package app.binding

import anim.SimpleTextWatcher
import com.cylazo.me.vip.CashOutEditActivity
import com.cylazo.util.BillingClientUtil

class CashOutTextWatcher(private val activity: CashOutEditActivity, private val action: Int) : SimpleTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (action) {
            0 -> {
                activity.binding().cashOutBtn.alpha = if (activity.canCashOut()) 1F else 0.4F
            }
            1 -> {
                activity.binding().cashOutBtn.alpha = if (activity.canCashOut()) 1F else 0.4F
            }
            else -> {
                // Empty or non-numeric text counts as 0, which dims the button.
                val v = s?.toString()?.toIntOrNull() ?: 0
                if (v <= 0) {
                    activity.binding().cashOutBtn.alpha = 0.4F
                    if (activity.cashType == "1") {
                        activity.binding().giftValueEditTrView.setText("")
                    } else {
                        activity.binding().giftValueEditTrView.setText("0")
                    }
                } else {
                    if (activity.cashType == "1") {
                        val address = activity.binding().cashOutAccountView
                        val code = activity.binding().codeView
                        if (activity.hasEmptyInput(address, code)) {
                            activity.binding().cashOutBtn.alpha = 0.4F
                        } else {
                            activity.binding().cashOutBtn.alpha = 1F
                        }
                        // converted with the selected channel's exchange rate
                        val tr = v * (activity.channel?.exchange_rate ?: 0.0)
                        activity.binding().giftValueEditTrView.setText("${BillingClientUtil.formatPrice(tr)}${activity.channel?.currency}")
                    } else {
                        activity.binding().cashOutBtn.alpha = 1F
                        // toInt truncates: 7 at a ratio of 1.5 gives 10.5, shown as 10.
                        activity.binding().giftValueEditTrView.setText((v * activity.exchangeRatio).toInt().toString())
                    }
                }
            }
        }
    }
}
