package com.cylazo.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as b

/**
 * 计划
 */
data class EncouragePlanBean(
        @b("plan")
        var plan: Int? = null,
        @b("real")
        var real: Int? = null
) : Serializable
