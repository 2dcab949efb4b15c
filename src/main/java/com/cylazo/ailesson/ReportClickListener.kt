/*
 * Serves the click handlers of the lesson report screen, one action per kind: toggling
 * auto-translate, pinyin or the text panel, hiding that panel, leaving or switching mode, and
 * finishing. The translate and pinyin toggles store their new value in shared preferences before
 * updating the view, so the choice persists.
 */
package com.cylazo.ailesson

import android.view.View
import androidx.core.view.isVisible
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.base.AppContextHolder
import ui.ViewUtils

class ReportClickListener(
    private val activity: AiLessonReportActivity,
    type: Int
) : View.OnClickListener {
    private val kind = type
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Flips the stored flag, which counts as true when unset, so the first click turns
                // auto-translate off.
                val show = !PrefsHelper.getBoolean(0, "CylaZo", "trAiShowOrHide", true)
                val editor = PrefsHelper.getEditor(0, "trAiShowOrHide", "key", "CylaZo")
                editor.putBoolean("trAiShowOrHide", show)
                editor.apply()
                activity.updateAutoTranslate(show)
            }
            1 -> {
                // The stored pinyin setting follows the expanded state of aiLessonView rather than
                // flipping its own previous value.
                if (activity.binding.aiLessonView.isExpanded) {
                    activity.binding.pinyinView.setImageResource(R.mipmap.ai_lesson_pinyin_show)
                    val sharedPreferences = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
                    val editor = sharedPreferences.edit()
                    editor.putBoolean("showPinYin", true)
                    editor.apply()
                    activity.binding.aiLessonKeWenTextLayout.setShowPinyin(true)
                } else {
                    activity.binding.pinyinView.setImageResource(R.mipmap.ai_lesson_pinyin_hint)
                    val sharedPreferences = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
                    val editor = sharedPreferences.edit()
                    editor.putBoolean("showPinYin", false)
                    editor.apply()
                    activity.binding.aiLessonKeWenTextLayout.setShowPinyin(false)
                }
            }
            2 -> {
                if (activity.binding.alLessonKeWenLayout.isVisible) {
                    ViewUtils.hide(activity.binding.alLessonKeWenLayout)
                    activity.binding.lessonDetailView.setImageResource(R.mipmap.ai_lesson_book_n)
                } else {
                    ViewUtils.show(activity.binding.alLessonKeWenLayout)
                    activity.binding.lessonDetailView.setImageResource(R.mipmap.ai_lesson_book_y)
                }
            }
            // Unlike kind 2, this only hides the panel and resets its icon, whatever the current
            // visibility.
            3 -> {
                ViewUtils.hide(activity.binding.alLessonKeWenLayout)
                activity.binding.lessonDetailView.setImageResource(R.mipmap.ai_lesson_book_n)
            }
            4 -> {
                // An isECNU launch just closes the screen; otherwise the switch out of AI mode is
                // deferred through runWhenReady.
                if (activity.intent.getBooleanExtra("isECNU", false)) {
                    activity.finish()
                } else {
                    activity.runWhenReady { activity.switchAiMode(false) }
                }
            }
            else -> {
                activity.finish()
            }
        }
    }
}
