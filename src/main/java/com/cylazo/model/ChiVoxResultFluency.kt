/*
 * Nested under ChiVoxResult.fluency; its three Int properties may be null.
 */
package com.cylazo.model

data class ChiVoxResultFluency(
    var overall: Int?,
    var pause: Int?,
    var speed: Int?
)
