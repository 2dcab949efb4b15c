package com.cylazo.course.view

/**
 * Told when a TimerView counts down to zero.
 */
interface ActionTimerListener {
    fun onComplete()
}
