package widget

import androidx.recyclerview.widget.RecyclerView

/**
 * Adds a load-more footer to a list's adapter.
 */
class LoadMoreWrapper(val loadMoreAdapter: LoadMoreAdapter) {

    fun setLoadMoreListener(listener: Callback2): LoadMoreWrapper {
        loadMoreAdapter.listener = listener
        return this
    }

    fun setLoadMoreEnabled(enabled: Boolean): LoadMoreWrapper {
        loadMoreAdapter.loadMoreEnabled = enabled
        return this
    }

    fun setShowNoMoreEnabled(enabled: Boolean): LoadMoreWrapper {
        loadMoreAdapter.showNoMoreEnabled = enabled
        return this
    }

    /** Turns the footer's load-more on or off (off once the last page has come). */
    fun updateLoadMore(enabled: Boolean) {
        loadMoreAdapter.loadMoreEnabled = enabled
    }

    fun setHasMore(hasMore: Boolean) = updateLoadMore(hasMore)

    var isEnabled: Boolean
        get() = loadMoreAdapter.loadMoreEnabled
        set(value) {
            loadMoreAdapter.loadMoreEnabled = value
        }

    fun showLoadFailed() {
        loadMoreAdapter.showLoadFailed()
    }

    fun attachTo(recyclerView: RecyclerView): LoadMoreAdapter {
        recyclerView.adapter = loadMoreAdapter
        return loadMoreAdapter
    }

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun with(adapter: RecyclerView.Adapter<*>): LoadMoreWrapper =
            LoadMoreWrapper(LoadMoreAdapter(adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>))

        @JvmStatic
        fun wrap(adapter: RecyclerView.Adapter<*>): LoadMoreWrapper = with(adapter)
    }
}
