@file:JvmName("CardStyle")

package card

import android.view.View
import com.cylazo.util.AppSettings
import ui.radius
import util.dpToPx

/** The placeholder look of a card that has no course: one plain rounded fill, [radiusDp] dp corners. */
fun applyEmptyStyle(radiusDp: Int, card: View) {
    val color = if (AppSettings.isNightMode()) "#343333" else "#F6F9FF"
    card.background = card.context.dpToPx(radiusDp).radius(color)
}
