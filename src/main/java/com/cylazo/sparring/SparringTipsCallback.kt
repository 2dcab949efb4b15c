/*
 * Handles the reply to a tips request on the chat screen. On success it shows the tips panel and
 * fills the flow view with the segmented text and pinyin. It sets the translation held in the
 * shared Ref and starts speech synthesis into a new mp3 file, whose path the play view also
 * receives. end hides the loading indicator.
 */
package com.cylazo.sparring

import com.cylazo.ailesson.AiLessonRecordListener
import com.cylazo.api.HttpCallBack
import com.cylazo.ext.getRecordDir
import com.cylazo.font.FontRole
import com.cylazo.model.ChatMessageContent
import ui.hide
import app.ui3.setTextOrHide as setTextOrGone
import ui.show
import kotlin.jvm.internal.Ref

class SparringTipsCallback(
    private val activity: SparringChatActivity,
    private val trTranslation: Ref.ObjectRef<String?>
) : HttpCallBack<ChatMessageContent>() {
    override fun success(t: ChatMessageContent) {
        activity.apply {
            binding.trTipsFlowContentLayout.show()
            binding.trTipsFlowContentView.show()
            binding.trTipsCloseView.show()
            binding.trTipsFlowContentView.setFontRoles(FontRole.TEXT_AI, FontRole.PINYIN_AI, false)
            binding.trTipsFlowContentView.setData(
                contentWidth,
                t.participle,
                t.pinyin
            )
            binding.trTipsFlowContentView.updateStyle(
                mode = "ai"
            )
            binding.trTipsTrView.setTextOrGone(trTranslation.element)
            // Each call gets a new file name such as user_tr_tts_<millis>.mp3, so earlier
            // recordings are not overwritten.
            val path = getRecordDir().plus("user_tr_tts_").plus(System.currentTimeMillis())
                .plus(".mp3")
            binding.trTipsPlayView.setAiPlayJson(false, false)
            // The play view is given the same path that speak writes to.
            binding.trTipsPlayView.mPath = path
            speechManager.speak(
                t.participle?.replace(" ", "") ?: "",
                null,
                path,
                "-1",
                listener = AiLessonRecordListener(this)
            )
        }
    }

    override fun end() {
        activity.binding.trTipsLoadingView.hide()
    }
}
