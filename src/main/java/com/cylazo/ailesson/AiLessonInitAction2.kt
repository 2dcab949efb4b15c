/*
 * Starts text playback for a lesson report message. It shows the first sentence, attaches a
 * sentence tracker to the video, reveals the text views, plays the video and then installs the
 * skip handler. The skip button's listener is a kind 0 AiLessonClickHandler that carries the same
 * video, activity, anchor and message.
 */
package com.cylazo.ailesson

import android.view.View
import com.cylazo.model.ChatMessageModel
import com.cylazo.view.VideoView
import kotlin.jvm.internal.Ref
import ui.ViewUtils
import ui.ViewUtils as VisibilityUtils

/**
 * 显示课文区域并开始播放课文视频, 同时给跳过课文按钮设置点击回调.
 */
class AiLessonInitAction2(
    val message: ChatMessageModel,
    val videoView: VideoView,
    val activity: AiLessonReportActivity,
    val sentenceIndex: Ref.IntRef,
    val anchorView: View,
    val position: Int,
) : Function0<Unit> {
    override fun invoke() {
        val context = activity
        val DEFAULT_INDEX = AiLessonReportActivity.DEFAULT_INDEX
        // If the message has no text data or no sentences, no sentence is shown here. The tracker
        // set next receives the shared sentenceIndex.
        message.data_json?.kewen?.sentences
            ?.firstOrNull()?.let { context.showSentence(it) }
        videoView.setProgressUpdate(LessonSentenceTracker(2, message, sentenceIndex, activity))
        VisibilityUtils.show(context.binding.aiLessonSkipKeWenView)
        VisibilityUtils.show(context.binding.aiLessonKeWenTextLayout)
        // The translation view appears only when the stored trAiShowOrHide flag is true, and the
        // flag defaults to true when it is unset.
        if (com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "trAiShowOrHide", true)) {
            VisibilityUtils.show(context.binding.aiLessonKeWenTrView)
        }
        ViewUtils.hide(videoView.binding.playerView)
        videoView.play()
        // The skip listener is attached only after playback starts, so the skip button has no
        // handler from this class until invoke runs.
        activity.binding.aiLessonSkipKeWenView.setOnClickListener(
            AiLessonClickHandler(
                position = position,
                kind = 0,
                target = videoView,
                holder = activity,
                boundView = anchorView,
                extra = message,
            )
        )
    }
}
