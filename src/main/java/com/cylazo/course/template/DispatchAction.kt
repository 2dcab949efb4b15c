/*
 * Defers one of several actions until invoked, choosing it by type and holding target, payload and
 * flag until then. Types 0 and 1 act on an exercise template only while it is neither stopped nor
 * detached. There, flag true replays the prompt audio and false sets the recording path on the
 * panel; either way a follow-up is queued on the audio activity's back callback. Type 2 shows a
 * home guide on the main fragment. Each branch casts target and payload to its own types, so a
 * mismatched pair throws ClassCastException.
 */
package com.cylazo.course.template

import android.view.View
import app.binding2.ImageSubjectBinding
import app.binding2.LytCharacterBinding
import app.binding2.MainV2ViewBinding
import com.cylazo.base.BaseAudioActivity
import com.cylazo.main.fragment.MainV2Fragment
import com.cylazo.model.HomeGuide
import com.cylazo.model.RecordInfo
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Settings

/** 按 type 分发的回调。 */
class DispatchAction(
    private val target: Any?,
    private val type: Int,
    private val payload: Any?,
    private val flag: Boolean
) : () -> Any? {

    /**
     * Type-2 shortcut; flag comes first here but last in the primary constructor.
     */
    constructor(flag: Boolean, fragment: MainV2Fragment, guide: HomeGuide) : this(fragment, 2, guide, flag)

    override fun invoke(): Any? {
        when (type) {
            // Subject: target=T, payload=RecordInfo
            0 -> {
                val t = target as SubjectExerciseTemplate
                val rec = payload as RecordInfo
                // A stopped or detached template ignores the callback entirely, the queued
                // follow-up included.
                if (!t.stopped && !t.detached) {
                    val sb = t.binding as ImageSubjectBinding
                    if (flag) {
                        // Replays through whichever control is visible: play when shown, otherwise
                        // imagePlayLayout.
                        if (sb.play.visibility == View.VISIBLE) {
                            sb.play.play(false)
                        } else {
                            sb.imagePlayLayout.play(false)
                        }
                    } else {
                        sb.recordingPanel.setUserAudioPath(rec.path)
                    }
                    (t.context as? BaseAudioActivity)?.playWithBackCallback { PracticeModeFunction(t, 2).invoke() }
                }
                return Unit
            }
            // RecordExercise: target=T, payload=BaseAudioActivity
            1 -> {
                val t = target as RecordExerciseTemplate
                val activity = payload as BaseAudioActivity
                if (!t.stopped && !t.detached) {
                    val sb = t.binding as LytCharacterBinding
                    if (flag) {
                        activity.playNext(t.model.audio, false)
                    } else {
                        // Passing null clears the panel's user audio path.
                        sb.recordingPanel.setUserAudioPath(null)
                    }
                    activity.playWithBackCallback(PanelClickFunction0(t, 0))
                }
                return Unit
            }
            // MainV2: target=F, payload=HomeGuide
            2 -> {
                val f = target as MainV2Fragment
                val guide = payload as HomeGuide
                if (flag) {
                    val binding = f.binding
                    // Without a binding the guide is neither shown nor cleared from homeGuide.
                    if (binding != null) {
                        (binding as MainV2ViewBinding).contentLayout.showGuide(guide)
                        f.homeGuide = null
                    }
                }
                return Unit
            }
            else -> return Http2Connection.ReaderRunnable.d(target as Http2Connection.ReaderRunnable, flag, payload as Settings)
        }
    }

}
