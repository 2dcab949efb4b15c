/*
 * Pairs a non-null label with an Int count; both have defaults, so no-argument construction works.
 */
package com.cylazo.model

import java.io.Serializable

data class MessageCount(
    var label: String = "",
    var count: Int = 0
):Serializable
