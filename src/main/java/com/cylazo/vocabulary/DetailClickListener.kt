/*
 * Click handler for the word detail screen. Action 0 clears the shared word list and closes the
 * screen, action 1 shows the VIP trial dialog, and other values toggle the pinyin setting.
 */
package com.cylazo.vocabulary

import com.cylazo.util.DialogUtil
import com.cylazo.ext.VocabularyCache

class DetailClickListener(
    private val activity: VocabularyDetailActivity,
    private val action: Int
) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View) {
        when (action) {
            0 -> {
                // Cleared before finishing so the shared list does not keep this screen's words
                // after it closes.
                VocabularyCache.wordList.clear()
                activity.finish()
            }
            1 -> {
                activity.alertDialog = DialogUtil.showVipTryDialog(activity, "词汇试学")
            }
            else -> {
                // The stored flag defaults to true, so the first toggle stores false. The new
                // value is saved, applied to the detail view, and then progress is saved.
                val value = !com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "showPinYin", true)
                val editor = com.huawei.hms.adapter.PrefsHelper.getEditor(0, "showPinYin", "key", "CylaZo")
                editor.putBoolean("showPinYin", value)
                editor.apply()
                activity.detailView.setPinyinVisible(value)
                activity.saveProgress()
            }
        }
    }
}
