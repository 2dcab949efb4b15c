/*
 * Handles the results of the discover lesson screen's two requests. Mode 0 receives the category
 * list, installs the category adapter and then calls loadData. Mode 1 receives a page of lesson
 * items and fills the main adapter. end always dismisses the loading dialog; in mode 1 it also
 * clears isLoading and stops the refresh spinner.
 */
package com.cylazo.discover

import com.cylazo.api.HttpCallBack
import com.cylazo.model.DiscoverExtensionCategory
import com.cylazo.model.DiscoverHomeIndexItem
import com.cylazo.discover.adapter.DiscoverLessonCategoryAdapter

class DiscoverLessonCallBack(
    val activity: DiscoverLessonActivity,
    val mode: Int
) : HttpCallBack<Any?>() {
    override fun end() {
        val view = activity
        when (mode) {
            0 -> view.dismissLoadingDialog()
            else -> {
                view.dismissLoadingDialog()
                view.isLoading = false
                view.binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    override fun success(data: Any?) {
        val view = activity
        when (mode) {
            0 -> {
                val it = data as ArrayList<DiscoverExtensionCategory>
                // An empty category list leaves currentType as an empty string before loadData
                // runs.
                view.currentType = it.firstOrNull()?.type ?: ""
                view.binding.typeRecyclerView.adapter =
                    DiscoverLessonCategoryAdapter(it, DiscoverDataCallback(view, 1))
                view.loadData()
            }
        }
    }

    override fun success(data: Any?, hasMore: Boolean, value: Int) {
        val view = activity
        when (mode) {
            1 -> {
                val it = data as ArrayList<DiscoverHomeIndexItem>
                val adapter = view.adapter
                // Load-more is enabled or disabled from this response before the items are
                // applied.
                view.loadMoreWrapper.setLoadMoreEnabled(hasMore)
                // Append when the previous page reported more data, otherwise replace the list.
                if (view.hasMore) {
                    adapter.items.addAll(it)
                    adapter.notifyDataSetChanged()
                } else {
                    adapter.items.clear()
                    adapter.items.addAll(it)
                    adapter.notifyDataSetChanged()
                }
                // hasMore is stored only after the branch, so each page's choice to append or
                // replace depends on the previous response; while it is false, every page replaces
                // the list.
                view.hasMore = hasMore
            }
            else -> super.success(data, hasMore, value)
        }
    }
}
