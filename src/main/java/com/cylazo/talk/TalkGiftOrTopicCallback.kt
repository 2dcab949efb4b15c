/*
 * Three-argument callback whose meaning is fixed by mode. Mode 0, on TalkChatActivity, sends a
 * gift over the socket, using the gift as the first argument and an Int balance as the third; the
 * second argument is ignored. Every other mode handles one page of topics for
 * TalkTopicListActivity. It stops the refresh indicator, enables load-more from hasMore, reports
 * the page's group ids to the socket, and then either appends to or replaces the adapter's topics.
 * The activity's loading flag connects one page to the next.
 */
package com.cylazo.talk

import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.model.TalkGift
import com.cylazo.model.TalkModel
import com.cylazo.talk.util.TalkSocketManager
import ui.hide as gone
import ui.show as visible

class TalkGiftOrTopicCallback(
    private val host: CylaZoBaseActivity,
    private val mode: Int
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?) {
        when (mode) {
            0 -> {
                val activity = host as TalkChatActivity
                val gift = arg1 as TalkGift
                val balance = arg3 as Int

                TalkSocketManager.sendGift(
                    null,
                    activity.roomId,
                    gift.gift_id ?: "",
                    "[${activity.nickName}]",
                    null,
                    balance
                )
            }
            else -> {
                val activity = host as TalkTopicListActivity
                val items = arg1 as ArrayList<TalkModel>?
                val hasMore = arg2 as Boolean
                // loading still says whether this page follows a page that announced more.
                val append = activity.loading
                // The flag is cleared here and set again at the end, so the view updates in
                // between run with it false.
                activity.loading = false
                activity.binding.topicRefreshLayout.isRefreshing = false
                activity.loadMoreWrapper?.setLoadMoreEnabled(hasMore)

                // Comma-separated group ids of the loaded topics
                var groupIds = ""
                // For group ids 12, 34 and 56 this builds "12,34,56"; a null or empty list leaves
                // an empty string.
                items?.forEachIndexed { index, v ->
                    val isLast = (index >= items.size - 1)
                    groupIds = if (isLast) {
                        groupIds + v.group_id.toString()
                    } else {
                        groupIds + "${v.group_id},"
                    }
                }

                if (append) {
                    // Appended pages use "add" and a first page uses "update" for the same set of
                    // ids.
                    TalkSocketManager.watchGroupStatus("1", groupIds, "add")
                    activity.topicAdapter?.apply {
                        items?.let { topics.addAll(it) }
                        refreshList()
                    }
                } else {
                    TalkSocketManager.watchGroupStatus("1", groupIds, "update")
                    activity.topicAdapter?.apply {
                        topics.clear()
                        items?.let { topics.addAll(it) }
                        refreshList()
                    }
                    // The empty placeholder is only changed when the list is replaced; an empty
                    // appended page leaves it as it was.
                    if (!items.isNullOrEmpty()) {
                        activity.binding.emptyLayout.gone()
                    } else {
                        activity.binding.emptyLayout.visible()
                    }
                }
                // The next callback appends only if this page reported more, because it reads this
                // value as append.
                activity.loading = hasMore
            }
        }
    }
}
