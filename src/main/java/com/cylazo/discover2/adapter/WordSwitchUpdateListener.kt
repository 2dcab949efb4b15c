/*
 * Runs each frame of a word switch animation by passing the animator's progress to every text and
 * bitmap overlay. Both overlay lists are untyped and cast element by element. They must hold only
 * WordSwitchTextOverlay and WordSwitchBitmapOverlay respectively, or the cast throws.
 */
package com.cylazo.discover2.adapter

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.View
import java.util.ArrayList

class WordSwitchUpdateListener(
    @JvmField val owner: Discover2EntityAdapter,
    @JvmField val anchorView: View?,
    @JvmField val baseTop: Float,
    @JvmField val textOverlays: ArrayList<Any>,
    @JvmField val bitmapOverlays: ArrayList<Any>,
    @JvmField val colorEvaluator: ArgbEvaluator
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = animation.animatedFraction
        // How far the anchor view has moved in the list since the overlays were placed
        val scrollOffset = anchorView?.let { anchor ->
            (owner.recyclerView?.let { Discover2EntityAdapter.getRelativeRect(it, anchor) }?.top ?: baseTop) - baseTop
        } ?: 0f
        // All overlays share one progress and one scroll offset, so they stay in step. For
        // example, an anchor now at top 120 with baseTop 100 shifts everything by 20. A missing
        // anchor or RecyclerView gives an offset of 0.
        textOverlays.forEach {
            it as WordSwitchTextOverlay
            Discover2EntityAdapter.applyTextTransitionFrame(it.view, it.pair, progress, colorEvaluator, scrollOffset)
        }
        bitmapOverlays.forEach {
            it as WordSwitchBitmapOverlay
            Discover2EntityAdapter.crossFadeFrame(it, progress, scrollOffset)
        }
    }
}
