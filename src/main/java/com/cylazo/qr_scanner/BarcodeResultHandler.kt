package com.cylazo.qr_scanner

import android.app.Activity
import android.content.Intent
import com.google.mlkit.vision.barcode.common.Barcode

/**
 * Receives the barcodes ML Kit found (ScanSuccessListener); the first one with text ends the scan
 * with RESULT_OK and the text as "SCAN_RESULT". A list with no text keeps the scanner open.
 */
class BarcodeResultHandler(val activity: Activity) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val text = (result as? List<*>)?.filterIsInstance<Barcode>()
            ?.firstNotNullOfOrNull { it.rawValue?.takeIf(String::isNotEmpty) } ?: return
        if (activity.isFinishing) return
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", text))
        activity.finish()
    }
}
