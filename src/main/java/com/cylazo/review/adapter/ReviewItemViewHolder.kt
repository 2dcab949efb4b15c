/*
 * The view holder uses the binding's root when a binding is given, otherwise root. Passing neither
 * throws NullPointerException.
 */
package com.cylazo.review.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.KnowledgeItemBinding

class ReviewItemViewHolder(
    val root: View? = null,
    val binding: KnowledgeItemBinding? = null
): RecyclerView.ViewHolder(
    binding?.root ?: root!!
)
