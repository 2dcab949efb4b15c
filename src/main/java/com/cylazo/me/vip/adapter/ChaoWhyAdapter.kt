/*
 * Binds a nullable list of VipChooseItem entries into ChaoWhyBinding rows through
 * SingleBindingAdapter. onBindingCreated sets the video view's pixel width and converts
 * cornerRadius to pixels. onBindItem fills title and content, shows the video view only when the
 * item has a video value, and shows the upgrade badge only when both its icon and title are
 * present. cornerRadius is one field shared by every row, so each bind reads the same value. A
 * null list yields zero rows.
 */
package com.cylazo.me.vip.adapter

import app.adapter.SingleBindingAdapter
import android.graphics.Color
import android.view.ViewGroup
import app.binding.PayActivityBase
import app.binding2.ChaoWhyBinding
import com.cylazo.base.App
import com.cylazo.ext.loadImage
import com.cylazo.model.VipChooseItem
import com.cylazo.util.AppSettings
import androidx.viewbinding.ViewBinding
import kotlin.math.min
import ui.hide
import ui.show
import util.dpToPx

class ChaoWhyAdapter(
    val context: PayActivityBase,
    val items: ArrayList<out VipChooseItem?>?
) : SingleBindingAdapter<ViewBinding>(ChaoWhyBinding::inflate) {

    /**
     * Stays 4f until onBindingCreated first runs; after that every new binding writes the same 4dp
     * pixel value again.
     */
    var cornerRadius: Float = 4f

    override fun onBindItem(binding: ViewBinding, position: Int) {
        (binding as ChaoWhyBinding).apply {
            try {
                // A null list or null entry ends the bind early; an index past the end throws
                // inside the try and is only logged.
                val item = items?.get(position) ?: return
                chaoWhyTitleView.text = item.title ?: ""
                chaoWhyContentView.text = item.content ?: ""
                if (!item.video.isNullOrEmpty()) {
                    chaoWhyVideoView.show()
                    chaoWhyVideoView.loadVideo(item.video)
                } else {
                    chaoWhyVideoView.hide()
                }
                // Both fields are required, so an icon without a title hides the badge.
                if (!item.upgrade_icon.isNullOrEmpty() && !item.upgrade_title.isNullOrEmpty()) {
                    chaoWhyIconLayout.show()
                    chaoWhyIconLayout.background = AppSettings.createDefaultGradientDrawable(
                        Color.parseColor("#1A44E5FA"),
                        Color.parseColor("#1A44E5FA"),
                        null,
                        floatArrayOf(
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            0f,
                            0f,
                        ),
                        4
                    )
                    chaoWhyIconView.loadImage(item.upgrade_icon, 0, 0)
                    chaoWhyIconTitleView.text = item.upgrade_title ?: ""
                } else {
                    chaoWhyIconLayout.hide()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onBindingCreated(binding: ViewBinding, parent: ViewGroup) {
        (binding as ChaoWhyBinding).apply {
            cornerRadius = parent.context.dpToPx(4).toFloat()
            // The screen width is capped at 640dp, then 38dp is taken off: if dpToPx scales by a
            // density of 3 and wideWidth is 1080, this is min(1080, 1920) - 114 = 966 pixels.
            val videoWidth =
                min(App.wideWidth, parent.context.dpToPx(640)) - context.dpToPx(38)
            chaoWhyVideoView.videoWidth = videoWidth
        }
    }

    override fun getItemCount(): Int {
        // A null list shows no rows instead of throwing.
        return items?.size ?: 0
    }
}
