package com.cylazo.model

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * Every field is nullable with a null default, so a payload missing any key still builds; callers
 * must null-check before use. Serializable lets it travel in a Bundle or Intent.
 */
data class VipEntity(
        @b("content") var content: String? = null,
        @b("bg") var bg: String? = null,
        @b("action") var action: String? = null,
        @b("continueLabel") var continueLabel: String? = null,
        @b("items") var items: ArrayList<VipEntityItem>? = null,
        @b("nextPage") var nextPage: VipEntityNextPage? = null,
        @b("tips") var tips: String? = null,
        @b("title") var title: String? = null,
        @b("updateVipLabel") var updateVipLabel: String? = null
): Serializable
