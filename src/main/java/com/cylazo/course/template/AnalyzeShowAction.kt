/*
 * Shows the analyze layout by calling show(true) on it when invoked.
 */
package com.cylazo.course.template

class AnalyzeShowAction(private val tkt: LayoutTKT) : () -> Unit {
    override fun invoke() {
        tkt.binding.analyzeLayout.show(true)
    }
}
