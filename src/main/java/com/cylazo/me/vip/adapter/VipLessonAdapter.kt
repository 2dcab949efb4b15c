package com.cylazo.me.vip.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.jalvemex.library.binding.BaseBindingAdapter
import app.ui3.setTextOrHide as setTextSafe
import com.cylazo.R
import com.cylazo.ext.loadImage
import com.cylazo.ext.withRtlMark as toDisplayText
import com.cylazo.model.VipDetailLessonItem
import com.cylazo.util.LocalDataUtil
import app.binding2.AdapterVipLessonBinding
import java.util.ArrayList

/**
 * Binds a fixed list of lessons, and the item count equals the list size. Any exception while
 * binding a row is printed and swallowed, so that row may keep whatever a recycled view last
 * showed.
 */
class VipLessonAdapter(private var context: Context, private val lessons: ArrayList<VipDetailLessonItem>) : BaseBindingAdapter<AdapterVipLessonBinding, VipDetailLessonItem>(
    AdapterVipLessonBinding::inflate){

    private var selectPosition = -1

    /** Shown for the triple membership (the privilege dialog's colours follow it). */
    var isTriple = false

    constructor(context: Context, lessons: ArrayList<VipDetailLessonItem>, isTriple: Boolean) : this(context, lessons) {
        this.isTriple = isTriple
    }

    override fun onBindingCreated(binding: AdapterVipLessonBinding, parent: ViewGroup) {
        // Runs once per created holder. The RTL direction is set here rather than on every bind
        // because the language check does not change between rows.
        if (LocalDataUtil.isRtlLang()) {
            binding.root.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
    }

    override fun bindItem(binding: AdapterVipLessonBinding, position: Int) {
        try {
            val localData = LocalDataUtil
            // In night mode every row gets the same background and the four-item cycle is skipped.
            // For example, row 5 uses the night drawable in night mode and the jade drawable
            // otherwise (5 % 4 = 1).
            if (localData.isNightMode()) {
                binding.itemView.setBackgroundResource(R.drawable.lesson_root_night_center_bg)
            } else {
                // Backgrounds cycle every four items
                when(position % 4){
                    0 -> {
                        binding.itemView.setBackgroundResource(R.drawable.lesson_root_center_bg)
                    }
                    1 -> {
                        binding.itemView.setBackgroundResource(R.drawable.lesson_root_jade_bg)
                    }
                    2 -> {
                        binding.itemView.setBackgroundResource(R.drawable.lesson_root_star_grey_bg)
                    }
                    3 -> {
                        binding.itemView.setBackgroundResource(R.drawable.lesson_root_pagoda_blue_bg)
                    }
                }
            }
            val item = lessons[position]
            binding.iconView.loadImage(item.icon)
            // The display conversion is applied only for right-to-left languages. In other
            // languages the title and content are shown as they are, and a null title or content
            // is handed straight to setTextSafe.
            if (localData.isRtlLang()) {
                binding.titleView.setTextSafe(item.title?.toDisplayText())
                binding.contentView.setTextSafe(item.content?.toDisplayText())
            } else {
                binding.titleView.setTextSafe(item.title)
                binding.contentView.setTextSafe(item.content)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return lessons.size
    }

}
