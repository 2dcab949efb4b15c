/*
 * Lists withdrawal channels, each row showing its icon, method name and currency. Only the row at
 * selectedIndex gets the checked image. A tap passes the row's position to backCallback and does
 * not change the selection here, because selectedIndex is fixed when the adapter is built, so the
 * owner must supply a new adapter or value to move the check.
 */
package com.cylazo.talk.adapter

import android.content.Context
import app.binding2.CashOutTypeItemBinding
import com.cylazo.R
import com.cylazo.ext.loadImage as loadImageSized
import com.cylazo.main.fragment.SwitchCallback
import com.cylazo.model.WithdrawalChannel
import app.adapter.SingleBindingAdapter

class CashMethodsAdapter (
    context: Context,
    private val channels: ArrayList<WithdrawalChannel?>?,
    private val selectedIndex: Int?,
    private val backCallback: SwitchCallback
): SingleBindingAdapter<CashOutTypeItemBinding>(CashOutTypeItemBinding::inflate) {
    override fun getItemCount(): Int {
        // A null channel list shows no rows.
        return channels?.size ?: 0
    }

    override fun onBindItem(binding: CashOutTypeItemBinding, position: Int) {
        try {
            // A null entry returns before any view or click listener is set for that row.
            val model = channels?.get(position) ?: return
            binding.cashOutTypeIconView.loadImageSized(model.image ?: "", 0, 6)
            binding.cashOutTypeTitleView.text = model.pay_method ?: ""
            binding.cashOutTypeCurrencyView.text = model.currency ?: ""
            // A null selectedIndex leaves every row unchecked; with selectedIndex 2, only position
            // 2 gets the checked image.
            if (selectedIndex == null || position != selectedIndex) {
                binding.cashOutTypeCheckView.setImageResource(R.mipmap.download_select_n)
            } else {
                binding.cashOutTypeCheckView.setImageResource(R.mipmap.download_select_y)
            }
            binding.root.setOnClickListener {
                backCallback.invoke(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
