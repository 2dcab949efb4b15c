/*
 * Runs the record dialog's single button as a state machine. The state lives in the shared
 * recordState ref, and every change goes through TalkDialogs.updateRecordState. Starting a take
 * schedules a one-second ticker on the dialog root. A stop, by tap or by the limit, cancels the
 * ticker and then either discards a short take back to state 0 or passes the take to
 * MomentRecordHelper.finishRecording with state 2.
 */
package com.cylazo.talk.util

import android.view.View
import app.binding2.DialogTalkRecordBinding
import com.cylazo.R
import com.cylazo.base.StateListener
import com.cylazo.talk.MomentEditActivity
import ui.ViewUtils
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * The record dialog's main button, by [recordState]: 0 starts recording, 1 stops it (a take
 * shorter than the editor's minimum is dropped), 2 plays the take, 3 stops the playback. While
 * recording, the elapsed time shows once a second and the take ends by itself at [maxMillis].
 */
class RecordButtonClickListener(
    private val recordState: Ref.IntRef,
    private val recordLocalFile: Ref.ObjectRef<String>,
    private val recordRun: Ref.BooleanRef,
    private val activity: MomentEditActivity,
    private val isRecord: Ref.BooleanRef,
    private val view: DialogTalkRecordBinding,
    private val recordDuration: Ref.LongRef,
    private val recordFile: Ref.ObjectRef<File>,
    private val recordTime: Ref.ObjectRef<String>,
    private val maxMillis: Long
) : View.OnClickListener {

    private val ticker = object : Runnable {
        override fun run() {
            // The ticker exits if recording stopped or the state moved, so a tick already posted
            // before a stop does nothing.
            if (!recordRun.element || recordState.element != 1) return
            // Time grows by one second per tick, not by measured time; with maxMillis 60000, the
            // sixtieth tick reaches 60000 and stops the take.
            recordDuration.element += 1000L
            view.dialogTalkRecordTimeView.text = "${recordDuration.element / 1000}s"
            if (recordDuration.element >= maxMillis) {
                stopRecording()
            } else {
                view.root.postDelayed(this, 1000L)
            }
        }
    }

    override fun onClick(v: View) {
        when (recordState.element) {
            0 -> {
                // Any playback is stopped before recording begins, so the two never overlap.
                activity.stopPlayer()
                setState(1)
                recordRun.element = true
                view.root.postDelayed(ticker, 1000L)
            }
            1 -> stopRecording()
            2 -> {
                setState(3)
                activity.playAudio(recordLocalFile.element, object : StateListener {
                    override fun onStateChanged(first: Boolean, second: Boolean) {
                        // This applies only while still in state 3, so it does not override a stop
                        // the user already made.
                        if (recordState.element == 3) setState(2)
                    }
                })
            }
            else -> {
                activity.stopPlayer()
                setState(2)
            }
        }
    }

    private fun stopRecording() {
        recordRun.element = false
        view.root.removeCallbacks(ticker)
        // minRecordTime is in seconds: with a value of 3, a take stopped at 2000 ms is below 3000
        // and is deleted.
        if (recordDuration.element < activity.minRecordTime * 1000L) {
            MomentRecordHelper.cancelRecording(recordFile, recordLocalFile, activity, true)
            setState(0)
            val range = "${activity.minRecordTime}～${activity.maxRecordTime}"
            ViewUtils.showToast(activity, activity.getString(R.string.talk_record_time_message, range))
            return
        }
        MomentRecordHelper.finishRecording(recordState, isRecord, view, activity, recordDuration, recordFile, recordLocalFile, 2)
    }

    private fun setState(state: Int) {
        TalkDialogs.updateRecordState(recordState, isRecord, view, activity, recordDuration, MomentRecordHelper.recorder, recordLocalFile, state)
    }
}
