package com.cylazo.me.vip.adapter

import com.cylazo.model.ExchangeItemModel

/** A screen showing ExchangeGiftAdapter's exchange list gets the tapped item through this. */
interface OnExchangeItemClickListener {
    fun onExchangeItemClick(position: Int, item: ExchangeItemModel)
}
