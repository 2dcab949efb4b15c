/*
 * Takes a photo from the camera preview or the gallery, shows it in place of the viewfinder, then
 * uploads it for recognition. photoFile is the shared state: showPhoto and tryRecognize return at
 * once while it is null, and resetState clears it before restoring the preview. tryRecognize
 * compresses the file, uploads it through OssHelper and, once a remote URL comes back, submits it
 * with signed parameters. Buttons, camera setup and results run through listeners, runnables and
 * handlers picked by small mode numbers.
 */
package com.cylazo.ai

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import app.binding2.ActivityAiImageRecognitionBinding
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.event.PaySuccessEvent
import com.cylazo.ext.getDownloadDir
import com.cylazo.main.util.UserInfoData
import com.cylazo.util.OssHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/** AI image recognition: a photo is taken or picked, uploaded and recognised. */
class AiImageRecognitionActivity : CylaZoBaseActivity() {
    private val bindingLazy = lazy(androidx.compose.runtime.s1_2(this, 5))
    @get:JvmName("binding")
    val binding get() = bindingLazy.value as ActivityAiImageRecognitionBinding
    fun getBinding() = binding

    val type = "image_recognition"
    /**
     * onActivityResult ignores any result that carries another request code.
     */
    val pickImageRequestCode = 11
    var photoFile: File? = null
    var imageCapture: ImageCapture? = null
    var imageWidth = 500
    var imageHeight = 800

    override fun initView(savedInstanceState: Bundle?) {
        binding.backView.setOnClickListener(AiActivityClickListener(this, 1))
        binding.historyView.setOnClickListener(AiImageRecognitionClickListener(this, 0))
        binding.bottomTryView.setOnClickListener(AiImageRecognitionClickListener(this, 1))
        binding.cameraBoxView.setOnClickListener(AiImageRecognitionClickListener(this, 2))
        binding.inputPhotoView.setOnClickListener(AiImageRecognitionClickListener(this, 3))
        binding.delImageView.setOnClickListener(AiImageRecognitionClickListener(this, 4))
        binding.rotationView.setOnClickListener(AiImageRecognitionClickListener(this, 5))
        binding.saveImageView.setOnClickListener(AiImageRecognitionClickListener(this, 6))
        // The provider future completes asynchronously, and its listener runs on the main
        // executor, so AiImageRunnable mode 1 gets the finished future on the UI thread.
        val future = ProcessCameraProvider.getInstance(this)
        future.addListener(AiImageRunnable(1, future, this), ContextCompat.getMainExecutor(this))
        // The user data goes to handler mode 0, the same handler onMessageEvent passes after a
        // purchase.
        UserInfoData.withUser(ImageRecognitionResultHandler(this, 0))
    }

    fun showPhoto() {
        val file = photoFile ?: return
        // AiImageRunnable mode 2 runs at once, with the file, before the photo view becomes
        // visible.
        AiImageRunnable(2, this, file).run()
        binding.photoView.visibility = View.VISIBLE
        binding.viewFinder.visibility = View.GONE
        binding.bottomDefaultLayout.visibility = View.GONE
        binding.bottomSaveImageLayout.visibility = View.VISIBLE
    }

    fun resetPreview() {
        binding.photoView.visibility = View.GONE
        binding.viewFinder.visibility = View.VISIBLE
        binding.bottomSaveImageLayout.visibility = View.GONE
        binding.bottomAiLoadingLayout.visibility = View.GONE
        binding.bottomTryView.visibility = View.GONE
        binding.bottomTryView.tag = 0
        binding.bottomDefaultLayout.visibility = View.VISIBLE
    }

    fun resetState() {
        // Clearing the file first makes showPhoto and tryRecognize return early until a new photo
        // is set.
        photoFile = null
        resetPreview()
    }

    /** Uploads the photo and submits it; a failed upload shows the retry button. */
    fun tryRecognize() {
        val photo = photoFile ?: return
        binding.bottomSaveImageLayout.visibility = View.GONE
        binding.bottomTryView.visibility = View.GONE
        binding.bottomAiLoadingLayout.visibility = View.VISIBLE
        binding.aiImageLoadingView.visibility = View.VISIBLE
        binding.bottomAiLoadingMsgView.text = getString(R.string.ai_image_loading)
        val oss = OssHelper(application)
        // Both upload callbacks delete the file at this compressed path, whether the upload worked
        // or not.
        val upload = File(oss.compressToJpeg(photo.absolutePath))
        oss.upload(upload.absolutePath, object : OssHelper.UploadListener {
            override fun onSuccess2(localFile: String, remoteUrl: String) {
                upload.delete()
                // The callback pairs ImageRecognitionResultHandler mode 1 with AiRetryAction mode
                // 2, the same retry action a failed upload invokes.
                val call = SwitchedHttpCallBack(1, ImageRecognitionResultHandler(this@AiImageRecognitionActivity, 1), AiRetryAction(2, this@AiImageRecognitionActivity))
                val params = ApiClient.buildAuthParams(true)
                // An empty remote URL leaves out the image key rather than sending an empty value.
                if (remoteUrl.isNotEmpty()) params["image"] = remoteUrl
                call.setApi("/v2/ai/recognition/submit")
                ApiClient.signParams(params)
                call.setParamsLog(params)
                ApiClient.subscribeObservable(call, ApiClient.getApiInterface().submitAiRecognition(params))
            }

            override fun onFailure2(localFile: String, msg: String) {
                upload.delete()
                // AiRetryAction changes views, so it is posted to the UI thread here.
                runOnUiThread { AiRetryAction(2, this@AiImageRecognitionActivity).invoke() }
            }

            override fun onProgress(localFile: String, currentSize: Long, totalSize: Long) {}
        }, true)
    }

    /** A picked image is copied into the app's files and shown like a taken photo. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // One guard covers a foreign request code, a cancelled pick and a result without a URI.
        if (requestCode != pickImageRequestCode || resultCode != RESULT_OK || uri == null) return
        // The name is appended straight to getDownloadDir(), with no separator added here.
        val file = File("${getDownloadDir()}ai_image_${System.currentTimeMillis()}.jpg")
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        // The previous photo is deleted only after the new copy is written, so one photo file is
        // kept at a time.
        photoFile?.delete()
        photoFile = file
        showPhoto()
    }

    /** A purchase changes the free count, so the config is read again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PaySuccessEvent) {
        // The same handler mode 0 as in initView receives the refreshed profile.
        UserInfoData.fetchProfile(ImageRecognitionResultHandler(this, 0))
    }
}
