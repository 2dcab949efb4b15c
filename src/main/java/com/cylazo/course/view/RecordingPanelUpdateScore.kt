/*
 * Shows a finished recording's score on the panel and then hands the result on. It hides the
 * recorder and counts the try as a success only when the score is at least 60 and no key error is
 * found against `lineReferenceText`. When `postResultNotice` is set, it draws the score, adds red
 * key-error styling, posts a `ResultEvent` and pauses. It then calls both listeners and arms the
 * panel tap that stops playback.
 */
package com.cylazo.course.view

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.cylazo.R
import com.cylazo.base.BaseAudioActivity
import com.cylazo.event.ResultEvent
import com.cylazo.ext.CoinType
import com.cylazo.ext.Result
import com.cylazo.ext.postEvent
import com.cylazo.model.RecordInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import util.dpToPx as dip
import ui.hide as gone
import app.ui3.setTextOrHide as setTextAnimation
import app.ui3.setTextColorRes
import ui.show as visible

suspend fun RecordingPanel.updateScore(
        info: RecordInfo,
        score: Double,
        results: ArrayList<RecordInfo>
) {
    // Views are touched throughout, so the work runs on the main thread whatever dispatcher the
    // caller is on.
    withContext<Unit>(Dispatchers.Main) {
        binding.apply {
            recordingView.gone()
            val hasKeyError = info.hasKeyError(lineReferenceText)
            // For example, a score of 75 with a key error is not a success, and neither is 59.5
            // without one.
            val isSuccess = score >= 60.0 && !hasKeyError
            if (postResultNotice) {
                waveLayoutSVGA.stopWave()
                if (!isSuccess) {
                    messageView.setTextAnimation(context.getString(R.string.msg_play_finish))
                }
                scoreView.setSourceInt(score.toInt(), scoreList, end)
                // A passing score with a key error keeps its number but gets the key-error
                // message, tag and red text.
                if (score >= 60.0 && hasKeyError) {
                    val scoreBinding = scoreView.binding
                    val messageRadius = scoreView.dip(12)
                    val messageBg = GradientDrawable()
                    messageBg.setColor(Color.parseColor("#26FF6969"))
                    messageBg.cornerRadius = messageRadius.toFloat()
                    scoreBinding.scoreMessageView.background = messageBg
                    scoreBinding.scoreMessageView.setTextAnimation(scoreView.context.getString(R.string.score_msg_key_error))
                    scoreBinding.scoreMessageTagView.setImageResource(R.mipmap.score_tag2)
                    scoreBinding.scoreMessageTagView.visible()
                    val textRadius = scoreView.dip(50)
                    val textBg = GradientDrawable()
                    textBg.setColor(Color.parseColor("#26F85959"))
                    textBg.cornerRadius = textRadius.toFloat()
                    scoreBinding.scoreTextView.background = textBg
                    scoreBinding.scoreTextView.setTextColorRes(R.color.recording_red)
                }
                scoreView.visible()
                // 事件通知
                if (isSuccess) {
                    this@updateScore.postEvent(ResultEvent(Result.Yes, score, CoinType.TestSpeak, "", true, results))
                } else {
                    this@updateScore.postEvent(ResultEvent(Result.No, score, CoinType.TestSpeak, "", true, results))
                }
                // The pause runs only on the notice path and delays the listener calls below by
                // 600 ms.
                delay(600)
            }
            // The panel's record index is what the listener receives as `times`.
            recordingListener?.onRecordResult(info, recordIndex)
            recordScoreListener?.invoke(score)
            panelClickView.visible()
            // This replaces the return-to-idle tap from `showIdleState`. Setting `clickStop` also
            // blocks the record button until `showIdleState` clears it. The panel's context must
            // be a `BaseAudioActivity` for the cast below.
            panelClickView.setOnClickListener {
                clickStop = true
                waveLayoutSVGA.stopWave()
                (context as BaseAudioActivity).stopPlayer()
                recordingListener?.onPlayStop()
            }
        }
    }
}
