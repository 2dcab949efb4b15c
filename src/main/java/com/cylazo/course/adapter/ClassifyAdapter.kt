/*
 * Shows a fixed list of strings as a scrolling list of labels, one row per string in list order.
 */
package com.cylazo.course.adapter

import com.jalvemex.library.binding.BaseBindingAdapter
import app.binding2.ClassifyLabelBinding as ClassifyItemBinding

class ClassifyAdapter(
    private val list: List<String>
) : BaseBindingAdapter<ClassifyItemBinding, String>(ClassifyItemBinding::inflate) {

    override fun getItemCount(): Int = list.size

    override fun bindItem(binding: ClassifyItemBinding, position: Int) {
        try {
            binding.run {
                // If position falls outside the list, this read throws before the label is
                // assigned, so the row keeps whatever text it had.
                classifyLabel.text = list[position]
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
