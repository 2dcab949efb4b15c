package com.cylazo.ailesson

import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import anim.fadeIn
import anim.toggleFade
import com.cylazo.ext.nextAction
import com.cylazo.model.ChatMessageModel
import com.cylazo.view.VideoView
import kotlinx.coroutines.launch
import java.io.Serializable

class AiLessonEventAction(
    val target: Any?,
    val view: KeyEvent.Callback?,
    val model: Serializable?,
    val caseId: Int
) : () -> Unit {
    /**
     * Each case casts target, view and model to different types, so the constructor arguments must
     * match the caseId given.
     */
    override fun invoke() {
        when (caseId) {
            0 -> {
                val activity = target as AiLessonActivity
                val videoView = view as VideoView
                val m = model as ChatMessageModel
                with(activity) {
                    binding.aiLessonView.fadeIn()
                    // onPlayFinished runs in a coroutine tied to the activity lifecycle, so
                    // playing is set to false before it finishes.
                    lifecycleScope.launch {
                        videoView.onPlayFinished(m, this@with)
                    }
                    playing = false
                }
            }

            1 -> {
                val activity = target as AiLessonReportActivity
                val videoView = view as VideoView
                val m = model as ChatMessageModel
                with(activity) {
                    // Toggling rather than fading in hides or restores the report and finish
                    // button depending on their current visibility.
                    binding.aiLessonReportScrollView.toggleFade()
                    binding.bottomFinishView.toggleFade()
                    lifecycleScope.launch {
                        videoView.onReportPlayFinished(m, this@with)
                    }
                }
            }

            2 -> {
                // Here view is the activity and model is the session id, a different argument
                // order from the other cases.
                val activity = target as GiftSendClickListener
                val aiLessonActivity = view as AiLessonActivity2
                val sessionId = model as String
                // The chat session is reset only after a 2000 ms delay handled by nextAction.
                activity.nextAction(2000L) {
                    aiLessonActivity.resetChatSession(sessionId)
                }
            }

            else -> {
                AiLessonActivity.dispatchEvent(
                    target as AiLessonActivity,
                    view as View,
                    model as ChatMessageModel
                )
            }
        }
    }
}
