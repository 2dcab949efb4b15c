package com.cylazo.course

import com.cylazo.ext.saveViewToFile

/**
 * Writes a screenshot of the lesson's content into file, off the main thread, for a mistake
 * report.
 */
class CourseRunnable(val activity: CourseActivity, val file: String, val kind: Int) : Runnable {
    override fun run() {
        activity.getContentView().saveViewToFile(file)
    }
}
