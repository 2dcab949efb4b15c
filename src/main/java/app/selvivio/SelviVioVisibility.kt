/*
 * Toggles SelviVioView's video background and play mark from a Runnable, with mode fixing the
 * branch.
 */
package app.selvivio

import ui.ViewUtils
import com.cylazo.R
import com.cylazo.course.view.markdown.SelviVioView

internal class SelviVioVisibility(val view: SelviVioView, val mode: Int) : Runnable {
    override fun run() {
        when(mode) {
            0 -> {
                ViewUtils.show(view.binding.videoBackground)
            }
            1 -> {
                // Mode 1 sets the play mark to the start image before showing it. Mode 0 shows the
                // background, and any other mode hides it.
                view.binding.playMarkImage.setImageResource(R.mipmap.video_start)
                ViewUtils.show(view.binding.playMarkImage)
            }
            else -> {
                ViewUtils.hide(view.binding.videoBackground)
            }
        }
    }
}
