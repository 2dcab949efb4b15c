package com.cylazo.course

import android.view.animation.AnimationUtils
import com.cylazo.R
import com.cylazo.course.adapter.TextBookOptionsAdapter
import com.cylazo.model.Level
import ui.hide

/** A level picked in the textbook's level list: it is kept as the saved level, shown, and its lessons load. */
class TextBookLevelListener(private val activity: TextBookActivity) : TextBookOptionsAdapter.OnLevelClickListener {
    override fun onLevelClick(level: Level, position: Int) {
        activity.levelSelected = position
        activity.getSharedPreferences("CylaZo", 0).edit().putString("level", level.id.toString()).apply()
        activity.binding.levelView.text = level.title
        activity.adapter?.refreshSelection(position)
        activity.binding.optionsRecyclerView.animation = AnimationUtils.loadAnimation(activity, R.anim.start_lang_out)
        activity.binding.alphaView.hide()
        activity.binding.optionsRecyclerView.hide()
        TextBookActivity.loadTextBooks(activity, level.id.toString())
    }
}
