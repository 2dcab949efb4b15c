/*
 * A second call returns at once while the flag is set; the flag is raised before the background
 * task starts, and the update callbacks lower it.
 */
package com.cylazo.main.util

import android.content.Context
import com.cylazo.api.BackgroundTask

object H5Manager {
    private var isDownloading = false

    fun h5Download(context: Context, endAction: () -> Any = {}) {
        if (isDownloading) return
        isDownloading = true
        BackgroundTask.execute(H5UpdateCallback(context, endAction))
    }

    fun setDownloading(value: Boolean) {
        isDownloading = value
    }
}
