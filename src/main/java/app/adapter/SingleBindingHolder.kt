/*
 * Carries the binding of a SingleBindingAdapter row as ViewBinding, cast back to VB there.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class SingleBindingHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
