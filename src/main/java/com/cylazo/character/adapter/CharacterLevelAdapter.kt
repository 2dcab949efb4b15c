/*
 * Drives a vertical list of character levels, where each row shows an icon, a name, a summary and
 * an optional progress bar, and the selected level is highlighted. setLevels or updateData stores
 * the level list and the selected id, and then redraws the list. bindItem styles each row by
 * comparing its level_id with currentLevelId. A row tap changes that id, tells the registered
 * listener and redraws every row.
 */
package com.cylazo.character.adapter

import android.graphics.Color
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.jalvemex.library.binding.BaseBindingAdapter
import ui.getColorCompat
import ui.hide as gone
import ui.show as visible
import com.cylazo.ext.loadImage
import com.cylazo.model.CharacterLevel
import com.cylazo.model.DiscoverLevelItem
import com.cylazo.util.LocalDataUtil
import app.binding2.LevelListMenuBinding as AdapterLevelListMenu2Binding

class CharacterLevelAdapter :
    BaseBindingAdapter<AdapterLevelListMenu2Binding, DiscoverLevelItem>({ inflater, parent, bl ->
        AdapterLevelListMenu2Binding.inflate(inflater, parent, bl)
    }) {

    // Backs getItemCount and bindItem; setLevels refills this list in place rather than replacing
    // it.
    private var levels: ArrayList<CharacterLevel> = ArrayList()
    private var currentLevelId: String = "1"
    private var levelClickListener: OnLevelClickListener? = null

    private val greyTextColor = Color.parseColor("#989EA4")
    private val accentTextColor = Color.parseColor("#FEAC2B")
    // Evaluated once when the adapter is built, so a later night-mode change does not affect an
    // existing adapter.
    private val selectedBackgroundColor = Color.parseColor(
        if (LocalDataUtil.isNightMode()) "#222223" else "#F7F8F8"
    )

    fun setLevelClickListener(listener: OnLevelClickListener?) {
        levelClickListener = listener
    }

    /** The level shown as selected. */
    var selectedLevelId: String
        get() = currentLevelId
        set(value) {
            currentLevelId = value
        }

    // Read-only view of the listener set through setLevelClickListener.
    val levelListener: OnLevelClickListener?
        get() = levelClickListener

    interface OnLevelClickListener {
        fun onLevelClick(level: CharacterLevel)

        /** The screen that listens (the character main screen). */
        val target: Any?
            get() = null
    }

    override fun getItemCount(): Int {
        return levels.size
    }

    override fun onBindingCreated(binding: AdapterLevelListMenu2Binding, parent: ViewGroup) {
        // The seek bar only displays progress and cannot be dragged
        binding.seekBar.isEnabled = false
    }

    override fun bindItem(binding: AdapterLevelListMenu2Binding, position: Int) {
        try {
            val item = levels[position]
            // Position 0 is checked first, so a single-item list shows only firstView. With three
            // items, rows 0, 1 and 2 show firstView, neither view, and lastView.
            if (position == 0){
                binding.firstView.visible()
                binding.lastView.gone()
            }else if (position == levels.size - 1){
                binding.firstView.gone()
                binding.lastView.visible()
            }else{
                binding.firstView.gone()
                binding.lastView.gone()
            }
            // Exactly the row whose level_id matches currentLevelId gets the accent title and
            // selected background. A null level_id never matches.
            if (item.level_id == currentLevelId) {
                binding.title.setTextColor(accentTextColor)
                binding.item.setBackgroundColor(selectedBackgroundColor)
                binding.seekBar.progressDrawable = ContextCompat.getDrawable(binding.root.context, 2131231536)
            } else {
                binding.title.setTextColor(greyTextColor)
                binding.item.setBackgroundColor(binding.root.context.getColorCompat(2131099819))
                binding.seekBar.progressDrawable = ContextCompat.getDrawable(binding.root.context, 2131231535)
            }
            binding.icon.loadImage(item.icon)
            binding.title.text = item.name ?: ""
            binding.summary.text = item.summary ?: ""
            // A null or zero progress hides the bar. Otherwise the value is scaled by 100, so a
            // progress of 3 sets the bar to 300.
            if ((item.progress ?: 0) <= 0) {
                binding.seekBar.gone()
            } else {
                binding.seekBar.visible()
                binding.seekBar.progress = (item.progress ?: 0) * 100
            }
            binding.item.setOnClickListener {
                // The id is updated before the listener call and the full redraw, so the old row
                // loses its highlight and the tapped row gains it.
                currentLevelId = item.level_id ?: "1"
                levelClickListener?.onLevelClick(item)
                notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Forwards to setLevels with the arguments in the other order.
    fun updateData(currentLevelId: String, levels: ArrayList<CharacterLevel>?) = setLevels(levels, currentLevelId)

    fun setLevels(levels: ArrayList<CharacterLevel>?, currentLevelId: String) {
        // The selected id is always replaced. A null list keeps the current items and skips the
        // redraw.
        this.currentLevelId = currentLevelId
        levels?.let {
            this.levels.clear()
            this.levels.addAll(it)
            notifyDataSetChanged()
        }
    }
}
