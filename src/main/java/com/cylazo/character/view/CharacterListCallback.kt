/*
 * Applies one page of a character-list response to a CharacterListLayout by appending to or
 * replacing its adapter items and updating load-more. Type 0 reads a CharacterIndex, hands it to
 * characterIndexBack, then uses its hanzi_list; other types read a CharacterModel list. The
 * layout's hasMore still holds the previous page's flag when the choice is made, and it is
 * overwritten only afterwards, so responses must arrive in page order.
 */
package com.cylazo.character.view

import com.cylazo.api.HttpCallBack
import com.cylazo.model.CharacterIndex
import com.cylazo.model.CharacterModel
import java.util.ArrayList

class CharacterListCallback(
    val layout: CharacterListLayout,
    val type: Int
) : HttpCallBack<Any?>() {

    // type 0 receives a character index, any other type receives a plain list
    override fun success(data: Any?, hasMore: Boolean, extra: Int) {
        when (type) {
            0 -> {
                val index = data as CharacterIndex
                layout.characterIndexBack.invoke(index)
                layout.loadMore.setLoadMoreEnabled(hasMore)
                // A null hanzi_list leaves the adapter untouched, but hasMore is still updated
                // below.
                index.hanzi_list?.let { list ->
                    if (layout.hasMore) {
                        layout.adapter.addItems(list)
                    } else {
                        if (list.isEmpty()) {
                            // An empty first page turns load-more off even when the server sent
                            // hasMore true.
                            layout.loadMore.setLoadMoreEnabled(false)
                        }
                        layout.adapter.replaceItems(list)
                    }
                }
                // This is stored only after it has been used, so the next response sees this
                // page's flag.
                layout.hasMore = hasMore
            }

            else -> {
                val array = data as ArrayList<CharacterModel>
                layout.loadMore.setLoadMoreEnabled(hasMore)
                if (layout.hasMore) {
                    layout.adapter.addItems(array)
                } else {
                    if (array.isEmpty()) {
                        layout.loadMore.setLoadMoreEnabled(false)
                    }
                    layout.adapter.replaceItems(array)
                }
                layout.hasMore = hasMore
            }
        }
    }

    /**
     * Both types clear the same flags, whether the request succeeded or not.
     */
    override fun end() {
        when (type) {
            0 -> {
                layout.binding.refreshLayout.isRefreshing = false
                layout.searching = false
            }

            else -> {
                layout.binding.refreshLayout.isRefreshing = false
                layout.searching = false
            }
        }
    }

}
