/*
 * Holds a RecyclerView row built from binding's root, else alternateBinding's root; passing
 * neither throws at construction.
 */
package com.cylazo.course.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding2.AdapterPinyinFlowBinding
import app.binding2.ReturnBinding

class BindingViewHolder constructor(
    val binding:AdapterPinyinFlowBinding? = null,
    alternateBinding: ReturnBinding? = null,
    val type: Int = 0
) : RecyclerView.ViewHolder(binding?.root ?: alternateBinding?.root!!)
