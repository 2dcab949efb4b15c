/*
 * Sends every click on the sparring chat screen through one listener class, where the action code
 * fixed at construction picks the handler in onClick. Most branches log the tap with appendLog and
 * then either call back into the activity (send text, record, stop, delete, exit) or show and hide
 * views on its binding directly. The pinyin branch also stores the new state in a preference. Any
 * action code not handled explicitly falls through to the exit handler.
 */
package com.cylazo.sparring

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import ui.ViewUtils

class SparringClickListener(
    private val activity: SparringChatActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(action){
            0 -> activity.apply {
                // When the speech view or the flow view is visible, the text is taken from
                // speechTextView; otherwise it is the trimmed edit box text, or "" if that box has
                // no text.
                val text = when {
                    binding.speechTextView.visibility == View.VISIBLE -> binding.speechTextView.text.toString()
                    binding.speechTextFlowView.visibility == View.VISIBLE -> binding.speechTextView.text.toString()
                    else -> binding.recordingTextEditView.text?.toString()?.trim() ?: ""
                }
                // Sends the text with the last recorded file path and a label naming the button
                // used; action 12 does the same with a different label.
                onSpeechResult(text, "点击右侧发送文本", "", lastRecordFilePath)
            }
            1 -> activity.apply {
                appendLog("点击编辑文本")
                // Switching to edit mode is ignored while the recording wave animation is visible.
                if(binding.waveLayoutSVGA.visibility != View.VISIBLE){
                    setRecordState(2, 3)
                }
            }
            2 -> activity.apply {
                appendLog("点击取消翻译助手")
                ViewUtils.gone(binding.sparringTrTipsLayout)
                ViewUtils.visible(binding.bottomViewsLayout)
                // recordingTrView comes back only if neither the translation result panel nor the
                // finished-recording view is showing.
                if(binding.trTipsContentLayout.visibility != View.VISIBLE && binding.recordingTextFinishedView.visibility != View.VISIBLE){
                    ViewUtils.visible(binding.recordingTrView)
                }
                // Closing the helper also hides the soft keyboard that its edit box may have
                // opened.
                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    window.decorView.windowToken,
                    0
                )
            }
            3 -> activity.apply {
                hideTrTips()
            }
            4 -> activity.apply {
                appendLog("点击右上角拼音按钮")
                // The return value of togglePinyin picks the icon and the stored flag; a null
                // adapter counts as false, so the hidden icon is shown and false is saved.
                if (chatAdapter?.togglePinyin() == true) {
                    binding.iconRight.setImageResource(R.mipmap.lesson_pinyin_show)
                    PrefsHelper.putBoolean(0, "CylaZo", "showPinYin", true)
                } else {
                    binding.iconRight.setImageResource(R.mipmap.lesson_pinyin_hint)
                    PrefsHelper.putBoolean(0, "CylaZo", "showPinYin", false)
                }
            }
            5 -> activity.apply {
                appendLog("进入报表")
                ViewUtils.launch(
                    activity,
                    "session_id",
                    sessionId,
                    SparringChatResultActivity::class.java
                )
                // The chat screen finishes after it launches the report, so going back from the
                // report does not return to this chat.
                finish()
            }
            6 -> activity.apply {
                appendLog("点击开始录音")
                // Start and retry (action 7) both go to onRecordClick and differ only in the
                // logged text.
                activity.onRecordClick()
            }
            7 -> activity.apply {
                appendLog("点击重试录音")
                activity.onRecordClick()
            }
            8 -> activity.apply {
                onStopRecord()
            }
            9 -> activity.apply {
                // Shows the recording tips if they are not visible, and hides them if they are.
                toggleRecordingTips(binding.recordingTipsLayout.visibility != View.VISIBLE)
            }
            10 -> activity.apply {
                appendLog("点击重新加载提示")
                toggleRecordingTips(true)
            }
            11 -> activity.apply {
                confirmDelete()
            }
            12 -> activity.apply {
                val text = when {
                    binding.speechTextView.visibility == View.VISIBLE -> binding.speechTextView.text.toString()
                    binding.speechTextFlowView.visibility == View.VISIBLE -> binding.speechTextView.text.toString()
                    else -> binding.recordingTextEditView.text?.toString()?.trim() ?: ""
                }
                onSpeechResult(text, "点击中间发送文本", "", lastRecordFilePath)
            }
            13 -> activity.apply {
                // The task tips view and its icon are switched together, so the icon always
                // matches whether the tips are shown.
                if(binding.aiLessonTopTipsView.visibility == View.VISIBLE){
                    binding.iconRightTipsView.setImageResource(R.mipmap.icon_task_n)
                    ViewUtils.gone(binding.aiLessonTopTipsView)
                }else{
                    binding.iconRightTipsView.setImageResource(R.mipmap.icon_task_y)
                    ViewUtils.visible(binding.aiLessonTopTipsView)
                }
            }
            else -> activity.apply {
                // Reached for any action code not matched above.
                appendLog("点击返回")
                onExit()
            }
        }
    }

}
