/*
 * Handles the week screen's clicks: mode 0 closes the screen, and any other value toggles every
 * weekday at once. The toggle flips allChecked, then for each child of weekLayout stores or clears
 * a weekTag_<index> preference and shows or hides that row's check mark. The rows and b.week must
 * therefore line up by index. updateWeekState runs last, after all preferences and marks are set.
 */
package com.cylazo.guide

import android.view.View
import com.cylazo.R
import com.cylazo.base.AppContextHolder
import ui.ViewUtils

class GuideWeekClickListener(
    private val activity: GuideWeekActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val b = activity
                b.finish()
                return
            }

            else -> {
                val b = activity
                b.allChecked = !b.allChecked
                var i = 0
                while (i < b.binding.weekLayout.childCount) {
                    val view = b.binding.weekLayout.getChildAt(i)
                    val checked = view.findViewById<View>(R.id.checked)
                    val key = "weekTag_$i"
                    if (b.allChecked) {
                        // Each week entry holds fields split by a pipe, and the part after the
                        // first pipe is saved; for example, an entry "a|b" stores "b".
                        val value = b.week[i].split("|", ignoreCase = false, limit = 0)[1]
                        val sharedPreferences = AppContextHolder.getApp()
                            .getSharedPreferences("CylaZo", 0)
                        val editor = sharedPreferences.edit()
                        editor.putString(key, value)
                        editor.apply()
                        ViewUtils.show(checked)
                    } else {
                        val sharedPreferences = AppContextHolder.getApp()
                            .getSharedPreferences("CylaZo", 0)
                        val editor = sharedPreferences.edit()
                        // Clearing stores an empty string rather than removing the key.
                        editor.putString(key, "")
                        editor.apply()
                        ViewUtils.gone(checked)
                    }
                    i++
                }
                b.updateWeekState()
                return
            }

        }
    }
}
