/*
 * Scroll listener that, on each scroll callback, tracks column exposure in mode 0 or reports the
 * scrolled list's exposure in any other mode.
 */
package com.cylazo.discover2.fragment

import androidx.recyclerview.widget.RecyclerView

class Discover2ScrollListener(
    val mode: Int,
    val fragment: Discover2Fragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (mode) {
            0 -> fragment.trackColumnExpose()
            else -> fragment.latestAdapter.reportExposure(recyclerView)
        }
    }
}
