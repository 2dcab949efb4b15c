/*
 * Stores the chosen rating in a shared IntRef, then opens the mark feedback flow through
 * DialogUtil.openMarkFeedback and closes the rating dialog. mode 0, 1 and 2 store ratings 1, 2 and
 * 3; any other mode stores 4.
 */
package com.cylazo.util

import android.app.Dialog
import android.content.Context
import android.view.View
import com.cylazo.model.MarkPopup
import kotlin.jvm.internal.Ref

class RatingClickListener(
    val ratingRef: Ref.IntRef,
    val dialog: Dialog,
    val popup: MarkPopup,
    val context: Context,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                ratingRef.element = 1
                // The rating is written before this call, so the Ref already holds the new value
                // when it is passed on; the dialog is dismissed only afterwards.
                DialogUtil.openMarkFeedback(ratingRef, popup, context)
                dialog.dismiss()
            }
            1 -> {
                ratingRef.element = 2
                DialogUtil.openMarkFeedback(ratingRef, popup, context)
                dialog.dismiss()
            }
            2 -> {
                ratingRef.element = 3
                DialogUtil.openMarkFeedback(ratingRef, popup, context)
                dialog.dismiss()
            }
            else -> {
                ratingRef.element = 4
                DialogUtil.openMarkFeedback(ratingRef, popup, context)
                dialog.dismiss()
            }
        }
    }
}
