/*
 * Receives HTTP results for the collection screen and writes them into CollectMainActivity. Action
 * 1 handles the filter response: it selects the first level, shows the level selector, refills the
 * level and type adapters and selects the first type. Action 0 handles a page of collected items,
 * appending or replacing adapter content according to the activity's hasMore flag. It then stores
 * the new hasMore and clears isLoading. For other actions, end() and the three-argument success()
 * defer to HttpCallBack.
 */
package com.cylazo.me

import com.cylazo.api.HttpCallBack
import com.cylazo.model.CollectFilter
import com.cylazo.model.CollectIndex
import ui.ViewUtils

class CollectMainCallback(val activity: CollectMainActivity,val action: Int) : HttpCallBack<Any?>() {
    override fun end() {
        when(action){
            0->{
                // When an action 0 request ends, the loading flag is cleared and the
                // pull-to-refresh spinner is stopped.
                activity.isLoading = false
                activity.binding().listRefreshLayout.isRefreshing = false
            }
            else->{
                super.end()
            }
        }

    }

    override fun success(result: Any?) {
        when(action){
            1->{
                val data = result as CollectFilter
                // Only index 0 does any work. It makes the first level the selection, fills the
                // selector label and wires the selector tap to CollectMainClickListener action 3.
                data.levels?.let { levels ->
                    levels.forEachIndexed { index, collectFilterItem ->
                        if(index ==0){
                            activity.selectedLevel = collectFilterItem.hsk_level?:""
                            ViewUtils.show(activity.binding().selectView)
                            activity.binding().selectLabelView.text = (collectFilterItem.label?:"")
                            activity.binding().selectView.setOnClickListener(CollectMainClickListener(activity,3))
                        }
                    }
                    // Clearing before addItems replaces the lists, so repeated filter loads do not
                    // duplicate entries.
                    activity.levelAdapter.getItems().clear()
                    activity.levelAdapter.addItems(levels)
                }
                data.types?.let {
                    activity.typeAdapter.getItems().clear()
                    activity.typeAdapter.addItems(it)
                    it.firstOrNull()?.let {
                        activity.selectType(it)
                    }
                }
            }
        }
    }
    override fun success(result: Any?, isBool: Boolean, code: Int) {
        when(action){
            0->{
                val data = result as CollectIndex
                val items = data.items ?: arrayListOf()
                val adapter = activity.loadMoreWrapper
                val adapter2 = activity.adapter
                adapter.setLoadMoreEnabled(isBool)

                // hasMore still holds the previous response's value here. True means this is a
                // further page to append. False means a first page to replace, for example after
                // CollectFilterClickListener reset it.
                if (activity.hasMore) {
                    adapter2.appendItems(items)
                } else {
                    if (items.isEmpty()) {
                        // An empty first page disables load-more even when isBool is true.
                        adapter.setLoadMoreEnabled(false)
                    }
                    adapter2.resetItems(items)
                    if (activity.selectMode) {
                        CollectMainActivity.refreshSelectMode(activity)
                    } else {
                        activity.refreshList()
                    }
                }
                // isBool, already used to enable load-more, becomes the flag that decides between
                // append and replace for the next response.
                activity.hasMore = isBool
                activity.isLoading = false
            }
            else->{
                super.success(result, isBool, code)
            }
        }

    }
}
