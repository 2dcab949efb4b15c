package widget

/**
 * A load-more listener of a list that also refreshes.
 */
interface LoadMoreListener : Callback2
