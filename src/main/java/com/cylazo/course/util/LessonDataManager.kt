/*
 * Decides whether a lesson's content must be fetched again or its files downloaded again, then
 * runs the server calls and hands a download task to the app's event bus. loadLesson compares the
 * stored LessonBean with the incoming LessonStart. When the content is stale, it fetches the
 * lesson, saves it and clears the user's stored data for it, then goes on to requestDownload if
 * the file version also changed. requestDownload gets the download URLs, prepareDownload may check
 * the file size with a HEAD request and ask the listener to confirm, and enqueueDownload posts the
 * task. The isRequesting and isDownloading flags are shared across these asynchronous callbacks.
 */
package com.cylazo.course.util

import android.text.TextUtils
import com.cylazo.api.ApiCallback
import com.cylazo.api.SubmitApi
import com.cylazo.base.App
import com.cylazo.db.dbDeleteUserData
import com.cylazo.db.dbDeleteUserResult
import com.cylazo.db.dbInitLessonBean
import com.cylazo.db.dbUserDataBean
import com.cylazo.db.bean.LessonBean
import com.cylazo.event.DownloadTaskEvent
import com.cylazo.ext.postEvent
import com.cylazo.ext.resolvePath
import com.cylazo.ext.toJson
import com.cylazo.model.DownloadFile
import com.cylazo.model.Lesson
import com.cylazo.model.LessonStart
import com.cylazo.util.LocalDataUtil
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class LessonDataManager {

    interface Listener {
        fun onComplete(isError: Boolean)
        fun onStart()
        fun onError(msg: String)
        /**
         * The code reads a callback value of 1 as consent to download; any other value cancels the
         * download and clears both flags.
         */
        fun onDownloadSizeTips(size: Float, callback: (Int) -> Any = {})
    }

    var isRequesting: Boolean = false
    /**
     *  false默认 true正在下载
     */
    var isDownloading = false

    var listener: Listener? = null

    /**
     * The renamed JVM name is needed because the listener property's generated setter already has
     * the signature setListener(Listener?).
     */
    @JvmName("assignListener")
    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun loadLesson(model: LessonStart, isDiscover: Boolean=false) {
        listener?.onStart()
        val danLesson = dbInitLessonBean(model)
        // Content is fetched again when the stored data is empty, its dataVer differs, or the
        // stored lang or studyLang differ from the current settings (studyLang defaults to "zh").
        // Example: stored dataVer 3 and model dataVer 4 make isSync true.
        var isSync = TextUtils.isEmpty(danLesson.data) || danLesson.dataVer != model.dataVer || danLesson.lang != LocalDataUtil.getString2("lang") || danLesson.studyLang != LocalDataUtil.getStringWithDefault("studyLang", "zh")
        var isUpdateFileVer = danLesson.fileVer != model.fileVer
        // In discover mode the content is never fetched again, so only a fileVer change can start
        // any work.
        if (isDiscover) {
            isSync = false
        }
        if (isSync || isUpdateFileVer) {
            if (isSync) {
                SubmitApi.getLesson(model.id ?: "", object : ApiCallback<Lesson>() {
                    override fun success(t: Lesson) {
                        // A lesson with no collections is not stored, and the listener gets no
                        // completion call.
                        if (t.collections.isNullOrEmpty()) {
                            isDownloading = false
                            return
                        }
                        model.id = t.id
                        // dataVer is written before saving, so a later call with the same dataVer
                        // finds the content current.
                        danLesson.dataVer = model.dataVer
                        danLesson.data = t.toJson()
                        App.getInstance().daoSession.lessonBeanDao.insertOrReplace(danLesson)
                        // Once new content is saved, earlier user data and results stored under
                        // this lesson id are deleted. A failure here is only printed and does not
                        // stop the flow.
                        try {
                            var userBean = dbUserDataBean(t.id.toString())
                            userBean?.data?.forEach {
                                it.result?.forEach { result ->
                                    dbDeleteUserResult(result)
                                }
                                dbDeleteUserData(it)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The file download starts only after the new content has been saved.
                        if (isUpdateFileVer) {
                            requestDownload(model, danLesson, isDiscover)
                        } else {
                            isDownloading = false
                            listener?.onComplete(false)
                        }
                    }

                    override fun end() {
                        isDownloading = false
                    }

                    override fun show(code: Int, msg: String) {
                        listener?.onError(msg)
                    }
                })
            } else {
                requestDownload(model, danLesson, isDiscover)
            }
        } else {
            // When nothing is stale, completion is reported at once with no error.
            listener?.onComplete(false)
            isDownloading = false
        }
    }

    private fun requestDownload(model: LessonStart, danLesson: LessonBean, isDiscover: Boolean) {
        // A second call while the URL request is pending is dropped. isRequesting is cleared once
        // the URL request returns, whether it succeeds or fails.
        if (isRequesting) {
            return
        }
        isRequesting = true
        SubmitApi.getDownloadUrls(model.id ?: "", object : ApiCallback<ArrayList<String>>() {
            override fun success(t: ArrayList<String>) {
                isRequesting = false
                // Only the first URL is used. An empty list or a blank first entry reports
                // completion with isError true.
                if (t.isEmpty() || t[0].isNullOrEmpty()) {
                    isDownloading = false
                    listener?.onComplete(true)
                    return
                }
                prepareDownload(model, t[0], danLesson = danLesson, isDiscover = isDiscover, listener)
            }

            override fun error(code: Int, msg: String) {
                super.error(code, msg)
                isDownloading = false
                isRequesting = false
                listener?.onComplete(true)
            }

        })
    }


    private fun prepareDownload(model: LessonStart, url: String, danLesson: LessonBean, isDiscover: Boolean, listener: Listener?) {
        // The resolved URL is used only for the HEAD request; the task is queued with the
        // unresolved url.
        val downloadUrl = url.resolvePath()
        // When this stored checkbox flag is true, the size check and the prompt are skipped.
        if (LocalDataUtil.getBoolean2("dialogDownloadMessageCheckBox", false)) {
            enqueueDownload(model, url, danLesson, isDiscover)
            return
        }
        requestHead(downloadUrl, object : Callback {
            // A failed HEAD request, like a missing Content-Length, leads to downloading without
            // asking.
            override fun onFailure(call: Call, e: IOException) {
                enqueueDownload(model, url, danLesson, isDiscover)
            }

            override fun onResponse(call: Call, response: Response) {
                val size = response.headers["Content-Length"]
                // The response is closed right after reading the header, since only the headers
                // are needed.
                response.close()
                if (size == null) {
                    enqueueDownload(model, url, danLesson, isDiscover)
                    return
                }
                // ask the user before downloading a file of this size
                listener?.onDownloadSizeTips(size.toFloat()) { r ->
                    if (r == 1) {
                        enqueueDownload(model, url, danLesson, isDiscover)
                    } else {
                        isRequesting = false
                        isDownloading = false
                    }
                }
            }
        })
    }

    fun requestHead(downloadUrl:String, callback: Callback) {
        try {
            val okHttpClient = OkHttpClient.Builder().build()
            val request = Request.Builder().apply {
                url(downloadUrl.resolvePath())
                head()
            }.build()
            okHttpClient.newCall(request).enqueue(callback)
        } catch (e:Exception){
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Wraps a single DownloadFile in a list and posts it as a DownloadTaskEvent, so the actual
         * download is carried out by whatever handles that event.
         */
        private fun enqueueDownload(model: LessonStart, url: String, danLesson: LessonBean, isDiscover: Boolean) {
            val dfs = ArrayList<DownloadFile>()
            dfs.add(DownloadFile(model.type, url, danLesson.lid, "", model.fileVer, model.dataVer, danLesson, isDiscover))
            App.getInstance().postEvent(
                DownloadTaskEvent(
                    dfs
                )
            )
        }
    }

}
