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
    }
}
