package recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.adapter.ListBindingHolder

/**
 * A one-layout list: [inflate] makes each row's binding, [onCreate] runs once on each new row
 * binding and [bind] fills a row with its item (binding, item).
 */
class BindingListAdapter(
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding,
    private val bind: (Any?, Any?) -> Any?,
    private val onCreate: (Any?) -> Any?
) : RecyclerView.Adapter<ListBindingHolder>() {

    val list = ArrayList<Any?>()

    /** The rows are [newItems], in order. */
    fun items(newItems: List<*>) {
        list.clear()
        list.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListBindingHolder {
        val binding = inflate(LayoutInflater.from(parent.context), parent, false)
        onCreate(binding)
        return ListBindingHolder(binding)
    }

    override fun onBindViewHolder(holder: ListBindingHolder, position: Int) {
        bind(holder.binding, list[position])
    }

    override fun getItemCount(): Int = list.size
}

/** A [BindingListAdapter] from a row factory, a row binder and a per-row setup. */
fun createAdapter(
    inflate: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding,
    bind: (Any?, Any?) -> Any?,
    onCreate: (Any?) -> Any?
): BindingListAdapter = BindingListAdapter(inflate, bind, onCreate)
