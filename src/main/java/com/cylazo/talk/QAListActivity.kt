package com.cylazo.talk

import android.os.Bundle
import app.binding2.ActivityQaListBinding
import com.cylazo.base.CylaZoBaseActivity

/** The questions of a lesson or word (the extras name it); its add button asks a new one. */
class QAListActivity : CylaZoBaseActivity() {

    val binding: ActivityQaListBinding by lazy { ActivityQaListBinding.inflate(layoutInflater) }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        binding.topBarLayout.back.setOnClickListener { finish() }
        binding.qaAddView.setOnClickListener(TalkClickListener(this, 1))
        // The questions of what the extras name (knowl_type, text, tag), in a moment list of questions.
        val args = Bundle(intent.extras ?: Bundle()).apply { putString("type", "wenda") }
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentLayout.id, com.cylazo.talk.fragment.MomentListFragment().apply { arguments = args })
            .commitAllowingStateLoss()
    }
}
