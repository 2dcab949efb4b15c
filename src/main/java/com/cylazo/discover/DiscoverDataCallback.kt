/*
 * Stores a loaded result on the activity that asked for it. Type 0 puts a QuestUserCompleteReport
 * on DiscoverResultActivity. Any other type switches DiscoverLessonActivity to the chosen category
 * and reloads that category's list.
 */
package com.cylazo.discover

import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.model.DiscoverExtensionCategory
import com.cylazo.model.QuestUserCompleteReport

class DiscoverDataCallback(private val activity: CylaZoBaseActivity, private val type: Int): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> {
                (activity as DiscoverResultActivity).taskModel = p1 as QuestUserCompleteReport
            }
            else -> {
                (activity as DiscoverLessonActivity).apply {
                    val category = p1 as DiscoverExtensionCategory
                    currentType = category.type ?: ""
                    // Paging is reset and the list is cleared before loadData, so the new type's
                    // results start from page 1 on an empty adapter.
                    hasMore = false
                    page = 1
                    adapter.items.clear()
                    adapter.notifyDataSetChanged()
                    loadMoreWrapper.setLoadMoreEnabled(true)
                    loadData()
                }
                Unit
            }
        }
    }
}
