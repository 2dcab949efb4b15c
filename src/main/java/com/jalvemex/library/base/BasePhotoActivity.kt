package com.jalvemex.library.base

import com.cylazo.mediapicker.CropConfig
import com.cylazo.mediapicker.MediaPicker
import com.cylazo.mediapicker.MediaPickerResult
import com.cylazo.mediapicker.copyToCacheFile

abstract class BasePhotoActivity : BaseActivity() {

    /**
     * Subclasses must assign mediaPicker before actionPhoto or takePhotoInternal runs; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var mediaPicker: MediaPicker
    /**
     * Only takePhotoInternal invokes this; actionPhoto reports through its own pathBack argument
     * instead.
     */
    var pathCallback: ((String) -> Unit)? = null
    /** 是否在拍照后进入 uCrop 裁剪流程 */
    var isCropEnabled: Boolean = false

    /**
     * 从图库选择一张图片，复制到缓存后回调路径。
     * @param uCropImageEnable 是否启用裁剪
     * @param pathBack         选择成功后的回调（文件路径）
     */
    protected suspend fun actionPhoto(uCropImageEnable: Boolean, pathBack: (String) -> Unit) {
        val config = CropConfig(uCropImageEnable = uCropImageEnable, aspectRatioX = 1f, aspectRatioY = 1f)
        val result = mediaPicker.pickImage(config)
        // Any non-Success result, such as a cancel, is ignored, so neither onPhotoResult nor
        // pathBack is called.
        if (result is MediaPickerResult.Success) {
            // 1. 复制到缓存
            val cacheFile = copyToCacheFile(result.uri, this)
            // 2. 回调给具体业务
            onPhotoResult(cacheFile.absolutePath)
            // 3. 也可直接回调路径（如果业务侧只关心路径）
            pathBack.invoke(cacheFile.absolutePath)
        }
    }

    /**
     * 调用系统相机拍照，复制到缓存后回调路径。
     * 若 [isCropEnabled] 为 true，会进入 uCrop 裁剪流程。
     */
    protected suspend fun takePhotoInternal() {
        // Cropping, when enabled, uses a fixed 1:1 aspect ratio, the same as actionPhoto.
        val config = CropConfig(uCropImageEnable = isCropEnabled, aspectRatioX = 1f, aspectRatioY = 1f)
        val photoResult = mediaPicker.takePhoto(config)
        if (photoResult is MediaPickerResult.Success) {
            val cacheFile = copyToCacheFile(photoResult.uri, this)
            onPhotoResult(cacheFile.absolutePath)
            // Runs after onPhotoResult; nothing happens here when pathCallback is null.
            pathCallback?.invoke(cacheFile.absolutePath)
        }
    }

    /**
     * 拍照或图片选择结果回调（复制到缓存后的文件路径），由子类具体实现。
     */
    protected open fun onPhotoResult(filePath: String) {

    }
}
