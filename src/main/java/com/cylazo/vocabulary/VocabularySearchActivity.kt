/*
 * Word search screen. Typing in the text field goes to the l2_2 listener, and SearchClickListener
 * handles back and clear. Results appear in a VocabularyListAdapter, whose item clicks reach
 * WordClickHandler with action 1, which opens the detail screen. The night-mode setting decides
 * both the search box colour and isWebAlphaActivity. onDestroy clears the shared word list.
 */
package com.cylazo.vocabulary

import android.os.Bundle
import androidx.appcompat.widget.l2_2
import app.binding2.ActivityVocabularySearchBinding
import com.cylazo.R
import com.cylazo.base.BaseAudioActivity
import com.cylazo.ext.VocabularyCache
import com.cylazo.util.AppSettings
import com.cylazo.vocabulary.adapter.VocabularyListAdapter
import util.DensityUtils

class VocabularySearchActivity: BaseAudioActivity() {
    val binding by lazy {
        com.cylazo.talk.ActivityBindingInitializer(this, 20).invoke() as ActivityVocabularySearchBinding
    }
    private val title by lazy {
        "${getString(R.string.discover_vocabulary_desc1)} · ${getString(R.string.select_word_list)}"
    }
    private val result by lazy {
        getString(R.string.search_word_result)
    }
    /**
     * Created with the activity, before initView attaches it to the recycler view.
     */
    val adapter = VocabularyListAdapter(WordClickHandler(this, 1))

    override fun isWebAlphaActivity(): Boolean {
        // Uses the cached night-mode value when set; otherwise it reads the preference, which
        // defaults to false.
        val nightSwitch = AppSettings.nightModeCache
            ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
        return !nightSwitch
    }

    fun initData() {}

    override fun initView(savedInstanceState: Bundle?) {
        binding.back.setOnClickListener(SearchClickListener(this, 0))
        val editView = binding.editView
        val nightSwitch = AppSettings.nightModeCache
            ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
        // Night mode gives the dark box colour "#3B3C3E"; otherwise the box is "#F2F2F2". Both use
        // a 12dp corner radius.
        val color = if (nightSwitch) {
            "#3B3C3E"
        } else "#F2F2F2"
        val radius = DensityUtils.dpToPx(this, 12)
        val drawable = com.huawei.hms.adapter.PrefsHelper.createDrawable(color, "color")
        com.huawei.hms.adapter.PrefsHelper.setRoundBackground(color, drawable, radius, editView, drawable)
        binding.editTextView.addTextChangedListener(l2_2(this, 6))
        binding.clearView.setOnClickListener(SearchClickListener(this, 1))
        binding.recyclerView.adapter = adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the words that WordClickHandler put into the shared list for the detail screen.
        VocabularyCache.wordList.clear()
    }
}
