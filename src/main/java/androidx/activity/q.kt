package androidx.activity

import android.view.View
import com.cylazo.discover2.Discover2LessonDetailActivity
import com.cylazo.discover2.model.Discover2Collection
import com.cylazo.model.TalkUser
import com.cylazo.talk.TalkTopicActivity
import com.cylazo.talk.TalkWordActivity

/**
 * The project's own posted UI step (not an androidx.activity class), chosen by [kind]:
 * 3: the lesson's tab row took a new width ([first]): the tabs are measured to it again and the
 * selected tab is brought back into view ([second] is the tab row).
 * 4: the entity list did not redraw for the entity chosen at [first] of collection [second]: the
 * list scrolls to it, unless another collection is shown by now.
 * 5 / 6: the watchers of the topic / word room ([first]) and their count ([second]) are shown.
 */
class q(
    @JvmField val target: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            3 -> {
                val activity = target as Discover2LessonDetailActivity
                val width = first as Int
                val tabs = second as View
                activity.tabAdapter.totalWidth = width
                activity.tabAdapter.refresh()
                tabs.post { activity.scrollToTab(activity.collectionIndex, false) }
            }
            4 -> {
                val activity = target as Discover2LessonDetailActivity
                val position = first as Int
                val collection = second as Discover2Collection
                if (activity.getCurrentCollection() !== collection) {
                    return
                }
                activity.scrollToEntity(position, true, true)
            }
            5 -> {
                val activity = target as TalkTopicActivity
                val users = first as ArrayList<TalkUser>
                val count = second as Int
                val view = activity.binding.talkTopicView
                view.userVisitorList.clear()
                view.userVisitorList.addAll(users)
                view.userVisitorTotal = maxOf(count, users.size)
                view.refreshVisitors()
            }
            6 -> {
                val activity = target as TalkWordActivity
                val users = first as ArrayList<TalkUser>
                val count = second as Int
                val view = activity.binding.talkWordView
                view.userVisitorList.clear()
                view.userVisitorList.addAll(users)
                view.userVisitorTotal = maxOf(count, users.size)
                view.refreshVisitors()
            }
        }
    }
}
