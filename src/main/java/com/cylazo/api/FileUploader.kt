package com.cylazo.api

import java.io.File

/**
 * Uploads a local file (a recording for feedback); the answer is the UploadFile with its url.
 */
object FileUploader {

    fun upload(file: File, callback: HttpCallBack<*>) {
        BasisApi.uploadFile(file, callback)
    }
}
