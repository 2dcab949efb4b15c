/*
 * Adjusts a course card's intro once the title has been measured, running on the first pre-draw
 * after the listener is added and then removing itself. Type 0 treats target as a
 * DiscoverCourseItemBinding and shows the intro only when the title fits on one line. Any other
 * type treats target as a CourseCardView and shares three lines between title and intro, resizing
 * both. When anything changes, it requests layout and returns false so the current frame is
 * skipped.
 */
package com.cylazo.discover2.adapter

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import app.binding2.DiscoverCourseItemBinding
import discover.CourseCardView
import util.DensityUtils

/**
 * target must match type, or the cast in onPreDraw throws a ClassCastException.
 */
class CoursePreDrawListener(
    val expectedTitle: String,
    val intro: String,
    val type: Int,
    val target: Any
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        when (type) {
            0 -> {
                val binding = target as DiscoverCourseItemBinding
                val obs = binding.titleView.viewTreeObserver
                // The listener is removed before any check, so it runs at most once even when it
                // returns early.
                if (obs.isAlive) obs.removeOnPreDrawListener(this)
                if (binding.titleView.text.toString() != expectedTitle) return true

                // Example: a two-line title or a blank intro gives GONE, while a one-line title
                // with an intro gives VISIBLE.
                val shouldShow = intro.isNotBlank() && binding.titleView.lineCount < 2
                val targetVis = if (shouldShow) View.VISIBLE else View.GONE

                if (binding.introView.visibility != targetVis) {
                    binding.introView.visibility = targetVis
                    binding.root.requestLayout()
                    return false
                }
                return true
            }
            else -> {
                val card = target as CourseCardView
                val obs = card.titleView.viewTreeObserver
                if (obs.isAlive) obs.removeOnPreDrawListener(this)
                if (card.titleView.text.toString() != expectedTitle) return true

                val rawLines = card.titleView.lineCount
                // Example: a 2-line title gives introLines 1, a 44dp title, and an intro with a
                // 60dp top margin and 18dp height. A 3-line title leaves 0 intro lines, so the
                // intro is hidden. A lineCount of 0 counts as 1.
                val titleLines = rawLines.coerceIn(1, 3)
                val introLines = (3 - titleLines).coerceIn(0, 2)

                val titleHeightPx = DensityUtils.dpToPx(card.context, titleLines * 22)
                val hasIntro = intro.isNotBlank() && introLines > 0

                // Pin the title height to its line count
                var constraintsChanged = false
                val params = (card.titleView.layoutParams as? FrameLayout.LayoutParams)

                if (params != null && params.height != titleHeightPx) {
                    params.height = titleHeightPx
                    card.titleView.layoutParams = params
                    constraintsChanged = true
                }

                card.hasIntro = hasIntro

                // The intro sits below the title and uses the remaining lines
                card.introView.maxLines = introLines.coerceAtLeast(1)
                val introParams = (card.introView.layoutParams as? FrameLayout.LayoutParams)

                val targetTopMargin = DensityUtils.dpToPx(card.context, 16 + titleLines * 22)
                val targetHeight = DensityUtils.dpToPx(card.context, introLines.coerceAtLeast(1) * 18)

                if (introParams != null) {
                    val changed = introParams.topMargin != targetTopMargin || introParams.height != targetHeight
                    introParams.topMargin = targetTopMargin
                    introParams.height = targetHeight
                    // The params are changed in place either way, but they are set back on the
                    // view only when a value differs.
                    if (changed) {
                        constraintsChanged = true
                        card.introView.layoutParams = introParams
                    }
                }

                val targetVis = if (hasIntro) View.VISIBLE else View.GONE
                val visibilityChanged = card.introView.visibility != targetVis
                if (visibilityChanged) {
                    card.introView.visibility = targetVis
                }

                if (constraintsChanged || visibilityChanged) {
                    card.requestLayout() // Recalculate bounds
                    // Returning false cancels this frame so that the next draw uses the new
                    // layout.
                    return false
                }
                return true
            }
        }
    }
}
