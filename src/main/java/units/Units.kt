package units

import android.content.Context
import android.util.TypedValue

/** [sp] scaled pixels in pixels of this context's display (follows the font scale), rounded. */
fun Context.spToPx(sp: Int): Int =
    (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), resources.displayMetrics) + 0.5f).toInt()
