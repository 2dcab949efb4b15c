/*
 * Serializable holder for a single nullable id, defaulting to null.
 */
package com.cylazo.model

import java.io.Serializable

data class PayPalRequest(
    var id: String? = null
) : Serializable
