/*
 * Wraps a user or system row binding, using the user binding's root when present and otherwise the
 * system one, which must then be non-null.
 */
package com.cylazo.course.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding2.AdapterDhtSysBinding
import app.binding2.DhtUserItemBinding

class LessonViewHolder(
    val userBinding: DhtUserItemBinding? = null,
    val sysBinding: AdapterDhtSysBinding? = null
) : RecyclerView.ViewHolder(userBinding?.root ?: sysBinding!!.root)
