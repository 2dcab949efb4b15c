/*
 * Holds the start and end text states that one text overlay interpolates between.
 */
package com.cylazo.discover2.adapter

data class WordSwitchTextPair(
    @JvmField val from: WordSwitchTextState,
    @JvmField val to: WordSwitchTextState
)
