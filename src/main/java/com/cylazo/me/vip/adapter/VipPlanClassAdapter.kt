package com.cylazo.me.vip.adapter

import android.content.Context
import com.jalvemex.library.binding.BaseBindingAdapter
import com.cylazo.ext.loadImage
import com.cylazo.model.VipDetailLessonItem
import app.binding2.VipPlanClassBinding as AdapterVipPlanClassBinding
import java.util.ArrayList

/**
 * The lesson list may be null, and a null list shows no rows. A missing title or content is shown
 * as empty text so that recycled rows do not keep old text.
 */
class VipPlanClassAdapter(private var context: Context, private val lessons: ArrayList<VipDetailLessonItem>?) : BaseBindingAdapter<AdapterVipPlanClassBinding, VipDetailLessonItem>(
    AdapterVipPlanClassBinding::inflate){

    override fun bindItem(binding: AdapterVipPlanClassBinding, position: Int) {
        try {
            val item = lessons?.get(position) ?: return
            binding.vipPlanClassIconView.loadImage(item.icon)
            binding.vipPlanClassTitleView.text = item.title ?: ""
            binding.vipPlanClassContentView.text = item.content ?: ""
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return lessons?.size ?: 0
    }

}
