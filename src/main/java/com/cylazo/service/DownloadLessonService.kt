package com.cylazo.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.cylazo.base.AppContextHolder
import com.cylazo.event.DownloadStatusEvent
import com.cylazo.event.DownloadTaskEvent
import com.cylazo.ext.getDownloadDir
import com.cylazo.model.DownloadFile
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/**
 * Downloads lesson files one at a time, in the order they were asked for. A file already waiting
 * or being fetched is not queued twice. Each file reports its progress, then success or failure,
 * as a DownloadStatusEvent (status 1 running, 3 ended: done once the lesson's file and data versions are stored,
 * which the download list reads as the lesson downloaded).
 */
class DownloadLessonService : Service() {

    private val queue = ArrayDeque<DownloadFile>()
    private var current: DownloadFile? = null
    private val client by lazy { OkHttpClient() }

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
    }

    override fun onBind(intent: Intent): IBinder = Binder()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DownloadTaskEvent) {
        if (enqueue(event.list) > 0 && current == null) next()
    }

    /** Adds the files not already waiting or running; returns how many were added. */
    fun enqueue(files: List<DownloadFile>): Int {
        var added = 0
        for (file in files) {
            val url = file.url ?: continue
            if (current?.url == url || queue.any { it.url == url }) continue
            queue.addLast(file)
            added++
        }
        return added
    }

    private fun next() {
        val file = queue.removeFirstOrNull()
        current = file
        file ?: return
        Thread {
            val event = try {
                fetch(file)
                file.bean?.let { it.fileVer = file.fileVer; it.dataVer = file.dataVer; AppContextHolder.getApp().daoSession.lessonBeanDao.insertOrReplace(it) }
                DownloadStatusEvent(3, file, 1, 1, isOnUiThread = false, isSuccess = true)
            } catch (e: Exception) {
                DownloadStatusEvent(3, file, 1, 0, isOnUiThread = false, msg = e.message)
            }
            EventBus.getDefault().post(event)
            android.os.Handler(mainLooper).post { next() }
        }.start()
    }

    /** Writes the file under the download folder by its name, posting the bytes done as it goes. */
    private fun fetch(file: DownloadFile) {
        val url = file.url ?: return
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code}")
            val body = response.body
            val total = body.contentLength()
            val target = File(getDownloadDir(), url.substringAfterLast('/'))
            target.parentFile?.mkdirs()
            body.byteStream().use { input ->
                target.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var done = 0L
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        done += read
                        EventBus.getDefault().post(DownloadStatusEvent(1, file, total, done, false))
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
