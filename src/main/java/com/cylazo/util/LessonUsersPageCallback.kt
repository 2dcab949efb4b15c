/*
 * Applies one page of lesson users to both the adapter and the lesson's cached user list, then
 * saves the paging state on the lesson. end clears the shared loading flag.
 */
package com.cylazo.util

import android.content.Context
import com.cylazo.api.ApiCallback
import com.cylazo.main.adapter.UserExpAdapter
import com.cylazo.model.BaseLesson
import com.cylazo.model.User
import widget.LoadMoreWrapper
import kotlin.jvm.internal.Ref

class LessonUsersPageCallback(
    context: Context,
    private val loading: LoadMoreWrapper,
    private val lesson: BaseLesson,
    private val adapter: UserExpAdapter,
    private val loadingFlag: Ref.BooleanRef
) : ApiCallback<ArrayList<User>>(context) {
    override fun success(t: ArrayList<User>, more: Boolean, total: Int) {
        loading.setHasMore(more)
        // usersMore still holds the previous response's value here, because it is overwritten only
        // below. A follow-up page is therefore appended, while a first load replaces the list. If
        // lesson.users is null, the adapter still receives the page.
        if (lesson.usersMore == true) {
            adapter.addUsers(t)
            lesson.users?.addAll(t)
        } else {
            adapter.setUsers(t)
            lesson.users = t
        }
        lesson.usersMore = more
        lesson.usersTotal = total
    }

    override fun end() {
        loadingFlag.element = false
    }
}
