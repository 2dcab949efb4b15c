/*
 * Gson-mapped, Java-serializable holder for the VIP detail page's skin images, JSON strings and
 * nested title blocks.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

data class VipDetailSkin(
        @field:JsonName("bg_json")
        var bg_json: String? = null,
        @field:JsonName("bg")
        var bg: String? = null,
        @field:JsonName("outlook_bg")
        var outlookBg: String? = null,

        @field:JsonName("pad_bg_json")
        var pad_bg_json: String? = null,
        @field:JsonName("pad_outlook_bg")
        var padOutlookBg: String? = null,
        @field:JsonName("outlook_bg_json")
        var outlookBg_json: String? = null,
        @field:JsonName("pad_outlook_bg_json")
        var padOutlookBg_json: String? = null,

        @field:JsonName("product_bg1")
        var productBg1: String? = null,
        @field:JsonName("product_bg2")
        var productBg2: String? = null,
        @field:JsonName("title")
        var title: VipDetailPlanTitle? = null,
        @field:JsonName("subtitle")
        var subtitle: VipDetailPlanTitle? = null,
): Serializable
