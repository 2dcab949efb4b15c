package com.cylazo.view

import android.graphics.drawable.GradientDrawable

/** A gradient that fades to transparent; its orientations are GradientDrawable's. */
class TransparentGradientDrawable(orientation: GradientDrawable.Orientation, colors: IntArray) :
    GradientDrawable(orientation, colors) {

    /** GradientDrawable's orientations, as the callers name them through this class. */
    object Orientation {
        val TOP_BOTTOM = GradientDrawable.Orientation.TOP_BOTTOM
        val TR_BL = GradientDrawable.Orientation.TR_BL
        val RIGHT_LEFT = GradientDrawable.Orientation.RIGHT_LEFT
        val BR_TL = GradientDrawable.Orientation.BR_TL
        val BOTTOM_TOP = GradientDrawable.Orientation.BOTTOM_TOP
        val BL_TR = GradientDrawable.Orientation.BL_TR
        val LEFT_RIGHT = GradientDrawable.Orientation.LEFT_RIGHT
        val TL_BR = GradientDrawable.Orientation.TL_BR
    }
}
