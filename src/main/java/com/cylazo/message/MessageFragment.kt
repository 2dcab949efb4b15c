package com.cylazo.message

import android.view.View
import com.google.firebase.crashlytics.internal.concurrency.b
import com.cylazo.api.ApiClient
import com.cylazo.base.BaseBindingFragment
import com.cylazo.main.fragment.TaggedCallBack
import com.cylazo.message.adapter.MessageAdapter
import com.cylazo.im.util.IMHelper
import widget.LoadMoreWrapper
import app.binding2.MessageListBinding

class MessageFragment: BaseBindingFragment<MessageListBinding>(MessageListBinding::inflate) {

    var isFirstLoad = true
    var exposureHelper: LoadMoreWrapper? = null
    var adapter: MessageAdapter? = null
    var needRefresh = false
    var dataLoaded = false
    var isLoading = false
    /** Whether the last page read said another one follows (TaggedCallBack 23). */
    var hasMore = false
    /** The name TaggedCallBack 23 writes hasMore under. */
    var pending: Boolean
        get() = hasMore
        set(value) { hasMore = value }
    /** A refresh asked for while the page is hidden (me/ViewTaskRunnable 6): done on the next resume. */
    var pendingRefresh: Boolean
        get() = needRefresh
        set(value) { needRefresh = value }
    var page = 1
    var isPageVisible = false
    val messageListener = MessageRefreshListener(this)

    /**
     * The list is only set up when a context exists. Without one, no adapter is created and no
     * first load runs.
     */
    override fun initView(view: View) {
        context?.let {
            adapter = MessageAdapter(it)
            binding.recyclerView.adapter = adapter
            exposureHelper = LoadMoreWrapper.with(adapter!!)
            // This listener is set before attach, so it is in place when the wrapper starts
            // watching the list.
            exposureHelper?.loadMoreAdapter?.listener = b(this, 16)
            exposureHelper?.attachTo(binding.recyclerView)
            loadMessages()
        }
        // The listener is registered even when there is no context. It is removed again in
        // onDestroy.
        IMHelper.addMessageListener(messageListener)
    }

    fun loadMessages() {
        // This flag is set before the request is queued, so it does not depend on whether the
        // request succeeds.
        dataLoaded = true
        val callBack = TaggedCallBack(this, activity, 23)
        val params = ApiClient.buildAuthParams(true)
        params["page"] = page.toString()
        callBack.setApi("/v2/message/index")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getMessages(params))
    }

    /** The next page, asked for by the list's load-more (b 16) while hasMore holds. */
    fun loadData() {
        isLoading = true
        page++
        loadMessages()
    }

    /** Reads the list again from its first page. */
    fun refresh() {
        page = 1
        loadMessages()
    }

    override fun onPause() {
        super.onPause()
        isPageVisible = false
    }

    override fun onDestroy() {
        super.onDestroy()
        IMHelper.removeMessageListener(messageListener)
    }

    override fun onResume() {
        super.onResume()
        isPageVisible = true
        // A reload on resume happens only when needRefresh is set, and it is marked as not being
        // the first load.
        if (needRefresh){
            isFirstLoad = false
            refresh()
        }
    }
}
