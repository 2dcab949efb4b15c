/*
 * Binds AI feature cards from the given list. Backgrounds cycle through three drawables by
 * position, and the left and right spacers swap on odd and even rows. The item icon is loaded, and
 * the content is rendered as HTML with each key word wrapped in a font tag of its color. In RTL
 * languages the content text gets an RTL mark and the card is laid out right to left from
 * creation. Binding errors are printed and swallowed.
 */
package com.cylazo.me.vip.adapter

import android.view.View
import android.view.ViewGroup
import app.adapter.SingleBindingAdapter
import app.binding2.AdapterVipAiBinding
import com.cylazo.R
import com.cylazo.ext.loadImage
import com.cylazo.ext.withRtlMark
import com.cylazo.me.vip.VipDetailActivity
import com.cylazo.model.VipDetailAiItem
import com.cylazo.util.AppSettings
import ui.ViewUtils

class VipAiAdapter(context: VipDetailActivity, list: ArrayList<VipDetailAiItem>) :
    SingleBindingAdapter<AdapterVipAiBinding>(AdapterVipAiBinding::inflate) {

    private val items: ArrayList<VipDetailAiItem> = list

    override fun onBindItem(binding: AdapterVipAiBinding, position: Int) {
        try {
            // Example: position 4 gives 4 % 3 = 1, so the second background, and 4 % 2 = 0, so the
            // right spacer shows. The combined pattern repeats every 6 rows.
            when(position % 3){
                0 -> {
                    binding.itemView.setBackgroundResource(R.drawable.vip_detail_ai_item1)
                }
                1 -> {
                    binding.itemView.setBackgroundResource(R.drawable.vip_detail_ai_item2)
                }
                2 -> {
                    binding.itemView.setBackgroundResource(R.drawable.vip_detail_ai_item3)
                }
            }
            if (position % 2 == 0){
                ViewUtils.hide(binding.leftEmpty)
                ViewUtils.show(binding.rightEmpty)
            }else{
                ViewUtils.show(binding.leftEmpty)
                ViewUtils.hide(binding.rightEmpty)
            }
            val item = items[position]
            binding.iconView.loadImage(item.icon, 0, 0)
            var key = item.content
            val keys = item.keys
            if (AppSettings.isRtlLanguage()){
                // The RTL mark is added before any tags are inserted.
                key = key?.withRtlMark()
            }
            // Highlight every key word in the content with its own color
            keys?.forEach {
                // A key with no text is skipped, and the remaining keys are still applied.
                val keyText = it.key ?: return@forEach
                // replace changes every occurrence, and each key runs on the text already changed
                // by the keys before it.
                key = key?.replace(
                    keyText,
                    "<font color='${it.color}'>${keyText}</font>"
                )
            }
            ViewUtils.setHtml(binding.contentView, key)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun onBindingCreated(binding: AdapterVipAiBinding, parent: ViewGroup) {
        if (AppSettings.isRtlLanguage()){
            binding.itemView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
    }

    override fun getItemCount() = items.size
}
