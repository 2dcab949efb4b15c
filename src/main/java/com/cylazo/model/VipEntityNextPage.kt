/*
 * Holds the nested nextPage block of VipEntity, which uses four of its JSON keys. Every field is
 * nullable and defaults to null when its key is absent.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VipEntityNextPage(
        @SerializedName("content") var content: String? = null,
        @SerializedName("continueLabel") var continueLabel: String? = null,
        @SerializedName("title") var title: String? = null,
        @SerializedName("updateVipLabel") var updateVipLabel: String? = null
): Serializable
