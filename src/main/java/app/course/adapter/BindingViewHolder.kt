/*
 * Holds one inflated SortSentenceBinding row so the adapter can reach its views.
 */
package app.course.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding2.SortSentenceBinding

class BindingViewHolder(val binding: SortSentenceBinding) : RecyclerView.ViewHolder(binding.root)
