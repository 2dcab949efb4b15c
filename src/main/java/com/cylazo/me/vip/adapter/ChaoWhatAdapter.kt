/*
 * Binds each VipDetailLessonItem in the given list to one row, loading its icon and showing its
 * label as rich text.
 */
package com.cylazo.me.vip.adapter

import android.content.Context
import com.jalvemex.library.binding.BaseBindingAdapter
import app.ui3.setMarkdownText as setContentText
import com.cylazo.ext.loadImage
import com.cylazo.ext.toRichText
import com.cylazo.model.VipDetailLessonItem
import app.binding2.ChaoWhatBinding

class ChaoWhatAdapter(private var context: Context, private val items: ArrayList<VipDetailLessonItem>) :
    BaseBindingAdapter<ChaoWhatBinding, VipDetailLessonItem>(ChaoWhatBinding::inflate){


    override fun bindItem(binding: ChaoWhatBinding, position: Int) {
        // Any exception, including an out-of-range position, is only printed, so views set before
        // the failing step keep their new values.
        try{
            items[position].let{
                binding.apply {
                    iconView.loadImage(it.icon)
                    // A null label still calls setContentText, passing null.
                    titleView.setContentText(it.label?.toRichText())
                }
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
