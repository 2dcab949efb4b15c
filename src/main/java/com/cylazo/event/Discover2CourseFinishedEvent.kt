/*
 * Carries lid and taskId plus reward details. Omitted amounts default to 0.0, and omitted validity
 * and reason default to null.
 */
package com.cylazo.event

class Discover2CourseFinishedEvent(
    val lid: Int,
    val taskId: Int,
    // 实际发放的经验
    val actualExp: Double = 0.0,
    // 实际发放的超币
    val actualCoin: Double = 0.0,
    // 奖励是否有效
    val rewardValid:Int? = null,
    val rewardReason:String? = null
)
