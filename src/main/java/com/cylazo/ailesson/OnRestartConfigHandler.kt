/*
 * Copies the config's single_sentence_max_time into the shared DurationManager limit, replacing
 * any earlier value.
 */
package com.cylazo.ailesson

import app.config.DurationManager
import com.cylazo.model.TalkSessionConfig

object OnRestartConfigHandler: (TalkSessionConfig) -> Unit {
    override fun invoke(it: TalkSessionConfig) {
        DurationManager.limitSeconds = it.single_sentence_max_time
    }
}
