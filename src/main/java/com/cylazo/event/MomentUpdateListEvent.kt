/*
 * Carries an integer visible value, and updateQuestion defaults to false when omitted.
 */
package com.cylazo.event

class MomentUpdateListEvent(
    val visible: Int,
    // 是否要刷新动态提问
    val updateQuestion: Boolean = false
)
