/*
 * Retrofit interface for a multipart POST with an api-key header, a description part, one file
 * part and extra string fields. Because of @Url, the caller passes the full target address and the
 * base URL is not used.
 */
package com.cylazo.api

import com.cylazo.model.UploadFileToText
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Url
import rx.Observable
import java.io.File

interface UploadApi {

    /**
     * Wrapping the result in Response makes the status code and headers available, and an HTTP
     * error status arrives through onNext instead of onError.
     */
    @Multipart
    @POST
    fun uploadFile(
        @Url url:String,
        @Header("api-key") apikey: String,
        @Part("description") description: RequestBody,
        @Part file: MultipartBody.Part,
        @PartMap options: Map<String, String>,
    ): Observable<Response<UploadFileToText>>

    companion object {
        /** Uploads a local file to the app's own upload endpoint (FileUploader). */
        fun upload(file: File, callback: HttpCallBack<*>) = FileUploader.upload(file, callback)
    }
}
