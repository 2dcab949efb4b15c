/*
 * Binds one external payment item to its row by loading the item's icon into the icon view.
 * Tapping the icon passes that same item to the back callback, and only afterwards dismisses the
 * dialog.
 */
package com.cylazo.util

import android.app.Dialog
import com.cylazo.ext.loadImage
import com.cylazo.model.ExternalPaymentItem
import app.binding2.ExternalPaymentItemBinding

private class ExternalPaymentBinder(
    private val back: (ExternalPaymentItem) -> Unit,
    private val dialog: Dialog
) : (ExternalPaymentItemBinding, ExternalPaymentItem) -> Unit {
    override fun invoke(binding: ExternalPaymentItemBinding, model: ExternalPaymentItem) {
        binding.iconView.loadImage(model.icon)
        binding.iconView.setOnClickListener {
            back.invoke(model)
            dialog.dismiss()
        }
    }
}
