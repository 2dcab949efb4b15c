package com.cylazo.course

import com.cylazo.model.LessonStart

/**
 * Unit page steps that need the laid-out views; kind 3: the spacer under the unit's content takes
 * the mistake panel's height, so the panel over the bottom covers no lesson row.
 */
class GuideDeferredAction(
    private val activity: UnitActivity,
    private val wrongTitle: LessonStart,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            3 -> {
                val binding = activity.binding()
                binding.mistakeEmptyLayout.layoutParams.height = binding.mistakeLayout.measuredHeight
                binding.mistakeEmptyLayout.requestLayout()
            }
        }
    }
}
