package com.cylazo.ecnu

import com.cylazo.ext.AppUtils

/**
 * Writes the content view to the PNG path in text. This is run on a background thread, so the file
 * may not exist yet when the path is passed on.
 */
class CourseContentShowRunnable(private val activity: ECNUCourseActivity, private val text: String) : Runnable {
    override fun run() {
        // Saves the content view as an image at the given path
        AppUtils.saveViewAsPng(activity.binding.contentView, text)
    }
}
