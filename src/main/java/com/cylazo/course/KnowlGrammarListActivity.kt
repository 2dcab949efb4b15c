package com.cylazo.course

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
