/*
 * Lists chat sessions. `addItems` appends to the shared `items` list and redraws everything. Each
 * bound row shows title, content, icon and a formatted time. The row also gets a delete listener
 * and a row-click listener. Its top view is painted from a night-mode color read once at
 * construction.
 */
package com.cylazo.sparring.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ChaoMainItemBinding
import com.cylazo.ai.SwitchClickListener
import com.cylazo.course.template.ActionClickListener
import com.cylazo.course.template.LazyInitializer
import com.cylazo.ext.loadImage
import com.cylazo.model.ChatMainListModel
import com.cylazo.util.AppSettings
import com.cylazo.util.DateFormatUtil
import util.DensityUtils

class SparringChatMainAdapter : RecyclerView.Adapter<SparringChatViewHolder>() {
    @JvmField val items = arrayListOf<ChatMainListModel>()

    /** Animates one row out; the session delete (androidx.compose.runtime.n_2 kind 18) removes it from items after. */
    fun notifyRemoved(position: Int) = notifyItemRemoved(position)
    /**
     * Starts as 23 and becomes 23dp in pixels each time a view holder is created.
     */
    var textSize = 23f
    /**
     * Read once from the `AppSettings` cache, or the `nightSwitch` preference when the cache is
     * null. Switching night mode later does not change this adapter's color.
     */
    val backgroundColor = if (AppSettings.nightModeCache ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)) "#222223" else "#FFFFFF"
    private val lazyLayout = lazy(LazyInitializer(this, 27))
    override fun onBindViewHolder(holderView: SparringChatViewHolder, position: Int) {
        // Any exception is printed and the row keeps whatever was bound before the failure.
        try {
            items[position].let { item ->
                holderView.u?.apply {
                    delView.setOnClickListener(SwitchClickListener(this@SparringChatMainAdapter, 29, item, item))
                    chaoMainItemTitleView.text = item.title ?: ""
                    chaoMainItemContentView.text = item.content ?: ""
                    chaoMainItemIconView.loadImage(item.icon, 0, 0)
                    // Prefers `updated_at`, then `created_at`, then 0. Zero or a negative time
                    // leaves the time text empty.
                    val time = item.updated_at ?: item.created_at ?: 0L
                    if (time > 0) {
                        chaoMainItemTimeView.text = DateFormatUtil.formatTime(root.context, time)
                    } else {
                        chaoMainItemTimeView.text = ""
                    }
                    chaoMainItemView.setOnClickListener(ActionClickListener(item, 17))
                    chaoMainItemTopView.setBackgroundColor(Color.parseColor(backgroundColor))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SparringChatViewHolder {
        textSize = DensityUtils.dp2px(parent.context, 23).toFloat()
        com.huawei.hms.adapter.PrefsHelper.dpToPx(parent, "getContext(...)", 4)
        com.huawei.hms.adapter.PrefsHelper.dpToPx(parent, "getContext(...)", 13)
        val binding = ChaoMainItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // `v` is the remove view and `w` the row content, which the holder exposes as `actionView`
        // and `contentView`.
        return SparringChatViewHolder(u = binding, v = binding.removeView, w = binding.chaoMainItemView)
    }
    /**
     * Appends rather than replaces, then redraws all rows through `notifyDataSetChanged`.
     */
    fun addItems(item: ArrayList<ChatMainListModel>) {
        items += item
        items.isEmpty()
        notifyDataSetChanged()
    }
    override fun getItemCount() = items.size
    /**
     * Position 0 reports type 0 and the rest type 1. `onCreateViewHolder` inflates the item layout
     * for both.
     */
    override fun getItemViewType(position: Int) = if (position == 0) 0 else 1
}
