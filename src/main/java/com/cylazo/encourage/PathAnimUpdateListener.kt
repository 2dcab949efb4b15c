/*
 * On each frame, moves and resizes pathAnimIma along a path: the animated fraction picks the point
 * at that share of the path length, and width and height grow linearly from their start values.
 */
package com.cylazo.encourage

import android.animation.ValueAnimator
import android.graphics.PathMeasure
import android.view.ViewGroup

class PathAnimUpdateListener(
    val pathMeasure: PathMeasure,
    val pathLength: Float,
    val position: FloatArray,
    val tangent: FloatArray,
    val activity: EncourageMiddleActivity,

    val startHeight: Int,
    val HeightChange: Int,
    val startWidth: Int,
    val widthChange: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must yield Float values; for example, 0.5 on a 400-pixel path with
        // startWidth 100 and widthChange 60 puts the top-left margin at the 200-pixel point and
        // the width at 130.
        val value = animation.getAnimatedValue() as Float
        val distance = value * pathLength
        pathMeasure.getPosTan(distance, position, tangent)
        val layoutParams = activity.middleBinding().pathAnimIma.getLayoutParams() as ViewGroup.MarginLayoutParams
        layoutParams.height = (startHeight + value * HeightChange).toInt()
        layoutParams.width = (startWidth + value * widthChange).toInt()
        layoutParams.setMargins(position[0].toInt(), position[1].toInt(), 0, 0)
        activity.middleBinding().pathAnimIma.setLayoutParams(layoutParams)
    }
}
