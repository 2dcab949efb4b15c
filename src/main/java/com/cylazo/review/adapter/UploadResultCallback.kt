package com.cylazo.review.adapter

import com.cylazo.ext.logMessage
import com.cylazo.util.StatusListener

/**
 * An upload whose result nobody waits for (the chat image: its message already carries the
 * remote URL); a failure is only logged.
 */
class UploadResultCallback(private val kind: Int) : StatusListener {
    override fun onSuccess2(localPath: String, url: String) {}

    override fun onError(errorCode: String, errorMsg: String) {
        logMessage("upload failed: $errorCode $errorMsg")
    }

    override fun onProgress(progress: Long, total: Long, url: String) {}
}
