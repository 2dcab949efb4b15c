/*
 * Turns clicks on the AI lesson screen into one of several actions, chosen by an integer code
 * fixed when the listener is built. Each instance is bound to one AiLessonActivity. onSingleClick
 * reads and changes that activity's binding views and its fields (lastTryMessage, currentKnowl,
 * currentSentence and the last* fields), then calls the activity to send text, open the report,
 * close word selection, continue, or skip. The one-argument constructor fixes the action to 4,
 * which falls into the skip branch, and passes 2000 to the SingleClickListener constructor instead
 * of using its default.
 */
package com.cylazo.ailesson

import android.os.Bundle
import android.view.View
import anim.SingleClickListener
import com.cylazo.ext.runDelayed
import stack.ActivityStack
import ui.hide
import ui.openActivity as startActivityForResult
import app.ui3.getStringExtraOrEmpty as stringExtra
import app.ui3.getTrimmedText as textValue

class AiLessonClickListener : SingleClickListener {

    /**
     * Selects the branch in onSingleClick: 0 sends typed text, 1 opens the report, 2 closes word
     * selection, 3 continues, and any other value (4 from the second constructor) skips.
     */
    val action: Int
    val activity: AiLessonActivity

    constructor(activity: AiLessonActivity, action: Int) : super() {
        this.action = action
        this.activity = activity
    }

    constructor(activity: AiLessonActivity) : super(2000){
        this.action = 4
        this.activity = activity
    }

    override fun onSingleClick(v: View?) {
        when(action){
            0 -> {
                val text = activity.binding().aiLessonTrTipsEditView.textValue()
                // Empty text does nothing, so the edit view and the record status are left
                // untouched.
                if(text.isNotEmpty()){
                    // The recording path is attached only when the recorded text equals the text
                    // being sent. For example, if the recording gave "abc" and the user edited it
                    // to "abcd", the path passed is "".
                    activity.onSpeechResult(text, "点击编辑框的发送文本", "0", if(activity.binding().aiRecordTextStatusView.recordZhText == text) activity.binding().aiRecordTextStatusView.path else "")
                    // Clearing the edit view and resetting the status view keeps a second click
                    // from sending the same text or path again.
                    activity.binding().aiLessonTrTipsEditView.setText("")
                    activity.binding().aiRecordTextStatusView.reset()
                }
            }
            1 -> {
                activity.appendLog("结束对话进入报表session_id:"+activity.sessionId)
                val bundle = Bundle()
                bundle.putString("session_id", activity.sessionId)
                bundle.putString("id", activity.intent.stringExtra("id"))
                bundle.putBoolean("isECNU", activity.intent.getBooleanExtra("isECNU", false))
                bundle.putBoolean("isTutor", activity.intent.getBooleanExtra("isTutor", false))
                // Opens the report with request code 12, carrying the session and the intent
                // extras it needs.
                activity.startActivityForResult(AiLessonReportActivity::class.java, bundle, 12)
                // Both the start screen in the activity stack and this activity are finished, so
                // neither stays beneath the report.
                ActivityStack.getInstance().finish(AiLessonStartActivity::class.java)
                activity.finish()
            }
            2 -> {
                activity.binding().wordSelectLayout.hide()
                activity.binding().aiLessonView.setSelectWordEnable(false)
                // With no lastTryMessage, this branch only hides the selection and disables word
                // selecting.
                activity.lastTryMessage?.let {
                    activity.updateLastMessage2(it)
                }
            }
            3 -> {
                activity.binding().continueBtnView.hide()
                activity.sendMessage("", "tips_continue")
            }
            else -> {
                activity.binding().wordSelectLayout.hide()
                activity.binding().aiLessonView.setSelectWordEnable(false)
                activity.lastTryMessage?.let { model ->
                    if(activity.currentKnowl != null && activity.currentKnowl?.selected?.toInt() == 1){
                        activity.currentKnowl?.isSkip = true
                        activity.currentKnowl?.let {
                            activity.binding().aiLessonView.updateWord(it)
                        }
                        activity.runDelayed(400L) { activity.showWordSelect(model) }
                        return
                    }else if(activity.currentSentence != null && activity.currentSentence?.isSelected == true){
                        activity.currentSentence?.isSkip = true
                        activity.currentSentence?.let {
                            activity.binding().aiLessonView.updateSentence(it)
                        }
                        activity.runDelayed(400L) { activity.showSentenceSelect(model) }
                        return
                    }
                }
                // Nothing selected to skip (or no current message): skip the whole step
                activity.binding().aiLessonSkipLayout.hide()
                activity.stopPlayer()
                activity.speechManager.stopSpeak()
                // The last content, language and record path are cleared before the skip message,
                // so nothing from the skipped step is reused.
                activity.lastContent = ""
                activity.lastNativeLanguage = ""
                activity.lastRecordFilePath = ""
                activity.sendMessage("", activity.typeSkip)
            }
        }
    }
}
