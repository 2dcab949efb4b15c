package com.cylazo.review

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.KnowledgeSearchBinding
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.me.ActivityBindingInflater
import com.cylazo.review.adapter.KnowledgeAdapter

/** Searches the knowledge bank's words and grammar (TaggedCallBack kind 26 shows the results). */
class KnowledgeSearchActivity : CylaZoBaseActivity() {

    val bindingLazy = lazy(ActivityBindingInflater(this, 22))
    val binding: KnowledgeSearchBinding get() = bindingLazy.value as KnowledgeSearchBinding

    fun binding(): KnowledgeSearchBinding = binding

    var isSearching = false
    var isLoading = false
    var reviewFrom = "search"
    var wordAdapter: KnowledgeAdapter? = null
    var grammarAdapter: KnowledgeAdapter? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.backView.setOnClickListener(SearchClickListener(this, 0))
        binding.searchClear.setOnClickListener(SearchClickListener(this, 1))
        binding.searchEdit.setOnEditorActionListener(KnowledgeSearchEditorListener(this))
        binding.recyclerViewWord.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewGrammar.layoutManager = LinearLayoutManager(this)
    }
}
