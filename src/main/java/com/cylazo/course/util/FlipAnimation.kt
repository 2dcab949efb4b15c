package com.cylazo.course.util

import android.graphics.Camera
import android.view.animation.Animation
import android.view.animation.Transformation
import kotlin.math.abs

/**
 * Y-axis flip of a card around (pivotX, pivotY); the listener is told the progress so it can swap
 * the faces at the halfway point. reverse: the front face is showing (flip 0 to 180, else 360 to 180).
 */
class FlipAnimation(
    private val pivotX: Float,
    private val pivotY: Float,
    private val reverse: Boolean
) : Animation() {

    interface FlipListener {
        fun onFlipProgress(f: Float)
    }

    private var camera: Camera? = null
    private var listener: FlipListener? = null

    init {
        duration = 500L
    }

    fun setFlipListener(listener: FlipListener?) {
        this.listener = listener
    }

    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
        camera = Camera()
    }

    override fun applyTransformation(interpolatedTime: Float, transformation: Transformation) {
        listener?.onFlipProgress(interpolatedTime)
        val startAngle = if (reverse) 0f else 360f
        val angle = startAngle + (180f - startAngle) * interpolatedTime
        // Past halfway the new face is turned by 180 so it is not drawn mirrored.
        val rotation = if (interpolatedTime > 0.5f) angle - 180f else angle
        val zDepth = 1000f * (0.5f - abs(interpolatedTime - 0.5f))
        val matrix = transformation.matrix
        camera?.save()
        camera?.translate(0f, 0f, zDepth)
        camera?.rotateY(rotation)
        camera?.getMatrix(matrix)
        camera?.restore()
        matrix.preTranslate(-pivotX, -pivotY)
        matrix.postTranslate(pivotX, pivotY)
    }
}
