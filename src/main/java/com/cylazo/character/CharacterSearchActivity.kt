/*
 * Sets up the search screen: SearchClickListener kinds 0 and 1 handle back and clear, an
 * editor-action listener watches the search field, and the list layout is switched into search
 * mode.
 */
package com.cylazo.character

import android.os.Bundle
import app.binding2.CharacterSearchBinding
import com.cylazo.base.CylaZoBaseActivity

/** Searches characters; the list layout pages the results of "/discover/hanzi/search". */
class CharacterSearchActivity : CylaZoBaseActivity() {

    val binding by lazy { CharacterSearchBinding.inflate(layoutInflater) }

    var isSearching = false

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        binding.backView.setOnClickListener(SearchClickListener(this, 0))
        binding.searchClear.setOnClickListener(SearchClickListener(this, 1))
        binding.searchEdit.setOnEditorActionListener(SearchEditorActionListener(this))
        binding.listLayout.search = true
        // The layout's characterSearch callback clears isSearching; the layout decides when it
        // runs.
        binding.listLayout.characterSearch = { isSearching = false }
    }
}
