/*
 * Groups a nullable level and two titles, where title and sub_title share VipDetailPlanTitle.
 */
package com.cylazo.model

import java.io.Serializable

data class VipDetailPlan(
        var level:VipDetailPlanLevel? = null,
        var title:VipDetailPlanTitle? = null,
        var sub_title:VipDetailPlanTitle? = null
): Serializable
