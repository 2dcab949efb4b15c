/*
 * Holds one VIP detail payload as mutable, nullable properties that all default to null, so any
 * subset may be set; several share a type, such as the four VipDetailLesson ones.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Java serialization succeeds only if every non-null nested value is itself Serializable.
 */
data class VipDetailModel(
        var test: String? = null,
        var actions: ArrayList<VipDetailAction>? = null,
        var ai: VipDetailAi? = null,
        var skin: VipDetailSkin? = null,
        var content: String? = null,
        var evaluation: VipDetailEvaluation? = null,
        var what: VipDetailLesson? = null,
        var advantage: VipDetailLesson? = null,
        var lock: VipDetailLesson? = null,
        var lesson: VipDetailLesson? = null,
        var products: VipDetailProducts? = null,
        var product: VipDetailProduct? = null,
        var purchasers: VipDetailPurchasers? = null,
        var vipPrivilege: VipDetailVipPrivilege? = null,
        var privileges: VipDetailVipPrivilege? = null,
        var plan: VipDetailPlan? = null,
        var choose: VipChoose? = null,
): Serializable
