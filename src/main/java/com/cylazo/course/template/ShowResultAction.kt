/*
 * Reports the final outcome to tkt, passing true only for Result.Yes.
 */
package com.cylazo.course.template

import com.cylazo.ext.Result

internal class ShowResultAction(
    private val tkt: LayoutTKT,
    private val lastResult: Result
) : () -> Unit {
    override fun invoke() {
        tkt.onAnswerChecked(lastResult == Result.Yes)
    }
}
