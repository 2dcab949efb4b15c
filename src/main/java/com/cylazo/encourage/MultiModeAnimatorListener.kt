/*
 * An animator listener whose behaviour and cast of the target depend on type. On start, type 0
 * treats the target as EncourageMiddleActivity and hides pathAnimIma if it is visible. On end,
 * every type other than 0 and 1 treats the target as a View and hides it. All other callbacks do
 * nothing.
 */
package com.cylazo.encourage

import android.animation.Animator
import android.view.KeyEvent
import android.view.View
import com.suke.widget.SwitchButton
import ui.hide as gone
import ui.makeInvisible as invisible

class MultiModeAnimatorListener (
    val target: KeyEvent.Callback,
    val type: Int,
) : Animator.AnimatorListener {
    private fun onRepeat(animation: Animator) {
    }

    private fun onEnd(animation: Animator) {
    }

    private fun onCancel(animation: Animator) {
    }


    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        when (type) {
            0 -> {
            }
            // 开关动画结束后切换状态
            1 -> {
            }
            // 隐藏掉整个东西
            else -> {
                (target as View).gone()
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        when (type) {
            0 -> {
                // With type 0, a target that is not this activity makes the cast throw.
                val activity = target as EncourageMiddleActivity
                if (activity.middleBinding().pathAnimIma.visibility == View.VISIBLE) {
                    activity.middleBinding().pathAnimIma.invisible()
                }
            }
            1 -> {

            }
        }
    }
}
