package com.cylazo.model

import com.google.gson.annotations.SerializedName as b

/**
 * Both fields default to null when the key is absent from the payload.
 */
data class VipEntityItem(
        @b("icon") var icon: String? = null,
        @b("text") var text: String? = null
)
