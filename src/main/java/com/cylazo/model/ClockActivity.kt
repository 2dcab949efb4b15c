/*
 * Mutable holder of five strings, each defaulting to empty rather than null.
 */
package com.cylazo.model

data class ClockActivity(
    var action: String = "",
    var bgColor: String = "",
    var fgColor: String = "",
    var icon: String = "",
    var label: String = ""
)
