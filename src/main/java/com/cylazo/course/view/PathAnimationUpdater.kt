/*
 * Moves an image along a path while a ValueAnimator runs. On each frame, the animated Float is
 * taken as a distance along the PathMeasure's path, and that point becomes the image's
 * translation. A type of 0 casts the layout to FallView, and any other value casts it to
 * FloatStarView.
 */
package com.cylazo.course.view

import android.animation.ValueAnimator
import android.graphics.PathMeasure
import android.widget.ImageView
import android.widget.RelativeLayout

/**
 * 按动画进度把图片移动到路径上的对应位置
 */
class PathAnimationUpdater(val measure: PathMeasure, val layout: RelativeLayout, val view: ImageView, val type: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(type) {
            0 -> {
                val fallView = layout as FallView
                val currentValue = animation.animatedValue as Float
                // getPosTan writes x into index 0 and y into index 1 of the layout's pathPosition
                // array. That array is shared, so it is overwritten on every frame before it is
                // read.
                measure.getPosTan(currentValue, fallView.pathPosition, null)
                view.translationX = fallView.pathPosition[0]
                view.translationY = fallView.pathPosition[1]
            }
            else -> {
                val floatStarView = layout as FloatStarView
                val currentValue = animation.animatedValue as Float
                measure.getPosTan(currentValue, floatStarView.pathPosition, null)
                view.translationX = floatStarView.pathPosition[0]
                view.translationY = floatStarView.pathPosition[1]
            }
        }

    }
}
