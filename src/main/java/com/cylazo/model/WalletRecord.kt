/*
 * Serializable wallet history entry with description, creation time, diamond count and value, all
 * nullable.
 */
package com.cylazo.model

import java.io.Serializable

data class WalletRecord(
    var id: String? = null,
    var description: String? = null,
    var created_at: Long? = null,
    var diamond_num: Int? = null,
    var value: Int? = null
) : Serializable
