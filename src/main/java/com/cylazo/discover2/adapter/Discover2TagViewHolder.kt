/*
 * Wraps a course item binding as a RecyclerView row holder for binding access.
 */
package com.cylazo.discover2.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding2.DiscoverCourseItemBinding

class Discover2TagViewHolder(
    val binding: DiscoverCourseItemBinding
) : RecyclerView.ViewHolder(binding.root)
