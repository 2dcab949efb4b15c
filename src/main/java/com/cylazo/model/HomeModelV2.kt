/*
 * Mutable holder for an activity, lesson items, current, previous and next level data, and a
 * server time; only items is non-null, defaulting to an empty list.
 */
package com.cylazo.model

data class HomeModelV2(
    var activity: HomeActivityV2? = null,
    var items: List<BaseLesson> = emptyList(),
    var level: Int? = null,
    var prevLevel: Int? = null,
    var nextLevel: Int? = null,
    var nextColor: String? = null,
    var nextImage: String? = null,
    var prevColor: String? = null, // 上一个等级的颜色
    var serverTime: Int? = null
)
