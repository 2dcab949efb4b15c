/*
 * Handles touches in three ways chosen by mode, casting first and second to the types that mode
 * needs. Mode 0 shows a pressed background and runs a dismiss callback on release. Mode 1 drags a
 * handle sideways inside targetDragParent and, on release, snaps it to one of the equal-width
 * slots, one per entry in activity.targetList. Any other mode starts an item drag through the
 * adapter's ItemTouchHelper.
 */
package com.cylazo.course.template

import app.course.adapter.BindingViewHolder
import app.course.adapter.ExerciseAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import com.cylazo.me.ChineseTargetActivity
import kotlin.jvm.internal.Ref

class DragTouchListener(
    val mode: Int,
    val first: Any,
    val second: Any,
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (mode) {
            0 -> {
                val gdNormal = first as GradientDrawable
                // The casts are unchecked, so passing the wrong types for this mode fails with a
                // ClassCastException on the first touch.
                val dismiss = second as () -> Unit
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        v.background = gdNormal
                    }

                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        try {
                            dismiss()
                            v.background = null
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // Returning true consumes the gesture, so this view keeps receiving the later up
                // and cancel events.
                return true
            }
            1 -> {
                val moveX = first as Ref.IntRef
                val activity = second as ChineseTargetActivity
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // moveX keeps the last raw x, so each move shifts the handle only by the
                        // distance since the previous event.
                        moveX.element = event.rawX.toInt()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val ox = event.rawX.toInt() - moveX.element
                        val lp = v.layoutParams as RelativeLayout.LayoutParams
                        val left = lp.leftMargin + ox
                        // The right margin is set so that left plus width plus right equals the
                        // parent width, which keeps the handle's width unchanged. The left margin
                        // is not limited here; the release step pulls an out-of-range handle back.
                        val right = activity.binding().targetDragParent.width - left - v.width
                        lp.leftMargin = left
                        lp.rightMargin = right
                        v.layoutParams = lp
                        moveX.element = event.rawX.toInt()
                        v.postInvalidate()
                    }
                    MotionEvent.ACTION_UP -> {
                        if (activity.targetList.size > 0) {
                            // Snap the drag handle to the centre of the slot it was released in
                            val targetX = activity.binding().targetDrag.x + activity.binding().targetDrag.width / 2
                            val vWidth = activity.binding().targetDragParent.width / activity.targetList.size
                            // Example: with a parent 300 wide and 3 targets, vWidth is 100. A
                            // handle centred at 130 gives remainder 30, diff 20 and index 1, so it
                            // moves 20 to centre 150, and targetIndex becomes 2 because the index
                            // is 1-based.
                            val diff = vWidth / 2f - targetX % vWidth
                            val index = (targetX / vWidth).toInt()
                            activity.targetIndex = index + 1
                            // Keeps the 1-based targetIndex within 1 to targetList.size, even when
                            // the handle was released beyond either end.
                            if (activity.targetIndex >= activity.targetList.size) {
                                activity.targetIndex = activity.targetList.size
                            }
                            if (activity.targetIndex <= 0) {
                                activity.targetIndex = 1
                            }
                            var mTr = diff.toFloat()
                            // Released past the last slot, e.g. centre 430 with 3 slots of 100:
                            // index is 4, so mTr is 20 - 200 = -180, which lands on 250, the
                            // centre of the last slot.
                            if (index > activity.targetList.size - 1) {
                                mTr -= ((index - (activity.targetList.size - 1)) * vWidth).toFloat()
                            }
                            // The same correction applies on the left side, but index can only go
                            // below zero once the centre lies a full slot or more left of 0,
                            // because toInt truncates toward zero.
                            if (index < 0) {
                                mTr -= (index * vWidth).toFloat()
                            }
                            // Animates translationX from 0 to mTr and x from its current value to
                            // x plus mTr, over 250 ms with deceleration.
                            ObjectAnimator.ofPropertyValuesHolder(
                                activity.binding().targetDrag,
                                PropertyValuesHolder.ofFloat("translationX", 0f, mTr),
                                PropertyValuesHolder.ofFloat("x", activity.binding().targetDrag.x, activity.binding().targetDrag.x + mTr)
                            ).apply {
                                interpolator = DecelerateInterpolator()
                                duration = 250
                            }.start()
                            // Called straight after the animation starts, not when it ends, with
                            // targetIndex already updated.
                            activity.onTargetChanged()
                        }
                    }
                }
                return true
            }
            else -> {
                val adapter = first as ExerciseAdapter
                val holder = second as BindingViewHolder
                // Starts a drag only on the first finger down, and never while the adapter's
                // pinyinShown flag is set.
                if (event.actionMasked == MotionEvent.ACTION_DOWN && !adapter.dragListener.pinyinShown) {
                    adapter.dragListener.itemTouchHelper.startDrag(holder)
                }
                // Returning false leaves the event to be handled further by the view.
                return false
            }
        }
    }
}
