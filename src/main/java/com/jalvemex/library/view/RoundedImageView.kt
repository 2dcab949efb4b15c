/*
 * Keeps a radius pair for each corner, set through setCornerRadii, and on each draw clips the
 * image to a rounded rectangle of the view's bounds; when every radius is zero the image is drawn
 * with no clip.
 */
package com.jalvemex.library.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView whose corners are clipped to the given radii (none by default).
 */
open class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * These are x,y pairs in the order Path.addRoundRect reads them: top-left, top-right,
     * bottom-right, bottom-left; so rightBottom fills 4 and 5 before leftBottom fills 6 and 7.
     */
    private val radii = FloatArray(8)
    private val clipPath = Path()
    private val bounds = RectF()

    fun setCornerRadius(radius: Float) {
        setCornerRadii(radius, radius, radius, radius)
    }

    fun setCornerRadii(leftTop: Float, rightTop: Float, leftBottom: Float, rightBottom: Float) {
        radii[0] = leftTop; radii[1] = leftTop
        radii[2] = rightTop; radii[3] = rightTop
        radii[4] = rightBottom; radii[5] = rightBottom
        radii[6] = leftBottom; radii[7] = leftBottom
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // With no rounded corner, the path and clip are skipped.
        if (radii.all { it == 0f }) {
            super.onDraw(canvas)
            return
        }
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW)
        // Saving and then restoring confines the clip to the image draw.
        val count = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(count)
    }
}
