@file:JvmName("Skeleton")

package skeleton

import android.view.View
import android.widget.TextView
import com.cylazo.util.AppSettings
import ui.radius
import util.dpToPx

/**
 * Turns a view into a loading placeholder: a text view loses its text, and the view shows a plain
 * rounded block in the list's stroke colour (night or day).
 */
fun View.applySkeleton() {
    if (this is TextView) text = ""
    val color = if (AppSettings.isNightMode()) "#303132" else "#F3F4F6"
    background = context.dpToPx(4).radius(color)
    visibility = View.VISIBLE
}
