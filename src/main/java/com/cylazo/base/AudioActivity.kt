package com.cylazo.base

/**
 * The audio-playing base activity under the name some callers' casts use.
 */
typealias AudioActivity = BaseAudioActivity
