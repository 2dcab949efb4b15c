/*
 * Shows the items of a TargetPycomb as image cards with pinyin captions, sized from itemWidth, and
 * highlights the card at selectedIndex. Layout sizes and the night-mode overlay are fixed when
 * each view is created, while binding sets the highlight, the caption and the image loaded from
 * localFileDir. A null pycomb or a null item list gives zero cards.
 */
package com.cylazo.course.adapter

import app.adapter.SingleBindingAdapter
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding2.PinyinGridImageBinding
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.ext.loadLocalImage
import com.cylazo.ext.withRtlMark
import com.cylazo.model.TargetPycomb
import com.cylazo.util.AppSettings
import ui.show as visible

class PinYinGridImageAdapter(
    val context: Context,
    private val localFileDir: String,
    private val pycomb: TargetPycomb?,
    val itemWidth: Int
) : SingleBindingAdapter<PinyinGridImageBinding>(PinyinGridImageBinding::inflate) {

    /**
     * -1 matches no position, so no card is highlighted until callers set an index and rebind.
     */
    var selectedIndex = -1

    private val normalColor = ContextCompat.getColor(context, com.cylazo.R.color.dy_txt_l1)
    private val selectedColor = ContextCompat.getColor(context, com.cylazo.R.color.dy_theme)

    override fun getItemCount(): Int {
        return pycomb?.items?.size ?: 0
    }

    override fun onBindItem(binding: PinyinGridImageBinding, i: Int) {
        try {
            val itemView = binding.root

            if (selectedIndex == i) {
                binding.boxLayout.setBackgroundResource(R.drawable.pinyin_grid_item_box_play)
                binding.pinyin.setTextColor(selectedColor)
            } else {
                binding.boxLayout.setBackgroundResource(R.drawable.pinyin_grid_item_box)
                binding.pinyin.setTextColor(normalColor)
            }

            val title = pycomb?.items?.get(i)?.text
            // The RTL mark is added only to a real title; a null title leaves the caption empty.
            binding.pinyin.text = if (title != null) title.withRtlMark() else null
            // The image name comes from the same item as the caption.
            binding.image.loadLocalImage(localFileDir, pycomb?.items?.get(i)?.image)

            itemView.setOnClickListener {
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBindingCreated(binding: PinyinGridImageBinding, group: ViewGroup) {
        binding.boxLayout.layoutParams.width = itemWidth
        // All sizes scale from a 155-unit design width, multiplying before the integer division;
        // with itemWidth 310 the box is 310x350, the image and overlay are 274x250, the caption
        // height is 82, the top margins are 18 and the bottom margin is 30.
        binding.boxLayout.layoutParams.height = itemWidth * 175 / 155

        binding.image.layoutParams.width = itemWidth * 137 / 155
        binding.image.layoutParams.height = itemWidth * 125 / 155
        binding.imageAlpha.layoutParams.width = itemWidth * 137 / 155
        binding.imageAlpha.layoutParams.height = itemWidth * 125 / 155

        // The margin casts below require the image and overlay to sit in a FrameLayout and the box
        // in a LinearLayout.
        binding.pinyin.layoutParams.height = itemWidth * 41 / 155
        (binding.image.layoutParams as FrameLayout.LayoutParams).topMargin = itemWidth * 9 / 155
        (binding.imageAlpha.layoutParams as FrameLayout.LayoutParams).topMargin =
            itemWidth * 9 / 155
        (binding.boxLayout.layoutParams as LinearLayout.LayoutParams).bottomMargin =
            itemWidth * 15 / 155

        // Night mode: cached setting first, otherwise the stored preference
        if (AppSettings.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)) {
            // The overlay is shown only when the view is created in night mode, and binding never
            // hides it again.
            binding.imageAlpha.visible()
        }
    }
}
