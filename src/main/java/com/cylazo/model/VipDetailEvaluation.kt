package com.cylazo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/*
 * 用户评价
 */
data class VipDetailEvaluation (
        @SerializedName("items")
        var items: ArrayList<VipDetailEvaluationItem>? = null,

        @SerializedName("title")
        var title: String? = null

) : Serializable
