/*
 * Runs when a single image's AnimatorSet ends. It drops the set from the layout's list and
 * detaches the image. It can then put the image in the layout's reuse pool and start the next
 * animation. A type of 0 handles a FallView, and any other value handles a FloatStarView. The
 * repeat, cancel and start callbacks do nothing.
 */
package com.cylazo.course.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.widget.ImageView
import android.widget.RelativeLayout

/**
 * 动画结束后回收图片并继续下一个动画
 */
class RecycleAnimatorListener(val layout: RelativeLayout, val set: AnimatorSet, val view: ImageView, val type: Int) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {

        when(type) {
            0 -> {
                val fallView = layout as FallView
                // If the layout is no longer running, nothing happens. The set stays listed and
                // the image stays attached.
                if (fallView.running) {
                    fallView.animatorSets.remove(set)
                    fallView.removeView(view)
                    if (fallView.loop) {
                        fallView.recycledViews.add(view)
                        FallView.startNext(fallView)
                    }

                }
            }
            else -> {
                val floatStarView = layout as FloatStarView
                if (floatStarView.running) {
                    floatStarView.animatorSets.remove(set)
                    floatStarView.removeView(view)
                    // Unlike a FallView, whose loop flag must be set, a FloatStarView always
                    // recycles the image and starts the next one.
                    floatStarView.backImageList.add(view)
                    FloatStarView.startNext(floatStarView)
                }

            }
        }

    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }


}
