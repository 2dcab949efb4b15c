/*
 * Gson model holding one image address from the JSON key "address".
 */
package com.cylazo.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonName

data class GrammarImage(
    @JsonName("address")
    var address: String? = null
) : Serializable
