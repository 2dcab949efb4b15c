/*
 * Shows a room's contribution ranking page by page: initView reads group_id, attaches the adapter
 * and calls loadData. loadData shows a loading dialog and sends a signed request for the current
 * page, with TalkContributeCallBack kind 1 as the callback. page, hasMore, isLoading and rule are
 * public so that callback can reach them.
 */
package com.cylazo.talk

import android.os.Bundle
import app.binding2.TalkContributeBinding
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.api.ApiClient
import com.cylazo.model.TalkContributeRule
import com.cylazo.talk.adapter.TalkContributeAdapter
import widget.LoadMoreWrapper

/** The contribution ranking of a room ("group_id"), paged (TalkContributeCallBack shows a page). */
class TalkContributeActivity : CylaZoBaseActivity() {

    val binding: TalkContributeBinding by lazy { TalkContributeBinding.inflate(layoutInflater) }

    var groupId = ""
    var page = 1
    var hasMore = false
    var isLoading = false
    var rule: TalkContributeRule? = null
    /**
     * Another name for rule: reading or writing either name reads or writes the same value.
     */
    var contributeRule: TalkContributeRule?
        get() = rule
        set(value) { rule = value }
    val layout get() = binding
    val adapter by lazy { TalkContributeAdapter(this) }
    val loadMoreWrapper: LoadMoreWrapper by lazy { LoadMoreWrapper.with(adapter) }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        // A missing extra leaves groupId empty, and that empty value is still sent as group_id.
        groupId = intent.getStringExtra("group_id") ?: ""
        binding.topBarLayout.back.setOnClickListener { finish() }
        binding.talkContributeRecyclerView.adapter = adapter
        loadData()
    }

    /** A tapped user's card is loaded: the loading dialog the tap showed goes away. */
    fun onUserClicked() = dismissLoadingDialog()

    fun loadData() {
        isLoading = true
        showLoadingDialog()
        val back = TalkContributeCallBack(this, 1)
        val params = ApiClient.buildAuthParams(true)
        params["group_id"] = groupId
        params["page"] = page.toString()
        back.setApi("/v3/talk/contribute-top")
        // Signing runs after group_id and page are set, so it sees both.
        ApiClient.signParams(params)
        back.setParamsLog(params)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getTalkContributeTop(params))
    }
}
