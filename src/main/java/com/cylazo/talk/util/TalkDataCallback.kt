/*
 * One HTTP callback class whose private constructor stores untyped slots. Each public constructor
 * fixes a mode and says what `ctx`, `talkId` and `data` hold. `error` and `success` both switch on
 * the mode and cast the slots back. Mode 0 answers a string callback. Mode 1 starts a lesson file
 * download, directly or after a HEAD size check. Mode 2 deletes confirmed local study records
 * through the DAO session.
 */
package com.cylazo.talk.util

import android.content.Context
import androidx.compose.foundation.pager.LessonFileSizeCallback
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.api.HttpCallBack
import com.cylazo.base.AppContextHolder
import com.cylazo.db.bean.LessonBean
import com.cylazo.db.gen.UserStudyRecordDao
import com.cylazo.event.BlockEvent
import com.cylazo.ext.postEvent
import com.cylazo.ext.resolveCachedFile
import com.cylazo.model.LessonStart
import com.cylazo.model.StatusModel
import com.cylazo.util.AppSettings as AppPrefs
import app.config.LessonDownloader
import java.io.Serializable
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * TalkDataCallback — 多模式回调处理器（根据 mode 分发不同逻辑）
 *
 * Mode 说明:
 * - mode 0: 结果回调，成功时可发送 BlockEvent
 * - mode 1: 课程文件下载回调
 * - mode 2: 学习记录确认后清理本地记录
 */
class TalkDataCallback private constructor(
    val mode: Int,
    val success: Boolean,
    val ctx: Any?,
    val talkId: Serializable?,
    val data: Any?
) : HttpCallBack<Any?>() {

    // mode 1: ctx = downloader, talkId = lessonStart, data = talkData
    constructor(
        downloader: LessonDownloader,
        lessonStart: LessonStart,
        talkData: LessonBean,
        isInit: Boolean
    ) : this(mode = 1, success = isInit, ctx = downloader, talkId = lessonStart, data = talkData)

    // mode 2: ctx = recordId, talkId = type, data = targetId (a record sent with no target, as
    // uploadRecord sends none for null or empty, is matched by the empty target)
    constructor(
        isInit: Boolean,
        type: String,
        recordId: Long?,
        targetId: String?
    ) : this(mode = 2, success = isInit, ctx = recordId, talkId = type, data = targetId ?: "")

    // mode 0: ctx = context, talkId = type, data = callback
    constructor(
        context: Context?,
        type: String,
        callback: (String?) -> Unit,
        isInit: Boolean
    ) : this(mode = 0, success = isInit, ctx = context, talkId = type, data = callback)

    /**
     * For modes other than 0, the base error handling runs first. Mode 0 skips it and only calls
     * the callback.
     */
    override fun error(code: Int, msg: String) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = data as (String?) -> Unit
                // Null stands for failure, unlike "1" and "0" from `success`.
                callback(null)
            }
            1 -> {
                super.error(code, msg)
                val downloader = ctx as LessonDownloader
                // The downloader is reset and told the download finished with true, as on the
                // empty-list and exception paths in `success`.
                downloader.loading = false
                var listener = downloader.listener
                if (listener != null) {
                    listener.onFinished(true)
                }
            }
            else -> {
                super.error(code, msg)
            }
        }
    }

    override fun success(t: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = data as (String?) -> Unit
                // `success` is the constructor's `isInit`, not the server result, so the answer
                // does not depend on `t`.
                if (success) {
                    (ctx as Context?)?.let { it.postEvent(BlockEvent(talkId as String)) }
                    callback("1")
                } else {
                    callback("0")
                }
            }

            1 -> {
                // 取第一个文件地址，未勾选提示时先发 HEAD 请求再决定下载
                @Suppress("UNCHECKED_CAST")
                val fileList = t as ArrayList<String?>
                val downloader = ctx as LessonDownloader
                // With no usable first URL, only the listener is told to finish. Entries after the
                // first are never used.
                if (fileList.isEmpty() || fileList[0].isNullOrEmpty()) {
                    downloader.listener?.onFinished(true)
                } else {
                    val lessonStart = talkId as LessonStart
                    val fileUrl = fileList[0] as String
                    val talkData = data as LessonBean
                    val listener = downloader.listener
                    val fullUrl = resolveCachedFile(fileUrl)

                    // When the checkbox preference is true, the download is queued with no size
                    // check.
                    if (PrefsHelper.getBoolean(0, "CylaZo", "dialogDownloadMessageCheckBox", false)) {
                        LessonDownloader.queueDownload(lessonStart, fileUrl, talkData, success)
                    } else {
                        // The size callback carries the listener and downloader, so the HEAD
                        // response can continue or end the download on its own.
                        val cb = LessonFileSizeCallback(lessonStart, fileUrl, talkData, success, listener, downloader)
                        try {
                            val httpClient = OkHttpClient.Builder().build()
                            val reqBuilder = Request.Builder()
                            reqBuilder.url(resolveCachedFile(fullUrl))
                            reqBuilder.head()
                            val request = reqBuilder.build()
                            // `enqueue` is asynchronous, so only failures while building or
                            // enqueuing reach the catch below. For example, OkHttp rejects a
                            // malformed URL in `url()`.
                            httpClient.newCall(request).enqueue(cb)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            downloader.loading = false
                            listener?.onFinished(true)
                        }
                    }
                }
            }

            else -> {
                val statusResult = t as StatusModel
                val recordId = ctx as Long?
                val type = talkId as String?

                if (success) {
                    // Records are deleted only when the callback was built with true and the
                    // server status is "1".
                    if (statusResult.status == "1") {
                        // status 1 表示服务器确认成功，清理本地记录
                        if (type != "speech" && type != "write_character") {
                            // With a record id, only that row is deleted. Otherwise, every row
                            // matching type, uid, target and status 1 is deleted.
                            if (recordId != null) {
                                AppContextHolder.getApp().daoSession.userStudyRecordDao.deleteByKey(recordId)
                            } else {
                                val targetId = data as String?
                                try {
                                    val builder = AppContextHolder.getApp().daoSession.userStudyRecordDao
                                        .queryBuilder()
                                    // An empty cached uid is loaded from preferences first, so the
                                    // query filters by the stored user.
                                    if (AppPrefs.uid.length == 0) {
                                        val string = AppContextHolder.getApp()
                                            .getSharedPreferences("CylaZo", 0).getString("uid", "")
                                        AppPrefs.uid = string ?: ""
                                    }
                                    // Example: type "x", uid "42" and a null target (stored as "")
                                    // delete all of user 42's rows with type "x", an empty target
                                    // and status 1.
                                    val results = builder
                                        .where(
                                            UserStudyRecordDao.Properties.Type.eq(type),
                                            UserStudyRecordDao.Properties.Uid.eq(AppPrefs.uid),
                                            UserStudyRecordDao.Properties.Target_id.eq(targetId),
                                            UserStudyRecordDao.Properties.Status.eq(1)
                                        )
                                        .list()
                                    if (results != null) {
                                        AppContextHolder.getApp().daoSession.userStudyRecordDao.deleteInTx(results)
                                    }
                                } catch (e: Exception) {
                                    // Query and delete failures are only printed. The records
                                    // stay, and nothing reports the failure.
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
