/*
 * Renders chat rows for IMActivity from a shared list of MessageViewItem entries. onBindItem puts
 * the user's own messages on the right and others on the left, then hands that side's views to
 * bindContent, which picks text, image or video by message type. A time label appears only when a
 * message is far enough in time from the one before it.
 */
package com.cylazo.im.adapter

import app.adapter.SingleBindingAdapter
import android.widget.RelativeLayout
import android.widget.TextView
import com.jalvemex.library.view.RoundedImageView
import com.cylazo.R
import com.cylazo.ai.SwitchClickListener
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.im.IMActivity
import com.cylazo.im.model.MessageViewItem
import com.cylazo.util.AppSettings
import app.binding2.ImMessageBinding
import ui.ViewUtils
import androidx.viewbinding.ViewBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.absoluteValue

class MessageAdapter(val context: IMActivity): SingleBindingAdapter<ViewBinding>(ImMessageBinding::inflate) {
    /** The chat screen, as the image preview click (SwitchClickListener 17) names it. */
    val activity get() = context
    /**
     * Typed Any, yet onBindItem casts each entry to MessageViewItem; messages is this same list
     * object, so changes under either name are seen by both.
     */
    val items = arrayListOf<Any>()
    /** The same list under the name the Java callbacks (KeyboardLayoutRunnable) read. */
    @JvmField
    val messages = items
    var lastTimeStamp = 0L
    val timeFormat = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.ENGLISH)
    /**
     * Ten minutes in seconds, since created_at is read as epoch seconds and multiplied by 1000
     * before formatting.
     */
    val timeGapThreshold = 10 * 60L

    override fun getItemCount() = items.size

    override fun onBindItem(binding: ViewBinding, position: Int) {
        val itemBinding = binding as ImMessageBinding
        try {
            val item = items[position] as MessageViewItem
            // send_by equal to uid marks the user's own message, shown with the stored avatar; any
            // other uses the sender's avatar, or null with no sender.
            if (item.send_by == item.uid) {
                ViewUtils.hide(itemBinding.leftLayout)
                ViewUtils.show(itemBinding.rightLayout)
                itemBinding.rightAvatar.loadUserAvatar(AppSettings.getAvatar())
                bindContent(
                    item,
                    itemBinding.rightContent,
                    itemBinding.rightImage,
                    itemBinding.rightVideoView,
                )
            } else {
                ViewUtils.hide(itemBinding.rightLayout)
                ViewUtils.show(itemBinding.leftLayout)
                itemBinding.leftAvatar.loadUserAvatar(item.sender?.avatar)
                bindContent(
                    item,
                    itemBinding.leftContent,
                    itemBinding.leftImage,
                    itemBinding.leftVideoView,
                )
            }

            val timeStamp = item.created_at?.toLongOrNull()
            if (timeStamp != null) {
                // 与上一条消息的时间相差超过阈值（秒）才显示时间
                val prevTimeStamp = (items.getOrNull(position - 1) as? MessageViewItem)?.created_at?.toLongOrNull()
                if (prevTimeStamp == null || (timeStamp - prevTimeStamp).absoluteValue > timeGapThreshold) {
                    val strDate = timeFormat.format(Date(timeStamp * 1000))
                    itemBinding.time.text = strDate
                    ViewUtils.show(itemBinding.time)
                    lastTimeStamp = timeStamp
                } else {
                    ViewUtils.hide(itemBinding.time)
                }
            } else {
                ViewUtils.hide(itemBinding.time)
            }

        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Types other than text, auto, image and video hide all three content views, leaving only
     * avatar and time.
     */
    fun bindContent(item: MessageViewItem, tvContent: TextView, imgLayout: RoundedImageView, videoLayout: RelativeLayout) {
        when(item.type) {
            "text", "auto" -> {
                ViewUtils.setText(tvContent, item.content?.text)
                ViewUtils.hide(imgLayout)
                ViewUtils.hide(videoLayout)
                // Only messages with a non-empty action get the action color and a click listener.
                // Because views are recycled, a listener set earlier is cleared on the else path.
                if (item.action?.isNotEmpty() == true) {
                    ViewUtils.setTextColor2(tvContent, R.color.txt_im_action)
                    tvContent.setOnClickListener(MessageItemClickListener(item, this, 0))
                } else {
                    ViewUtils.setTextColor2(tvContent, R.color.dy_txt_l1)
                    tvContent.setOnClickListener(null)
                }
            }
            "image" -> {
                ViewUtils.show(imgLayout)
                ViewUtils.hide(tvContent)
                ViewUtils.hide(videoLayout)
                imgLayout.loadImage(item.content?.url, 0, 0)
                imgLayout.setOnClickListener(SwitchClickListener(this, 17, item, imgLayout))

            }
            "video" -> {
                ViewUtils.show(videoLayout)
                ViewUtils.hide(tvContent)
                ViewUtils.hide(imgLayout)
                // No video source is loaded into the row; it only gets a click listener carrying
                // the item.
                videoLayout.setOnClickListener(MessageItemClickListener(item, this, 1))
            }
            else -> {
                ViewUtils.hide(tvContent)
                ViewUtils.hide(imgLayout)
                ViewUtils.hide(videoLayout)
            }
        }
    }

}
