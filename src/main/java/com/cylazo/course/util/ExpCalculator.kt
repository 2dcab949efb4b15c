package com.cylazo.course.util

import com.cylazo.model.ExpParams

/** The experience a finished exercise set gives: one point for each point its exercises earned. */
object ExpCalculator {
    fun calculate(rawExp: Int): ExpParams {
        val count = rawExp.toDouble()
        return ExpParams(exr_param = 1.0, exr_count = count, exp = count)
    }
}
