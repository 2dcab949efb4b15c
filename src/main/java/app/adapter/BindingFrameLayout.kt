/*
 * Wraps a view binding in a FrameLayout: the constructor inflates it with this view as parent but
 * unattached, init adds its root, and detaching from the window drops it.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

abstract class BindingFrameLayout<VB : ViewBinding>(
    context: Context,
    bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB
) : FrameLayout(context) {
    var viewBinding: VB? =
        bindingInflater(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    fun hasBinding(): Boolean {
        return viewBinding != null
    }

    /**
     * Throws IllegalStateException once onDetachedFromWindow has nulled viewBinding; hasBinding
     * tells whether it still exists.
     */
    val binding: VB
        get() = checkNotNull(viewBinding)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewBinding = null
    }
}
