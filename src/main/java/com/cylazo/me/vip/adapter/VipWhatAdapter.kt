/*
 * Binds each lesson detail item into a row that shows its icon and its label text, using the
 * binding-based adapter base class to inflate each row.
 */
package com.cylazo.me.vip.adapter

import com.jalvemex.library.binding.BaseBindingAdapter
import app.ui3.setTextOrHide as setTextSafely
import app.binding2.AdapterVipWhatBinding
import com.cylazo.ext.loadImage
import com.cylazo.ext.withRtlMark as toDisplayText
import com.cylazo.model.VipDetailLessonItem
import java.util.ArrayList

class VipWhatAdapter(private val list:ArrayList<VipDetailLessonItem>): BaseBindingAdapter<AdapterVipWhatBinding,VipDetailLessonItem>(AdapterVipWhatBinding::inflate) {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun bindItem(binding: AdapterVipWhatBinding, position: Int) {
        // An exception from the lookup or the image load is printed and ignored, so the row keeps
        // its earlier content.
        try {
            val item = list[position]
            binding.iconView.loadImage(item.icon)
            binding.titleView.setTextSafely(item.label?.toDisplayText())
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
