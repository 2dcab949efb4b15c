/*
 * Binds a list of lesson process steps, each row showing its 1-based number on a tinted rounded
 * badge beside the step's title. onBindingCreated converts 5 dp to pixels and stores it in
 * cornerRadius, which onBindItem reads when it builds each badge.
 */
package com.cylazo.ailesson.adapter

import androidx.viewbinding.ViewBinding
import app.adapter.SingleBindingAdapter
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import app.binding2.AiLessonStartItemBinding
import com.cylazo.model.AiLessonProcess
import util.DensityUtils

class AiLessonStartAdapter(val list: ArrayList<AiLessonProcess>) :
    SingleBindingAdapter<ViewBinding>(AiLessonStartItemBinding::inflate) {
    /**
     * Holds 5 until onBindingCreated replaces it with the pixel size of 5 dp.
     */
    private var cornerRadius = 5
    override fun onBindItem(binding: ViewBinding, position: Int) {
        binding as AiLessonStartItemBinding
        try {
            binding.aiLessonStartItemNumView.text = (position + 1).toString()
            // A fresh drawable is built on every bind, so no two rows share one drawable.
            val drawable = GradientDrawable()
            drawable.setColor(Color.parseColor("#3319B0F8"))
            drawable.cornerRadius = cornerRadius.toFloat()
            binding.aiLessonStartItemNumView.background = drawable
            binding.aiLessonStartItemContentView.text = list[position].title ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onBindingCreated(binding: ViewBinding, parent: ViewGroup) {
        binding as AiLessonStartItemBinding
        cornerRadius = DensityUtils.dip(parent.context, 5)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
