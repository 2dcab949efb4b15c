/*
 * Holds the chat history of a lesson screen and answers the ChatListManager calls that page in,
 * merge, stream and patch messages for a RecyclerView. Every method changes the shared messages
 * list, or the objects in it, and then calls a notify method so that rows are redrawn. setMessages
 * puts pages in front of the list, while new lines are appended at its end. sendMessage builds one
 * streaming message flagged is_ai_content, updates it chunk by chunk through streamingMessage and
 * streamTextView, and unflags it when done. refreshTimestamps sets show_created_at on each
 * message, and updateTimeView reads that flag when a row is bound.
 */
package com.cylazo.ailesson.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.camera.camera2.compat.workaround.b
import androidx.recyclerview.widget.RecyclerView
import callback2.HttpResultHandler
import com.jalvemex.library.base.CallbackAdapter
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.ai.util.ChatListManager
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.ailesson.SparringUiActions
import com.cylazo.base.AppContextHolder
import com.cylazo.character.CharacterHelper
import com.cylazo.model.ChatMessageContent
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.TalkUser
import com.cylazo.util.AppSettings as AppPrefs
import com.cylazo.util.DateFormatUtil
import ui.hide
import app.ui3.setHtmlText
import app.ui3.setTextOrHide
import ui.show

abstract class ChatMessageAdapter(
    action: b,
    val retryCallback: SparringUiActions
) : RecyclerView.Adapter<LessonItemViewHolder>(), ChatListManager {

    var context: Context? = null
    val messages: ArrayList<ChatMessageModel> = ArrayList()
    val textType = "text"
    @JvmField
    val actionType = "action"
    @JvmField
    var currentUser: TalkUser? = null
    var done: Boolean = false
    @JvmField
    var streamingMessage: ChatMessageModel? = null
    @JvmField
    var streamTextView: TextView? = null
    /**
     * Read once from preferences at construction, defaulting to true, and flipped later by
     * isLoading; it decides whether addContentMessage redraws a row.
     */
    var showPinYin = CharacterHelper.getPreferences(0, "showPinYin", "key", "CylaZo").getBoolean("showPinYin", true)
    var onEvent: (Any) -> Unit = { CallbackAdapter(8)(it) }

    init {
        AppContextHolder.getContext().getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
            .getBoolean("trAiShowOrHide", true)
    }

    fun getStreamingMessage(): ChatMessageModel? = streamingMessage

    fun setStreamTextView(textView: TextView?) {
        streamTextView = textView
    }

    fun getCurrentUser(): TalkUser? = currentUser

    fun setCurrentUser(user: TalkUser?) {
        currentUser = user
    }

    /**
     * Walks the list in order and shows a time only when it is more than 600 past the last shown
     * one; null times count as 0. For times 1000, 1300 and 1700, the first and third are shown and
     * 1300 is hidden, since 300 is not over 600.
     */
    fun refreshTimestamps() {
        var lastShownMs = 0L

        for (msg in messages) {

            val currentMs = (msg.created_at ?: 0L)


            // While lastShownMs is still 0, every message is shown, so a leading message whose
            // time is 0 leaves the next one shown as well.
            if (lastShownMs == 0L || (currentMs - lastShownMs) > 600) {
                msg.show_created_at = 1   // Show time
                lastShownMs = currentMs   // Update reference
            } else {
                msg.show_created_at = 0   // Hide (close to the previously shown time)

            }
        }

        notifyDataSetChanged()
    }

    /**
     * The index i refers to the messages list. Even when show_created_at is 1, the time stays
     * hidden if the relative label is the same as the label of the message just before it.
     */
    fun updateTimeView(m: ChatMessageModel, i: Int, chatTimeView: TextView) {
        val showTime = m.show_created_at == 1
        if (showTime) {
            val currentLabel = DateFormatUtil.getRelativeTime(
                chatTimeView.context,
                m.created_at ?: 0
            )
            if (i > 0) {
                val prevLabel = DateFormatUtil.getRelativeTime(
                    chatTimeView.context,
                    messages[i - 1].created_at ?: 0
                )
                if (currentLabel != prevLabel) {
                    chatTimeView.setTextOrHide(currentLabel)
                } else {
                    chatTimeView.hide()
                }
            } else {
                chatTimeView.setTextOrHide(currentLabel)
            }
        } else {
            chatTimeView.hide()
        }
    }

    /** Requests a translation of the message from the server. */
    fun translate(m: ChatMessageModel, view: View?) {
        val id = m.id
        if (id.isNullOrEmpty()) return
        view?.show()
        val messageId = m.id ?: ""
        // The handler receives the message, this adapter and the loading view, so it can update
        // the message and redraw it when the reply arrives.
        val back: HttpCallBack<*> = HttpResultHandler(m, 1, this, view)
        val params = ApiClient.buildAuthParams(true)
        if (messageId.isNotEmpty()) params["id"] = messageId
        params["type"] = "translation"
        back.setApi("/v2/ai/session/tool")
        // The params are complete before signParams and setParamsLog see them.
        ApiClient.signParams(params)
        back.setParamsLog(params)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().sendAiSessionTool(params))
    }

    override fun setMessages(messages: ArrayList<*>) {
        // Only messages whose id is not already in the list are put at index 0, so a page that
        // arrives twice adds nothing a second time.
        val newMessages =
            messages.filterIsInstance<ChatMessageModel>().filter { model -> this.messages.find { it.id == model.id } == null }
        this.messages.addAll(0, newMessages)
        refreshTimestamps()
    }

    /**
     * Finds the last message from the cached uid whose id is null or equals userMsg.id. It copies
     * the id, express status and data from userMsg onto it; with none, userMsg is added.
     */
    override fun addMessage(userMsg: ChatMessageModel) {
        val aiMsg = messages.lastOrNull { msg ->
            if (msg.id != null && msg.id != userMsg.id) return@lastOrNull false
            val uid = msg.fromUser?.uid
            // The uid is read from preferences once and then kept in AppPrefs.cachedUid; if the
            // stored uid is empty, it is read again on each check.
            if (AppPrefs.cachedUid.isEmpty()) {
                AppPrefs.cachedUid = PrefsHelper.getString(0, "CylaZo", "uid", "") ?: ""
            }
            uid == AppPrefs.cachedUid
        }
        aiMsg?.let {
            it.id = userMsg.id
            it.express_status = userMsg.express_status
            it.data_json = userMsg.data_json
            // The position is looked up again by indexOf so that notifyItemChanged gets the
            // current row.
            val position = messages.indexOf(it)
            notifyItemChanged(position)
        } ?: run {
            // A line the learner just sent is not in the list yet: it is added (as AiLessonView's addMessage does).
            messages.add(userMsg)
            refreshTimestamps()
        }
    }

    override fun removeLoading() {
        done = true
        notifyDataSetChanged()
    }

    override fun clear() {
        messages.clear()
        refreshTimestamps()
    }

    override fun updateMessage(
        m: ChatMessageModel,
        playFinished: Function0<*>
    ) {
        return
    }

    override fun showLoading() {
        // Every message flagged isRetry is dropped, not just the first one.
        val loadingMessages = messages.filter { it.isRetry == true }
        loadingMessages.forEach { loadingMsg ->
            messages.remove(loadingMsg)
        }
        notifyDataSetChanged()
    }

    /**
     * Flips showPinYin, redraws every row and returns the new value; togglePinyin uses it for the
     * pinyin button.
     */
    override fun isLoading(): Boolean {
        showPinYin = !showPinYin
        notifyDataSetChanged()
        return showPinYin
    }

    /** Redraws one message after its translation arrived (callback2/HttpResultHandler 1). */
    fun refreshItem(index: Int) = notifyItemChanged(index)

    /** The pinyin button of the chat screen (SparringClickListener 4). */
    fun togglePinyin(): Boolean = isLoading()

    /** The translate button of a message: asks for its translation while the loading view shows. */
    fun startTranslation(m: ChatMessageModel, view: View?) = translate(m, view)

    override fun getLastId(): String? {
        // Gives the id at the head of the list, where setMessages puts older pages.
        return messages.firstOrNull()?.id
    }

    /**
     * Marks the streaming message as failed: it is no longer streaming or loading, it can be
     * retried, and it carries the error fields. Only the last row is redrawn.
     */
    override fun updateId(errorStatus: String?, errorMsg: String?) {
        streamingMessage?.apply {
            is_ai_content = false
            isLoading = false
            isRetry = true
            error_status = errorStatus
            error_message = errorMsg
        }
        notifyItemChanged(messages.size - 1)
    }

    override fun scrollToEnd() {}

    override fun addTextMessage(
        id: String,
        path: String,
        z: Boolean
    ) {
        // Finds the first message with this id and fills user_audio when z is true, or audio
        // otherwise. An existing path is never overwritten, and the loop stops at the first match.
        for (it in messages) {
            if (it.id == id) {
                val position = messages.indexOf(it)
                if (position != -1) {
                    if (z) {
                        if (it.data_json?.user_audio.isNullOrEmpty()) {
                            it.data_json?.user_audio = path
                            arrayOf(position)
                                .forEach(::notifyItemChanged)
                        }
                    } else {
                        if (it.data_json?.audio.isNullOrEmpty()) {
                            it.data_json?.audio = path
                            arrayOf(position)
                                .forEach(::notifyItemChanged)
                        }
                    }
                }
                break
            }
        }
    }

    override fun addContentMessage(
        s: String?,
        m: ChatMessageContent
    ) {
        val p = m.participle
        val y = m.pinyin
        val en = m.translation
        for (it in messages) {
            // Messages with an empty id never match, even when s is empty too.
            if (it.id.isNullOrEmpty() || it.id != s) continue
            it.data_json?.participle = p
            it.data_json?.pinyin = y
            it.data_json?.translation = en
            // The data is always stored, but the row is redrawn only when participle or pinyin is
            // present and pinyin is switched on.
            if ((p.isNullOrEmpty() && y.isNullOrEmpty()) || !showPinYin) break
            arrayOf(messages.indexOf(it))
                .forEach(::notifyItemChanged)
            break
        }
    }

    override fun sendMessage(
        content: String,
        done: Boolean,
        id: String?,
        audio: String?,
        loading: Boolean,
        userMsg: ChatMessageModel?,
        rootMsg: ChatMessageModel?
    ) {
        // An empty chunk is ignored unless it is the final one, so a stream can still finish with
        // empty content.
        if (content.isEmpty() && !done) return
        // Any message still flagged is_ai_content takes the chunk. Only when there is none is a
        // new one built and appended, with created_at null, so refreshTimestamps treats its time
        // as 0.
        val streamingAiMessage = messages.find { it.is_ai_content == true }
        if (streamingAiMessage == null) {
            val newMessage = ChatMessageModel().apply {
                this.id = id
                type = rootMsg?.type ?: textType
                created_at = null
                fromUser = currentUser
                is_ai_content = true
                isRetry = false
                isLoading = loading
                data_json = ChatMessageContent(
                    is_user_task = rootMsg?.data_json?.is_user_task,
                    content = content,
                    audio = audio,
                    knowl = rootMsg?.data_json?.knowl,
                    not_allow_think = rootMsg?.data_json?.not_allow_think,
                    allow_skip = rootMsg?.data_json?.allow_skip,
                    show_advice_ask = rootMsg?.data_json?.show_advice_ask,
                    sentence = rootMsg?.data_json?.sentence,
                    sentences = rootMsg?.data_json?.sentences,
                    words = rootMsg?.data_json?.words,
                    subtype = rootMsg?.data_json?.subtype
                )
            }
            streamingMessage = newMessage
            messages.add(newMessage)
            val lastIndex = messages.size - 1
            notifyItemInserted(lastIndex)
        }
        // These fields are copied from rootMsg on every chunk, which turns them to null when
        // rootMsg or its values are null.
        streamingMessage?.isRetry = false
        streamingMessage?.isLoading = loading
        streamingMessage?.data_json?.content = content
        if (!audio.isNullOrEmpty()) {
            streamingMessage?.data_json?.audio = audio
        }

        streamingMessage?.express_status = rootMsg?.express_status
        streamingMessage?.data_json?.is_user_task = rootMsg?.data_json?.is_user_task
        streamingMessage?.data_json?.knowl = rootMsg?.data_json?.knowl
        streamingMessage?.data_json?.allow_skip = rootMsg?.data_json?.allow_skip

        // The chunk is also written straight into the bound text view, apart from the notify at
        // the end.
        streamTextView?.setHtmlText(content)

        // The learner's message is merged through addMessage, so it can take the id of a pending
        // line of theirs, or else be appended.
        userMsg?.let {
            addMessage(userMsg)
        }

        // Once done clears is_ai_content, the next sendMessage call starts a new streaming
        // message; a final audio from rootMsg replaces the earlier one only when it is non-empty.
        if (done) {
            streamingMessage?.is_ai_content = false
            streamingMessage?.isLoading = false
            streamingMessage?.id = id
            val audio = rootMsg?.data_json?.audio
            if (!audio.isNullOrEmpty()) {
                streamingMessage?.data_json?.audio = audio
            }
        }

        val lastIndex = messages.size - 1
        notifyItemChanged(lastIndex)
    }

    override fun getListSize(): Int = messages.size

    /**
     * True only when the last message has allow_skip equal to 1; an empty list gives false.
     */
    override fun hasMessages() =
        (messages.lastOrNull()?.data_json?.allow_skip == 1)

    /**
     * A message with an id first merges its embedded user_message. With a ticker, a message with
     * the same ticker takes the new id and time, unless the id is "-1", in which case m is
     * appended. Without a ticker, a duplicate id is dropped unless the id is "-1". Messages with
     * no id are always appended.
     */
    override fun removeMessage(
        m: ChatMessageModel
    ) {
        if (!m.id.isNullOrEmpty()) {
            m.data_json?.user_message?.let { addMessage(it) }

            if (!m.ticker.isNullOrEmpty()) {
                val ticker = messages.find { it.ticker == m.ticker }
                if (ticker != null && m.id != "-1") {
                    ticker.id = m.id
                    ticker.created_at = m.created_at
                    refreshTimestamps()
                } else {
                    messages.add(m)
                    refreshTimestamps()
                }
            }else{
                val existingMessage = messages.firstOrNull { it.id == m.id }
                if (existingMessage != null && m.id != "-1") {
                    return
                } else {
                    messages.add(m)
                    refreshTimestamps()
                }
            }
        } else {
            messages.add(m)
            refreshTimestamps()
        }
    }

    fun getActionType() = actionType

    /**
     * Gives newId to the last message from the cached uid that still has no id; nothing is
     * redrawn.
     */
    override fun removeMessageById(newId: String?) {
        val aiMsg = messages.lastOrNull { msg ->
            if (!msg.id.isNullOrEmpty()) return@lastOrNull false
            val uid = msg.fromUser?.uid
            if (AppPrefs.cachedUid.isEmpty()) {
                AppPrefs.cachedUid = PrefsHelper.getString(0, "CylaZo", "uid", "") ?: ""
            }
            uid == AppPrefs.cachedUid
        }
        aiMsg?.let {
            it.id = newId
        }
    }

    override fun reset() {
        // Only the first message flagged isLoading is removed.
        val loadingMessage = messages.find { it.isLoading == true }
        loadingMessage?.let { lm ->
            messages.remove(lm)
            notifyDataSetChanged()
        }
    }

    /**
     * One extra row follows the messages, and getItemViewType gives it type 1.
     */
    override fun getItemCount(): Int {
        return messages.size + 1
    }

    override fun getItemViewType(position: Int) =
        if (position < messages.size) 0 else 1


}
