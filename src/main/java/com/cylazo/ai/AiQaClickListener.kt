/*
 * Routes every click on the AI Q&A screen through one listener, with action selecting the
 * behaviour. The actions send typed or recognised text, show or hide the record tips, exit, stop
 * recording and delete. They also toggle pinyin and auto-translation, both saved in the "CylaZo"
 * shared preferences, and switch between the recording bar and the translation helper input. Each
 * branch acts only on the activity's binding and its public methods, so those views must already
 * be inflated when a click arrives.
 */
package com.cylazo.ai

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.base.AppContextHolder
import ui.ViewUtils

class AiQaClickListener(
    val activity: AiQaActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                with(activity) {
                    val content = ViewUtils.readText(binding.aiLessonTrTipsEditView)
                    // Empty input is ignored, and the field is cleared only after the text has
                    // been handed on.
                    if (content.isNotEmpty()) {
                        // The typed text is sent together with the most recent recording path and
                        // a fixed label that marks it as coming from the edit box.
                        onSpeechResult(content, "点击编辑框的发送文本", "0", lastRecordFilePath)
                        binding.aiLessonTrTipsEditView.setText("")
                        binding.aiRecordTextStatusView.clearRecordText()
                    }
                }
            }

            1 -> {
                with(activity) {
                    val v = binding.recordTipsLayout
                    // Flips the tips layout: any state other than VISIBLE makes it visible, and
                    // VISIBLE hides it.
                    ViewUtils.setVisible(v, binding.recordTipsLayout.visibility != View.VISIBLE)
                    binding.aiRecordTextStatusView.closeRecordBox()
                }
            }

            2 -> {
                val v = activity.binding.recordTipsLayout
                ViewUtils.hide(v)
            }

            3 -> {
                activity.onExit()
            }

            4 -> {
                with(activity) {
                    // Pinyin is switched on only when chatHelper exists and isLoading() returns
                    // true; a null chatHelper counts as false.
                    val isShow = chatHelper?.isLoading() == true
                    if (isShow) {
                        val pinYinKey = "showPinYin"
                        // Mode 0 is MODE_PRIVATE, and apply() writes to disk in the background, so
                        // the new flag may not be on disk yet when this returns.
                        val editor = AppContextHolder.getContext()
                            .getSharedPreferences("CylaZo", 0).edit()
                        editor.putBoolean(pinYinKey, true)
                        editor.apply()
                        binding.iconRight.setImageResource(R.mipmap.pinyin_y)
                        binding.topContentFlowLayout.setPinyinVisible(true)
                    } else {
                        val pinYinKey = "showPinYin"
                        val editor = AppContextHolder.getContext()
                            .getSharedPreferences("CylaZo", 0).edit()
                        editor.putBoolean(pinYinKey, false)
                        editor.apply()
                        binding.iconRight.setImageResource(R.mipmap.pinyin_n)
                        binding.topContentFlowLayout.setPinyinVisible(false)
                    }
                    // Rebinds the whole tips list so its rows pick up the new pinyin setting.
                    binding.recordTipsRecyclerView.adapter?.notifyDataSetChanged()
                }
            }

            5 -> {
                with(activity) {
                    val mTrAiShowOrHide = "trAiShowOrHide"
                    // Reads the stored flag (default true) and inverts it. With nothing stored,
                    // the first tap yields false and hides translations.
                    val show = !PrefsHelper.getBoolean(0, "CylaZo", mTrAiShowOrHide, true)
                    val editor = PrefsHelper.getEditor(0, mTrAiShowOrHide, "key", "CylaZo")
                    editor.putBoolean(mTrAiShowOrHide, show)
                    editor.apply()
                    if (show) {
                        binding.autoTrView.setImageResource(R.mipmap.ai_lesson_tr_y)
                    } else {
                        binding.autoTrView.setImageResource(R.mipmap.ai_lesson_tr_n2)
                    }
                    // aiChatView can be null; in that case only the top translation view and the
                    // icon change.
                    binding.aiChatView?.showTranslation(show)
                    ViewUtils.setVisible(binding.topContentTranslationView, show)
                }
            }

            6 -> {
                activity.onStopRecord()
            }

            // Actions 7 and 8 both open the same delete confirmation.
            7 -> {
                activity.confirmDelete()
            }

            8 -> {
                activity.confirmDelete()
            }

            9 -> {
                with(activity) {
                    ViewUtils.show(binding.aiRecordTextStatusView)
                    ViewUtils.show(binding.aiLessonBottomLayout)
                    ViewUtils.hide(binding.aiLessonTrTipsLayout)
                    // Hides the keyboard using the decor view's window token, so it closes
                    // whichever view has focus.
                    val mInputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    mInputMethodManager.hideSoftInputFromWindow(
                        window.decorView.windowToken,
                        0
                    )
                }
            }

            10 -> {
                with(activity) {
                    // The OK button's alpha serves as its enabled state: unless it is exactly 1f,
                    // the tap is ignored.
                    if (binding.aiLessonTrTipsOkView.alpha == 1f) {
                        appendLog("点击确认翻译助手")
                        val mInputMethodManager =
                            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        mInputMethodManager.hideSoftInputFromWindow(
                            window.decorView.windowToken,
                            0
                        )
                        // Surrounding whitespace is trimmed before the text goes to the record
                        // status view along with the last recording path.
                        val text = binding.aiLessonTrTipsEditView.text.toString().trim()
                        ViewUtils.show(binding.aiLessonBottomLayout)
                        ViewUtils.hide(binding.aiLessonTrTipsLayout)
                        binding.aiRecordTextStatusView.showTranslation(
                            text,
                            lastRecordFilePath
                        )
                    }
                }
            }

            else -> {
                // Any action above 10 lands here and sends the recognised Chinese text only when
                // it is not empty.
                val content = activity.binding.aiRecordTextStatusView.recordZhText
                if (content.isNotEmpty()) {
                    activity.onSpeechResult(content, "点击中间发送文本", "0", activity.lastRecordFilePath)
                    activity.binding.aiRecordTextStatusView.clearRecordText()
                }
            }
        }
    }
}
