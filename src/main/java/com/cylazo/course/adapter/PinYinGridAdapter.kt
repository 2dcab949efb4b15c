/*
 * Shows the items of a TargetPycomb as square pinyin cells and highlights the cell at
 * selectedIndex. Cell size and text size are fixed once when each view is created, and binding
 * sets only the text and the highlight. A null pycomb or a null item list gives zero cells.
 */
package com.cylazo.course.adapter

import app.adapter.SingleBindingAdapter
import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding2.AdapterPinyinGridBinding
import com.cylazo.model.TargetPycomb

class PinYinGridAdapter(val context: Context, private val localFileDir: String, private val pycomb: TargetPycomb?, val itemWidth: Int, private val textSize: Float) : SingleBindingAdapter<AdapterPinyinGridBinding>(AdapterPinyinGridBinding::inflate) {
    /**
     * -1 matches no position, so no cell is highlighted; after changing it, callers must rebind
     * the cells themselves.
     */
    var selectedIndex=-1
    val normalColor = ContextCompat.getColor(context, com.cylazo.R.color.dy_txt_l1)
    val selectedColor = ContextCompat.getColor(context, com.cylazo.R.color.dy_theme)

    override fun getItemCount(): Int {
        return pycomb?.items?.size ?: 0
    }

    override fun onBindItem(binding: AdapterPinyinGridBinding, i: Int) {
        try {
            binding.pinyin.text=pycomb?.items?.get(i)?.text
            if(selectedIndex==i){
                binding.pinyin.setBackgroundResource(com.cylazo.R.drawable.pinyin_grid_item_box_play)
                binding.pinyin.setTextColor(selectedColor)
            }else{
                binding.pinyin.setBackgroundResource(com.cylazo.R.drawable.pinyin_grid_item_box)
                binding.pinyin.setTextColor(normalColor)
            }
            binding.root.setOnClickListener {
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBindingCreated(binding: AdapterPinyinGridBinding, group: ViewGroup) {
        // Width and height both come from itemWidth, so every cell is square.
        binding.pinyin.layoutParams.width=itemWidth
        binding.pinyin.layoutParams.height=itemWidth
        binding.pinyin.textSize=textSize
        binding.pinyin.setBackgroundResource(com.cylazo.R.drawable.pinyin_grid_item_box)
    }
}
