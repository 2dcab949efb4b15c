package com.cylazo.base

import android.os.Bundle
import app.binding2.ActivityWebAlphaBinding

/**
 * A WebActivity with the dark top bar; BaseActivity gives it dark status bar icons.
 */
class WebAlphaActivity : BaseWebActivity() {
    val binding by lazy { androidx.compose.runtime.s1_2(this, 20).invoke() as ActivityWebAlphaBinding }

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener { finish() }
        setToolBarView(binding.topBarLayout.root)
        loadWebPage(binding.webView) {}
    }

    override fun setToolbarTitle(title: String) {
        binding.topBarLayout.topTitle.text = title
    }
}
