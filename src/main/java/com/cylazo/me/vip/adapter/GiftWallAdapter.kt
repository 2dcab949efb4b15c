/*
 * Binds gift-wall entries into rows that show an animated icon, a gift name and a count, and
 * passes tapped entries to the constructor's callback. The adapter keeps its own list, which
 * setItems replaces as a whole; getItemCount and bindItem read it by position.
 */
package com.cylazo.me.vip.adapter

import com.jalvemex.library.binding.BaseBindingAdapter
import com.cylazo.ext.loadLottieAnimation as loadLottie
import com.cylazo.model.TalkGiftWall
import app.binding2.GiftWallItemBinding as AdapterGiftWallBinding

class GiftWallAdapter(
    private val itemClick: (TalkGiftWall) -> Unit = {}
) : BaseBindingAdapter<AdapterGiftWallBinding, TalkGiftWall>(AdapterGiftWallBinding::inflate) {

    // setItems copies entries into this list, so later changes to the caller's list are not seen
    // until setItems runs again.
    private val items = arrayListOf<TalkGiftWall>()

    override fun bindItem(binding: AdapterGiftWallBinding, position: Int) {
        try {
            val model = items[position]
            binding.giftWallIconView.loadLottie(model.gift?.icon)
            binding.giftWallNameView.text = model.gift?.name ?: ""
            // The count gets an x prefix, so an all_num of 3 shows as "x3".
            binding.giftWallNumView.text = "x${model.all_num}"
            binding.root.setOnClickListener {
                itemClick(model)
                // The callback runs first, then every row is rebound, not only the tapped one.
                notifyDataSetChanged()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun setItems(items: ArrayList<TalkGiftWall>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
