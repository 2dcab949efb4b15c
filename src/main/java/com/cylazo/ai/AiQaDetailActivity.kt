/*
 * Shows a finished special-exercise item read-only, on top of the AI lesson chat base class.
 * initView reads the AiSpecialItem extra, fills the question header from its parsed exercise and
 * starts the stored session. The base class then calls onSessionGenerated to set the AI speaker
 * and onMessagesLoaded to fill and scroll the chat. The recording hooks are empty and the record
 * and skip bars are hidden, so only the header buttons act.
 */
package com.cylazo.ai

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AiQaBinding
import com.cylazo.ai.util.ChatListManager
import com.cylazo.ailesson.AiLessonActivity2
import com.cylazo.ext.parseJson
import com.cylazo.model.AiExercise
import com.cylazo.model.AiSpecialItem
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.TalkSessionGenerate

/** One exercise of an AI special report: its question and the conversation held on it, read only. */
class AiQaDetailActivity : AiLessonActivity2() {
    val binding by lazy { androidx.compose.runtime.s1_2(this, 8).invoke() as AiQaBinding }

    override fun getAdapter(): ChatListManager = binding.aiChatView

    /**
     * No RecyclerView is passed to the base class; the chat view that getAdapter returns holds the
     * messages.
     */
    override fun getRecyclerView(): RecyclerView? = null

    override fun onSessionGenerated(data: TalkSessionGenerate) {
        binding.aiChatView.setAiFromUser(data.targetUser)
    }

    override fun onMessagesLoaded(messages: ArrayList<ChatMessageModel>, data: TalkSessionGenerate) {
        chatHelper?.setMessages(messages)
        scrollToBottom()
    }

    override fun onSpeechInput(text: String, path: String, isFinal: Boolean) {}

    override fun setRecordUi(isReset: Boolean, from: Int, status: Int, skipText: Boolean, isExercise: Boolean) {}

    override fun initView(savedInstanceState: Bundle?) {
        binding.back.setOnClickListener(AiQaDetailClickListener(0, this))
        binding.iconRight.setOnClickListener(AiQaDetailClickListener(1, this))
        binding.autoTrView.setOnClickListener(AiQaDetailClickListener(2, this))
        binding.bottomRecordLayout.visibility = View.GONE
        binding.topSkipView.visibility = View.GONE
        val item = intent.getSerializableExtra("model") as? AiSpecialItem
        // A missing item, exercise or data string falls back to an empty AiExercise, so the header
        // shows blank text.
        val exercise = item?.exercise?.data?.let { parseJson(AiExercise::class.java, it) } ?: AiExercise()
        binding.topContentFlowLayout.setData(19, exercise.subject?.text, exercise.subject?.pinyin)
        binding.topContentTranslationView.text = exercise.subject?.translation ?: ""
        sessionId = item?.session?.session_id ?: ""
        startSession(sessionId, intent.getStringExtra("type") ?: "", item?.id ?: "", "")
    }
}
