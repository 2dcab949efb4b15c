/*
 * Serializable record; every nullable field defaults to zero or an empty string.
 */
package com.cylazo.model

import java.io.Serializable

data class CollectStatus(
    var id: Int? = 0,
    var target_id: Int? = 0,
    var timestamp: Int? = 0,
    var type: String? = "",
    var uid: Int? = 0,
    var unid: Int? = 0
): Serializable {}
