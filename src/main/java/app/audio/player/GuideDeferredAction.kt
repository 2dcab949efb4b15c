package app.audio.player

import androidx.media3.exoplayer.analytics.AnalyticsListener

/**
 * The analytics listener AudioPlayer adds to its player; it overrides none of the events.
 */
class GuideDeferredAction : AnalyticsListener
