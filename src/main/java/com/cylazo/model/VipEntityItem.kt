/*
 * One icon-and-text entry in a VipEntity items list; both fields are nullable.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VipEntityItem(
        @SerializedName("icon") var icon: String? = null,
        @SerializedName("text") var text: String? = null
): Serializable
