package com.cylazo.model

import com.google.gson.annotations.SerializedName as b

/**
 * Mirrors the label fields of VipEntity but has no items, so absent keys stay null.
 */
data class VipEntityNextPage(
        @b("content") var content: String? = null,
        @b("continueLabel") var continueLabel: String? = null,
        @b("title") var title: String? = null,
        @b("updateVipLabel") var updateVipLabel: String? = null
)
