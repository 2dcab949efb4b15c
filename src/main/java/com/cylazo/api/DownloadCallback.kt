package com.cylazo.api

import java.io.File

/**
 * Told how one file download went: the written file first (with its size), then that it succeeded,
 * or the error.
 */
abstract class DownloadCallback {
    open fun onFileDownloaded(file: File, size: Long) {}

    open fun onSuccess() {}

    open fun onError(e: Throwable?) {}
}
