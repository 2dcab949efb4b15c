/*
 * Binds lesson guide cards from data into tone item layouts, cycling four background drawables by
 * position and loading the pinyin image, icon and audio path from files under localPath. A null
 * data list gives an empty list. Tapping a card hands the adapter, position and binding to a
 * MultiClickListener.
 */
package com.cylazo.course.adapter

import app.adapter.SingleBindingAdapter
import app.binding2.ToneItemBinding
import com.cylazo.R
import com.cylazo.ai.adapter.MultiClickListener
import com.cylazo.base.AppContextHolder
import com.cylazo.course.LessonGuideActivity
import com.cylazo.ext.loadLocalImage as loadImageFromDir
import com.cylazo.model.LessonGuideItem
import com.cylazo.util.AppSettings as AppPrefs
import androidx.viewbinding.ViewBinding as ItemBinding

class LessonGuideAdapter(val context: LessonGuideActivity, val localPath: String, val data: List<LessonGuideItem>?)
    : SingleBindingAdapter<ItemBinding>(ToneItemBinding::inflate) {
    private val backIds = arrayOf(
            R.drawable.tone2_bg1,
            R.drawable.tone2_bg2,
            R.drawable.tone2_bg3,
            R.drawable.tone2_bg4
    )
    override fun onBindItem(binding: ItemBinding, position: Int) {
        val ce = binding as ToneItemBinding
        try {
            // Backgrounds repeat every four rows: position 5 gives 5 % 4 = 1, the second drawable.
            ce.contentLayout.setBackgroundResource(backIds[position % backIds.size])
            data?.get(position)?.apply {
                ce.textView.text = text
                ce.trView.text = translation
                // The cached night mode wins when set, else the nightSwitch preference with day as
                // default; in night mode a missing night image falls back to the day image.
                val nightMode = AppPrefs.nightModeCache
                    ?: AppContextHolder.getContext().getSharedPreferences("CylaZo", 0).getBoolean("nightSwitch", false)
                if (nightMode) {
                    ce.pinyinImageView.loadImageFromDir(localPath, nightPinyinImage ?: pinyinImage)
                } else {
                    ce.pinyinImageView.loadImageFromDir(localPath, pinyinImage)
                }
                ce.iconView.loadImageFromDir(localPath, icon)
                ce.playView.setAiPlayJson(false, false)
                // A null audio becomes an empty path.
                ce.playView.mPath = audio ?: ""
                ce.root.setOnClickListener(MultiClickListener(this@LessonGuideAdapter, position, ce, 8))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }
}
