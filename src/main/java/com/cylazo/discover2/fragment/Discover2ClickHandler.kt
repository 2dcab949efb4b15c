/*
 * Function object whose mode picks the handler for one kind of discover-page item callback: course
 * clicks and exposures for the "recent" and "recommend" sources, column clicks and exposures, and
 * home module taps. Each branch first casts the argument to the model type for its mode. Most
 * branches send a tracking event through the fragment binding's root view, tagged with the
 * fragment's pageId. They then forward to the fragment; course clicks pass the key returned by
 * trackEvent into onCourseClick.
 */
package com.cylazo.discover2.fragment

import com.cylazo.character.CharacterHelper
import com.cylazo.discover2.model.Discover2Column
import com.cylazo.discover2.model.Discover2Course
import com.cylazo.discover2.model.Discover2HomeModule
import com.cylazo.ext.AppUtils
import tracking.trackEvent
import ui.showToast

class Discover2ClickHandler(
    val mode: Int,
    val fragment: Discover2Fragment
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val course = p1 as Discover2Course
                val binding = fragment.binding
                // With no binding, no event is sent and an empty key is passed on, so the click
                // still reaches onCourseClick.
                val eventKey = if (binding != null) {
                    binding.root.trackEvent(
                        "extension_course_card_click",
                        course = course,
                        source = "recent",
                        pageId = fragment.pageId
                    )
                } else {
                    ""
                }
                fragment.onCourseClick(course, "recent", eventKey)
            }
            1 -> {
                val course = p1 as Discover2Course
                fragment.trackCourseExpose(course, "recent")
            }
            2 -> {
                val column = p1 as Discover2Column
                // The click event is sent only for a positive column id, but openColumnList runs
                // anyway; a null id reaches it as 0.
                column.columnId?.takeIf { it > 0 }?.let { columnId ->
                    fragment.binding?.let { binding ->
                        binding.root.trackEvent(
                            "extension_column_click",
                            columnCollId = columnId,
                            extensionColumnName = column.name,
                            pageId = fragment.pageId
                        )
                    }
                }
                fragment.openColumnList(column.columnId ?: 0)
            }
            3 -> {
                val module = p1 as Discover2HomeModule
                // A non-empty action route takes priority over the toast, and a module with
                // neither does nothing. The toast appears only while the fragment has a context.
                val action = module.action.orEmpty()
                if (action.isNotEmpty()) {
                    AppUtils.routeUriDefaultFrom(action, fragment.context, "Discover2", module.type)
                } else if (!module.toast.isNullOrEmpty()) {
                    fragment.context?.let { context -> context.showToast(module.toast.orEmpty()) }
                }
            }
            4 -> {
                val column = p1 as Discover2Column
                column.columnId?.takeIf { it > 0 }?.let { columnId ->
                    // Each column is reported only once per page
                    val key = CharacterHelper.concatIntAndStrings(columnId, fragment.pageId, "|")
                    // add returns false for a key already in the set, so later calls for the same
                    // id and page skip the event. The key is stored even when binding is null, so
                    // that exposure is then never reported.
                    if (fragment.exposedModuleKeys.add(key)) {
                        fragment.binding?.let { binding ->
                            binding.root.trackEvent(
                                "extension_column_expose",
                                columnCollId = columnId,
                                extensionColumnName = column.name,
                                pageId = fragment.pageId
                            )
                        }
                    }
                }
            }
            5 -> {
                val course = p1 as Discover2Course
                // This branch requires a live binding; a null binding throws here.
                val eventKey = fragment.binding!!.root.trackEvent(
                    "extension_course_card_click",
                    course = course,
                    source = "recommend",
                    pageId = fragment.pageId
                )
                fragment.onCourseClick(course, "recommend", eventKey)
            }
            else -> {
                // Any mode other than 0 to 5 is handled as a "recommend" course exposure.
                val course = p1 as Discover2Course
                fragment.trackCourseExpose(course, "recommend")
            }
        }
    }
}
