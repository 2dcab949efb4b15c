/*
 * Keeps a row's binding so the list adapters can reach it when binding data.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ListBindingHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
