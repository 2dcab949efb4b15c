/*
 * On its first layout, either resets a seek bar and its icon to the start or animates both toward
 * the value progress plus max.
 */
package com.cylazo.course.view

import android.view.View

class BarIconLayoutListener(val type: Int, val layout: ProgressIconLayout, val progress: Int, val max: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Unregistering first keeps later layout passes from repeating the animation.
        v.removeOnLayoutChangeListener(this)
        if (this.type == 0) {
            layout.animateProgress(layout.binding.seekBar, 0, 0)
            layout.animateViewX(layout.binding.barIcon, -layout.binding.barIcon.x)
        } else {
            val progressValue = progress + max
            layout.animateProgress(layout.binding.seekBar, progress, progressValue)
            // The offset is computed in integer math, then the icon's current x is subtracted;
            // e.g. value 50, max 100 and width 400 give 200 minus x.
            val x = progressValue * layout.binding.seekBar.measuredWidth / layout.binding.seekBar.max - layout.binding.barIcon.x
            if (x == 0f) {
                return
            }
            layout.animateViewX(layout.binding.barIcon, x)
        }
    }
}
