package views

import android.widget.ImageView

/** Sizes views to an aspect ratio. */
object ViewSizes {

    /** Gives [view] the [height] and a width of height x [ratio] (width / height). */
    @JvmStatic
    fun resize(ratio: Float, height: Int, view: ImageView) {
        val params = view.layoutParams
        params.height = height
        params.width = (height * ratio).toInt()
        view.layoutParams = params
    }
}
