/*
 * Shows a list of courses as a stack of four card views: a front card, two behind it shifted down
 * and narrowed, and a fourth kept transparent. The user can swipe horizontally to the next or
 * previous course, and a forward swipe also runs on its own every 3500 ms. currentIndex names the
 * front course: refreshCards binds the cards from it, resetCardStates gives the resting pose, and
 * applyForwardProgress or applyBackwardProgress pose the stack for a swipe fraction from 0 to 1. A
 * drag drives those pose methods directly. On release, a ValueAnimator either completes the move,
 * advancing currentIndex and rebinding, or snaps back, and one animator field and one pending
 * runnable are shared by touch and auto-scroll.
 */
package com.cylazo.discover2.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import discover.CourseCardView
import com.cylazo.character.CharacterHelper
import com.cylazo.discover2.model.Discover2Course
import kotlin.math.abs
import util.DensityUtils
import ui.ViewUtils

class Discover2FeaturedStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Source list for the cards, replaced in place by setCourses; every index into it is taken
     * modulo its size so the stack wraps around.
     */
    val courses = mutableListOf<Discover2Course>()

    // cards[0] is the front card, cards[3] is the hidden card that brings in the next or previous course.
    private val cards = Array(4) { CourseCardView(context) }
    /**
     * Index in courses of the course on cards[0]; each change wraps with % courses.size, keeping
     * it from 0 to size - 1.
     */
    var currentIndex = DEFAULT_POSITION
    /**
     * Distance in pixels a touch must pass before it counts as a drag; a release within it on both
     * axes counts as a click.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Left and right margin of each card, also added to the card width to give the distance a full
     * swipe travels.
     */
    private val cardMargin = DensityUtils.dpToPx(context, 20)

    private var touchStartX = 0f
    private var touchStartY = 0f
    private var isDragging = false
    /**
     * Last fraction given to a pose method, 0 to 1; the release logic and animateSnapBack start
     * from it.
     */
    private var swipeProgress = 0f
    /**
     * 1 while the stack moves forward, -1 backward, 0 at rest. The JVM name keeps this setter from
     * clashing with the private setSwipeDirection(Int), which rebinds cards[3] only when the value
     * changes.
     */
    @set:JvmName("assignSwipeDirection")
    var swipeDirection = 0

    /**
     * The running swipe or snap-back animation, if any; cancelAnimations cancels it and clears the
     * field.
     */
    var animator: ValueAnimator? = null
    /**
     * Runs a full forward swipe from progress 0, which lasts 420 ms; only scheduleAutoScroll posts
     * it.
     */
    private val autoScrollRunnable = Runnable { animateSwipeNext(0f) }

    private var onCourseClick: ((Discover2Course) -> Unit)? = null
    private var onCourseExpose: ((Discover2Course) -> Unit)? = null

    /**
     * Children are added from cards[3] to cards[0], so cards[0] is drawn last and sits on top.
     * Clipping is turned off so the tilted and shifted cards can draw outside their own bounds.
     */
    init {
        clipChildren = false
        clipToPadding = false
        addView(cards[3], createCardLayoutParams())
        addView(cards[2], createCardLayoutParams())
        addView(cards[1], createCardLayoutParams())
        addView(cards[0], createCardLayoutParams())
        resetCardStates()
    }


    /**
     * Stops any swipe and pending auto-scroll first, so no animation end callback can move
     * currentIndex across the new list. Exposure is posted so it runs in a later main-thread
     * message rather than during this call.
     */
    fun setCourses(list: List<Discover2Course>) {
        cancelAnimations()
        courses.clear()
        courses.addAll(list)
        currentIndex = DEFAULT_POSITION
        refreshCards()
        scheduleAutoScroll()
        post { exposeCurrentCourse() }
    }

    /**
     * The loading skeleton (Discover2Fragment.showPlaceholders): the four cards shown empty, with no
     * course bound, no auto-scroll and nothing to expose; setCourses replaces it.
     */
    fun populatePlaceholders() {
        cancelAnimations()
        // With courses empty, onTouchEvent ignores touches and scheduleAutoScroll posts nothing.
        courses.clear()
        currentIndex = DEFAULT_POSITION
        cards.forEach { card ->
            card.empty = true
            ViewUtils.show(card)
        }
        // Restacks the cards and gives each its empty style and alpha.
        resetCardStates()
    }

    fun setOnCourseClick(listener: (Discover2Course) -> Unit) {
        onCourseClick = listener
    }

    fun setOnCourseExpose(listener: (Discover2Course) -> Unit) {
        onCourseExpose = listener
    }


    /**
     * scheduleAutoScroll posts nothing while detached, so the timer is started again here;
     * onDetachedFromWindow cancels it along with any animation.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scheduleAutoScroll()
        post { exposeCurrentCourse() }
    }


    override fun onDetachedFromWindow() {
        cancelAnimations()
        super.onDetachedFromWindow()
    }


    /**
     * Returning false on an empty list lets touches reach views underneath; otherwise every event
     * is consumed. A drag starts only with two or more courses, once horizontal movement passes
     * touchSlop and exceeds vertical movement.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (courses.isEmpty()) {
            return false
        }
        val canSwipe = courses.size > 1
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The parent is kept from intercepting from the first touch so that a horizontal
                // drag reaches this view. It is released again on a vertical move, up or cancel.
                parent?.requestDisallowInterceptTouchEvent(true)
                cancelAnimations()
                touchStartX = event.x
                touchStartY = event.y
                isDragging = false
                swipeDirection = 0
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - touchStartX
                val dy = event.y - touchStartY
                // Once set, isDragging stays true until release, so the gesture keeps feeding
                // progress even if it later turns vertical.
                if (canSwipe && !isDragging && abs(dx) > touchSlop && abs(dx) > abs(dy)) {
                    isDragging = true
                }
                // A mainly vertical move that never became a drag hands the rest of the gesture
                // back to the parent.
                if (!isDragging && abs(dy) > touchSlop && abs(dy) > abs(dx)) {
                    parent?.requestDisallowInterceptTouchEvent(false)
                }
                if (isDragging) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                    if (courses.size <= 1) {
                        return true
                    }
                    // Progress is drag distance over card width plus margin: with a 960 px card
                    // and a 60 px margin, dx = -510 gives 0.5 forward.
                    val distance = cardMargin
                    if (dx < 0) {
                        setSwipeDirection(1)
                        applyForwardProgress((-dx / (getCardWidth() + distance)).coerceIn(0f, 1f))
                    } else if (dx > 0) {
                        setSwipeDirection(-1)
                        applyBackwardProgress((dx / (getCardWidth() + distance)).coerceIn(0f, 1f))
                    } else {
                        if (swipeDirection == -1) {
                            applyBackwardProgress(0f)
                        } else {
                            applyForwardProgress(0f)
                        }
                    }
                }
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                val dx = event.x - touchStartX
                val dy = event.y - touchStartY
                val progress = swipeProgress
                // A release commits only after at least 15 percent progress, and only if the
                // finger still lies on the side of its start that matches swipeDirection;
                // otherwise the stack snaps back.
                if (isDragging && progress >= 0.15f) {
                    if (swipeDirection == 1 && dx < 0) {
                        animateSwipeNext(progress)
                    } else if (swipeDirection == -1 && dx > 0) {
                        if (courses.size > 1) {
                            if (animator?.isRunning == true) {
                                scheduleAutoScroll()
                            } else {

                                // The pending auto-scroll is removed so it cannot start a forward
                                // swipe during this one.
                                removeCallbacks(autoScrollRunnable)
                                setSwipeDirection(-1)

                                val startProgress = progress.coerceIn(0f, 1f)
                                var canceled = false
                                // Duration scales with the distance left: releasing at 0.4 gives
                                // 0.6 × 420 = 252 ms, while 0.9 gives 42 ms, raised to the 120 ms
                                // floor.
                                val backwardAnim = ValueAnimator.ofFloat(startProgress, 1f)
                                val animatedProgress = 1f - startProgress
                                backwardAnim.duration =
                                    (animatedProgress * 420L).toLong().coerceAtLeast(120L)
                                backwardAnim.interpolator = DecelerateInterpolator()
                                backwardAnim.addUpdateListener { applyBackwardProgress(it.animatedValue as Float) }

                                backwardAnim.addListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationCancel(animation: Animator) {
                                        canceled = true
                                    }

                                    // Android calls onAnimationEnd after onAnimationCancel, so the
                                    // flag keeps a cancelled animation from moving currentIndex.
                                    override fun onAnimationEnd(animation: Animator) {
                                        if (canceled) {
                                            return
                                        }
                                        // Adding courses.size before % keeps the result
                                        // non-negative: index 0 of 5 courses gives (0 - 1 + 5) % 5
                                        // = 4.
                                        currentIndex = (currentIndex - 1 + courses.size) % courses.size
                                        refreshCards()
                                        scheduleAutoScroll()
                                        exposeCurrentCourse()
                                    }
                                })
                                backwardAnim.start()
                                animator = backwardAnim
                            }
                        }
                    } else {
                        // Direction and finger disagree, for example a drag that went right and
                        // then came back left of its start.
                        animateSnapBack()
                        scheduleAutoScroll()
                    }
                } else {

                    animateSnapBack()
                    // A click needs no drag, an ACTION_UP rather than a cancel, and movement
                    // within touchSlop on both axes; it reports the front course.
                    if (!isDragging && event.actionMasked == MotionEvent.ACTION_UP && abs(dx) <= touchSlop && abs(dy) <= touchSlop) {
                        super.performClick()
                        courses.getOrNull(currentIndex)?.let { onCourseClick?.invoke(it) }
                    }
                    scheduleAutoScroll()
                }
                isDragging = false
                return true
            }
        }
        return true
    }


    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    /**
     * Binds card offset k to course (currentIndex + k) % size, so with two courses at index 0 the
     * four cards show 0, 1, 0, 1. One course shows only cards[0], and an empty list hides all
     * four. Each binding path ends in resetCardStates, which zeroes swipeDirection so the next
     * setSwipeDirection rebinds cards[3].
     */
    fun refreshCards() {
        if (courses.isEmpty()) {
            cards.forEach { ViewUtils.hide(it) }
            return
        }

        if (courses.size == 1) {
            ViewUtils.show(cards[0])
            cards[0].bind(courses[0])
            cards.drop(1).forEach { ViewUtils.hide(it) }
            bringCardsToFront()
            resetCardStates()
            return
        }

        cards.forEachIndexed { offset, card ->
            ViewUtils.show(card)
            card.bind(courses[(currentIndex + offset) % courses.size])
        }
        bringCardsToFront()
        resetCardStates()
    }

    /**
     * Restores the drawing order set in init, with cards[0] brought forward last so it is on top;
     * the backward path moves cards[3] above it.
     */
    fun bringCardsToFront() {
        bringChildToFront(cards[3])
        bringChildToFront(cards[2])
        bringChildToFront(cards[1])
        bringChildToFront(cards[0])
    }

    /**
     * Backward gives cards[3] the previous course and draws it over the stack, so it can slide in
     * as the new front card. Forward gives it the course three ahead and restores normal order.
     * With 5 courses at index 4, backward binds 3 and forward binds 7 % 5 = 2.
     */
    private fun setSwipeDirection(direction: Int) {
        if (swipeDirection == direction) {
            return
        }
        swipeDirection = direction
        if (direction == -1) {
            cards[3].bind(courses[(currentIndex - 1 + courses.size) % courses.size])
            ViewUtils.show(cards[3])
            bringChildToFront(cards[3])
        } else {
            cards[3].bind(courses[(currentIndex + 3) % courses.size])
            bringCardsToFront()
        }
    }

    /**
     * Poses all four cards for a forward swipe at fraction p. The front card moves left, tilts and
     * fades, the back cards move toward the slots in front, and cards[3] fades in at the far slot
     * with alpha p. At p = 0.5 the front card is shifted by half of card width plus margin, turned
     * -2 degrees and at alpha 0.9.
     */
    fun applyForwardProgress(progress: Float) {
        val p = progress.coerceIn(0f, 1f)
        swipeProgress = p
        val top = cards[0]
        val second = cards[1]
        val third = cards[2]
        val hidden = cards[3]
        // Pivots are set on every call because a card's width may only be known after layout.
        cards.forEach { updateCardPivot(it) }
        ViewUtils.show(hidden)

        val dis = cardMargin + getCardWidth()
        top.translationX = -dis * p
        top.translationY = 0f
        top.rotation = -4f * p
        top.alpha = 1f - 0.2f * p
        top.scaleX = 1f
        top.scaleY = top.scaleX
        top.updateBackground(0)
        top.setAlphaProgress(1f)

        val nsx = getNearCardScaleX()
        val nsy = 0.9166667f
        val sx = lerp(nsx, 1f, p)
        val sy = lerp(nsy, 1f, p)

        second.translationX = 0f
        second.translationY = lerp(getNearCardOffsetY(), 0f, p)
        second.rotation = 0f
        second.alpha = 1f
        second.scaleX = sx
        second.scaleY = sy
        // Any progress above 0 gives this card the front slot's background value 0; at exactly 0
        // it keeps its resting value 1, as in resetCardStates.
        second.updateBackground(
            if (p > 0f) {
                0
            } else {
                1
            }
        )
        second.setAlphaProgress(p)
        third.translationX = 0f
        third.translationY = lerp(getFarCardOffsetY(), getNearCardOffsetY(), p)
        third.rotation = 0f
        third.alpha = 1f
        third.scaleX = lerp(getFarCardScaleX(), getNearCardScaleX(), p)
        third.scaleY = 0.9166667f
        third.updateBackground(
            if (p > 0f) {
                1
            } else {
                2
            }
        )
        third.setAlphaProgress(0f)

        hidden.translationX = 0f
        hidden.translationY = getFarCardOffsetY()
        hidden.rotation = 0f
        hidden.alpha = p
        hidden.scaleX = getFarCardScaleX()
        hidden.scaleY = 0.9166667f
        hidden.updateBackground(2)
        hidden.setAlphaProgress(0f)
    }

    /**
     * Mirror of applyForwardProgress. cards[3], holding the previous course, is drawn on top and
     * starts one card width plus margin off to the left with -4 degrees of tilt. Each visible card
     * moves one slot back, and cards[2] fades out with alpha 1 - p.
     */
    fun applyBackwardProgress(progress: Float) {
        val p = progress.coerceIn(0f, 1f)
        swipeProgress = p
        val top = cards[0]
        val second = cards[1]
        val third = cards[2]
        val hidden = cards[3]
        cards.forEach { updateCardPivot(it) }
        ViewUtils.show(hidden)
        bringChildToFront(hidden)
        hidden.translationX = lerp(-(getCardWidth() + cardMargin).toFloat(), 0f, p)
        hidden.translationY = 0f
        hidden.rotation = lerp(-4f, 0f, p)
        hidden.alpha = 1f
        hidden.scaleX = 1f
        hidden.scaleY = hidden.scaleX
        hidden.updateBackground(0)
        hidden.setAlphaProgress(1f)
        top.translationX = 0f
        top.translationY = lerp(0f, getNearCardOffsetY(), p)
        top.rotation = 0f
        top.alpha = 1f
        top.scaleX = lerp(1f, getNearCardScaleX(), p)
        top.scaleY = lerp(1f, 0.9166667f, p)
        top.updateBackground(
            if (p > 0f) {
                1
            } else {
                0
            }
        )
        top.setAlphaProgress(1f - p)
        second.translationX = 0f
        second.translationY = lerp(getNearCardOffsetY(), getFarCardOffsetY(), p)
        second.rotation = 0f
        second.alpha = 1f
        second.scaleX = lerp(getNearCardScaleX(), getFarCardScaleX(), p)
        second.scaleY = 0.9166667f
        second.updateBackground(
            if (p > 0f) {
                2
            } else {
                1
            }
        )
        second.setAlphaProgress(0f)
        third.translationX = 0f
        third.translationY = getFarCardOffsetY()
        third.rotation = 0f
        third.alpha = (1f - p)
        third.scaleX = getFarCardScaleX()
        third.scaleY = 0.9166667f
        third.updateBackground(2)
        third.setAlphaProgress(0f)
    }

    /**
     * Resting pose for progress 0: cards[3] stays at the far slot but fully transparent so a
     * forward swipe can fade it in. It also clears swipeProgress and swipeDirection.
     */
    fun resetCardStates() {
        cards.forEach { updateCardPivot(it) }
        bringCardsToFront()
        swipeProgress = 0f
        swipeDirection = 0
        cards[0].apply {
            translationX = 0f
            translationY = 0f
            rotation = 0f
            scaleX = 1f
            scaleY = 1f
            alpha = 1f
            updateBackground(0)
            setAlphaProgress(1f)
        }
        cards[1].apply {
            translationX = 0f
            translationY = getNearCardOffsetY()
            rotation = 0f
            scaleX = getNearCardScaleX()
            scaleY = 0.9166667f
            alpha = 1f
            updateBackground(1)
            setAlphaProgress(0f)
        }
        cards[2].apply {
            translationX = 0f
            translationY = getFarCardOffsetY()
            rotation = 0f
            scaleX = getFarCardScaleX()
            scaleY = 0.9166667f
            alpha = 1f
            updateBackground(2)
            setAlphaProgress(0f)
        }
        cards[3].apply {
            translationX = 0f
            translationY = getFarCardOffsetY()
            rotation = 0f
            scaleX = getFarCardScaleX()
            scaleY = 0.9166667f
            alpha = 0f
            updateBackground(2)
            setAlphaProgress(0f)
        }
    }

    /**
     * Runs progress from its current value back to 0 in the direction shown, then resets; 0.3
     * gives 0.3 × 180 = 54 ms, raised to the 100 ms floor. The direction is read once, so every
     * frame uses the same pose method.
     */
    private fun animateSnapBack() {
        animator?.cancel()
        val start = swipeProgress
        if (start <= 0f) {
            resetCardStates()
            return
        }
        var canceled = false
        val snapBack = ValueAnimator.ofFloat(start, 0f)
        snapBack.duration = (start * 180L).toLong().coerceAtLeast(100L)
        snapBack.interpolator = DecelerateInterpolator()
        val backward = swipeDirection == -1
        snapBack.addUpdateListener {
            if (backward) {
                applyBackwardProgress(it.animatedValue as Float)
            } else {
                applyForwardProgress(it.animatedValue as Float)
            }
        }
        snapBack.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                canceled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                if (canceled) {
                    return
                }
                resetCardStates()
            }
        })
        snapBack.start()
        animator = snapBack
    }

    /**
     * Completes a forward swipe from the given progress; the auto-scroll runnable passes 0, giving
     * the full 420 ms. While another animation runs it only reschedules auto-scroll. On a normal
     * end currentIndex moves one forward and wraps, e.g. 4 of 5 becomes 0, and the cards are
     * rebound and reposed.
     */
    private fun animateSwipeNext(progress: Float) {
        if (courses.size <= 1) {
            return
        }
        if (animator?.isRunning == true) {
            scheduleAutoScroll()
            return
        }
        removeCallbacks(autoScrollRunnable)
        setSwipeDirection(1)
        val startProgress = progress.coerceIn(0f, 1f)
        var canceled = false
        val completion = ValueAnimator.ofFloat(startProgress, 1f)
        completion.duration = (((1f - startProgress) * 420L).toLong()).coerceAtLeast(120L)
        completion.interpolator = DecelerateInterpolator()
        completion.addUpdateListener { applyForwardProgress(it.animatedValue as Float) }
        completion.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                canceled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                if (canceled) {
                    return
                }
                currentIndex = (currentIndex + 1) % courses.size
                refreshCards()
                scheduleAutoScroll()
                exposeCurrentCourse()
            }
        })
        completion.start()
        animator = completion
    }


    /**
     * Reports the front course only while part of the view is visible on screen with nonzero width
     * and height. It is called after each completed swipe, and posted after courses arrive or the
     * view attaches.
     */
    fun exposeCurrentCourse() {
        val course = courses.getOrNull(currentIndex) ?: return
        val rect = Rect()
        if (getGlobalVisibleRect(rect) && rect.width() > 0 && rect.height() > 0) {
            onCourseExpose?.invoke(course)
        }
    }

    /**
     * Each call replaces any pending run, so at most one is queued. Rescheduling at the end of
     * each swipe makes this a loop while two or more courses are shown and the view is attached.
     */
    fun scheduleAutoScroll() {
        removeCallbacks(autoScrollRunnable)
        if (courses.size > 1 && isAttachedToWindow) {
            postDelayed(autoScrollRunnable, 3500L)
        }
    }

    /**
     * Android's cancel also fires onAnimationEnd, which the canceled flags turn into a no-op, so
     * the index stays as it is.
     */
    fun cancelAnimations() {
        removeCallbacks(autoScrollRunnable)
        animator?.cancel()
        animator = null
    }

    /**
     * The view width less both margins. Before layout, when that is not positive, a 335 dp default
     * is used so the poses still get a usable width.
     */
    private fun getCardWidth(): Int {
        return (width - cardMargin * 2).takeIf { it > 0 } ?: DensityUtils.dpToPx(context, 335)
    }

    private fun getNearCardWidth(): Int {
        return getCardWidth() - DensityUtils.dpToPx(context, 10)
    }

    /**
     * Ratio of a card 10 dp narrower to the full card; a 960 px card with a 30 px inset gives 930
     * / 960 = 0.96875.
     */
    private fun getNearCardScaleX(): Float {
        val full = getCardWidth().toFloat()
        return getNearCardWidth() / full
    }

    private fun getNearCardOffsetY(): Float {
        return DensityUtils.dpToPx(context, 16).toFloat()
    }

    private fun getFarCardOffsetY(): Float {
        return DensityUtils.dpToPx(context, 22).toFloat()
    }

    /**
     * Same ratio with a 30 dp inset; 960 px and 90 px give 870 / 960 = 0.90625.
     */
    private fun getFarCardScaleX(): Float {
        val full = getCardWidth().toFloat()
        val far = full - DensityUtils.dpToPx(context, 30)
        return far / full
    }

    /**
     * Top-centre pivot: scaling keeps each card's top edge in place, and rotation swings about the
     * middle of the top edge.
     */
    private fun updateCardPivot(card: CourseCardView) {
        val width = card.width.takeIf { it > 0 } ?: getCardWidth()
        card.pivotX = width / 2f
        card.pivotY = 0f
    }

    /**
     * Every card fills the view width less the margins at a fixed 120 dp height, so all four
     * overlap exactly before their transforms.
     */
    private fun createCardLayoutParams(): LayoutParams {
        return LayoutParams(
            LayoutParams.MATCH_PARENT,
            DensityUtils.dpToPx(context, 120)
        ).apply {
            leftMargin = cardMargin
            rightMargin = cardMargin
        }
    }

    companion object {
        private const val DEFAULT_POSITION = 0


        private fun lerp(start: Float, stop: Float, fraction: Float): Float {
            return CharacterHelper.interpolate(stop, start, fraction, start)
        }
    }

}
