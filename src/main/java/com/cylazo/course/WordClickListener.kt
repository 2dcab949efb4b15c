/*
 * Closes the word screen for kind 0. Any other kind toggles the stored pinyin setting and then
 * updates the layout and icon.
 */
package com.cylazo.course

import android.view.View
import com.huawei.hms.adapter.PrefsHelper

class WordClickListener(
    private val activity: WordActivity,
    private val kind: Int
): View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val b = activity
                b.finish()
            }

            else -> {
                val b = activity
                // The stored value defaults to true, so the first toggle hides pinyin. apply
                // writes the new value asynchronously while the view updates at once.
                val i = !PrefsHelper.getBoolean(0, "CylaZo", "showPinYin", true)
                val editor = PrefsHelper.getEditor(0, "showPinYin", "key", "CylaZo")
                editor.putBoolean("showPinYin", i)
                editor.apply()
                b.wordReviewLayout.showPinyin(i)
                b.updatePinYinIcon()
            }
        }
    }

}
