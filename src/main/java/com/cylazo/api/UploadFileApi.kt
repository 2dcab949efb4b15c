/*
 * Declares a Retrofit multipart POST whose full target URL comes from the call. It sends an
 * api-key header, a description part, the file part and extra string fields, and returns an RxJava
 * 1 Observable of the whole Response.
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

interface UploadFileApi {

    @Multipart
    @POST
    fun uploadFile(
        @Url url: String,
        @Header("api-key") apiKey: String,
        @Part("description") description: RequestBody,
        @Part file: MultipartBody.Part,
        @PartMap params: MutableMap<String, String>
    ) : Observable<Response<UploadFileToText>>

}
