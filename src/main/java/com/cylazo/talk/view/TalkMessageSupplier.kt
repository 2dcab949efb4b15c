/*
 * Supplies a value for a TalkMessageView chosen by type. Type 0 gives the input-interval string
 * and type 1 builds a TalkMessageAdapter. Any other type hides the view and returns Unit.
 */
package com.cylazo.talk.view

import android.view.View
import android.view.animation.AnimationUtils
import com.jalvemex.library.R as LibraryR
import com.cylazo.R
import com.cylazo.talk.adapter.TalkMessageAdapter
import ui.ViewUtils

class TalkMessageSupplier(@JvmField val view: TalkMessageView, @JvmField val type: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when(this.type) {
            0 -> {
                view.context.getString(R.string.input_interval)
            }
            1 -> {
                val context = view.context
                // The adapter gets a type 2 supplier, so invoking it hides this same view.
                TalkMessageAdapter(context, TalkMessageSupplier(view, 2))
            }
            else -> {
                if (view.visibility == View.VISIBLE) {
                    view.animation = AnimationUtils.loadAnimation(view.context, LibraryR.anim.bottom_out)
                    ViewUtils.hide(view)
                }
                view.setShowing(false)
                Unit
            }
        }
    }
}
