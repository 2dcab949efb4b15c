/*
 * Fetches the next page of classmates for a lesson when the list asks for more. The shared loading
 * flag and the lesson's usersMore and usersPage fields gate and track the paging. The flag is
 * passed to LessonUsersCallBack, which receives the response.
 */
package com.cylazo.util

import android.content.Context
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.main.adapter.LevelAndUserAdapter
import com.cylazo.model.BaseLesson
import kotlin.jvm.internal.Ref
import widget.Callback2
import widget.LoadMoreWrapper
import widget.RefreshLayout

class UsersLoadMoreListener(
    val context: Context,
    val adapter: LevelAndUserAdapter,
    val lesson: BaseLesson,
    val presenter: LoadMoreWrapper,
    val loading: Ref.BooleanRef
) : Callback2 {

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // A request goes out only while more users remain and none is in flight, so repeated
        // load-more events don't request the same page twice.
        if (lesson.usersMore == true && !loading.element) {
            loading.element = true
            // The page advances before the request, so a null page becomes 1 and page 3 becomes 4.
            lesson.usersPage = (lesson.usersPage ?: 0) + 1
            val page = lesson.usersPage ?: 0
            val level = lesson.level ?: 1
            val num = lesson.num ?: 1
            val callback: HttpCallBack<*> = LessonUsersCallBack(
                context,
                adapter,
                lesson,
                presenter,
                loading
            )
            val params = ApiClient.buildAuthParams(true)
            params["level"] = level.toString()
            params["num"] = num.toString()
            params["page"] = page.toString()
            params["per-page"] = "20"
            callback.api = "/v2/home/users"
            ApiClient.signParams(params)
            callback.paramsLog = params
            ApiClient.subscribeObservable(
                callback,
                ApiClient.getApiInterface().getHomeUsers(params)
            )
        }

    }

}
