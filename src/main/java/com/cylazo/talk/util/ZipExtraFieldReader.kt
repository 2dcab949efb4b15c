/*
 * Takes a list page and a has-more flag, merges the page into a ZanUserAdapter and updates
 * load-more, following the same rules as the gift user list updater. invoke acts only for mode 0,
 * which the four-argument constructor sets; for any other mode it does nothing.
 */
package com.cylazo.talk.util

import com.cylazo.talk.adapter.ZanUserAdapter as TalkAdapter
import kotlin.jvm.internal.Ref
import widget.LoadMoreWrapper
import java.io.IOException
import java.io.Serializable

class ZipExtraFieldReader: Function2<Any?, Any?, Unit> {

    val owner : Any?
    val primary : Any?
    val secondary : Serializable
    val tertiary : Any?
    val mode: Int

    constructor(
        owner: Any?,
        primary: Any?,
        secondary: Ref.ObjectRef<*>,
        tertiary: Ref.ObjectRef<*>,
        mode: Int
    ) {
        this.mode = mode
        this.owner = owner
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }


    constructor(loadMoreWrapper : LoadMoreWrapper, success : Ref.BooleanRef,adapter : TalkAdapter,refreshing : Ref.BooleanRef) {
        owner = loadMoreWrapper
        primary = success
        tertiary = adapter
        // The refreshing ref is kept in the secondary field, typed Serializable, and cast back
        // from it in invoke.
        secondary = refreshing
        mode = 0

    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?) {
        when(mode) {
            0 -> {
                val wrapper = owner as LoadMoreWrapper
                val success = primary as Ref.BooleanRef
                val adapter = tertiary as TalkAdapter
                val refreshing = secondary as Ref.BooleanRef
                val list = p0 as ArrayList<Nothing>?
                val more = p1 as Boolean
                wrapper.setLoadMoreEnabled(more)
                // A set success flag appends the page; a clear one replaces the items, and a null
                // or empty page turns load-more off. A null list leaves the items as they are.
                if (success.element) {
                    if (list != null) {
                        adapter.items.addAll(list)
                        adapter.notifyItemsChanged()
                    }
                } else {
                    if (list == null || list.isEmpty()) {
                        wrapper.setLoadMoreEnabled(false)
                    }
                    if (list != null) {
                        adapter.items.clear()
                        adapter.items.addAll(list)
                        adapter.notifyItemsChanged()
                    }
                }
                // The next result appends only if this page reported more; refreshing is always
                // cleared.
                success.element = more
                refreshing.element = false
            }
        }
    }
}
