package com.cylazo.discover2.adapter

import android.view.View
import com.cylazo.discover2.fragment.Discover2Fragment
import app.binding2.DiscoverCourseItemBinding

/** Scroll listener for a course item's tag row or for the fragment's list. */
class Discover2ScrollListener private constructor(
    val mode: Int,
    val target: Any
) : View.OnScrollChangeListener {

    /**
     * The adapter argument only selects this overload and is not stored. Mode 0 keeps the item
     * binding.
     */
    constructor(adapter: CourseAdapter, binding: DiscoverCourseItemBinding) : this(0, binding)
    constructor(fragment: Discover2Fragment) : this(1, fragment)

    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when (mode) {
            0 -> {
                // Shadow shows while the tag row can still scroll to the right
                val itemBinding = target as DiscoverCourseItemBinding
                // canScrollHorizontally(1) checks for content further right. The shadow hides once
                // the row reaches its end.
                itemBinding.tagShadowView.visibility = if (itemBinding.tagScrollView.canScrollHorizontally(1)) View.VISIBLE else View.GONE
            }
            else -> {
                val fragment = target as Discover2Fragment
                // Any scroll of the list asks the fragment to recompute exposure. It is not
                // throttled here.
                fragment.refreshExposure()
            }
        }
    }
}
