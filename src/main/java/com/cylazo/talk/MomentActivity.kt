package com.cylazo.talk

import android.os.Bundle
import app.binding2.MomentBinding2
import com.cylazo.base.BaseAudioActivity

/**
 * The moments home: a tab per moment type (MomentViewUpdater builds the pager), search, notices
 * and the add button (MomentClickListener).
 */
class MomentActivity : BaseAudioActivity() {

    val binding: MomentBinding2 by lazy { MomentBinding2.inflate(layoutInflater) }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        binding.momentBackView.setOnClickListener { finish() }
        binding.momentSearchView.setOnClickListener(MomentClickListener(this, 0))
    }
}
