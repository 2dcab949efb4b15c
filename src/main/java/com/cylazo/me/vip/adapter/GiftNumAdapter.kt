/*
 * Serves two lists, with the mode chosen by the constructor. Mode 0 is a gift-quantity picker of
 * GiftNum entries ending in an "other" entry. Mode 1 lists received gift records.
 * itemClickOrDateFormat holds the click lambda in mode 0 and the date formatter in mode 1.
 * highlightColor is the selected index in mode 0 and the name colour in mode 1, so each branch
 * reads them in its own sense. In mode 0, setData fills the list, and setSelectedNum or a tap
 * moves the selection. updateOtherNum writes a count onto the "other" entry. Every one of these
 * changes redraws all rows.
 */
package com.cylazo.me.vip.adapter

import app.adapter.SingleBindingAdapter
import android.graphics.Color
import androidx.viewbinding.ViewBinding as ItemBinding
import com.cylazo.R
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.ext.openUserProfile
import com.cylazo.model.GiftNum
import com.cylazo.model.TalkGiftRecord
import app.binding2.AdapterGiftNumBinding
import app.binding2.GiftReceiveItemBinding
import ui.hide
import app.ui3.setTextColorRes
import ui.show
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GiftNumAdapter : SingleBindingAdapter<ItemBinding> {

    /**
     * 0 is the quantity picker. Any other value takes the record branch.
     */
    private val viewType: Int
    val itemClickOrDateFormat: Any
    var highlightColor: Int
    /**
     * Holds GiftNum entries in mode 0 and TalkGiftRecord entries in mode 1. The casts in
     * onBindItem and in the helper methods assume this.
     */
    val items = ArrayList<Any>()

    constructor(itemClick: (GiftNum) -> Unit) : super(AdapterGiftNumBinding::inflate) {
        viewType = 0
        itemClickOrDateFormat = itemClick
        // in this mode the field holds the selected position
        highlightColor = -1
    }

    constructor() : super(GiftReceiveItemBinding::inflate) {
        viewType = 1
        // The mode 1 name colour for chao and VIP users.
        highlightColor = Color.parseColor("#FEAC2B")
        itemClickOrDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.ENGLISH)
    }

    override fun onBindItem(binding: ItemBinding, position: Int) {
        when (viewType) {
            0 -> {
                val b = binding as AdapterGiftNumBinding
                try {
                    val obj = items[position] as GiftNum
                    // The stored index gets the selected background. -1 matches no row.
                    if (position == highlightColor) {
                        b?.giftNumView?.setBackgroundResource(R.drawable.gift_num_y)
                    } else {
                        b?.giftNumView?.setBackgroundResource(R.drawable.gift_num_n)
                    }
                    val num = obj.num ?: 0
                    // The "other" entry shows its number once one is set, e.g. 37, and shows the
                    // localized label while its number is 0.
                    if (obj.is_other) {
                        if (num > 0) {
                            b?.giftNumView?.text = "$num"
                        } else {
                            b?.giftNumView?.text = b?.root?.context?.getString(R.string.other) ?: ""
                        }
                    } else {
                        b?.giftNumView?.text = num.toString()
                    }
                    b?.giftNumView?.setOnClickListener {
                        // Redrawing every row removes the old selection's background before the
                        // lambda receives the entry.
                        highlightColor = position
                        notifyDataSetChanged()
                        @Suppress("UNCHECKED_CAST")
                        (itemClickOrDateFormat as (GiftNum) -> Unit).invoke(obj)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                val b = binding as GiftReceiveItemBinding
                // In this mode the field is a colour, not an index.
                val highlight = highlightColor
                try {
                    val obj = items[position] as TalkGiftRecord
                    b?.giftReceiveAvatar?.loadUserAvatar(obj.user?.avatar)
                    when {
                        // A chao user is checked first, so a user who is both chao and VIP shows
                        // only the chao view. Both cases use the highlight colour, and all other
                        // users get the resource colour.
                        obj.user?.is_chao == 1 -> {
                            b?.giftReceiveChaoView?.show()
                            b?.giftReceiveVip?.hide()
                            b?.giftReceiveNameView?.setTextColor(highlight)
                        }
                        obj.user?.vip == 1 -> {
                            b?.giftReceiveVip?.show()
                            b?.giftReceiveChaoView?.hide()
                            b?.giftReceiveNameView?.setTextColor(highlight)
                        }
                        else -> {
                            b?.giftReceiveVip?.hide()
                            b?.giftReceiveChaoView?.hide()
                            b?.giftReceiveNameView?.setTextColorRes(R.color.dy_txt_l1)
                        }
                    }
                    b?.giftReceiveNameView?.text = obj.user?.nickname ?: ""
                    // A user without a uid passes an empty string.
                    b?.giftReceiveMedalLayout?.showMedals(
                        obj.user?.uid ?: "",
                        obj.user?.medals,
                        width = 20
                    )
                    b?.giftReceiveNumView?.text = "x" + obj.num
                    // Seconds are converted to milliseconds, so 60 becomes 60000. A null or
                    // non-positive value leaves the time blank.
                    val createdAt = obj.created_at ?: 0L
                    if (createdAt > 0) {
                        b?.giftReceiveTimeView?.text = (itemClickOrDateFormat as SimpleDateFormat).format(Date(createdAt * 1000))
                    } else {
                        b?.giftReceiveTimeView?.text = ""
                    }
                    // Opens the profile only when the user has a uid.
                    b?.giftReceiveAvatar?.setOnClickListener { view ->
                        obj.user?.uid?.let { uid -> view.context.openUserProfile(uid) }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun getItemCount(): Int = when (viewType) {
        // Both modes count the same list.
        0 -> items.size
        else -> items.size
    }

    fun updateOtherNum(number: Int) {
        // Casts every entry to GiftNum, so the list must hold GiftNum entries (mode 0). The first
        // "other" entry gets the count, e.g. 37, which the bind then shows instead of the label.
        // With no such entry, nothing changes except the redraw.
        items.firstOrNull { (it as GiftNum).is_other }?.let { item ->
            (item as GiftNum).num = number
        }
        notifyDataSetChanged()
    }

    /**
     * Fills the number picker (mode 0) from the server's quantity list (GiftView), with the
     * "other" entry last, as updateOtherNum expects.
     */
    fun setData(list: List<Int>) {
        // Clearing first means repeated calls never stack entries.
        items.clear()
        list.forEach { items.add(GiftNum(it)) }
        // The "other" entry starts at 0 so it shows its label. The list [1, 10, 99] gives four
        // entries, with "other" at index 3.
        items.add(GiftNum(0, true))
        // The old index may point at a different entry in the new list, so the selection is
        // cleared.
        highlightColor = -1
        notifyDataSetChanged()
    }

    /**
     * Selects the entry showing this count (mode 0). A count that is not in the list is put on the
     * "other" entry, which then shows it; a listed count resets "other" to its label.
     */
    fun setSelectedNum(num: Int) {
        // -1 when no "other" entry exists, e.g. before setData.
        val other = items.indexOfFirst { (it as GiftNum).is_other }
        // Only listed entries can match, so the "other" entry's own count is ignored here.
        var index = items.indexOfFirst { !(it as GiftNum).is_other && it.num == num }
        // With [1, 10, 99, other]: 10 gives index 1 and resets "other" to 0, while 5 gives index 3
        // and sets "other" to 5.
        if (index < 0) {
            index = other
            if (other >= 0) (items[other] as GiftNum).num = num
        } else if (other >= 0) {
            (items[other] as GiftNum).num = 0
        }
        // On an empty list both lookups give -1, which clears the selection.
        highlightColor = index
        notifyDataSetChanged()
    }
}
