package overlay

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View

/** A view shown undimmed over a guide overlay: the view, its window rect and its snapshot. */
class TargetHighlight(val view: View) {
    val rect = Rect()
    var bitmap: Bitmap? = null
}
