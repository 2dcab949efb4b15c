/*
 * Runs one of three UI steps on an AiQaActivity as a no-argument function, picked by action: 0
 * resends, 1 slides in the lesson bottom layout and shows the skip view, and any other value
 * slides in the finish view.
 */
package com.cylazo.ai

import android.view.View
import android.view.animation.AnimationUtils
import com.huawei.hms.adapter.PrefsHelper
import com.jalvemex.library.R
import ui.ViewUtils

class AiQaActionFunction(private val activity: AiQaActivity, private val action: Int) : (() -> Unit) {
    override fun invoke() {
        when (action) {
            0 -> {
                activity.resend()
            }

            1 -> {
                val v = activity.binding.aiLessonBottomLayout
                // The enter animation plays only when the layout is not already visible (0 is
                // View.VISIBLE), so a repeat call does not replay it.
                if (PrefsHelper.visibilityOf(v, "aiLessonBottomLayout", v, "view") != 0) {
                    PrefsHelper.showWithAnimation(v.context, R.anim.bottom_enter, v, v)
                }
                ViewUtils.show(activity.binding.topSkipView)
            }

            else -> {
                val v = activity.binding.bottomFinishView
                // The same guard applies here: a finish view that is already visible keeps its
                // state and does not animate again.
                if (v.visibility != View.VISIBLE) {
                    v.setAnimation(AnimationUtils.loadAnimation(v.context, R.anim.bottom_enter))
                    ViewUtils.show(v)
                }
            }
        }
    }
}
