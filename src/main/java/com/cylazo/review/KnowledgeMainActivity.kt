/*
 * Sets up the review index: it fills the title and the back button, then sends a signed
 * /v6/knowl/index request when the screen starts and on each pull to refresh. TaggedCallBack kind
 * 25 handles the reply.
 */
package com.cylazo.review

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.ActivityKnowledgeMainBinding
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.main.fragment.TaggedCallBack
import com.cylazo.me.ActivityBindingInflater

/** The knowledge bank's index: one row per material (TaggedCallBack kind 25), pull to refresh. */
class KnowledgeMainActivity : CylaZoBaseActivity() {

    /**
     * ActivityBindingInflater kind 21 is the lazy initializer; binding() and requireBinding()
     * return the same cast value.
     */
    val bindingLazy = lazy(ActivityBindingInflater(this, 21))

    fun binding(): ActivityKnowledgeMainBinding = bindingLazy.value as ActivityKnowledgeMainBinding

    fun requireBinding(): ActivityKnowledgeMainBinding = binding()

    /**
     * While true, loadData returns without sending anything, so a pull to refresh during a load
     * sends no request. This class only ever sets it to true.
     */
    var isLoading = false

    override fun initView(savedInstanceState: Bundle?) {
        binding().topBarLayout.topTitle.setText(R.string.review)
        binding().topBarLayout.back.setOnClickListener { finish() }
        binding().knowledgeRecyclerView.layoutManager = LinearLayoutManager(this)
        binding().knowledgeRefreshLayout.setOnRefreshListener { loadData() }
        loadData()
    }

    fun loadData() {
        if (isLoading) return
        isLoading = true
        // Only the auth params are sent, signed before the request.
        val params = ApiClient.buildAuthParams()
        ApiClient.signParams(params)
        val back = TaggedCallBack(this, 25)
        back.setApi("/v6/knowl/index")
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getKnowlIndex(params))
    }
}
