package androidx.datastore.preferences

/** The minified names under which callers reach [AnalyticsTracker]. */
object a_2 {
    @JvmStatic
    fun G(target: Any?, event: String) = AnalyticsTracker.logEvent(target, event)

    @JvmStatic
    fun K(target: Any?, event: String) = AnalyticsTracker.logEvent(target, event)

    @JvmStatic
    fun J(target: Any?, event: String) = AnalyticsTracker.logEvent(target, event)

    @JvmStatic
    fun L(target: Any?, event: String) = AnalyticsTracker.logEvent(target, event)

    @JvmStatic
    fun M(target: Any?, event: String) = AnalyticsTracker.logEvent(target, event)

    @JvmStatic
    fun H(target: Any?, event: String, key: String, value: String?) =
        AnalyticsTracker.logEvent(target, event, key, value)

    /** Logs [event] with the screen's source. */
    @JvmStatic
    fun I(target: Any?, event: String, source: String?) =
        AnalyticsTracker.logEvent(target, event, "source", source)
}
