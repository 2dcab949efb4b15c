/*
 * Runs the translation helper panel on the chat screen: action 0 opens or closes it, 1 reopens it
 * filled with the last text, and any other code confirms and sends the text for translation. The
 * helper text lives in a Ref shared with the code that builds these listeners and with
 * SparringTipsCallback, so the confirm branch writes it before the request starts. Confirming
 * hides the keyboard, switches to the loading view, schedules a UI action, and then signs and
 * sends the request.
 */
package com.cylazo.sparring

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.cylazo.ailesson.SparringUiActions
import com.cylazo.api.ApiClient
import com.cylazo.character.CharacterHelper
import com.cylazo.ext.focusWithKeyboard
import com.cylazo.ext.nextAction
import kotlin.jvm.internal.Ref
import ui.ViewUtils

class SparringTranslateListener(
    private val activity: SparringChatActivity,
    private val translation: Ref.ObjectRef<String?>,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.apply {
                appendLog("点击左下角翻译助手")
                // Closes the recording tips first so the two panels are not open at the same time.
                toggleRecordingTips(false)
                if(binding.sparringTrTipsLayout.visibility == View.VISIBLE){
                    ViewUtils.gone(binding.sparringTrTipsLayout)
                    ViewUtils.visible(binding.bottomViewsLayout)
                }else{
                    // Opening the panel fresh clears the shared text and dims confirm to 0.3, so
                    // confirm does nothing until its alpha is set back to 1.
                    translation.element = ""
                    binding
                        .sparringTrTipsOkView.alpha = 0.3f
                    binding.sparringTrTipsEditView.setText("")
                    ViewUtils.visible(binding.sparringTrTipsLayout)
                    ViewUtils.gone(binding.bottomViewsLayout)
                    activity.binding.sparringTrTipsEditView.focusWithKeyboard(activity)
                }
            }
            1 -> activity.apply {
                appendLog("点击翻译助手内容")
                binding.sparringTrTipsOkView.alpha = 0.3f
                // Restores the last confirmed text and puts the cursor at its end; for example, a
                // 5-character text gives selection 5.
                binding.sparringTrTipsEditView.setText(translation.element)
                binding.sparringTrTipsEditView.setSelection((translation.element as String).length)
                ViewUtils.visible(binding.sparringTrTipsLayout)
                ViewUtils.gone(binding.bottomViewsLayout)
                activity.binding.sparringTrTipsEditView.focusWithKeyboard(activity)
            }
            else -> activity.apply {
                // The confirm button is only active at full opacity
                if(binding.sparringTrTipsOkView.alpha == 1f){
                    appendLog("点击确认翻译助手")
                    val imm =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(
                        window.decorView.windowToken,
                        0
                    )
                    // The trimmed input becomes the shared text that the callback gets through the
                    // same Ref.
                    translation.element = binding.sparringTrTipsEditView.text.toString().trim()
                    // Invisible, not gone, keeps the bottom bar's space while only the loading
                    // view shows in the result panel.
                    ViewUtils.invisible(binding.bottomViewsLayout)
                    ViewUtils.gone(binding.sparringTrTipsLayout)
                    ViewUtils.visible(binding.trTipsContentLayout)
                    ViewUtils.visible(binding.trTipsLoadingView)
                    ViewUtils.gone(binding.trTipsFlowContentLayout)
                    ViewUtils.gone(binding.trTipsFlowContentView)
                    ViewUtils.gone(binding.trTipsTrView)
                    ViewUtils.visible(
                        binding
                            .bottomLineView
                    )
                    // Runs SparringUiActions action 3 after a 200 ms delay.
                    nextAction(200L, SparringUiActions(activity, 3))
                    val back = SparringTipsCallback(activity, translation)
                    val params = ApiClient.buildAuthParams(true)
                    params["type"] = "translate_all"
                    val word = translation.element
                    // text is added only when it is non-empty; an empty confirm still sends type
                    // translate_all without it.
                    if(!word.isNullOrEmpty()){
                        params["text"] = word
                    }
                    // The endpoint path is set on the callback before subscribing, together with
                    // the params logged below.
                    back.api = "/v2/ai/session/tool"
                    // Signed after every parameter is added and before logging and sending, so the
                    // logged map and the sent map are the same signed one.
                    ApiClient.signParams(params)
                    back.setParamsLog(params)
                    ApiClient.subscribeObservable(back, ApiClient.getApiInterface().sendAiSessionTool(params))
                }
            }
        }
    }

}
