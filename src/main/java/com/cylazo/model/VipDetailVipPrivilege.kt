/*
 * Gson-mapped privilege section: one title plus its items.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * Items stay null, not empty, when the key is absent.
 */
data class VipDetailVipPrivilege(
        @field:JsonName("items")
        var items: ArrayList<VipDetailVipPrivilegeItem>? = null,
        @field:JsonName("title")
        var title: String? = null,
): Serializable
