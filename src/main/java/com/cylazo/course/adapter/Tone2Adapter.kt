/*
 * Binds tone guide items to cards that show text, a translation, pinyin and icon images loaded
 * from localPath, and an audio player. Tapping a card records an event based on its position and
 * starts playback on that card's player.
 */
package com.cylazo.course.adapter

import android.content.Context
import android.view.View
import com.jalvemex.library.binding.BaseBindingAdapter
import com.cylazo.R
import androidx.datastore.preferences.AnalyticsTracker as EventTracker
import com.cylazo.ext.loadLocalImage as loadImage
import com.cylazo.model.LessonGuideItem
import com.cylazo.util.LocalDataUtil
import app.binding2.ToneItemBinding as AdapterTone2Binding

class Tone2Adapter(
    private var context: Context,
    private val localPath: String,
    private var items: List<LessonGuideItem>?
) : BaseBindingAdapter<AdapterTone2Binding, LessonGuideItem>(AdapterTone2Binding::inflate) {

    private val backgrounds = arrayOf(
        R.drawable.bg_tone_idx_1,
        R.drawable.bg_tone_idx_2,
        R.drawable.bg_tone_idx_3,
        R.drawable.bg_tone_idx_4
    )

    override fun getItemCount(): Int = items?.size ?: 0

    override fun bindItem(binding: AdapterTone2Binding, position: Int) {
        try {
            // The four backgrounds repeat by position modulo the array size, so position 5 gives
            // index 1, bg_tone_idx_2. The background is set before the item lookup, so it applies
            // even when the list is null.
            binding.contentLayout.setBackgroundResource(backgrounds[position % backgrounds.size])
            val item = items?.get(position) ?: return
            binding.textView.text = item.text
            binding.trView.text = item.translation
            if (LocalDataUtil.isNightMode()) {
                // In night mode the night pinyin image is used, falling back to the day image when
                // it is null.
                binding.pinyinImageView.loadImage(localPath, item.nightPinyinImage ?: item.pinyinImage)
            } else {
                binding.pinyinImageView.loadImage(localPath, item.pinyinImage)
            }
            binding.iconView.loadImage(localPath, item.icon)
            // A null audio becomes an empty path.
            binding.playView.mPath = item.audio ?: ""
            binding.root.setOnClickListener { onPlayClick(position, binding, it) }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onPlayClick(position: Int, binding: AdapterTone2Binding, view: View) {
        // The event suffix is one-based: position 0 logs tang1.
        com.cylazo.ext.EventTracker("guideClass_view_page4_click_tang${position + 1}")
        binding.playView.startPlay(true)
    }
}
