package com.cylazo.course.options

/** The XSD grid's delayed step after a pick (kind 3): the answer is reported complete, right or not. */
class OptionsCallback(
    private val layout: OptionsLayoutGridXSD,
    private val right: Boolean,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> layout.actionListener?.onComplete(right)
        }
    }
}
