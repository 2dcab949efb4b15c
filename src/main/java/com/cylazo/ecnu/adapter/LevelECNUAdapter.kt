/*
 * Renders a vertical list of levels in which each row has an icon, a title, a summary and a
 * display-only progress bar. The row whose level equals selectedLevel is highlighted. replaceItems
 * fills the list. A tap stores that row's level as selected, tells the listener, and rebinds every
 * row so the highlight moves. The matching is by string, so every row sharing the selected level
 * is highlighted.
 */
package com.cylazo.ecnu.adapter

import android.graphics.Color
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.jalvemex.library.binding.BaseBindingAdapter
import app.ui3.getColorCompat as getCompatColor
import ui.hide as gone
import ui.makeInvisible as invisible
import ui.show as visible
import com.cylazo.R
import com.cylazo.model.DiscoverLevelItem
import com.cylazo.util.LocalDataUtil
import app.binding2.LevelListMenuBinding as LevelListMenu2Binding

class LevelECNUAdapter(private val icons: Array<Int>) :
    BaseBindingAdapter<LevelListMenu2Binding, DiscoverLevelItem>(LevelListMenu2Binding::inflate) {

    /**
     * This list belongs to the adapter, and levels and mData return this same list rather than a
     * copy, so changes made through them skip notifyDataSetChanged.
     */
    private var items = arrayListOf<DiscoverLevelItem>()
    internal var listener: OnLevelClickListener? = null
    /**
     * This starts at "1", so before any tap the rows with level "1" are highlighted.
     */
    internal var selectedLevel: String = "1"

    private val normalColor = Color.parseColor("#989EA4")
    private val selectedColor= Color.parseColor("#FEAC2B")
    /**
     * Night mode is read once at construction and sets the background of the selected row.
     */
    private val itemBgColor = Color.parseColor(if(LocalDataUtil.isNightMode()) "#222223" else "#F7F8F8")

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindingCreated(binding: LevelListMenu2Binding, parent: ViewGroup) {
        // The bar is disabled as soon as the binding is created, so it shows progress but does not
        // react to touch.
        binding.seekBar.isEnabled = false
    }

    override fun bindItem(binding: LevelListMenu2Binding, position: Int) {
        try {
            val item = items[position]

            // 设置列表项视图
            when (position) {
                // With a single item, position 0 is also the last position, and this first branch
                // wins: firstView is shown and lastView is hidden.
                0 -> {
                    binding.firstView.visible()
                    binding.lastView.gone()
                }
                items.size - 1 -> {
                    binding.firstView.gone()
                    binding.lastView.visible()
                }
                else -> {
                    binding.firstView.gone()
                    binding.lastView.gone()
                }
            }

            // 是否是选中的级别
            if (item.level == selectedLevel) {
                binding.title.setTextColor(selectedColor)
                binding.item.setBackgroundColor(itemBgColor)
                binding.seekBar.progressDrawable = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_progress_discover_level)
            } else {
                binding.title.setTextColor(normalColor)
                // Unselected rows are reset to white here, which clears any highlight left on a
                // recycled view.
                binding.item.setBackgroundColor(binding.root.context.getCompatColor(R.color.white))
                binding.seekBar.progressDrawable = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_progress_level)
            }

            // 级别图标
            val iconNum = (item.real_level?.toIntOrNull() ?: 1) - 1
            // A real level of 0 or below gives a negative index, which also falls back to the
            // first icon.
            if (iconNum < 0 || iconNum >= icons.size) {
                // For example, real_level "3" picks icons[2], while a null or non-numeric value
                // picks icons[0], as does "7" when there are only five icons.
                binding.icon.setImageResource(icons[0])
            } else {
                binding.icon.setImageResource(icons[iconNum])
            }

            // 级别信息
            binding.title.text = item.title ?: ""
            binding.summary.text  = item.summary ?: ""

            // A null progress counts as 0, and the bar is then made invisible rather than removed.
            if ((item.progress ?: 0) <= 0) {
                binding.seekBar.invisible()
            } else {
                binding.seekBar.visible()
                // The value is multiplied by 100, so a progress of 3 sets the bar to 300.
                binding.seekBar.progress = (item.progress ?: 0) * 100
            }

            binding.item.setOnClickListener {
                // A null level is stored as "1". The selection is updated before the listener
                // runs, and every row is then rebound.
                selectedLevel = item.level ?: "1"
                listener?.onLevelClick(item)
                notifyDataSetChanged()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The levels shown (= [mData]). */
    val levels: ArrayList<DiscoverLevelItem>
        get() = items

    /** The levels shown (the level answer refills them). */
    val mData: ArrayList<DiscoverLevelItem>
        get() = items

    fun hasItems(): Boolean {
        return items.isNotEmpty()
    }

    interface OnLevelClickListener {
        fun onLevelClick(levelItem: DiscoverLevelItem)

        /** The screen that set this listener (the ECNU course screen), if it says. */
        val owner: Any?
            get() = null
    }

    fun setOnLevelClickListener(listener: OnLevelClickListener?) {
        this.listener = listener
    }

    /**
     * This does not redraw the list, so it needs a later notify or a call to replaceItems to show.
     */
    fun setSelectedLevel(level: String) {
        this.selectedLevel = level
    }

    fun replaceItems(items: ArrayList<DiscoverLevelItem>?) {
        // A null list leaves the current items untouched, while an empty list clears them.
        items?.let {
            this.items.clear()
            this.items.addAll(it)
            notifyDataSetChanged()
        }
    }
}
