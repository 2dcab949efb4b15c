/*
 * Click handler that stops any playback on the activity, then passes the shared recording
 * references and the dialog binding to TalkDialogs.updateRecordState with a final argument of 0.
 * Because the state lives in Ref holders, changes made there are seen by every holder of the same
 * references.
 */
package com.cylazo.talk.util

import android.view.View
import app.binding2.DialogTalkRecordBinding
import com.cylazo.talk.MomentEditActivity
import java.util.Timer
import kotlin.jvm.internal.Ref

class MomentEditClickListener(
    val activity: MomentEditActivity,
    val isRecordingRef: Ref.BooleanRef,
    val recordingStateRef: Ref.IntRef,
    val recordingDurationRef: Ref.LongRef,
    val recordingTimerRef: Ref.ObjectRef<Timer?>,
    val startRecordingRef: Ref.ObjectRef<Function1<Boolean, Unit>?>,
    val recordDialogBindingRef: DialogTalkRecordBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Playback is stopped before the record state update runs.
        activity.stopPlayer()
        TalkDialogs.updateRecordState(
            recordingStateRef,
            isRecordingRef,
            recordDialogBindingRef,
            activity,
            recordingDurationRef,
            recordingTimerRef,
            startRecordingRef,
            0
        )
    }
}
