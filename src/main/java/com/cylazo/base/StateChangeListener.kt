package com.cylazo.base

/**
 * Told when the audio player starts or stops, and whether the user caused it.
 */
interface StateChangeListener {
    fun onPlayStateChanged(playing: Boolean, fromUser: Boolean)
}
