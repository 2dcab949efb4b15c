package app.config

import com.cylazo.util.ContinuationCallback

/**
 * What a lesson load reports to its screen through LessonDownloader.listener: the load started,
 * the lesson is ready (or not), the screen has no lesson data, or a message to show.
 */
interface LessonDownloadDialog {
    fun onStart()

    fun onResult(isFinish: Boolean) {
    }

    fun setEmpty(isEmpty: Boolean) {
    }

    /** Goes to whichever of onFailure / onMessage the screen's version implements. */
    fun showMessage(msg: String) {
        onFailure(msg)
        onMessage(msg)
    }

    fun onFailure(msg: String?) {
    }

    fun onMessage(message: String?) {
    }

    /** The lesson files are in place (or nothing had to be fetched): the same report as onResult. */
    fun onFinished(isFinish: Boolean) {
        onResult(isFinish)
    }

    fun onVisibilityChanged(isVisible: Boolean) {
    }

    /** The size of the files to fetch, with the continuation the screen answers. */
    fun onProgress(progress: Float, callBack: ContinuationCallback) {
    }

    fun onTimeUpdate(size: Float, callBack: ContinuationCallback) {
    }
}
