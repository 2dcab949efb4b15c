/*
 * When run, places either the reward layout or the encourage view below the course title, using
 * one top margin computed from two offsets.
 */
package com.cylazo.discover2

class CourseRewardPositionTask(
    private val activity: Discover2CompleteActivity,
    private val titleOffset: Int,
    private val contentOffset: Int,
    private val showReward: Boolean
) : Runnable {
    override fun run() {
        // Example: offsets 40 and 20 with a title of 1 extra line give a margin of 61.
        val top = titleOffset + contentOffset + activity.getExtraLineCount(activity.binding.courseTitleView)

        if (showReward) {
            activity.setTopMargin(top, activity.binding.rewardLayout)
        } else {
            activity.setTopMargin(top, activity.binding.encourageView)
        }
    }
}
