/*
 * Binds a sparring chat list in which each row is either a chat message from the inherited
 * messages list or a trailing footer. onCreateViewHolder builds one of two bindings by view type
 * and styles the chat binding once. onBindViewHolder picks the own-message (right) side or the
 * received (left) side by comparing the sender uid with a cached uid. It then fills text,
 * segmented-word flow views, audio, translation, advice and vote widgets from the message's
 * data_json. Click listeners built here call back into this adapter: copyMessageText opens a
 * feedback dialog, voteThink posts a vote to the server, and onMessageMenuAction can also copy
 * text to the clipboard. These calls read the context saved in onCreateViewHolder, and
 * copyMessageText returns early if no row has been created yet.
 */
package com.cylazo.sparring.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.ailesson.SparringUiActions
import com.cylazo.ailesson.adapter.ChatMessageAdapter
import com.cylazo.ailesson.adapter.LessonItemViewHolder
import com.cylazo.ailesson.view.AiLessonMessageActionListener
import com.cylazo.ailesson.view.AiLessonMultiCallback
import com.cylazo.base.AppContextHolder
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.ext.loadImage as loadImageSimple
import com.cylazo.font.FontRole
import com.cylazo.main.util.RegionUtil
import com.cylazo.medal.adapter.ActionClickListener
import com.cylazo.model.ChatMessageModel
import com.cylazo.util.AppSettings
import app.binding2.SparringChatFinishedBinding
import app.binding2.SparringChatItemBinding
import analytics.DialogHelper
import ui.hide
import ui.makeInvisible as invisible
import app.ui3.setTextOrHide as setAdviceText
import app.ui3.setHtmlText
import app.ui3.setTextOrHide as setTranslation
import app.ui3.setVisibleOrGone as setVisible
import ui.show

/**
 * Chat adapter for sparring sessions. Items with a position below messages.size are chat messages;
 * any position at or beyond messages.size is bound as the trailing "finished" footer.
 */
class SparringChatAdapter(retryBack: SparringUiActions) :
        ChatMessageAdapter(androidx.camera.camera2.compat.workaround.b(3), retryBack) {

    /**
     * Loaded once from the application context and shared by every row. bindRightAdvice starts it
     * on the collapsed advice layout and clears it when the advice is expanded or absent.
     */
    private val adviceAnimation by lazy {// 建议动画
        AnimationUtils.loadAnimation(AppContextHolder.getContext(), R.anim.tool_scale)
    }

    /**
     * Computed once, on first use, and passed as the first argument of every setData call on the
     * flow views below.
     */
    private val flowCount by lazy(androidx.camera.camera2.adapter.k_2(24))

    /** Where the words of a chat row are shown, as the flow views log and style it: the AI pages. */
    private val defaultFlowStyle = "ai"

    /**
     * The context saved here is later read by voteThink, copyMessageText and the retry error text.
     * View type 0 builds a chat row. Any other value builds the finished footer, whose holder has
     * only secondaryBinding set.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LessonItemViewHolder {
        context = parent.context
        if (viewType == 0) {
            val binding = SparringChatItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // 左边样式
            val nightSwitch = AppSettings.cachedNightSwitch
                    ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
            // The cached night setting wins. Only when it is null is the stored preference read,
            // with false as its default, so the first color is used only in night mode.
            val color = if (nightSwitch) "#303132" else "#F8F9FA"
            // The 12dp corner radius is converted to pixels for this screen before the rounded
            // background of leftActionLayout is built.
            val radius = util.DensityUtils.dpToPxFloat(parent.context, 12f)
            val background = GradientDrawable()
            com.huawei.hms.adapter.PrefsHelper.setRoundBackground(color, background, radius, binding.leftActionLayout, background)
            // 全文，玩一遍
            binding.leftPlayView.setAiPlayJson(false, false)
            // These play-view settings, like the font roles below, are applied once per created
            // row and are never changed in onBindViewHolder, so every reused row keeps them.
            binding.leftPlaySpeedView.setAiPlayJson(false, true)
            binding.rightPlayView.setAiPlayJson(false, false)
            binding.rightPlayUserView.setAiPlayJson(true, false)

            // 右边sp
            val textFont = FontRole.TEXT_AI
            val pinyinFont = FontRole.PINYIN_AI
            // All three flow views get the same text and pinyin roles.
            binding.rightCurrentSentenceFlowView.setFontRoles(textFont, pinyinFont, false)
            binding.leftFlowContentView.setFontRoles(textFont, pinyinFont,  false)
            binding.rightFlowContentView.setFontRoles(textFont, pinyinFont, false)
            return LessonItemViewHolder(binding)
        } else {
            val bindingFinished = SparringChatFinishedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return LessonItemViewHolder(secondaryBinding = bindingFinished)
        }
    }

    /**
     * Any exception thrown while binding is printed and swallowed by the catch at the end, which
     * leaves the row with whatever had been bound before the failure.
     */
    override fun onBindViewHolder(holderView: LessonItemViewHolder, position: Int) {
        try {
            if (position < messages.size) {//聊天项
                // The unchecked cast assumes every entry in messages is a ChatMessageModel. Any other
                // type throws here and is swallowed by the catch below.
                val model = messages[position] as ChatMessageModel
                // A footer holder has no chat binding, so a chat position that lands on one
                // returns without binding anything.
                val binding = holderView.binding ?: return

                updateTimeView(model, position, binding.chatTimeView)

                val uid = model.fromUser?.uid
                // The uid is read from preferences only while the cache is empty. If none is
                // stored, the cache stays empty and is read again on the next bind. Example: a
                // cached "" and a sender uid of null compare unequal, so the message binds on the
                // received side.
                if (AppSettings.cachedUid.isEmpty()) {
                    AppSettings.cachedUid = AppContextHolder.getContext()
                            .getSharedPreferences("CylaZo", 0).getString("uid", "") ?: ""
                }
                if (uid == AppSettings.cachedUid) {//来自自己
                    binding.leftChatLayout.hide()
                    binding.rightChatLayout.show()
                    // An own message that is not textType hides rightChatLayout as well (see the
                    // else below), and leftChatLayout is already hidden, so neither side is shown.
                    if (model.type == textType) {//标准讯息
                        binding.leftUpdateLayout.hide()
                        binding.rightContentLayout.show()

                        // 标志图片
                        if (model.express_status != null && model.express_status != 3) {
                            // Example: express_status 1 shows the mark, while 3 or null hides it.
                            binding.markView.show()
                            binding.markView.setImageResource(R.mipmap.mark_2)
                        } else {
                            binding.markView.hide()
                        }
                        // 建议表达板块
                        bindRightAdvice(model, binding)

                        // 内容
                        if (!model.data_json?.participle.isNullOrEmpty()) {
                            // 分词库，有分词
                            binding.rightFlowContentView.show()
                            // When the message has segmented words (participle), the flow view
                            // replaces the plain content view and receives the words together with
                            // their pinyin.
                            binding.rightContentView.hide()
                            binding.rightFlowContentView.setData(
                                    flowCount,
                                    model.data_json?.participle,
                                    model.data_json?.pinyin,
                                    showDottedLine = true)
                            binding.rightFlowContentView.setFlowType(Type = "ai")
                            binding.rightFlowContentView.applyStyle(defaultFlowStyle)
                        } else {
                            binding.rightFlowContentView.hide()
                            // While a message is loading or waiting for retry, the plain content
                            // view stays hidden.
                            binding.rightContentView.hide()
                            if (model.isLoading != true && model.isRetry != true) {
                                binding.rightContentView.show()
                                //回车转换成br
                                val content = model.data_json?.content
                                        ?.replace("\n", "<br/>")
                                        ?.replace("\r", "<br/>")
                                        ?: ""
                                // Example: "a\r\nb" becomes "a<br/><br/>b", because \n is replaced
                                // first and the remaining \r second. A null content sets an empty
                                // string.
                                binding.rightContentView.setHtmlText(content)
                            }
                        }
                        // 声音
                        binding.rightPlayView.mPath = model.data_json?.audio ?: ""
                        binding.rightPlayUserView.mPath = model.data_json?.user_audio ?: ""
                        // mPath is set even when it is empty, so a reused view does not keep the
                        // previous message's audio path. The button itself is shown only for a
                        // non-empty path.
                        binding.rightPlayView.setVisible(!model.data_json?.audio.isNullOrEmpty())
                        binding.rightPlayUserView.setVisible(!model.data_json?.user_audio.isNullOrEmpty())
                        // 翻译和按钮样式处理
                        binding.rightContentTrView.setTranslation(model.data_json?.translation)
                        binding.rightBtnLayout.show()
                        // The translation loading view is hidden on every bind, so a reused row
                        // never starts out loading. ContentTrClickListener receives the binding
                        // along with the model.
                        binding.rightTrLoadingView.hide()
                        binding.rightTrView.setOnClickListener(ContentTrClickListener(binding, this, model,0))
                    } else {
                        binding.rightChatLayout.hide()
                    }
                } else {//接收类型
                    // 左边内容
                    if (getCurrentUser() == null && model.fromUser != null) {
                        // The first received message that has a sender fixes the current user.
                        // Later binds leave it unchanged.
                        setCurrentUser(model.fromUser!!)
                    }
                    // 重试按钮
                    binding.leftContentRetryIcon.hide()
                    // The retry icon, retry click, vote views and feedback view are reset first
                    // because a reused row may still carry them from another message. The branches
                    // below turn on only what this message needs.
                    binding.leftContentLayout.setOnClickListener(null)
                    // 赞踩，反馈
                    binding.zanLayout.hide()
                    binding.feedbackView.hide()

                    // Plain messages (not AI, not retry) use leftContentView and the button row.
                    // Every other message uses aiContentView in one of three states: loading,
                    // retry or streamed.
                    if (model.is_ai_content != true && model.isRetry != true) {
                        // 非AI生成的内容
                        binding.leftPlayView.mPath = model.data_json?.audio ?: ""
                        binding.leftPlaySpeedView.mPath = model.data_json?.audio ?: ""
                        binding.leftContentView.show()
                        binding.leftBtnLayout.show()
                        binding.aiContentView.hide()
                        binding.aiLoadingView.hide()

                        binding.leftContentTrView.setTranslation(model.data_json?.translation)
                    } else {
                        // 自定义AI内容
                        binding.leftContentView.hide()
                        binding.leftBtnLayout.hide()
                        binding.leftContentTrView.hide()

                        if (model.isLoading == true) {
                            binding.aiContentView.hide()
                            binding.aiLoadingView.show()
                        } else if (model.isRetry == true) {
                            binding.aiContentView.show()
                            binding.aiLoadingView.hide()

                            // Example: error_status "1" shows the retry icon, and any other value
                            // keeps it hidden. The layout still gets the retry click listener
                            // either way.
                            val showRetry = model.error_status == "1"
                            binding.leftContentRetryIcon.setVisible(showRetry)
                            // error_message is used when present. The string resource is used only
                            // when it is null.
                            binding.aiContentView.setHtmlText(model.error_message ?: context?.getString(R.string.sparring_tips_error))
                            binding.leftContentLayout.setOnClickListener(ChatMessageClickListener(model, this))
                        } else {
                            binding.aiLoadingView.hide()
                            binding.aiContentView.show()

                            // 全局拿最后一个AI的Content显示
                            getStreamingMessage()?.let {
                                // The text comes from getStreamingMessage, not from this model, so
                                // every AI row in this state shows that message's content. When
                                // that message or its content is null, setHtmlText is not called
                                // and the view keeps its earlier text.
                                it.data_json?.content?.let {
                                    binding.aiContentView.setHtmlText(it)
                                }
                            }
                        }
                        // Called for loading, retry and streamed AI rows alike, after the view's
                        // text has been set.
                        setStreamTextView(binding.aiContentView)
                    }
                    // 通用
                    binding.leftChatLayout.show()
                    binding.rightChatLayout.hide()
                    // 左边文字转换isLoading 等
                    binding.leftTrLoadingView.hide()
                    binding.leftTrView.setOnClickListener(ContentTrClickListener(binding, this,
                            model,1))

                    // 标准讯息
                    val type = model.type
                    // This type check runs after the AI/plain split above. For a text message with
                    // no participle that is neither loading nor retrying, it can show
                    // leftContentView again.
                    if (type == textType) {
                        binding.leftContentLayout.show()
                        binding.leftActionLayout.hide()
                        binding.leftUpdateLayout.hide()
                        // 内容
                        if (!model.data_json?.participle.isNullOrEmpty()) {
                            // 分词库，有分词
                            binding.leftFlowContentView.show()
                            binding.leftContentView.hide()
                            binding.leftFlowContentView.setData(
                                    flowCount,
                                    model.data_json?.participle,
                                    model.data_json?.pinyin,
                                    showDottedLine = true)
                            binding.leftFlowContentView.setFlowType(Type = "ai")
                            binding.leftFlowContentView.applyStyle(defaultFlowStyle)
                        } else {
                            binding.leftFlowContentView.hide()
                            if (model.isLoading != true && model.isRetry != true) {
                                binding.leftContentView.show()
                                //回车转换成br
                                val content = model.data_json?.content
                                        ?.replace("\n", "<br/>")
                                        ?.replace("\r", "<br/>")
                                        ?: ""
                                binding.leftContentView.setHtmlText(content)
                            }
                        }
                        // 长按
                        binding.leftContentLayout.setOnLongClickListener(ChatMessageLongClickListener(0, model, this))
                        // 赞踩
                        binding.zan1View.setOnClickListener(ChatMessageClickListener(this, model, 2))
                        // These listeners are set even when the vote views end up hidden below.
                        binding.zan2View.setOnClickListener(ChatMessageClickListener(this, model, 3))
                        // 反馈按钮
                        if (messages.lastOrNull() == model && model.is_ai_content != true && model.error_status != "1") {
                            // Feedback appears only on the last message in the list, and only when
                            // that message is not AI content and its error_status is not "1".
                            binding.feedbackView.show()
                            binding.feedbackView.setOnClickListener(ChatMessageClickListener(this, model, 4))
                        } else {
                            binding.feedbackView.hide()
                        }
                        // zan与cai
                        if (model.id.isNullOrEmpty() == false && model.data_json?.not_allow_think != "1") {
                            // Votes require a non-empty id and a not_allow_think other than "1".
                            // Only the last non-AI message offers both buttons. Older messages
                            // show a single icon once voted and nothing otherwise.
                            if (messages.lastOrNull() == model && model.is_ai_content != true) {
                                binding.zanLayout.show()
                                // think_status 1 and 2 both leave zan1View as the only button,
                                // showing the up or the down icon. This matches voteThink, which
                                // refuses a second vote.
                                when (model.think_status) {
                                    1 -> { // 点过赞，只显示第一个，变成y
                                        binding.zan1View.setImageResource(R.mipmap.zan_ai_1_y)
                                        binding.zan1View.show()
                                        binding.zan2View.hide()
                                    }
                                    2 -> { // 点过踩，只显示第一个，变成n
                                        binding.zan1View.setImageResource(R.mipmap.zan_ai_2_n)
                                        binding.zan1View.show()
                                        binding.zan2View.hide()
                                    }
                                    else -> {  // 都可以点
                                        binding.zan1View.setImageResource(R.mipmap.zan_ai_1)
                                        binding.zan2View.setImageResource(R.mipmap.zan_ai_2)
                                        binding.zan1View.show()
                                        binding.zan2View.show()
                                    }
                                }
                            } else {
                                when (model.think_status) {
                                    1 -> { // 点过赞，显示一个y
                                        binding.zanLayout.show()
                                        binding.zan1View.setImageResource(R.mipmap.zan_ai_1_y)
                                        binding.zan1View.show()
                                        binding.zan2View.hide()
                                    }
                                    2 -> { // 点过踩，显示一个n
                                        binding.zanLayout.show()
                                        binding.zan1View.setImageResource(R.mipmap.zan_ai_2_n)
                                        binding.zan1View.show()
                                        binding.zan2View.hide()
                                    }
                                    else -> {
                                        binding.zanLayout.hide()
                                    }
                                }
                            }
                        } else {
                            binding.zanLayout.hide()
                        }
                    } else if (type == getActionType()) {
                        // 用户行为
                        binding.leftUpdateLayout.hide()
                        binding.leftContentLayout.hide()
                        binding.leftActionLayout.show()
                        // An action message shows its content, icon and name. The name falls back
                        // to RegionUtil.getAppName() when icon_name is null.
                        binding.leftActionContentView.text = model.data_json?.content ?: ""
                        binding.leftActionIconView.loadImageSimple(model.data_json?.icon_url)
                        binding.leftActionIconNameView.text = model.data_json?.icon_name ?: RegionUtil.getAppName()
                        binding.leftActionLayout.setOnClickListener(
                                AiLessonMessageActionListener(
                                        1,
                                        model
                                )
                        )
                    } else {
                        // Any type other than textType and the action type shows leftUpdateLayout
                        // in place of the content.
                        binding.leftContentLayout.hide()
                        binding.leftUpdateLayout.show()
                    }
                }
            } else {
                val bindingSecondary = holderView.secondaryBinding
                if (bindingSecondary != null) {
                    // done decides the footer: shown when true, otherwise made invisible.
                    if (done) {
                        bindingSecondary.chatFinishedView.show()
                    } else {
                        bindingSecondary.chatFinishedView.invisible()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fills the right-side advice and suggested-sentence area of an own message. When advice is
     * present, adviceClick chooses between two forms: the collapsed layout, animated and clickable
     * through ActionClickListener(9, ...), or the expanded title and text. Without advice, every
     * advice view is hidden and the animation is cleared. The suggested sentence is handled
     * afterwards, so a non-empty suggest_participle shows the title view even when the collapsed
     * branch has hidden it. The ask view gets its click listener whenever advice exists, even
     * while it is hidden.
     */
    fun bindRightAdvice(model: ChatMessageModel, binding: SparringChatItemBinding) {
        // 建议表达板块
        if (!model.data_json?.advice.isNullOrEmpty()) {
            if (model.data_json?.adviceClick == true) {
                binding.rightAdviceLayout.clearAnimation()
                binding.rightAdviceLayout.hide()
                binding.rightAdviceTitleView.show()
                binding.rightAdviceContentView.show()
                binding.rightAdviceContentView.setAdviceText(model.data_json?.advice)
                // Example: show_advice_ask 1 shows the ask line and the ask view, while 0 or null
                // hides both.
                if (model.data_json?.show_advice_ask == 1) {
                    binding.rightAdviceAskLineView.show()
                    binding.rightAdviceAskView.show()
                } else {
                    binding.rightAdviceAskLineView.hide()
                    binding.rightAdviceAskView.hide()
                }
            } else {
                binding.rightAdviceTitleView.hide()
                binding.rightAdviceContentView.hide()
                binding.rightAdviceLayout.show()
                binding.rightAdviceLayout.startAnimation(adviceAnimation)
                binding.rightAdviceLayout.setOnClickListener(
                        ActionClickListener(9, model, binding)
                )
            }
            binding.rightAdviceAskView.setOnClickListener(ChatMessageClickListener(this, model, 0))
        } else {
            binding.rightAdviceLayout.clearAnimation()
            binding.rightAdviceLayout.hide()
            binding.rightAdviceTitleView.hide()
            binding.rightAdviceContentView.hide()
            binding.rightAdviceAskLineView.hide()
            binding.rightAdviceAskView.hide()
        }
        // 绑定分词库
        if (model.data_json?.suggest_participle.isNullOrEmpty()) {
            binding.rightCurrentSentenceFlowView.hide()
        } else {
            binding.rightCurrentSentenceFlowView.setData(flowCount, model.data_json?.suggest_participle, model.data_json?.suggest_pinyin)
            binding.rightCurrentSentenceFlowView.setTextColor(R.color.dy_txt_l1, true)
            binding.rightCurrentSentenceFlowView.show()
            binding.rightAdviceTitleView.show()
        }

        // The suggested translation is set on every call, whether or not a suggested sentence was
        // bound.
        binding.rightCurrentSentenceTrView.setTranslation(model.data_json?.suggest_translation)
    }



    /**
     * Opens the feedback dialog for the message id. Returns without doing anything when
     * onCreateViewHolder has saved no context or the id is null or empty.
     */
    fun copyMessageText(model: ChatMessageModel) {
        val cxt = (context ?: return)
        if (model.id.isNullOrEmpty()) return
        val messageId = model.id ?: return
        DialogHelper.showFeedbackDialog(cxt, messageId)
    }

    /** The feedback button of an AI message opens its feedback dialog. */
    fun onMessageClick(model: ChatMessageModel) = copyMessageText(model)

    /**
     * An item of a message's long-press menu (ChatMessageLongClickListener): 1 and 2 vote the
     * message up or down, 3 opens its feedback dialog, 4 copies its text.
     */
    fun onMessageMenuAction(action: Int, model: ChatMessageModel, view: android.view.View) {
        when (action) {
            1, 2 -> voteThink(action, model)
            3 -> copyMessageText(model)
            4 -> {
                // The copied text is the raw content with its newlines, not the <br/> form bound
                // into the views. A null content copies an empty string.
                val clipboard = view.context.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                clipboard.setPrimaryClip(android.content.ClipData.newPlainText(null, model.data_json?.content ?: ""))
                ui.ViewUtils.showToast(view.context, R.string.copyed)
            }
        }
    }

    /// 点赞
    fun voteThink(vote: Int, model: ChatMessageModel) {
        // Only a message with an id and no recorded vote (think_status null or 0) can be voted on.
        // A second vote on the same message returns here.
        if (model.id.isNullOrEmpty()) return
        if (model.think_status != 0 && model.think_status != null) {
            return
        }
        // The loading dialog is shown only when the context is a CylaZoBaseActivity. The
        // callback is expected to dismiss it.
        context?.let {
            (it as? CylaZoBaseActivity)?.showLoadingDialog()
        }
        val id = model.id ?: ""
        // Example: vote 1 sends handle "zan", while vote 2, or any other value, sends "cai".
        val handle = if (vote == 1) "zan" else "cai"
        val doApiListener = AiLessonMultiCallback(model, vote, this, context, 3)
        val params = ApiClient.buildAuthParams(true)
        params["id"] = id
        params["handle"] = handle
        doApiListener.setApi("/v2/talk/session/message-think")
        // Signing runs after id and handle are put into the map, and the logged params are the
        // signed map.
        ApiClient.signParams(params)
        doApiListener.setParamsLog(params)
        // The request goes through ApiClient. AiLessonMultiCallback receives the model, the vote,
        // this adapter and the context to handle the reply.
        ApiClient.subscribeObservable(doApiListener, ApiClient.getApiInterface().getTalkMessageThink(params))
    }

}
