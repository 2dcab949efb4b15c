/*
 * Wraps a list footer binding as a RecyclerView row holder for binding access.
 */
package com.cylazo.discover2.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding2.DiscoverListFooterBinding

class Discover2HeaderViewHolder(
    val binding: DiscoverListFooterBinding
) : RecyclerView.ViewHolder(binding.root)
