package download

import java.io.File

/**
 * Told how a file download goes: its progress, the written file or the error, then that it ended.
 */
abstract class DownloadCallback {
    open fun onProgress(downloadedBytes: Long, totalBytes: Long) {}

    open fun onSuccess(file: File) {}

    open fun onError(t: Throwable?) {}

    open fun onFinished() {}
}
