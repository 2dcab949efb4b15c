package androidx.compose.foundation.pager

import app.config.LessonDownloadDialog
import app.config.LessonDownloader
import com.cylazo.db.bean.LessonBean
import com.cylazo.model.LessonStart
import com.cylazo.util.ContinuationCallback
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * The project's own answer to the lesson file's HEAD request (not a Compose class): the file's
 * size goes to the lesson screen, which asks the user; when the user agrees (1) the file is
 * queued for download, when the question goes away unanswered (0) loading stops. Without a screen
 * to ask, or when the size can't be had, the file is queued at once.
 */
class LessonFileSizeCallback(
    @JvmField val lessonStart: LessonStart,
    @JvmField val fileUrl: String,
    @JvmField val talkData: LessonBean,
    @JvmField val force: Boolean,
    @JvmField val listener: LessonDownloadDialog?,
    @JvmField val downloader: LessonDownloader
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        LessonDownloader.queueDownload(lessonStart, fileUrl, talkData, force)
    }

    override fun onResponse(call: Call, response: Response) {
        val size = response.header("Content-Length")?.toFloatOrNull()
        response.close()
        val screen = listener
        if (screen == null || size == null) {
            LessonDownloader.queueDownload(lessonStart, fileUrl, talkData, force)
            return
        }
        val answer = object : ContinuationCallback() {
            var answered = false

            override fun invoke(result: Int) {
                if (answered) return
                answered = true
                if (result == 1) {
                    LessonDownloader.queueDownload(lessonStart, fileUrl, talkData, force)
                } else {
                    downloader.loading = false
                }
            }
        }
        screen.onProgress(size, answer)
        screen.onTimeUpdate(size, answer)
    }
}
