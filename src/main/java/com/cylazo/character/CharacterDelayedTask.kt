package com.cylazo.character

import android.view.KeyEvent
import android.widget.LinearLayout
import com.cylazo.base.App
import com.cylazo.ext.AppUtils
import util.dpToPx as dp

/**
 * Type 0 expects a CharacterCourseActivity target and a file path payload; other types expect a
 * LinearLayout target and a CharacterMainActivity payload.
 */
class CharacterDelayedTask(
    private val type: Int,
    private val target: KeyEvent.Callback,
    private val payload: Any?
) :
    Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val activity = target as CharacterCourseActivity
                val filePath: String = payload as String
                AppUtils.saveViewAsPng(activity.binding.mainContent, filePath)
            }
            else -> {
                val tabView = target as LinearLayout
                val activity = payload as CharacterMainActivity
                // Centres the tab: its y plus 200dp, minus half of the screen height; for y 900, 200dp as
                // 600px and a screen height of 2000 the offset is 500.
                val scrollY = (tabView.y + activity.dp(200) - App.screenHeight / 2).toInt()
                activity.binding.scrollView.smoothScrollTo(0, scrollY, 1000)
            }
        }
    }
}
