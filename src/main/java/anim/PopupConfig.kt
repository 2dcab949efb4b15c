/*
 * PopupBuilder fills in the content view and animation style, and create() builds the PopupWindow.
 * After that, the show and dismiss calls act on that window. If any of them runs before build, the
 * lateinit popupWindow throws UninitializedPropertyAccessException.
 */
package anim

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A popup window made from a content view; touching outside it closes it.
 */
class PopupConfig(private val context: Context) {
    var contentView: View? = null
    var animStyle: Int = -1

    lateinit var popupWindow: PopupWindow
        private set

    internal fun build(): PopupConfig {
        // With no content view set, an empty View is shown, so build never fails on a null view.
        val view = contentView ?: View(context)
        // The window wraps its content in both directions, and the true argument makes it
        // focusable.
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // -1 means no style was set, so the window keeps its default animation.
        if (animStyle != -1) {
            popupWindow.animationStyle = animStyle
        }
        // The transparent background leaves the content view's own look unchanged.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true
        return this
    }

    fun showAsDropDown(anchor: View) {
        popupWindow.showAsDropDown(anchor)
    }

    fun showAt(parent: View, gravity: Int, x: Int, y: Int) {
        popupWindow.showAtLocation(parent, gravity, x, y)
    }

    fun dismiss() {
        popupWindow.dismiss()
    }
}

/**
 * Builds a [PopupConfig] from a content view and an animation style.
 */
class PopupBuilder(context: Context) {
    val config = PopupConfig(context)

    fun contentView(view: View): PopupBuilder {
        config.contentView = view
        return this
    }

    fun setAnimStyle(style: Int): PopupBuilder {
        config.animStyle = style
        return this
    }

    fun create(): PopupConfig = config.build()
}
