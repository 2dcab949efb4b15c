package app.selvivio

import androidx.media3.exoplayer.l_2
import app.dispatch.DispatchTask
import ui.ViewUtils
import com.cylazo.course.view.markdown.SelviVioView

// Supplies SelviVioView's lazily created player and task (modes 0 and 1) or hides its controls.
internal class SelviVioTask(val view: SelviVioView, val mode: Int) : () -> Any? {
    /**
     * Mode 0 returns a new player from the context, mode 1 a DispatchTask over the view, and any
     * other mode hides both controls and returns Unit.
     */
    override fun invoke(): Any? {
        when(mode) {
            0 -> {
                return l_2(view.context).a()
            }
            1 -> {
                return DispatchTask(view, 6)
            }
            else -> {
                ViewUtils.hide(view.binding.playMarkImage)
                ViewUtils.hide(view.binding.mediaControllerLayout)
                return Unit
            }
        }
    }
}
