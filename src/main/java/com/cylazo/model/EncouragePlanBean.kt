package com.cylazo.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * 计划
 */
data class EncouragePlanBean(
        @SerializedName("plan")
        var plan: Int? = null,
        @SerializedName("real")
        var real: Int? = null
) : Serializable
