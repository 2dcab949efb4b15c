/*
 * Wraps each CameraX analysis frame, with its rotation, as an ML Kit input and sends it to the
 * given barcode scanner. A ScanSuccessListener around a BarcodeResultHandler for the activity
 * takes the scanner's result, and the frame is released when the scan task completes.
 */
package com.cylazo.qr_scanner

import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.common.InputImage

/** Hands each camera frame to the barcode scanner and closes the frame once it is read. */
class QrCodeAnalyzer(val activity: QrScanActivity, val scanner: BarcodeScanner) : ImageAnalysis.Analyzer {
    @OptIn(ExperimentalGetImage::class)
    override fun analyze(image: ImageProxy) {
        val media = image.image
        // A frame without a media image is closed at once, because CameraX holds back later frames
        // until the current ImageProxy is closed.
        if (media == null) {
            image.close()
            return
        }
        // The frame is closed in the complete listener, not right after process(), because ML Kit
        // reads it asynchronously; the complete listener runs on success and on failure.
        scanner.process(InputImage.fromMediaImage(media, image.imageInfo.rotationDegrees))
            .addOnSuccessListener(ScanSuccessListener(BarcodeResultHandler(activity), 0))
            .addOnCompleteListener { image.close() }
    }
}
