package com.cylazo.me.vip.adapter

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import ui.hide

/**
 * An order's details in the purchase history: type 0 collapses from targetHeight to 0 and hides
 * the view, any other type grows from 0; at the end the adapter takes taps again.
 */
class HeightAnimation(
    val view: View,
    val adapter: PurchaseHistoryAdapter,
    val targetHeight: Int,
    val type: Int,
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        if (type == 0) {
            if (interpolatedTime == 1f) {
                view.hide()
                view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                view.layoutParams.height = targetHeight - (targetHeight * interpolatedTime).toInt()
                view.requestLayout()
            }
        } else {
            view.layoutParams.height = if (interpolatedTime == 1f) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                (targetHeight * interpolatedTime).toInt()
            }
            view.requestLayout()
        }
        if (interpolatedTime == 1f) {
            adapter.isSelected = false
        }
    }

    override fun willChangeBounds(): Boolean = true
}
