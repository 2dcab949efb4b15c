package app.course.adapter

import androidx.recyclerview.widget.s1_2
import app.binding2.SortSentenceBinding

/**
 * Holder that keeps the inflated binding so the adapter can reach its views directly.
 */
class BindingViewHolder(val binding: SortSentenceBinding) : s1_2(binding.root)
