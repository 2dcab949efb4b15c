/*
 * Keeps an oldest-first list of chat messages for a RecyclerView and applies the updates that
 * arrive through MessageListener callbacks. These cover prepended history pages, user messages
 * confirmed by id or ticker, streamed AI replies, audio paths and translations. The items are the
 * messages plus one trailing footer row. A streamed AI reply is held in currentAiMessage:
 * loadAiData creates and appends it once, rewrites it on each chunk, and stops streaming into it
 * on isEnd or updateMessageState. Structural changes rerun updateShowTimes, which recomputes the
 * time-header flags and rebinds every row, and subclasses must supply view creation and binding
 * because the class is abstract.
 */
package com.cylazo.ailesson.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ui.hide as gone
import app.ui3.setHtmlText
import app.ui3.setTextOrHide as showText
import ui.show as visible
import com.cylazo.ai.util.MessageListener
import com.cylazo.api.ApiCallback
import com.cylazo.api.ChatApi
import com.cylazo.model.ChatMessageContent
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.TalkUser
import com.cylazo.util.LocalDataUtil
import com.cylazo.util.DateFormatUtil as TimeFormatUtil
import app.binding2.ChatFinishedBinding
import app.binding2.ChatItemBinding

abstract class AiBaseChatAdapter(
    private val action: (Int, ChatMessageModel) -> Unit = { _, _ -> },
    val retryBack: () -> Unit = {}
) : RecyclerView.Adapter<AiBaseChatAdapter.ChatViewHolder>(), MessageListener {
    // Kept oldest first: setChatList inserts history at index 0 while new messages are appended,
    // so index size-1 is the newest message and the footer follows it.
    val messages = arrayListOf<ChatMessageModel>()
    var talkUser: TalkUser? = null
    // Only loadAiData assigns this, and it stays set after the stream ends, so updateMessageState
    // can still mark the last reply as failed.
    var currentAiMessage: ChatMessageModel? = null
        private set
    // When a subclass sets this, loadAiData writes each chunk's HTML straight into the view as
    // well as into the model.
    var aiTextView: TextView? = null
    var streamFinished: Boolean = false
        private set
    var context: Context? = null
    private var trAiVisible: Boolean = LocalDataUtil.getBoolean2("trAiShowOrHide", true)
    val typeText = "text"
    val actionType = "action"
    // Read once from local storage with a default of true, and afterwards changed only by
    // isPlaying.
    var showPinYin: Boolean = LocalDataUtil.getBoolean2("showPinYin", true)
        private set

    var askAiCallback: (message: ChatMessageModel) -> Unit = {}

    // 与上一条显示时间的消息相隔超过600秒才显示时间
    private fun updateShowTimes() {
        // Example: created_at values 1000, 1300 and 1700 give flags 1, 0 and 1, because 1300 is
        // 300 s after the anchor 1000 and 1700 is 700 s after it; the anchor moves only when a
        // time is shown, and a null time counts as 0.
        var lastTime = 0L
        messages.forEach {
            val created = it.created_at ?: 0
            if (lastTime != 0L && (created - lastTime) <= 600) {
                it.show_created_at = 0
            } else {
                it.show_created_at = 1
                lastTime = created
            }
        }
        notifyDataSetChanged()
    }
    private fun updateContentById(
        id: String?, participle: String?, pinyin: String?, translation: String?
    ) {
        // A message whose id is null or empty never matches, so an unconfirmed message cannot
        // receive this content.
        val m = messages.firstOrNull { !it.id.isNullOrEmpty() && it.id == id } ?: return
        m.data_json?.participle = participle
        m.data_json?.pinyin = pinyin
        m.data_json?.translation = translation
        // A translation-only update is stored, but the row is not rebound here; a rebind happens
        // only when segmentation or pinyin arrives while pinyin display is on.
        if ((!participle.isNullOrEmpty() || !pinyin.isNullOrEmpty()) && showPinYin) {
            val index = messages.indexOf(m)
            notifyItemChanged(index)
        }
    }

    override fun getLastId(): String? {
        // Returns the oldest message's id, which may itself be null.
        return if (messages.isNotEmpty()) messages.first().id else null
    }

    fun getLastValidId(): String? {
        return if (messages.isNotEmpty()) messages.lastOrNull { !it.id.isNullOrEmpty() }?.id else null
    }

    override fun setChatList(items: ArrayList<ChatMessageModel>) {
        val toAdd = ArrayList<ChatMessageModel>()
        for (t in items) {
            // Skips items whose id is already present, comparing against every existing message;
            // duplicates inside items themselves are all kept.
            val exists = messages.any { it.id == t.id }
            if (!exists) {
                toAdd.add(t)
            }
        }
        messages.addAll(0, toAdd)
        updateShowTimes()
    }

    override fun replaceMessageId(id: String?, audio: String) {
        // Searches from the newest message for the current user's message that still has no id, so
        // only the latest pending one is confirmed; an empty audio string leaves its audio
        // unchanged, and no row is rebound.
        val m = messages.asReversed().find {
            it.id.isNullOrEmpty() && it.fromUser?.uid == LocalDataUtil.getUid()
        }
        if (m != null) {
            if (audio.isNotEmpty()) {
                m.data_json?.audio = audio
            }
            m.id = id
        }
    }

    override fun setAudioPath(id: String, path: String, isUser: Boolean) {
        val m = messages.firstOrNull { it.id == id } ?: return
        val index = messages.indexOf(m)
        if (index == -1) {
            return
        }
        // First write wins: an audio slot that already holds a path is never overwritten, and no
        // rebind happens in that case.
        if (isUser) {
            if (!m.data_json?.user_audio.isNullOrEmpty()) {
                return
            }
            m.data_json?.user_audio = path
        } else {
            if (!m.data_json?.audio.isNullOrEmpty()) {
                return
            }
            m.data_json?.audio = path
        }
        notifyItemChanged(index)
    }

    override fun updateContent(id: String?, content: ChatMessageContent) {
        updateContentById(
            id = id,
            participle = content.participle,
            pinyin = content.pinyin,
            translation = content.translation
        )
    }

    override fun autoPlay(m: ChatMessageModel, playFinished: (() -> Unit)) {}

    override fun addMessage(userMsg: ChatMessageModel) {
        // Takes the newest message from the current user that has no id yet or the same id, and
        // overwrites it in place with the server's id, status and content.
        val message = messages.asReversed().firstOrNull {
            (it.id == null || it.id == userMsg.id) && it.fromUser?.uid == LocalDataUtil.getUid()
        }
        message?.let {
            it.id = userMsg.id
            it.express_status = userMsg.express_status
            it.data_json = userMsg.data_json
            notifyItemChanged(messages.indexOf(it))
        }
    }

    override fun clear() {
        messages.clear()
        updateShowTimes()
    }

    override fun removeRetryMessages() {
        val retryList = messages.filter { it.isRetry == true }
        for (message in retryList) {
            messages.remove(message)
        }
        notifyDataSetChanged()
    }

    override fun hideLoading() {}

    override fun scrollToBottom() {
        // Nothing here ever resets this flag to false.
        streamFinished = true
        notifyDataSetChanged()
    }

    override fun loadAiData(
        html: String,
        isEnd: Boolean,
        messageId: String?,
        audioPath: String?,
        isLoading: Boolean,
        userMessage: ChatMessageModel?,
        sourceMessage: ChatMessageModel?
    ) {
        // Empty chunks are ignored unless they are final, so an empty final chunk still finishes
        // the reply.
        if (html.isEmpty() && !isEnd) {
            return
        }
        // While a message with is_ai_content true exists, no new reply is created and every chunk
        // goes to currentAiMessage.
        var aiMsg = messages.firstOrNull { it.is_ai_content == true }
        if (aiMsg == null) {
            // The new reply takes its type and task fields from sourceMessage and has a null
            // created_at, which updateShowTimes treats as 0.
            currentAiMessage = ChatMessageModel().apply {
                id = messageId
            }
            currentAiMessage?.type = sourceMessage?.type ?: typeText
            currentAiMessage?.created_at = null
            currentAiMessage?.fromUser = talkUser
            currentAiMessage?.is_ai_content = true
            currentAiMessage?.isRetry = false
            currentAiMessage?.isLoading = isLoading
            currentAiMessage?.data_json = ChatMessageContent(
                not_allow_think = sourceMessage?.data_json?.not_allow_think,
                content = html,
                audio = audioPath,
                allow_skip = sourceMessage?.data_json?.allow_skip,
                show_advice_ask = sourceMessage?.data_json?.show_advice_ask,
                subtype = sourceMessage?.data_json?.subtype,
                sentence = sourceMessage?.data_json?.sentence,
                sentences = sourceMessage?.data_json?.sentences,
                words = sourceMessage?.data_json?.words,
                knowl = sourceMessage?.data_json?.knowl,
                is_user_task = sourceMessage?.data_json?.is_user_task
            )
            currentAiMessage?.let {
                messages.add(it)
                notifyItemInserted(messages.size - 1)
            }
        }
        currentAiMessage?.isRetry = false
        currentAiMessage?.isLoading = isLoading
        // Replaces the whole content with html rather than appending to it.
        currentAiMessage?.data_json?.content = html
        if (!audioPath.isNullOrEmpty()) {
            currentAiMessage?.data_json?.audio = audioPath
        }
        currentAiMessage?.express_status = sourceMessage?.express_status
        currentAiMessage?.data_json?.is_user_task = sourceMessage?.data_json?.is_user_task
        currentAiMessage?.data_json?.knowl = sourceMessage?.data_json?.knowl
        currentAiMessage?.data_json?.allow_skip = sourceMessage?.data_json?.allow_skip
        aiTextView?.setHtmlText(html)
        // Confirms the user's pending message in the same pass as the reply chunk.
        userMessage?.let {
            addMessage(userMessage)
        }
        if (isEnd) {
            // Clearing is_ai_content ends streaming, so the next loadAiData call creates and
            // appends a fresh reply.
            currentAiMessage?.is_ai_content = false
            currentAiMessage?.isLoading = false
            currentAiMessage?.id = messageId
            if (!sourceMessage?.data_json?.audio.isNullOrEmpty()) {
                currentAiMessage?.data_json?.audio = sourceMessage?.data_json?.audio
            }
        }
        // Rebinds the last message row, which is where a new reply is appended.
        notifyItemChanged(messages.size - 1)
    }

    // 消息列表之后多出一项底部视图
    override fun getItemCount(): Int {
        return messages.size + 1
    }

    override fun getListSize(): Int {
        return itemCount
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < messages.count()) {
            0
        } else {
            1
        }
    }

    override fun hasMoreData(): Boolean {
        // True only when the newest message has allow_skip equal to 1; an empty list gives false.
        return messages.lastOrNull()?.data_json?.allow_skip == 1
    }

    override fun loadMore() {
        // Removes only the first message flagged as loading.
        val loading = messages.firstOrNull { it.isLoading == true }
        loading?.let {
            messages.remove(it)
            notifyDataSetChanged()
        }
    }

    class TranslateCallback(
        val model: ChatMessageModel,
        val adapter: AiBaseChatAdapter,
        val vTr: View?
    ) : ApiCallback<ChatMessageContent>() {
        /**
         * Finds the row by its current index, because the list may have shifted while the request
         * was running.
         */
        override fun success(t: ChatMessageContent) {
            model.data_json?.translation = t.translation
            val i = adapter.messages.indexOf(model)
            if (i >= 0) {
                adapter.notifyItemChanged(i)
            }
        }

        override fun end() {
            vTr?.gone()
        }
    }

    fun bindChatTime(m: ChatMessageModel, position: Int, chatTimeView: TextView) {
        if (m.show_created_at == 1) {
            val formatUtil = TimeFormatUtil
            val timeStr = formatUtil.formatTime(chatTimeView.context, m.created_at ?: 0)
            // Shows the time only if the row is flagged and its formatted text differs from the
            // previous message's formatted text, so adjacent headers with identical text collapse
            // into one.
            if (position <= 0) {
                chatTimeView.showText(timeStr)
            } else {
                val prevTime = formatUtil.formatTime(chatTimeView.context, messages[position - 1].created_at ?: 0)
                if (timeStr != prevTime) {
                    chatTimeView.showText(timeStr)
                } else {
                    chatTimeView.gone()
                }
            }
        } else {
            chatTimeView.gone()
        }
    }

    fun translateMessage(m: ChatMessageModel, view: View?) {
        // Messages without a server id cannot be translated; view is shown here and hidden again
        // in TranslateCallback.end.
        if (m.id.isNullOrEmpty()) {
            return
        }
        view?.visible()
        ChatApi.translate(m.id ?: "", "translation", null, TranslateCallback(m, this, view))
    }

    // At least one binding must be non-null, or the !! in the superclass call throws.
    class ChatViewHolder(
        val binding: ChatItemBinding? = null,
        val altBinding: ChatFinishedBinding? = null,
    ) : RecyclerView.ViewHolder(binding?.root ?: altBinding!!.root)

    override fun isPlaying(): Boolean {
        /**
         * Flips the pinyin display flag, rebinds all rows, and returns the new value.
         */
        showPinYin = !showPinYin
        notifyDataSetChanged()
        return showPinYin
    }

    override fun removeMessage(m: ChatMessageModel) {
        // A message without an id is always appended; a ticker match copies the server id and time
        // into the local copy; id "-1" is always appended rather than merged.
        if (m.id.isNullOrEmpty()) {
            messages.add(m)
        } else {
            m.data_json?.user_message?.let {
                addMessage(it)
            }
            val findTicker = m.ticker
            if (findTicker.isNullOrEmpty()) {
                if (messages.any { it.id == m.id } && m.id != "-1") {
                    return
                }
                messages.add(m)
            } else {
                val matchTicker = messages.firstOrNull { it.ticker == m.ticker }
                if (matchTicker != null && m.id != "-1") {
                    matchTicker.id = m.id
                    matchTicker.created_at = m.created_at
                } else {
                    messages.add(m)
                }
            }
        }
        updateShowTimes()
    }

    override fun updateMessageState(errorStatus: String?, errorMessage: String?) {
        // Marks the last reply as failed and retryable, and stores the error details for binding.
        currentAiMessage?.is_ai_content = false
        currentAiMessage?.isLoading = false
        currentAiMessage?.isRetry = true
        currentAiMessage?.error_status = errorStatus
        currentAiMessage?.error_message = errorMessage
        notifyItemChanged(messages.size - 1)
    }
}
