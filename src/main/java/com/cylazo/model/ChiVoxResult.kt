/*
 * Holds one result as plain data, nesting ChiVoxResultDetail entries, ChiVoxResultFluency and
 * ChiVoxResultInfo; every property is a nullable var, so readers must handle absent values.
 */
package com.cylazo.model

data class ChiVoxResult(
    var delaytime: Int?,
    var details: List<ChiVoxResultDetail>?,
    var en_prob: Int?,
    var fluency: ChiVoxResultFluency?,
    var forceout: Int?,
    var info: ChiVoxResultInfo?,
    var is_en: Int?,
    var overall: Int?,
    var phn: Int?,
    var pretime: Int?,
    var pron: Int?,
    var rank: Int?,
    var res: String?,
    var systime: Int?,
    var textmode: Int?,
    var tone: Int?,
    var usehookw: Int?,
    var useref: Int?,
    var version: String?,
    var wavetime: Int?
)
