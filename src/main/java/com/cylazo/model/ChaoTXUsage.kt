/*
 * Mutable usage title and count strings plus a Long created_at, all nullable.
 */
package com.cylazo.model

import java.io.Serializable

data class ChaoTXUsage(
        var usage_type_title: String? = null,
        var usage_num: String? = null,
        var created_at: Long? = null) : Serializable
