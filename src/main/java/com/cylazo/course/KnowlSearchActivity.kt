/*
 * Runs a search screen over words and grammar. initView() wires the back button, the clear button,
 * the keyboard action and a text watcher on the search field, and initView(savedInstanceState)
 * fills the field from the intent's "text" extra. Main-thread EventBus messages then redraw the
 * lists: a CollectEvent redraws the word list and a MasterEvent redraws the grammar list.
 */
package com.cylazo.course

import android.os.Bundle
import app.binding2.KnowlSearchBinding
import com.cylazo.base.BaseAudioActivity
import com.cylazo.event.CollectEvent
import com.cylazo.event.MasterEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** Search over the knowledge bank's words and grammar. */
class KnowlSearchActivity : BaseAudioActivity() {

    /**
     * Built on first read, so the views are inflated only when something first touches binding.
     * The `as` cast throws ClassCastException if the inflater returns another binding type.
     */
    val binding: KnowlSearchBinding by lazy { ActivityBindingInflater(this, 4).invoke() as KnowlSearchBinding }

    /**
     * Returns the same lazy binding, so calling it can trigger the first inflation.
     */
    fun searchBinding(): KnowlSearchBinding = binding

    var loading = false

    /**
     * Backed by loading. The JvmName annotations give Java callers readIsLoading and
     * assignIsLoading instead of the default accessor names.
     */
    var isLoading: Boolean
        @JvmName("readIsLoading") get() = loading
        @JvmName("assignIsLoading") set(value) {
            loading = value
        }

    var adapterWords: com.cylazo.course.adapter.KnowlItemAdapter? = null
    var adapterGrammar: com.cylazo.course.adapter.KnowlItemAdapter? = null

    override fun initView() {
        binding.topBarLayout.back.setOnClickListener(SearchClickListener(this, 0))
        binding.searchClear.setOnClickListener(SearchClickListener(this, 1))
        binding.searchEdit.setOnEditorActionListener(KnowledgeSearchEditorListener(this))
        binding.searchEdit.addTextChangedListener(com.cylazo.ai.TextChangeWatcher(this, 4))
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, so the field is never given null text.
        binding.searchEdit.setText(intent.getStringExtra("text") ?: "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CollectEvent) {
        // A safe call, so when the word list has no adapter yet the event does nothing.
        binding.recyclerViewWord.adapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MasterEvent) {
        // As with words, nothing is redrawn until the grammar list has an adapter.
        binding.recyclerViewGrammar.adapter?.notifyDataSetChanged()
    }
}
