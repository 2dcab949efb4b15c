package com.cylazo.base

import android.os.Bundle
import app.binding2.ActivityWebAlphaBinding

/**
 * A WebActivity with the dark top bar; BaseActivity gives it dark status bar icons.
 */
class WebAlphaActivity : BaseWebActivity() {
    val binding by lazy { ActivityWebAlphaBinding.inflate(layoutInflater) }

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
