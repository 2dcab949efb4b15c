/*
 * Builds a holder from itemView, or else from the binding's root; passing neither throws.
 */
package com.cylazo.talk.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TopicItemBinding

class ItemViewHolder(
    val itemView: View? = null,
    val binding: TopicItemBinding? = null
) : RecyclerView.ViewHolder((itemView ?: binding?.root)!!)
