/*
 * Adapts lazy list interval content to the LazyLayoutItemProvider contract. Item count and content
 * types come from the interval content, keys and key-to-index lookup go through the key index map
 * first, and each item's composable runs inside a pinnable wrapper tied to the state's pinned
 * items.
 */
package androidx.compose.foundation.lazy

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.runtime.Composable

class LazyListItemProviderImpl(
    val intervals: LazyListState,
    val intervalContent: LazyListIntervalContent,
    val itemFactory: LazyItemScopeImpl,
    val keyIndexMap: LazyLayoutKeyIndexMap
) : LazyLayoutItemProvider {
    override fun getIndex(key: Any): Int = keyIndexMap.getIndex(key)
    override val itemCount: Int
        get() = intervalContent.intervals.size
    @Composable
    override fun Item(index: Int, key: Any) {
        // Pinning is tracked by both key and index against the state's pinned item list.
        LazyLayoutPinnableItem(key, index, intervals.pinnedItems) {
            intervalContent.withInterval(index) { localIndex, content ->
                content.item(itemFactory, localIndex)
            }
        }
    }
    override fun getContentType(index: Int): Any? = intervalContent.getContentType(index)
    // Keys from the key index map take precedence over the interval content's keys.
    override fun getKey(index: Int): Any =
        keyIndexMap.getKey(index) ?: intervalContent.getKey(index)

    /**
     * The hash and equals both use only intervalContent, so two providers with equal content
     * compare equal even when their intervals, itemFactory or keyIndexMap differ.
     */
    override fun hashCode(): Int = intervalContent.hashCode()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is LazyListItemProviderImpl && intervalContent == other.intervalContent
    }
}
