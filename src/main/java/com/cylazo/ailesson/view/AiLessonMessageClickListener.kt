/*
 * Handles taps on AI lesson chat messages, using the type to pick the action and to know which
 * binding class is passed in. Types 0 and any other value other than 1 hide the left or right
 * translation view and ask the AiLessonView to load the translation again. Type 1 toggles the
 * sentence tips panel when sentences are already on the message. Otherwise it shows a loading view
 * and requests the sentences from the server, with HttpResultHandler receiving the answer together
 * with the message, the AiLessonView and that loading view.
 */
package com.cylazo.ailesson.view

import android.view.View
import app.binding2.AiLessonChatMsgBinding
import app.binding2.AiLessonChatUserBinding
import callback2.HttpResultHandler
import com.cylazo.api.ApiClient
import com.cylazo.model.ChatMessageModel
import androidx.viewbinding.ViewBinding
import ui.ViewUtils

class AiLessonMessageClickListener(val binding: ViewBinding, val view: AiLessonView, val message: ChatMessageModel, val type: Int): View.OnClickListener {

    /**
     * Short form for the sentence-tips case: type is always 1 here.
     */
    constructor(message: ChatMessageModel, view: AiLessonView, binding: ViewBinding):
            this(
                type = 1,
                message = message,
                view = view,
                binding = binding
            )

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // Type 0 requires an AiLessonChatMsgBinding, and any type other than 0 or 1
                // requires an AiLessonChatUserBinding, or the cast throws.
                val binding = this.binding as AiLessonChatMsgBinding
                val contentView = binding.leftContentTrView
                ViewUtils.gone(contentView)
                view.loadTranslation(message, binding.leftTrLoadingView, binding.leftContentTrView, true)
            }
            1 -> {
                val sentences = message.data_json?.sentences
                if (!sentences.isNullOrEmpty()) {
                    val binding = this.binding as AiLessonChatMsgBinding
                    // The recycler's current visibility decides the toggle, and knowl.show is set
                    // to match so the open or closed state stays with the message.
                    if (binding.leftAiSentenceTipsRecyclerView.visibility == View.VISIBLE) {
                        message.data_json?.knowl?.show = false
                        // 隐藏
                        val contentView = binding.leftAiSentenceTipsSimpleView
                        ViewUtils.gone(contentView)
                        ViewUtils.gone(binding.leftAiSentenceTipsRecyclerView)
                    } else {
                        message.data_json?.knowl?.show = true
                        val contentView = binding.leftAiSentenceTipsSimpleView
                        ViewUtils.visible(contentView)
                        ViewUtils.visible(binding.leftAiSentenceTipsRecyclerView)
                    }
                } else {
                    // Sentences not loaded yet: show the loading view and request them
                    val binding = this.binding as AiLessonChatMsgBinding
                    // This local name hides the AiLessonView field, so the field is reached as
                    // this.view two lines below.
                    val view = binding.leftSentenceLoadingView
                    ViewUtils.visible(view)
                    // Kotlin's toString on null gives the text "null", so a missing knowl sends
                    // id=null and type=null instead of leaving the keys out.
                    val knowlId = message.data_json?.knowl?.id.toString()
                    val messageId = message.id.toString()
                    val type = message.data_json?.knowl?.type.toString()
                    val back = HttpResultHandler(message, 2, this.view, view)
                    val params = ApiClient.buildAuthParams(true)
                    params["id"] = knowlId
                    params["message_id"] = messageId
                    params["type"] = type
                    back.setApi("/v3/ai/lesson/sentences")
                    // Signing happens only after id, message_id and type are in the map, so those
                    // three fields are among the parameters it is given.
                    ApiClient.signParams(params)
                    back.setParamsLog(params)
                    ApiClient.subscribeObservable(back, ApiClient.getApiInterface().aiLessonSentences(params))
                }
            }
            else -> {
                val binding = this.binding as AiLessonChatUserBinding
                val contentView = binding.rightContentTrView
                ViewUtils.gone(contentView)
                view.loadTranslation(message, binding.rightTrLoadingView, binding.rightContentTrView, true)
            }
        }
    }
}
