package com.cylazo.message

import android.view.View
import com.google.firebase.crashlytics.internal.concurrency.b
import com.cylazo.api.ApiClient
import com.cylazo.base.BaseBindingFragment
import com.cylazo.main.fragment.TaggedCallBack
import com.cylazo.message.adapter.MessageAdapter
import app.chat.ImClient
import loadmore.LoadMoreWrapper
import app.binding2.MessageListBinding

class MessageFragment: BaseBindingFragment<MessageListBinding>(MessageListBinding::inflate) {

    var isFirstLoad = true
    var exposureHelper: LoadMoreWrapper? = null
    var adapter: MessageAdapter? = null
    var needRefresh = false
    val messageListener = MessageRefreshListener(this)

    /**
     * The list is only set up when a context exists. Without one, no adapter is created and no
     * first load runs.
     */
    override fun onViewCreated(view: View) {
        context?.let {
            adapter = MessageAdapter(it)
            binding.recyclerView.adapter = adapter
            exposureHelper = LoadMoreWrapper.create(adapter)
            // This listener is set before attach, so it is in place when the wrapper starts
            // watching the list.
            exposureHelper?.delegate?.listener = b(this, 16)
            exposureHelper?.attach(binding.recyclerView)
            loadMessages()
        }
        // The listener is registered even when there is no context. It is removed again in
        // onDestroy.
        ImClient.instance.addMessageListener(messageListener)
    }

    fun loadMessages() {
        // This flag is set before the request is queued, so it does not depend on whether the
        // request succeeds.
        dataLoaded = true
        val callBack = TaggedCallBack(this, activity, 23)
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v2/message/index")
        ApiClient.prepareParams(params)
        callBack.setParamsLog(params)
        ApiClient.enqueue(callBack, ApiClient.getApiInterface().messageIndex(params))
    }

    override fun onDestroy() {
        super.onDestroy()
        ImClient.instance.removeMessageListener(messageListener)
    }

    override fun onResume() {
        super.onResume()
        // A reload on resume happens only when needRefresh is set, and it is marked as not being
        // the first load.
        if (needRefresh){
            isFirstLoad = false
            loadMessages()
        }
    }
}
