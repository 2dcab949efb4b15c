/*
 * Shows a list of sort-type choices, drawing the item whose default field equals 1 as the selected
 * one. Tapping a row moves that flag to it, reports it through onItemClick and redraws every row.
 */
package com.cylazo.talk.adapter

import com.jalvemex.library.binding.BaseBindingAdapter
import app.ui3.setTextColorRes
import com.cylazo.R
import com.cylazo.model.MomentSortTypeModel
import com.cylazo.util.DrawableUtil
import app.binding2.AdapterMomentSortTypeBinding as MomentSortTypeBinding
import util.DensityUtils

class MomentSortTypeAdapter(private val items: ArrayList<MomentSortTypeModel>, private val onItemClick: (MomentSortTypeModel) -> Unit = {})
    : BaseBindingAdapter<MomentSortTypeBinding, MomentSortTypeModel>(
    MomentSortTypeBinding::inflate) {
    override fun bindItem(binding: MomentSortTypeBinding, position: Int) {
        try {
            val item = items[position]
            // A selected row gets a tinted rounded background with a 12 dp radius and the theme
            // color; any other row loses its background and uses the secondary color.
            if (item.default == 1) {
                binding.momentSortTypeTitleView.background =
                    DrawableUtil.createShape("#1A19B0F8", DensityUtils.dpToPx(binding.root.context, 12))
                binding.momentSortTypeTitleView.setTextColorRes(R.color.colorTheme)
            } else {
                binding.momentSortTypeTitleView.background =null
                binding.momentSortTypeTitleView.setTextColorRes(R.color.textSecondary)
            }
            binding.momentSortTypeTitleView.text = item.title?:""
            binding.root.setOnClickListener {
                // Only one sort type stays selected at a time
                val default = items.firstOrNull {d->d.default==1}
                // The old holder is cleared before the tapped item is set, so re-tapping the
                // selected row still leaves it flagged.
                default?.default = 0
                item.default = 1
                onItemClick(item)
                // A full refresh is needed because both the old and the new selected rows change
                // look.
                notifyDataSetChanged()
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun getItemCount() = items.size
}
