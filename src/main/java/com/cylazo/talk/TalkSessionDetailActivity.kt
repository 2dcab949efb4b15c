package com.cylazo.talk

import android.os.Bundle
import app.binding2.TalkSessionBinding
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.setting.debug.ApiCallbackAdapter
import com.cylazo.talk.adapter.TalkSessionAdapter2
import widget.LoadMoreWrapper

/**
 * The items of one session type ("type": comments, likes, gifts, system), paged
 * (TalkSessionDetailRefreshListener; ActivityCallback shows a page).
 */
class TalkSessionDetailActivity : CylaZoBaseActivity() {

    val binding: TalkSessionBinding by lazy { TalkSessionBinding.inflate(layoutInflater) }

    var type = ""
    val dataList get() = type
    val adapter by lazy { TalkSessionAdapter2(type) }
    /** The items' list under the name the paged answer (ApiCallbackAdapter 6) reads. */
    val followAdapter get() = adapter
    val loadMoreWrapper: LoadMoreWrapper by lazy { LoadMoreWrapper.with(adapter) }
    @JvmField
    var page = 1
    @JvmField
    var hasMore = false
    var isLoadMore = false
    /** A page is loading: the base's isSwipeBackEnabled, the flag the Java refresh listener reads. */
    var isLoading: Boolean
        get() = isSwipeBackEnabled
        set(value) {
            isSwipeBackEnabled = value
        }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        type = intent.getStringExtra("type") ?: ""
        binding.topBarLayout.back.setOnClickListener { finish() }
        loadMoreWrapper.attachTo(binding.talkSessionRecyclerView)
        val refresh = TalkSessionDetailRefreshListener(this)
        binding.talkSessionRefreshLayout.setOnRefreshListener { refresh.run() }
        loadData()
    }

    /** Asks for page [page] of the session's items of [type] (GET /v2/talk/session); ApiCallbackAdapter 6 shows it. */
    fun loadData() {
        isLoading = true
        isLoadMore = page > 1
        binding.talkSessionRefreshLayout.isRefreshing = false
        val back: HttpCallBack<*> = ApiCallbackAdapter(this, 6)
        val params = ApiClient.buildAuthParams(true)
        params["type"] = type
        params["page"] = page.toString()
        back.setApi("/v2/talk/session")
        ApiClient.signParams(params)
        back.setParamsLog(params)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getTalkSessions(params))
    }
}
