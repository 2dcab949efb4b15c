package app.config

/**
 * What a lesson load reports to its screen through LessonDownloader.listener: the load started,
 * the lesson is ready (or not), the screen has no lesson data, or a message to show.
 */
interface LessonDownloadDialog {
    fun onStart()

    fun onResult(isFinish: Boolean)

    fun setEmpty(isEmpty: Boolean)

    fun showMessage(msg: String)
}
