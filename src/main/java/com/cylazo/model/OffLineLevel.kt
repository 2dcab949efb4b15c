/*
 * Pairs a nullable id and name, both null when omitted.
 */
package com.cylazo.model

data class OffLineLevel(
        var id: String? = null,
        var name: String? = null
)
