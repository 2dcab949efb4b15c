package widget

import androidx.recyclerview.widget.RecyclerView

/**
 * Adds a load-more footer to a list's adapter.
 */
class LoadMoreWrapper(val loadMoreAdapter: LoadMoreAdapter) {

    /** The footer's settings: [onRetry] is asked for the failed page again when the failed row is tapped. */
    class Config {
        var onRetry: com.scwang.smartrefresh.layout.listener.OnLoadMoreListener? = null
    }

    val config = Config()

    init {
        loadMoreAdapter.onRetry = { config.onRetry?.onLoadMore(null) }
    }

    /** The row shown in place of the footer's progress after a page failed (tap to retry). */
    fun setLoadFailedView(layoutRes: Int): LoadMoreWrapper {
        loadMoreAdapter.loadFailedLayout = layoutRes
        return this
    }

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
