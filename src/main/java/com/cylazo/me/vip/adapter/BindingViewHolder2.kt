package com.cylazo.me.vip.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding2.Product2Binding
import app.binding2.ProductItemBinding

// Holds whichever of the two bindings is given; its root becomes the item view.
class BindingViewHolder2(
    val binding: ProductItemBinding? = null,
    val fallbackBinding: Product2Binding? = null
) : RecyclerView.ViewHolder(binding?.getRoot() ?: fallbackBinding?.getRoot()!!) {

}
