/*
 * Holds weeks and finish_weeks counts as nullable Ints that default to zero.
 */
package com.cylazo.model

import java.io.Serializable

data class VipPlanDetailProgress(
    var weeks: Int? = 0,
    var finish_weeks: Int? = 0
) : Serializable
