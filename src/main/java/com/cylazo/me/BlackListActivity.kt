/*
 * Shows a paged list of blocked users in a pull-to-refresh list with a load-more footer. initView
 * wires the adapter, the LoadMoreWrapper and the refresh layout, gives each of the last two its
 * own BlackListRefreshListener, then loads the first page at once. loadData asks for the current
 * page, and its callback passes the received users and the next-page flag to s(...). page, hasMore
 * and isLoading are plain JVM fields, so other classes can read and change them between loads.
 */
package com.cylazo.me

import android.os.Bundle
import app.binding2.ListBinding
import androidx.compose.runtime.snapshots.s
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.pinyin.ActivityBindingInflater
import com.cylazo.me.adapter.BlackListAdapter
import com.cylazo.model.User
import widget.LoadMoreWrapper

/** The users the account blocked, paged (/v1/talk/user-blacklist); each row can unblock. */
class BlackListActivity : CylaZoBaseActivity() {

    val binding: ListBinding by lazy { ActivityBindingInflater(this, 24).invoke() as ListBinding }
    val adapter = BlackListAdapter()
    /**
     * Set in initView, so reading it before initView runs throws.
     */
    lateinit var loadMoreWrapper: LoadMoreWrapper

    @JvmField
    var page = 1
    @JvmField
    var hasMore = false
    @JvmField
    var isLoading = false

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener { finish() }
        adapter.context = this
        binding.listRecyclerView.adapter = adapter
        loadMoreWrapper = LoadMoreWrapper.with(adapter)
        loadMoreWrapper.loadMoreAdapter.listener = BlackListRefreshListener(this)
        loadMoreWrapper.attachTo(binding.listRecyclerView)
        binding.listRefreshLayout.setOnRefreshListener(BlackListRefreshListener(this))
        loadData()
    }

    fun loadData() {
        isLoading = true
        val callBack = object : HttpCallBack<ArrayList<User>>(this) {
            override fun success(any: ArrayList<User>, nextPage: Boolean, total: Int) {
                s(this@BlackListActivity, 13).invoke(any, nextPage)
            }
        }
        // page is put into the map before signParams runs, so the signed map includes it.
        val params = ApiClient.buildAuthParams(true)
        params["page"] = page.toString()
        callBack.setApi("/v1/talk/user-blacklist")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getTalkUserBlacklist(params))
    }
}
