/*
 * Routes every click on the AI lesson screen to one action on AiLessonActivity, chosen by the
 * actionId fixed when the listener is built. The actions cover exiting, recording, stopping,
 * deleting, the translation panel, sending recognized text, scrolling, the auto-translate and
 * pinyin switches, the "more" menu, playback speed and stepping back through the lesson text. The
 * recording action first tries the sentence selected in the visible text layout, then the current
 * knowledge point or sentence, and otherwise falls back to the activity's own onRecordClick. Both
 * switches write their new state to the "CylaZo" shared preferences before updating the views.
 */
package com.cylazo.ailesson

import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import com.cylazo.R
import com.cylazo.base.AppContextHolder
import com.cylazo.base.RecordPermissionHelper
import ui.ViewUtils

/**
 * One instance is made per button; any actionId outside 0 to 17 falls to the final else branch.
 */
class AiLessonClickListener2(val activity: AiLessonActivity, val actionId:Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(actionId){
            0->{
                activity.onExit()
            }
            1->{
                activity.appendLog("点击开始录音")
                val speechManager = activity.speechManager
                val content = activity.binding().aiLessonKeWenContentLayout
                // The selected sentence is used only while the text content layout is visible;
                // otherwise recording falls through to the knowledge-point path below.
                if (content.visibility == View.VISIBLE) {
                    // getOrNull yields null for an index outside the list, such as -1, so an
                    // unselected adapter also falls through.
                    val sentence = activity.sentenceAdapter?.let { it.sentences.getOrNull(it.selectedPosition) }
                    if (sentence != null) {
                        val text = sentence.text?:""
                        val pinyin = sentence.pinyin?:""
                        val text_chivox = sentence.text_chivox?:""
                        // Both the speech manager and the player are stopped before the recorder
                        // is requested.
                        speechManager.stopSpeak()
                        activity.stopPlayer()
                        activity.langChanged = true
                        // The result goes to a RecordResultListener bound to this sentence with 0,
                        // while the path below uses RecordResultHandler.
                        RecordPermissionHelper.requestRecordPermission(activity,text, pinyin, text_chivox, "", activity.uuid, 300, RecordResultListener(activity,sentence, 0))
                        // State 41 marks the text-sentence recording, against 39 for the
                        // knowledge-point path.
                        activity.setRecordState(41, 1, isExercise = true)
                        // Returning here keeps the knowledge-point path from starting a second
                        // recording.
                        return
                    }
                }
                // No selected text sentence: record the current knowledge point or lesson sentence
                val knowlEntity = activity.currentKnowl
                val sentence = activity.currentSentence
                if(knowlEntity!=null||sentence!=null){
                    ViewUtils.hide(activity.binding().aiLessonSkipLayout)
                    // Each field prefers the knowledge point and falls back to the sentence on its
                    // own, so a knowledge point with null pinyin takes the sentence's pinyin.
                    var text = knowlEntity?.text?:sentence?.text?:""
                    val pinyin = knowlEntity?.pinyin?:sentence?.pinyin?:""
                    val text_chivox = knowlEntity?.text_chivox?:sentence?.text_chivox?:""
                    // The synonym count is 0 when there is no knowledge point or it has no
                    // synonyms.
                    val synonymLevel = knowlEntity?.synonyms?.size?:0
                    // Each synonym is joined with "|", and a null synonym text adds an empty part:
                    // text "A" with synonyms "B" and null gives "A|B|".
                    knowlEntity?.synonyms?.forEach {
                        text += "|" + (it.text?:"")
                    }
                    speechManager.stopSpeak()
                    activity.stopPlayer()
                    activity.langChanged = true
                    RecordPermissionHelper.requestRecordPermission(activity,text, pinyin, text_chivox, "", activity.uuid, 300, RecordResultHandler(activity,sentence, knowlEntity, synonymLevel))
                    activity.setRecordState(39, 1, isExercise = true)
                }else{
                    // With neither a knowledge point nor a sentence, the activity records without
                    // a target text.
                    activity.onRecordClick()
                }

            }
            // Actions 2 and 3 share the same stop.
            2,
            3 -> {
                activity.onStopRecord()
            }
            // Actions 4 and 5 share the same delete confirmation.
            4,
            5->{
                activity.confirmDelete()
            }
            // Closes the translation panel without using its text, brings back the status view and
            // bottom bar, and hides the soft keyboard.
            6->{
                ViewUtils.show(activity.binding().aiRecordTextStatusView)
                ViewUtils.show(activity.binding().aiLessonBottomLayout)
                ViewUtils.hide(activity.binding().aiLessonTrTipsLayout)
                (activity.getSystemService("input_method") as InputMethodManager)
                    .hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
            }
            7->{
                // The confirm button's alpha acts as its enabled state; at any alpha other than
                // 1.0 the click does nothing.
                if (activity.binding().aiLessonTrTipsOkView.alpha == 1.0f) {
                    activity.appendLog("点击确认翻译助手")
                    (activity.getSystemService("input_method") as InputMethodManager)
                        .hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
                    // The trimmed input is shown as the record text, with an empty second value.
                    val trText = activity.binding().aiLessonTrTipsEditView.text.toString().trim()
                    ViewUtils.show(activity.binding().aiLessonBottomLayout)
                    ViewUtils.hide(activity.binding().aiLessonTrTipsLayout)
                    activity.binding().aiRecordTextStatusView.showRecordText(trText, "")
                }
            }
            8->{
                val recordZhText = activity.binding().aiRecordTextStatusView.recordZhText
                // Empty text is not sent, and reset runs after sending so the same text cannot be
                // sent twice.
                if (recordZhText.isNotEmpty()) {
                    activity.onSpeechResult(recordZhText, "点击中间发送文本", "0", activity.binding().aiRecordTextStatusView.path)
                    activity.binding().aiRecordTextStatusView.reset()
                }
            }
            9->{
                activity.binding().aiLessonView.scrollToBottom()
                ViewUtils.hide(activity.binding().aiLessonScrollDownView)
            }
            10->{
                // The stored flag is read and inverted; with the default true, the first toggle
                // stores false.
                val show = !AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getBoolean("trAiShowOrHide", true)
                val editor = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).edit()
                editor.putBoolean("trAiShowOrHide", show)
                // apply writes to disk asynchronously, so the activity is updated at once from the
                // local value.
                editor.apply()
                activity.setAutoTr(show)
            }
            11->{
                // Toggles the "more" menu; the enter or exit animation runs only when the
                // content's visibility actually changes.
                if (activity.binding().aiLessonMoreLayout.visibility != View.VISIBLE) {
                    ViewUtils.show(activity.binding().aiLessonMoreLayout)
                    val moreContent = activity.binding().aiLessonMoreContentLayout
                    if (moreContent.visibility != View.VISIBLE) {
                        moreContent.animation = AnimationUtils.loadAnimation(moreContent.context, com.jalvemex.library.R.anim.top_enter)
                        ViewUtils.show(moreContent)
                    }
                } else {
                    ViewUtils.hide(activity.binding().aiLessonMoreLayout)
                    val moreContent = activity.binding().aiLessonMoreContentLayout
                    if (moreContent.visibility == View.VISIBLE) {
                        moreContent.animation = AnimationUtils.loadAnimation(moreContent.context, com.jalvemex.library.R.anim.top_out)
                        ViewUtils.hide(moreContent)
                    }
                }
            }
            // Always closes the menu, the same way as the hide half of action 11.
            12->{
                ViewUtils.hide(activity.binding().aiLessonMoreLayout)
                val moreContent = activity.binding().aiLessonMoreContentLayout
                if (moreContent.visibility == View.VISIBLE) {
                    moreContent.animation = AnimationUtils.loadAnimation(moreContent.context, com.jalvemex.library.R.anim.top_out)
                    ViewUtils.hide(moreContent)
                }
            }
            // Actions 13, 14 and 15 select speed index 0, 1 and 2.
            13->{
                activity.updateSpeedButtons(0)
            }
            14->{
                activity.updateSpeedButtons(1)
            }
            15->{
                activity.updateSpeedButtons(2)
            }
            16->{
                activity.appendLog("点击右上角拼音按钮")
                // togglePinyin returns the new state; both branches then set the icon, the
                // "showPinYin" preference, the text layout and both sentence adapters to match it.
                if (activity.binding().aiLessonView.togglePinyin()) {
                    activity.binding().iconRight.setImageResource(R.mipmap.ai_lesson_pinyin_show)
                    val sharedPreferences = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
                    val editor = sharedPreferences.edit()
                    editor.putBoolean("showPinYin", true)
                    editor.apply()
                    activity.binding().aiLessonKeWenTextLayout.setPinyinVisible(true)
                    val keWenAdapter = activity.sentenceAdapter
                    // Either adapter can be null before its content is set; a full refresh rebinds
                    // every row with the new pinyin flag.
                    if (keWenAdapter != null) {
                        keWenAdapter.showPinYin = true
                        keWenAdapter.notifyDataSetChanged()
                    }
                    val tipsAdapter = activity.binding().aiLessonTopTipsView.sentenceAdapter
                    if (tipsAdapter != null) {
                        tipsAdapter.showPinYin = true
                        tipsAdapter.notifyDataSetChanged()
                    }
                } else {
                    activity.binding().iconRight.setImageResource(R.mipmap.ai_lesson_pinyin_hint)
                    val sharedPreferences = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
                    val editor = sharedPreferences.edit()
                    editor.putBoolean("showPinYin", false)
                    editor.apply()
                    activity.binding().aiLessonKeWenTextLayout.setPinyinVisible(false)
                    val keWenAdapter = activity.sentenceAdapter
                    if (keWenAdapter != null) {
                        keWenAdapter.showPinYin = false
                        keWenAdapter.notifyDataSetChanged()
                    }
                    val tipsAdapter = activity.binding().aiLessonTopTipsView.sentenceAdapter
                    if (tipsAdapter != null) {
                        tipsAdapter.showPinYin = false
                        tipsAdapter.notifyDataSetChanged()
                    }
                }
            }
            17->{
                activity.appendLog("点击本国语种开始录音:" + activity.getUserName())
                // Records in the language configured for the user's own name.
                activity.onRecordClick(activity.getLangConfig(activity.getUserName()).lang)
            }
            else -> {
                // Step the text selection back to the previous sentence
                val keWenAdapter = activity.sentenceAdapter
                // Both the old and the new row are refreshed: selectedPosition 3 notifies row 3,
                // becomes 2 and notifies row 2; no lower bound is checked here.
                if (keWenAdapter != null) {
                    keWenAdapter.notifyItemChanged(keWenAdapter.selectedPosition)
                    keWenAdapter.notifyItemChanged(--keWenAdapter.selectedPosition)
                }
                // The buttons are updated even when there is no adapter.
                AiLessonActivity.updateKeWenButtons(activity)
            }
        }
    }

}
