package com.cylazo.talk

import com.cylazo.ai.TextChangeWatcher
import android.os.Bundle
import android.view.View
import app.binding2.ActivityQaPushBinding
import com.cylazo.base.BaseAudioActivity
import com.cylazo.model.AiWenda

/**
 * Ask a question (a moment of type "question"): text with a length and line limit, tags, the
 * sentence or word it is about, and an optional AI answer. QAPushClickListener submits through
 * the moment helper; QAPushUpdater applies the config, the suggested questions and the AI config.
 */
class QAPushActivity : BaseAudioActivity() {

    companion object

    val binding: ActivityQaPushBinding by lazy { ActivityQaPushBinding.inflate(layoutInflater) }

    var content = ""
    var maxLength = 200
    var maxCharacters = 200
    var maxLines = 10
    var isLoading = false
    var isSubmitting = false
    var loadingAiConfig = true
    var aiWenda: AiWenda? = null
    var selectedIndex = 0
    var knowledgeId = ""
    val knowledgeList = ArrayList<String>()
    val questions = ArrayList<String>()
    val tags = ArrayList<String>()
    var audioPath: String? = null
    var audioDuration = 0
    val imagePaths = ArrayList<String>()

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        intent.getStringExtra("tagName")?.takeIf { it.isNotEmpty() }?.let { tags.add(it) }
        knowledgeId = intent.getStringExtra("knowl_id") ?: ""
        content = intent.getStringExtra("content") ?: ""
        binding.qaPushView.setText(content)
        binding.qaPushView.addTextChangedListener(TextChangeWatcher(this, 13))
        binding.qaPushCloseView.setOnClickListener(QAPushClickListener(this, 0))
        binding.qaPushSelectSentenceLayout.setOnClickListener(QAPushClickListener(this, 1))
        binding.qaPushWordLayout.setOnClickListener(QAPushClickListener(this, 2))
        binding.qaPushAiView.setOnClickListener(QAPushClickListener(this, 3))
        binding.qaPushSubmitView.setOnClickListener(QAPushClickListener(this, 4))
        updateCount()
    }

    fun isAiEnabled(): Boolean = aiWenda != null && !loadingAiConfig

    fun isAiAvailable(): Boolean = isAiEnabled()

    /** The text changed (TextChangeWatcher 13 read it into [content]): the count follows. */
    override fun onContentChanged() {
        super.onContentChanged()
        updateCount()
    }

    /** Shows "used/limit"; submit is enabled (alpha 1) only for non-blank text. */
    fun updateCount() {
        maxLength = maxCharacters
        binding.qaPushCountView.text = "${content.length}/$maxCharacters"
        binding.qaPushSubmitView.alpha = if (content.isBlank()) 0.3F else 1F
    }

    fun updateQuestions() {
        binding.qaPushQuestionView.visibility = if (questions.isEmpty()) View.GONE else View.VISIBLE
    }

    fun showKnowledgeList() {
        binding.qaPushWordLayout.visibility = View.VISIBLE
    }

    fun toPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()
}
