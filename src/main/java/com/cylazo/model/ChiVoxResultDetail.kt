/*
 * Describes one entry of ChiVoxResult.details, nesting a ChiVoxResultPhone list; all thirteen
 * properties are nullable and mutable.
 */
package com.cylazo.model

data class ChiVoxResultDetail(
    var char: String?,
    var confidence: List<Int>?,
    var dur: Int?,
    var end: Int?,
    var fluency: Int?,
    var overall: Int?,
    var phn: Int?,
    var phone: List<ChiVoxResultPhone>?,
    var pron: Int?,
    var score: Int?,
    var start: Int?,
    var tone: Int?,
    var tonescore: Int?
)
