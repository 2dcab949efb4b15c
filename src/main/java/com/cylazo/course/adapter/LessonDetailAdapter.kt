/*
 * Serves two kinds of list, chosen by which constructor is called, and the constructor also picks
 * the matching layout inflater. Mode 0 shows each list entry as the text of a label. Mode 1 shows
 * the title and content of each LessonStartDetail.
 */
package com.cylazo.course.adapter

import ui.ViewUtils
import androidx.viewbinding.ViewBinding
import com.cylazo.course.StartActivity
import com.cylazo.model.LessonStartDetail
import app.binding2.AdapterLessonStartDetailsBinding
import app.binding2.ClassifyLabelBinding
import app.adapter.SingleBindingAdapter

class LessonDetailAdapter private constructor(
    private val mode: Int,
    private val items: List<*>?
) : SingleBindingAdapter<ViewBinding>(
    if (mode == 0) ClassifyLabelBinding::inflate else AdapterLessonStartDetailsBinding::inflate
){
    /**
     * Selects mode 0, where getItemCount requires the list to be present.
     */
    constructor(list: List<*>) : this(0, list)
    /**
     * Selects mode 1, which accepts a null list and then shows no rows.
     */
    constructor(context: StartActivity, items: ArrayList<LessonStartDetail>?) : this(1, items)

    override fun onBindItem(binding: ViewBinding, position: Int) {
        when (mode) {
            0 -> {
                val b = binding as ClassifyLabelBinding
                try {
                    // Each entry must be a CharSequence. Any other type throws a
                    // ClassCastException, which is printed, and the label keeps its old text.
                    b.classifyLabel.text = items!![position] as CharSequence?
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                val b = binding as AdapterLessonStartDetailsBinding
                try {
                    // With a null list or a null entry, the method returns early and the row keeps
                    // what it showed before.
                    val item = items?.get(position) as LessonStartDetail? ?: return
                    ViewUtils.setText(b.titleView, item.title)
                    b.contentView.text = item.content
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * In mode 0 a null list throws, and in mode 1 it counts as zero rows.
     */
    override fun getItemCount(): Int = if (mode == 0) {
        items!!.size
    } else {
        items?.size ?: 0
    }
}
