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

    @JvmField var page = 1
    @JvmField var loading = false
    @JvmField var canLoadMore = true

    var isLoading: Boolean
        get() = loading
        set(value) {
            loading = value
        }

    /** The kind of grammar listed, as the launching screen passed it. */
    val grammarType: String
        get() = intent.getStringExtra("grammar_type") ?: ""

    /** Set once a page said more was coming: the next page is appended. */
    var isPull = false

    val adapter: KnowlItemAdapter by lazy { KnowlItemAdapter(this, 1) }

    @Suppress("UNCHECKED_CAST")
    val loadMoreWrapper: LoadMoreWrapper by lazy {
        LoadMoreWrapper(LoadMoreAdapter(adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>))
    }

    override fun initView() {
        binding.topBarLayout.back.setOnClickListener { finish() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        loadData()
    }

    fun loadData() {
        loading = true
        binding.recyclerView.adapter?.notifyDataSetChanged()
        loading = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CollectEvent) {
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MasterEvent) {
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }
}
