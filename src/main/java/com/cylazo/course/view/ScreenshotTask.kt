package com.cylazo.course.view

import android.app.Activity
import android.view.View
import com.cylazo.ext.saveViewToFile

/**
 * Writes the activity's content view as a PNG to file (the screenshot sent with a feedback);
 * kind tells the callers apart.
 */
class ScreenshotTask(val activity: Activity, val file: String, val kind: Int) : Runnable {

    constructor(kind: Int, activity: Activity, file: String) : this(activity, file, kind)

    override fun run() {
        try {
            activity.findViewById<View>(android.R.id.content)?.saveViewToFile(file)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
