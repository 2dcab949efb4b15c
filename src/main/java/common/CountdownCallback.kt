package common

import com.cylazo.base.BaseAudioActivity
import com.cylazo.course.template.SubjectExerciseTemplate

/**
 * The end of a template's prompt audio (its audio screen's play status listener), chosen by [kind]:
 * 5: SubjectExerciseTemplate's prompt has played: unless the page is paused its countdown of [seconds] starts and the
 * template takes the end of playback (idle panel, or the recording's score when one was expected).
 */
class CountdownCallback(
    @JvmField val template: Any,
    @JvmField val seconds: Int,
    @JvmField val kind: Int
) : BaseAudioActivity.PlayStatusListener {
    override fun onPlaybackFinished(isPlaying: Boolean, sceneChange: Boolean) {
        when (kind) {
            5 -> {
                val subject = template as SubjectExerciseTemplate
                if (subject.stop) return
                subject.actionView.timerView?.start(seconds)
                subject.onRecordingResult()
            }
        }
    }
}
