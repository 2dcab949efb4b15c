/*
 * Shows a row of tags, each drawn as "#tag", and then one extra slot that acts as an add button. A
 * click on a tag reports the tag and false. A click on the extra slot reports an empty string and
 * true. Any exception while binding is printed and the row is left as it was.
 */
package com.cylazo.talk.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import com.jalvemex.library.binding.BaseBindingAdapter
import util.dpToPx as dp
import ui.hide
import ui.show
import com.cylazo.util.DrawableUtil
import app.binding2.AdapterQaPushTagBinding as QAPushTagBinding

/**
 * Positions are matched against this items list, so the list must hold the same tags the base
 * adapter is asked to show.
 */
class QAPushTagAdapter(private val items: ArrayList<String>, private val onItemClick: (String, Boolean) -> Unit) : BaseBindingAdapter<QAPushTagBinding, String>(QAPushTagBinding::inflate){
    @SuppressLint("SetTextI18n")
    override fun bindItem(binding: QAPushTagBinding, position: Int) {
        try {
            // The index items.size is the single extra slot: with 3 tags, positions 0 to 2 show
            // tags and position 3 shows the add button.
            if (position < items.size) {
                val item = items[position]
                // Each branch sets the visibility of both views, so the result never depends on
                // which state the binding was left in by an earlier bind.
                binding.qaPushTagView.show()
                binding.qaPushTagAddView.hide()
                binding.qaPushTagView.text = "#$item"
                binding.qaPushTagView.setOnClickListener {
                    onItemClick(item, false)
                }
            }else{
                // the slot after the last tag is the "add" button
                binding.qaPushTagView.hide()
                binding.qaPushTagAddView.show()
                binding.qaPushTagAddView.setOnClickListener {
                    // The empty string and true together mark the add action, so a listener should
                    // branch on the flag and not on the text.
                    onItemClick("", true)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBindingCreated(binding: QAPushTagBinding, parent: ViewGroup) {
        // Both backgrounds are set once, when the binding is created, with the same shape and a 13
        // dp size, so bindItem never has to repeat this.
        binding.qaPushTagAddView.background = DrawableUtil.createShape("#1ABEC2C2", parent.context.dp(13f))
        binding.qaPushTagView.background = DrawableUtil.createShape("#1ABEC2C2", parent.context.dp(13f))
    }

    override fun getItemCount(): Int {
        // The count is one more than the tag count, which leaves room for the add slot even when
        // there are no tags.
        return items.size + 1
    }
}
