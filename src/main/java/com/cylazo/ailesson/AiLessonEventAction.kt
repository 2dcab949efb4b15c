package com.cylazo.ailesson

import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import anim.fadeIn
import anim.toggleFade
import com.cylazo.ext.nextAction
import com.cylazo.model.ChatMessageModel
import com.cylazo.view.VideoView
import kotlinx.coroutines.delay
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
                    fadeIn(binding.aiLessonView)
                    // The video is taken away 400 ms later, in a coroutine tied to the activity
                    // lifecycle, and the lesson goes on from its message; isPlaying is cleared
                    // before that.
                    lifecycleScope.launch {
                        delay(400)
                        videoView.visibility = View.GONE
                        updateLastMessage(m)
                    }
                    isPlaying = false
                }
            }

            1 -> {
                val activity = target as AiLessonReportActivity
                val videoView = view as VideoView
                val m = model as ChatMessageModel
                with(activity) {
                    // Toggling rather than fading in hides or restores the report and finish
                    // button depending on their current visibility.
                    toggleFade(binding.aiLessonReportScrollView)
                    toggleFade(binding.bottomFinishView)
                    lifecycleScope.launch {
                        delay(400)
                        videoView.visibility = View.GONE
                        binding.aiLessonContentLayout.removeView(videoView)
                        m.isSkipKeWen = true
                    }
                }
            }

            2 -> {
                // Here view is the activity and model is the session id, a different argument
                // order from the other cases.
                val aiLessonActivity = view as AiLessonActivity2
                val sessionId = model as String
                // The finished session's record bar (status 4) comes after a 2000 ms delay, and
                // only if that session is still the one shown.
                target?.nextAction(2000L) {
                    if (aiLessonActivity.sessionId == sessionId) AiLessonInitAction(aiLessonActivity, 4).invoke()
                }
            }

            else -> {
                AiLessonActivity.scrollVideoTo(
                    target as AiLessonActivity,
                    view as View,
                    model as ChatMessageModel
                )
            }
        }
    }
}
