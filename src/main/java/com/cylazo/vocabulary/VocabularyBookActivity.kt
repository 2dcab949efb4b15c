/*
 * Shows the vocabulary books as a two-column grid. initView sets the title and the back button,
 * then requests /discover/vocabulary/index with signed auth parameters. The DispatchHttpCallBack
 * of kind 7 receives the answer.
 */
package com.cylazo.vocabulary

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.binding2.VocabularyBookBinding
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.talk.ActivityBindingInitializer
import com.cylazo.talk.util.DispatchHttpCallBack

/** The vocabulary books (HSK, topics...): DispatchHttpCallBack kind 7 fills the grid. */
class VocabularyBookActivity : CylaZoBaseActivity() {

    val binding: VocabularyBookBinding by lazy { ActivityBindingInitializer(this, 14).invoke() as VocabularyBookBinding }

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.topTitle.setText(R.string.course_word)
        binding.topBarLayout.back.setOnClickListener { finish() }
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        val back = DispatchHttpCallBack(this, 7)
        val params = ApiClient.buildAuthParams()
        // Parameters are signed only after all of them are set; this screen sends only the auth
        // ones.
        ApiClient.signParams(params)
        // The endpoint is named on the callback before the request is subscribed.
        back.setApi("/discover/vocabulary/index")
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getVocabularyIndex(params))
    }
}
