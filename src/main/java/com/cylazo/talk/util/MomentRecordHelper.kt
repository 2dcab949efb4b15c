package com.cylazo.talk.util

import android.media.MediaRecorder
import app.binding2.DialogTalkRecordBinding
import com.cylazo.talk.MomentEditActivity
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * The moment editor's audio recorder, shared by the record dialog's listeners: one recorder at a
 * time, held here; the dialog's state goes through TalkDialogs.updateRecordState.
 */
object MomentRecordHelper {

    @JvmField
    val recorder = Ref.ObjectRef<MediaRecorder?>()

    /**
     * Stops the recorder (the record dialog closes, a take is deleted); with [delete] the take is
     * dropped too ([fileRef] the recorded file, [pathRef] its path). Closing the dialog keeps it, as
     * a saved take is still being uploaded.
     */
    @JvmStatic
    fun cancelRecording(fileRef: Ref.ObjectRef<*>, pathRef: Ref.ObjectRef<*>, activity: MomentEditActivity, delete: Boolean) {
        @Suppress("UNCHECKED_CAST")
        val path = pathRef as Ref.ObjectRef<String?>
        val stopPath = Ref.ObjectRef<String>()
        stopPath.element = path.element ?: ""
        TalkDialogs.switchRecorder(recorder, stopPath, activity, false)
        if (delete) {
            val recorded = path.element
            if (!recorded.isNullOrEmpty()) {
                val file = File(recorded)
                if (file.exists()) file.delete()
            }
            path.element = ""
            @Suppress("UNCHECKED_CAST")
            (fileRef as Ref.ObjectRef<Any?>).element = null
        }
    }

    /**
     * Ends the recording (the time limit or the stop tap): the dialog goes to [state] (2 = recorded,
     * playable), [secondRef] holds the recorded path and [firstRef] gets its file.
     */
    @JvmStatic
    fun finishRecording(
        counter: Ref.IntRef,
        isRecording: Ref.BooleanRef,
        binding: DialogTalkRecordBinding,
        activity: MomentEditActivity,
        elapsedMillis: Ref.LongRef,
        firstRef: Ref.ObjectRef<*>,
        secondRef: Ref.ObjectRef<*>,
        state: Int
    ) {
        @Suppress("UNCHECKED_CAST")
        val path = secondRef as Ref.ObjectRef<String>
        TalkDialogs.updateRecordState(counter, isRecording, binding, activity, elapsedMillis, recorder, path, state)
        @Suppress("UNCHECKED_CAST")
        (firstRef as Ref.ObjectRef<File?>).element = path.element?.takeIf { it.isNotEmpty() }?.let { File(it) }
    }
}
