/*
 * Applies the result of a lesson list request to Discover2LessonListActivity's adapter and views.
 * The two BooleanRef flags are shared with the caller, and success and error set them. In end, a
 * state with neither flag set triggers failure handling. Page 1 replaces the list and later pages
 * are appended. The cursor text from the reply then chooses between the empty state, a footer
 * action and no footer. Follow-up work is posted to the RecyclerView, so it runs on a later
 * main-thread turn.
 */
package com.cylazo.discover2

import com.cylazo.R
import com.cylazo.api.HttpCallBack
import com.cylazo.course.view.ActionRunnable
import com.cylazo.discover2.model.Discover2CourseList
import com.cylazo.discover2.util.Discover2LessonListRules
import kotlin.jvm.internal.Ref
import ui.hide as gone
import ui.show as visible

class LessonListCallback(
    private val activity: Discover2LessonListActivity,
    private val successFlag: Ref.BooleanRef,
    private val failFlag: Ref.BooleanRef,
    private val mode: Discover2LessonListRules.RequestMode,
) : HttpCallBack<Discover2CourseList>(activity) {
    override fun end() {
        activity.dismissLoadingDialog()
        activity.isLoading = false
        // Neither flag set means that neither success nor error ran, so failure handling still
        // runs once.
        if (!successFlag.element && !failFlag.element) {
            Discover2LessonListActivity.handleFailure(activity, mode)
        }
        // When a full-page load fails while placeholder cards show, they are cleared and both the
        // list and the empty layout are hidden.
        if (!successFlag.element &&
            mode == Discover2LessonListRules.RequestMode.FULL_PAGE &&
            activity.listAdapter.placeholderMode
        ) {
            activity.listAdapter.clearAll()
            activity.binding.recyclerView.gone()
            activity.binding.emptyLayout.gone()
        }
        activity.binding.shineLayout.stopShine()
        activity.binding.swipeRefreshLayout.isRefreshing = false
        // Action 1 of LessonListRunnable calls refreshIfResumed on the activity.
        activity.binding.recyclerView.post(LessonListRunnable(activity, 1))
    }

    override fun error(code: Int, msg: String) {
        failFlag.element = true
        Discover2LessonListActivity.handleFailure(activity, mode)
    }

    /**
     * This overload only records the refresh flag; the other success overload reads pendingRefresh
     * to decide on the background loader.
     */
    override fun success(t: Discover2CourseList, refresh: Boolean, count: Int) {
        activity.pendingRefresh = refresh
    }

    override fun success(t: Discover2CourseList) {
        val result = t
        successFlag.element = true
        activity.binding.netWorkErrorView.gone()

        val courses = result.list ?: arrayListOf()
        // bottomText serves as the next cursor and, when no courses come back, as the empty-state
        // text.
        activity.nextCursor = result.bottomText
        if (activity.page == 1) {
            // 第一页：先关闭 loadMore，再替换列表数据。
            activity.setLoadMoreEnabled(false, true)
            activity.listAdapter.setCourses(courses)
        } else {
            // 后续页：按 key 去重后追加到现有列表。
            activity.listAdapter.restoreCourses(courses)
        }

        val courseCount = activity.listAdapter.getCourseCount()
        // In placeholder mode a zero course count does not trigger the empty state, so the
        // placeholder cards stay.
        if (courseCount == 0 && !activity.listAdapter.placeholderMode) {
            activity.pendingRefresh = false
            activity.setLoadMoreEnabled(false, true)
            activity.listAdapter.updateFooter(0, null, false)
            // 无数据：显示空态文案，隐藏 RecyclerView。
            activity.binding.emptyView.text = activity.nextCursor?.takeIf { it.isNotBlank() }
                ?: activity.getString(R.string.discover2_empty_lessons)
            activity.binding.recyclerView.gone()
            activity.binding.emptyLayout.visible()
        } else {
            activity.binding.recyclerView.visible()
            activity.binding.emptyLayout.gone()
            val hasFooter = !activity.nextCursor.isNullOrBlank()
            // Example: pendingRefresh true with 5 courses enables the loader and clears the
            // footer; pendingRefresh false with a non-blank cursor posts ActionRunnable 5 with
            // that cursor.
            val showBackgroundLoader = activity.pendingRefresh && courseCount > 0
            activity.setLoadMoreEnabled(showBackgroundLoader, false)
            if (showBackgroundLoader || !hasFooter) {
                activity.listAdapter.updateFooter(0, null, false)
            } else {
                activity.binding.recyclerView.post(ActionRunnable(5, activity, activity.nextCursor.takeIf { !it.isNullOrBlank() }))
            }
        }
        // Action 3 reports exposure for the cards shown once the posted work runs.
        activity.binding.recyclerView.post(LessonListRunnable(activity, 3))
    }
}
