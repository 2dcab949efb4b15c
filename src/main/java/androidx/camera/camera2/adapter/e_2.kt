package androidx.camera.camera2.adapter

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import app.binding2.AdapterMomentHeadLayoutBinding
import com.cylazo.qr_scanner.QrCodeAnalyzer
import com.cylazo.qr_scanner.QrScanActivity
import com.cylazo.talk.adapter.MomentFeedAdapter
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.jalvemex.library.view.banner.ConvenientBanner

/**
 * The project's own callbacks (not a CameraX class), chosen by [kind]:
 * kind 12: the QR scanner's frame analyzer (ActionRunnable 10): each frame goes to the barcode
 * scanner in data, as QrCodeAnalyzer does for the activity in target.
 * kind 13: a tap on a banner of the moment feed's header (target the MomentFeedAdapter, data its
 * header binding) follows that banner's action.
 */
class e_2(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val data: Any?) :
    ImageAnalysis.Analyzer, ConvenientBanner.OnItemClickListener {

    override fun analyze(image: ImageProxy) {
        if (kind == 12) {
            QrCodeAnalyzer(target as QrScanActivity, data as BarcodeScanner).analyze(image)
        }
    }

    override fun onItemClick(position: Int) {
        if (kind == 13) {
            val adapter = target as MomentFeedAdapter
            val binding = data as AdapterMomentHeadLayoutBinding
            adapter.banners.getOrNull(position)?.action?.let {
                com.cylazo.ext.handleUri(it, binding.root.context, "MomentAds")
            }
        }
    }
}
