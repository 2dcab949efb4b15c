/*
 * Serves two lists, with the mode chosen by the constructor. Mode 0 shows coin-exchange offers
 * from a list the caller passes with a Context. Mode 1 shows gift-send records for an
 * ActionDispatcher. viewType fixes the mode, and context holds either the Context or the
 * dispatcher, so each bind branch casts it back to what its constructor stored. In mode 0 a tap
 * goes to the context when it implements OnExchangeItemClickListener, and also through
 * ClickDispatchListener once exchangeHandler is set. In mode 1 a tap goes to onRecordClick, and
 * callers fill the empty list through items.
 */
package com.cylazo.me.vip.adapter

import app.adapter.SingleBindingAdapter
import android.content.Context
import androidx.viewbinding.ViewBinding as ItemBinding
import com.cylazo.R
import com.cylazo.discover2.adapter.ClickDispatchListener
import com.cylazo.ext.loadImage as loadImageSizedDefault
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.me.fragment.ActionDispatcher
import com.cylazo.model.ExchangeItemModel
import com.cylazo.model.TalkGiftRecord
import app.binding2.ExchangeCoinBinding
import app.binding2.GiftSendItemBinding
import ui.hide
import ui.show
import app.ui3.setTextOrHide as showText
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ExchangeGiftAdapter : SingleBindingAdapter<ItemBinding> {

    /**
     * 0 is the exchange list. Any other value takes the gift-record branch.
     */
    private val viewType: Int
    /**
     * A Context in mode 0 and an ActionDispatcher in mode 1. A bind in the wrong mode fails its
     * cast.
     */
    private val context: Any
    /**
     * Only mode 1 sets this, for record times. Mode 0 leaves it null.
     */
    var dateFormat: SimpleDateFormat? = null

    /**
     * Mode 0: the coin exchange's handler (the coin fragment, its context and the exchange model;
     * SwitchedHttpCallBack 24 sets it): a row tap runs ClickDispatchListener 22 with it.
     */
    var exchangeHandler: Any? = null
    /**
     * In mode 0 this is the caller's own list object, cast without a copy, so the caller's later
     * changes appear on the next refresh. It may be null in that mode. In mode 1 it starts as a
     * fresh empty list.
     */
    val items: ArrayList<Any?>?

    constructor(context: Context, items: ArrayList<out Any?>?) : super(ExchangeCoinBinding::inflate) {
        viewType = 0
        this.context = context
        // The cast is not checked at runtime. A wrong element type surfaces as a
        // ClassCastException inside onBindItem, where the catch prints it.
        @Suppress("UNCHECKED_CAST")
        this.items = items as ArrayList<Any?>?
    }

    constructor(itemClick: ActionDispatcher) : super(GiftSendItemBinding::inflate) {
        viewType = 1
        this.context = itemClick
        dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.ENGLISH)
        items = ArrayList()
    }

    override fun getItemCount(): Int = when (viewType) {
        // A null list counts as zero rows.
        0 -> items?.size ?: 0
        else -> items!!.size
    }

    override fun onBindItem(binding: ItemBinding, position: Int) {
        when (viewType) {
            0 -> {
                val b = binding as ExchangeCoinBinding
                val ctx = context as Context
                try {
                    // A null entry binds nothing, so the recycled row keeps its previous content.
                    items?.get(position)?.let { item ->
                        val obj = item as ExchangeItemModel
                        b?.title?.text = obj.title
                        b?.desc?.text = obj.desc
                        // An empty or null label hides both label views. Any label shows both.
                        if (obj.label.isNullOrEmpty()) {
                            b?.labelEmpty?.hide()
                            b?.labelTitle?.hide()
                        } else {
                            b?.labelEmpty?.show()
                            b?.labelTitle?.text = obj.label
                            b?.labelTitle?.show()
                        }
                        // Type 2 offers get the share text. Every other type gets the exchange
                        // text.
                        if (obj.type == 2) {
                            b?.action?.text = ctx.getString(R.string.share_now)
                        } else {
                            b?.action?.text = ctx.getString(R.string.exchange_now)
                        }
                        // A positive coin count shows as "x" plus the count, e.g. 30 gives "x30".
                        // Zero or less hides both the icon and the count.
                        if (obj.coin > 0) {
                            b?.coinImage?.show()
                            b?.coinText?.showText("x" + obj.coin)
                        } else {
                            b?.coinImage?.hide()
                            b?.coinText?.hide()
                        }
                        // position and obj are captured at bind time, so a tap reports the values
                        // from this bind.
                        b?.root?.setOnClickListener {
                            (context as? OnExchangeItemClickListener)?.onExchangeItemClick(position, obj)
                            if (exchangeHandler != null) ClickDispatchListener(22, this, obj).onClick(it)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                val b = binding as GiftSendItemBinding
                try {
                    // The list is never null in mode 1 because its constructor sets it. An entry
                    // that is not a TalkGiftRecord is caught below.
                    val giftRecord = items!![position] as TalkGiftRecord
                    b?.giftRecordIconView?.loadImageSizedDefault(giftRecord.gift?.icon)
                    b?.giftRecordNameView?.text = giftRecord.gift?.name ?: ""
                    b?.giftRecordNumView?.text = "x" + giftRecord.num
                    // Records without a recipient hide the whole recipient block.
                    if (giftRecord.targetUser == null) {
                        b?.giftRecordToLayout?.hide()
                    } else {
                        b?.giftRecordToLayout?.show()
                        b?.giftRecordToAvatarView?.loadUserAvatar(giftRecord.targetUser?.avatar)
                        b?.giftRecordToNameView?.text = giftRecord.targetUser?.nickname ?: ""
                    }
                    // created_at is in seconds, so it is multiplied by 1000 for Date; 60 becomes
                    // 60000 ms. A null or non-positive value leaves the time blank.
                    val created = giftRecord.created_at ?: 0L
                    if (created > 0) {
                        // SimpleDateFormat uses the device's default time zone.
                        b?.giftRecordTimeView?.text = dateFormat!!.format(Date(created * 1000))
                    } else {
                        b?.giftRecordTimeView?.text = ""
                    }
                    b?.root?.setOnClickListener {
                        (context as ActionDispatcher).onRecordClick(giftRecord)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
