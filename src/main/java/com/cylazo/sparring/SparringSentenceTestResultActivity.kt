/*
 * Shows the scores of the last sentence test, taken from the shared VocabularyCache.sentenceList
 * rather than from the intent, so the screen shows whatever that list holds when initView runs.
 */
package com.cylazo.sparring

import android.os.Bundle
import app.binding2.SparringSentenceTestResultBinding
import com.cylazo.base.BaseAudioActivity
import com.cylazo.course.template.ActionClickListener
import com.cylazo.ext.VocabularyCache
import com.cylazo.sparring.adapter.SparringSentenceTestResultAdapter

/** The scores of the sentences just tested (VocabularyCache.sentenceList). */
class SparringSentenceTestResultActivity : BaseAudioActivity() {
    private val bindingLazy = lazy(ActivityBindingInvoker(this, 7))
    val binding get() = bindingLazy.value as SparringSentenceTestResultBinding

    override fun initView() {}

    override fun initView(savedInstanceState: Bundle?) {
        binding.sparringSentenceResultRecyclerView.adapter = SparringSentenceTestResultAdapter(VocabularyCache.sentenceList)
        // What continuing does is decided by ActionClickListener, chosen by the code 16.
        binding.continueBtn.setOnClickListener(ActionClickListener(this, 16))
    }
}
