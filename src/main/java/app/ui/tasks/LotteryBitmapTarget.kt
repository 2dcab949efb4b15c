package app.ui.tasks

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.cylazo.course.template.SwitchCallback
import com.cylazo.lottery.view.LotteryView
import image.ImageTarget
import org.jetbrains.anko.c_2

class LotteryBitmapTarget(
    val view: LotteryView,
    val index: Int,
) : ImageTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap) {
        val bitmaps = view.bitmaps
        bitmaps[index] = resource
        // Once every item has its bitmap, continue on the UI thread
        if (bitmaps.size == view.items.size) {
            c_2.b(view.context, SwitchCallback(view, 28))
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {}
}
