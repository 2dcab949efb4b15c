/*
 * Uploads local files to an object storage bucket through the Alibaba OSS SDK, using temporary STS
 * credentials fetched by TalkUserApi. The constructor starts an asynchronous token fetch. upload
 * either uses the token already held or fetches one first, then calls uploadObject. uploadObject
 * builds the object key, attaches filename metadata and progress forwarding, and starts an
 * asynchronous put on a client built from the current token. Results reach the caller only through
 * UploadListener, and every callback is tagged with the local path; buildRemotePath derives the
 * same URL that uploadObject reports.
 */
package com.cylazo.util

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.jalvemex.library.util.Md5Util
import com.cylazo.base.App
import com.cylazo.ext.getFileCacheDir
import com.cylazo.ext.saveToFile
import com.cylazo.model.StsToken
import com.cylazo.talk.util.TalkUserApi
import java.io.File
import java.util.Random

class OssHelper(private val application: Application) {
    /**
     * Held between calls and replaced by each fetch; the endpoint, bucket, paths and prefix used
     * below are read from it at the moment of use.
     */
    private var token: StsToken? = null

    /**
     * A new client is built for every upload, so a token replaced by a later fetch takes effect on
     * the next upload. Connect and socket timeouts are 15 × 1000 = 15000 ms each, with at most 5
     * concurrent requests and 2 retries.
     */
    private fun createClient(): OSSClient {
        val credentialProvider = OSSStsTokenCredentialProvider(token?.accessKeyId.toString(), token?.accessKeySecret.toString(), token?.securityToken.toString())
        val config = ClientConfiguration().apply {
            connectionTimeout = 15 * 1000
            socketTimeout = 15 * 1000
            maxConcurrentRequest = 5
            maxErrorRetry = 2
        }
        return OSSClient(application, token?.endpoint.toString(), credentialProvider, config)
    }

    init {
        // The fetch is asynchronous, so the token can still be null right after construction;
        // upload handles that case by fetching again.
        initToken()
    }

    /**
     * The success callback runs once the fetch completes, whether or not a token arrived; the
     * caller checks the token before using it.
     */
    private fun initToken(success: () -> Unit = {}) {
        TalkUserApi.fetchStsToken { sts ->
            token = sts
            success()
        }
    }

    private fun uploadObject(
        localFile: String,
        fileName: String,
        listener: UploadListener?,
        isAiPath: Boolean
    ) {
        // The object name is the lowercased Md5Util.md5 of the localFile string plus the text
        // after its last dot, e.g. /x/a.tar.gz gives <hash>.gz; a path without a dot yields the
        // whole path as the suffix.
        val fileHash = Md5Util.md5(localFile).lowercase()
        val fileSuffix = localFile.split(".").last()
        val fileAvatarName = "$fileHash.$fileSuffix"
        // The key is the token's aiPath or talkPath followed by that name, so under one token the
        // same path and flag map to the same key and a repeat upload targets the same object.
        val objectKey = "${if (isAiPath) token?.aiPath else token?.talkPath}$fileAvatarName"
        val put = PutObjectRequest(token?.bucketName.toString(), objectKey, localFile)
        val meta = ObjectMetadata()
        // The display name is URI-encoded before going into headers, keeping spaces and non-ASCII
        // characters out of the raw header values.
        val encodedName = Uri.encode(fileName)
        meta.setHeader("Content-Disposition", "filename=$encodedName;filename*=UTF8\"$encodedName")
        meta.setHeader("x-oss-meta-filename", encodedName)
        put.metadata = meta
        // Progress is forwarded together with localFile so that one listener can tell several
        // concurrent uploads apart.
        put.progressCallback = OSSProgressCallback<PutObjectRequest> { _, currentSize, totalSize ->
            listener?.onProgress(localFile, currentSize, totalSize)
        }
        val clientConfiguration = createClient()
        clientConfiguration.asyncPutObject(
            put,
            object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    "${token?.prefix}$objectKey"
                    // The reported URL is the token's prefix plus the object key, the same string
                    // buildRemotePath returns for this path and flag.
                    listener?.onSuccess2(localFile, "${token?.prefix}$objectKey")
                }

                override fun onFailure(
                    request: PutObjectRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    // 请求异常。
                    // 服务异常。
                    Log.e("ErrorCode", serviceException?.errorCode ?: "")
                    Log.e("RequestId", serviceException?.requestId ?: "")
                    Log.e("HostId", serviceException?.hostId ?: "")
                    Log.e("RawMessage", serviceException?.rawMessage ?: "")
                    // Client-side failures carry no service exception, so the listener then gets
                    // the client exception's message.
                    listener?.onFailure2(localFile, serviceException?.rawMessage ?: clientException?.message ?: "")
                    clientException?.printStackTrace()
                }
            })
    }

    /**
     * 获取文件大小
     */
    fun getFileSize(path: String):Long {
        val file = File(path)
        // A missing file reports 0 rather than throwing, so a result of 0 does not distinguish an
        // absent file from an empty one.
        return if(file.exists()) file.length() else 0
    }

    /**
     * 构建远程路径
     */
    fun buildRemotePath(localFile:String,isAiPath: Boolean = false):String {
        // Repeats uploadObject's key derivation so a caller can know the final URL before
        // uploading; the two derivations must be changed together.
        val fileHash = Md5Util.md5(localFile).lowercase()
        val fileSuffix = localFile.split(".").last()
        val fileAvatarName = "$fileHash.$fileSuffix"
        val objectKey = "${if (isAiPath) token?.aiPath else token?.talkPath}$fileAvatarName"
        return "${token?.prefix}$objectKey"
    }

    /**
     * 压缩
     */
    private val random = Random()
    fun compressToJpeg(path:String):String{
        // A random number below 1000 plus the current time in milliseconds makes name collisions
        // between quick successive calls unlikely.
        val newPath = "${App.getContext().getFileCacheDir()}${random.nextInt(1000)}-${System.currentTimeMillis()}.jpeg"
        val bitmap = BitmapFactory.decodeFile(path)
        // decodeFile returns null for an unreadable or non-image path, and in that case the !!
        // throws before anything is written.
        saveToFile(bitmap!!, newPath, Bitmap.CompressFormat.JPEG)
        // The bitmap is recycled right after saving to free its pixel memory; only the new path is
        // returned.
        bitmap.recycle()
        return newPath
    }

    fun upload(localFile: String, listener: UploadListener? = null, isAiPath: Boolean = false) {
        // The display name is the text after the last slash, e.g. /sdcard/a/b.jpg gives b.jpg.
        val fileName = localFile.split("/").last()
        if (token==null) {
            initToken {
                // If the second fetch still brings no token, the call ends in onFailure2 instead
                // of starting an upload.
                if (token == null) listener?.onFailure2(localFile, "STS token unavailable")
                else uploadObject(localFile, fileName, listener, isAiPath)
            }
        } else {
            uploadObject(localFile, fileName, listener, isAiPath)
        }
    }

    /**
     * Callbacks come from the SDK's asynchronous put, and each carries the local path the upload
     * was started with.
     */
    interface UploadListener {
        fun onSuccess2(localFile: String,remoteUrl: String)
        fun onFailure2(localFile: String,msg:String)
        fun onProgress(localFile: String, currentSize: Long, totalSize: Long)
    }
}
