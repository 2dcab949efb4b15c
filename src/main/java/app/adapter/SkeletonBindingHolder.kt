/*
 * Holds a row's binding, either a placeholder or a VB, for SkeletonBindingAdapter to skip or bind.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class SkeletonBindingHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
