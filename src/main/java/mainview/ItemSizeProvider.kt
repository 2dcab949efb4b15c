/*
 * Supplies a MainV2Layout item size: type 0 uses the narrower of 400dp and the measured width, and
 * any other type uses a fixed dimension resource.
 */
package mainview

import com.cylazo.R
import com.cylazo.main.view.MainV2Layout
import util.DensityUtils

class ItemSizeProvider(
    val layout: MainV2Layout,
    val type: Int
) : () -> Int {
    override fun invoke(): Int {

        return if (type == 0) {
            // Before the layout is measured, measuredWidth is 0, so this returns 0.
            Math.min(DensityUtils.dp2px(layout.context, 400), layout.measuredWidth)

        } else {
            layout.context.resources.getDimension(R.dimen.main_item_height).toInt()
        }

    }
}
