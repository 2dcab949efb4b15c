/*
 * start stores the number of stars in starsLeft and launches at most five, 200 ms apart. Each
 * startNext uses up one star and animates it along a curve from the bottom edge to the top. It
 * uses PathAnimationUpdater and RecycleAnimatorListener. When no stars are left, or the view has
 * no width, startNext clears running and adds nothing.
 */
package com.cylazo.course.view

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import com.cylazo.R
import kotlin.random.Random

/**
 * Stars rising from the bottom of the result page, one per coin earned; each finished star is
 * reused for the next while stars are left.
 */
class FloatStarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    val pathPosition = FloatArray(2)
    var running = false
    val animatorSets = ArrayList<AnimatorSet>()
    val backImageList = ArrayList<ImageView>()
    private var starsLeft = 0

    fun start(count: Int) {
        starsLeft = count
        running = count > 0
        // With count 12, five stars start at 0 to 800 ms and the other 7 stay in starsLeft for
        // later startNext calls; with count 3, all three start here.
        repeat(minOf(count, 5)) { i -> postDelayed({ if (running) startNext(this) }, i * 200L) }
    }

    override fun onDetachedFromWindow() {
        running = false
        animatorSets.forEach { it.cancel() }
        super.onDetachedFromWindow()
    }

    companion object {
        fun startNext(view: FloatStarView) {
            // A star is counted only once it is really added, after this check.
            if (view.starsLeft <= 0 || view.width == 0) {
                view.running = false
                return
            }
            view.starsLeft -= 1
            val image = if (view.backImageList.isEmpty()) ImageView(view.context) else view.backImageList.removeAt(0)
            image.setImageResource(R.mipmap.star)
            view.addView(image, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            val startX = Random.nextInt(view.width).toFloat()
            val path = Path().apply {
                moveTo(startX, view.height.toFloat())
                // The control point is shifted by -150 to 149 px, and the path ends at y 0, the
                // top edge.
                quadTo(startX + Random.nextInt(-150, 150), view.height / 2f, startX, 0f)
            }
            val measure = PathMeasure(path, false)
            val animator = ValueAnimator.ofFloat(0f, measure.length)
            animator.addUpdateListener(PathAnimationUpdater(measure, view, image, 1))
            val set = AnimatorSet()
            set.play(animator)
            set.duration = 1500L
            set.addListener(RecycleAnimatorListener(view, set, image, 1))
            view.animatorSets.add(set)
            set.start()
        }
    }
}
