/*
 * Wires the search bar's clicks and keyboard action to listeners, and puts one results fragment
 * into the search layout at start. search() takes the trimmed text. When it is not empty, it
 * becomes the fragment's keyword, the fragment goes back to page 1, and it loads.
 */
package com.cylazo.talk

import android.os.Bundle
import app.binding2.MomentSearchBinding
import com.cylazo.base.BaseAudioActivity
import com.cylazo.talk.fragment.MomentListFragment

/** Searches moments by text; the results show in a MomentListFragment. */
class MomentSearchActivity : BaseAudioActivity() {

    val binding: MomentSearchBinding by lazy { MomentSearchBinding.inflate(layoutInflater) }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        binding.back.setOnClickListener(MomentSearchClickListener(this, 0))
        binding.searchCloseView.setOnClickListener(MomentSearchClickListener(this, 1))
        binding.searchView.setOnClickListener(MomentSearchClickListener(this, 2))
        binding.searchEditView.setOnEditorActionListener(MomentEditorActionListener(this, 1))
        binding.searchEditView.addTextChangedListener(com.cylazo.ai.TextChangeWatcher(this, 12))
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved.
        supportFragmentManager.beginTransaction().replace(binding.searchLayout.id, fragment).commitAllowingStateLoss()
    }

    /** The results list: a moment list that loads only for a keyword (MomentListFragment.isSearch). */
    val fragment = MomentListFragment()

    fun search() {
        val words = binding.searchEditView.text.toString().trim()
        // Empty or whitespace-only input does nothing, so the earlier results stay.
        if (words.isEmpty()) return
        fragment.keyword = words
        // A new keyword starts from the first page and does not continue the previous search's
        // paging.
        fragment.page = 1
        fragment.loadData()
    }
}
