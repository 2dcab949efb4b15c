/*
 * Runs a step for PinyinResultActivity chosen by kind. Kind 0 shows the coin reward and animates
 * the running text to the intent's "coin" value over 500 ms. Kind 1 and every other kind finish
 * the activity. Each kind returns Unit.
 */
package com.cylazo.course.pinyin

import ui.ViewUtils

// One action class for several steps of PinyinResultActivity; [kind] selects the step.
class PinyinResultAction(
    val activity: PinyinResultActivity,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                activity.showReward("coin")
                activity.binding.runningTextView.animateTo(
                    ViewUtils.readLong(activity.intent, "coin"),
                    500L
                )
                Unit
            }
            1 -> {
                activity.finish()
                Unit
            }
            else -> {
                activity.finish()
                Unit
            }
        }
    }
}
