package androidx.camera.core.impl.utils.futures

import com.cylazo.model.TalkMessage
import com.cylazo.model.TalkUser
import com.cylazo.talk.TalkTopicActivity
import com.cylazo.talk.TalkWordActivity

/**
 * The project's own posted room step (not a CameraX class): a user joined (true) or left (false)
 * a room, as the socket's join/leave message tells.
 * 4: the topic room (message, activity, joined, user): a user with role "1" takes a seat, any
 * other joins the watchers; one who leaves goes from the seats (with the exit notice) or from the
 * watchers.
 * 5: the word room (activity, joined, user, message): a player with role "1" joins or leaves the
 * two players, any other user the watchers.
 */
class d_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            4 -> {
                val message = a as TalkMessage
                val activity = b as TalkTopicActivity
                val join = c as Boolean
                val user = d as TalkUser
                val view = activity.binding.talkTopicView
                if (join) {
                    val seated = message.data?.role == "1"
                    if (seated && activity.users.none { it.uid == user.uid }) {
                        activity.users.add(user)
                    }
                    view.updateUser(true, user, !seated, false)
                } else {
                    activity.users.removeAll { it.uid == user.uid }
                    activity.queueUsers.removeAll { it.uid == user.uid }
                    if (view.userList.any { it.uid == user.uid }) {
                        view.updateUser(false, user, false, true)
                    } else {
                        view.updateUser(false, user, true, false)
                    }
                }
                activity.refreshTopic()
            }
            5 -> {
                val activity = a as TalkWordActivity
                val join = b as Boolean
                val user = c as TalkUser
                val message = d as TalkMessage
                val view = activity.binding.talkWordView
                val players = activity.userList
                val isPlayer = if (join) message.data?.role == "1" else players.any { it.uid == user.uid }
                if (isPlayer) {
                    players.removeAll { it.uid == user.uid }
                    if (join) {
                        players.add(user)
                    }
                    view.updateUsers(players)
                } else {
                    view.updateVisitor(join, user)
                }
            }
        }
    }
}
