/*
 * Lists the example sentences passed under "list" and wires the select and start views to
 * listeners that act on the adapter. A missing extra, or one of another type, gives an empty list
 * rather than a crash.
 */
package com.cylazo.sparring

import android.os.Bundle
import app.binding2.SparringSentenceBinding
import com.cylazo.ai.SwitchClickListener
import com.cylazo.ai.adapter.MultiClickListener
import com.cylazo.base.BaseAudioActivity
import com.cylazo.model.LessonSentence
import com.cylazo.sparring.adapter.SparringSentenceAdapter

/** The example sentences of a scene ("list"); all or the selected ones can be practised. */
class SparringSentenceActivity : BaseAudioActivity() {
    private val bindingLazy = lazy(ActivityBindingInvoker(this, 5))
    val binding get() = bindingLazy.value as SparringSentenceBinding

    /**
     * Only the ArrayList itself is checked by the cast, not the type of its elements.
     */
    @Suppress("UNCHECKED_CAST")
    val list by lazy { intent.getSerializableExtra("list") as? ArrayList<LessonSentence> ?: ArrayList() }

    override fun initView() {}

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener { finish() }
        // Item taps are given an empty callback.
        val adapter = SparringSentenceAdapter(list) {}
        binding.sparringSentenceRecyclerView.adapter = adapter
        // 22 dp in pixels; at a density of 3.0 this gives 66.
        val radius = (resources.displayMetrics.density * 22).toInt()
        binding.sparringSentenceSelectView.setOnClickListener(MultiClickListener(adapter, radius, this, 23))
        binding.sparringSentenceStartView.setOnClickListener(SwitchClickListener(adapter, 28, this, list))
    }
}
