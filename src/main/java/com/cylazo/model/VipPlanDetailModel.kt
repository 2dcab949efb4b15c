/*
 * Groups title, bg, a subtitle and a progress object into one Serializable record.
 */
package com.cylazo.model

import java.io.Serializable

data class VipPlanDetailModel(
    var title: String? = "",
    var bg: String? = "",
    var subtitle: VipDetailPlanTitle? = null,
    var progress: VipPlanDetailProgress? = null
) : Serializable
