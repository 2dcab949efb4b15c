/*
 * Wraps an inner adapter. Every position below adapter.itemCount passes through to it, and one
 * footer row follows at position itemCount while loadMoreEnabled or showNoMoreEnabled is set.
 * Binding the footer in the loading state (enabled and not failed) posts a call to
 * listener.onLoadMore. showLoadFailed swaps the footer's progress for the failed row, and tapping
 * that row clears the flag, rebinds the footer and runs onRetry. The footer view holds the
 * ProgressBar at index 0 and, when failed, the inflated row at index 1.
 */
package widget

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the wrapped adapter's rows and a footer row; binding the footer while loading more is
 * enabled asks the listener for the next page.
 */
class LoadMoreAdapter(val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), RefreshLayout {

    var listener: Callback2? = null

    var loadMoreEnabled = true
        set(value) {
            // loadFailed is cleared on every set, but the list is rebuilt only when the value
            // really changed.
            val changed = field != value
            field = value
            loadFailed = false
            if (changed) notifyDataSetChanged()
        }

    var showNoMoreEnabled = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var loadFailed = false
        private set

    /** The layout of the failed row (0: the footer stays empty); [onRetry] runs when that row is tapped. */
    var loadFailedLayout = 0

    var onRetry: () -> Unit = {}

    init {
        // Inner change events keep their positions, which holds only because the footer comes
        // after every inner row.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
                notifyItemRangeChanged(positionStart, itemCount)
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
                notifyItemRangeChanged(positionStart, itemCount, payload)
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
                notifyItemRangeInserted(positionStart, itemCount)
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
                notifyItemRangeRemoved(positionStart, itemCount)
            // notifyItemMoved moves a single item, so a moved range is sent as a full refresh.
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) =
                notifyDataSetChanged()
        })
    }

    fun showLoadFailed() {
        loadFailed = true
        notifyDataSetChanged()
    }

    private fun hasFooter() = loadMoreEnabled || showNoMoreEnabled

    /**
     * With 10 inner rows and a footer there are 11 rows, and the footer is at position 10.
     */
    override fun getItemCount(): Int = adapter.itemCount + if (hasFooter()) 1 else 0

    /**
     * TYPE_FOOTER has to differ from every view type the inner adapter returns; otherwise those
     * rows would get footer holders and be bound as footers.
     */
    override fun getItemViewType(position: Int): Int =
        if (position >= adapter.itemCount) TYPE_FOOTER else adapter.getItemViewType(position)

    override fun getItemId(position: Int): Long =
        if (position >= adapter.itemCount) RecyclerView.NO_ID else adapter.getItemId(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType != TYPE_FOOTER) return adapter.onCreateViewHolder(parent, viewType)
        val footer = FrameLayout(parent.context)
        footer.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val progress = ProgressBar(parent.context)
        footer.addView(progress, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        ))
        return FooterHolder(footer, progress)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FooterHolder) {
            val loading = loadMoreEnabled && !loadFailed
            holder.progress.visibility = if (loading) View.VISIBLE else View.GONE
            val footer = holder.itemView as FrameLayout
            // A reused footer may still hold, at index 1, the failed row inflated by an earlier
            // bind; removing it first keeps at most one.
            if (footer.childCount > 1) footer.removeViewAt(1)
            if (loadMoreEnabled && loadFailed && loadFailedLayout != 0) {
                footer.addView(LayoutInflater.from(footer.context).inflate(loadFailedLayout, footer, false))
            }
            // The listener is set or cleared on each bind, so a reused footer never keeps a retry
            // from an earlier state.
            holder.itemView.setOnClickListener(if (loadMoreEnabled && loadFailed) View.OnClickListener {
                loadFailed = false
                // Rebinding the footer with loadFailed cleared puts it back in the loading state,
                // which posts onLoadMore again while onRetry also runs.
                notifyItemChanged(adapter.itemCount)
                onRetry()
            } else null)
            if (loading) {
                // Posting moves the request out of the bind, so the listener can change the
                // adapter outside RecyclerView's layout pass. Each loading bind of the footer asks
                // again, including one after notifyDataSetChanged.
                holder.itemView.post { listener?.onLoadMore(this) }
            }
            return
        }
        adapter.onBindViewHolder(holder, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (holder is FooterHolder) onBindViewHolder(holder, position)
        else adapter.onBindViewHolder(holder, position, payloads)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Footer holders never reach the inner adapter, which did not create them.
        if (holder !is FooterHolder) adapter.onViewRecycled(holder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder !is FooterHolder) adapter.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder !is FooterHolder) adapter.onViewDetachedFromWindow(holder)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        adapter.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        adapter.onDetachedFromRecyclerView(recyclerView)
    }

    private class FooterHolder(view: View, val progress: ProgressBar) : RecyclerView.ViewHolder(view)

    companion object {
        const val TYPE_FOOTER = -0x7A11
    }
}
