/*
 * Shows feedback types as rounded chips, one of which can be highlighted. Each bind builds a fresh
 * `GradientDrawable`. The row at `selectedIndex` gets a translucent blue fill with blue text.
 * Every other row gets the caller's `color` fill and either the `dy_txt_2` resource color or
 * `selectedTextColor`. Chip clicks go through `MultiClickListener`, and `onTypeSelected` forwards
 * the chosen type to the `back` callback.
 */
package com.cylazo.sparring.adapter

import androidx.viewbinding.ViewBinding
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import app.binding2.AdapterFeedbackTypeBinding
import com.cylazo.R
import com.cylazo.ai.adapter.MultiClickListener
import com.cylazo.model.AiFeedbackType
import app.ui3.setTextColorRes
import util.DensityUtils

class FeedbackTypeAdapter(
    private val list: ArrayList<AiFeedbackType>,
    private val color: String,
    private val selectedTextColor: Int,
    val back: (AiFeedbackType) -> Unit
) : app.adapter.SingleBindingAdapter<ViewBinding>(AdapterFeedbackTypeBinding::inflate) {
    /**
     * Holds raw 13 until `onBindingCreated` replaces it with 13dp converted to pixels by
     * `DensityUtils`.
     */
    private var cornerRadius = 13
    /**
     * -1 highlights no row, since positions start at 0. Nothing in this class changes it; callers
     * set it and rebind.
     */
    var selectedIndex = -1
    override fun onBindItem(binding: ViewBinding, position: Int) {
        binding as AdapterFeedbackTypeBinding
        // A color string `Color.parseColor` rejects, or a position past the list, throws here. The
        // error is printed and binding of that row stops where it failed.
        try {
            val type = list[position]
            if (position == selectedIndex) {
                val drawable = GradientDrawable()
                drawable.setColor(Color.parseColor("#1A19B0F8"))
                drawable.cornerRadius = cornerRadius.toFloat()
                binding.feedbackTypeView.background = drawable
                binding.feedbackTypeView.setTextColor(Color.parseColor("#19B0F8"))
            } else {
                val drawable = GradientDrawable()
                drawable.setColor(Color.parseColor(color))
                drawable.cornerRadius = cornerRadius.toFloat()
                binding.feedbackTypeView.background = drawable
                // Despite its name, `selectedTextColor` colors the unselected chips; -1 means use
                // the `dy_txt_2` resource instead.
                if (selectedTextColor == -1) {
                    binding.feedbackTypeView.setTextColorRes(R.color.dy_txt_2)
                } else {
                    binding.feedbackTypeView.setTextColor(selectedTextColor)
                }
            }
            binding.feedbackTypeView.text = type.label ?: ""
            binding.feedbackTypeView.setOnClickListener(MultiClickListener(this, position, type, 24))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBindingCreated(binding: ViewBinding, parent: ViewGroup) {
        binding as AdapterFeedbackTypeBinding
        cornerRadius = DensityUtils.dp2px(parent.context, 13)
    }
    /**
     * Only forwards to `back`; `selectedIndex` is not updated here.
     */
    fun onTypeSelected(type: AiFeedbackType) = back(type)

    override fun getItemCount() = list.size
}
