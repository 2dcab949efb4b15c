/*
 * Stores the config's single_sentence_max_time as DurationManager.limitSeconds, overwriting any
 * previous limit.
 */
package com.cylazo.ailesson

import app.config.DurationManager
import com.cylazo.model.TalkSessionConfig

object SparringConfigInitHandler: (TalkSessionConfig) -> Unit {
    override fun invoke(it: TalkSessionConfig) {
        DurationManager.limitSeconds = it.single_sentence_max_time
    }
}
