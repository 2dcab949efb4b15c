/*
 * Runnable that refreshes the fragment's exposure for modes 0 and 1, or otherwise reports the
 * latest list's exposure, which needs a non-null binding.
 */
package com.cylazo.discover2.fragment

class Discover2DeferredAction(
    val mode: Int,
    val fragment: Discover2Fragment
) : Runnable {
    override fun run() {
        when (mode) {
            0, 1 -> fragment.refreshExposure()
            else -> fragment.latestAdapter.reportExposure(fragment.binding!!.latestRecyclerView)
        }
    }
}
