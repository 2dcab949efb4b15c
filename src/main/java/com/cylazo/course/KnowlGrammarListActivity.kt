/*
 * Lists one grammar type of the knowledge bank, one server page at a time. initView attaches a
 * load-more wrapper to the list, and its listener raises page and calls loadData. loadData sends a
 * signed request whose answer DispatchCallBack kind 8 handles. The loading flag stops a second
 * request while one is running. Collect and master events redraw the whole list.
 */
package com.cylazo.course

import androidx.recyclerview.widget.RecyclerView
import com.cylazo.course.adapter.KnowlItemAdapter
import widget.LoadMoreAdapter
import widget.LoadMoreWrapper
import android.os.Bundle
import app.binding2.KnowlGrammarListBinding
import com.cylazo.base.BaseAudioActivity
import com.cylazo.event.CollectEvent
import com.cylazo.event.MasterEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The grammar points of the knowledge bank, page by page. */
class KnowlGrammarListActivity : BaseAudioActivity() {

    val binding: KnowlGrammarListBinding by lazy { ActivityBindingInflater(this, 3).invoke() as KnowlGrammarListBinding }

    /**
     * Starts at 1 and is raised before each further request.
     */
    @JvmField var page = 1
    /**
     * Set by loadData; while true, both loadData and the load-more listener do nothing.
     */
    @JvmField var loading = false
    @JvmField var canLoadMore = true

    var isLoading: Boolean
        get() = loading
        set(value) {
            loading = value
        }

    /** The kind of grammar listed, as the knowledge bank's grammar-type row passed it ("model"). */
    val grammarType: String
        get() = (intent.getSerializableExtra("model") as? com.cylazo.model.GrammarType)?.id ?: ""

    /** Set once a page said more was coming: the next page is appended. */
    var isPull = false

    /**
     * Kind 1 of KnowlItemAdapter; the wrapper below shows it with a load-more footer.
     */
    val adapter: KnowlItemAdapter by lazy { KnowlItemAdapter(this, 1) }

    @Suppress("UNCHECKED_CAST")
    val loadMoreWrapper: LoadMoreWrapper by lazy {
        // The cast lets the typed adapter fit LoadMoreAdapter's generic ViewHolder parameter.
        LoadMoreWrapper(LoadMoreAdapter(adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>))
    }

    override fun initView() {
        binding.topBarLayout.back.setOnClickListener { finish() }
        binding.topBarLayout.topTitle.text = (intent.getSerializableExtra("model") as? com.cylazo.model.GrammarType)?.name
        // page is raised only when no load is running, so a scroll during a load cannot skip page
        // 3 while page 2 is still coming.
        loadMoreWrapper.setLoadMoreListener { if (!loading) { page++; loadData() } }.attachTo(binding.recyclerView)
    }

    override fun initView(savedInstanceState: Bundle?) {
        loadData()
    }

    /** A page of the type's grammar points (DispatchCallBack kind 8 lists them and ends the loading). */
    fun loadData() {
        if (loading) return
        loading = true
        val params = com.cylazo.api.ApiClient.buildAuthParams(true)
        // knowl_type is sent only when the extra is present and not empty.
        intent.getStringExtra("knowl_type")?.takeIf { it.isNotEmpty() }?.let { params["knowl_type"] = it }
        // An empty string when "model" holds no GrammarType.
        params["grammar_type"] = grammarType
        params["page"] = page.toString()
        val back = com.cylazo.ai.DispatchCallBack(this, 8)
        back.setApi("/v6/knowl/grammar")
        com.cylazo.api.ApiClient.signParams(params)
        com.cylazo.api.ApiClient.subscribeObservable(back, com.cylazo.api.ApiClient.getApiInterface().getKnowlGrammarItems(params))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CollectEvent) {
        // Redraws all rows, so that collect flags changed elsewhere show up.
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MasterEvent) {
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }
}
