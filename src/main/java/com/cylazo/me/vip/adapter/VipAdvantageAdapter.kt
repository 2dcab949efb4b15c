/*
 * Fills one inflated row per VipDetailLessonItem from the list passed in. Each row gets a position
 * number, the item's image, its title and its content with the item's keywords highlighted in
 * orange. The number is coloured from the item, or blue if the item has no colour. An exception
 * during binding is printed and leaves the row only partly filled.
 */
package com.cylazo.me.vip.adapter

import android.content.Context
import android.graphics.Color
import com.jalvemex.library.binding.BaseBindingAdapter
import app.ui3.highlightWords as setKeywordsText
import com.cylazo.ext.loadImage
import com.cylazo.model.VipDetailLessonItem
import java.util.ArrayList
import app.binding2.VipAdvantageBinding as AdapterVipAdvantageBinding

class VipAdvantageAdapter(var context: Context, private val items: ArrayList<VipDetailLessonItem>): BaseBindingAdapter<AdapterVipAdvantageBinding, VipDetailLessonItem>(
    AdapterVipAdvantageBinding::inflate) {
    override fun bindItem(binding: AdapterVipAdvantageBinding, position: Int) {
        try {
            val item = items[position]
            // Positions below 9 get a leading zero, so position 0 shows "01" and position 9 shows
            // "10".
            binding.numberView.text = if (position < 9) "0${position + 1}" else "${position + 1}"
            binding.imageView.loadImage(item.image)
            binding.titleView.text = item.title ?: ""
            binding.contentView.setKeywordsText(item.content, item.keywords?.let { ArrayList<String?>(it) }, "#FF7527")
            binding.numberView.setTextColor(Color.parseColor(item.number_color ?: "#3C8CFF"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
