/*
 * Binds a grid of TalkGift cells. Each cell shows an icon, a name, and a price in coins when
 * coin_num is positive, else in diamonds. The type "plus" changes the cell height, set once per
 * created view, and the selected and unselected backgrounds. A tap stores the position as
 * selectedPosition and passes the gift to itemClick.
 */
package com.cylazo.me.vip.adapter

import app.adapter.SingleBindingAdapter
import android.view.ViewGroup
import com.cylazo.R
import com.cylazo.ext.loadImage as loadImageSizedDefault
import com.cylazo.model.TalkGift
import app.binding2.GiftItemBinding
import util.dpToPx as dip

class GiftAdapter constructor(
    private val type: String,
    private val gifts: ArrayList<TalkGift>,
    val itemClick: (TalkGift) -> Unit
) : SingleBindingAdapter<GiftItemBinding>(GiftItemBinding::inflate) {

    /**
     * -1 highlights no cell.
     */
    var selectedPosition = -1

    override fun getItemCount(): Int = gifts.size

    // 用 onBindingCreated 设置非常量布局参数
    override fun onBindingCreated(binding: GiftItemBinding, parent: ViewGroup) {
        if (type == "plus") {
            // Changes the inflated layoutParams height in place. Types other than "plus" keep the
            // layout's own height.
            binding.giftItemView.layoutParams.height = parent.context.dip(138)
        }
    }

    override fun onBindItem(binding: GiftItemBinding, position: Int) {
        // Declared outside the first try so the click listener in the second block can capture it.
        val obj: TalkGift
        try {
            obj = gifts[position]

            binding.giftIconView.loadImageSizedDefault(obj.icon)
            binding.giftNameView.text = obj.name ?: ""
            // A positive coin_num wins. A null or zero coin_num falls back to the diamond price,
            // shown as 0 when null.
            if ((obj.coin_num ?: 0) > 0) {
                binding.giftTypeView.setImageResource(R.mipmap.coin_new)
                binding.giftNumView.text = "${obj.coin_num ?: 0}"
            } else {
                binding.giftTypeView.setImageResource(R.mipmap.diamond)
                binding.giftNumView.text = "${obj.diamond_num ?: 0}"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // If content binding fails, obj may be unassigned. Returning skips the selection and
            // click setup that need it.
            return
        }

        try {
            if (position == selectedPosition) {
                if (type == "plus") {
                    binding.giftItemView.setBackgroundResource(R.drawable.plus_select)
                } else {
                    binding.giftItemView.setBackgroundResource(R.drawable.diamond_select)
                }
            } else {
                // Unselected "plus" cells get a default drawable. Other types get no background,
                // so nothing marks them.
                if (type == "plus") {
                    binding.giftItemView.setBackgroundResource(R.drawable.plus_default)
                } else {
                    binding.giftItemView.background = null
                }
            }
            // Captures this bind's position. It stores the selection without rebinding rows.
            binding.giftItemView.setOnClickListener {
                selectedPosition = position
                itemClick.invoke(obj)
            }
        } catch (e: Exception){
            e.printStackTrace()
        }
    }
}
