/*
 * Models the outcome of one flow: one Uri with its type, source and crop flag, a list of Uris, a
 * failure carrying its Throwable, or cancellation.
 */
package com.cylazo.mediapicker

import android.net.Uri

/**
 * 选图流程的结果类型。
 */
sealed class MediaPickerResult {
    data class Success(
        val uri: Uri,
        val type: MediaType,
        val source: MediaSource,
        val isCropped: Boolean
    ) : MediaPickerResult()

    data class MultipleSuccess(
        val uris: List<Uri>,
        val type: MediaType,
        val source: MediaSource
    ) : MediaPickerResult()

    data class Error(val throwable: Throwable) : MediaPickerResult()

    object Canceled : MediaPickerResult()
}
