package com.cylazo.talk

import com.cylazo.ai.TextChangeWatcher
import android.os.Bundle
import app.binding2.ActivityQaPushAnswerBinding
import com.cylazo.base.BaseAudioActivity
import com.cylazo.talk.util.TalkMomentHelper

/**
 * Write an answer to a question ("pid"). QaAnswerClickListener submits; ActivityCallback kind 3
 * closes the screen on success.
 */
class QAPushAnswerActivity : BaseAudioActivity() {

    companion object

    val binding: ActivityQaPushAnswerBinding by lazy { ActivityQaPushAnswerBinding.inflate(layoutInflater) }

    var content = ""
    val inputContent get() = content
    var maxLength = 1000
    var isLoading = false
    var isSubmitting = false

    /** The longest answer the config allows (TalkActionCallback 2). */
    var characterMax = 200

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        binding.qaPushCloseView.setOnClickListener(QaAnswerClickListener(this, 0))
        binding.qaPushSubmitView.setOnClickListener(QaAnswerClickListener(this, 1))
        binding.qaPushView.addTextChangedListener(TextChangeWatcher(this, 14))
        binding.qaContentView.text = intent.getStringExtra("content") ?: ""
        onContentChanged()
        TalkMomentHelper.loadConfig(TalkActionCallback(this, 2))
    }

    fun updateCharacterCount() {
        binding.qaPushCountView.text = "${content.length}/$characterMax"
    }

    /** The answer's text changed (TextChangeWatcher 14): submit is on for non-blank text. */
    override fun onContentChanged() {
        super.onContentChanged()
        binding.qaPushSubmitView.alpha = if (content.isBlank()) 0.3F else 1F
        updateCharacterCount()
    }
}
