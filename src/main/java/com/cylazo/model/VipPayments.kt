/*
 * Holds a types string, empty by default, and a timeout defaulting to 120.
 */
package com.cylazo.model

import java.io.Serializable

data class VipPayments(
    var types: String = "",
    var timeout: Int = 120) : Serializable
