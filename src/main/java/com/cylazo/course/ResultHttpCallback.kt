/*
 * Handles HTTP success on the result screen. Type 0 stores the next lesson and shows its label on
 * the next button, or the done string when the label is null. Other types append the returned
 * strings to the items and refresh both item adapters.
 */
package com.cylazo.course

import com.cylazo.R
import com.cylazo.api.HttpCallBack
import com.cylazo.model.DiscoverLessonNext
import java.util.ArrayList

class ResultHttpCallback(private val activity: ResultActivity, private val type: Int) : HttpCallBack<Any>() {

    override fun success(data: Any) {
        when(type){
            0 -> {
                val item = data as DiscoverLessonNext
                activity.lessonNext = item
                activity.binding.nextOne.text = item.label ?: activity.getString(
                    R.string.done)
            }else -> {
                activity.items.addAll((data as ArrayList<String>))
                activity.itemAdapter?.notifyDataSetChanged()
                activity.moreItemAdapter?.notifyDataSetChanged()
            }
        }
    }

}
