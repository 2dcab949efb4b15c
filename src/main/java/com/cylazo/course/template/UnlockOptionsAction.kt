/*
 * Clears tkt.initFailed after the retry delay, ending the failed-check state.
 */
package com.cylazo.course.template

internal class UnlockOptionsAction(
    private val tkt: LayoutTKT
) : () -> Unit {
    override fun invoke() {
        tkt.initFailed = false
    }
}
