package com.cylazo.course.template

import android.content.Context
import com.cylazo.model.RecordInfo
import kotlin.jvm.internal.Ref

/**
 * Runs once the word card's played-back recording (or the reference audio) has ended: the result
 * is reported as a tap on the recording panel does (kind 2 = the word card).
 */
class RecordPlayCallback(
    private val owner: WordTemplate,
    private val playMyAudio: Boolean,
    private val context: Context,
    private val audio: String?,
    private val convertedPath: Ref.ObjectRef<String>,
    private val score: Double,
    private val recordList: MutableList<RecordInfo>,
    private val recordInfo: RecordInfo,
    private val path: String?,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // A recording started meanwhile, or a card that is gone, takes no result.
        if (owner.recording || owner.detached) return
        RecordResultClickListener(score, context, recordList, recordInfo, owner, kind).onClick(null)
    }
}
