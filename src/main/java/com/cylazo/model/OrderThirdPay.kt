/*
 * Wraps one nullable status string, empty by default, in a serializable data class.
 */
package com.cylazo.model

import java.io.Serializable

data class OrderThirdPay(
    var status: String? = ""
): Serializable
