/*
 * Receives one bitmap loaded by Glide for a LotteryView item and stores it under that item's index
 * in the view's bitmaps.
 */
package app.ui.tasks

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.cylazo.course.template.SwitchCallback
import com.cylazo.lottery.view.LotteryView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import org.jetbrains.anko.runOnUiThread

class LotteryBitmapTarget(
    val view: LotteryView,
    val index: Int,
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmaps = view.bitmaps
        // The follow-up step is triggered by comparing counts. onLoadFailed is empty, so a failed
        // item stores nothing here.
        bitmaps[index] = resource
        // Once every item has its bitmap, continue on the UI thread
        if (bitmaps.size == view.items.size) {
            view.context.runOnUiThread { SwitchCallback(view, 28).invoke(this) }
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {}

    override fun onLoadCleared(placeholder: Drawable?) {}
}
