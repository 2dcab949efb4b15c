/*
 * Renders a two-sided chat between the signed-in user and an AI in a RecyclerView. Every row
 * inflates one layout that holds both sides, and bindMessage shows one side and hides the other.
 * The sender's uid decides the side, and the message type decides which child layout is visible.
 * The shared messages list runs oldest first: history is prepended, new messages are appended, and
 * each change reruns updateTimeVisibility so bindTime can read the show_created_at flags. A
 * streamed AI answer starts as a placeholder row from updateAiMessage. Binding that row stores its
 * views in aiTextView and loadingView, so later chunks write to them directly until a finish call
 * turns it into a normal row and redraws it.
 */
package com.cylazo.talk.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.TextView
import app.adapter.SingleBindingAdapter
import app.binding2.AdapterQaChatBinding
import analytics.DialogHelper
import com.airbnb.lottie.LottieAnimationView
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.ailesson.view.AiLessonMessageActionListener
import com.cylazo.ailesson.view.AiLessonMessageLongClickListener
import com.cylazo.ailesson.view.AiLessonMultiCallback
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.ext.loadImage as loadImageSizedDefault
import com.cylazo.ext.loadImage as loadImageSimple
import com.cylazo.ext.loadImageWithPlaceholder
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.main.util.RegionUtil
import com.cylazo.model.ChatMessageContent
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.TalkUser
import com.cylazo.util.AppSettings as AppPrefs
import com.cylazo.util.DateFormatUtil
import com.huawei.hms.adapter.PrefsHelper
import util.dpToPx as dp
import ui.hide
import app.ui3.setHtmlText
import app.ui3.showToast
import app.ui3.setTextOrHide as setPlainText
import app.ui3.setTextOrHide as setTimeText
import ui.show
import java.util.ArrayList

/**
 * Each holder inflates the same AdapterQaChatBinding, so both the left and right layouts exist in
 * every row and only their visibility changes per message.
 */
class ChatMessageAdapter : SingleBindingAdapter<AdapterQaChatBinding>(AdapterQaChatBinding::inflate) {

    /**
     * Used as fromUser for the streamed AI placeholder. If it is still null, bindMessage fills it
     * from the first non-self message it binds.
     */
    var user: TalkUser? = null

    /**
     * Assigned only when updateAiMessage creates a new placeholder, and cleared by
     * removeLoadingMessages. If an is_ai_content message is found instead, this keeps whatever
     * value it already had.
     */
    var aiMessage: ChatMessageModel? = null

    // 用于流式更新AI消息内容
    var aiTextView: TextView? = null
    /**
     * Holders are recycled, so both views point to whichever row was last bound as streaming AI
     * content. They stay null until such a row is bound.
     */
    var loadingView: LottieAnimationView? = null

    @JvmField
    var context: Context? = null

    /**
     * Ordered oldest to newest: addNewMessages inserts at index 0, and upsertMessage and
     * updateAiMessage append at the end. Row positions map one-to-one onto this list.
     */
    val messages = ArrayList<ChatMessageModel>()

    /**
     * Compared against message.type in bindMessage. On the left side any other type shows
     * leftUpdateLayout, while the right side has no branch for it.
     */
    private val typeText = "text"
    private val typeImage = "image"
    private val typeWenda = "wenda"
    private val typeAction = "action"

    /**
     * Loaded in onBindingCreated and passed to String.format with the free count wrapped in a
     * colored font tag, so it stays empty until the first holder is created.
     */
    var freeDialogueFormat = ""

    /**
     * Called for each streamed chunk. A blank html skips both the create and the update steps, but
     * a finish call still closes the current aiMessage. With finish true, the row stops being
     * streaming content, gets its server id, and the last position is redrawn so votes and
     * feedback can appear.
     */
    fun updateAiMessage(
        html: String, finish: Boolean,
        id: String? = null, loadContent: Boolean = true, loading: Boolean = false, freeNum: Int? = null
    ) {
        if (html.isNotBlank()) {
            // The elvis result is thrown away; the apply block runs only for its side effects,
            // which add a new placeholder row when none with is_ai_content is present.
            messages.find { it.is_ai_content == true } ?: ChatMessageModel().apply {
                type = typeText
                aiMessage = this
                created_at = null
                fromUser = user
                is_ai_content = true
                free_dialogue_num = freeNum
                data_json = ChatMessageContent().apply {
                    content = html
                }
                this@ChatMessageAdapter.messages.add(this)
                // If the insert notification throws, the exception is printed and the message
                // stays in the list.
                try {
                    notifyItemInserted(this@ChatMessageAdapter.messages.size - 1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // These writes only land when aiMessage is non-null, which is not guaranteed if an
            // existing is_ai_content row was found but aiMessage had been cleared.
            aiMessage?.isLoading = loading
            aiMessage?.isLoadContent = loadContent
            aiMessage?.data_json?.content = html
            aiMessage?.free_dialogue_num = freeNum
            // Updates the held views directly instead of notifying, so each chunk avoids a rebind.
            // Nothing changes on screen until a streaming row has been bound at least once.
            if (loading) {
                aiTextView?.hide()
                loadingView?.show()
            } else {
                loadingView?.hide()
                aiTextView?.show()
                aiTextView?.setHtmlText(html)
            }
        }

        // notifyItemChanged targets the last position, which only redraws the AI row while that
        // row is still the newest message.
        if (finish) {
            aiMessage?.is_ai_content = false
            aiMessage?.isLoading = false
            aiMessage?.id = id
            notifyItemChanged(messages.size - 1)
        }
    }

    override fun onBindItem(binding: AdapterQaChatBinding, position: Int) {
        bindMessage(binding, position)
    }

    /**
     * Runs once per created holder. It stores the context used for dialogs and the home click, and
     * gives both bubble layouts a 12dp rounded background whose color follows dark mode.
     */
    override fun onBindingCreated(binding: AdapterQaChatBinding, parent: ViewGroup) {
        context = parent.context
        freeDialogueFormat = parent.context.getString(R.string.free_dialogue_num_format)
        
        binding.leftAvatarView.setImageResource(R.mipmap.ai_super)
        val rightBg = AppPrefs.isDarkMode()
        val rightDrawable = GradientDrawable()
        PrefsHelper.applyCornerBackground(
            if (rightBg) "#303132" else "#F8F9FA",
            rightDrawable,
            parent.context.dp(12F),
            binding.rightWendaContentLayout,
            rightDrawable
        )
        val leftBg = AppPrefs.isDarkMode()
        val leftDrawable = GradientDrawable()
        PrefsHelper.applyCornerBackground(
            if (leftBg) "#303132" else "#F8F9FA",
            leftDrawable,
            parent.context.dp(12F),
            binding.leftActionLayout,
            leftDrawable
        )
    }

    /**
     * The whole body runs inside try, so an exception is printed and leaves the row partly bound.
     * Each branch hides the other side's views because a recycled holder may still show a previous
     * message.
     */
    fun bindMessage(binding: AdapterQaChatBinding, i: Int) {
        try {
            val message = messages[i]
            bindTime(message, i, binding.chatTimeView)
            // A message with no fromUser compares null with the cached uid, so the intro from
            // addIntroMessage is drawn on the AI side whenever a uid is cached.
            val isLoginUid = message.fromUser?.uid == AppPrefs.cachedUid
            if (isLoginUid) {

                binding.freeDialogueNumView.hide()

                binding.leftChatLayout.hide()
                binding.rightChatLayout.show()

                binding.rightAvatarView.loadUserAvatar(message.fromUser?.avatar)

                // The int passed to ChatMessageClickListener selects the action: 0 right avatar, 1
                // right image, 2 thumbs up, 3 thumbs down, 4 feedback, 5 left image.
                binding.rightAvatarView.setOnClickListener(ChatMessageClickListener(this, message, 0))

                if (message.fromUser?.nationality_image.isNullOrEmpty()) {
                    binding.rightNationality.hide()
                } else {
                    binding.rightNationality.show()
                    binding.rightNationality.loadImageSimple(
                        message.fromUser?.nationality_image
                    )
                }

                if (message.type == typeText) {
                    binding.leftUpdateLayout.hide()
                    binding.rightWendaContentLayout.hide()
                    binding.rightImageView.hide()
                    binding.rightContentLayout.show()
                    binding.rightContentView.setPlainText(message.data_json?.content)
                } else if (message.type == typeImage) {
                    binding.leftUpdateLayout.hide()
                    binding.rightWendaContentLayout.hide()
                    binding.rightContentLayout.hide()
                    binding.rightImageView.show()
                    binding.rightImageView.loadImageSizedDefault(message.data_json?.content ?: "")
                    binding.rightImageView.setOnClickListener(ChatMessageClickListener(this, message, 1))
                } else if (message.type == typeWenda) {
                    binding.leftUpdateLayout.hide()
                    binding.rightContentLayout.hide()
                    binding.rightImageView.hide()
                    binding.rightWendaContentLayout.show()
                    binding.rightWendaContentView.text = message.question?.content ?: ""
                    binding.rightWendaContentRelationView.hide()

                    // Uses the answer text, or else the question sentence followed by its pinyin
                    // in parentheses. For example, text "A" with pinyin "b" gives "A(b)". The
                    // relation view stays hidden when the result is empty.
                    var relationContent = message.answer?.content ?: ""
                    if (relationContent.isEmpty() && message.question?.sentence != null) {
                        relationContent =
                            message.question?.sentence?.text + "(${message.question?.sentence?.pinyin})"
                    }
                    if (relationContent.isNotEmpty()) {
                        binding.rightWendaContentRelationView.setPlainText(relationContent)
                        binding.rightWendaContentRelationView.show()
                    }

                    binding.rightWendaContentLayout.setOnClickListener(
                        AiLessonMessageActionListener(
                            3,
                            message
                        )
                    )
                }
            } else {


                // Fills user lazily so a streamed placeholder created afterward shows the same
                // sender as the history.
                if (user == null && message.fromUser != null) {
                    user = message.fromUser
                }

                binding.leftChatLayout.setOnLongClickListener(AiLessonMessageLongClickListener(message, this, binding, 1))

                // 赞
                binding.zan1View.setOnClickListener(ChatMessageClickListener(this, message, 2))
                // 踩
                binding.zan2View.setOnClickListener(ChatMessageClickListener(this, message, 3))

                // Feedback is offered only on the newest message, and only once it is no longer
                // streaming.
                if(messages.lastOrNull() == message && message.is_ai_content != true) {
                    binding.feedbackView.show()
                    // 反馈
                    binding.feedbackView.setOnClickListener(ChatMessageClickListener(this, message, 4))
                }
                else {
                    binding.feedbackView.hide()
                }

                // Votes need a server id and no not_allow_think flag. On the newest row, both
                // blank thumbs show until a vote is cast. On older rows only an existing vote is
                // shown: status 1 and 2 each put their image in zan1View and hide zan2View.
                if (message.id.isNullOrEmpty() || message.data_json?.not_allow_think == "1") {
                    binding.zanLayout.hide()
                } else {
                    if (messages.lastOrNull() == message && message.is_ai_content != true) {
                        binding.zanLayout.show()
                        if (message.think_status == 1) {
                            binding.zan1View.setImageResource(R.mipmap.zan_ai_1_y)
                            binding.zan1View.show()
                            binding.zan2View.hide()
                        } else if (message.think_status == 2) {
                            binding.zan1View.setImageResource(R.mipmap.zan_ai_2_n)
                            binding.zan1View.show()
                            binding.zan2View.hide()
                        } else {
                            binding.zan1View.setImageResource(R.mipmap.zan_ai_1)
                            binding.zan2View.setImageResource(R.mipmap.zan_ai_2)
                            binding.zan1View.show()
                            binding.zan2View.show()
                        }
                    } else {
                        if (message.think_status == 1) {
                            binding.zanLayout.show()
                            binding.zan1View.setImageResource(R.mipmap.zan_ai_1_y)
                            binding.zan1View.show()
                            binding.zan2View.hide()
                        } else if (message.think_status == 2) {
                            binding.zanLayout.show()
                            binding.zan1View.setImageResource(R.mipmap.zan_ai_2_n)
                            binding.zan1View.show()
                            binding.zan2View.hide()
                        } else {
                            binding.zanLayout.hide()
                        }
                    }
                }

                // A null free_dialogue_num becomes -1 and hides the view. For example, a count of
                // 3 passes "<font color='#FF7527'>3</font>" into the format, which is then
                // rendered as HTML on the newest finished row only.
                if (i == itemCount - 1 && message.is_ai_content != true && (message.free_dialogue_num ?: -1) >= 0) {
                    val freeNumText = String.format(freeDialogueFormat, "<font color='#FF7527'>" + message.free_dialogue_num + "</font>")
                    binding.freeDialogueNumView.setHtmlText(freeNumText)
                    binding.freeDialogueNumView.show()
                } else {
                    binding.freeDialogueNumView.hide()
                }

                // The streaming row shows aiMessage's content rather than this message's. It also
                // registers its views as the targets of later updateAiMessage chunks.
                if (message.is_ai_content == true) {
                    binding.leftContentView.hide()
                    binding.aiContentView.show()
                    aiMessage?.data_json?.content?.let { content ->
                        binding.aiContentView.setPlainText(content)
                    }
                    aiTextView = binding.aiContentView
                    loadingView = binding.leftLoadingView

                    if (aiMessage?.isLoading == true) {
                        binding.leftLoadingView.show()
                        binding.aiContentView.hide()
                    } else {
                        binding.leftLoadingView.hide()
                        binding.aiContentView.show()
                    }
                } else {
                    binding.leftContentView.show()
                    binding.aiContentView.hide()
                    binding.leftLoadingView.hide()
                }


                binding.leftChatLayout.show()
                binding.rightChatLayout.hide()


                // When the sender has no avatar, the AI icon is used as the placeholder. Tapping
                // the avatar calls openHome only if the context is a CylaZoBaseActivity.
                binding.leftAvatarView.loadImageWithPlaceholder(message.fromUser?.avatar, R.mipmap.ai_super)
                binding.leftAvatarView.setOnClickListener {
                    (context as? CylaZoBaseActivity)?.openHome()
                }


                if (message.fromUser?.nationality_image.isNullOrEmpty()){
                    binding.leftNationality.hide()
                } else {
                    binding.leftNationality.show()
                    binding.leftNationality.loadImageSimple(
                        message.fromUser?.nationality_image
                    )
                }

                // For action messages, the icon name falls back to RegionUtil.getAppName(). Any
                // type outside text, image and action shows leftUpdateLayout.
                if (message.type == typeText) {
                    binding.leftContentLayout.show()
                    binding.leftActionLayout.hide()
                    binding.leftUpdateLayout.hide()
                    binding.leftImageView.hide()
                    binding.leftContentView.setPlainText(message.data_json?.content)
                } else if (message.type == typeImage) {
                    binding.leftUpdateLayout.hide()
                    binding.leftContentLayout.hide()
                    binding.leftActionLayout.hide()
                    binding.leftImageView.show()
                    binding.leftImageView.loadImageSizedDefault(message.data_json?.content ?: "")
                    binding.leftImageView.setOnClickListener(ChatMessageClickListener(this, message, 5))
                } else if (message.type == typeAction) {
                    binding.leftImageView.hide()
                    binding.leftUpdateLayout.hide()
                    binding.leftContentLayout.hide()
                    binding.leftActionLayout.show()
                    binding.leftActionContentView.text = message.data_json?.content ?: ""
                    binding.leftActionIconView.loadImageSimple(message.data_json?.icon_url)
                    binding.leftActionIconNameView.text =
                        message.data_json?.icon_name ?: RegionUtil.getAppName()
                    binding.leftActionLayout.setOnClickListener(
                        AiLessonMessageActionListener(
                            2,
                            message
                        )
                    )
                } else {
                    binding.leftImageView.hide()
                    binding.leftContentLayout.hide()
                    binding.leftUpdateLayout.show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun getItemCount() = messages.size
    /**
     * Returns the newest message whose id is null or empty, or null when every message has an id.
     */
    fun findLastMessageWithId(): ChatMessageModel? {
        return messages.findLast { it.id.isNullOrEmpty() }
    }

    /**
     * 更新时间显示逻辑，只显示前后差10分钟(600秒)以上的消息时间
     */
    fun updateTimeVisibility() {
        // Created_at values are compared as raw numbers with a gap of 600. For example, 1000, 1300
        // and 1700 give shown, hidden (300 apart), shown (700 apart). A missing time counts as 0,
        // which also resets lastShownTime so the next message is shown.
        var lastShownTime = 0L

        messages.forEach { chatMessageModel ->
            val currentTime = chatMessageModel.created_at ?: 0L
            if (lastShownTime == 0L || currentTime - lastShownTime > 600) {
                chatMessageModel.show_created_at = 1
                lastShownTime = currentTime
            } else {
                chatMessageModel.show_created_at = 0
            }
        }

        // Every mutation path that calls this gets a full redraw from it, because each flag may
        // have changed.
        notifyDataSetChanged()
    }

    /**
     * 移除第一条AI/加载中的消息以及最后一条内容为空的消息
     */
    fun removeLoadingMessages() {
        // The first removal drops the first streaming or loading message. The second then searches
        // again and drops the newest message with empty content; a search with no match removes
        // nothing.
        messages.run {
            remove(find { it.is_ai_content == true || it.isLoading == true})
            remove(findLast { it.data_json?.content.isNullOrEmpty() })
        }
        aiMessage = null
        notifyDataSetChanged()
    }

    /**
     * 绘制时间，对每个item计算是否应该显示
     */
    fun bindTime(model: ChatMessageModel, position: Int, chatTimeView: TextView) {
        // Even a flagged time is hidden when it formats to the same text as the previous message's
        // time. Position 0 always shows a flagged time.
        if (model.show_created_at == 1) {
            val formattedTime = DateFormatUtil.formatTime(chatTimeView.context, model.created_at ?: 0L)
            if (position > 0) {
                val lastFormattedTime = DateFormatUtil.formatTime(chatTimeView.context, messages[position - 1].created_at ?: 0L)
                if (formattedTime != lastFormattedTime) {
                    chatTimeView.setTimeText(formattedTime)
                } else {
                    chatTimeView.hide()
                }
            } else {
                chatTimeView.setTimeText(formattedTime)
            }
        } else {
            chatTimeView.hide()
        }
    }

    /**
     * Opens the feedback dialog with the message id, but only after a holder has set context and
     * when the id is non-empty.
     */
    fun copyMessageId(model: ChatMessageModel) { if (context != null && !model.id.isNullOrEmpty()) { DialogHelper.showFeedbackDialog(context!!, model.id ?: "") } }

    /** The signed-in user, the sender of the messages sent from this chat. */
    val currentUser: TalkUser
        get() = TalkUser(uid = AppPrefs.getUid(), nickname = AppPrefs.getNickName(), avatar = AppPrefs.getAvatar())

    /** A page of history (older messages go above the list). */
    fun addMessages(list: ArrayList<ChatMessageModel>) {
        // Duplicates by id are dropped before prepending. The notify here follows the one already
        // done inside updateTimeVisibility.
        addNewMessages(list)
        notifyDataSetChanged()
    }

    /**
     * The AI's opening line at the top of a chat the session did not open by itself (no
     * auto-sent question): a text message on the AI's side.
     */
    fun addIntroMessage() {
        // Adds nothing if no holder has been created yet, because context is still null. The intro
        // goes to index 0 with no fromUser and no timestamp.
        val text = context?.getString(R.string.qa_chat_intro) ?: return
        messages.add(0, ChatMessageModel(type = typeText, is_ai = 1, data_json = ChatMessageContent(content = text)))
        updateTimeVisibility()
    }

    /** One message sent or received now (merged with its local copy when it has one). */
    fun addMessage(model: ChatMessageModel) {
        // The extra full notify also covers the early return in upsertMessage, which skips
        // updateTimeVisibility.
        upsertMessage(model)
        notifyDataSetChanged()
    }

    /** The copy entry of a message's menu (AiLessonMessageLongClickListener): the shown text to the clipboard. */
    fun handleTextLongClick(message: ChatMessageModel, view: android.view.View, binding: AdapterQaChatBinding) {
        // Reads from whichever side's text view is visible. It falls back to the message content
        // when that view is empty, as for image rows.
        val shown = if (binding.rightChatLayout.visibility == android.view.View.VISIBLE) binding.rightContentView else binding.leftContentView
        val text = shown.text?.toString()?.takeIf { it.isNotEmpty() } ?: message.data_json?.content ?: ""
        val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText(null, text))
        view.context.showToast(R.string.copyed)
    }

    /** Items 1 and 2 of a message's menu: the thumbs up or down (the message menu's listener, p_2 kind 5). */
    fun onMenuAction(action: Int, message: ChatMessageModel) = sendThinkVote(action, message)

    /** Item 3 of a message's menu: its feedback dialog. */
    fun onThirdMenuAction(message: ChatMessageModel) = copyMessageId(message)

    /**
     * 点击赞/踩
     */
    fun sendThinkVote(position: Int, model: ChatMessageModel) {
        // Votes only when the message has a server id and no vote yet, where 0 and null both mean
        // not voted. A position of 1 sends "zan" and any other value sends "cai".
        if (model.id.isNullOrEmpty()) return
        if ((model.think_status == 0) || (model.think_status == null)){
            (context as? CylaZoBaseActivity)?.showLoadingDialog()
            val id = model.id ?: ""
            val handle = if (position == 1) "zan" else "cai"
            val back: HttpCallBack<*> = AiLessonMultiCallback(model, position, this, context, 4)
            val params = ApiClient.buildAuthParams(true)
            params["id"] = id
            params["handle"] = handle
            back.api = "/v2/talk/session/message-think"
            // signParams is called only after id and handle are in the map, so it sees the
            // complete parameter set.
            ApiClient.signParams(params)
            back.setParamsLog(params)
            // The request result goes to AiLessonMultiCallback, which holds the message, the vote
            // position and this adapter.
            ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getTalkMessageThink(params))
        }
    }

    /**
     * An incoming message is skipped if any current message has an equal id. This means a null-id
     * message is also dropped when any current message lacks an id. The rest are prepended in
     * their given order.
     */
    fun addNewMessages(newMessages: ArrayList<ChatMessageModel>) {
        val filteredMessages = newMessages.filterNot { newMsg ->
            messages.any { it.id == newMsg.id }
        }
        this.messages.addAll(0, filteredMessages)
        updateTimeVisibility()
    }

    /**
     * Matches a server echo to its local copy by ticker. For example, a local message with ticker
     * "t1" and no id, followed by an echo with ticker "t1" and id "42", updates the local row's id
     * and created_at instead of adding a row.
     */
    fun upsertMessage(model: ChatMessageModel) {
        when {
            // Case 1: 消息ID为空
            model.id.isNullOrEmpty() -> messages.add(model)

            // Case 2: 按ticker匹配的消息更新
            !model.ticker.isNullOrEmpty() -> {
                val existingMessage = messages.find { it.ticker == model.ticker }
                when {
                    existingMessage != null && model.id != "-1" -> {
                        existingMessage.apply {
                            id = model.id
                            created_at = model.created_at
                        }
                    }

                    else -> messages.add(model)
                }
            }
            // Case 3: 处理普通ID更新，已存在时不做处理
            else -> {
                val existingMessage = messages.find { it.id == model.id }
                when {
                    // An id of "-1" is never treated as a duplicate, so such messages are always
                    // appended. A real duplicate returns before time flags are recomputed.
                    existingMessage != null && model.id != "-1" -> return
                    else -> messages.add(model)
                }
            }
        }
        updateTimeVisibility()
    }


    /** Redraws one message row (the streamed AI answer's last row). */
    fun refreshItem(position: Int) = notifyItemChanged(position)
}
