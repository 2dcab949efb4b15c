/*
 * Handles the grammar screen buttons: action 0 closes the screen, and any other action flips the
 * stored pinyin setting and applies it to the three pinyin views.
 */
package com.cylazo.course

import android.view.View
import com.huawei.hms.adapter.PrefsHelper

class GrammarClickListener(
    val activity: GrammarActivity,
    val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 -> activity.finish()
            else -> {
                activity.apply {
                    // toggle the stored pinyin preference
                    val isShow = !PrefsHelper.getBoolean(0, "CylaZo", "showPinYin", true)
                    // Because getBoolean defaults to true, a first tap with nothing stored writes
                    // false and hides pinyin. The value is saved before the views change.
                    val editor = PrefsHelper.getEditor(0, "showPinYin", "key", "CylaZo")
                    editor.putBoolean("showPinYin", isShow)
                    editor.apply()
                    viewBinding().textBookGrammarPinyinLayout.isShow(isShow)
                    viewBinding().grammarView.isShow(isShow)
                    viewBinding().grammarExplainView.isShow(isShow)
                    refreshPinyin()
                }
            }
        }
    }

}
