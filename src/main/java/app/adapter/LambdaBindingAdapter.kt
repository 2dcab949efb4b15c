/*
 * Same row model as CallbackBindingAdapter, but the bind lambda gets only the binding and the
 * item, and the caller supplies onCreateBinding to set up each freshly inflated binding before any
 * item is bound to it.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class LambdaBindingAdapter (
    val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding,
    val onBindViewHolder: (binding: ViewBinding, data: Any) -> Unit,
    val onCreateBinding: (binding: ViewBinding) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = arrayListOf<Any>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ListBindingHolder(
            bindingInflater(LayoutInflater.from(parent.context), parent, false).apply {
                // Runs once per inflated row, not once per bind, so setup that should not repeat
                // belongs here.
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

    fun replaceItems(newItems: List<Any>){
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ListBindingHolder
        val binding = viewHolder.binding
        val data = items[position]
        // Unlike CallbackBindingAdapter, exceptions from the lambda or an out-of-range position
        // are not caught here.
        onBindViewHolder(binding, data)
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
