/*
 * Gives one product card in ProductAdapter a press effect and makes it the selected card. On press
 * the touched view shrinks to 99% over 150 ms. On release or cancel it grows back, and the detail
 * activity is told which product was picked if the owner's countdownTimer is set. The card that
 * was selected before is then deselected and this holder is selected. Its position is stored in
 * the owner's selectedIndex.
 */
package com.cylazo.me.vip.adapter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.cylazo.me.vip.VipDetailActivity
import com.cylazo.model.ProductItem

class ScaleTouchListener(
    val owner: ProductAdapter,
    val position: Int,
    val item: ProductItem,
    val holder: BindingViewHolder2,
    val previousItem: ProductItem,
    val itemLayout: RelativeLayout
) : View.OnTouchListener {

    /**
     * Returning true for every action consumes the whole gesture. Because of that, the view's own
     * onTouchEvent and click listeners never run.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val self = owner
        val index = position
        val product = item
        val rootContainer = itemLayout
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val interpolator = DecelerateInterpolator()
                // Scaling from 1.0 to 0.99 makes a 300 px wide card 3 px narrower.
                val scaleDownX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.99f)
                val scaleDownY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.99f)
                scaleDownX.interpolator = interpolator
                scaleDownY.interpolator = interpolator
                val animatorSet = AnimatorSet()
                animatorSet.duration = 150L
                animatorSet.interpolator = interpolator
                animatorSet.playTogether(scaleDownX, scaleDownY)
                animatorSet.start()
            }
            // A cancel is handled like a release. A gesture that the parent takes over, for
            // example by a scroll, still selects this card.
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                try {
                    // `countdownTimer` is only used to decide whether the detail screen is told.
                    // When it is null, the code goes straight on to the animation and the
                    // selection.
                    val layout = self.countdownTimer
                    val container = self.layoutType
                    try {
                        // Tell the detail screen which product was picked
                        if (layout != null) {
                            val detailActivity = self.context
                            detailActivity.checkedProduct = product
                            detailActivity.showProductInfo(product)
                        }
                        val interpolator = DecelerateInterpolator()
                        val scaleUpX = ObjectAnimator.ofFloat(view, "scaleX", 0.99f, 1.0f)
                        val scaleUpY = ObjectAnimator.ofFloat(view, "scaleY", 0.99f, 1.0f)
                        scaleUpX.interpolator = interpolator
                        scaleUpY.interpolator = interpolator
                        val animatorSet = AnimatorSet()
                        animatorSet.duration = 150L
                        animatorSet.interpolator = interpolator
                        animatorSet.playTogether(scaleUpX, scaleUpY)
                        animatorSet.start()
                        val previous = self.selectedRoot
                        // The previous root is turned back into its holder only while it is still
                        // attached to a RecyclerView and holds a BindingViewHolder2. In any other
                        // case `old` is null and the deselect step is skipped.
                        val old = previous?.let { (it.parent as? RecyclerView)?.getChildViewHolder(it) } as? BindingViewHolder2
                        val oldItem = previousItem
                        try {
                            // When another card was selected, its holder is deselected first, then
                            // this card's holder is selected.
                            if (previous != null && previous != rootContainer && old != null) {
                                oldItem.duration
                                self.updateSelection(container, old, false)
                            }
                            oldItem.duration
                            self.updateSelection(container, holder, true)
                            // This is set only after both updateSelection calls succeed. If either
                            // call throws, selectedIndex keeps its old value.
                            self.selectedIndex = index
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {}
        }
        return true
    }
}
