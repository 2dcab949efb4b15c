package com.cylazo.learning.hanzi.ui

import androidx.compose.runtime.mutableStateListOf

/**
 * Which strokes of the board are written; kept in snapshot state so the canvas redraws.
 */
class StrokeTracker {
    private val completed = mutableStateListOf<Int>()

    fun markCompleted(index: Int) {
        if (index !in completed) completed.add(index)
    }

    fun isCompleted(index: Int): Boolean = index in completed

    fun reset() {
        completed.clear()
    }
}

/** A wrong stroke; id grows with each one so repeated mistakes restart the fade. */
data class MistakeFeedback(val id: Int)

/** The stroke whose guide line is being shown. */
data class HintFeedback(val strokeIndex: Int)
