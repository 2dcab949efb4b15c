/*
 * Applies one page of lesson users to both the adapter and the lesson. It appends when
 * lesson.usersMore is true and replaces the list otherwise, then records more and total. end
 * clears the shared loading flag.
 */
package com.cylazo.util

import android.content.Context
import com.cylazo.api.HttpCallBack
import com.cylazo.main.adapter.LevelAndUserAdapter
import com.cylazo.model.BaseLesson
import com.cylazo.model.User
import kotlin.jvm.internal.Ref
import widget.LoadMoreWrapper

class LessonUsersCallBack(
    context: Context,
    private val adapter: LevelAndUserAdapter,
    private val lesson: BaseLesson,
    private val listener: LoadMoreWrapper,
    private val loading: Ref.BooleanRef
) : HttpCallBack<ArrayList<User>>(context, type = 2) {
    override fun success(t: ArrayList<User>, more: Boolean, total: Int) {
        val list = t
        listener.setHasMore(more)
        if (lesson.usersMore == true) {
            (adapter.users as ArrayList<User>?)?.let {
                it.addAll(list)
                adapter.notifyDataSetChanged()
            }
            // This is skipped when the lesson and the adapter hold the same list, which would
            // otherwise receive the page twice.
            if (lesson.users !== adapter.users) lesson.users?.addAll(list)
        } else {
            // One list instance is shared by the adapter and the lesson, so later appends through
            // the adapter also reach the lesson.
            adapter.users = list
            adapter.notifyDataSetChanged()
            lesson.users = list
        }
        lesson.usersMore = more
        lesson.usersTotal = total
    }

    override fun end() {
        loading.element = false
    }
}
