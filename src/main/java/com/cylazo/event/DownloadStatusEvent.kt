/*
 * Reports a DownloadFile's state, and only status can be reassigned. When omitted, max and
 * progress default to 0, isOnUiThread to true and isSuccess to false.
 */
package com.cylazo.event

import com.cylazo.model.DownloadFile

class DownloadStatusEvent(
    var status: Int,
    val model: DownloadFile,
    val max: Long = 0,
    val progress: Long = 0,
    val isOnUiThread: Boolean = true,
    val isSuccess: Boolean = false,
    val msg: String? = null
)
