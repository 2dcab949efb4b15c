/*
 * Animates a view's height between zero and targetHeight, with the direction chosen by type: 0 and
 * 2 collapse and then hide the view, and any other value expands it. Each frame writes
 * layoutParams.height directly, and the last frame leaves it at WRAP_CONTENT.
 */
package com.cylazo.course.adapter

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import ui.hide

class HeightAnimation(
    val view: View,
    val targetHeight: Int,
    val type: Int,
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        when (type) {
            0 -> {
                //关闭动画
                if (interpolatedTime == 1f) {
                    view.hide()
                    view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    // Example: targetHeight 300 at interpolatedTime 0.25 gives 300 - 75 = 225. The
                    // final frame hides the view and resets its height so that a later expand
                    // measures the content again.
                    view.layoutParams.height = targetHeight - (targetHeight * interpolatedTime).toInt()
                    view.requestLayout()
                }
            }
            1 -> {
                //打开动画
                view.layoutParams.height = if (interpolatedTime == 1f) {
                    // On the last frame WRAP_CONTENT replaces the fixed height, so the view ends
                    // at its content size rather than at exactly targetHeight.
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    (targetHeight* interpolatedTime).toInt()
                }
                view.requestLayout()
            }
            // Same collapse as type 0.
            2 -> {
                //关闭动画
                if (interpolatedTime == 1f) {
                    view.hide()
                    view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    view.layoutParams.height = targetHeight - (targetHeight * interpolatedTime).toInt()
                    view.requestLayout()
                }
            }
            else -> {
                view.layoutParams.height = if (interpolatedTime == 1f) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    (targetHeight* interpolatedTime).toInt()
                }
                view.requestLayout()
            }
        }
    }

    /**
     * Every type returns true, telling the framework that each frame changes the view's bounds.
     */
    override fun willChangeBounds(): Boolean {
        return when (type) {
            0 -> {
                true
            }
            1 -> {
                true
            }
            2 -> {
                true
            }
            else -> {
                true
            }
        }
    }
}
