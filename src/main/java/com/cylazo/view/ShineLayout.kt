/*
 * Draws a translucent white band over the children while an animator runs. startShine shows the
 * view and starts a looping 1.2-second animator, and stopShine cancels it and hides the view.
 * dispatchDraw paints the band at shineOffset only while an animator exists, so the animator field
 * itself is the flag shared by both paths.
 */
package com.cylazo.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout
import app.animation.UpdateListenerAdapter

/**
 * Skeleton placeholder that sweeps a light band across its children while content loads.
 */
class ShineLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** Left edge of the band in pixels; the animator moves it from 0 to the width. */
    var shineOffset = 0f
    private var animator: ValueAnimator? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        // Clears the flag that lets a ViewGroup skip its own draw pass.
        setWillNotDraw(false)
    }

    fun startShine() {
        // Cancels any earlier animator first, so a repeated start never leaves two of them
        // running.
        stopShine()
        visibility = VISIBLE
        animator = ValueAnimator.ofFloat(-0.5f, 1f).apply {
            duration = 1200
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener(UpdateListenerAdapter(this@ShineLayout, 16))
            start()
        }
    }

    fun stopShine() {
        animator?.cancel()
        // Setting the field to null is what makes dispatchDraw stop painting the band.
        animator = null
        visibility = GONE
    }

    fun start() = startShine()

    fun stop() = stopShine()

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // No band is drawn without a running animator, or before layout has given the view a
        // width.
        if (animator == null || width == 0) return
        // The band is half the view wide: a 400 px view draws a 200 px band from shineOffset to
        // shineOffset + 200.
        val band = width / 2f
        // The gradient goes from transparent to 40% white and back to transparent, so the band
        // fades at both edges. CLAMP holds the transparent end colours outside its span.
        paint.shader = LinearGradient(shineOffset, 0f, shineOffset + band, 0f,
            intArrayOf(0x00FFFFFF, 0x66FFFFFF, 0x00FFFFFF), null, Shader.TileMode.CLAMP)
        canvas.drawRect(shineOffset, 0f, shineOffset + band, height.toFloat(), paint)
    }

    override fun onDetachedFromWindow() {
        // This stops the endless animator once the view leaves the window. The field is not
        // cleared here.
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
