/*
 * Serializable aggregate of optional reference data: a BaseDataFy block, three mutable Label
 * lists, a BaseDataChineseLevel and a BaseDataRemind, all null by default.
 */
package com.cylazo.model

import java.io.Serializable

data class BaseData(
        var fy: BaseDataFy? = null,
        var plans: ArrayList<Label>? = null,
        var profession: ArrayList<Label>? = null,
        var study_reason: ArrayList<Label>? = null,
        var chinese_level: BaseDataChineseLevel? = null,
        var remind: BaseDataRemind? = null
) : Serializable
