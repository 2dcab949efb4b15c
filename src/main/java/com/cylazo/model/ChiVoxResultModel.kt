/*
 * Wraps a nullable ChiVoxResult with nullable integer and string fields, and each one can be
 * reassigned.
 */
package com.cylazo.model

data class ChiVoxResultModel(
    var eof: Int?,
    var offline: Int?,
    var result: ChiVoxResult?,
    var tokenId: String?,
    var version: String?
)
