/*
 * Pairs a stroke with a serial for the current-stroke flash.
 */
package com.cylazo.learning.hanzi.ui

import hanzi.writing.HanziStrokeData

internal data class CurrentStrokeHintVisual(
    val serial: Int,
    val stroke: HanziStrokeData
)
