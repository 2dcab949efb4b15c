/*
 * Draws a rounded rectangle filled with one linear gradient and ringed by a border painted with
 * another. onBoundsChange does all the geometry: it sets the outer rect to the bounds, insets the
 * inner rect by the border width, builds both shaders over the outer rect, and assembles the
 * border ring as an even-odd path. draw then only paints the fill inside the inner rect and the
 * ring around it. Alpha and color filter are applied to both paints alike.
 */
package app.callback

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * A rounded background filled with a gradient of [fillColors] and edged by a [borderWidth] px
 * border drawn with a gradient of [borderColors]; both gradients run along [orientation] and the
 * corners have [radius] px.
 */
class GradientBorderDrawable(
    private val fillColors: IntArray,
    private val borderWidth: Int,
    private val radius: Int,
    private val borderColors: IntArray,
    private val orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
) : Drawable() {
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    /**
     * Uses fill style rather than stroke because the border is drawn as a filled ring path. Its
     * width is therefore exact instead of being centered on an edge.
     */
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val outer = RectF()
    private val inner = RectF()
    /**
     * Built from two rounded rects. With EVEN_ODD, only the area covered once, between outer and
     * inner, is filled.
     */
    private val borderPath = Path()

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        outer.set(bounds)
        inner.set(outer)
        inner.inset(borderWidth.toFloat(), borderWidth.toFloat())
        // Both shaders span the outer rect, so the fill gradient lines up with the border's
        // gradient even though the fill covers only the inner area.
        fillPaint.shader = gradient(outer, fillColors)
        borderPaint.shader = gradient(outer, borderColors)
        val outerRadius = radius.toFloat()
        // The inner corners shrink by the border width to keep the ring even. For example, radius
        // 12 with border 2 gives 10, while radius 2 with border 4 clamps to 0, a square inner
        // corner.
        val innerRadius = maxOf(0f, outerRadius - borderWidth)
        borderPath.reset()
        borderPath.fillType = Path.FillType.EVEN_ODD
        borderPath.addRoundRect(outer, outerRadius, outerRadius, Path.Direction.CW)
        borderPath.addRoundRect(inner, innerRadius, innerRadius, Path.Direction.CW)
    }

    private fun gradient(rect: RectF, colors: IntArray): Shader? {
        // An empty color array gives no shader, so the paint draws its plain color.
        if (colors.isEmpty()) return null
        // LinearGradient needs at least two colors, so a single color is doubled into a flat
        // gradient.
        val list = if (colors.size == 1) intArrayOf(colors[0], colors[0]) else colors
        // Sets the start and end points for each orientation. The else branch covers only
        // LEFT_RIGHT, the default, running left to right along the top edge.
        val (x0, y0, x1, y1) = when (orientation) {
            GradientDrawable.Orientation.TOP_BOTTOM -> listOf(rect.left, rect.top, rect.left, rect.bottom)
            GradientDrawable.Orientation.BOTTOM_TOP -> listOf(rect.left, rect.bottom, rect.left, rect.top)
            GradientDrawable.Orientation.RIGHT_LEFT -> listOf(rect.right, rect.top, rect.left, rect.top)
            GradientDrawable.Orientation.TR_BL -> listOf(rect.right, rect.top, rect.left, rect.bottom)
            GradientDrawable.Orientation.BL_TR -> listOf(rect.left, rect.bottom, rect.right, rect.top)
            GradientDrawable.Orientation.BR_TL -> listOf(rect.right, rect.bottom, rect.left, rect.top)
            GradientDrawable.Orientation.TL_BR -> listOf(rect.left, rect.top, rect.right, rect.bottom)
            else -> listOf(rect.left, rect.top, rect.right, rect.top)
        }
        // Null positions spread the colors evenly, and CLAMP repeats the end colors beyond the two
        // points.
        return LinearGradient(x0, y0, x1, y1, list, null, Shader.TileMode.CLAMP)
    }

    override fun draw(canvas: Canvas) {
        // Computed the same way as in onBoundsChange, so the fill's corners match the ring's inner
        // edge.
        val innerRadius = maxOf(0f, radius.toFloat() - borderWidth)
        canvas.drawRoundRect(inner, innerRadius, innerRadius, fillPaint)
        // With no border, the inner rect equals the outer one, so the fill alone covers the
        // bounds.
        if (borderWidth > 0) canvas.drawPath(borderPath, borderPaint)
    }

    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
        borderPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
        borderPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * Always translucent, since the areas outside the rounded corners stay transparent.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
