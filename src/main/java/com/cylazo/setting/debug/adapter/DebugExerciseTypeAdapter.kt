/*
 * Each tap goes first to a MultiClickListener built with this adapter, the row's position and its
 * item, and then to onItemClickListener if one is set. Rows show the title, an optional second
 * line and the template with its count.
 */
package com.cylazo.setting.debug.adapter

import android.content.Context
import app.binding2.AdapterExerciseTypeBinding
import com.cylazo.ai.adapter.MultiClickListener
import com.cylazo.model.ExerciseType
import com.jalvemex.library.binding.BaseBindingAdapter
import ui.textColorRes

/**
 * The debug screen's exercise types (type 1) or the chosen type's sub-types (type 2). A tapped
 * row becomes the selected one (MultiClickListener 22 tells [listener]) and is handed to
 * [onItemClickListener].
 */
class DebugExerciseTypeAdapter(
    private val context: Context,
    val type: Int,
    var selectedPosition: Int,
    val items: ArrayList<ExerciseType>
) : BaseBindingAdapter<AdapterExerciseTypeBinding, ExerciseType>({ inflater, parent, attach ->
    AdapterExerciseTypeBinding.inflate(inflater, parent, attach)
}) {

    var listener: ExerciseTypeListener? = null
    var onItemClickListener: ExerciseTypeClickListener? = null

    override fun getItemCount(): Int = items.size

    override fun bindItem(binding: AdapterExerciseTypeBinding, position: Int) {
        val item = items[position]
        val desc = item.name
        // A null or empty name leaves only the title; otherwise the title and name go on two
        // lines, for example "Tones\nTone pairs".
        binding.title.text = if (desc.isNullOrEmpty()) item.title else "${item.title}\n${item.name}"
        binding.message.text = "${item.template}  count:${item.count}"
        // Only the row at selectedPosition gets the other title colour; with the -1 the sub-type
        // list is built with, no row is highlighted.
        if (position == selectedPosition) {
            binding.title.textColorRes(2131099944)
        } else {
            binding.title.textColorRes(2131099974)
        }
        // A new listener is made on each bind so it carries the current position and item.
        val select = MultiClickListener(this, position, item, 22)
        // The MultiClickListener runs before onItemClickListener.
        binding.root.setOnClickListener {
            select.onClick(it)
            onItemClickListener?.onExerciseTypeClick(item)
        }
    }
}
