/*
 * Forwards a recording state change to MomentRecordHelper.finishRecording, passing along the
 * shared refs and binding that the recording dialog and the timer also use.
 */
package com.cylazo.talk.util

import com.cylazo.base.StateListener as RecordStateListener
import com.cylazo.talk.MomentEditActivity
import app.binding2.DialogTalkRecordBinding
import kotlin.jvm.internal.Ref

class MomentRecordCallback(
    @JvmField val activity: MomentEditActivity,
    @JvmField val isRecording: Ref.BooleanRef,
    @JvmField val counter: Ref.IntRef,
    @JvmField val elapsedMillis: Ref.LongRef,
    @JvmField val firstRef: Ref.ObjectRef<*>,
    @JvmField val secondRef: Ref.ObjectRef<*>,
    @JvmField val binding: DialogTalkRecordBinding
) : RecordStateListener {

    override fun onStateChanged(state: Boolean, extra: Boolean) {
        // Only a false state finishes the recording. The final 2 matches the value
        // RecordTimerSubscriber passes when time runs out.
        if (!state) {
            MomentRecordHelper.finishRecording(counter, isRecording, binding, activity, elapsedMillis, firstRef, secondRef, 2)
        }
    }
}
