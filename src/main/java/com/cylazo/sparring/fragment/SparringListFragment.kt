/*
 * Pages through sparring scenes from "/v2/ai/scene/index", twenty per request, filtered by the
 * "level" argument and, when given, by "category_type". Refresh and load-more both go through
 * SparringListLoadListener, and the response goes to ApiCallbackAdapter; both can use page,
 * isLoadMore and isLoading. PaySuccessEvent and RefreshSparringEvent both reset the list to page 1
 * and reload it, and isEventBusRequired returns true to match those two subscribers.
 */
package com.cylazo.sparring.fragment

import android.view.View
import app.binding2.FSparringListBinding
import com.cylazo.api.ApiClient
import com.cylazo.event.PaySuccessEvent
import com.cylazo.event.RefreshSparringEvent
import com.cylazo.setting.debug.ApiCallbackAdapter
import com.cylazo.sparring.adapter.SparringListAdapter
import com.jalvemex.library.base.BaseFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import widget.LoadMoreWrapper

/** The sparring scenes of one level ("level") or one category ("category_type"), paged. */
class SparringListFragment : BaseFragment(FSparringListBinding::inflate) {
    @JvmField var page = 1
    /** Whether the last page read said another one follows. */
    @JvmField var isLoadMore = false
    @JvmField var isLoading = false
    /**
     * Read from the arguments in initViews; when absent it stays "" and is still sent as level_id.
     */
    var level = ""
    val adapter = SparringListAdapter()
    /** The scene list's adapter, as SwitchCallback 5 names it. */
    val listAdapter get() = adapter
    /**
     * Set only in initViews; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var loadMoreWrapper: LoadMoreWrapper

    override fun isEventBusRequired() = true

    override fun initViews(view: View) {
        level = arguments?.getString("level") ?: ""
        // The base class holds the binding under a general type, so it is cast to this screen's
        // binding.
        val binding = binding as FSparringListBinding
        binding.recyclerView.adapter = adapter
        val loadListener = SparringListLoadListener(this)
        binding.refreshLayout.setOnRefreshListener(loadListener)
        loadMoreWrapper = LoadMoreWrapper.with(adapter).apply {
            setLoadMoreListener { loadListener.onLoadMore(null) }
            attachTo(binding.recyclerView)
        }
        loadData()
    }

    fun loadData() {
        isLoading = true
        val call = ApiCallbackAdapter(this, 2)
        val params = ApiClient.buildAuthParams(true)
        params["level_id"] = level
        // category_type is sent only when the arguments hold it, while level_id is always sent.
        arguments?.getString("category_type")?.let { params["category_type"] = it }
        params["page"] = page.toString()
        params["per-page"] = "20"
        call.setApi("/v2/ai/scene/index")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getAiSceneIndex(params))
    }

    /** A purchase or a finished session changes the scenes' state: the list is read again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PaySuccessEvent) = refresh()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshSparringEvent) = refresh()

    /**
     * For example, after page 3 has been loaded, a purchase sets page back to 1 and reads the
     * first page again; page is reset before loadData because loadData sends its current value.
     */
    private fun refresh() {
        isLoadMore = false
        page = 1
        loadData()
    }
}
