/*
 * Binds a list of Diamond packs to rows that show the diamond count, an optional bonus line, an
 * optional discount tag and a price. The price comes from the billing product details when the
 * pack's pid is loaded there, and otherwise from the pack's own price. selectedPosition picks the
 * one row that shows the highlight box. A row tap stores that position and hands the pack to the
 * callback.
 */
package com.cylazo.me.vip.adapter

import app.adapter.SingleBindingAdapter
import android.content.Context
import android.view.ViewGroup
import com.cylazo.me.fragment.DiamondFragmentCallback
import com.cylazo.model.Diamond
import com.cylazo.util.BillingClientUtil
import com.cylazo.util.getPriceAmount
import com.cylazo.util.getPriceCurrency
import app.binding2.DiamondItemBinding
import ui.hide
import ui.show
import app.ui3.setTextOrHide as showText

class DiamondAdapter(val itemClick: DiamondFragmentCallback) : SingleBindingAdapter<DiamondItemBinding>(
    DiamondItemBinding::inflate
) {
    lateinit var context: Context
    /**
     * -1 matches no position, so no row shows the box.
     */
    var selectedPosition: Int = -1

    /**
     * Lazy, so it is first read on the first bind that needs it. It is formatted with the bonus
     * count, e.g. send_num 50.
     */
    private val sendFormat by lazy {
        DiamondTextProvider(this, 0).invoke() as String
    }

    /**
     * Formatted with the discount already suffixed with "%", so discount 20 is passed as "20%".
     */
    private val discountFormat by lazy {
        DiamondTextProvider(this, 1).invoke() as String
    }

    val diamonds = ArrayList<Diamond>()

    override fun onBindingCreated(binding: DiamondItemBinding, parent: ViewGroup) {
        // Captured when each row view is created, and lateinit. Reading it before any row exists
        // throws.
        context = (parent as ViewGroup).context
    }

    override fun getItemCount(): Int = diamonds.size

    override fun onBindItem(binding: DiamondItemBinding, position: Int) {
        try {
            if (position == selectedPosition) {
                binding.diamondItemBoxView.show()
            } else {
                binding.diamondItemBoxView.hide()
            }
            val obj = diamonds[position]

            binding.diamondNumView.text = (obj.diamond_num ?: 0).toString()
            // A null or zero bonus clears the text but keeps the view.
            if ((obj.send_num ?: 0) > 0) {
                binding.diamondSendView.text = String.format(sendFormat, obj.send_num ?: 0)
            } else {
                binding.diamondSendView.text = ""
            }

            if ((obj.discount ?: 0) > 0) {
                binding.diamondTagView.showText(String.format(discountFormat, "${obj.discount ?: 0}%"))
            } else {
                binding.diamondTagView.hide()
            }

            val product = BillingClientUtil.productDetailsMap[obj.google_pid]
            // When the pid is not in productDetailsMap, the currency comes from price.code. A null
            // price or code becomes the text "null" through toString.
            val currencySign = product?.run { this.getPriceCurrency() } ?: obj.price?.code.toString()
            // Falls back to price.price both when the product is missing and when getPriceAmount
            // returns null. A null pid is passed as an empty string.
            val value = product?.run {
                this.getPriceAmount(obj.google_pid ?: "") ?: obj.price?.price
            } ?: obj.price?.price
            binding.diamondPriceView.text = "$currencySign ${BillingClientUtil.formatPrice(value)}"

            // The listener captures this bind's position and pack. It stores the selection but
            // rebinds no rows itself.
            binding.diamondItemView.setOnClickListener {
                selectedPosition = position
                itemClick(obj)
            }
        } catch (e: Exception) {
            // Any failure leaves the row as far as it got and only prints the trace.
            e.printStackTrace()
        }
    }
}
