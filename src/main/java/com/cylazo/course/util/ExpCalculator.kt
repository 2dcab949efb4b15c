package com.cylazo.course.util

/** The experience a finished exercise set gives: one point for each point its exercises earned. */
object ExpCalculator {
    /** The experience of a set. */
    class Exp(val exp: Double)

    fun calculate(rawExp: Int): Exp = Exp(rawExp.toDouble())
}
