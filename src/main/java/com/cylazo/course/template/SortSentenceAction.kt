package com.cylazo.course.template

import com.cylazo.event.NextEvent
import com.cylazo.ext.postEventFromView
import ui.ViewUtils

/**
 * SortSentenceTemplate's button and delayed actions: kind 1 (the button after the check) goes on
 * to the next question; kind 2, run once the rows are laid out, shows the scroll-down button when
 * the list is longer than its view, and that button jumps to the last row (as the older
 * LayoutSortSentence did for its list).
 */
class SortSentenceAction(private val template: SortSentenceTemplate, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> template.postEventFromView(NextEvent(0))
            else -> {
                val binding = template.binding
                if (binding.dragSortRecyclerView.canScrollVertically(1)) {
                    ViewUtils.show(binding.scrollDown)
                    binding.scrollDown.setOnClickListener {
                        binding.dragSortRecyclerView.scrollToPosition((binding.dragSortRecyclerView.adapter?.itemCount ?: 1) - 1)
                    }
                }
            }
        }
    }
}
