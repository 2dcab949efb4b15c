/*
 * Resets the record dialog for a new take. Playback stops, cancelRecording deletes the file and
 * clears the file and path refs, and the state returns to 0.
 */
package com.cylazo.talk.util

import android.view.View
import app.binding2.DialogTalkRecordBinding
import com.cylazo.talk.MomentEditActivity
import java.io.File
import kotlin.jvm.internal.Ref

/** The record dialog's delete: drops the take and returns the dialog to its start. */
class RecordDeleteClickListener(
    private val activity: MomentEditActivity,
    private val isRecord: Ref.BooleanRef,
    private val recordState: Ref.IntRef,
    private val recordDuration: Ref.LongRef,
    private val recordFile: Ref.ObjectRef<File>,
    private val recordLocalFile: Ref.ObjectRef<String>,
    private val view: DialogTalkRecordBinding
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.stopPlayer()
        MomentRecordHelper.cancelRecording(recordFile, recordLocalFile, activity, true)
        // Starting a take does not reset the duration, so without this line the next take's ticker
        // would keep adding to the old total.
        recordDuration.element = 0L
        TalkDialogs.updateRecordState(recordState, isRecord, view, activity, recordDuration, MomentRecordHelper.recorder, recordLocalFile, 0)
    }
}
