/*
 * Wraps the guide's 300 ms smooth scroll in a callable object that can be handed around as a () ->
 * Unit.
 */
package com.cylazo.course.template.guide

internal class ScrollToBottom(private val ai: LayoutLessonGuideAi): () -> Unit {
    override fun invoke() {
        ai.binding.scrollView.smoothScrollTo(0, 500000, 300)
    }
}
