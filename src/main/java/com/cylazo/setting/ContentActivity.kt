package com.cylazo.setting

import android.os.Bundle
import app.binding.ActivityBinder
import app.binding2.ActivityContentBinding
import com.cylazo.base.CylaZoBaseActivity

/** A titled page of text handed over in the "title" and "content" extras. */
class ContentActivity : CylaZoBaseActivity() {

    val binding: ActivityContentBinding by lazy { ActivityBinder(this, 25).invoke() as ActivityContentBinding }

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener { finish() }
        binding.topBarLayout.topTitle.text = intent.getStringExtra("title") ?: ""
        binding.contentTextView.text = intent.getStringExtra("content") ?: ""
    }
}
