package listener

import com.cylazo.course.view.ActionRunnable
import com.cylazo.im.IMActivity
import com.cylazo.im.model.MessageViewItem
import com.cylazo.im.util.IMHelper

/**
 * The IM messages of one chat screen: new and older messages join the list in id order (one copy
 * per id), a revoke takes its messages out, and the conversation's notice is shown above them.
 */
class ChatMessageListener(val activity: IMActivity) : IMHelper.MessageListener2 {
    override fun onMessageList(list: ArrayList<MessageViewItem>, revoke: Boolean) {
        activity.runOnUiThread {
            val adapter = activity.adapter ?: return@runOnUiThread
            val items = adapter.items
            val ids = list.map { it.id }
            items.removeAll { it is MessageViewItem && it.id in ids }
            if (!revoke) {
                items.addAll(list.filter { it.conv_id == null || it.conv_id == activity.conversationId })
                items.sortBy { (it as MessageViewItem).id?.toIntOrNull() ?: 0 }
            }
            adapter.notifyDataSetChanged()
            activity.binding.refreshLayout.isRefreshing = false
            // Older history keeps the reader where they were; anything else shows the newest.
            if (activity.isRefreshing) {
                activity.isRefreshing = false
            } else if (items.isNotEmpty()) {
                activity.binding.recyclerView.scrollToPosition(items.size - 1)
            }
        }
    }

    override fun onMessage(msg: String) {
        activity.runOnUiThread(ActionRunnable(14, activity, msg))
    }
}
