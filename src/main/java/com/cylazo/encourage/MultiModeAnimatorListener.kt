package com.cylazo.encourage

import android.animation.Animator
import android.view.KeyEvent
import android.view.View
import com.suke.widget.SwitchButton
import ui.hide as gone
import ui.makeInvisible as invisible

/**
 * Listener picked by type: 0 expects an EncourageMiddleActivity, 1 a SwitchButton, and any other
 * value a View that is hidden when the animation ends; a wrong target type throws on cast.
 */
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
                val button = target as SwitchButton
                // Only states 1, 3, 4 and 5 move on; 1 moves to 2, while 3, 4 and 5 return to 0,
                // with 5 also flipping H.
                when (button.E) {
                    1 -> {
                        button.E = 2
                        button.B.c = 0
                        button.B.d = button.d
                        button.postInvalidate()
                    }
                    3 -> {
                        button.E = 0
                        button.postInvalidate()
                    }
                    4 -> {
                        button.E = 0
                        button.postInvalidate()
                        // The a() call comes after the redraw is posted, only in states 4 and 5.
                        button.a()
                    }
                    5 -> {
                        button.H = !button.H
                        button.E = 0
                        button.postInvalidate()
                        button.a()
                    }
                }
            }
            // 隐藏掉整个东西
            else -> {
                (target as View).gone()
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    /**
     * In mode 0 the path image is hidden as the box animation starts, so the two never show
     * together.
     */
    override fun onAnimationStart(animation: Animator) {
        when (type) {
            0 -> {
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
