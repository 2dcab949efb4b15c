package com.cylazo.course

import android.os.Bundle
import app.binding2.TextbookDetailBinding
import com.cylazo.base.BaseAudioActivity

/** One textbook lesson: its dialogue, words and grammar in tabs. */
class TextBookDetailActivity : BaseAudioActivity() {

    val binding: TextbookDetailBinding by lazy { ActivityBindingInflater(this, 12).invoke() as TextbookDetailBinding }

    override fun initView() {
        binding.topBarLayout.back.setOnClickListener(TextBookDetailClickListener(this, 0))
        binding.actionMoreView.setOnClickListener(TextBookDetailClickListener(this, 1))
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.textBookTitleView.text = intent.getStringExtra("title")
    }
}
