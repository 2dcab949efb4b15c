package com.cylazo.media

/** What MediaPlayerManager reports about its playback. */
interface PlaybackCallback {
    fun onPlay()
    fun onPause()
    fun onComplete()
    fun onStop()
}
