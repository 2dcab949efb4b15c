/*
 * Uploads local files to Alibaba Cloud OSS with temporary STS credentials fetched from the server.
 * Construction starts a token request, and upload waits for one if stsToken is still null.
 * uploadFile then builds the object key from the MD5 of the local path, attaches filename metadata
 * and puts the object asynchronously on a newly built OSSClient. Progress, success and failure
 * reach the StatusListener, each identified by the local path.
 */
package com.cylazo.util

import android.net.Uri
import anim.HashUtil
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
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.App
import com.cylazo.main.fragment.SwitchCallback
import com.cylazo.model.StsToken
import com.cylazo.setting.debug.ApiCallbackAdapter
import java.io.File
import java.util.Random

class OssUploader(private val app: App) {
    /**
     * Read by uploadFile for the bucket, the path prefixes, the endpoint and the three credential
     * parts.
     */
    var stsToken: StsToken? = null
    private val random = Random()

    /**
     * 默认构造函数
     */
    init {
        fetchStsToken {
            // 成功获取STS Token后的回调
        }
    }

    /**
     * 从远程服务器获取STS Token
     */
    private fun fetchStsToken(callback: () -> Unit) {
        // The params are signed before they are attached to the callback for logging and sent with
        // the token request.
        val callBack: HttpCallBack<*> = ApiCallbackAdapter(SwitchCallback(19, this, callback), 25)
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v1/talk/sts-token")
        ApiClient.signParams(params)
        callBack.paramsLog = (params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getTalkStsToken(params))
    }

    /**
     * 将本地文件上传到Alibaba Cloud OSS
     *
     * @param localFile 要上传的文件路径
     * @param listener 上传状态的监听器
     */
    fun upload(localFile: String, listener: StatusListener,isAi: Boolean) {
        // The display name is the segment after the last slash, so "/sdcard/Pictures/cat.jpg"
        // gives "cat.jpg".
        val originFileName = localFile.split("/")
        // When no token is held, the check is repeated after the fetch completes, and a token that
        // is still missing is reported through onError instead of uploading.
        if (stsToken == null) {
            // 先获取STS Token
            fetchStsToken {
                // Token获取成功后再执行上传
                if (stsToken == null) listener.onError(localFile, "STS token unavailable")
                else uploadFile(localFile, originFileName[originFileName.size - 1], listener, isAi)
            }
        } else {
            // 直接执行上传
            uploadFile(localFile, originFileName[originFileName.size - 1], listener, isAi)
        }
    }

    private fun uploadFile(localPath: String, fileName: String, listener: StatusListener, isAi: Boolean) {
        // 本地上传文件的路径
        var uploadFile1 = localPath
        // 生成唯一的目标路径
        val md5 = HashUtil.md5(localPath)
        // The key is the lowercase MD5 of the full local path plus the text after its last dot, so
        // "/sdcard/Pictures/cat.jpg" becomes "<md5>.jpg" and the same path always maps to the same
        // object name.
        val randomFileName = md5.lowercase() + "." + uploadFile1.split(".").last()
        // 阿里云上传文件的路径，可以写上目录
        val folder = if (isAi)stsToken?.aiPath else stsToken?.talkPath
        val uploadFilePath = "$folder$randomFileName"
        val put = PutObjectRequest(stsToken?.bucketName.toString(), uploadFilePath, uploadFile1)

        // 上传元数据，可以不写
        val metadata = ObjectMetadata()
        // The original file name is URI-encoded before it goes into the headers, so non-ASCII
        // names survive.
        val en = Uri.encode(fileName)
        metadata.setHeader(
            "Content-Disposition",
            "filename=$en;filename*=UTF8\"$en"
        )
        metadata.setHeader("x-oss-meta-filename", en)
        put.metadata = metadata
        // 添加上传进度回调，可以不写
        put.setProgressCallback(OSSProgressCallback<PutObjectRequest> { _, currentSize, totalSize ->
            listener.onProgress(
                localPath,
                currentSize,
                totalSize
            )
        })
        // 创建STS凭证提供者
        val credentialProvider = OSSStsTokenCredentialProvider(
            stsToken?.accessKeyId.toString(),
            stsToken?.accessKeySecret.toString(),
            stsToken?.securityToken.toString()
        )

        // 设置ClientConfiguration
        val config = ClientConfiguration()
        // A new client is configured for each upload, with 15-second connect and socket timeouts,
        // up to 5 concurrent requests and 2 retries after a failure.
        config.connectionTimeout = 15 * 1000 // 连接超时15秒
        config.socketTimeout = 15 * 1000 // socket超时15秒
        config.maxConcurrentRequest = 5 // 最大并发请求数5个
        config.maxErrorRetry = 2 // 失败后最大重试次数2次

        // 初始化OSSClient
        val oss = OSSClient(app, stsToken?.endpoint.toString(), credentialProvider, config)

        // 异步上传
        oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest?, PutObjectResult?> {

            override fun onSuccess(
                request: PutObjectRequest?,
                result: PutObjectResult?,

            ) {
                // Success is reported first, and a non-empty server callback body is then also
                // passed to onError.
                listener.onSuccess2(localPath, uploadFilePath)
                val errorCode = result?.serverCallbackReturnBody
                if (!errorCode.isNullOrEmpty()) {
                    listener.onError(localPath, errorCode)
                }
            }

            override fun onFailure(
                request: PutObjectRequest?,
                clientException: ClientException?,
                serviceException: ServiceException?
            ) {
                // The client-side message is preferred, then the service one, with an empty string
                // when neither exists.
                listener.onError(localPath, clientException?.message ?: serviceException?.message ?: "")
                // Both the client-side and the service exception are printed when present.
                clientException?.printStackTrace()
                serviceException?.printStackTrace()
            }

        })
    }


    companion object {
        /**
         * 获取文件大小
         *
         * @param path 文件全路径名
         * @return 文件的大小（单位：字节）
         */
        fun getFileSize(path: String): Long {
            /* 获取文件大小 */
            val file = File(path)
            // A missing path yields 0 rather than an exception.
            var size = 0L
            if (file.exists()) {
                size = file.length()
            }

            return size
        }
    }
}

/** Progress in the uploader's argument order (path first). */
private fun StatusListener.onProgress(localPath: String, currentSize: Long, totalSize: Long) =
    onProgress(currentSize, totalSize, localPath)
