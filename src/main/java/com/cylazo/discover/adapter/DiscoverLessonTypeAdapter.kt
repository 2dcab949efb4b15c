/*
 * Shows up to four lesson-type tiles, each with a cover image, a name and an optional tip whose
 * colours depend on night mode. The night-mode flag is read once when the adapter is built, so
 * every row bound by one adapter uses the same palette. Tapping a tile passes its action and type
 * to handleUri, then shows its toast text if there is any.
 */
package com.cylazo.discover.adapter

import android.graphics.Color
import com.jalvemex.library.binding.BaseBindingAdapter
import app.ui3.setTextOrHide as setOptionalText
import app.ui3.showToast as toast
import com.cylazo.ext.handleUri
import com.cylazo.ext.loadImage
import com.cylazo.model.DiscoverHomeIndexItem
import com.cylazo.util.DrawableUtil
import com.cylazo.util.LocalDataUtil
import util.DensityUtils
import app.binding2.DiscoverLessonTypeBinding

class DiscoverLessonTypeAdapter(private val items: ArrayList<DiscoverHomeIndexItem>) :
    BaseBindingAdapter<DiscoverLessonTypeBinding, DiscoverHomeIndexItem>(DiscoverLessonTypeBinding::inflate) {

    /**
     * This is a val, so a night-mode change made after construction only takes effect in a newly
     * created adapter.
     */
    private val isDark = LocalDataUtil.isNightMode()

    override fun getItemCount(): Int {
        // The row count is capped at four, so six items give 4 rows and two items give 2.
        return 4.coerceAtMost(items.size)
    }

    override fun bindItem(binding: DiscoverLessonTypeBinding, position: Int) {
        try {
            val item = items[position]
            // The night cover is used only when dark mode is on and night_cover is non-null;
            // otherwise the cover is loaded.
            binding.imageView.loadImage(if(isDark && item.night_cover != null) item.night_cover else item.cover)
            binding.titleView.text = item.name ?: ""
            binding.tipsView.setOptionalText(item.tips)
            if (isDark) {
                // The text colour is set only in dark mode, so light mode keeps the colour from
                // the layout.
                binding.tipsView.setTextColor(Color.parseColor("#222223"))
                binding.tipsView.background = DrawableUtil.createRoundDrawable("#656565", DensityUtils.dpToPx(binding.root.context, 6))
            } else {
                binding.tipsView.background = DrawableUtil.createRoundDrawable("#D7D7D7", DensityUtils.dpToPx(binding.root.context, 6))
            }
            binding.root.setOnClickListener {
                handleUri(item.action ?: "", it.context, item.type ?: "")
                // A null or empty toast skips the message, and the toast appears only after
                // handleUri has run.
                if (item.toast.isNullOrEmpty().not()) {
                    it.context.toast(item.toast.toString())
                }
            }
        } catch (e: Exception) {
            // Any failure is printed and swallowed, which can leave the row partly bound.
            e.printStackTrace()
        }
    }

}
