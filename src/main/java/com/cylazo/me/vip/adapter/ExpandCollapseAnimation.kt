/*
 * Animates a view's layout height between zero and targetHeight: mode 0 collapses it, and any
 * other mode expands it. Each frame rewrites layoutParams.height and requests layout. The final
 * frame hides or wraps the view and clears owner.isSelected.
 */
package com.cylazo.me.vip.adapter

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import ui.hide as gone

class ExpandCollapseAnimation(private val view: View, private val owner: PurchaseHistoryAdapter, private val targetHeight: Int, private val mode: Int) : Animation() {

    /**
     * Both modes report true because every frame changes the view's height.
     */
    override fun willChangeBounds(): Boolean {
        when(mode) {
            0 -> {
                return true
            }
            else -> {
                return true
            }
        }
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        when(mode) {
            // Collapse: shrink to zero, then hide
            0 -> {
                if (interpolatedTime == 1.toFloat()) {
                    view.gone()
                    owner.isSelected = false
                } else {
                    val lp = view.layoutParams
                    // Height falls linearly: with targetHeight 200 at time 0.25 it is 200 - 50 =
                    // 150.
                    lp.height =  targetHeight - (targetHeight * interpolatedTime).toInt()
                    view.requestLayout()
                }
            }
            // Expand: grow to the target height, then wrap content
            else -> {
                val lp = view.layoutParams
                if (interpolatedTime == 1.toFloat()) {
                    owner.isSelected = false
                    // Switching to WRAP_CONTENT lets the expanded view size itself to its content.
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    lp.height = (targetHeight * interpolatedTime).toInt()
                }
                view.requestLayout()
            }
        }
    }
}
