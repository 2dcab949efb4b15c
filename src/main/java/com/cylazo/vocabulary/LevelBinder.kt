/*
 * Binds the level strip of the vocabulary main screen. Kind 0 takes the loaded list of levels and
 * builds the adapter around the level id cached under the activity's cache key, with a kind-1
 * binder as its callback. It then applies the cached or first level. Kind 1 applies a single
 * level: it loads the level's background image, paints the book and study buttons in its colour
 * and records the choice through selectLevel.
 */
package com.cylazo.vocabulary

import android.graphics.Color
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.ext.loadImage
import com.cylazo.model.VocabularyLevel
import com.cylazo.vocabulary.adapter.LevelAdapter
import util.DensityUtils as DensityUtil

class LevelBinder(
    private val activity: VocabularyMainActivity,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(o: Any?): Any = when (kind) {
        0 -> Unit.also {
            val vVar = activity
            @Suppress("UNCHECKED_CAST")
            val levels = o as ArrayList<VocabularyLevel>
            val cacheType =
                PrefsHelper.getString(0, "CylaZo", vVar.levelCacheKey.value, "")
            // A missing cached value becomes empty, which here means no level was chosen before.
            val nType = cacheType ?: ""
            val newAdapter = LevelAdapter(nType, levels, LevelBinder(vVar, 1))

            vVar.binding().typeRecyclerView.adapter = newAdapter
            // Brings the adapter's selected row into view.
            vVar.binding().typeRecyclerView.scrollToPosition(newAdapter.selectedIndex)
            // Prefer the cached level, otherwise fall back to the first one
            (if (nType.isNotEmpty()) levels.find { obj ->
                obj.level_id == nType
            } else levels.firstOrNull())?.let { vocabularyLevel ->
                vVar.binding().bgView.loadImage(vocabularyLevel.background_image, 0, 0)
                // Levels without a button colour fall back to the fixed default; a colour string
                // that Color.parseColor cannot read throws IllegalArgumentException.
                val buttonColor = vocabularyLevel.button_color ?: "#3CADCE"
                val bookView = vVar.binding().vocabularyBookView
                val bookRadius = DensityUtil.dp(vVar, 15)
                val bookDrawable = PrefsHelper.createDrawable(buttonColor, "color")
                bookDrawable.setColor(Color.parseColor(buttonColor))
                bookDrawable.cornerRadius = bookRadius.toFloat()
                bookView.background = bookDrawable
                val studyView = vVar.binding().vocabularyStudyView
                val studyRadius = DensityUtil.dp(vVar, 15)
                val studyDrawable = PrefsHelper.createDrawable(buttonColor, "color")
                PrefsHelper.setRoundBackground(buttonColor, studyDrawable, studyRadius, studyView, studyDrawable)
                // A level with no id is recorded as an empty string.
                vVar.selectLevel(vVar.levelCacheKey.value, vocabularyLevel.level_id ?: "")
            }
        }

        else -> Unit.also {
            val vVar = activity
            val vocabularyLevel = o as VocabularyLevel
            // Tapping the level that is already current changes nothing, so its image and colours
            // are not loaded again.
            if (vocabularyLevel.level_id != vVar.currentLevelId) {
                vVar.binding().bgView.loadImage(vocabularyLevel.background_image, 0, 0)
                val buttonColor = vocabularyLevel.button_color ?: "#3CADCE"
                val bookView = vVar.binding().vocabularyBookView
                val bookRadius = DensityUtil.dp(vVar, 15)
                val bookDrawable = PrefsHelper.createDrawable(buttonColor, "color")
                bookDrawable.setColor(Color.parseColor(buttonColor))
                bookDrawable.cornerRadius = bookRadius.toFloat()
                bookView.background = bookDrawable
                val studyView = vVar.binding().vocabularyStudyView
                val studyRadius = DensityUtil.dp(vVar, 15)
                val studyDrawable = PrefsHelper.createDrawable(buttonColor, "color")
                PrefsHelper.setRoundBackground(buttonColor, studyDrawable, studyRadius, studyView, studyDrawable)
                vVar.selectLevel(vVar.levelCacheKey.value, vocabularyLevel.level_id ?: "")
            }
        }
    }

    /** The level strip's row [position] was tapped ([fromStart] when it is the level shown first): it becomes the selected level. */
    fun levelBind(position: Int, fromStart: Boolean) {
        // Does nothing until the strip has a LevelAdapter, and ignores positions outside its list.
        val adapter = activity.binding().typeRecyclerView.adapter as? LevelAdapter ?: return
        val level = adapter.list.getOrNull(position) ?: return
        adapter.selectedIndex = position
        // The whole list is redrawn so that both the old and the new selected rows update.
        adapter.notifyDataSetChanged()
        // A fresh kind-1 binder applies the level, and skips it when it is already the current
        // one.
        LevelBinder(activity, 1).invoke(level)
    }
}
