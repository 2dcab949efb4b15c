package com.cylazo.base

import android.os.Bundle
import app.binding2.ActivityWebBinding

/**
 * Shows the web page given by the "url" extra (or the HTML of "data"), titled by "title" or by the
 * page.
 */
class WebActivity : BaseWebActivity() {
    val binding by lazy { ActivityWebBinding.inflate(layoutInflater) }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        binding.topBarLayout.back.setOnClickListener { finish() }
        setToolBarView(binding.topBarLayout.root)
        loadWebPage(binding.webView) {}
    }

    override fun setToolbarTitle(title: String) {
        binding.topBarLayout.topTitle.text = title
    }
}
