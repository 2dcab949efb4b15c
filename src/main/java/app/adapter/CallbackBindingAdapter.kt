/*
 * Shows a list of untyped items in a RecyclerView, each row inflated by bindingInflater into a
 * ListBindingHolder and filled by the onBindViewHolder lambda with the item and its position. Both
 * addItems and replaceItems redraw every row through notifyDataSetChanged.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class CallbackBindingAdapter (
    val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding,
    val onBindViewHolder: (binding: ViewBinding, data: Any, position: Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val onCreateBinding: (binding: ViewBinding) -> Unit = { }

    val items = arrayListOf<Any>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ListBindingHolder(
            bindingInflater(LayoutInflater.from(parent.context), parent, false).apply {
                onCreateBinding(this)
            }
        )
    }

    fun addItems(newItems: List<Any>){
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /** The dialogs' name for [replaceItems]. */
    fun setItems(newItems: List<Any>) = replaceItems(newItems)

    /**
     * Clears before adding, so an empty list empties the view; the elements are added to items,
     * and the passed list itself is not kept.
     */
    fun replaceItems(newItems: List<Any>){
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ListBindingHolder
        val binding = viewHolder.binding
        // A failing bind lambda or a position past the end of items is printed rather than thrown,
        // so one bad item does not stop the list from drawing.
        try {
            onBindViewHolder(binding, items[position], position)
        }catch (ex: Exception){
            ex.printStackTrace()
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

}
