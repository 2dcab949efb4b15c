/*
 * Java-serializable snapshot that pairs time and date bounds with a list of ClockModel items and
 * optional tuition_back progress.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable
import java.util.ArrayList

/**
 * Java serialization of this object works only if tuition_back is null or Serializable, and each
 * item is Serializable.
 */
data class ClockIndex(
    @JsonName("minTime")
    var minTime: Long = 0L,
    @JsonName("date")
    var date: String = "",
    @JsonName("minDate")
    var minDate: String = "", // 最小日期
    @JsonName("tuition_back")
    var tuition_back: VipPlanDetailProgress? = null,
    @JsonName("items")
    var items: ArrayList<ClockModel> = arrayListOf()
): Serializable
