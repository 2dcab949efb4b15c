package com.cylazo.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import app.zalbetro.CdnFileInfo
import com.cylazo.event.FileCacheEvent
import com.cylazo.ext.getFileCacheDir
import com.cylazo.model.CacheFile
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import kotlin.concurrent.thread

/**
 * Bound by the audio screens while they are open: fetches the lesson files a screen asks for
 * (FileCacheEvent) into the file cache, where resolveResourcePath finds them, and then posts the
 * screen's ready event.
 */
class ApiService : Service() {

    private val client = OkHttpClient()

    /** The CDN test's files (DispatchHttpCallBack 29 fills it from the CDN list), one per CDN and file. */
    val cdnFileList = ArrayList<CdnFileInfo>()

    /** The outcome of each tested file, in the order [check] ran them. */
    val resultList = ArrayList<CdnCheckResult>()

    /** Requests each file of [cdnFileList] once, in the background, and records how it went in [resultList]. */
    fun check() {
        val files = ArrayList(cdnFileList)
        thread {
            files.forEach { file ->
                val start = System.currentTimeMillis()
                val result = try {
                    val method = if (file.method.equals("HEAD", true)) "HEAD" else "GET"
                    client.newCall(Request.Builder().url(file.url).method(method, null).build()).execute().use { response ->
                        CdnCheckResult(file, response.isSuccessful, response.code, System.currentTimeMillis() - start)
                    }
                } catch (e: Exception) {
                    CdnCheckResult(file, false, -1, System.currentTimeMillis() - start)
                }
                synchronized(resultList) { resultList.add(result) }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
    }

    override fun onBind(intent: Intent): IBinder = Binder()

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FileCacheEvent) {
        val files = ArrayList(event.fileList)
        val cacheDir = getFileCacheDir()
        thread {
            files.forEach { download(cacheDir, it) }
            event.event?.let { EventBus.getDefault().post(it) }
        }
    }

    /** A file that fails is skipped; the screen then plays what it finds. */
    private fun download(cacheDir: String, file: CacheFile) {
        val target = File(cacheDir + file.path.replace("@", "").split("?")[0])
        if (target.exists()) {
            return
        }
        try {
            client.newCall(Request.Builder().url(file.downloadPath).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    return
                }
                target.parentFile?.mkdirs()
                val part = File(target.path + ".part")
                part.outputStream().use { body.byteStream().copyTo(it) }
                part.renameTo(target)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/** One CDN test request: the file, whether it answered successfully, its HTTP code (-1: no answer) and the time it took in ms. */
data class CdnCheckResult(val file: CdnFileInfo, val success: Boolean, val code: Int, val millis: Long)
