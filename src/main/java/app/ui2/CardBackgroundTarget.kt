/*
 * Glide target that puts a loaded bitmap on a card button's text view as its background. It
 * reports Int.MIN_VALUE, Glide's SIZE_ORIGINAL, as both dimensions, so the image loads at its
 * original size.
 */
package app.ui2

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.bumptech.glide.request.target.SizeReadyCallback
import com.cylazo.task.view.CardBtnView
import com.bumptech.glide.request.target.BaseTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.util.Util

class CardBackgroundTarget(val cardView: CardBtnView) : BaseTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmap: Bitmap = resource as Bitmap

        // Wrapping with the view's resources gives the drawable the screen's density.
        cardView.binding.textView.background =
            BitmapDrawable(cardView.context.resources, bitmap)
    }

    /**
     * Left empty because getSize answers at once and never keeps the callback.
     */
    override fun removeCallback(errorDrawable: SizeReadyCallback) {
    }

    override fun getSize(wrapper: SizeReadyCallback) {
        // isValidDimensions accepts SIZE_ORIGINAL, so this check passes.
        if (!Util.isValidDimensions(Int.MIN_VALUE, Int.MIN_VALUE))
            throw IllegalArgumentException(
                "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " +
                Int.MIN_VALUE + " and height: " + Int.MIN_VALUE + ", either provide" +
                        " dimensions in the constructor or call override()"
            )

        wrapper!!.onSizeReady(Int.MIN_VALUE, Int.MIN_VALUE)
    }

}
