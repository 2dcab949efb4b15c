package overlay

import android.view.View
import android.view.ViewGroup

/** Puts an overlay view over a screen's content layout and takes it away again. */
object OverlayHelper {

    @JvmStatic
    fun addOverlay(parent: ViewGroup, overlay: View) {
        parent.addView(overlay)
    }

    @JvmStatic
    fun removeOverlay(parent: ViewGroup, overlay: View) {
        parent.removeView(overlay)
    }
}
