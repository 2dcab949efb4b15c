/*
 * Wraps a course skeleton item binding as a RecyclerView row holder.
 */
package com.cylazo.discover2.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemDiscover2CourseSkeletonBinding

class Discover2FooterViewHolder(
    val binding: ItemDiscover2CourseSkeletonBinding
) : RecyclerView.ViewHolder(binding.root)
