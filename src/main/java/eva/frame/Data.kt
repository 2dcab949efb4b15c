/*
 * An immutable value that pairs render and output PointRect values with an effect id.
 */
package eva.frame

import ui.layout.PointRect

data class Data(
    val renderFrame: PointRect,
    val effectId: Int,
    val outputFrame: PointRect
)
