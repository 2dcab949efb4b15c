/*
 * Builds rounded backgrounds under many names. All the single-radius ones end in
 * AppSettings.roundDrawable with the radius turned into a Float, and the per-corner ones end in
 * AppSettings.roundRectDrawable. Two builders make their drawables here: a left-to-right gradient
 * and a bordered box inside a shadow band.
 */
package com.cylazo.util

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable

/** The rounded solid backgrounds of AppSettings under the names their callers use. */
object DrawableUtil {
    /**
     * Every single-radius alias below funnels into this one. The radius accepts any Number and is
     * converted with toFloat, so 4 and 4.0f give the same shape.
     */
    fun roundDrawable(color: String, radius: Number): GradientDrawable = AppSettings.roundDrawable(color, radius.toFloat())

    fun solidDrawable(color: String, radius: Number): GradientDrawable = roundDrawable(color, radius)

    fun solid(color: String, radius: Number): GradientDrawable = roundDrawable(color, radius)

    fun create(color: String, radius: Number): GradientDrawable = roundDrawable(color, radius)

    fun createPxBackground(color: String, radius: Number): GradientDrawable = roundDrawable(color, radius)

    fun createRoundDrawable(color: String, radius: Number): GradientDrawable = roundDrawable(color, radius)

    /**
     * The corner order is top-left, top-right, bottom-right, bottom-left, and the values are
     * passed to AppSettings unchanged.
     */
    fun cornerDrawable(color: String, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float): ShapeDrawable =
        AppSettings.roundRectDrawable(color, topLeft, topRight, bottomRight, bottomLeft)

    fun shape(color: String, radius: Number): GradientDrawable = roundDrawable(color, radius)

    fun createShape(color: String, radius: Number): GradientDrawable = roundDrawable(color, radius)

    fun buildShape(color: String, radius: Number): GradientDrawable = roundDrawable(color, radius)

    fun roundRect(color: String, radius: Number): GradientDrawable = roundDrawable(color, radius)

    fun createRoundShape(color: String, radius: Number): GradientDrawable = roundDrawable(color, radius)

    fun createSolidDrawable(color: String, radius: Number): GradientDrawable = roundDrawable(color, radius)

    fun createBackground(color: String, radius: Number): GradientDrawable = roundDrawable(color, radius)

    /**
     * This shares its name with the single-radius version above, but it takes four corner radii
     * and returns a ShapeDrawable rather than a GradientDrawable.
     */
    fun createBackground(color: String, topLeft: Number, topRight: Number, bottomRight: Number, bottomLeft: Number): ShapeDrawable =
        cornerDrawable(color, topLeft.toFloat(), topRight.toFloat(), bottomRight.toFloat(), bottomLeft.toFloat())

    fun shapeDrawable(color: String, topLeft: Number, topRight: Number, bottomRight: Number, bottomLeft: Number): ShapeDrawable =
        cornerDrawable(color, topLeft.toFloat(), topRight.toFloat(), bottomRight.toFloat(), bottomLeft.toFloat())

    /** A left-to-right gradient with every corner rounded by [radius] (= AppSettings.gradientDrawable). */
    fun gradient(startColor: Int, endColor: Int, radius: Number): GradientDrawable =
        AppSettings.gradientDrawable(startColor, endColor, GradientDrawable.Orientation.LEFT_RIGHT, FloatArray(8) { radius.toFloat() })

    /**
     * A rounded box with a [borderColor] edge over a [fillColor] body, inside a band of [shadowColor]
     * [shadowRadius] px wide.
     */
    fun roundRectDrawable(borderColor: Int, fillColor: Int, shadowColor: Int, cornerRadius: Float, shadowRadius: Float): android.graphics.drawable.Drawable {
        // The shadow width is truncated to whole pixels for the inset and the stroke, so a
        // shadowRadius of 4.5 gives an inset of 4.
        val inset = shadowRadius.toInt()
        val shadow = GradientDrawable().apply {
            setColor(shadowColor)
            // The shadow's corners grow by shadowRadius so its curve follows the box's:
            // cornerRadius 8 with shadowRadius 4 gives 12.
            this.cornerRadius = cornerRadius + shadowRadius
        }
        val box = GradientDrawable().apply {
            setColor(fillColor)
            this.cornerRadius = cornerRadius
            // The border is as wide as the inset but at least 1 px, so a shadowRadius below 1
            // still draws an edge.
            setStroke(inset.coerceAtLeast(1), borderColor)
        }
        return android.graphics.drawable.LayerDrawable(arrayOf(shadow, box)).apply {
            // Layer 1, the box, is pulled in by the inset on all four sides, which leaves the
            // shadow layer showing as a band of that width around it.
            setLayerInset(1, inset, inset, inset, inset)
        }
    }
}
