/*
 * Serializable pair of nullable link strings, local and web, defaulting to empty.
 */
package com.cylazo.model

import java.io.Serializable

data class VipBuyUrlModel(
    var local: String? = "",
    var web: String? = ""
): Serializable
