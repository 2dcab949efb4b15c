/*
 * Renders the test activity's content view to a PNG file at the given path when run.
 */
package com.cylazo.guide

import com.cylazo.ext.AppUtils

class GuideContentRunnable(
    private val activity: GuideLevelTestActivity,
    private val path: String
) : Runnable {

    override fun run() {
        AppUtils.saveViewAsPng(activity.binding.contentView, path)
    }
}
