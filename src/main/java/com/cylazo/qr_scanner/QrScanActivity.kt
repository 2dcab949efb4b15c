package com.cylazo.qr_scanner

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import com.cylazo.course.view.ActionRunnable
import com.cylazo.qr_scanner.databinding.ActivityQrScanBinding
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

/**
 * Scans a QR code with the back camera (ActionRunnable 10 binds the preview and the analyzer) or
 * from a picked image, and returns its text as "SCAN_RESULT" with RESULT_OK.
 */
class QrScanActivity : AppCompatActivity() {

    companion object {
        /** The request code ScanSuccessListener reads for the picked-image scan. */
        const val NO_REQUEST_CODE = 0
    }

    val binding by lazy { ActivityQrScanBinding.inflate(layoutInflater) }
    val previewView: PreviewView get() = binding.previewView
    var cameraProvider: ProcessCameraProvider? = null

    /** A picked image is scanned once; a cancelled pick leaves the camera scan running. */
    @JvmField
    val imagePickerLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
            if (uri != null) {
                try {
                    BarcodeScanning.getClient().process(InputImage.fromFilePath(this, uri))
                        .addOnSuccessListener(ScanSuccessListener(BarcodeResultHandler(this), 1))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.qrCodeImage.setOnClickListener(ScanClickListener(this))
        val future = ProcessCameraProvider.getInstance(this)
        future.addListener(ActionRunnable(10, this, future), ContextCompat.getMainExecutor(this))
    }

    override fun onDestroy() {
        cameraProvider?.unbindAll()
        super.onDestroy()
    }
}
