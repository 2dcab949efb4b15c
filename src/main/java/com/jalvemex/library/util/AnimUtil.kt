/*
 * Starts view animations through stateless helpers on one singleton object. Some helpers assign an
 * XML tween resource to view.animation and then change visibility with the imported ui show and
 * hide helpers, which are aliased visible and gone. The others build ObjectAnimator, ValueAnimator
 * or AnimatorSet instances on property names given as strings, so each name is resolved against
 * the view's setters at run time. Most helpers start their animation and keep no reference to it.
 * pulseAlpha returns its running set, and shuffleAnimate and cascadeViews return the order they
 * applied. Two calls that animate the same property of one view are not coordinated with each
 * other.
 */
package com.jalvemex.library.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import com.jalvemex.library.R
import com.jalvemex.library.kt.PlayViewUtil
import ui.color
import ui.hide as gone
import ui.show as visible

/**
 * The lint check is suppressed because every property here is named by a string, such as
 * "cardBackgroundColor" or "progress". Each name must match an int or float setter on the view's
 * real runtime class, because the compiler cannot check it.
 */
@SuppressLint("ObjectAnimatorBinding")
object AnimUtil {
    /**
     * These durations are in milliseconds. NORMAL, SLOW and LONG are the defaults for most
     * helpers, and several helpers use their own literal values (150, 500, 800, 1000, 1200, 1800)
     * instead.
     */
    private const val DURATION_NORMAL = 250L
    private const val DURATION_SLOW = 300L
    private const val DURATION_LONG = 400L
    /**
     * Only slideOutOfParent uses this value, as the default length of its slow linear crossing.
     */
    private const val DURATION_VERY_LONG = 4000L

    /**
     * Acts only when the view is not already visible, so repeated calls on a shown view do not
     * replay the tween.
     */
    fun enterFromBottom(view: View) {
        if (view.visibility != View.VISIBLE) {
            // The tween is attached before the visibility change so that it plays as the view
            // appears.
            view.animation = AnimationUtils.loadAnimation(view.context, R.anim.bottom_enter)
            view.visible()
        }
    }

    fun enterFromBottomSlow(view: View) {
        if (view.visibility != View.VISIBLE) {
            view.animation = AnimationUtils.loadAnimation(view.context, R.anim.bottom_enter_slow)
            view.visible()
        }
    }

    /**
     * This is the mirror of enterFromBottom. It does nothing unless the view is currently VISIBLE,
     * and the out-tween plays while the hide helper takes the view away.
     */
    fun exitToBottom(view: View) {
        if (view.visibility == View.VISIBLE) {
            view.animation = AnimationUtils.loadAnimation(view.context, R.anim.bottom_out)
            view.gone()
        }
    }

    /**
     * Uses the same visibility guard as enterFromBottom, with the left-enter tween resource.
     */
    fun enterFromLeft(view: View) {
        if (view.visibility != View.VISIBLE) {
            view.animation = AnimationUtils.loadAnimation(view.context, R.anim.left_enter)
            view.visible()
        }
    }

    /**
     * Drives two holders with one timing and a 250 ms decelerating curve. translationX always
     * starts at 0, whatever translation the view already has. x starts from the view's current
     * position, so view.x 100 with distance 50 animates x from 100 to 150.
     */
    fun slideHorizontally(view: View, distance: Float) {
        val ofFloat =
            PropertyValuesHolder.ofFloat("translationX", 0f, distance)
        // view.x is read once here, so a move that is still running at call time sets the start
        // point of this one.
        val ofFloatX = PropertyValuesHolder.ofFloat("x", view.x, view.x + distance)
        val animatorSet =
            ObjectAnimator.ofPropertyValuesHolder(view, ofFloat, ofFloatX).apply {
                interpolator = DecelerateInterpolator()
                duration = DURATION_NORMAL
            }
        animatorSet.start()

    }

    /**
     * Same as slideHorizontally, but the run lasts 300 ms.
     */
    fun slideHorizontallySlow(view: View, distance: Float) {
        val ofFloat =
            PropertyValuesHolder.ofFloat("translationX", 0f, distance)
        val ofFloatX = PropertyValuesHolder.ofFloat("x", view.x, view.x + distance)
        val animatorSet =
            ObjectAnimator.ofPropertyValuesHolder(view, ofFloat, ofFloatX).apply {
                interpolator = DecelerateInterpolator()
                duration = DURATION_SLOW
            }
        animatorSet.start()
    }

    /** Fades in from [offset] px to the side (= fadeSlideInHorizontally). */
    fun fadeInFromOffsetX(view: View, offset: Number) = fadeSlideInHorizontally(view, offset.toFloat())

    /** Shows the view rising from [distance] px below while fading in (= fadeSlideInVertically). */
    fun slideVertically(view: View, distance: Number) = fadeSlideInVertically(view, distance.toFloat())

    /**
     * Fades from alpha 0 while translationX eases from distance back to 0, so a positive distance
     * enters from the right. Unlike the vertical variant, this one leaves visibility unchanged.
     */
    fun fadeSlideInHorizontally(view: View, distance: Float) {
        val alpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        val translateX = PropertyValuesHolder.ofFloat("translationX", distance, 0f)
        ObjectAnimator.ofPropertyValuesHolder(view, alpha, translateX).apply {
            interpolator = DecelerateInterpolator()
            duration = DURATION_NORMAL
        }.start()
    }

    /**
     * Runs for duration ms, which is 250 by default. With distance 40, translationY goes from 40
     * to 0, so the view rises into place while alpha goes from 0 to 1.
     */
    fun fadeSlideInVertically(view: View, distance: Float, duration: Long = DURATION_NORMAL) {
        // The view is shown before the animator starts, so a hidden view becomes visible for the
        // fade.
        view.visible()
        val alpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        val translateY = PropertyValuesHolder.ofFloat("translationY", distance, 0f)
        ObjectAnimator.ofPropertyValuesHolder(view, alpha, translateY).apply {
            interpolator = DecelerateInterpolator()
            this.duration = duration
        }.start()
    }

    /**
     * Moves the view linearly across the parent from beyond its right edge to fully past its left
     * edge, and the listener then removes the view. With a parent 1080 px wide and a view 300 px
     * wide, translationX runs from 1080 to -300 over 4000 ms by default.
     */
    fun slideOutOfParent(view: View, parent: ViewGroup, duration: Long = DURATION_VERY_LONG) {
        // Measuring with unbounded specs gives the view's natural width even if it has never been
        // laid out. That width sets how far left the view must travel to leave the parent.
        view.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        // The parent's measuredWidth comes from its last measure pass. It is 0 if the parent has
        // not been measured, and then the slide starts at the parent's left edge.
        var distance =
            (parent.measuredWidth).toFloat()
        var distanceOut = -view.measuredWidth.toFloat()
        view.translationX = 0f
        ObjectAnimator.ofFloat(view, "translationX", distance, distanceOut)
            .apply {
                this.duration = duration
                this.interpolator = LinearInterpolator()
            }.apply {
                // This listener reveals the view when the run starts and detaches it from the
                // parent when the run ends.
                addListener(ViewRemovingListener(view, parent))
            }
            .start()

    }
    /**
     * Shows view when the animation starts and removes it from parent in onAnimationEnd. Android
     * also calls onAnimationEnd after a cancel, so a cancelled slide still removes the view.
     */
    class ViewRemovingListener(
        private val view: View,
        private val parent: ViewGroup
    ) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            view.visible()
        }
        override fun onAnimationEnd(animation: Animator) {
            parent.removeView(view)
        }
    }

    /**
     * Ten translationX keyframes spread evenly over 500 ms, which gives nine segments of about 55
     * ms. The swing decays from ±15 px to ±4 px and ends at 0, so any translation the view had
     * before the call is dropped.
     */
    fun shakeTranslate(view: View) {
        val translateY = PropertyValuesHolder.ofFloat(
            "translationX",
            0f, 15f, -15f, 15f, -15f, 5f, -5f, 4f, -4f, 0f
        )
        val animator = ObjectAnimator.ofPropertyValuesHolder(view, translateY)
        animator.duration = 500
        animator.start()
    }
    /**
     * Acts only on a view that is not visible, and plays the top-enter tween as the view is shown.
     */
    fun enterFromTop(view: View) {
        if (view.visibility != View.VISIBLE) {
            view.animation = AnimationUtils.loadAnimation(view.context, R.anim.top_enter)
            view.visible()
        }
    }

    /**
     * Acts only on a visible view, and plays the top-out tween as the hide helper takes the view
     * away.
     */
    fun exitToTop(view: View) {
        if (view.visibility == View.VISIBLE) {
            view.animation = AnimationUtils.loadAnimation(view.context, R.anim.top_out)
            view.gone()
        }
    }

    /**
     * Acts only on a visible view, and plays the left-out tween as the view is hidden.
     */
    fun exitToLeft(view: View) {
        if (view.visibility == View.VISIBLE) {
            view.animation = AnimationUtils.loadAnimation(view.context, R.anim.left_out)
            view.gone()
        }
    }

    /** Shows [view] with a fade ([fadeIn]). */
    fun show(view: View) = fadeIn(view)

    fun showAnimated(view: View) = fadeIn(view)

    /**
     * Fades the view in over 500 ms by default.
     */
    fun fadeIn(view: View, duration: Long = 500L) {
        // An already visible view is left alone, so a second call cannot flash it back to
        // transparent.
        if (view.visibility == View.VISIBLE) return
        // Alpha is zeroed before visibility is set, so the first frame drawn after the view
        // appears is already transparent.
        view.alpha = 0f
        view.visibility = View.VISIBLE

        val alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)

        // The set's duration and interpolator override those of the single alpha animator.
        AnimatorSet().apply {
            this.duration = duration
            this.interpolator = DecelerateInterpolator()
            playTogether(alpha)
            start()
        }
    }


    /**
     * Hides the view with the alpha-out tween when it is visible, or when reverse is true even if
     * it is already hidden. In every other case it shows the view with the alpha-enter tween.
     */
    fun toggleAlpha(view: View, reverse: Boolean = false) {
        if (view.visibility == View.VISIBLE || reverse) {
            view.animation = AnimationUtils.loadAnimation(view.context, R.anim.alpha_out)
            view.gone()
        } else {
            view.animation = AnimationUtils.loadAnimation(view.context, R.anim.alpha_enter)
            view.visible()
        }
    }
    /**
     * Starts from view.width, which is the size from the last layout, not the layout params. Going
     * from 200 to 500 writes layoutParams.width on every frame and requests a layout each time.
     */
    fun animateWidthTo(view: View, width:Int, duration: Long = DURATION_LONG) {
        val start = view.width
        if (start == width) {
            return
        }
        // Stores the width from before the animation in the view's tag, which replaces any tag
        // already set. Nothing is stored when the widths already match.
        view.tag=start
        val ofInt = ValueAnimator.ofInt(start, width).setDuration(duration)
        ofInt.interpolator = DecelerateInterpolator()
        ofInt.addUpdateListener { valueAnimator: ValueAnimator ->
            view.layoutParams.width = valueAnimator.animatedValue as Int
            view.requestLayout()
        }
        ofInt.start()
    }
    /**
     * Always starts from alpha 1, whatever the current alpha is, and leaves visibility unchanged,
     * so the view stays in the layout at alpha 0.
     */
    fun fadeOut(view: View, duration: Long = DURATION_SLOW) {
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)

        AnimatorSet().apply {
            this.duration = duration
            this.interpolator = DecelerateInterpolator()
            playTogether(alpha)
            start()
        }
    }
    /**
     * Grows and moves view until it covers targetView's on-screen box. Zero or negative widths, or
     * a zero or negative view height, return early, so the scale divisions never divide by zero.
     */
    fun moveViewToView(
        view: View, targetView: View, isTravel: Boolean = true,
        duration: Long = DURATION_LONG
    ) {
        if (view.width <= 0 || targetView.width <= 0 || view.height <= 0) {
            return
        }
        // This is the extra scale needed relative to 1. A view 100 px wide and a target 300 px
        // wide give 2, and the final scaleX is 2 + 1 = 3.
        val scaleX = (targetView.width - view.width) / view.width.toFloat()
        val scaleY = (targetView.height - view.height) / view.height.toFloat()

        val location1 = IntArray(2)
        val location2 = IntArray(2)
        view.getLocationInWindow(location1)
        targetView.getLocationInWindow(location2)
        // With the default centre pivot, scaling spreads the view by width*scaleX/2 on each side,
        // and this half-width term lines up the scaled left edge with the target. For a view at x
        // 50 that is 100 wide and a target at x 200 that is 300 wide, translateX = 150 + 100 =
        // 250. The view then spans 200 to 500, exactly like the target.
        val translateX = (location2[0] - location1[0]).toFloat() + (view.width * scaleX) / 2
        val translateY = (location2[1] - location1[1]).toFloat() + (view.height * scaleY) / 2

        val alphaX = PropertyValuesHolder.ofFloat("translationX", 0f, translateX)
        val alphaY = PropertyValuesHolder.ofFloat("translationY", 0f, translateY)
        // Each of these animators is given one value, so the scale goes from the view's current
        // scale to scaleX + 1.
        val animationX = ObjectAnimator.ofFloat(view, "scaleX", scaleX + 1)
        val animationY = ObjectAnimator.ofFloat(view, "scaleY", scaleY + 1)
        val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, alphaX, alphaY)
        val mAnimatorSets = AnimatorSet().apply {
            // No interpolator is set here, so each child keeps its default curve.
            setDuration(duration)
            playTogether(animationX, animationY, objectAnimator)
            // When isTravel is false, both views keep their visibility and the moved view stays
            // enlarged over the target.
            if (isTravel) {
                // Swap the views once the move has finished
                addListener(AnimEndListener {
                    targetView.visible()
                    view.gone()

                })
            }
            start()
        }

    }
    /**
     * Grows the view from 0.9 to full scale while it fades from 0 to 1 over 300 ms. Visibility is
     * unchanged, so the view must already be visible.
     */
    fun scaleFadeIn(
        view: View
    ) {
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1f)

        AnimatorSet().apply {
            this.duration = DURATION_SLOW
            this.interpolator = DecelerateInterpolator()
            playTogether(alpha, scaleX, scaleY)
            start()
        }
    }
    /**
     * This is the reverse of scaleFadeIn. The view ends at alpha 0 and scale 0.9 but keeps its
     * visibility.
     */
    fun scaleFadeOut(
        view: View
    ) {
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.9f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.9f)

        AnimatorSet().apply {
            this.duration = DURATION_SLOW
            this.interpolator = DecelerateInterpolator()
            playTogether(alpha, scaleX, scaleY)
            start()
        }
    }
    fun fadeTo(
        view: View,
        alpha: Float
    ) {
        // A single value makes the animation start from the current alpha, so a view at 1 fading
        // to 0.4 moves smoothly from where it is.
        ObjectAnimator.ofFloat(view, "alpha", alpha).apply {
                this.duration=DURATION_SLOW
                this.interpolator = DecelerateInterpolator()
        }.start()
    }

    /**
     * The scale peaks at 1.03 and holds there before returning to 1, while the card background is
     * set to a colour chosen by isSelective.
     */
    fun pulseCard(view: View, isSelective: Boolean) {
        val fromColor = if (isSelective) {
            view.context.color(R.color.bg_e0)
        } else {
            view.context.color(R.color.white)
        }
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.03f, 1.03f, 1.03f, 1.03f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.02f, 1.02f, 1.02f, 1.03f, 1f)
        // The start and end values are the same colour, so the holder sets cardBackgroundColor to
        // that colour for the whole run and does not blend between colours. The view needs a
        // setCardBackgroundColor(int) setter.
        val colorPropertyValuesHolder = PropertyValuesHolder.ofInt("cardBackgroundColor", fromColor, fromColor)
        val backgroundColor = ObjectAnimator.ofPropertyValuesHolder(view, colorPropertyValuesHolder)
        scaleX.interpolator = DecelerateInterpolator()
        scaleY.interpolator = DecelerateInterpolator()
        AnimatorSet().apply {
            this.duration = DURATION_SLOW
            this.interpolator = DecelerateInterpolator()
            playTogether(scaleX, scaleY, backgroundColor)
            start()
        }
    }
    /**
     * Over 800 ms the scale dips to 0.98, overshoots to 1.01 and settles at 1.
     */
    fun wobble(view: View) {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.98f, 1.01f, 1f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.98f, 1.01f, 1f, 1f)
        val backgroundColor = ObjectAnimator.ofPropertyValuesHolder(view)
        scaleX.interpolator = DecelerateInterpolator()
        scaleY.interpolator = DecelerateInterpolator()
        AnimatorSet().apply {
            this.duration = 800
            this.interpolator = DecelerateInterpolator()
            playTogether(scaleX, scaleY, backgroundColor)
            start()
        }
    }
    /**
     * Calls setProgress(int) on the view through reflection, from fromProgress to toProgress, over
     * 500 ms. The view must expose that setter.
     */
    fun animateProgress(view: View, fromProgress: Int, toProgress: Int) {
        val motorWidthAnimator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofInt("progress", fromProgress, toProgress),
        ).apply {
            duration = 500
        }
        motorWidthAnimator.start()
    }
    fun flashAlpha(
        view: View
    ) {

        // The six keyframes are evenly spaced in interpolated fraction. With the decelerating
        // curve, alpha reaches 1 after about 190 ms and starts falling after about 995 ms of the
        // 1800 ms run. The view is left at alpha 0.
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f, 1f, 1f, 1f,0f)
        AnimatorSet().apply {
            this.duration = 1800
            this.interpolator = DecelerateInterpolator()
            playTogether(alpha)
            start()
        }
    }
    /**
     * Runs linearly from fromDegrees to toDegrees over 1000 ms by default. No reference to the
     * animator is returned.
     */
    fun rotate(
        view: View,
        fromDegrees: Float = 0f,
        toDegrees: Float = 360f,
        duration: Long = 1000,
        repeat: Boolean = true
    ) {
        val rotate = ObjectAnimator.ofFloat(view, "rotation", fromDegrees, toDegrees)
        rotate.interpolator = LinearInterpolator()
        rotate.duration = duration
        // With repeat set, each cycle restarts at fromDegrees, so the default 0 to 360 turn spins
        // without end.
        if (repeat) {
            rotate.repeatMode = ValueAnimator.RESTART
            rotate.repeatCount = ValueAnimator.INFINITE
        }
        rotate.start()
    }
    /**
     * Both sets start in the same frame and share one duration. The target is shown before they
     * start, and view is hidden when its fade-out ends.
     */
    fun crossfadeViews(view: View, targetView: View, duration: Long = DURATION_SLOW) {
        // The outgoing view shrinks to scale 0 and fades out, while the target grows from scale 0
        // and fades in over the same duration.
        val fadeOutScaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0f)
        val fadeOutScaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0f)
        val fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f)
        val backgroundColor = ObjectAnimator.ofPropertyValuesHolder(view)
        val fadeOutSet = AnimatorSet().apply {
            this.duration = duration
            this.interpolator = DecelerateInterpolator()
            playTogether(backgroundColor, fadeOutScaleX, fadeOutScaleY, fadeOut)
        }

        val fadeInScaleX = ObjectAnimator.ofFloat(targetView, "scaleX", 0f, 1f)
        val fadeInScaleY = ObjectAnimator.ofFloat(targetView, "scaleY", 0f, 1f)
        val fadeIn = ObjectAnimator.ofFloat(targetView, "alpha", 0.0f, 1.0f)

        val backgroundColorIn = ObjectAnimator.ofPropertyValuesHolder(targetView)
        val fadeInSet = AnimatorSet().apply {
            this.duration = duration
            this.interpolator = DecelerateInterpolator()
            playTogether(backgroundColorIn, fadeInScaleX, fadeInScaleY, fadeIn)
        }
        // The listener is attached before the start so that the hide also runs for a very short
        // duration.
        fadeOutSet.addListener(AnimEndListener { view.gone() })
        targetView.visible()
        fadeOutSet.start()
        fadeInSet.start()
    }
    /**
     * Sinks the view to scale 0.99 in 150 ms and leaves it there. scaleRecover restores the scale.
     */
    fun pressDown(view: View) {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.99f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.99f)
        scaleX.interpolator = DecelerateInterpolator()
        scaleY.interpolator = DecelerateInterpolator()

        AnimatorSet().apply {
            this.duration = 150
            this.interpolator = DecelerateInterpolator()
            playTogether(scaleX, scaleY)
            start()
        }
    }
    /**
     * Every part is linear over 400 ms. The eight alpha keyframes give seven segments of about 57
     * ms, so the view is fully transparent from about 171 ms to 229 ms, while its scale dips to
     * 0.9.
     */
    fun pulseBlink(view: View) {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.9f, 0.9f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.9f, 0.9f, 1f)
        val backgroundColor = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.7f, 0.5f, 0.0f,.0f,0.5f,0.7f,1f)
        scaleX.interpolator = LinearInterpolator()
        scaleY.interpolator = LinearInterpolator()
        backgroundColor.interpolator = LinearInterpolator()
        AnimatorSet().apply {
            this.duration = 400
            this.interpolator = LinearInterpolator()
            playTogether(scaleX, scaleY, backgroundColor)
            start()
        }
    }
    /**
     * Grows both axes from 0 to 1. The view is shown in the apply block before start is called.
     */
    fun scaleIn(view: View, duration: Long = DURATION_SLOW) {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f)
        val backgroundColor = ObjectAnimator.ofPropertyValuesHolder(view)
        scaleX.interpolator = DecelerateInterpolator()
        scaleY.interpolator = DecelerateInterpolator()
        AnimatorSet().apply {
            this.duration = duration
            this.interpolator = DecelerateInterpolator()
            playTogether(scaleX, scaleY, backgroundColor)
        }.apply {
            view.visible()
        }.start()
    }
    /**
     * Multiplies both layoutParams height and width by 1 + f, where f runs from 0 to value. With
     * height 200, width 100 and value 0.5, the view ends at 300 by 150. The layout params must
     * hold pixel sizes, and a value of 0 returns at once.
     */
    fun animateHeight(view: View, value: Float, duration: Long = DURATION_SLOW) {
        if(value==0f) return
        val float = ValueAnimator.ofFloat(0f, value).setDuration(duration)
        float.interpolator = DecelerateInterpolator()
        val height = view.layoutParams.height
        val width = view.layoutParams.width

        float.addUpdateListener {
            // The base sizes are captured once before the run, so each frame scales the original
            // size and never compounds.
            view.layoutParams.height =
                (height * ((it.animatedValue as Float).plus(1))).toInt()
            view.layoutParams.width =
                (width * ((it.animatedValue as Float).plus(1))).toInt()
            view.requestLayout()
        }
        float.start()
    }
    /**
     * Animates from the laid-out height, not from layoutParams, to the given pixel height. It
     * returns early when the two are already equal.
     */
    fun animateHeightTo(view: View, height: Int, duration: Long = DURATION_LONG) {
        if (view.height == height) {
            return
        }
        val ofInt = ValueAnimator.ofInt(view.height, height).setDuration(duration)
        ofInt.interpolator = DecelerateInterpolator()
        ofInt.addUpdateListener { valueAnimator: ValueAnimator ->
            view.layoutParams.height = valueAnimator.animatedValue as Int
            view.requestLayout()
        }
        ofInt.start()
    }
    /**
     * Starts from the laid-out height. The width is recomputed on every frame and is not eased
     * from its old value, so it can jump on the first frame.
     */
    fun animateHeightKeepRatio(view: View, height: Int, ratio: Float, duration: Long = DURATION_SLOW) {
        val start = view.height
        if (start == height) {
            return
        }
        val ofInt = ValueAnimator.ofInt(start, height).setDuration(duration)
        ofInt.interpolator = DecelerateInterpolator()
        // Width follows the animated height by the given ratio
        ofInt.addUpdateListener { valueAnimator: ValueAnimator ->
            view.layoutParams.height = valueAnimator.animatedValue as Int
            // For example, ratio 0.5 at an animated height of 400 gives a width of 200. The
            // product is truncated toward zero.
            view.layoutParams.width = ((valueAnimator.animatedValue as Int) * ratio).toInt()
            view.requestLayout()
        }
        ofInt.start()
    }
    /**
     * Interpolates from the current layout params to the target size. Going from 100x100 to
     * 300x200 gives 200 wide by 150 high at fraction 0.5. It returns early only when both
     * dimensions already match.
     */
    fun animateSize(view: View, width: Int, height: Int, duration: Long = DURATION_SLOW) {
        val sourceHeight = view.layoutParams.height
        val sourceWidth = view.layoutParams.width
        if (width == sourceWidth && height == sourceHeight) {
            return
        }
        val heightDis = (height - sourceHeight)
        val widthDis = (width - sourceWidth)
        val ofInt = ValueAnimator.ofFloat(0f, 1f).setDuration(duration)
        ofInt.interpolator = DecelerateInterpolator()
        ofInt.addUpdateListener { valueAnimator: ValueAnimator ->
            val animatedValue = valueAnimator.animatedValue?.toString()?.toFloatOrNull() ?: 0f
            view.layoutParams.height =
                sourceHeight + (animatedValue * heightDis).toInt()
            view.layoutParams.width =
                sourceWidth + (animatedValue * widthDis).toInt()
            view.requestLayout()
        }
        ofInt.start()
    }

    /**
     * Alpha goes from alpha1 to alpha2, holds, and returns to alpha1 in 1000 ms cycles. The child
     * repeats without end, so the returned set keeps running until the caller cancels it.
     */
    fun pulseAlpha(view: View, alpha1: Float, alpha2: Float): AnimatorSet {

        val alpha = ObjectAnimator.ofFloat(view, "alpha", alpha1, alpha2,alpha2,alpha1).apply {
            // The repeat is set on the child animator because the set itself does not repeat.
            repeatCount=ValueAnimator.INFINITE
        }
        return AnimatorSet().apply {
            this.duration = 1000
            this.interpolator = DecelerateInterpolator()
            playTogether(alpha)
            start()
        }
    }

    /**
     * Over 300 ms the view fades in while its scale grows from 0.5 past 1 to 1.2 and settles at 1.
     * The view is shown after the set has started.
     */
    fun popIn(view: View) {
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        // The four keyframes split the run into thirds, so the overshoot to 1.2 peaks at 200 ms.
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f, 1.2f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f, 1.2f, 1f)
        scaleX.interpolator = DecelerateInterpolator()
        scaleY.interpolator = DecelerateInterpolator()
        AnimatorSet().apply {
            this.duration = DURATION_SLOW
            this.interpolator = DecelerateInterpolator()
            playTogether(alpha, scaleX, scaleY)
            start()
        }
        view.visible()
    }

    /**
     * No interpolator is set, so the children keep their defaults. The scale goes from 0.6 to 1.1,
     * back to 0.95 and then to 1, while alpha reaches 0.9 in the first third.
     */
    fun zoomIn(view: View, duration: Long = 500) {
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 0.9f, 1f,1f)
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.6f, 1.1f, 0.95f,1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.6f, 1.1f, 0.95f,1f)
        AnimatorSet().apply {
            this.duration = duration
            playTogether(scaleX, scaleY, alpha)
        }.apply {
            view.visible()
        }.start()
    }

    /**
     * Works like scaleFadeIn, but it shows the view first, uses the default curve and lasts 500 ms
     * by default.
     */
    fun fadeScaleIn(view: View, duration: Long = 500) {
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1f)
        AnimatorSet().apply {
            this.duration = duration
            playTogether(scaleX, scaleY, alpha)
        }.apply {
            view.visible()
        }.start()
    }
    /**
     * Shakes the view by ±12 px, settling at 0, while the colour property named by colorName is
     * set to the error colour. For example, "backgroundColor" calls setBackgroundColor(int).
     */
    fun errorShake(view: View, colorName:String) {
        val fromColor = view.context.color(R.color.btn_error)
        val shake = PropertyValuesHolder.ofFloat(
        "translationX",
            0f, 12f, -12f, 12f, -12f, 5f, -5f, 4f, -4f, 0f
        )
        // The start and end colours are the same, so the colour is applied at once and stays after
        // the shake. Nothing here restores the previous colour.
        val colorPropertyValuesHolder = PropertyValuesHolder.ofInt(colorName, fromColor, fromColor)
        val animInSet = AnimatorSet().apply {
            this.duration = DURATION_SLOW
            this.interpolator = DecelerateInterpolator()
            playTogether(
                ObjectAnimator.ofPropertyValuesHolder(
                    view,
                    shake,
                    colorPropertyValuesHolder
                )
            )
            start()
        }
    }
    /**
     * Gives a slight scale pulse of at most 1.01 while colorName is set to the success colour for
     * the whole run, and the colour stays afterwards.
     */
    fun successPulse(view: View, colorName:String) {
        val fromColor = view.context.color(R.color.btn_success)
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.01f, 1.01f, 1.01f, 1.01f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.005f, 1.005f, 1.005f, 1.008f, 1f)
        val colorPropertyValuesHolder = PropertyValuesHolder.ofInt(colorName, fromColor, fromColor)
        val backgroundColor = ObjectAnimator.ofPropertyValuesHolder(view, colorPropertyValuesHolder)
        scaleX.interpolator = DecelerateInterpolator()
        scaleY.interpolator = DecelerateInterpolator()
        AnimatorSet().apply {
            this.duration = DURATION_SLOW
            this.interpolator = DecelerateInterpolator()
            playTogether(scaleX, scaleY, backgroundColor)
            start()
        }
    }
    /**
     * The parameters are y then x. Both translations start from 0, whatever their current values,
     * and reach the targets in 400 ms with the default curve.
     */
    fun translateXY(view: View,y:Float,x:Float){
        val translateX = PropertyValuesHolder.ofFloat(
                        "translationX",
                    0f,x)
     val translateY = PropertyValuesHolder.ofFloat(
                    "translationY",
                    0f, y)

        ObjectAnimator.ofPropertyValuesHolder(view, translateX, translateY)
            .apply {
                this.duration=DURATION_LONG
            }
            .start()
    }
    /**
     * isDown true presses the view from scale 1 to 0.9, and false releases it from 0.9 to 1.
     * animEnd runs once the 150 ms set ends and does nothing by default.
     */
    fun guideItemDownOrUp(view: View,isDown:Boolean,animEnd:()->Unit={}){
        val scaleX = if(isDown) ObjectAnimator.ofFloat(view, "scaleX", 1.0f,.9f)
        else  ObjectAnimator.ofFloat(view, "scaleX", .9f,1.0f)
        val scaleY = if(isDown) ObjectAnimator.ofFloat(view, "scaleY", 1.0f,.9f)
        else  ObjectAnimator.ofFloat(view, "scaleY", .9f,1.0f)


        AnimatorSet().apply {
            this.duration = 150
            this.interpolator = DecelerateInterpolator()
            this.playTogether(scaleX, scaleY)
            addListener(AnimEndListener {
                animEnd()
            })
            start()
        }
    }
    /**
     * Enlarges the view to 1.5 while moving its translationY from 0 to value over 400 ms. The view
     * stays enlarged and moved.
     */
    fun scaleUpAndSlide(
        view: View,
        value: Float
    ) {


        val translate = PropertyValuesHolder.ofFloat(
            "translationY",
            0f, value
        )

        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f,1.5f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f,1.5f)
        val backgroundColor = ObjectAnimator.ofPropertyValuesHolder(view, translate)

        AnimatorSet().apply {
            this.duration = DURATION_LONG
            this.playTogether(scaleX, scaleY, backgroundColor)
            start()
        }
    }
    /**
     * Over 800 ms the view squeezes to 0.9, overshoots to 1.05 and settles through 0.98 to 1.
     */
    fun bounce(view: View) {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.9f, 1.05f,0.98f,1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f,  0.9f, 1.05f,0.98f,1f)
        val backgroundColor = ObjectAnimator.ofPropertyValuesHolder(view)
        scaleX.interpolator = DecelerateInterpolator()
        scaleY.interpolator = DecelerateInterpolator()
        AnimatorSet().apply {
            this.duration = 800
            this.interpolator = DecelerateInterpolator()
            playTogether(scaleX, scaleY, backgroundColor)
            start()
        }
    }
    /**
     * Pairs with pressDown: restores the scale from 0.99 to 1 in 150 ms.
     */
    fun scaleRecover(view: View) {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", .99f,1.0f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", .99f, 1.0f)
        scaleX.interpolator = DecelerateInterpolator()
        scaleY.interpolator = DecelerateInterpolator()

        AnimatorSet().apply {
            this.duration = 150
            this.interpolator = DecelerateInterpolator()
            playTogether(scaleX, scaleY)
            start()
        }
    }
    /**
     * Gives a short scale wobble first, then a horizontal shake, and returns to the translationX
     * the view had before the call.
     */
    fun jitter(view: View) {
            // The value that PlayViewUtil.dpToPx returns for 5f is used as the shake amplitude on
            // each side.
            val offset = PlayViewUtil.dpToPx(view.context, 5f)
            val initialX = view.translationX
            // The first eight of the fourteen keyframes hold still, so the shake starts at
            // fraction 7/13. With the decelerating curve, that is about 385 ms into the 1200 ms
            // run, after the scale wobble has already settled at fraction 0.5.
            val jitterPattern = floatArrayOf(
                initialX,             initialX,             initialX,             initialX, initialX,  initialX,
                initialX,           initialX, initialX + offset,initialX - offset,
                initialX + offset,
                 initialX - offset,
                initialX,
                  initialX
            )
            val translationX = PropertyValuesHolder.ofFloat("translationX", *jitterPattern)
            val scaleX = ObjectAnimator.ofFloat(
                view, "scaleX",
                1f,.99f, 0.98f,0.995f, 1.01f, 1.005f, 1f, 1f, 1f, 1f, 1f,  1f,  1f
            )
            val scaleY = ObjectAnimator.ofFloat(
                view, "scaleY",
                1f,.99f, 0.98f,0.995f, 1.01f, 1.005f, 1f, 1f, 1f, 1f, 1f,  1f,  1f
            )
            val backgroundColor = ObjectAnimator.ofPropertyValuesHolder(view, translationX)
            scaleX.interpolator = DecelerateInterpolator()
            scaleY.interpolator = DecelerateInterpolator()
            AnimatorSet().apply {
                this.duration = 1200
                this.interpolator = DecelerateInterpolator()
                playTogether(scaleX, scaleY, backgroundColor)
                start()
            }

    }
    /**
     * Moves each view onto the position of another view, chosen by a random reordering that is
     * never the identity when there are at least two views. The reordering can still leave some
     * views in place, as [0, 2, 1] leaves view 0 where it is. An empty list returns null.
     */
    fun shuffleAnimate(list: List<View>):ArrayList<Int>? {
        // A single view skips the reshuffle loop and gets [0], so it animates onto its own
        // position.
        if(list.isEmpty()) return null
        val targetIndex: ArrayList<Int> = arrayListOf()
        list.forEachIndexed { index, view ->
            targetIndex.add(index)
        }
        val initialIndex:MutableList<Int> = mutableListOf()
        // Reshuffle until the order differs from the original one
        while (list.size > 1) {
            // This snapshot holds the order from before the shuffle. On the first pass that order
            // is the identity.
            initialIndex.addAll(targetIndex)
            targetIndex.shuffle()
            if(targetIndex!=initialIndex){
                break
            }
            // An unchanged shuffle is still the identity, so clearing the snapshot lets the next
            // pass compare against the identity again.
            initialIndex.clear()
        }
        // Entry i of targetIndex names the view whose current position view i moves to, and that
        // list is returned to the caller.
        list.forEachIndexed { index, view ->
            val targetView=list[targetIndex[index]]
            val disY= targetView.y-view.y
            val disX=targetView.x-view.x
            val alpha = PropertyValuesHolder.ofFloat( "alpha",0.2f, 1f)
            val translateX = PropertyValuesHolder.ofFloat( "translationX",0f, disX)
            val translateY = PropertyValuesHolder.ofFloat( "translationY",0f, disY)
            val y = PropertyValuesHolder.ofFloat("y", targetView.y)
            val x = PropertyValuesHolder.ofFloat("x", targetView.x)
            val animator = ObjectAnimator.ofPropertyValuesHolder(
               list[index],
                alpha,
                translateY,
                translateX,
                y,x
            )
            animator.duration= DURATION_LONG
            animator.start()
        }
        return targetIndex
    }
    /**
     * Stacks a shuffled copy of the list down from y = 0 at x = 0, and each view fades up from
     * alpha 0.2. The shuffled order is returned, while an empty list comes back unchanged.
     */
    fun cascadeViews(list: List<View>):List<View> {
        if(list.isEmpty()) return list
        val shuffledList=list.shuffled()
        var fromY=0f
        // fromY accumulates the heights of the views already placed. Heights of 100, 50 and 80 put
        // the views at y = 0, 100 and 150.
        shuffledList.forEachIndexed { index, view ->
            val disY= fromY-view.y
            val disX=0f
            val alpha = PropertyValuesHolder.ofFloat("alpha",0.2f, 1f)
            val translateX = PropertyValuesHolder.ofFloat( "translationX",0f, disX)
            val translateY = PropertyValuesHolder.ofFloat( "translationY",0f, disY)
            val y = PropertyValuesHolder.ofFloat("y", fromY)
            val x = PropertyValuesHolder.ofFloat("x", disX)
            val animator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                alpha,
                translateY,
                translateX,
                y,x
            )
            animator.duration= DURATION_LONG
            animator.start()
            // view.height is read at this point, so a view that has not been laid out adds 0 and
            // the next view overlaps it.
            fromY+=view.height
        }
        return shuffledList
    }
}
