/*
 * Click listener for the AI QA detail screen with three modes: finish the screen, switch the
 * pinyin display, or toggle automatic translation. The pinyin branch writes showPinYin to the
 * "CylaZo" preferences, sets the matching icon and flow layout visibility, and then rebinds the
 * record tips list. The translation branch reads the stored trAiShowOrHide flag, which defaults to
 * true. It inverts the flag, saves it, and passes the new value to the icon and to aiChatView.
 */
package com.cylazo.ai

import android.view.View
import com.cylazo.R
import com.cylazo.base.AppContextHolder

class AiQaDetailClickListener(val mode: Int, val activity: AiQaDetailActivity): View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
        activity.finish()
            }
            1 -> {
                val manager = activity.getAdapter()
                // The branch follows the adapter's isLoading(): true turns pinyin on, while false
                // or a null adapter turns it off.
                if (manager?.isLoading() == true) {
                    val sharedPreferences = AppContextHolder.getContext().getSharedPreferences("CylaZo", 0)
                    val editor = sharedPreferences!!.edit()
                    editor.putBoolean("showPinYin", true)
                    editor.apply()
                    activity.binding.iconRight.setImageResource(R.mipmap.pinyin_y)
                    activity.binding.topContentFlowLayout.setPinyinVisible(true)
                } else {
                    val sharedPreferences = AppContextHolder.getContext().getSharedPreferences("CylaZo", 0)
                    val editor = sharedPreferences!!.edit()
                    editor.putBoolean("showPinYin", false)
                    editor.apply()
                    activity.binding.iconRight.setImageResource(R.mipmap.pinyin_n)
                    activity.binding.topContentFlowLayout.setPinyinVisible(false)
                }
                // notifyDataSetChanged rebinds every row, so the list is redrawn after the pinyin
                // setting changes.
                activity.binding.recordTipsRecyclerView.adapter?.notifyDataSetChanged()
            }
            else -> {
                var isShow = com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "trAiShowOrHide", true)
                // The stored value is inverted before saving: a first tap with nothing stored
                // reads true and saves false.
                isShow = !isShow
                val editor = com.huawei.hms.adapter.PrefsHelper.getEditor(0, "trAiShowOrHide", "key", "CylaZo")
                editor.putBoolean("trAiShowOrHide", isShow)
                editor.apply()
                if (isShow) {
                    activity.binding.autoTrView.setImageResource(R.mipmap.ai_lesson_tr_y)
                } else {
                    activity.binding.autoTrView.setImageResource(R.mipmap.ai_lesson_tr_n2)
                }
                activity.binding.aiChatView.showTranslation(isShow)
            }
        }
    }
}
