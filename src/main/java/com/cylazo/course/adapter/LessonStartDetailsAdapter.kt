/*
 * Supplies a nullable list of LessonStartDetail items to a binding adapter, filling each row's
 * title and content views from the item at its position.
 */
package com.cylazo.course.adapter

import android.content.Context
import com.jalvemex.library.binding.BaseBindingAdapter
import app.ui3.setTextOrHide as showText
import com.cylazo.model.LessonStartDetail
import app.binding2.AdapterLessonStartDetailsBinding

class LessonStartDetailsAdapter(private var context: Context, private val details: List<LessonStartDetail>?) :
    BaseBindingAdapter<AdapterLessonStartDetailsBinding, LessonStartDetail>(AdapterLessonStartDetailsBinding::inflate) {

    override fun bindItem(binding: AdapterLessonStartDetailsBinding, position: Int) {
        try {
            // A null list skips binding, and a bad position's exception is caught and printed
            // instead of crashing.
            details?.get(position)?.let {
                binding.titleView.showText(it.title)
                binding.contentView.text = it.content
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount(): Int = details?.size?:0

}
