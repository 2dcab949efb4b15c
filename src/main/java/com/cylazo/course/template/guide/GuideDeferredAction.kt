/*
 * Deferred action chosen by mode: 0 smooth-scrolls the activity's scroll view to y 500000 with
 * duration 300, 1 and 2 return 4 and 12 dp as pixel floats, and others return a source tag based
 * on isAiMode.
 */
package com.cylazo.course.template.guide

import util.DensityUtils

class GuideDeferredAction(
    private val view: BaseActivity,
    private val mode: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                view.binding.scrollView.smoothScrollTo(0, 500_000, 300)
            }
            1 -> {
                DensityUtils.dp(view.context, 4).toFloat()
            }
            2 -> {
                DensityUtils.dp(view.context, 12).toFloat()
            }
            else -> { if(view.isAiMode) "nug" else "home"
            }
        }
    }
}
