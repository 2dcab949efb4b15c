/*
 * Shows one row per WordCharacter; the row at the stored index gets the highlighted icon and main
 * color, the rest the plain ones. Row clicks reach the listener with their position, and
 * updateModels swaps index and list together before redrawing all rows.
 */
package com.cylazo.course.adapter

import android.content.Context
import android.view.View
import com.jalvemex.library.binding.BaseBindingAdapter
import ui.getColorCompat
import com.cylazo.R
import app.binding2.HanziWriteItemBinding as AdapterHanziWriteBinding
import com.cylazo.model.WordCharacter

class HanziWriteAdapter(
        private var index: Int,
        private val context: Context,
        private var models: ArrayList<WordCharacter>
) : BaseBindingAdapter<AdapterHanziWriteBinding, WordCharacter>(AdapterHanziWriteBinding::inflate) {

    private var listener: OnHanziClickListener? = null

    /**
     * Both colors are resolved once from the context when the adapter is built.
     */
    private val selectedColor = context.getColorCompat(R.color.color_main)

    private val normalColor = context.getColorCompat(R.color.course_text_05)

    override fun bindItem(binding: AdapterHanziWriteBinding, position: Int) {
        // With index 2, only row 2 is highlighted; an index outside 0 until size highlights none.
        if (position == index) {
            binding.hanziWriteImageView.setImageResource(R.mipmap.practice_icon_dh)
            binding.hanziWriteTextView.setTextColor(selectedColor)
        } else {
            binding.hanziWriteImageView.setImageResource(R.mipmap.practice_icon_dh01)
            binding.hanziWriteTextView.setTextColor(normalColor)
        }
        binding.hanziWriteTextView.text = models[position].text
        // The listener is read when the click happens, so one set after binding still receives it.
        binding.root.setOnClickListener {
            listener?.onItemClick(it, position)
        }
    }

    fun setOnItemClickListener(listener: OnHanziClickListener) {
        this.listener = listener
    }

    fun updateModels(index: Int, models: java.util.ArrayList<WordCharacter>) {
        this.index = index
        this.models = models
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return models.size
    }

    interface OnHanziClickListener {
        fun onItemClick(view: View, position: Int)
    }

}
