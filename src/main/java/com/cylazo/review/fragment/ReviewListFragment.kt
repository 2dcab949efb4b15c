/*
 * Shows one lesson's review list of words, grammar or sentences, chosen by the "type" argument, in
 * a ReviewParentAdapter whose items hold children. Loading waits until both viewCreated and
 * visibleToUser are set, by initView and setUserVisibleHint respectively. loadIfReady then
 * requests page 1 when the list is empty or when the shared ReviewUtil.filterState differs from
 * the copy kept here; otherwise it only refreshes. requestData picks the endpoint from type and
 * sends results to a ReviewListCallback with a code for each type. A CollectEvent updates collect
 * flags in the nested children without making a request.
 */
package com.cylazo.review.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.ReviewListBinding
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.BaseBindingFragment
import com.cylazo.course.template.CallbackDispatcher
import com.cylazo.event.CollectEvent
import com.cylazo.event.ReviewChoiceBeginEvent
import com.cylazo.review.adapter.ReviewParentAdapter
import com.cylazo.review.model.ReviewUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.view.View

class ReviewListFragment : BaseBindingFragment<ReviewListBinding>(ReviewListBinding::inflate) {

    override fun isLazyLoad(): Boolean {
        return true
    }

    var viewCreated = false
    var visibleToUser = false
    /**
     * Copy of ReviewUtil.filterState used for the last load; a mismatch forces a reload, and -1
     * sends no "filter" parameter.
     */
    var filterState : Int = 0
    private var id = "" // 课程id
    var type = "" // 词语 语法 句子
    var knowlType = ""

    /** The knowledge type the list is filtered by; empty for the unfiltered list. */
    val typeId: String
        get() = knowlType
    var page = 1

    val adapter : ReviewParentAdapter = ReviewParentAdapter()

    override fun initView(mView: View) {
        arguments?.getString("title")
        id = arguments?.getString("id")?:""
        type = arguments?.getString("type")?:""
        knowlType = arguments?.getString("knowl_type")?:""
        viewCreated = true
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter.type = type
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshLoadMoreListener(CallbackDispatcher(this, 13))
        loadIfReady()
    }


    fun loadIfReady() {
        if (!viewCreated || !visibleToUser) return
        // Example: filterState here is 0 and ReviewUtil.filterState changes to 2 while the page is
        // hidden; when the page becomes visible the list clears and page 1 is loaded again with
        // filter=2.
        if (adapter.items.size == 0 || filterState != ReviewUtil.filterState) {
            filterState = ReviewUtil.filterState
            page = 1
            adapter.items.clear()
            requestData()
        } else {
            adapter.refresh()
        }
    }

    fun requestData() {
        // A type that matches none of wordType, grammarType or sentenceType sends no request. Only
        // the word request adds knowl_type, and only when it is non-empty.
        if(type == ReviewUtil.wordType) {
            // requireContext throws if the fragment is not attached.
            val back: HttpCallBack<*> = ReviewListCallback(this, requireContext(), 2)
            val map = ApiClient.buildAuthParams(true)
            PrefsHelper.putPageParams(page, map, "page", "klvl", id)
            if(knowlType.isNotEmpty()) {
                map["knowl_type"] = knowlType
            }
            // -1 leaves the filter out; 0 or any other value is sent as its string.
            if (filterState != -1) {
                map["filter"] = filterState.toString()
            }
            back.api = "/v6/knowl/word"
            ApiClient.signParams(map)
            back.setParamsLog(map)
            ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getReviewWord(map))
        } else if (type == ReviewUtil.grammarType) {
            val back: HttpCallBack<*> = ReviewListCallback(this, requireContext(), 0)
            val map = ApiClient.buildAuthParams(true)
            PrefsHelper.putPageParams(page, map, "page", "klvl", id)
            if (filterState != -1) {
                map["filter"] = filterState.toString()
            }
            back.api = "/v5/knowl/grammar"
            ApiClient.signParams(map)
            back.setParamsLog(map)
            ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getKnowlGrammarOverview(map))
        } else if(type == ReviewUtil.sentenceType) {
            val back: HttpCallBack<*> = ReviewListCallback(this, requireContext(), 1)
            val map = ApiClient.buildAuthParams(true)
            PrefsHelper.putPageParams(page, map, "page", "klvl", id)
            if (filterState != -1) {
                map["filter"] = filterState.toString()
            }
            back.api = "/v5/knowl/structure"
            ApiClient.signParams(map)
            back.setParamsLog(map)
            ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getKnowlStructure(map))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ReviewChoiceBeginEvent) {
        loadIfReady()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            visibleToUser = true
            loadIfReady()
        } else {
            visibleToUser = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CollectEvent) {
        // 同步更新嵌套列表中的收藏状态
        val targetId = event.entity.id.toString()
        val newCollect = event.entity.collect
        // 遍历父级与子级，定位并更新
        adapter.items.forEach { item ->
            item.children.forEach { child ->
                if (child.id.toString() == targetId) {
                    child.isCollect = newCollect != null
                }
            }
        }
        // Runs even when no child matched.
        adapter.refresh()
    }
}
