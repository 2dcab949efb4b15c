package com.cylazo.course

import android.os.Bundle
import app.binding2.TextbookDetailBinding
import com.cylazo.base.BaseAudioActivity
import com.cylazo.model.TextBookDetail

/** One textbook lesson: its dialogue, words and grammar in tabs. */
class TextBookDetailActivity : BaseAudioActivity() {

    @get:JvmName("bindingValue")
    val binding: TextbookDetailBinding by lazy { ActivityBindingInflater(this, 12).invoke() as TextbookDetailBinding }

    /** The lesson's dialogue, words and grammar, as the detail request answered (read by the tabs). */
    var textBookDetail: TextBookDetail? = null

    fun viewBinding() = binding

    fun getBinding(): TextbookDetailBinding = binding

    override fun initView() {
        binding.topBarLayout.back.setOnClickListener(TextBookDetailClickListener(this, 0))
        binding.actionMoreView.setOnClickListener(TextBookDetailClickListener(this, 1))
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.textBookTitleView.text = intent.getStringExtra("title")
        loadDetail(intent.getStringExtra("id") ?: "")
    }

    /** Asks for the lesson's dialogue, words and grammar (/v2/textbook/view); DispatchCallBack 12 fills the tabs. */
    fun loadDetail(id: String) {
        val back = com.cylazo.ai.DispatchCallBack(this, 12)
        val params = com.cylazo.api.ApiClient.buildAuthParams(true)
        params["id"] = id
        back.api = "/v2/textbook/view"
        com.cylazo.api.ApiClient.signParams(params)
        back.setParamsLog(params)
        com.cylazo.api.ApiClient.subscribeObservable(back, com.cylazo.api.ApiClient.getApiInterface().getTextbookView(params))
    }
}
