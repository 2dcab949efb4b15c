/*
 * Logs each HTTP call through AliyunLogger with the URL, the form fields of multipart requests,
 * the response body text and the status code. The whole response body is buffered and a clone of
 * it is read, so the body passed back up the chain is still unread for Retrofit. If reading or
 * logging the response fails, the response is returned anyway. A failure before or during
 * chain.proceed is logged as an error and rethrown.
 */
package com.cylazo.api

import okio.Buffer
import com.cylazo.ext.toJson
import com.cylazo.util.AliyunLogger
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Response

class LogInterceptor: Interceptor{

    val utf8Charset: Charset = Charset.forName("UTF-8")

    override fun intercept(chain: Interceptor.Chain): Response {
        val params = hashMapOf<String,String>()
        var response: Response
        var logTime = ""
        try {
            logTime = "${System.currentTimeMillis()}"
            val request = chain.request()
            val body = request.body
            // Only multipart bodies add fields; for any other request body params stays empty.
            if(body is MultipartBody){
                val parts = body.parts
                parts.forEach {
                    val requestBody = it.body
                    val headers = it.headers
                    headers?.let {
                        // The first header value is stripped of spaces and backslashes and split
                        // on ";". For example, form-data; name="age" gives [form-data,
                        // name="age"], and the field key becomes age. A file part whose header
                        // also has filename= splits into three pieces and is skipped.
                        val key = it.value(0)
                            .replace(" ","")
                            .replace("\\","")
                            .split(";")
                        if(key.size == 2){
                            val s = key[1].split("=")
                            if(s.size > 1){
                                val k = s[1].replace("\"","")
                                if(k != "password") {
                                    val buffer = Buffer()
                                    requestBody.writeTo(buffer)
                                    // Writing the part body into a separate buffer reads its
                                    // content without sending anything.
                                    params[k] = buffer.readUtf8()
                                }
                            }
                        }
                    }
                }
            }
            response = chain.proceed(request)
            val buffer: Buffer
            val contentType: MediaType?
            try {
                val responseBody = response.body!!
                val source = responseBody.source()
                // Pulls the entire body into the source's buffer without consuming it.
                source.request(Long.MAX_VALUE) // Buffer the entire body.
                buffer = source.buffer()
                contentType = responseBody.contentType()
            } catch (e: Exception) {
                e.printStackTrace()
                return response
            }
            // Stays UTF-8 when there is no content type, no charset parameter or an unsupported
            // charset name.
            var charset: Charset? = utf8Charset
            try{
                contentType?.let {
                    try {
                        charset = it.charset(utf8Charset)
                    } catch (e: UnsupportedCharsetException) {
                        e.printStackTrace()
                    }
                }
                // A clone is read so the original buffer keeps its bytes for the caller.
                var logRequestBody = buffer.clone().readString(charset!!)
                val url = request.url.toString()
                AliyunLogger.logApiCall(url,
                    "", logTime,
                    params.toJson(), logRequestBody, "", "", "${response.code}")
            }catch (e:Exception){
                e.printStackTrace()
                return response
            }
        }catch (e:Exception){
            e.printStackTrace()
            AliyunLogger.logError("LogInterceptor", e.message.toString())
            throw e
        }
        return response
    }
}
