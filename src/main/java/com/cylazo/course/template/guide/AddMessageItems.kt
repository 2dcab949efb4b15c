/*
 * Appends chat messages to the guide's content layout one at a time, waiting between them, then
 * scrolls down and, on first load, sets up quick-reply chips and either the input bar or the
 * continue view. Each message is routed by sender: AI bubbles are filled by setMessageUi, and the
 * user's own bubbles get a corner-shaped background and plain text. Quick-reply taps reuse
 * postUserText, so a tapped question follows the same path as typed text. All delays suspend, so
 * the calling coroutine is held until the whole list is shown.
 */
package com.cylazo.course.template.guide

import android.view.LayoutInflater
import com.jalvemex.library.util.AnimUtil
import androidx.datastore.preferences.AnalyticsTracker as EventTracker
import com.cylazo.model.ChatMessageModel
import com.cylazo.util.DrawableUtil
import com.cylazo.util.LocalDataUtil
import kotlinx.coroutines.delay
import util.dpToPx as dip
import app.binding2.GuideItemAiBinding
import app.binding2.GuideItemAiUserBinding
import app.binding2.GuideItemQaBinding

internal suspend fun LayoutLessonGuideAi.addMessageItems(
        list: ArrayList<ChatMessageModel>,
        isFirstLoad: Boolean,
        isHistory: Boolean
) {

    list.forEach {
        // The pause stays 300 ms for user messages and when hasBinding() is false, so only AI
        // messages loaded as history skip the wait.
        var time = 300L
        if (hasBinding()) {
            // A null fromUser gives a null uid, which lands in the AI branch unless getUid() also
            // returns null.
            if (it.fromUser?.uid != LocalDataUtil.getUid()) {
                val itemAiBinding =
                    GuideItemAiBinding.inflate(LayoutInflater.from(binding.contentLayout.context), binding.contentLayout, false)
                binding.contentLayout.addView(itemAiBinding.root)
                time = if (isHistory) 0 else 300L
                setMessageUi(itemAiBinding, it, isHistory)
            } else {
                val itemAiBinding =
                    GuideItemAiUserBinding.inflate(LayoutInflater.from(binding.contentLayout.context), binding.contentLayout, false)
                binding.contentLayout.addView(itemAiBinding.root)
                itemAiBinding.guideAiUserContentView.background =
                    DrawableUtil.ShapeBuilder.cornerShape("#26FEAC2B", dip12, dip4, dip12, dip12)
                // Null content shows as an empty bubble rather than failing.
                itemAiBinding.guideAiUserContentView.setText(it.data_json?.content ?: "")
            }
        }
        delay(time)
    }

    // Extra pause after the last message before scrolling.
    delay(200)

    // 滚动到底部
    binding.scrollView.smoothScrollTo(0, 500000, 300)

    // 首次添加快捷回复
    if (isFirstLoad && !isHistory) {
        // Chips are built only on a fresh first load, not on a history restore, and null or empty
        // questions are skipped.
        if (!lessonGuideOf.qa.isNullOrEmpty()) {
            lessonGuideOf.qa?.forEach { item ->
                if (!item.question.isNullOrEmpty()) {
                    val itemQaBinding = GuideItemQaBinding.inflate(
                        LayoutInflater.from(binding.lessonGuideAiTipsLayout.context),
                        binding.lessonGuideAiTipsLayout, false
                    )
                    binding.lessonGuideAiTipsLayout.addView(itemQaBinding.root)
                    itemQaBinding.guideItemQaTextView.text = item.question ?: ""
                    itemQaBinding.guideItemQaTextView.background =
                        DrawableUtil.ShapeBuilder.roundShape(boxQaColor, dip12)
                    itemQaBinding.guideItemQaTextView.setOnClickListener {
                        // The event name embeds item.code, so each question is counted separately
                        // before its text is posted as if the user typed it.
                        EventTracker.logEvent(
                            this,
                            "guide_aidialogue_question_${item.code}_click",
                            "source",
                            sourceOf
                        )
                        postUserText(item.question ?: "")
                    }
                }
            }
        }
    }

    if (isFirstLoad) {
        // Only the exact string "1" shows the send bar; any other value, including null, reveals
        // the continue view instead.
        if (lessonGuideOf.allow_input == "1") {
            AnimUtil.enterFromBottom(binding.lessonGuideAiSendLayout)
        } else {
            AnimUtil.fadeSlideInVertically(
                binding.guideAiContinueView,
                dip(46).toFloat(),
                300L
            )
        }
    }

}
