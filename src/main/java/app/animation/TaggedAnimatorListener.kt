/*
 * One AnimatorListenerAdapter routes start, end, repeat and cancel events to many unrelated
 * targets, using the integer kind to choose the behaviour. Each branch casts target to the type
 * that its kind expects, so a mismatched pair throws ClassCastException on the first event. Kinds
 * with no branch for an event fall back to the adapter's empty default. The listener keeps only
 * target and kind, and each branch changes state on its own target only.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.appcompat.widget.ActionBarOverlayLayout
import androidx.transition.Transition
import androidx.viewpager2.widget.n_2
import callbacks.AnimatorCallbacks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.focus.FocusRingDrawable
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.i_2
import com.google.android.material.transformation.ExpandableTransformationBehavior
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.cylazo.course.view.ComboLayoutAction
import com.cylazo.discover2.Discover2LessonDetailActivity
import com.yy.mobile.rollingtextview.RollingTextView
import dispatch.HttpCallBackDispatcher
import effects.EffectAnimation
import itemanim.ItemChangeAnimation
import itemanim.ItemViewHelper
import me.toptas.fancyshowcase.FancyShowCaseView
import progress.AudioCompletionCallback
import refresh.RefreshKernel
import repeat.RepeatCounter
import scroll.ScrollYListener
import slide.SlideAnimation

class TaggedAnimatorListener(
    val target: Any,
    val kind: Int,
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            8 -> with(target as HttpCallBackDispatcher) {
                // toList() iterates over a copy, so callbacks can add or remove entries from
                // callbacks during dispatch without disturbing this loop.
                callbacks.toList().forEach { it.onStart(this) }
            }
            // The order matters: the current holder is reset, removed from views and finished
            // before nextHolder replaces it, so finish still receives the old holder.
            10 -> with(target as ItemChangeAnimation) {
                super.onAnimationStart(animation)
                currentHolder?.let { ItemViewHelper.reset(it) }
                currentHolder?.let { views.remove(it.a) }
                finish(currentHolder, true)
                currentHolder = nextHolder
            }
            // Kind 11 forwards start, end and cancel to AnimatorCallbacks. Only onStart is given
            // the animator.
            11 -> (target as AnimatorCallbacks).onStart(animation)
            else -> super.onAnimationStart(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> with(target as RollingTextView) {
                e.onAnimationEnd()
            }
            1 -> {
                (target as ActionBarOverlayLayout).apply {
                    w = null
                    j = false
                }
            }
            2 -> with(target as SideSheetBehavior<*>) {
                x(SideSheetBehavior.STATE_HIDDEN)
                p?.let {
                    if (it.get() != null) it.get()!!.requestLayout()
                }
            }
            3 -> with(target as Transition) {
                m()
                // After handling the end, the listener detaches itself, so later runs of the same
                // animator no longer reach this transition.
                animation.removeListener(this@TaggedAnimatorListener)
            }
            4 -> with(target as BottomSheetBehavior<*>) {
                N(BottomSheetBehavior.STATE_HIDDEN)
                Y?.let {
                    if (it.get() != null) it.get()?.requestLayout()
                }
            }
            5 -> with(target as i_2) {
                p()
                r.start()
            }
            6 -> (target as ComboLayoutAction).invoke()
            7 -> with(target as Discover2LessonDetailActivity) {
                // The field is cleared only if it still holds this animator, so a newer animator
                // stored after this one started is kept. Cancel, further down, follows the same
                // rule.
                if (scrollAnimator == animation) {
                    scrollAnimator = null
                }
            }
            // This is the end-side counterpart of the kind 8 start loop. It also iterates over a
            // copy.
            8 -> with(target as HttpCallBackDispatcher) {
                callbacks.toList().forEach { it.onEnd(this) }
            }
            9 -> (target as ExpandableTransformationBehavior).b_3 = null
            // For kind 10, all the work happens at start. End does only the default.
            10 -> super.onAnimationEnd(animation)
            11 -> (target as AnimatorCallbacks).onEnd()
            14 -> with(target as EffectAnimation) {
                this.reset()
                running = false
            }
            15 -> with(target as SmartRefreshLayout) {
                L1 = null
                // Example: when b_3 is 0 and y1 is neither None nor an opening or dragging state,
                // the state goes back to None. Otherwise, if y1 differs from z1, y1 is passed to
                // setViceState.
                if (b_3 == 0 && y1.let { !(it == RefreshState.None || it.isOpening || it.isDragging) }) {
                    u(RefreshState.None)
                } else if (y1 != z1) {
                    setViceState(y1)
                }
            }
            // This branch reaches the SmartRefreshLayout through two casts. It clears H1, calls
            // y(true) when b is set, and then resets a LoadFinish state to None.
            16 -> with((target as n_2).c as androidx.media3.ui.b) {
                (c as SmartRefreshLayout).let {
                    it.H1 = false
                    if (b) it.y(true)
                }
                (c as SmartRefreshLayout).let {
                    if (it.y1 === RefreshState.LoadFinish) it.u(RefreshState.None)
                }
            }
            17 -> with(target as RefreshKernel) {
                (layout as SmartRefreshLayout).x1.s(RefreshState.TwoLevel)
            }
            18 -> with(target as SlideAnimation) {
                view.translationY = 0f
                setOffset(0f)
            }
            19 -> with(target as FancyShowCaseView) {
                s?.removeView(this)
            }
            21 -> with(target as ScrollYListener) {
                // activeCount counts overlapping animations. With two running, the first end
                // leaves 1 and notifies no one. Only the last end notifies listeners and clears
                // running.
                activeCount--
                if (activeCount == 0) {
                    for (listener in listeners) {
                        listener.onEnd()
                    }
                    running = false
                }
            }
            else -> super.onAnimationEnd(animation)
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (kind) {
            // count is pre-incremented, so the first repeat reports 1.
            13 -> with(target as RepeatCounter) { super.onAnimationRepeat(animation); listener.onRepeat(++count) }
            20 -> with(target as AudioCompletionCallback) {
                super.onAnimationRepeat(animation)
                // The index wraps around: with 3 items, index 2 goes to 0. At least one item is
                // needed, because an empty list makes the modulo throw ArithmeticException.
                cycleIndex = (cycleIndex + 1) % settings.items.size
                cycleChanged = true
            }
            else -> super.onAnimationRepeat(animation)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            // Cancel clears the same two fields as end, so an aborted animation leaves the same
            // state as a finished one.
            1 -> (target as ActionBarOverlayLayout).apply {
                w = null
                j = false
            }
            7 -> with(target as Discover2LessonDetailActivity) {
                if (scrollAnimator == animation) {
                    scrollAnimator = null
                }
            }
            11 -> (target as AnimatorCallbacks).onCancel()
            12 -> {
                // On cancel, k is forced to 1f and the drawable is invalidated, so the next draw
                // uses that value instead of a partial step of the animation.
                super.onAnimationCancel(animation)
                (target as FocusRingDrawable).apply {
                    k = 1f
                    invalidateSelf()
                }
            }
            else -> super.onAnimationCancel(animation)
        }
    }
}
