/*
 * startFall marks the view running and schedules count calls to startNext, spaced over
 * fallDuration. startNext picks a random icon, takes a view from recycledViews when one is there,
 * and animates the distance along a curved path from above the top to the bottom. It uses
 * PathAnimationUpdater and RecycleAnimatorListener. icons must be filled, for example by
 * addDefaultRes, and the view laid out first, or startNext does nothing. stopFall and detaching
 * cancel every set.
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
 * Coins and stars falling over a result dialog. Each item runs down a curved path; with loop on,
 * a landed item is reused for the next one.
 */
class FallView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    val pathPosition = FloatArray(2)
    var running = false
    internal var loop = true
    val animatorSets = ArrayList<AnimatorSet>()
    val recycledViews = ArrayList<ImageView>()
    val icons = ArrayList<Int>()

    fun addDefaultRes() {
        icons.add(R.mipmap.coin_new)
        icons.add(R.mipmap.star)
    }

    fun startFall(count: Int) {
        running = true
        // With fallDuration 3000 and count 10 the step is 300 ms; with fallDuration 0 it is 100
        // ms.
        val step = if (fallDuration > 0 && count > 0) fallDuration / count else 100L
        // running is checked when each delayed call fires, so a stopFall in between stops the
        // starts still pending.
        repeat(count) { i -> postDelayed({ if (running) startNext(this) }, i * step) }
    }

    fun stopFall() {
        running = false
        animatorSets.forEach { it.cancel() }
        animatorSets.clear()
        removeAllViews()
    }

    override fun onDetachedFromWindow() {
        stopFall()
        super.onDetachedFromWindow()
    }

    companion object {
        fun startNext(view: FallView) {
            // Width 0 means the view is not laid out yet.
            if (view.icons.isEmpty() || view.width == 0) return
            val image = if (view.recycledViews.isEmpty()) ImageView(view.context) else view.recycledViews.removeAt(0)
            image.setImageResource(view.icons[Random.nextInt(view.icons.size)])
            view.addView(image, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            val startX = Random.nextInt(view.width).toFloat()
            val path = Path().apply {
                moveTo(startX, -100f)
                // The control point sits at half height, shifted by -200 to 199 px, so the path
                // bows sideways and lands at its starting x.
                quadTo(startX + Random.nextInt(-200, 200), view.height / 2f, startX, view.height.toFloat())
            }
            val measure = PathMeasure(path, false)
            val animator = ValueAnimator.ofFloat(0f, measure.length)
            animator.addUpdateListener(PathAnimationUpdater(measure, view, image, 0))
            val set = AnimatorSet()
            set.play(animator)
            // Each fall lasts 2000 to 3499 ms.
            set.duration = 2000L + Random.nextLong(1500)
            set.addListener(RecycleAnimatorListener(view, set, image, 0))
            view.animatorSets.add(set)
            set.start()
        }
    }

    /** Length of the whole fall: the icons' starts are spread over it (0: one every 100 ms). */
    var fallDuration = 0L

    fun setDuration(ms: Long) {
        fallDuration = ms
    }

    fun setLoop(loop: Boolean) {
        this.loop = loop
    }

    fun start(count: Int) = startFall(count)
}
