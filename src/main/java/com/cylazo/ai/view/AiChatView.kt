package com.cylazo.ai.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.binding2.AiChatLeftBinding
import app.binding2.AiChatRightViewBinding
import app.binding2.AiChatViewBinding
import chat.view.ChatActionClickListener
import com.airbnb.lottie.LottieAnimationView
import com.cylazo.ai.util.ChatListManager
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.model.ChatMessageContent
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.TalkUser
import com.cylazo.talk.util.TalkClickListener

/**
 * The chat list of the AI Q&A screens: the user's messages on the right, the AI's on the left and a
 * loading row under them that turns into a retry button when a reply fails.
 */
class AiChatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), ChatListManager {
    val binding = AiChatViewBinding.inflate(LayoutInflater.from(context), this, true)
    val messages = ArrayList<ChatMessageModel>()
    private val rows = ArrayList<View>()
    var aiFromUser: TalkUser? = null
        private set
    /** Whether the user has spoken since the list was last cleared. */
    var hasUserMsg = false
    /** The rows' layout and the scroll view, as the scroll-to-last task (me/ViewTaskRunnable 17) names them. */
    val messageLayout get() = binding.aiChatItemsLayout
    val scrollView get() = binding.aiChatScrollView
    /** This view's top on the screen, measured once by that task (0 = not yet). */
    var screenTop = 0
    /**
     * The fold of the chat: [toggleView]'s tag is 1 while the list ([expandedView]) shows and 0 once it
     * is folded to [collapsedView]; [onCollapse] runs after the fold (template ActionClickListener 27).
     */
    val toggleView: View get() = binding.root
    val expandedView: View get() = binding.aiChatItemsLayout
    val collapsedView: View get() = binding.contentLayout
    var onCollapse: () -> Unit = {}
    private var loading = false
    private var retryBack: () -> Unit = {}
    private var showTr = context.getSharedPreferences("CylaZo", 0).getBoolean("trAiShowOrHide", true)

    init {
        orientation = VERTICAL
        toggleView.tag = 1
        collapsedView.visibility = GONE
        binding.aiChatLoadingLayout.retryIcon.setOnClickListener {
            showLoading()
            retryBack()
        }
        removeLoading()
    }

    fun setAiFromUser(user: TalkUser?) {
        aiFromUser = user
    }

    fun setRetryBack(back: () -> Unit) {
        retryBack = back
    }

    fun showTranslation(show: Boolean) {
        showTr = show
        messages.indices.forEach(::bind)
    }

    private fun isUser(m: ChatMessageModel) = m.fromUser != null &&
        m.fromUser?.uid == context.getSharedPreferences("CylaZo", 0).getString("uid", "")

    private fun bind(index: Int) {
        val m = messages[index]
        val content = m.data_json
        val row = rows[index]
        if (isUser(m)) {
            val b = AiChatRightViewBinding.bind(row)
            b.rightContentView.text = content?.content ?: ""
            b.rightContentTrView.text = content?.translation ?: ""
            b.rightContentTrView.visibility = if (showTr && !content?.translation.isNullOrEmpty()) VISIBLE else GONE
            b.rightAdviceLayout.visibility = if (content?.advice.isNullOrEmpty()) GONE else VISIBLE
            b.rightAdviceLayout.setOnClickListener(ChatActionClickListener(m, b))
            b.rightTrView.setOnClickListener(ChatActionClickListener(b, this, m))
            b.rightPlayView.mPath = content?.user_audio ?: ""
        } else {
            val b = AiChatLeftBinding.bind(row)
            b.leftContentView.text = content?.content ?: ""
            if (!content?.participle.isNullOrEmpty()) {
                b.leftFlowContentView.setData(19, content?.participle, content?.pinyin)
                b.leftFlowContentView.visibility = VISIBLE
                b.leftContentView.visibility = GONE
            }
            b.leftContentTrView.text = content?.translation ?: ""
            b.leftContentTrView.visibility = if (showTr && !content?.translation.isNullOrEmpty()) VISIBLE else GONE
            b.leftTrView.setOnClickListener(TalkClickListener(b, this, m))
            b.leftContentRetryIcon.visibility = if (m.isRetry == true && m.error_status == "1") VISIBLE else GONE
            b.leftContentRetryIcon.setOnClickListener { removeMessage(m); retryBack() }
            b.leftPlayView.mPath = content?.audio ?: ""
        }
    }

    override fun addMessage(chatMessageModel: ChatMessageModel) {
        val inflater = LayoutInflater.from(context)
        val items = binding.aiChatItemsLayout
        val row = if (isUser(chatMessageModel)) {
            hasUserMsg = true
            AiChatRightViewBinding.inflate(inflater, items, false).root
        } else {
            AiChatLeftBinding.inflate(inflater, items, false).root
        }
        messages.add(chatMessageModel)
        rows.add(row)
        items.addView(row)
        bind(messages.size - 1)
        scrollToEnd()
    }

    /** Adds the messages not in the list yet; a message whose id is already shown is skipped. */
    override fun setMessages(arrayList: ArrayList<*>) {
        arrayList.filterIsInstance<ChatMessageModel>()
            .filter { m -> m.id.isNullOrEmpty() || messages.none { it.id == m.id } }
            .forEach(::addMessage)
    }

    /** Stores a path as the user's audio (flag true) or the AI's audio of a message, unless one is set. */
    override fun addTextMessage(id: String, text: String, flag: Boolean) {
        val m = messages.firstOrNull { it.id == id } ?: return
        if (flag && m.data_json?.user_audio.isNullOrEmpty()) m.data_json?.user_audio = text
        if (!flag && m.data_json?.audio.isNullOrEmpty()) m.data_json?.audio = text
        bind(messages.indexOf(m))
    }

    /** Merges the segmentation, pinyin and translation of a message into the one already shown. */
    override fun addContentMessage(id: String, chatMessageContent: ChatMessageContent) {
        val m = messages.firstOrNull { !it.id.isNullOrEmpty() && it.id == id } ?: return
        m.data_json?.participle = chatMessageContent.participle
        m.data_json?.pinyin = chatMessageContent.pinyin
        m.data_json?.translation = chatMessageContent.translation
        bind(messages.indexOf(m))
    }

    /**
     * Streams an AI reply: the first chunk adds a message, later ones replace its text, and the
     * final one gives it its id.
     */
    override fun sendMessage(
        text: String, flag: Boolean, firstId: String?, secondId: String?, enabled: Boolean,
        chatMessageModel: ChatMessageModel?, chatMessageModel2: ChatMessageModel?
    ) {
        if (text.isEmpty() && !flag) return
        removeLoading()
        var streaming = messages.lastOrNull { it.is_ai_content == true }
        if (streaming == null) {
            streaming = ChatMessageModel(id = firstId, fromUser = aiFromUser, is_ai_content = true, data_json = ChatMessageContent())
            addMessage(streaming)
        }
        streaming.data_json?.content = text
        if (!secondId.isNullOrEmpty()) streaming.data_json?.audio = secondId
        chatMessageModel?.let(::addMessage)
        if (flag) {
            streaming.is_ai_content = false
            streaming.id = firstId
        }
        bind(messages.indexOf(streaming))
    }

    override fun updateMessage(chatMessageModel: ChatMessageModel, function0: Function0<Any?>) {
        val index = messages.indexOfFirst { it.id == chatMessageModel.id }
        if (index >= 0) {
            messages[index] = chatMessageModel
            bind(index)
        }
        function0.invoke()
    }

    /** Marks the streaming reply as failed with the given status and message, so it shows the retry icon. */
    override fun updateId(oldId: String, newId: String) {
        val streaming = messages.lastOrNull { it.is_ai_content == true } ?: return
        streaming.is_ai_content = false
        streaming.isRetry = true
        streaming.error_status = oldId
        streaming.error_message = newId
        bind(messages.indexOf(streaming))
    }

    override fun removeMessage(chatMessageModel: ChatMessageModel) {
        val index = messages.indexOf(chatMessageModel)
        if (index < 0) return
        messages.removeAt(index)
        binding.aiChatItemsLayout.removeView(rows.removeAt(index))
    }

    override fun removeMessageById(id: String) {
        messages.firstOrNull { it.id == id }?.let(::removeMessage)
    }

    override fun getLastId(): String = messages.lastOrNull()?.id ?: ""

    override fun getListSize(): Int = messages.size

    override fun hasMessages(): Boolean = messages.isNotEmpty()

    override fun isLoading(): Boolean = loading

    override fun showLoading() {
        loading = true
        binding.aiChatLoadingLayout.aiChatLoadingView.visibility = VISIBLE
        binding.aiChatLoadingLayout.aiLoadingView.visibility = VISIBLE
        binding.aiChatLoadingLayout.retryIcon.visibility = GONE
        scrollToEnd()
    }

    override fun removeLoading() {
        loading = false
        binding.aiChatLoadingLayout.aiChatLoadingView.visibility = GONE
    }

    /** A failed reply leaves the loading row with its retry button. */
    override fun reset() {
        loading = false
        binding.aiChatLoadingLayout.aiLoadingView.visibility = GONE
        binding.aiChatLoadingLayout.retryIcon.visibility = VISIBLE
    }

    override fun clear() {
        messages.clear()
        rows.clear()
        binding.aiChatItemsLayout.removeAllViews()
        hasUserMsg = false
        removeLoading()
    }

    override fun scrollToEnd() {
        binding.aiChatScrollView.post { binding.aiChatScrollView.fullScroll(FOCUS_DOWN) }
    }

    companion object {
        /** Shows a message's translation, asking the server for it once. */
        @JvmStatic
        fun loadTranslation(message: ChatMessageModel?, textView: TextView, loadingView: LottieAnimationView) {
            val content = message?.data_json ?: return
            if (!content.translation.isNullOrEmpty()) {
                textView.text = content.translation
                textView.visibility = VISIBLE
                return
            }
            loadingView.visibility = VISIBLE
            val call = object : HttpCallBack<ChatMessageContent>() {
                override fun success(any: ChatMessageContent) {
                    content.translation = any.translation
                    textView.text = any.translation ?: ""
                    textView.visibility = VISIBLE
                }

                override fun end() {
                    loadingView.visibility = GONE
                }
            }
            val params = ApiClient.buildAuthParams(true)
            params["type"] = "translation"
            params["text"] = content.content ?: ""
            call.setApi("/v2/ai/session/tool")
            ApiClient.signParams(params)
            call.setParamsLog(params)
            ApiClient.subscribeObservable(call, ApiClient.getApiInterface().sendAiSessionTool(params))
        }

        @JvmStatic
        fun translate(message: ChatMessageModel?, textView: TextView, loadingView: LottieAnimationView) =
            loadTranslation(message, textView, loadingView)
    }
}
