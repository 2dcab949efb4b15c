/*
 * Helpers that animate Android views. Most build ObjectAnimators or AnimatorSets over scale,
 * alpha, translation or a card background colour, and start them at once. Size changes use
 * ValueAnimators that rewrite layoutParams on every frame. Enter and exit effects pair an XML
 * tween from R.anim with the imported show and hide helpers. Only spin keeps anything after the
 * call (its attach listener), and only blinkAlpha hands its running set back. Calls belong on the
 * UI thread, because ValueAnimator.start needs a Looper thread.
 */
package anim

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import com.jalvemex.library.R
import com.cylazo.course.view.ExerciseBtnLayout
import ui.hide as gone
import ui.show as visible

/**
 * Interpolates from the width and height stored in layoutParams (not the measured size) to the
 * targets over 300 ms, with deceleration.
 */
fun animateSize(view: ImageView, afterWidth: Int, afterHeight: Int) {
    val preHeight = view.layoutParams.height
    val preWidth = view.layoutParams.width

    // If both sizes already match, no animator is created.
    if (afterWidth == preWidth && afterHeight == preHeight)
        return
    // Example: from 100x100 to 200x50 gives xDif 100 and yDif -50, so at an animated value of 0.5
    // the view is 150 wide and 75 high.
    val xDif = afterWidth - preWidth
    val yDif = afterHeight - preHeight
    val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(300)
    animator.interpolator = DecelerateInterpolator()
    animator.addUpdateListener {
        val animatorValue: Float = it.animatedValue as Float
        val layoutParams = view.layoutParams
        layoutParams.height = (preHeight + animatorValue * yDif).toInt()
        layoutParams.width = (preWidth + animatorValue * xDif).toInt()
        // The params are assigned back to the view on every frame so that the view requests a new
        // layout; changing the fields alone would not be applied.
        view.layoutParams = layoutParams
    }
    animator.start()
}

fun bounceIn(view: View) {
    // Four keyframes split the 500 ms into three slices of about 167 ms. Scale overshoots to 1.1,
    // dips to 0.95 and settles at 1, while alpha is already 0.9 after the first slice.
    val alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 0.9f, 1f, 1f)
    val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.6f, 1.1f, 0.95f, 1f)
    val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.6f, 1.1f, 0.95f, 1f)
    AnimatorSet().apply {
        duration = 500
        playTogether(scaleX, scaleY, alpha)
        view.visible()
    }.start()
}

fun pulseSuccess(view: View) {
    // ObjectAnimator sets "cardBackgroundColor" through a setCardBackgroundColor(int) method found
    // by reflection, so the target must provide one. Both keyframes are the same colour, so the
    // background switches to the success colour and keeps it after the animation ends.
    val color = ContextCompat.getColor(view.context, R.color.btn_success)
    val keyframeColor = intArrayOf(color, color)
    val interpolator = DecelerateInterpolator()

    AnimatorSet().apply {
        // Six keyframes give five segments of 60 ms each. The view swells by 1% in width and 0.5
        // to 0.8% in height, then returns to 1.
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.01f, 1.01f, 1.01f, 1.01f, 1.0f)
        val scaleY =
            ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.005f, 1.005f, 1.005f, 1.008f, 1.0f)
        val ofArgb = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofInt("cardBackgroundColor", *keyframeColor))
        scaleX.interpolator = interpolator
        scaleY.interpolator = interpolator
        duration = 300
        // An AnimatorSet's interpolator is applied to every child when the set starts, including
        // the colour animator.
        this.interpolator = interpolator
        playTogether(scaleX, scaleY, ofArgb)
    }.start()
}

fun shuffleViews(views: List<View>): ArrayList<Int>? {
    // Returns null for an empty list. Otherwise it returns a permutation in which the view at
    // index i moves to where views[origin[i]] currently sits.
    if (views.isEmpty())
        return null
    val origin = ArrayList<Int>()
    for (index in views.indices) {
        origin.add(index)
    }
    val old = ArrayList<Int>()
    old.addAll(origin)
    // 保证打乱后的顺序与原顺序不同（只有一个元素时无法做到）
    do {
        origin.shuffle()
    } while (origin.size > 1 && origin == old)

    views.forEachIndexed { index, view ->
        val i = origin[index]
        val nextView = views[i]

        // The offsets come from x and y, which already include any translation, so they are
        // measured between positions as drawn.
        val nextY = nextView.y - view.y
        val translationY = PropertyValuesHolder.ofFloat("translationY", 0f, nextY)
        val nextX = nextView.x - view.x
        val translationX = PropertyValuesHolder.ofFloat("translationX", 0f, nextX)

        // The single-value "y" and "x" holders animate from the view's current position to the
        // target's. Alpha jumps to 0.2 and fades back to 1 during the 400 ms move.
        val propertyValuesHolders =
            arrayOf(
                PropertyValuesHolder.ofFloat("alpha", 0.2f, 1f),
                translationY, translationX,
                PropertyValuesHolder.ofFloat("y", nextView.y),
                PropertyValuesHolder.ofFloat("x", nextView.x)
            )
        val animator = ObjectAnimator.ofPropertyValuesHolder(views[index], *propertyValuesHolders)
        animator.duration = 400
        animator.start()
    }
    return origin
}

fun cascadeViews(views: List<View>): List<View> {
    // An empty list is returned unchanged. Otherwise the returned list is the random order used
    // for stacking.
    if (views.isEmpty())
        return views
    val shuffled = views.shuffled()
    // 随机排列后从顶部依次向下排列
    var tempY = 0f
    shuffled.forEach { view ->
        val translationY = tempY - view.y
        val translationPY = PropertyValuesHolder.ofFloat("translationY", 0f, translationY)
        val translationX = PropertyValuesHolder.ofFloat("translationX", 0f, 0f)
        val propertyValuesHolders =
            arrayOf(
                PropertyValuesHolder.ofFloat("alpha", 0.2f, 1f),
                translationPY, translationX,
                PropertyValuesHolder.ofFloat("y", tempY),
                PropertyValuesHolder.ofFloat("x", 0f)
            )
        val animator = ObjectAnimator.ofPropertyValuesHolder(view, *propertyValuesHolders)
        animator.duration = 400
        animator.start()
        // Example: shuffled heights 50, 80 and 40 put the views at y 0, 50 and 130, all moved to x
        // 0.
        tempY += view.height
    }
    return shuffled
}

/**
 * 渐变动画
 */
fun blinkAlpha(
    view: ImageView,
    start: Float,
    end: Float
): AnimatorSet {
    // Alpha goes start, end, end, start within each one-second cycle. A repeatCount of -1 equals
    // ValueAnimator.INFINITE, so the blinking lasts until the caller cancels the returned set,
    // which is already running.
    val alpha = ObjectAnimator.ofFloat(view, "alpha", start, end, end, start)
    alpha.repeatCount = -1
    val interpolator = DecelerateInterpolator()
    return AnimatorSet().apply {
        duration = 1000
        this.interpolator = interpolator
        playTogether(alpha)
    }.apply { start() }
}

fun fadeInWithDuration(duration: Long, view: View) {
    // A view that is already visible is left alone, so calling again does not restart it from
    // alpha 0.
    if (view.visibility == View.VISIBLE)
        return
    // Alpha is set to 0 before the view is made VISIBLE, so the view is never drawn at full
    // opacity before the fade.
    view.alpha = 0f
    view.visibility = View.VISIBLE

    val alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
    val interpolator = DecelerateInterpolator()
    AnimatorSet().apply {
        this.duration = duration
        this.interpolator = interpolator
        playTogether(alpha)
    }.apply { start() }
}

fun fadeIn(view: View) {
    // Default fade length of 500 ms.
    fadeInWithDuration(500, view)
}

fun toggleFade(view: View) {
    // The current visibility picks the direction. VISIBLE plays the out tween and hides the view;
    // INVISIBLE or GONE plays the enter tween and shows it.
    if (view.visibility == View.VISIBLE) {
        view.animation =
            AnimationUtils.loadAnimation(view.context, R.anim.alpha_out)
        view.gone()
    } else {
        view.animation =
            AnimationUtils.loadAnimation(view.context, R.anim.alpha_enter)
        view.visible()
    }
}

fun popIn(view: View) {
    val interpolator = DecelerateInterpolator()
    val alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
    // Three segments of 100 ms each: scale rises from 0.5 to 1, overshoots to 1.2 and settles at
    // 1, while alpha fades in over the full 300 ms.
    val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f, 1.2f, 1f)
    val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f, 1.2f, 1f)
    scaleX.interpolator = interpolator
    scaleY.interpolator = interpolator
    AnimatorSet().apply {
        duration = 300
        this.interpolator = interpolator
        playTogether(alpha, scaleX, scaleY)
    }.start()
    view.visible()
}

/**
 * 按钮点击抖动提示动画
 */
fun shakeError(view: View) {
    // Colour and shake run in one animator. The translationX keyframes swing ±12 px, then ±5 and
    // ±4, and end at 0: ten values give nine slices of about 33 ms. The error colour stays after
    // the shake ends.
    val color = ContextCompat.getColor(view.context, R.color.btn_error)
    val keyframeColor = intArrayOf(color, color)
    val interpolator = DecelerateInterpolator()
    AnimatorSet().apply {
        val ofArgb = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("translationX", 0f, 12f, -12f, 12f, -12f, 5f, -5f, 4f, -4f, 0f),
            PropertyValuesHolder.ofInt("cardBackgroundColor", *keyframeColor)
        )
        duration = 300
        this.interpolator = interpolator
        playTogether(ofArgb)
    }.start()
}

fun pressScale(view: View, isDown: Boolean, end: () -> Unit) {
    // Press shrinks from 1 to 0.9. Release always starts from 0.9, whatever the current scale is,
    // and returns to 1.
    val scaleX =
        if (isDown)
            ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.9f)
        else
            ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1f)
    val scaleY =
        if (isDown)
            ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.9f)
        else
            ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1f)
    AnimatorSet().apply {
        duration = 150
        interpolator = DecelerateInterpolator()
        playTogether(scaleX, scaleY)
        // doOnEnd also fires when the set is cancelled, because Animator.cancel still calls
        // onAnimationEnd, so end runs in both cases.
        doOnEnd {
            end()
        }
    }.start()
}

fun zoomIn(view: ViewGroup) {
    // A gentle zoom from 90% size with a fade-in over 500 ms.
    val alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
    val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1f)
    val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1f)
    AnimatorSet().apply {
        duration = 500
        playTogether(scaleX, scaleY, alpha)
        view.visible()
    }.start()
}

fun slideBottomIn(view: View) {
    // The guard stops a visible view from replaying the enter tween.
    if (view.visibility == View.VISIBLE)
        return
    view.animation =
        AnimationUtils.loadAnimation(view.context, R.anim.bottom_enter)
    view.visible()
}

fun slideBottomOut(view: ExerciseBtnLayout) {
    // This only runs while the view is VISIBLE, so a view that is already hidden does not play the
    // exit tween.
    if (view.visibility != View.VISIBLE) return
    view.animation =
        AnimationUtils.loadAnimation(view.context, R.anim.bottom_out)
    view.gone()
}

fun slideLeftIn(view: View) {
    // Same guard as the bottom entrance, using the left-side tween.
    if (view.visibility == View.VISIBLE)
        return
    view.animation =
        AnimationUtils.loadAnimation(view.context, R.anim.left_enter)
    view.visible()
}

fun slideLeftOut(view: View) {
    // The exit tween plays only for a view that is currently visible.
    if (view.visibility != View.VISIBLE)
        return
    view.animation =
        AnimationUtils.loadAnimation(view.context, R.anim.left_out)
    view.gone()
}

fun fadeSlideInWithDuration(
    view: View,
    startY: Float,
    duration: Long
) {
    // There is no visibility guard, so each call replays the animation. Example: a startY of 100
    // starts the view 100 px below its layout position and slides it up while it fades in.
    view.visible()
    val interpolator = DecelerateInterpolator()
    val ofPropertyValuesHolder =
        ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("alpha", 0f, 1f),
            PropertyValuesHolder.ofFloat("translationY", startY, 0f)
        )
    ofPropertyValuesHolder.interpolator = interpolator
    ofPropertyValuesHolder.duration = duration
    ofPropertyValuesHolder.start()
}

fun fadeSlideIn(view: View, startY: Float) {
    // Default duration of 250 ms.
    fadeSlideInWithDuration(view, startY, 250)
}

/**
 * 过渡动画(缩放+移动)
 * @param v2 目标控件
 */
fun morphToView(v1: View, v2: View) {
    if (v1.width <= 0 || v2.width <= 0) return // view未添加到window前宽高为0
    val scaleX = (v2.width - v1.width).toFloat() / v1.width//宽度变化
    val scaleY = (v2.height - v1.height).toFloat() / v1.height//高度变化
    val v1Coordinates = IntArray(2)
    val toViewCoordinates = IntArray(2)
    // Positions are taken relative to the window, so the two views may sit in different parents.
    v1.getLocationInWindow(v1Coordinates)
    v2.getLocationInWindow(toViewCoordinates)

    // translationX/Y = 距离 + (变大之前的宽/高*(变化倍数))/2
    val translationX = toViewCoordinates[0] + (v1.width * scaleX / 2) - v1Coordinates[0]
    // Scaling uses the default centre pivot, so the grown v1 spreads half of its extra size to
    // each side. Adding that half lines up the edges. Example: v1 at x 10 and 100 wide, v2 at x
    // 200 and 150 wide gives a scaleX of 0.5 and a translationX of 200 + 25 - 10 = 215, which puts
    // v1's left edge at 200.
    val translationY = toViewCoordinates[1] + (v1.height * scaleY / 2) - v1Coordinates[1]
    AnimatorSet().apply {
        val frame = PropertyValuesHolder.ofFloat("translationX", 0f, translationX)
        val frame2 = PropertyValuesHolder.ofFloat("translationY", 0f, translationY)

        val animX = ObjectAnimator.ofFloat(v1, "scaleX", scaleX + 1f)
        val animY = ObjectAnimator.ofFloat(v1, "scaleY", scaleY + 1f)
        val animColor = ObjectAnimator.ofPropertyValuesHolder(v1, frame, frame2)
        this.duration = 400

        this.playTogether(
            animX,
            animY,
            animColor
        )
        // Nothing resets v1's scale or translation afterwards, so v1 stays over v2's old place.
        doOnEnd {
            v2.gone()
            v1.visible()
        }
    }.start()
}

fun highlightCard(view: View, highlight: Boolean) {
    // The colour is constant across both keyframes, so the card snaps to bg_e0 or white while it
    // briefly grows by about 3%.
    val color = ContextCompat.getColor(view.context, if (highlight) R.color.bg_e0 else R.color.white)
    val keyframeColor = intArrayOf(color, color)
    val interpolator = DecelerateInterpolator()
    AnimatorSet().apply {
        val scaleX =
            ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.03f, 1.03f, 1.03f, 1.03f, 1f)
        val scaleY =
            ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.02f, 1.02f, 1.02f, 1.03f, 1f)
        val ofColor = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofInt("cardBackgroundColor", *keyframeColor)
        )
        scaleX.interpolator = interpolator
        scaleY.interpolator = interpolator
        duration = 300
        this.interpolator = interpolator
        playTogether(scaleX, scaleY, ofColor)
    }.start()
}

/**
 * 晃动
 */
fun wobble(view: View) {
    AnimatorSet().apply {
        // Five keyframes split the 800 ms into four 200 ms steps: a dip to 98%, a rise to 101%,
        // then a hold at 1.
        val interpolator = DecelerateInterpolator()
        val scaleX =
            ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.98f, 1.01f, 1f, 1f)
        val scaleY =
            ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.98f, 1.01f, 1f, 1f)
        val ofColor = ObjectAnimator.ofPropertyValuesHolder(
            view
        )
        scaleX.interpolator = interpolator
        scaleY.interpolator = interpolator
        duration = 800
        this.interpolator = interpolator
        playTogether(scaleX, scaleY, ofColor)
    }.start()
}

fun spin(view: View) {
    // One turn per second at constant speed, restarting from 0 degrees each cycle.
    val animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f)
    animator.interpolator = LinearInterpolator()
    animator.duration = 1000
    animator.repeatMode = ValueAnimator.RESTART
    // The rotation never ends by itself. It is cancelled when the view leaves the window and
    // started again when the view returns.
    animator.repeatCount = ValueAnimator.INFINITE
    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // The isStarted check stops a reattach from restarting an animator that is still
            // running.
            if (!animator.isStarted) animator.start()
        }

        override fun onViewDetachedFromWindow(v: View) {
            animator.cancel()
        }
    })
    animator.start()
}

/**
 * 交叉过渡动画
 */
fun crossFade(v1: ImageView, v2: ImageView) {
    // Both sets run at the same time for 300 ms. v1 shrinks and fades to nothing while v2 grows
    // from zero size and fades in.
    val interpolator = DecelerateInterpolator()
    val hideSet = AnimatorSet().apply {
        val scaleX = ObjectAnimator.ofFloat(v1, "scaleX", 1f, 0f)
        val scaleY = ObjectAnimator.ofFloat(v1, "scaleY", 1f, 0f)
        val alpha = ObjectAnimator.ofFloat(v1, "alpha", 1f, 0f)
        val ofColor = ObjectAnimator.ofPropertyValuesHolder(
            v1
        )
        duration = 300
        this.interpolator = interpolator
        playTogether(ofColor, scaleX, scaleY, alpha)
    }
    val showSet = AnimatorSet().apply {
        val scaleX = ObjectAnimator.ofFloat(v2, "scaleX", 0f, 1f)
        val scaleY = ObjectAnimator.ofFloat(v2, "scaleY", 0f, 1f)
        val alpha = ObjectAnimator.ofFloat(v2, "alpha", 0f, 1f)
        val ofColor = ObjectAnimator.ofPropertyValuesHolder(
            v2
        )
        duration = 300
        this.interpolator = interpolator
        playTogether(ofColor, scaleX, scaleY, alpha)
    }
    v1.gone()
    v2.visible()
    hideSet.start()
    showSet.start()
}

/**
 * 衰减动画
 */
fun pulseFade(view: LinearLayout) {
    // Everything runs linearly over 400 ms. Scale has three slices of about 133 ms. Alpha's eight
    // keyframes reach 0 near the middle and climb back to 1 by the end.
    val interpolator = LinearInterpolator()
    AnimatorSet().apply {
        val scaleX =
            ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.9f, 0.9f, 1f)
        val scaleY =
            ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.9f, 0.9f, 1f)
        val alpha =
            ObjectAnimator.ofFloat(view, "alpha", 1f, 0.7f, 0.5f, 0f, 0f, 0.5f, 0.7f, 1f)
        scaleX.interpolator = interpolator
        scaleY.interpolator = interpolator
        alpha.interpolator = interpolator
        duration = 400
        this.interpolator = interpolator
        playTogether(scaleX, scaleY, alpha)
    }.start()
}

fun shrinkAndFade(view: View) {
    // 1. 设置缩放中心在中心点
    view.pivotX = view.width / 2f
    view.pivotY = view.height / 2f

    // 2. 启动动画：缩小 + 透明
    view.animate()
        .scaleX(0f)
        .scaleY(0f)
        .alpha(0f)
        .setDuration(300)
        .setInterpolator(DecelerateInterpolator())
        .withEndAction { view.gone() }
        .start()
}

/**
 * 从中心放大
 */
fun growIn(view: ViewGroup) {
    // The view grows from zero size around its default centre pivot.
    val interpolator = DecelerateInterpolator()
    AnimatorSet().apply {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f)
        val ofColor = ObjectAnimator.ofPropertyValuesHolder(view)
        scaleX.interpolator = interpolator
        scaleY.interpolator = interpolator
        duration = 300
        this.interpolator = interpolator
        playTogether(scaleX, scaleY, ofColor)
        view.visible()
    }.start()
}

/**
 * 视图动画
 * @param [fraction] 展开百分比
 */
fun expandByFraction(view: View, fraction: Float) {
    // A fraction of 0 does nothing. Example: a fraction of 0.5 takes 200x100 params to 300x150,
    // and -0.5 halves them. The base sizes are read from layoutParams before the animator starts.
    if (fraction == 0F) return
    val animator = ValueAnimator.ofFloat(0F, fraction).setDuration(300)
    animator.interpolator = DecelerateInterpolator()
    val preHeight = view.layoutParams.height
    val preWidth = view.layoutParams.width
    animator.addUpdateListener {
        val animatorValue: Float = it.animatedValue as Float
        val layoutParams = view.layoutParams
        layoutParams.height = (preHeight * (1 + animatorValue)).toInt()
        layoutParams.width = (preWidth * (1 + animatorValue)).toInt()
        view.layoutParams = layoutParams

    }
    animator.start()
}

/**
 * 视图动画
 * @param [duration] 展开时间
 * @param [height] 最终大小
 */
fun animateHeightWithDuration(duration: Long, height: Int, view: View) {
    // The start value is the measured height, but each frame writes layoutParams.height. Example:
    // 0 to 300 over the given duration, as whole pixels, because ofInt yields Int values.
    val preHeight = view.height
    if (preHeight == height)
        return
    val animator = ValueAnimator.ofInt(preHeight, height).setDuration(duration)
    animator.interpolator = DecelerateInterpolator()
    animator.addUpdateListener {
        val layoutParams = view.layoutParams
        layoutParams.height = it.animatedValue as Int
        view.layoutParams = layoutParams
    }
    animator.start()
}

/**
 * 视图动画
 * @param [height] 最终大小
 */
fun animateHeight(height: Int, view: View) {
    // Default duration of 400 ms.
    animateHeightWithDuration(400, height, view)
}

fun animateHeightWithFraction(fraction: Float, height: Int, view: View) {
    // Uses the same measured-height guard and 300 ms animator. Each frame is handled by
    // SizeAnimationListener, built from the view and fraction, and this function does not write
    // the height itself.
    val preHeight = view.height
    if (preHeight == height)
        return
    val animator = ValueAnimator.ofInt(preHeight, height).setDuration(300)
    animator.interpolator = DecelerateInterpolator()
    animator.addUpdateListener(
        SizeAnimationListener(
            view,
            fraction
        )
    )
    animator.start()
}
