/*
 * Renders a list of chat messages as rows inflated from SparringChatResultBinding2. Each message
 * goes to a right-hand layout when its sender uid equals the cached user uid, and to a left-hand
 * layout otherwise. onBindingCreated runs once per created row and stores the context, sets
 * theme-dependent colors and configures the audio players. onBindItem then shows, hides and fills
 * views for the item at each position, using bindSuggestion for the suggestion block. Tap
 * listeners built with this adapter, the item and the position drive translation and suggestion
 * actions. requestTranslation and requestAiFeedback start network calls whose callbacks receive
 * the views to update.
 */
package com.cylazo.sparring.adapter

import androidx.viewbinding.ViewBinding
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.cylazo.R
import com.cylazo.api.ActionCallback
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.AppContextHolder
import com.cylazo.base.MessageBadgeCallback
import com.cylazo.medal.adapter.ActionClickListener
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.TalkUser
import com.cylazo.util.AppSettings
import app.adapter.SingleBindingAdapter
import app.binding2.SparringChatResultBinding2
import ui.hide as gone
import app.ui3.setMarkdownText as setContentText
import app.ui3.setTextOrHide as setTextOrGone
import app.ui3.setVisibleOrGone as setVisible
import ui.show as visible

class SparringChatAdapter2 :
    SingleBindingAdapter<ViewBinding>(SparringChatResultBinding2::inflate) {

    /**
     * Backing list for the rows: onBindItem indexes it directly by position and getItemCount
     * returns its size.
     */
    val items = arrayListOf<ChatMessageModel>()

    /**
     * Assigned in onBindingCreated from the parent; the lazy status texts below read it, so they
     * can only resolve after a row has been created.
     */
    lateinit var context: Context

    var onAction: (Any?) -> Unit = {}
    /**
     * Only messages whose type equals this value get the content layouts; any other type hides the
     * right side or shows leftUpdateLayout on the left.
     */
    val textType = "text"

    /**
     * Text colors for express_status 1, 2 and 3 respectively, applied to expressStatusTextView in
     * onBindItem.
     */
    val missColor = Color.parseColor("#FF6969")
    val goodColor = Color.parseColor("#FEAC2B")
    val perfectColor = Color.parseColor("#5CD47A")
    val separatorHtml = "<font color='#19B0F8'>|</font>"

    /**
     * Lazy so getString runs only after context is set; each text is resolved once per adapter and
     * then reused for every bind.
     */
    private val perfectStatusText by lazy { context.getString(R.string.sparring_status4) }
    private val goodStatusText by lazy { context.getString(R.string.sparring_status3) }
    private val missStatusText by lazy { context.getString(R.string.sparring_status2) }

    /**
     * Picks the left or right side from the sender uid, then fills that side's views; every view
     * toggled here is reset on each bind because row views are reused.
     */
    override fun onBindItem(binding: ViewBinding, position: Int) {
        binding as SparringChatResultBinding2
        val itemType: String? = textType

        // Any exception while binding, including an out-of-range position, is printed and
        // swallowed, leaving the row with whatever state it had so far.
        try {
            val item: ChatMessageModel = items[position]
            val fromUser: TalkUser? = item.fromUser
            val fromUid: String? = fromUser?.uid
            // Load the current user's uid from preferences once and keep it cached
            if (AppSettings.cachedUid.isEmpty()) {
                // getString falls back to an empty string, so an absent uid keeps the cache empty
                // and this preference read repeats on every bind.
                AppSettings.cachedUid =
                    AppContextHolder.getContext().getSharedPreferences(
                        "CylaZo",
                        Context.MODE_PRIVATE
                    ).getString("uid", "") ?: ""
            }
            // Kotlin == compares strings by value; a null sender uid never equals the non-null
            // cached String, so messages without a sender land on the left.
            if (fromUid == AppSettings.cachedUid) {
                binding.leftChatLayout.gone()
                binding.rightChatLayout.visible()

                // For a non-text message on the right side, the right layout is hidden.
                if (item.type == itemType) {
                    binding.leftUpdateLayout.gone()
                    binding.loadingView.gone()
                    binding.rightContentLayout.visible()

                    // Paths fall back to empty when data_json or the field is null, and each
                    // player below is shown only if its field is non-empty.
                    binding.rightPlayView.mPath = item.data_json?.audio ?: ""
                    binding.rightPlayUserView.mPath = item.data_json?.user_audio ?: ""

                    binding.rightPlayView.setVisible(
                        item.data_json?.audio.isNullOrEmpty().not()
                    )
                    binding.rightPlayUserView.setVisible(
                        item.data_json?.user_audio.isNullOrEmpty().not()
                    )

                    // Segmented text (participle with pinyin, size 16, dotted line) takes the flow
                    // view; otherwise the plain content view renders data_json.content.
                    if (item.data_json?.participle.isNullOrEmpty().not()) {
                        binding.rightFlowContentView.visible()
                        binding.rightContentView.gone()
                        binding.rightFlowContentView.setData(
                            16,
                            item.data_json?.participle, item.data_json?.pinyin,
                            showDottedLine = true
                        )
                        binding.rightFlowContentView.setTextColor(R.color.dy_txt_l1, true)
                    } else {
                        binding.rightFlowContentView.gone()
                        binding.rightContentView.visible()
                        binding.rightContentView.setContentText(item.data_json?.content)
                    }

                    // With a translation already present, the translate button is hidden and the
                    // button row stays only if some audio exists, e.g. no audio but a user_audio
                    // shows the row.
                    if (item.data_json?.translation.isNullOrEmpty().not()) {
                        binding.rightContentTrView.setTextOrGone(item.data_json?.translation)
                        binding.rightTrLoadingView.gone()
                        binding.rightTrView.gone()
                        if (item.data_json?.user_audio.isNullOrEmpty()
                                .not() || item.data_json?.audio.isNullOrEmpty().not()
                        ) {
                            binding.rightBtnLayout.visible()
                        } else {
                            binding.rightBtnLayout.gone()
                        }
                    } else {
                        binding.rightContentTrView.gone()
                        binding.rightTrLoadingView.gone()
                        binding.rightBtnLayout.visible()
                        binding.rightTrView.visible()
                        binding.rightTrView.setOnClickListener(
                            TrViewClickListener(
                                binding,
                                this,
                                item,
                                position
                            )
                        )
                    }


                    // Must run before the status switch: status 3 and the default branch hide
                    // sparringSuggestDetailView after bindSuggestion may have made it visible.
                    bindSuggestion(item, binding, position)

                    // Status 1, 2 and 3 choose the miss, good and perfect bubble, icon, color and
                    // text; any other value uses the plain bubble and hides the status and both
                    // detail views.
                    val expressStatus = item.express_status
                    when {
                        expressStatus == 1 -> {
                            binding.rightContentLayout.setBackgroundResource(R.drawable.talk_chat_right_miss)
                            binding.expressStatusView.visible()
                            binding.expressStatusIconView.setImageResource(R.mipmap.express_status1)
                            binding.expressStatusTextView.setTextColor(missColor)
                            binding.expressStatusTextView.text = missStatusText
                        }
                        expressStatus == 2 -> {
                            binding.rightContentLayout.setBackgroundResource(R.drawable.talk_chat_right_good)
                            binding.expressStatusView.visible()
                            binding.expressStatusIconView.setImageResource(R.mipmap.express_status2)
                            binding.expressStatusTextView.setTextColor(goodColor)
                            binding.expressStatusTextView.text = goodStatusText
                        }
                        expressStatus == 3 -> {
                            binding.rightContentLayout.setBackgroundResource(R.drawable.talk_chat_right_perfect)
                            binding.sparringSuggestDetailView.gone()
                            binding.expressStatusView.visible()
                            binding.expressStatusIconView.setImageResource(R.mipmap.express_status3)
                            binding.expressStatusTextView.setTextColor(perfectColor)
                            binding.expressStatusTextView.text = perfectStatusText
                        }
                        else -> {
                            binding.rightContentLayout.setBackgroundResource(R.drawable.talk_chat_right2)
                            binding.expressStatusView.gone()
                            binding.sparringSuggestDetailView.gone()
                            binding.sparringSuggestDetailInfoView.gone()
                        }
                    }

                } else {
                    // Non-text messages from the user hide the right layout while the left one is
                    // already gone, so the row shows neither side.
                    binding.rightChatLayout.gone()
                }

            } else {
                // Both left players get the same audio path; they differ only in the flags given
                // to setAiPlayJson in onBindingCreated.
                binding.leftPlayView.mPath = item.data_json?.audio ?: ""
                binding.leftPlaySpeedView.mPath = item.data_json?.audio ?: ""
                binding.leftContentView.visible()

                binding.leftBtnLayout.visible()
                binding.leftContentTrView.setTextOrGone(item.data_json?.translation)

                binding.leftChatLayout.visible()
                binding.rightChatLayout.gone()
                binding.trLoadingView.gone()
                // The left translate listener is set for every left message regardless of its
                // type, with the adapter, item, position and binding.
                binding.leftTrView.setOnClickListener(
                    TrViewClickListener(
                        this,
                        item,
                        position,
                        binding
                    )
                )

                // Text messages show the content bubble and hide the action and update areas; any
                // other type swaps the bubble for leftUpdateLayout.
                if (item.type == itemType) {
                    binding.leftContentLayout.visible()
                    binding.leftActionLayout.gone()
                    binding.leftUpdateLayout.gone()

                    if (item.data_json?.participle.isNullOrEmpty().not()) {
                        binding.leftFlowContentView.visible()
                        binding.leftContentView.gone()

                        binding.leftFlowContentView.setData(
                            16, item.data_json?.participle, item.data_json?.pinyin, showDottedLine = true
                        )
                        binding.leftFlowContentView.setTextColor(R.color.dy_txt_l1, true)
                    } else {
                        binding.leftFlowContentView.gone()
                        binding.leftContentView.visible()
                        binding.leftContentView.setContentText(item.data_json?.content)
                    }

                } else {
                    binding.leftContentLayout.gone()
                    binding.leftUpdateLayout.visible()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * Called once per created row view rather than per bind, so settings here persist across every
     * item later bound to that view.
     */
    override fun onBindingCreated(binding: ViewBinding, parent: ViewGroup) {
        binding as SparringChatResultBinding2
        context = parent.context

        // Cached night mode flag, falling back to the stored preference
        val isDarkMode =
            AppSettings.cachedNightSwitch
                ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)

        // Theme-dependent color for the suggestion title and background for the left action area,
        // chosen once when the row is created.
        val trColorStr = if (isDarkMode) "#4df0f5f9" else "#B3333333"
        binding.rightSuggestTitleView.setTextColor(Color.parseColor(trColorStr))
        val bgStr = if (isDarkMode) "#303132" else "#F8F9FA"
        // Rounded background for the left action area
        val radius = util.DensityUtils.dpToPxFloat(parent.context, 12f)
        val drawable = GradientDrawable()
        com.huawei.hms.adapter.PrefsHelper.setRoundBackground(bgStr, drawable, radius, binding.leftActionLayout, drawable)

        // Each player gets its own flag pair: leftPlaySpeedView differs by the second flag and
        // rightPlayUserView by the first.
        binding.leftPlayView.setAiPlayJson(false, false)
        binding.leftPlaySpeedView.setAiPlayJson(false, true)
        binding.rightPlayView.setAiPlayJson(false, false)
        binding.rightPlayUserView.setAiPlayJson(true, false)
    }


    /**
     * Streams an AI reply for the message: returns without showing the loader when the id is null
     * or empty, otherwise shows loadingView and hands the views and a shared text buffer to
     * AiStreamCallback.
     */
    fun requestAiFeedback(
        item: ChatMessageModel,
        loadingView: View,
        hostView: View,
        placeholderView: View,
        contentView: TextView,
        onDone: () -> Unit
    ) {
        val id = item.id
        if (id.isNullOrEmpty()) {
            return
        }
        loadingView.visible()

        val messageBuilder = StringBuffer()
        // The guard above ensures the id is non-empty here, so the empty fallback does not apply.
        val requestId: String = item.id ?: ""

        val callback = AiStreamCallback(
            hostView,
            loadingView,
            placeholderView,
            contentView,
            messageBuilder,
            item,
            this,
            onDone
        )
        // The same authenticated map, with the message id added, feeds both parseAiMessage and
        // streamAi.
        val params = ApiClient.buildAuthParams(true)
        params["id"] = requestId

        val aiApi = ApiClient.aiApiInterface
        com.cylazo.api.HttpUtil.streamAi(
            aiApi.parseAiMessage(params),
            params,
            requestId,
            callback,
            ActionCallback(2),
        )
    }

    /**
     * Fills the suggestion block and wires the detail and try buttons; when the message has advice
     * it returns early and skips the express-status handling.
     */
    fun bindSuggestion(
        item: ChatMessageModel,
        binding: SparringChatResultBinding2,
        position: Int
    ) {
        if (item.data_json?.suggest.isNullOrEmpty()) {
            binding.rightSuggestTitleView.gone()
            binding.rightSuggestView.gone()
            binding.rightSuggestFlowContentView.gone()
        } else {
            binding.rightSuggestTitleView.visible()
            if (item.data_json?.suggest_participle.isNullOrEmpty()) {
                binding.rightSuggestFlowContentView.gone()
                binding.rightSuggestView.visible()

                binding.rightSuggestView.setContentText(item.data_json?.suggest)
            } else {
                binding.rightSuggestFlowContentView.visible()
                binding.rightSuggestView.gone()
                binding.rightSuggestFlowContentView.setData(
                    16, item.data_json?.suggest_participle, item.data_json?.suggest_pinyin,
                    showDottedLine = true
                )
                binding.rightSuggestFlowContentView.setTextColor(R.color.dy_txt_l1, true)
            }
        }

        binding.rightCurrentSentenceTrView.setTextOrGone(item.data_json?.suggest_translation)

        // Existing advice hides the try button and opens details through the three-argument
        // listener; the return means the status-based listeners below are not set.
        if (item.data_json?.advice.isNullOrEmpty().not()) {
            binding.sparringSuggestDetailTryView.gone()
            binding.sparringSuggestDetailView.visible()
            binding.sparringSuggestDetailView.setOnClickListener(
                SuggestDetailClickListener(
                    binding,
                    item,
                    this
                )
            )
            return
        } else {
            binding.sparringSuggestDetailInfoView.gone()
        }
        // For status 1 or 2 without advice, the detail view gets mode 0 and the try view mode 1;
        // for other statuses this method leaves the detail view's visibility to onBindItem.
        if (item.express_status == 1 || item.express_status == 2) {
            binding.sparringSuggestDetailView.visible()
            binding.sparringSuggestDetailView.setOnClickListener(
                SuggestDetailClickListener(
                    binding,
                    this,
                    item,
                    position,
                    0
                )
            )

            binding.sparringSuggestDetailTryView.setOnClickListener(
                SuggestDetailClickListener(
                    binding,
                    this,
                    item,
                    position,
                    1
                )
            )
            return
        }
    }

    /**
     * Alias that only forwards to bindAdviceAsk.
     */
    fun handleMessage(item: ChatMessageModel, binding: SparringChatResultBinding2) = bindAdviceAsk(item, binding)

    fun bindAdviceAsk(
        item: ChatMessageModel,
        binding: SparringChatResultBinding2,
    ) {
        // Only the exact value 1 shows the ask line and button, and the tap is routed through
        // ActionClickListener with this adapter and item.
        if (item.data_json?.show_advice_ask == 1) {
            binding.rightAdviceAskLineView.visible()
            binding.rightAdviceAskView.visible()
            binding.rightAdviceAskView.setOnClickListener(
                ActionClickListener(
                    10,
                    this,
                    item
                )
            )
        } else {
            binding.rightAdviceAskLineView.gone()
            binding.rightAdviceAskView.gone()
        }
    }

    /**
     * Requests a translation of the message: skips messages without an id, shows loadingView, and
     * lets MessageBadgeCallback update the row at position using textView and loadingView.
     */
    fun requestTranslation(
        item: ChatMessageModel,
        position: Int,
        loadingView: View,
        textView: View,
    ) {
        if (item.id.isNullOrEmpty()) {
            return
        }
        loadingView.visible()
        val requestId = item.id.orEmpty()
        val httpCallback: HttpCallBack<*> = MessageBadgeCallback(item, this, position, textView, loadingView)
        val params = ApiClient.buildAuthParams(true)
        // Always true after the guard above, so id is always sent.
        if (requestId.isNotEmpty()) {
            params["id"] = requestId
        }
        params["type"] = "translation"

        // The endpoint path and param log are attached to the callback, and signing runs only
        // after id and type are already in the map.
        httpCallback.api = "/v2/ai/session/tool"
        ApiClient.signParams(params)
        httpCallback.setParamsLog(params)
        ApiClient.subscribeObservable(
            httpCallback,
            ApiClient.getApiInterface().sendAiSessionTool(params)
        )

    }

    /**
     * Row count follows items directly; changing the list alone does not refresh the shown rows.
     */
    override fun getItemCount(): Int {
        return items.size
    }
}
