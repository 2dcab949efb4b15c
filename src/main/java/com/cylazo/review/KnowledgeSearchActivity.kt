/*
 * Sets up the knowledge search screen. Back and clear taps go to SearchClickListener actions 0 and
 * 1, and the keyboard action goes to KnowledgeSearchEditorListener. Word and grammar results each
 * get their own vertical recycler view and adapter. When collect and master events arrive, each
 * event's entity is passed to both adapters, so results already on screen reflect changes made
 * elsewhere.
 */
package com.cylazo.review

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.KnowledgeSearchBinding
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.event.CollectEvent
import com.cylazo.event.MasterEvent
import com.cylazo.me.ActivityBindingInflater
import com.cylazo.review.adapter.KnowledgeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** Searches the knowledge bank's words and grammar (TaggedCallBack kind 26 shows the results). */
class KnowledgeSearchActivity : CylaZoBaseActivity() {

    val bindingLazy = lazy(ActivityBindingInflater(this, 22))
    /**
     * Casts the lazily built binding on every read; this property and binding() give the same
     * object.
     */
    val binding: KnowledgeSearchBinding get() = bindingLazy.value as KnowledgeSearchBinding

    fun binding(): KnowledgeSearchBinding = binding

    var isSearching = false
    /** isSearching under the name TaggedCallBack's search end clears (one flag: a search sent till its answer). */
    var isLoading: Boolean
        get() = isSearching
        set(value) {
            isSearching = value
        }
    var reviewFrom = "search"
    /**
     * Either adapter may be null; the event handlers then skip it through the safe call.
     */
    var wordAdapter: KnowledgeAdapter? = null
    var grammarAdapter: KnowledgeAdapter? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.backView.setOnClickListener(SearchClickListener(this, 0))
        binding.searchClear.setOnClickListener(SearchClickListener(this, 1))
        binding.searchEdit.setOnEditorActionListener(KnowledgeSearchEditorListener(this))
        binding.recyclerViewWord.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewGrammar.layoutManager = LinearLayoutManager(this)
    }

    /**
     * MAIN delivers the event on the UI thread, so the adapters can be changed here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CollectEvent) {
        // The same entity goes to both adapters, so a change to an item reaches whichever list
        // shows it.
        wordAdapter?.updateCollect(event.entity)
        grammarAdapter?.updateCollect(event.entity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MasterEvent) {
        wordAdapter?.updateMaster(event.entity)
        grammarAdapter?.updateMaster(event.entity)
    }
}
