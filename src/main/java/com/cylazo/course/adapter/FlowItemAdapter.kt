package com.cylazo.course.adapter

import android.view.View
import com.cylazo.course.view.RecyclerFlowLayout

/** Holds the tap listener type of the flow items (RecyclerFlowLayout.FlowItem) a flow layout shows. */
object FlowItemAdapter {

    interface ItemClickListener {
        fun onItemClick(position: Int, view: View, value: String, data: RecyclerFlowLayout.FlowItem)
    }
}
