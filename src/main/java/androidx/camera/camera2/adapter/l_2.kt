package androidx.camera.camera2.adapter

import android.view.View
import com.cylazo.course.options.OptionsLayoutGuideXZT

/**
 * The project's own delayed steps of the option layouts (not a CameraX class), chosen by [kind]:
 * kind 25: a big option cell (added invisible) appears, row by row as the caller times it.
 * kind 27: the guide's choice layout after a right answer: its template hears the success.
 */
class l_2(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            25 -> (target as View).visibility = View.VISIBLE
            27 -> (target as OptionsLayoutGuideXZT).actionListener?.success()
        }
    }
}
