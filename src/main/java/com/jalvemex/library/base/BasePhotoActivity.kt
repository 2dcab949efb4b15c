package com.jalvemex.library.base

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.cylazo.mediapicker.CropConfig
import com.cylazo.mediapicker.MediaPicker
import com.cylazo.mediapicker.MediaPickerResult
import com.cylazo.mediapicker.copyToCacheFile
import kotlinx.coroutines.launch

abstract class BasePhotoActivity : BaseActivity() {

    /**
     * Made in onCreate, after initView, so actionPhoto or takePhotoInternal must not run before
     * onCreate has returned; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var mediaPicker: MediaPicker
    /**
     * Only takePhotoInternal invokes this; actionPhoto reports through its own pathBack argument
     * instead.
     */
    var pathCallback: ((String) -> Unit)? = null
    /** 是否在拍照后进入 uCrop 裁剪流程 */
    var isCropEnabled: Boolean = false

    /** Asks for the camera permission; TakePhotoCallback takes the photo once it is granted. */
    @JvmField
    val photoLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), TakePhotoCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mediaPicker = MediaPicker.from(this)
    }

    /**
     * Action 0 picks from the gallery, action 1 takes a camera photo; any other value stores the
     * callback and crop flag but starts nothing.
     */
    fun launchPhotoAction(
        action: Int,
        isCropEnabled: Boolean = false,
        pathBack: (Any?) -> Any? = CallbackAdapter(0),
        cameraPermission: (Any?) -> Any? = CallbackAdapter(1)
    ) {
        // Stored so takePhotoInternal, which may run later from the permission callback, still
        // sees the crop flag and path callback of this call.
        this.isCropEnabled = isCropEnabled
        this.pathCallback = { pathBack(it) }
        when (action) {
            0 -> lifecycleScope.launch {
                actionPhoto(isCropEnabled) { pathBack(it) }
            }
            1 -> {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    lifecycleScope.launch {
                        takePhotoInternal()
                    }
                } else {
                    // Hands over the action that asks for the camera permission
                    cameraPermission.invoke(CameraPermissionAction(this))
                }
            }
        }
    }

    /**
     * 从图库选择一张图片，复制到缓存后回调路径。
     * @param uCropImageEnable 是否启用裁剪
     * @param pathBack         选择成功后的回调（文件路径）
     */
    protected suspend fun actionPhoto(uCropImageEnable: Boolean, pathBack: (String) -> Unit) {
        val config = CropConfig(enable = uCropImageEnable, aspectX = 1f, aspectY = 1f)
        val result = mediaPicker.pickImage(config)
        // Any non-Success result, such as a cancel, is ignored, so neither onPhotoResult nor
        // pathBack is called.
        if (result is MediaPickerResult.Success) {
            // 1. 复制到缓存
            val cacheFile = result.uri.copyToCacheFile(this)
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
        val config = CropConfig(enable = isCropEnabled, aspectX = 1f, aspectY = 1f)
        val photoResult = mediaPicker.takePhoto(config)
        if (photoResult is MediaPickerResult.Success) {
            val cacheFile = photoResult.uri.copyToCacheFile(this)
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
