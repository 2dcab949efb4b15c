/*
 * Binds items as lesson cards showing a cover image, a title, a user-count badge and a
 * finished/total badge, and gives each card a click listener built from its item. items starts
 * empty and is filled from outside, and getItemCount follows its size. Night mode is read once, so
 * the choice between the night cover and the day cover is fixed for the life of the adapter.
 */
package com.cylazo.discover.adapter

import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.ext.loadImage
import com.cylazo.model.DiscoverHomeIndexItem
import com.cylazo.util.AppSettings
import app.binding2.DiscoverLessonGridBinding
import util.DensityUtils
import app.adapter.SingleBindingAdapter
import ui.hide
import ui.setCustomBgColor
import ui.show
import java.util.Locale

class DiscoverLessonGridAdapter :
    SingleBindingAdapter<DiscoverLessonGridBinding>(DiscoverLessonGridBinding::inflate) {

    /**
     * A non-null cached flag wins, otherwise the stored preference is read with false as its
     * default.
     */
    val nightMode = AppSettings.nightModeCache ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
    val items = arrayListOf<DiscoverHomeIndexItem>()


    override fun onBindItem(binding: DiscoverLessonGridBinding, position: Int) {
        try {
            val item = items[position]
            binding.imageView.loadImage(
                if (nightMode) item.night_cover ?: item.cover else item.cover,
                0,
                0
            )
            binding.titleView.text = item.name ?: ""
            // user
            binding.userLayout.setCustomBgColor("#4D000000", DensityUtils.dpToPx(binding.root.context, 12))
            // A null count and a count of zero or less both hide the badge.
            if ((item.user_number ?: 0) <= 0) {
                binding.userLayout.hide()
            } else {
                binding.userLayout.show()
                val count = item.user_number ?: 0
                // Counts of 1000 and above become one decimal plus "k", and a trailing ".0" is
                // stripped: 1234 gives "1.2k", 2000 gives "2.0" then "2k", 1950 rounds to "2k",
                // and 999 stays "999".
                binding.userCountView.text = if (count >= 1000) {
                    String.format(
                        Locale.ENGLISH,
                        "%.1f",
                        count / 1000.0
                    ).replace(".0", "") + "k"
                } else {
                    count.toString()
                }
            }
            // finished number
            if (item.total_num == null || item.finished_num == null) {
                binding.finishedNumView.hide()
            } else {
                binding.finishedNumView.show()
                binding.finishedNumView.setCustomBgColor("#4D000000", DensityUtils.dpToPx(binding.root.context, 12))
                binding.finishedNumView.text =
                    "${item.finished_num ?: 0}/${item.total_num ?: 0}"
            }
            binding.root.setOnClickListener(
                DiscoverItemClickListener(
                    item,
                    2
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun getItemCount() = items.size
}
