/*
 * Holds one task record as mutable properties with empty or zero defaults, serializable as a whole
 * object.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument constructor also exists; serializing succeeds
 * only if each element of items is serializable.
 */
data class PinYinStartModel(
    var coin: Double = 0.0,
    var coinx: Double = 0.0,
    var count: String = "",
    var description: String="",
    var duration: String = "",
    var groups: String = "",
    var id: String = "",
    var location: String = "",
    var image: String = "",
    var items:List<PinYinStartModelPageItem> = emptyList(),
    var num: String = "",
    var number: String = "",
    var status: String = "",
    var task_id: String="",
    var title: String=""
):Serializable
