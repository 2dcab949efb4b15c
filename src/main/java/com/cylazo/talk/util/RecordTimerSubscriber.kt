/*
 * Drives the recording progress bar and seconds label from a tick stream, and ends the recording
 * through MomentRecordHelper.finishRecording once the limit is reached. The elapsed time and
 * recording flag live in Ref holders that other recording code also reads and writes.
 */
package com.cylazo.talk.util

import com.cylazo.talk.MomentEditActivity
import com.cylazo.util.BaseSubscriber
import app.binding2.DialogTalkRecordBinding
import kotlin.jvm.internal.Ref

class RecordTimerSubscriber(
    @JvmField val isRecording: Ref.BooleanRef,
    @JvmField val elapsedMillis: Ref.LongRef,
    @JvmField val maxMillis: Long,
    @JvmField val binding: DialogTalkRecordBinding,
    @JvmField val counter: Ref.IntRef,
    @JvmField val activity: MomentEditActivity,
    @JvmField val firstRef: Ref.ObjectRef<*>,
    @JvmField val secondRef: Ref.ObjectRef<*>
) : BaseSubscriber<Long>() {

    override fun onNext(t: Long) {
        // Ticks that arrive while not recording change nothing.
        if (isRecording.element) {
            val elapsed = elapsedMillis.element
            // The limit is checked before the step is added. With maxMillis 60000, a tick at 59960
            // raises elapsed to 60000 and shows "60s", and the next tick fails this check and
            // finishes.
            if (elapsed < maxMillis) {
                // Each tick adds 40 ms to the recorded time.
                elapsedMillis.element = 40L + elapsed
                val current = elapsedMillis.element
                // The percent is derived from the new value: 30000 of 60000 gives 50.0.
                binding.dialogTalkRecordProgress.setPercent(current * 100.0f / maxMillis)
                // Integer division truncates, so 1960 ms displays as "1s".
                val seconds = (elapsedMillis.element / 1000).toInt()
                if (seconds < 0) {
                    binding.dialogTalkRecordTimeView.text = "0s"
                    return
                }
                binding.dialogTalkRecordTimeView.text = "${seconds}s"
                return
            }
            MomentRecordHelper.finishRecording(counter, isRecording, binding, activity, elapsedMillis, firstRef, secondRef, 2)
        }
    }
}
