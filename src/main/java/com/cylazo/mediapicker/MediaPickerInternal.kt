/*
 * Wires the AndroidX photo picker, camera capture and UCrop cropping into one object that reports
 * every outcome through dispatch. Each launch method first sets the shared fields multiple,
 * pickRequest and maxCount, which the result callbacks read later. Single results go through
 * onPicked, which either dispatches directly or starts a crop that cropLauncher then reports. All
 * launchers are registered in property initializers, so the object must be built before the owner
 * reaches STARTED, as registerForActivityResult requires.
 */
package com.cylazo.mediapicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistryOwner
import com.yalantis.ucrop.UCrop
import java.io.File

private const val CAMERA_URI_KEY = "com.cylazo.mediapicker.cameraUri"

internal class MediaPickerInternal(
    owner: ActivityResultCaller,
    private val context: Context,
    private val dispatch: (MediaPickerResult) -> Unit
) : MediaPickerLauncher {

    /**
     * Set only by launchTakePhoto and kept in the owner's saved state, so a camera result that
     * reaches the instance recreated after the process was killed reads it from there.
     */
    lateinit var cameraUri: Uri
    /**
     * This is null when the owner has no saved-state registry, and then the camera Uri is neither
     * saved nor restored; the registry rejects a second provider for the same key, so only one
     * instance can be built per owner.
     */
    private val savedState = (owner as? SavedStateRegistryOwner)?.savedStateRegistry?.apply {
        registerSavedStateProvider(CAMERA_URI_KEY) {
            // Writes null until launchTakePhoto sets cameraUri, so saving never reads the
            // uninitialized lateinit.
            bundleOf(CAMERA_URI_KEY to if (this@MediaPickerInternal::cameraUri.isInitialized) cameraUri else null)
        }
    }
    private var pickRequest: MediaPickRequest? = null
    private var multiple = false
    /**
     * The result callbacks set this before dispatching, and cropLauncher reads it later, so a crop
     * result still reports where the image came from.
     */
    var source: MediaSource = MediaSource.GALLERY
    var maxCount = Int.MAX_VALUE

    private val pickImageOrVideoLauncher = owner.registerForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
        { uri: Uri? ->
            if (uri == null) {
                dispatch(MediaPickerResult.Canceled)
            } else {
                source = MediaSource.GALLERY
                onPicked(uri)
            }
        }
    )

    private val pickImagesLauncher = owner.registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(),
        { uris: List<Uri> ->
            if (uris.isEmpty()) {
                dispatch(MediaPickerResult.Canceled)
            } else {
                source = MediaSource.GALLERY
                // With maxCount 3 and five picks, only the first three are dispatched; the picker
                // itself is not given the limit, and this path skips onPicked, so there is no
                // cropping.
                dispatch(MediaPickerResult.MultipleSuccess(uris.take(maxCount), MediaType.IMAGE, source))
            }
        }
    )

    private val takePhotoLauncher = owner.registerForActivityResult(
        ActivityResultContracts.TakePicture(),
        { success: Boolean ->
            if (success) {
                source = MediaSource.CAMERA
                // After process recreation the lateinit is unset, so the Uri is read from restored
                // state, which consumeRestoredStateForKey hands out only once.
                if (!this::cameraUri.isInitialized) {
                    savedState?.consumeRestoredStateForKey(CAMERA_URI_KEY)
                        ?.let { BundleCompat.getParcelable(it, CAMERA_URI_KEY, Uri::class.java) }
                        ?.let { cameraUri = it }
                }
                onPicked(cameraUri)
            } else {
                dispatch(MediaPickerResult.Canceled)
            }
        }
    )

    /**
     * UCrop's result maps three ways: RESULT_OK with an output Uri gives a cropped Success,
     * RESULT_ERROR with data gives Error (IllegalStateException when UCrop supplies none), and
     * anything else counts as Canceled.
     */
    private val cropLauncher = owner.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        { result ->
            val data = result.data
            val output = data?.let { UCrop.getOutput(it) }
            when {
                result.resultCode == Activity.RESULT_OK && output != null ->
                    dispatch(MediaPickerResult.Success(output, MediaType.IMAGE, source, true))
                result.resultCode == UCrop.RESULT_ERROR && data != null ->
                    dispatch(MediaPickerResult.Error(UCrop.getError(data) ?: IllegalStateException()))
                else -> dispatch(MediaPickerResult.Canceled)
            }
        }
    )

    /**
     * 对选中的 Uri 做裁剪或分发。
     * @param uri 媒体 Uri
     */
    private fun onPicked(uri: Uri) {
        // After a multi-select launch, a single Uri is wrapped as a one-item MultipleSuccess and
        // is never cropped.
        if (multiple) {
            dispatch(MediaPickerResult.MultipleSuccess(listOf(uri), MediaType.IMAGE, source))
            return
        }
        val ctx = context
        // The type comes from the resolver's MIME type, so video/mp4 counts as video; a null type
        // is treated as an image.
        val isVideo = ctx.contentResolver.getType(uri)?.contains("video") == true
        val cropConfig = pickRequest?.cropConfig
        // Cropping needs an image plus a request with cropConfig.enable; the image-or-video and
        // video launches clear the request, so they never crop.
        if (!isVideo && cropConfig?.enable == true) {
            // UCrop writes its output here, and cropLauncher dispatches this Uri in place of the
            // original.
            val dest = Uri.fromFile(File(ctx.cacheDir, "crop_${System.currentTimeMillis()}.jpg"))
            val options = UCrop.of(uri, dest)
                .withAspectRatio(cropConfig.aspectX, cropConfig.aspectY)
                .withMaxResultSize(cropConfig.maxWidth, cropConfig.maxHeight)
            cropLauncher.launch(options.getIntent(ctx), null)
            return
        }
        dispatch(
            MediaPickerResult.Success(
                uri = uri,
                type = if (isVideo) MediaType.VIDEO else MediaType.IMAGE,
                source = source,
                isCropped = false
            )
        )
    }

    /**
     * 启动选图流程。
     * @param request 选图请求参数
     */
    override fun launchPickImage(request: MediaPickRequest) {
        multiple = false
        pickRequest = request
        pickImageOrVideoLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly), null)
    }

    /**
     * 启动选择图片或视频流程。
     */
    override fun launchPickImageOrVideo() {
        // Clearing the request disables cropping; multiple is reset here.
        multiple = false
        pickRequest = null
        pickImageOrVideoLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo), null)
    }

    /**
     * 启动多图选择流程。
     * @param maxCount 最大数量
     * @param request 选图请求参数
     */
    override fun launchPickImages(maxCount: Int, request: MediaPickRequest) {
        multiple = true
        this.maxCount = maxCount
        pickRequest = request
        pickImagesLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly), null)
    }

    /**
     * 启动视频选择流程。
     */
    override fun launchPickVideo() {
        multiple = false
        pickRequest = null
        pickImageOrVideoLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly), null)
    }

    /**
     * 启动拍照流程。
     * @param request 选图请求参数
     */
    override fun launchTakePhoto(request: MediaPickRequest) {
        multiple = false
        pickRequest = request
        val ctx = context
        val file = File(ctx.cacheDir, "camera_${System.currentTimeMillis()}.jpg")
        // getUriForFile needs a FileProvider declared for this authority whose paths cover the
        // cache directory; otherwise it throws IllegalArgumentException.
        cameraUri = FileProvider.getUriForFile(ctx, "${ctx.packageName}.fp.media.picker.v1", file)
        ctx.grantUriPermission("com.sec.android.app.camera", cameraUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        takePhotoLauncher.launch(cameraUri, null)
    }
}
