/*
 * Shows whichever inner adapter is set by passing every RecyclerView call straight through to it,
 * and relays that adapter's change notifications so the outer list follows its data. A private
 * observer is the bridge: setting innerAdapter moves the observer from the old adapter to the new
 * one and refreshes everything. Inserts also post a scroll to the last row. With no inner adapter
 * set, the count is 0, binds and view callbacks do nothing, and the item id is NO_ID.
 */
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import recycler.RecyclerHelper

/**
 * Shows [innerAdapter]'s rows and passes its changes on; rows added to the inner adapter are
 * scrolled into view through [helper] once [recyclerView] has laid them out.
 */
@Suppress("UNCHECKED_CAST")
class AdapterWrapper : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One instance is used for both register and unregister, so a replaced inner adapter no longer
     * drives this one once the setter has run.
     */
    private val observer = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = notifyDataSetChanged()

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
            notifyItemRangeChanged(positionStart, itemCount)

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
            notifyItemRangeChanged(positionStart, itemCount, payload)

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            notifyItemRangeInserted(positionStart, itemCount)
            // The post runs the scroll after the RecyclerView has handled the insert; if either
            // recyclerView or helper is null, no scroll happens.
            recyclerView?.post { helper?.scrollToLast() }
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
            notifyItemRangeRemoved(positionStart, itemCount)

        // A range move is relayed as single-row moves at matching offsets, for example from 2 to 5
        // with 3 rows sends 2→5, 3→6 and 4→7.
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            for (i in 0 until itemCount) {
                notifyItemMoved(fromPosition + i, toPosition + i)
            }
        }
    }

    /** The adapter whose rows this one shows. */
    var innerAdapter: RecyclerView.Adapter<*>? = null
        set(value) {
            // Unregistering before the field changes matters because afterwards the old adapter
            // can't be reached; setting the same adapter again just unregisters and re-registers
            // it.
            field?.unregisterAdapterDataObserver(observer)
            field = value
            value?.registerAdapterDataObserver(observer)
            // The whole row set may have changed, so no finer notification fits here.
            notifyDataSetChanged()
        }

    /** Sets up and scrolls the list this adapter is shown in. */
    var helper: RecyclerHelper? = null

    /** The list this adapter is shown in. */
    var recyclerView: RecyclerView? = null

    /**
     * This is an unchecked cast of the inner adapter to the ViewHolder-typed form, so its typed
     * methods can be called with this adapter's holders.
     */
    private val inner: RecyclerView.Adapter<RecyclerView.ViewHolder>?
        get() = innerAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?

    override fun getItemCount(): Int = inner?.itemCount ?: 0

    override fun getItemViewType(position: Int): Int = inner?.getItemViewType(position) ?: 0

    override fun getItemId(position: Int): Long = inner?.getItemId(position) ?: RecyclerView.NO_ID

    /**
     * This needs innerAdapter to be set and throws otherwise.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        inner!!.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        inner?.onBindViewHolder(holder, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        inner?.onBindViewHolder(holder, position, payloads)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        inner?.onViewRecycled(holder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        inner?.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        inner?.onViewDetachedFromWindow(holder)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        inner?.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        inner?.onDetachedFromRecyclerView(recyclerView)
    }
}
