/*
 * Handles the end of a card-stack animation on a Discover2FeaturedStackView, choosing its work
 * from step: 0 advances the current course, 1 steps back, and any other value takes the idle path,
 * which resets the cards. Two shared Ref.BooleanRef flags link it to the code that started the
 * animation: cancelled is set on every cancel, whatever the step, and stopRequested makes the end
 * handlers skip the index change. Each end handler first clears view.animator.
 */
package discover

import android.animation.Animator

import com.cylazo.discover2.view.Discover2FeaturedStackView

import kotlin.jvm.internal.Ref

class FeaturedStackAnimatorListener(
    val view: Discover2FeaturedStackView,
    val stopRequested: Ref.BooleanRef,
    val cancelled: Ref.BooleanRef,
    val step: Int
) : Animator.AnimatorListener {
    private fun handleCancelStep(animator: Animator) {
    }

    private fun handleEndReset(animator: Animator) {
    }

    private fun handleEndRetreat(animator: Animator) {
        view.animator = null
        if (stopRequested.element) {
            view.resetCardStates()
            return
        }
        // Adding courses.size before the modulo keeps the index non-negative: with 5 courses,
        // index 0 becomes 4, not -1.
        view.currentIndex = (view.currentIndex - 1 + view.courses.size) % view.courses.size
        view.refreshCards()
        view.scheduleAutoScroll()
        view.exposeCurrentCourse()
    }

    private fun handleEndIdle(animator: Animator) {
        view.animator = null
        // Unlike the advance and retreat paths, a stop request here returns without resetting the
        // card states.
        if (stopRequested.element) {
            return
        }
        view.swipeDirection = 0
        view.bringCardsToFront()
        view.resetCardStates()
    }

    private fun handleEndAdvance(animator: Animator) {
        view.animator = null
        if (stopRequested.element) {
            view.resetCardStates()
            return
        }
        // Wraps around to the start: with 5 courses, index 4 becomes 0.
        view.currentIndex = (view.currentIndex + 1) % view.courses.size
        view.refreshCards()
        view.scheduleAutoScroll()
        view.exposeCurrentCourse()
    }

    private fun handleEndSwap(animator: Animator) {
        handleEndIdle(animator)
    }

    override fun onAnimationCancel(animator: Animator) {
        when (step) {
            0 -> cancelled.element = true
            1 -> cancelled.element = true
            else -> cancelled.element = true
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        when (step) {
            0 -> handleEndAdvance(animator)
            1 -> handleEndRetreat(animator)
            else -> handleEndSwap(animator)
        }
    }

    override fun onAnimationRepeat(animator: Animator) {
        when (step) {
            0 -> {
            }

            1 -> {
            }

            2 -> {
            }

            3 -> {
            }

            4 -> {
            }
        }
    }

    override fun onAnimationStart(animator: Animator) {
        when (step) {
            0 -> {
            }

            1 -> {
            }

            2 -> {
            }

            3 -> {
            }
        }
    }
}
