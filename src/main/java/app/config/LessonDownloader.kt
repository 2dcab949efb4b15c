/*
 * Starts lesson downloads in two ways. queueDownload wraps one lesson in a DownloadFile and
 * broadcasts it as a DownloadTaskEvent. An instance instead runs signed API requests and hands
 * itself to the callback objects that receive the results. loadLesson is the entry point: it
 * compares the stored bean's file version with the model's, then either reports no work to
 * listener, fetches lesson data, or falls through to fetchLessonFile.
 */
package app.config

import com.cylazo.api.ApiClient
import com.cylazo.base.AppContextHolder
import com.cylazo.db.bean.LessonBean
import com.cylazo.db.dbInitLessonBean
import com.cylazo.event.DownloadTaskEvent
import com.cylazo.ext.postEvent
import com.cylazo.model.DownloadFile
import com.cylazo.model.LessonStart
import com.cylazo.talk.util.TalkDataCallback

class LessonDownloader {

    companion object {
        /**
         * Builds a single-entry list from the lesson's type and versions plus the given language,
         * bean and force flag, then posts it through the application context; nothing is
         * downloaded here.
         */
        @JvmStatic
        fun queueDownload(item: LessonStart, lang: String, bean: LessonBean, force: Boolean) {
            val downloadFiles = arrayListOf<DownloadFile>()
            downloadFiles.add(
                DownloadFile(
                    item.type,
                    lang,
                    bean.lid,
                    "",
                    item.fileVer,
                    item.dataVer,
                    bean,
                    force
                )
            )
            AppContextHolder.getApp().postEvent(DownloadTaskEvent(downloadFiles))
        }
    }

    var loading = false

    fun fetchLessonFile(item: LessonStart, bean: LessonBean, force: Boolean) {
        // Re-entrancy guard: while loading is true, a second call returns without sending a
        // request, and the flag is set before the request is subscribed.
        if (loading) {
            return
        }
        loading = true
        // A null lesson id is sent as an empty coll_id rather than skipping the request.
        val lessonId = item.id ?: ""
        val data = TalkDataCallback(this, item, bean, force)
        val params = ApiClient.buildAuthParams(true)
        params["coll_id"] = lessonId
        data.apply {
            setApi("/v5/lesson/file")
            // coll_id is already in params when signParams runs, and the params passed to
            // setParamsLog are the signed set.
            ApiClient.signParams(params)
            setParamsLog(params)
            val observable = ApiClient.getApiInterface().getLessonFiles(params)
            ApiClient.subscribeObservable(data, observable)
        }
    }

    fun loadLesson(model: LessonStart, force: Boolean) {
        listener?.onStart()
        val item = dbInitLessonBean(model)
        // appUpdate is true when the locally initialised bean's fileVer differs from the model's;
        // for example, stored 3 and model 4 give appUpdate true and gen false.
        val appUpdate = item.fileVer != model.fileVer
        val gen = !appUpdate
        // Three cases. With force and matching versions, it reports onResult(false) and stops.
        // Without force, it always requests lesson data and passes appUpdate along. With force and
        // differing versions, it goes straight to the file request.
        if (force && gen) {
            listener?.onResult(false)
            return
        } else if(!force) {
            val lessonId = model.id ?: ""
            val result = LessonStartCallBack(this, model, item, appUpdate, force)
            val params = ApiClient.buildAuthParams(true)
            params["coll_id"] = lessonId
            result.apply {
                setApi("/v10/lesson/data")
                ApiClient.signParams(params)
                setParamsLog(params)
                val observable = ApiClient.getApiInterface().getLessonData(params)
                ApiClient.subscribeObservable(result, observable)
            }
        } else {
            fetchLessonFile(model, item, force)
        }
    }

    /**
     * Every call through listener is null-safe, so with no dialog attached loadLesson still runs
     * its requests without reporting.
     */
    var listener: LessonDownloadDialog? = null
}
