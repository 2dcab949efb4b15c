/*
 * Plays back the result of a scored recording, choosing one of four page types by mode. Mode 0
 * passes every argument to LayoutWordSentenceScore.playResult for a WordSentenceView. Modes 1 and
 * 2 and any other value cast the page to SentenceExerciseView, WordTemplate or
 * LessonWordWriteView. They stop if that page is recording or detached. Otherwise they build a
 * RecordResultHandler and start playback on the BaseAudioActivity context with that handler as the
 * listener.
 */
package com.cylazo.course.template

import android.content.Context
import com.cylazo.base.BaseAudioActivity
import com.cylazo.model.RecordInfo
import kotlin.jvm.internal.Ref

/**
 * mode must match the concrete page type, or the cast in invoke throws ClassCastException.
 * resultText is a mutable Ref, so its element is read when invoke runs and sees values written
 * after construction.
 */
class DelayedResultAction(
    private val page: ExerciseTemplateView<*>,
    private val useDefaultPath: Boolean,
    private val context: Context,
    private val path: String,
    private val resultText: Ref.ObjectRef<String>,
    private val score: Double,
    private val recordList: ArrayList<RecordInfo>,
    private val recordInfo: RecordInfo,
    private val defaultText: String,
    private val mode: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> LayoutWordSentenceScore.playResult(
                page = page as WordSentenceView,
                useDefaultPath = useDefaultPath,
                context = context,
                path = path,
                resultText = resultText,
                score = score,
                recordList = recordList,
                recordInfo = recordInfo,
                defaultText = defaultText,
            )

            1 -> {
                (page as SentenceExerciseView).apply {
                    // A page that is recording again or has been detached is skipped, so old
                    // playback does not overlap a new take or touch a removed view.
                    if (recording || detached) {
                        // apply's lambda is inline, so this return leaves invoke itself and no
                        // listener is created.
                        return
                    }
                    // This RecordResultHandler call passes the page third. The other two branches
                    // pass it fifth, followed by 1 or 2.
                    val listener =
                        RecordResultHandler(score, this@DelayedResultAction.context, this, recordList, recordInfo)
                    // The source is chosen the same way in all three branches. With useDefaultPath
                    // false and an empty resultText, defaultText plays; a non-empty element plays
                    // instead. The context must be a BaseAudioActivity or the cast throws.
                    if (useDefaultPath) {
                        (this@DelayedResultAction.context as BaseAudioActivity).playWithListener(path, listener)
                    } else {
                        (this@DelayedResultAction.context as BaseAudioActivity).playWithListener(
                            resultText.element.ifEmpty { defaultText },
                            listener
                        )
                    }
                }
            }

            2 -> {
                (page as WordTemplate).apply {
                    if (recording || detached) {
                        return
                    }
                    // The trailing 1 separates this call from the LessonWordWriteView branch,
                    // which passes 2.
                    val listener = RecordResultHandler(
                        score,
                        this@DelayedResultAction.context,
                        recordList,
                        recordInfo,
                        this,
                        1
                    )
                    if (useDefaultPath) {
                        (this@DelayedResultAction.context as BaseAudioActivity).playWithListener(path, listener)
                    } else {
                        (this@DelayedResultAction.context as BaseAudioActivity).playWithListener(
                            resultText.element.ifEmpty { defaultText },
                            listener
                        )
                    }
                }
            }

            else -> {
                (page as LessonWordWriteView).apply {
                    // This page type exposes isRecording instead of recording, but the check works
                    // the same way as in the branches above.
                    if (isRecording || detached) {
                        return
                    }
                    val listener = RecordResultHandler(
                        score,
                        this@DelayedResultAction.context,
                        recordList,
                        recordInfo,
                        this,
                        2
                    )
                    if (useDefaultPath) {
                        (this@DelayedResultAction.context as BaseAudioActivity).playWithListener(path, listener)
                    } else {
                        (this@DelayedResultAction.context as BaseAudioActivity).playWithListener(
                            resultText.element.ifEmpty { defaultText },
                            listener
                        )
                    }
                }
            }
        }
    }
}
