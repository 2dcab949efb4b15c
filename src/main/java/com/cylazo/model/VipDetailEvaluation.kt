package com.cylazo.model

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/*
 * 用户评价
 */
data class VipDetailEvaluation (
        @b("items")
        var items: ArrayList<VipDetailEvaluationItem>? = null,

        @b("title")
        var title: String? = null

) : Serializable
