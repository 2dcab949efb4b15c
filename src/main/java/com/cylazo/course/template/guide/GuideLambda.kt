package com.cylazo.course.template.guide

import ui.ViewUtils

/** Kind 0 hides the success animation; any other kind yields the analytics source. */
class GuideLambda(val view: GuessingGuideView, val kind: Int) : () -> Any {

    /**
     * Kind 0 returns Unit after hiding; every other kind returns the same source string
     * GuessingGuideView uses.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                ViewUtils.hide(view.binding.successSvgaImageView)
                return Unit
            }
            else -> return if (view.guessing) "nug" else "home"
        }
    }
}
