/*
 * Fills a RecyclerView of payment-method rows from one of three fixed PaymentModel lists. The list
 * is chosen by the "lang" value in the "CylaZo" preferences and by `googlePayEnabled`.
 * getItemCount and onBindItem make the same choice, so the row count and the bound entries come
 * from the same list. Each row shows the entry's icon and title string. A click hands the entry to
 * a ClickDispatchListener with code 25.
 */
package com.cylazo.me.vip.adapter

import androidx.viewbinding.ViewBinding
import app.adapter.SingleBindingAdapter
import app.binding.PayActivityBase
import app.binding2.PayTypeItemBinding
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.base.AppContextHolder
import com.cylazo.discover2.adapter.ClickDispatchListener
import com.cylazo.me.MultiModeHandler
import ui.ViewUtils

class PayTypeAdapter(context: PayActivityBase, val googlePayEnabled: Boolean) : SingleBindingAdapter<ViewBinding>(PayTypeItemBinding::inflate) {

    /**
     * Used when the language is not "ug" and `googlePayEnabled` is false. It still starts with the
     * Google entry, and its last arguments run 0 to 3.
     */
    val regionalPayTypes = arrayListOf(
        PaymentModel(R.string.payment_google, R.drawable.googlepay_button_content, 0),
        PaymentModel(R.string.payment_alipay, R.mipmap.pay_alipay, 1),
        PaymentModel(R.string.payment_paypal, R.mipmap.pay_paypal, 2),
        PaymentModel(R.string.payment_wx, R.mipmap.pay_wx, 3)
    )

    /**
     * Used when `googlePayEnabled` is true. It holds the same four entries as regionalPayTypes
     * plus a fifth, numbered 4, so there are five rows.
     */
    val allPayTypes = arrayListOf(
        PaymentModel(R.string.payment_google, R.drawable.googlepay_button_content, 0),
        PaymentModel(R.string.payment_alipay, R.mipmap.pay_alipay, 1),
        PaymentModel(R.string.payment_paypal, R.mipmap.pay_paypal, 2),
        PaymentModel(R.string.payment_wx, R.mipmap.pay_wx, 3),
        PaymentModel(R.string.payment_qiwi, R.mipmap.qiwi, 4)
    )

    // Offered when the app language is "ug"
    val ugPayTypes = arrayListOf(
        PaymentModel(R.string.payment_alipay, R.mipmap.pay_alipay, 1),
        PaymentModel(R.string.payment_wx, R.mipmap.pay_wx, 3)
    )

    var host: MultiModeHandler? = null

    /** A chosen payment type by its row (the pay-type dialog's listener). */
    interface PayTypeListener {
        fun onSelected(i: Int)
    }

    override fun onBindItem(holder: ViewBinding, position: Int) {
        val binding = holder as PayTypeItemBinding
        try {
            val lang = AppContextHolder.getContext().getSharedPreferences("CylaZo", 0).getString("lang", "")
            // "ug" is checked first. For example, "ug" with `googlePayEnabled` true still gives
            // two rows, the entries numbered 1 and 3.
            val payment = when {
                lang == "ug" -> ugPayTypes[position]
                googlePayEnabled -> allPayTypes[position]
                else -> regionalPayTypes[position]
            }
            binding.icon.setImageResource(payment.iconResId)
            ViewUtils.setTextValue(binding.value, binding.root.context.getString(payment.titleResId))
            // The listener gets this adapter and the row's PaymentModel, so whoever handles code
            // 25 knows which entry was tapped.
            binding.root.setOnClickListener(ClickDispatchListener(25, this, payment))
        } catch (e: Exception) {
            // An out-of-range position or a failed lookup ends up here. The row is then left
            // showing whatever it was bound to before.
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        // Reads the "lang" value from the "CylaZo" preferences through a different helper
        // than onBindItem; both must agree for counts to match bindings.
        val lang = PrefsHelper.getString(0, "CylaZo", "lang", "")
        return when {
            lang == "ug" -> ugPayTypes.size
            googlePayEnabled -> allPayTypes.size
            else -> regionalPayTypes.size
        }
    }
}
