package com.cylazo.ailesson

import com.cylazo.course.util.SpeechConfigUtil
import com.cylazo.model.TalkSessionConfig

/**
 * On restart, reapplies the session's per-sentence recording limit to speech config.
 */
object OnRestartConfigHandler: (TalkSessionConfig) -> Unit {
    override fun invoke(it: TalkSessionConfig) {
        SpeechConfigUtil.setSingleSentenceMaxTime(it.single_sentence_max_time)
    }
}
