package com.cylazo.course.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding2.AdapterPinyinFlowBinding
import app.binding2.ItemAlternateBinding

class BindingViewHolder constructor(
    val binding:AdapterPinyinFlowBinding? = null,
    alternateBinding: ItemAlternateBinding? = null
) : RecyclerView.ViewHolder(binding?.root ?: alternateBinding?.root!!)
