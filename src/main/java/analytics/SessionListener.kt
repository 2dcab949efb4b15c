package analytics

import com.cylazo.model.TalkSessionConfig

/**
 * A caller waiting for the speech session: [onConfig] gets the session's config once it is loaded,
 * [back] whether the session could start.
 */
class SessionListener(
    val onConfig: (TalkSessionConfig) -> Unit,
    val back: (Boolean) -> Unit
)
