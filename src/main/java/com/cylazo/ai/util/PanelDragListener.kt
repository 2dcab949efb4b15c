/*
 * Lets a finger drag resize a vertical split: firstView's height follows the finger, secondView
 * takes the remaining space through weight 1, and scrollListener gets a progress value after each
 * resize. ACTION_DOWN stops any running snap and records where the finger sits relative to
 * firstView's bottom. ACTION_MOVE resizes within bounds and records a direction. ACTION_UP or
 * ACTION_CANCEL then animates firstView to expandedHeight or to the collapsed height through
 * animatePanel. Every event is consumed.
 */
package com.cylazo.ai.util

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import com.cylazo.ai.AiImageDetailCallback
import com.cylazo.base.App
import util.DensityUtils

class PanelDragListener(
    val contentView: LinearLayout,
    val firstView: View,
    val secondView: LinearLayout,
    val offsetView: ImageView,
    val scrollListener: AiImageDetailCallback
) : View.OnTouchListener {

    /**
     * A quarter of the screen height: the height firstView snaps to when expanding, and the height
     * at which progress is 0.
     */
    val expandedHeight = App.screenHeight / 4
    val minHeight = DensityUtils.dpToPx(contentView.context, 100)
    var dragging = false
    var lastRawY = 0f
    var dragDirection = 0 // 0: none, 1: expand, 2: collapse
    var touchStartOffset = 0f // 每次按下时记录出来的起始偏移
    private var snapAnimator: ValueAnimator? = null



    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                snapAnimator?.cancel()
                dragging = true
                lastRawY = event.rawY
                dragDirection = 0
                // Subtracting firstView's height makes rawY - touchStartOffset equal its current
                // height plus the drag distance; e.g. height 500 pressed at y 800 gives 300, and a
                // move to 900 asks for a height of 600.
                touchStartOffset = event.rawY - firstView.measuredHeight
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val newRawY = event.rawY
                // Moves are ignored while not dragging or while the finger is at or above
                // expandedHeight in screen coordinates.
                if (!dragging || newRawY <= expandedHeight) {
                    // do nothing
                } else {
                    // 计算从起始触点到现在的总偏移，即面板最终应该收起的距离
                    val rawOffset = (newRawY - touchStartOffset).toInt().coerceAtLeast(0)
                    // offH is the same bound animatePanel computes: screen height minus
                    // offsetView's height plus 20dp, at least minHeight. Capping by contentView's
                    // height minus offH leaves offH of contentView outside firstView.
                    val offH = (App.screenHeight - offsetView.height + DensityUtils.dpToPx(contentView.context, 20)).coerceAtLeast(minHeight)
                    val totalOffset = rawOffset.coerceAtMost(contentView.measuredHeight - offH)
                    val lp = firstView.layoutParams as LinearLayout.LayoutParams

                    // 第二个视图已无高度时不再继续增大面板
                    if (secondView.measuredHeight >= 1 || totalOffset <= lp.height) {
                        if (totalOffset >= 0 ){
                            lp.height = totalOffset
                            lp.weight = 0f
                        }
                        val secondLp = secondView.layoutParams as LinearLayout.LayoutParams
                        secondLp.weight = 1f
                        secondView.layoutParams = secondLp

                        firstView.layoutParams = lp
                        // 计算收起进度
                        val progress = (totalOffset - expandedHeight).toFloat() / ( App.screenHeight - expandedHeight - offH )
                        scrollListener.invoke(progress)
                    }

                }

                // 仅在这里记录方向
                val deltaY = newRawY - lastRawY
                when {
                    deltaY > 10 -> { dragDirection = 2 ; return true }
                    deltaY < -10 -> { dragDirection = 1 ; return true }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                // snap 动画，起止点都动态计算
                when (dragDirection) {
                    1 -> { animatePanel(true) ; return true }
                    2 -> { animatePanel(false) ; return true }
                }
            }
        }
        return true
    }

   /**
    * Animates firstView's height over 300 ms to expandedHeight or to screenHeight minus the same
    * bound used while dragging, and reports progress with the same formula on each frame. The
    * animator is stored so the next ACTION_DOWN can cancel it.
    */
   fun animatePanel(expand: Boolean) {

       val mMaxHeight = App.screenHeight - offsetView.height
       val minBottom = mMaxHeight + DensityUtils.dpToPx(contentView.context, 20)
       val layoutHeight = minBottom.coerceAtLeast(minHeight)

        // Starts from layoutParams.height, the value the drag last set, rather than from the
        // measured height.
        val startH = firstView.layoutParams.height

        val collapsedHeight =  (App.screenHeight - layoutHeight)

        val endH = if (expand) {
            expandedHeight
        } else {
            collapsedHeight
        }

        snapAnimator = ValueAnimator.ofInt(startH, endH).apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animation ->
                val height = animation.animatedValue as Int
                val lp = firstView.layoutParams
                lp.height = height
                firstView.layoutParams = lp
                scrollListener.invoke((height - expandedHeight).toFloat() / (App.screenHeight - expandedHeight - layoutHeight))
            }
            start()
        }
    }
}
