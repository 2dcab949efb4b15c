package widget

/**
 * Told when a list reaches its end and wants the next page.
 */
fun interface Callback2 {
    fun onLoadMore(refreshLayout: RefreshLayout)
}
