/*
 * Shows a nullable list of ExchangeItemModel as exchange rows and sends row taps to one listener
 * registered through setListener. Label, action text and coin count are shown or hidden per item,
 * and a null list gives zero rows.
 */
package com.cylazo.me.vip.adapter

import android.content.Context
import android.view.View
import com.jalvemex.library.binding.BaseBindingAdapter
import app.ui3.setTextOrHide as showText
import ui.show as visible
import ui.hide as gone
import com.cylazo.R
import com.cylazo.model.ExchangeItemModel
import app.binding2.ExchangeCoinBinding as AdapterExchangeCoinBinding

class ExchangeCoinAdapter(
    private val context: Context,
    private val items: ArrayList<ExchangeItemModel>?
): BaseBindingAdapter<AdapterExchangeCoinBinding, ExchangeItemModel>(AdapterExchangeCoinBinding::inflate){

    /**
     * Only one listener is kept; setListener replaces it, and null stops callbacks while rows
     * still accept taps.
     */
    private var listener: ItemClickListener? = null

    private fun onItemClick(position: Int, model: ExchangeItemModel, view: View) {
        listener?.onItemClicked(position, model)
    }

    override fun bindItem(binding: AdapterExchangeCoinBinding, position: Int) {
        try {
            items?.get(position)?.also { item ->
                binding.title.text = item.title
                binding.desc.text = item.desc
                // A null or empty label hides both labelEmpty and labelTitle, and a non-empty
                // label shows both.
                if (item.label.isNullOrEmpty()) {
                    gone(binding.labelEmpty)
                    gone(binding.labelTitle)
                } else {
                    visible(binding.labelEmpty)
                    binding.labelTitle.text = item.label
                    visible(binding.labelTitle)
                }
                // Type 2 gets the exchange_diamond string, and any other type, for example 1, gets
                // the plain exchange string.
                binding.action.text = if (item.type == 2) {
                    context.getString(R.string.exchange_diamond)
                } else {
                    context.getString(R.string.exchange)
                }
                // A coin value of 0 or below hides the image and text, and 5 shows "x5".
                if (item.coin > 0) {
                    visible(binding.coinImage)
                    binding.coinText.showText("x" + item.coin)
                } else {
                    gone(binding.coinImage)
                    gone(binding.coinText)
                }
                // The handler keeps the position and item from bind time and reports them on tap.
                binding.root.setOnClickListener { view ->
                    onItemClick(position, item, view)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setListener(listener: ItemClickListener?) {
        this.listener = listener
    }

    interface ItemClickListener {
        fun onItemClicked(position: Int, item: ExchangeItemModel)
    }

    override fun getItemCount(): Int {
        // A null list counts as 0 items.
        return items?.size?:0
    }
}
