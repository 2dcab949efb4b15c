/*
 * Supplies colors for a plus item layout by type. Night mode is checked first, and dark mode comes
 * next for types 2 to 4. Any other type shows the item list, hides the loading view, and yields
 * the value of that hide call instead of a color.
 */
package me.gift

import android.graphics.Color
import ui.hide
import ui.show
import com.cylazo.me.vip.view.PlusItemLayout

class PlusItemColorProvider(
    private val layout: PlusItemLayout,
    private val type: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                if (layout.nightMode) Color.parseColor("#44E5FA") else Color.parseColor("#FFE8AD")
            }

            1 -> {
                if (layout.nightMode) Color.parseColor("#44E5FA") else Color.parseColor("#FDF5DD")
            }

            2 -> if (layout.nightMode) Color.parseColor("#4D44E5FA") else Color.parseColor(if (layout.darkMode) "#3F3016" else "#FEF0D7")
            3 -> if (layout.nightMode) Color.parseColor("#FFFFFF") else Color.parseColor(if (layout.darkMode) "#804D12" else "#96571D")
            // The dark-mode test is negated here, so the first color applies when dark mode is
            // off.
            4 -> if (layout.nightMode) Color.parseColor("#B3FFFFFF") else Color.parseColor(if (!layout.darkMode) "#333333" else "#B3FFFFFF")
            else -> {
                layout.binding.plusItemsScrollView.show()
                layout.binding.plusItemsLoadingView.hide()
            }
        }
    }
}
