/*
 * Lists a lesson's learners page by page. loadData sends the "lid" extra and the current page to
 * /discover/lesson/users, and UserListCallBack receives the answer. showList replaces the rows on
 * page 1 and appends them on later pages. page, loading and canLoadMore are public fields for the
 * pager and the callback; isLoading is the same flag as loading.
 */
package com.cylazo.course

import android.os.Bundle
import app.binding2.UserListBinding
import com.cylazo.api.ApiClient
import com.cylazo.base.BaseAudioActivity

/** The learners of a lesson, page by page. */
class UserListActivity : BaseAudioActivity() {

    val binding: UserListBinding by lazy { ActivityBindingInflater(this, 14).invoke() as UserListBinding }

    @JvmField var page = 1
    @JvmField var loading = false
    @JvmField var canLoadMore = true
    var isLoading: Boolean
        get() = loading
        set(value) { loading = value }
    val users = arrayListOf<com.cylazo.model.User>()

    override fun initView() {
        binding.back.setOnClickListener { finish() }
        binding.recyclerView.adapter = com.cylazo.main.adapter.UserExpAdapter(this, users)
    }

    override fun initView(savedInstanceState: Bundle?) {
        loadData()
    }

    fun loadData() {
        loading = true
        val params = ApiClient.buildAuthParams()
        params["lid"] = intent.getStringExtra("lid") ?: ""
        params["page"] = page.toString()
        ApiClient.signParams(params)
        // The second argument is 1 for the first page and 0 for any later page.
        val call = UserListCallBack(this, if (page == 1) 1 else 0)
        call.setApi("/discover/lesson/users")
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getDiscoverLessonUsers(params))
    }

    fun showList(list: ArrayList<*>, noMore: Boolean, total: Int) {
        // Page 1 clears the old rows first, so a reload does not repeat them.
        if (page == 1) users.clear()
        // Entries that are not User objects are dropped.
        users.addAll(list.filterIsInstance<com.cylazo.model.User>())
        canLoadMore = !noMore
        // The title shows the server's total, not the number of rows loaded so far.
        binding.topTitle.text = total.toString()
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }
}
