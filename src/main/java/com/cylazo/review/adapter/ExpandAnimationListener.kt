/*
 * Applies a ValueAnimator's current value to layouts on every frame. Modes 0 and 1 act the same
 * way: they treat `target` as a title binding, rotate its arrow and scale `contentLayout`'s height
 * by `offset`. Every other mode treats `target` as a `PanelDragListener`, sets `firstView`'s
 * height in pixels, and reports drag progress through `scrollListener`.
 */
package com.cylazo.review.adapter

import android.animation.ValueAnimator
import app.binding2.AdapterReviewTitleBinding
import com.cylazo.ai.util.PanelDragListener
import com.cylazo.base.App

class ExpandAnimationListener: ValueAnimator.AnimatorUpdateListener {

    val mode:Int
    val target:Any
    val offset:Int

    constructor(target: Any, offset:Int, mode:Int){
        this.mode = mode
        this.target = target
        this.offset = offset
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Modes 0 and 1 expect a Float fraction, and a non-Float value falls back to 0. For
        // example, value 0.5 with offset 400 gives height 200 and rotation 90, while value 0 gives
        // height 0 and rotation 180.
        val value = animation.animatedValue as? Float ?: 0f
        when(mode){
            0->{
                target as AdapterReviewTitleBinding
                target.imageView.rotation = 180*(1-value)
                val layoutParams = target.contentLayout.layoutParams
                layoutParams.height = (offset*value).toInt()
                target.contentLayout.layoutParams = layoutParams
            }
            1->{
                target as AdapterReviewTitleBinding
                target.imageView.rotation = 180*(1-value)
                val layoutParams = target.contentLayout.layoutParams
                layoutParams.height = (offset*value).toInt()
                target.contentLayout.layoutParams = layoutParams
            }
            else ->{
                target as PanelDragListener
                // This mode reads the value as Int pixels, so the animator must be built from int
                // values, or this cast throws.
                val height = animation.animatedValue as Int
                val layoutParams = target.firstView.layoutParams
                layoutParams.height = height
                target.firstView.layoutParams = layoutParams
                // Progress is (height − expandedHeight) / (screenHeight − expandedHeight −
                // offset). With screen 2000, expanded 600, offset 200 and height 1000, that is
                // 400/1200 ≈ 0.33, and it is 0 at `expandedHeight`.
                target.scrollListener(((height - target.expandedHeight).toFloat() / (App.screenHeight - target.expandedHeight - offset)))
            }
        }
    }
}
