/*
 * Animator listener that sizes and positions a VideoView from the animator's current value, read
 * as a percentage from 0 to 100. Width and height move linearly from their start values by the
 * given differences. When topFirst is set, the top margin shrinks from maxMargin to 0; otherwise
 * it grows from 0 to maxMargin. Both branches apply the same arithmetic.
 */
package com.cylazo.ailesson

import android.animation.ValueAnimator
import android.widget.RelativeLayout
import com.cylazo.view.VideoView

/**
 * Video expand/collapse animation update listener.
 * Branches:
 * - 0: AI lesson page
 * - else: AI lesson report page
 */
class VideoResizeListener(
    val startWidth: Int,
    val widthDiff: Int,
    val startHeight: Int,
    val heightDiff: Int,
    val videoView: VideoView,
    val topFirst: Boolean,
    val maxMargin: Int,
    val branch: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (branch) {
            0 -> {
                // Example: value 25 with startWidth 400 and widthDiff 200 gives ratio 0.25 and
                // width 450. With maxMargin 80, the top margin is 60 when topFirst is set and 20
                // when it is not.
                val ratio = (animation.animatedValue as Float) / 100f
                val expectedWidth = startWidth + widthDiff * ratio
                val curHeight = (startHeight + heightDiff * ratio).toInt()
                videoView.layoutParams?.let {
                    (it as? RelativeLayout.LayoutParams)?.apply {
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                        width = expectedWidth.toInt()
                        height = curHeight
                        if (topFirst) {
                            topMargin = (maxMargin * (1f - ratio)).toInt()
                        } else {
                            topMargin = (maxMargin * ratio).toInt()
                        }
                    }
                }
                videoView.setVideoWidth(expectedWidth.toInt())
            }
            else -> {
                val ratio = (animation.animatedValue as Float) / 100f
                val expectedWidth = startWidth + widthDiff * ratio
                val curHeight = (startHeight + heightDiff * ratio).toInt()
                videoView.layoutParams?.let {
                    (it as? RelativeLayout.LayoutParams)?.apply {
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                        width = expectedWidth.toInt()
                        height = curHeight
                        if (topFirst) {
                            topMargin = (maxMargin * (1f - ratio)).toInt()
                        } else {
                            topMargin = (maxMargin * ratio).toInt()
                        }
                    }
                }
                videoView.setVideoWidth(expectedWidth.toInt())
            }
        }
    }
}
