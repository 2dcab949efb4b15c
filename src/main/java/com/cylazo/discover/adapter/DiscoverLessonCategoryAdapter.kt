/*
 * Shows each DiscoverExtensionCategory in list as a text chip, highlighting the chip at
 * selectedPosition with a fixed blue background, white text and 15sp size, while every other chip
 * gets the night-mode-dependent background, a dimmer color and 13sp. cornerRadius is converted
 * once per created binding and reused for both background styles.
 */
package com.cylazo.discover.adapter

import android.util.TypedValue
import android.view.ViewGroup
import androidx.media3.ui.n_2
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.discover.DiscoverDataCallback
import com.cylazo.model.DiscoverExtensionCategory
import com.cylazo.util.AppSettings
import app.binding2.DiscoverLessonCategoryBinding
import util.DensityUtils
import app.adapter.SingleBindingAdapter
import ui.setCustomBgColor
import app.ui3.setTextColorRes

class DiscoverLessonCategoryAdapter(
    val list: ArrayList<DiscoverExtensionCategory>,
    val click: DiscoverDataCallback
) :
    SingleBindingAdapter<DiscoverLessonCategoryBinding>(DiscoverLessonCategoryBinding::inflate) {

    /**
     * Starts at 0, so the first category is highlighted until the value is changed.
     */
    var selectedPosition = 0
    /**
     * Holds 10 px only until onBindingCreated converts 10dp to pixels for the parent's density.
     */
    var cornerRadius = 10f
    /**
     * Chosen once at construction: a non-null cached night-mode flag wins, otherwise the stored
     * preference is read with false (the day color) as its default.
     */
    val normalBgColor =
        if (AppSettings.nightModeCache ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)) "#303132" else "#F7F8F8"

    override fun onBindingCreated(binding: DiscoverLessonCategoryBinding, parent: ViewGroup) {
        cornerRadius = DensityUtils.dpToPx(parent.context, 10).toFloat()
    }

    override fun onBindItem(binding: DiscoverLessonCategoryBinding, position: Int) {
        // Any exception while binding, such as a position past the end of list, is printed and the
        // chip keeps its previous content.
        try {
            // A null name shows as empty text rather than "null".
            binding.textView.text = list[position].name ?: ""
            if (position == selectedPosition) {
                binding.textView.setCustomBgColor("#19B0F8", cornerRadius.toInt())
                binding.textView.setTextColorRes(R.color.dy_txt_white)
                binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            } else {
                binding.textView.setCustomBgColor(normalBgColor, cornerRadius.toInt())
                binding.textView.setTextColorRes(R.color.dy_txt_l3)
                binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            }
            binding.textView.setOnClickListener(n_2(this, position, 13))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun getItemCount() = list.size
}
