/*
 * Shows the review list for one lesson and loads it only once the view exists and the page is
 * visible to the user. initView and setUserVisibleHint each set one of these two flags and then
 * call loadIfReady. That method starts requestLessons from page 1 when the adapter is empty, and
 * otherwise only refreshes the adapter. A ReviewChoiceBeginEvent goes through the same check.
 */
package com.cylazo.review.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.ReviewListBinding
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.BaseBindingFragment
import com.cylazo.course.template.ListenerDispatcher
import com.cylazo.event.ReviewChoiceBeginEvent
import com.cylazo.main.fragment.TaggedCallBack
import com.cylazo.review.adapter.ReviewMultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.view.View

class ReviewLessonListFragment : BaseBindingFragment<ReviewListBinding>(ReviewListBinding::inflate) {
    override fun isLazyLoad(): Boolean {
        return true
    }

    /**
     * Both flags must be true before loadIfReady does anything; they can become true in either
     * order.
     */
    var viewCreated = false
    var visibleToUser = false
    /**
     * Lesson id from the "id" argument, or empty if it is missing; each request passes it to
     * putPageParams together with page.
     */
    var lessonId = ""
    var page = 1
    val adapter: ReviewMultiTypeAdapter = ReviewMultiTypeAdapter()

    override fun initView(mView: View) {
        arguments?.getString("title")
        lessonId = arguments?.getString("id")?:""
        viewCreated = true
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshLoadMoreListener(ListenerDispatcher(this, 19))
        loadIfReady()
    }

    fun loadIfReady() {
        if (!viewCreated || !visibleToUser) return
        // An empty adapter means a first load, so paging restarts at 1; a filled adapter is only
        // refreshed and no new request is made.
        if (adapter.items.isEmpty()) {
            page = 1
            adapter.items.clear()
            requestLessons()
        } else {
            adapter.refresh()
        }
    }

    fun requestLessons() {
        val back: HttpCallBack<*> = TaggedCallBack(this, context, 29)
        val map = ApiClient.buildAuthParams(true)
        PrefsHelper.putPageParams(page, map, "page", "klvl", lessonId)
        back.api = "/v5/review/lesson"
        ApiClient.signParams(map)
        back.setParamsLog(map)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getReviewLessons(map))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ReviewChoiceBeginEvent) {
        loadIfReady()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Hiding the page only lowers the flag; a request already in flight goes on.
        if (isVisibleToUser) {
            visibleToUser = true
            loadIfReady()
        } else {
            visibleToUser = false
        }
    }
}
