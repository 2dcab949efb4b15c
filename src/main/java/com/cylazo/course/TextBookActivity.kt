package com.cylazo.course

import android.os.Bundle
import app.binding2.TextbookBinding
import com.cylazo.base.BaseAudioActivity
import com.cylazo.course.adapter.TextBookOptionsAdapter
import com.cylazo.event.PaySuccessEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The textbook: a level's lessons, with a level picker over the list. */
class TextBookActivity : BaseAudioActivity() {

    val binding: TextbookBinding by lazy { ActivityBindingInflater(this, 11).invoke() as TextbookBinding }

    var adapter: TextBookOptionsAdapter? = null
    var normalColor = 0

    /** The index of the level shown. */
    var levelSelected = 0

    val mAdapter: TextBookOptionsAdapter?
        get() = adapter

    override fun initView() {
        binding.back.setOnClickListener(TextBookClickListener(this, 0))
        binding.alphaView.setOnClickListener(TextBookClickListener(this, 1))
        binding.levelView.setOnClickListener(TextBookClickListener(this, 2))
    }

    override fun initView(savedInstanceState: Bundle?) {
        normalColor = binding.levelView.currentTextColor
        binding.levelView.text = intent.getStringExtra("level") ?: level
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PaySuccessEvent) {
        binding.visitorBindView.visibility = android.view.View.GONE
    }
}
