/*
 * Listens for state changes. Whenever the playing flag is false, it passes the shared recording
 * state to TalkDialogs.updateRecordState with the constant 2 as the last argument. The stage,
 * recording flag, start time, recorder and file path are mutable Ref holders shared with whoever
 * built this listener. Any change updateRecordState makes to them is therefore visible to that
 * code afterwards. The sceneChange flag is not used.
 */
package com.cylazo.talk.util

import android.content.Context
import android.media.MediaRecorder
import com.cylazo.base.StateListener
import kotlin.jvm.internal.Ref
import app.binding2.DialogTalkRecordBinding as TalkRecordDialogBinding

class RecordPermissionCallback(
    private val stage: Ref.IntRef,
    private val isRecording: Ref.BooleanRef,
    private val binding: TalkRecordDialogBinding,
    private val context: Context,
    private val startTime: Ref.LongRef,
    private val recorder: Ref.ObjectRef<MediaRecorder?>,
    private val filePath: Ref.ObjectRef<String>
) : StateListener {
    override fun onStateChanged(isPlaying: Boolean, sceneChange: Boolean) {
        // A true playing flag returns without touching any of the holders.
        if (!isPlaying) {
            TalkDialogs.updateRecordState(
                stage,
                isRecording,
                binding,
                context,
                startTime,
                recorder,
                filePath,
                2
            )
        }
    }
}
