/*
 * Adds a new AI reply item to the guide content list and sends the user's text as a question. The
 * item starts in its loading state. An AiMessageCallback bound to that item and a fresh buffer
 * fills it in as the reply arrives. The returned subscription is ignored.
 */
package com.cylazo.course.template.guide

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import ui.show as showView
import com.cylazo.R
import com.cylazo.api.AiUtil
import com.cylazo.util.DrawableUtil
import app.binding2.GuideItemAiBinding
import org.json.JSONObject

class SendTextTask(
    private val ai: LayoutLessonGuideAi,
    private val text: String
) : () -> Unit {
    override fun invoke() {
        // When continuing is disabled, nothing is added or sent.
        if (ai.isContinueEnabled()) {
            val parent = ai.binding.contentLayout
            val inflater = LayoutInflater.from(parent.context)
            // The item binding is created through its static inflate method, then added to the content list
            val inflate = GuideItemAiBinding::class.java.getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
            )
            // The receiver is null because inflate is static; false leaves attaching to the
            // addView call below.
            val itemAiBinding = inflate.invoke(null, inflater, parent, false) as GuideItemAiBinding
            parent.addView(itemAiBinding.root)
            itemAiBinding.guideAiLoadingView.showView()
            itemAiBinding.guideAiAvatarView.setImageResource(R.drawable.icon_chinese)
            itemAiBinding.guideAiAvatarView.showView()
            itemAiBinding.guideAiContentLayout.showView()
            itemAiBinding.guideAiContentLayout.background = DrawableUtil.createBackground(
                ai.boxColorOf(),
                ai.dip4,
                ai.dip12,
                ai.dip12,
                ai.dip12
            )
            // For the text "hello", the question is sent as the JSON string {"content":"hello"}.
            val message = JSONObject()
            message.put("content", text)
            // Each item gets a fresh buffer, so its reply chunks never mix with earlier replies.
            val data = StringBuffer()
            AiUtil.sendAiMessage(
                ai.sessionIdOf(),
                chapterId = 0,
                question = message.toString(),
                guideId = "0",
                guideType = "text",
                guideTitle = null,
                reason = "0",
                callback = AiMessageCallback(ctx = ai.context as? Activity,
                    ai = ai, itemAiBinding = itemAiBinding, strBuffer = data),
                consumer = NoOpDisposableConsumer
            )
        }
    }
}
