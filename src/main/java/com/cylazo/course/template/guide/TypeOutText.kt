/*
 * Types a message into an AI bubble one character per delayMillis, scrolling after each step while
 * hasBinding() holds.
 */
package com.cylazo.course.template.guide

import com.cylazo.model.ChatMessageModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import app.binding2.GuideItemAiBinding

internal suspend fun LayoutLessonGuideAi.typeOutText(
    msg: ChatMessageModel,
    returnTag:String,
    message: Ref.ObjectRef<String>,
    itemAiBinding: GuideItemAiBinding
) {
    // A message with no content returns at once and leaves the text unchanged.
    val content = msg.data_json?.content ?: return
    // Newlines are swapped for returnTag before typing and restored on display; with "<br>",
    // "a\nb" becomes five characters, so five steps.
    val contentReturn = content.replace("\n", returnTag)
    contentReturn.toCharArray().forEach {
        // Characters are appended to the caller's shared ref rather than a fresh string, so any
        // existing text stays as a prefix and the caller sees the progress.
        message.element += it
        delay(delayMillis)
        itemAiBinding.guideAiContentView.text =
            message.element.replace(returnTag, "\n")
        if (hasBinding()) {
            binding.scrollView.smoothScrollTo(0, 500000)
        }
    }
}
