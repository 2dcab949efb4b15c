/*
 * Serializable holder pairing an optional label with an optional Long time_left.
 */
package com.cylazo.model

import java.io.Serializable

data class VipLimit(
    var label: String? = null,
    var time_left: Long? = null): Serializable
