/*
 * Handles the response to one keyword search and drops it unless it still matches the layout's
 * active search, meaning the search flag is on and the request number and text are unchanged. Mode
 * 1 replaces the list; other modes append only characters whose hanzi_id is not already shown. end
 * runs the same staleness check and, for the latest search only, clears the busy state and calls
 * characterSearch with 1.
 */
package com.cylazo.character.view

import com.cylazo.api.HttpCallBack
import com.cylazo.model.CharacterIndex
import com.cylazo.model.CharacterModel

class CharacterSearchCallback(
    val layout: CharacterListLayout,
    val requestId: Long,
    val keyword: String,
    val mode: Int
) : HttpCallBack<Any?>() {

    override fun success(data: Any?, hasMore: Boolean, extra: Int) {
        // The cast runs before the staleness check, so a stale response of the wrong type still
        // throws.
        val index = data as CharacterIndex
        // ignore responses of outdated searches
        val isLatest = layout.search && requestId == layout.requestSeq && keyword == layout.text
        if (!isLatest) {
            return
        }

        layout.characterIndexBack.invoke(index)
        val currentItems: List<CharacterModel> = when (mode) {
            1 -> emptyList()
            else -> layout.adapter.items.filterIsInstance<CharacterModel>()
        }
        val nextItems = index.hanzi_list ?: emptyList()
        // drop characters that are already listed
        val existingIds = currentItems.mapNotNullTo(HashSet()) { it.hanzi_id }
        val filterItems = nextItems.filter { item ->
            val hanziId = item.hanzi_id
            hanziId == null || existingIds.add(hanziId)
        }

        // A page that adds nothing stops paging, even if the server reports more.
        layout.hasMore = hasMore && filterItems.isNotEmpty()
        layout.loadMore.setLoadMoreEnabled(layout.hasMore)

        when (mode) {
            1 -> {
                layout.adapter.replaceItems(filterItems)
            }

            else -> {
                if (filterItems.isNotEmpty()) {
                    layout.adapter.addItems(filterItems)
                } else {
                    // With nothing new, the current items are passed back to replaceItems as a
                    // copy.
                    layout.adapter.replaceItems(layout.adapter.items.toList())
                }
            }
        }
    }

    override fun end() {
        if (!layout.search || requestId != layout.requestSeq || keyword != layout.text) {
            return
        }
        // The subscription is released only if it still points to this callback and not to a newer
        // request.
        if (layout.subscription === this) {
            layout.subscription = null
        }
        layout.binding.refreshLayout.isRefreshing = false
        layout.searching = false
        layout.characterSearch.invoke(1)
    }

}
