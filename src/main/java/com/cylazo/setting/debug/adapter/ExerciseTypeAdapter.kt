/*
 * Lists ExerciseType items with one highlighted row, whose position is held in index. A tap stores
 * the new position, passes the adapter's fixed type, the position and the item to the listener set
 * through setListener, then rebinds every row.
 */
package com.cylazo.setting.debug.adapter

import android.content.Context
import com.jalvemex.library.binding.BaseBindingAdapter
import ui.textColorRes
import com.cylazo.model.ExerciseType
import app.binding2.AdapterExerciseTypeBinding

class ExerciseTypeAdapter(private var context: Context, private val type: Int, private var index: Int, private var items: ArrayList<ExerciseType>): BaseBindingAdapter<AdapterExerciseTypeBinding, ExerciseType>({ inflater, parent, attt ->
        AdapterExerciseTypeBinding.inflate(inflater, parent, attt)
    }){

    private var listener: OnExerciseTypeSelectedListener? = null

    override fun bindItem(binding: AdapterExerciseTypeBinding, position: Int) {
        try {
            val item = items[position]
            val desc = item.name
            // Title "A" with name "B" shows "A" and "B" on two lines, while a null or empty name
            // shows only "A".
            binding.title.text = if (desc.isNullOrEmpty()) item.title else "${item.title}\n${item.name}"
            binding.message.text = "${item.template}  count:${item.count}"
            // Only the row whose position equals index gets the first colour; if index matches no
            // position, no row is highlighted.
            if (position == index){
                // selected item colour
                binding.title.textColorRes(2131099944)
            } else {
                // default item colour
                binding.title.textColorRes(2131099974)
            }
            binding.root.setOnClickListener {
                // Set before the refresh so that rebinding sees the new selection; all rows are
                // redrawn because the previously selected position is not kept.
                index = position
                listener?.onExerciseTypeSelected(type, position, item)
                notifyDataSetChanged()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    fun setListener(listener: OnExerciseTypeSelectedListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    interface OnExerciseTypeSelectedListener {
        fun onExerciseTypeSelected(type: Int, index: Int, item: ExerciseType)
    }
}
