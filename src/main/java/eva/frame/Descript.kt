/*
 * Holds the size, an effect flag, a version, and the RGB and alpha PointRect regions.
 */
package eva.frame

import ui.layout.PointRect

data class Descript (
    val width: Int,
    val height: Int,
    val isEffect: Boolean,
    val version: Int,
    val rgbFrame: PointRect,
    val alphaFrame: PointRect,
)
