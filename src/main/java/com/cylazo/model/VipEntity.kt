/*
 * Holds display content mapped by Gson from JSON keys of the same names. Every field is nullable
 * and defaults to null, so any absent key stays null.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The nested item and nextPage types are also Serializable, so Java serialization of the whole
 * object can succeed.
 */
data class VipEntity(
        @SerializedName("content") var content: String? = null,
        @SerializedName("bg") var bg: String? = null,
        @SerializedName("action") var action: String? = null,
        @SerializedName("continueLabel") var continueLabel: String? = null,
        @SerializedName("items") var items: ArrayList<VipEntityItem>? = null,
        @SerializedName("nextPage") var nextPage: VipEntityNextPage? = null,
        @SerializedName("tips") var tips: String? = null,
        @SerializedName("title") var title: String? = null,
        @SerializedName("updateVipLabel") var updateVipLabel: String? = null
): Serializable
