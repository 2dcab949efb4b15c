/*
 * Handles the two server replies behind the lesson-guide screen. With type 0 the reply is a
 * LessonGuideModel: its guide items are added to the activity, and the stored zip version decides
 * whether the page shows at once or a resource zip must be fetched first. With any other type the
 * reply is a GuideStudyNext: the home data is refreshed and the next study step is handed on. The
 * same type also picks the end() behaviour, so type 1 closes the screen once the request finishes.
 */
package com.cylazo.course

import com.cylazo.api.HttpCallBack
import com.cylazo.character.CharacterHelper
import com.cylazo.event.UpdateHomeData
import com.cylazo.ext.AppUtils
import com.cylazo.ext.postEvent
import com.cylazo.model.GuideStudyNext
import com.cylazo.model.LessonGuideModel
import com.cylazo.util.FilesDirCache
import app.config.LessonHelper
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * type 1 passes no activity to HttpCallBack; end() then closes the
 * screen itself for type 1 instead of deferring to the base class.
 */
class CollectStatusCallback(val activity: LessonGuideActivity, val type: Int): HttpCallBack<Any>(if (type == 1) null else activity) {
    /**
     * The type given at construction picks the cast, so the reply object must match it or the cast
     * throws.
     */
    override fun success(t: Any) {
        when (type) {
            0 -> {
                val model = t as LessonGuideModel
                // A null jsonData adds nothing, and the list keeps whatever it already holds.
                model.jsonData?.run {
                    activity.guideList.addAll(this)
                }
                // Only the exact value "B" sets plan B; a null or other plan leaves it false.
                activity.isPlanB = model.plan == "B"
                val dir = com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "lessonGuideFileDir", "") ?: ""
                activity.guideFileDir = dir
                val zipVer = CharacterHelper.getPreferences(0, "lessonGuideFileVer", "key", "CylaZo")
                    .getString("lessonGuideFileVer", "") ?: ""
                // The cached zip is reused only when a directory is stored and its stored version
                // equals the server's. When zip is null the versions never match, so control falls
                // to the null-URL check below.
                if (activity.guideFileDir.isNotEmpty() && zipVer == model.zip?.zip_ver) {
                    activity.hideLoading()
                    activity.showPage()
                } else {
                    val zipUrl = model.zip?.zip_url
                    // If there is no URL to download, the page is shown with whatever local files
                    // exist.
                    if (zipUrl.isNullOrEmpty()) {
                        activity.hideLoading()
                        activity.showPage()
                        return
                    }
                    val ver = model.zip?.zip_ver
                    // The file is named after the last path segment of the original URL, so
                    // "a/b/pack.zip" is stored as "pack.zip" under the lessonGuide files path.
                    val localPath = FilesDirCache.getFilesPath(activity, "lessonGuide") + zipUrl.substring(zipUrl.lastIndexOf("/") + 1)
                    val localFile = File(localPath)
                    val url = AppUtils.resolveCachedFile(zipUrl)
                    val client = OkHttpClient.Builder().build()
                    val request = Request.Builder()
                    request.url(url)
                    // A HEAD request is sent asynchronously, and its result is handled by the
                    // queued callback, which receives the activity, the resolved URL, the target
                    // file and the version.
                    request.head()
                    client.newCall(request.build()).enqueue(androidx.compose.foundation.lazy.grid.q(9, activity, url, localFile, ver))
                }

            }
            else -> {
                // Any type other than 0 expects a GuideStudyNext reply.
                val model = t as GuideStudyNext
                activity.postEvent(UpdateHomeData())
                // Nothing is stored or continued when study_next is null; the home refresh above
                // is posted regardless.
                model.study_next?.run {
                    LessonHelper.pendingNext = this
                    LessonHelper.continueStudyNext(this@CollectStatusCallback.activity, null)
                }
            }
        }
    }

    override fun end() {
        when (type) {
            1 -> {
                activity.hideLoading()
                activity.finish()
            }
            else -> super.end()
        }
    }
}
