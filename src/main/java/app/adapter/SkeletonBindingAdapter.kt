/*
 * Shows placeholder rows while no items are loaded and real rows once setItems supplies some.
 * getItemCount and getItemViewType both switch on whether items is empty, so all rows share one
 * type at a time; onCreateViewHolder picks the matching inflater and setup hook, and
 * onBindViewHolder hands only real rows to onBindItem.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class SkeletonBindingAdapter<T, VB : ViewBinding>(
    val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB,
    val loadingBindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = arrayListOf<T>()
    /**
     * Read by getItemCount only while items is empty; 0 shows nothing until items arrive.
     */
    var skeletonCount = 6

    // View type 0 is a loading skeleton row, view type 1 a real item row
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = if (viewType == 0) {
            loadingBindingInflater(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).apply {
                onLoadingBindingCreated(this, parent)
            }
        } else {
            bindingInflater(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).apply {
                onItemBindingCreated(this, parent)
            }
        }
        return SkeletonBindingHolder(binding)
    }

    open fun onLoadingBindingCreated(binding: ViewBinding, parent: ViewGroup){
    }
    open fun onItemBindingCreated(binding: VB, parent: ViewGroup) {
    }

    /**
     * An empty list brings the placeholders back: with skeletonCount 6, setItems(emptyList())
     * gives 6 type-0 rows, while setItems with 3 items gives 3 type-1 rows.
     */
    fun setItems(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    abstract fun onBindItem(binding: VB, item: T, position: Int)

    final override fun getItemCount(): Int {
        return if (items.isEmpty()) skeletonCount else items.size
    }

    final override fun getItemViewType(position: Int): Int {
        // Depends on the whole list, not on position, so placeholder and item rows never mix.
        return if (items.isNotEmpty()) 1 else 0
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SkeletonBindingHolder
        val type = viewHolder.itemViewType
        val binding = viewHolder.binding
        when (type) {
            // Skeleton rows need no data
            0 -> {
            }

            1 -> {
                // Type-1 holders are built only from bindingInflater, so the binding is a VB.
                @Suppress("UNCHECKED_CAST")
                onBindItem(binding as VB, items[position], position)
            }
        }
    }

}
