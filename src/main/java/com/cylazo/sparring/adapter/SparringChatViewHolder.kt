package com.cylazo.sparring.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ChaoMainHeadBinding
import app.binding2.ChaoMainItemBinding

class SparringChatViewHolder(
    d: ChaoMainHeadBinding? = null,
    val u: ChaoMainItemBinding? = null,
    v: LinearLayout? = null,
    w: LinearLayout? = null
) : RecyclerView.ViewHolder(u?.root ?: d?.root!!) {
    val v: View? = v
    val w: View? = w
    /** The delete button behind the row and the row's content, as a swipe (CourseTemplate.onSwipeMoved) moves them. */
    val actionView get() = v
    val contentView get() = w
}
