/*
 * Binds chat messages into a two-sided list row. Messages whose sender uid matches the local uid
 * fill the right-hand layout with content, audio, translation, a scored status and suggestions,
 * while all others fill the left-hand layout. The adapter owns its own items list, and
 * prependNewItems is the way shown to add data; it recomputes which rows show their timestamp
 * before refreshing everything. Translation and advice are fetched on click and written back into
 * the model. They are applied to views only if the view's tag still points at the same model,
 * because rows are recycled between binds.
 */
package com.cylazo.sparring.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalvemex.library.binding.BaseBindingAdapter
import util.dpToPx as dip2px
import ui.hide as gone
import app.ui3.setHtmlText as setHtml
import app.ui3.setTextOrHide as setTextOrGone
import ui.show as visible
import app.ui3.setVisibleOrGone as visibleOrGone
import com.cylazo.R
import com.cylazo.api.AiUtil
import com.cylazo.api.ApiCallback
import com.cylazo.api.ChatApi
import com.cylazo.model.ChatMessageContent
import com.cylazo.model.ChatMessageModel
import com.cylazo.util.DrawableUtil
import com.cylazo.util.LocalDataUtil
import org.jetbrains.anko.runOnUiThread
import app.binding2.SparringChatResultBinding2 as AdapterSparringChatResultBinding

class SparringChatResultAdapter(private val action: (position: Int, sparringInfo: ChatMessageModel) -> Unit = { _, _ -> }) :
    BaseBindingAdapter<AdapterSparringChatResultBinding, ChatMessageModel>(AdapterSparringChatResultBinding::inflate) {

    // Set from the parent in onBindingCreated, so it stays null until the first row view is
    // created; the lazy status texts below read it.
    var context: Context? = null
        private set
    // Backing list read by getItemCount and bindItem; in the code shown it changes only through
    // prependNewItems, while models inside it are mutated by the translation and advice requests.
    private val items = arrayListOf<ChatMessageModel>()
    // Called with the row's model when its advice ask view is clicked; it does nothing unless set
    // from outside.
    var askAiCallback: (ChatMessageModel) -> Unit = {}

    private val textType = "text"
    private val errorColor = Color.parseColor("#FF6969")
    private val warningColor = Color.parseColor("#FEAC2B")
    private val successColor = Color.parseColor("#5CD47A")
    // Appended after partial advice while a streamed answer is not yet done, so the reader sees
    // that more text is coming.
    private val separatorHtml = "<font color='#19B0F8'>|</font>"

    // Resolved once on first use. bindItem reads these only after onBindingCreated has set
    // context, but a read before that would cache an empty string for good.
    private val perfectText by lazy { context?.getString(R.string.ai_study_sparring_express_status_3) ?: "" }
    private val goodText by lazy { context?.getString(R.string.ai_study_sparring_express_status_2) ?: "" }
    private val missText by lazy { context?.getString(R.string.ai_study_sparring_express_status_1) ?: "" }

    // Runs once per created row view, not per bind, so only styling that never changes with the
    // item is done here: theme-dependent colors and a rounded background with a 12dp radius.
    override fun onBindingCreated(binding: AdapterSparringChatResultBinding, parent: ViewGroup) {
        context = parent.context
        val isNightMode = LocalDataUtil.isNightMode()
        val colorStr = if (isNightMode) "#4df0f5f9" else "#989EA4"
        binding.rightSuggestTitleView.setTextColor(Color.parseColor(colorStr))
        binding.leftActionLayout.background = DrawableUtil.createSolidDrawable(
            if (isNightMode) "#303132" else "#F8F9FA",
            parent.context.dip2px(12f)
        )
        // The meaning of the two flags depends on setAiPlayJson. Only the speed view and the
        // user-audio view turn one of them on.
        binding.leftPlayView.setAiPlayJson(false, false)
        binding.leftPlaySpeedView.setAiPlayJson(false, true)
        binding.rightPlayView.setAiPlayJson(false, false)
        binding.rightPlayUserView.setAiPlayJson(true, false)
    }

    // Adds messages at the top, skipping any whose id already exists in items. Ids are compared
    // only against the current list, so two entries with the same id inside newItems are both
    // kept, and a null id matches an existing null id. Kept messages stay in their given order.
    fun prependNewItems(newItems: ArrayList<ChatMessageModel>) {
        val diffItems = arrayListOf<ChatMessageModel>()
        newItems.forEach { model1 ->
            val has = items.any {it.id == model1.id}
            if(!has) {
                diffItems.add(model1)
            }
        }
        items.addAll(0, diffItems)
        // updateCreatedAtDisplay also issues the full refresh, which is why no insert notification
        // is sent here.
        updateCreatedAtDisplay()
    }

    // Each branch sets the visibility of every view it relies on, since a recycled row may still
    // carry the state of another message. Exceptions such as an out-of-range position are caught
    // and only printed, leaving the row as it was.
    override fun bindItem(binding: AdapterSparringChatResultBinding, position: Int) {
        try {
            val model = items[position]
            // The three loading views carry the model as tag; async callbacks compare it by
            // identity to tell whether the row still shows the same message before touching any
            // view.
            binding.loadingView.tag = model
            binding.trLoadingView.tag = model
            binding.rightTrLoadingView.tag = model
            // Messages from the local user go right; everything else, including a null sender,
            // goes left.
            if (model.fromUser?.uid == LocalDataUtil.uid) {
                binding.leftChatLayout.gone()
                binding.rightChatLayout.visible()
                // Right-side views are only set for the text type. For other types the right
                // layout is hidden.
                if (model.type == textType) {
                    binding.leftUpdateLayout.gone()
                    binding.loadingView.gone()
                    binding.rightContentLayout.visible()
                    binding.rightPlayView.mPath = model.data_json?.audio ?: ""
                    binding.rightPlayUserView.mPath = model.data_json?.user_audio ?: ""
                    binding.rightPlayView.visibleOrGone(!model.data_json?.audio.isNullOrEmpty())
                    binding.rightPlayUserView.visibleOrGone(!model.data_json?.user_audio.isNullOrEmpty())
                    // With segmented words present, the flow view renders them with pinyin at size
                    // 16; otherwise the raw content is shown as HTML.
                    if (model.data_json?.participle.isNullOrEmpty()) {
                        binding.rightFlowContentView.gone()
                        binding.rightContentView.visible()
                        binding.rightContentView.setHtml(model.data_json?.content)
                    } else {
                        binding.rightFlowContentView.visible()
                        binding.rightContentView.gone()
                        binding.rightFlowContentView.setData(
                            16,
                            model.data_json?.participle,
                            model.data_json?.pinyin,
                            showDottedLine = true
                        )
                        binding.rightFlowContentView.setTextColor(R.color.dy_txt_l1, true)
                    }
                    // Without a translation the translate button is offered. A click hides it and
                    // starts the request, which rebinds the row on success or shows the button
                    // again on failure.
                    if (model.data_json?.translation.isNullOrEmpty()) {
                        binding.rightContentTrView.gone()
                        binding.rightTrLoadingView.gone()
                        binding.rightBtnLayout.visible()
                        binding.rightTrView.visible()
                        binding.rightTrView.setOnClickListener {
                            binding.rightTrView.gone()
                            binding.rightContentTrView.gone()
                            translateMessage(
                                model,
                                position,
                                binding.rightTrLoadingView,
                                binding.rightTrView
                            )
                        }
                    } else {
                        binding.rightContentTrView.setTextOrGone(model.data_json?.translation)
                        binding.rightTrLoadingView.gone()
                        binding.rightTrView.gone()
                        // With a translation shown, the button row is kept only if there is audio
                        // to play, either user audio or message audio.
                        if (model.data_json?.user_audio.isNullOrEmpty()) {
                            if (model.data_json?.audio.isNullOrEmpty()) {
                                binding.rightBtnLayout.gone()
                            } else {
                                binding.rightBtnLayout.visible()
                            }
                        } else {
                            binding.rightBtnLayout.visible()
                        }
                    }
                    // 优化建议
                    bindSuggest(model = model, binding = binding, position = position)
                    // Runs after bindSuggest, so for status 3 and unknown statuses it hides the
                    // detail view that bindSuggest may have just made visible; only 1 and 2 keep
                    // the advice entry point.
                    when (model.express_status) {
                        1 -> {
                            binding.rightContentLayout.setBackgroundResource(R.drawable.bg_sparring_chat_answer_result_miss)
                            binding.expressStatusView.visible()
                            binding.expressStatusIconView.setImageResource(R.mipmap.ic_sparring_express_miss)
                            binding.expressStatusTextView.setTextColor(errorColor)
                            binding.expressStatusTextView.text = missText
                        }

                        2 -> {
                            binding.rightContentLayout.setBackgroundResource(R.drawable.bg_sparring_chat_answer_result_good)
                            binding.expressStatusView.visible()
                            binding.expressStatusIconView.setImageResource(R.mipmap.ic_sparring_express_good)
                            binding.expressStatusTextView.setTextColor(warningColor)
                            binding.expressStatusTextView.text = goodText
                        }

                        3 -> {
                            binding.rightContentLayout.setBackgroundResource(R.drawable.bg_sparring_chat_answer_result_perfect)
                            binding.sparringSuggestDetailView.gone()
                            binding.expressStatusView.visible()
                            binding.expressStatusIconView.setImageResource(R.mipmap.ic_sparring_express_perfect)
                            binding.expressStatusTextView.setTextColor(successColor)
                            binding.expressStatusTextView.text = perfectText
                        }

                        else -> {
                            binding.rightContentLayout.setBackgroundResource(R.drawable.bg_sparring_chat_answer_result_simple)
                            binding.expressStatusView.gone()
                            binding.sparringSuggestDetailView.gone()
                            binding.sparringSuggestDetailInfoView.gone()
                        }
                    }
                } else {
                    // Non-text messages from the local user leave both layouts hidden, so the row
                    // shows no bubble.
                    binding.rightChatLayout.gone()
                }
            } else {
                // Both play views get the same audio path; they differ only by the flags given in
                // onBindingCreated.
                binding.leftPlayView.mPath = model.data_json?.audio ?: ""
                binding.leftPlaySpeedView.mPath = model.data_json?.audio ?: ""
                binding.leftContentView.visible()
                binding.leftBtnLayout.visible()
                binding.leftContentTrView.setTextOrGone(model.data_json?.translation)
                binding.leftChatLayout.visible()
                binding.rightChatLayout.gone()
                binding.trLoadingView.gone()
                // Unlike the right side, the button is not hidden before the request; the loading
                // view is shown, and the button is made visible again on error.
                binding.leftTrView.setOnClickListener {
                    translateMessage(model, position, binding.trLoadingView, binding.leftTrView)
                }
                if (model.type == textType) {
                    binding.leftContentLayout.visible()
                    binding.leftActionLayout.gone()
                    binding.leftUpdateLayout.gone()
                    if (model.data_json?.participle.isNullOrEmpty()) {
                        binding.leftFlowContentView.gone()
                        binding.leftContentView.visible()
                        binding.leftContentView.setHtml(model.data_json?.content)
                    } else {
                        binding.leftFlowContentView.visible()
                        binding.leftContentView.gone()
                        binding.leftFlowContentView.setData(
                            16,
                            model.data_json?.participle,
                            model.data_json?.pinyin,
                            showDottedLine = true
                        )
                        binding.leftFlowContentView.setTextColor(R.color.dy_txt_l1, true)
                    }
                } else {
                    // Non-text messages from others swap the content for the update layout.
                    binding.leftContentLayout.gone()
                    binding.leftUpdateLayout.visible()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // Shows the suggested sentence and sets up the advice entry point. Advice already stored on
    // the model is revealed locally on click; otherwise a click requests it, and the try view acts
    // as a retry after a failed request.
    private fun bindSuggest(
        model: ChatMessageModel,
        binding: AdapterSparringChatResultBinding,
        position: Int
    ) {
        // Reset first because a recycled row may still show the ask view from another message;
        // bindAdviceAsk turns it back on only once advice is shown.
        binding.rightAdviceAskLineView.gone()
        binding.rightAdviceAskView.gone()
        if (model.data_json?.suggest.isNullOrEmpty()) {
            binding.rightSuggestTitleView.gone()
            binding.rightSuggestView.gone()
            binding.rightSuggestFlowContentView.gone()
        } else {
            binding.rightSuggestTitleView.visible()
            if (model.data_json?.suggest_participle.isNullOrEmpty()) {
                binding.rightSuggestFlowContentView.gone()
                binding.rightSuggestView.visible()
                binding.rightSuggestView.setHtml(model.data_json?.suggest)
            } else {
                binding.rightSuggestFlowContentView.visible()
                binding.rightSuggestView.gone()
                binding.rightSuggestFlowContentView.setData(
                    16,
                    model.data_json?.suggest_participle,
                    model.data_json?.suggest_pinyin,
                    showDottedLine = true
                )
                binding.rightSuggestFlowContentView.setTextColor(R.color.dy_txt_l1, true)
            }
        }
        if (model.data_json?.advice.isNullOrEmpty()) {
            binding.sparringSuggestDetailInfoView.gone()
            // Without advice, only miss and good statuses offer the request; for others the method
            // returns here and the status branch in bindItem settles the detail view.
            if (model.express_status != 1 && model.express_status != 2) return
            binding.sparringSuggestDetailView.visible()
            binding.sparringSuggestDetailView.setOnClickListener {
                binding.sparringSuggestDetailView.gone()
                binding.sparringSuggestDetailTryView.gone()
                parseAdvice(
                    model,
                    position,
                    binding.loadingView,
                    binding.sparringSuggestDetailView,
                    binding.sparringSuggestDetailTryView,
                    binding.sparringSuggestDetailInfoView
                ) {
                    bindAdviceAsk(model, binding)
                }
            }
            // The retry view runs the same request; parseAdvice makes it visible when the stream
            // reports an error.
            binding.sparringSuggestDetailTryView.setOnClickListener {
                binding.sparringSuggestDetailView.gone()
                binding.sparringSuggestDetailTryView.gone()
                parseAdvice(
                    model,
                    position,
                    binding.loadingView,
                    binding.sparringSuggestDetailView,
                    binding.sparringSuggestDetailTryView,
                    binding.sparringSuggestDetailInfoView
                ) {
                    bindAdviceAsk(model, binding)
                }
            }

        } else {
            // Advice is already on the model, either from the server or from an earlier streamed
            // request, so the click shows it without a network call.
            binding.sparringSuggestDetailTryView.gone()
            binding.sparringSuggestDetailInfoView.gone()
            binding.sparringSuggestDetailView.visible()
            binding.sparringSuggestDetailView.setOnClickListener {
                binding.sparringSuggestDetailView.gone()
                binding.sparringSuggestDetailInfoView.visible()
                binding.sparringSuggestDetailInfoView.setHtml(model.data_json?.advice)
                bindAdviceAsk(model, binding)
            }
        }
    }

    // The ask view appears only when show_advice_ask is 1; any other value or a null data_json
    // hides it.
    private fun bindAdviceAsk(model: ChatMessageModel, binding: AdapterSparringChatResultBinding) {
        if (model.data_json?.show_advice_ask == 1) {
            binding.rightAdviceAskLineView.visible()
            binding.rightAdviceAskView.visible()
            binding.rightAdviceAskView.setOnClickListener {
                askAiCallback(model)
            }
        } else {
            binding.rightAdviceAskLineView.gone()
            binding.rightAdviceAskView.gone()
        }
    }

    // Streams advice for the message id. Each chunk is added to strBuffer, and the full text so
    // far is stored in data_json.advice, so a later bind shows it without a new request. The model
    // is updated even when the row now shows another message; only the view changes are skipped
    // then. successBack runs after every chunk that lands on the matching row, not only the last.
    // Null or empty ids return before anything is shown.
    private fun parseAdvice(
        sparringInfo: ChatMessageModel,
        position: Int,
        loadingView: View,
        detailView: View,
        tryView: View,
        suggestDetailView: TextView,
        successBack: () -> Unit
    ) {
        val id = sparringInfo.id ?: return
        if (id.isEmpty()) return
        loadingView.visible()
        val strBuffer = StringBuffer()
        // All view work is posted to the UI thread through the view's context before the tag check
        // and updates.
        AiUtil.aiSessionMessageParse(id, {
            detailView.context.runOnUiThread {
                try {
                    // An error hides the loading and detail views and offers the try view; text
                    // collected from earlier chunks stays in the model.
                    if (!it.error_status.isNullOrEmpty()) {
                        if (loadingView.tag !== sparringInfo) return@runOnUiThread
                        loadingView.gone()
                        detailView.gone()
                        tryView.visible()
                    } else {
                        strBuffer.append(it.content ?: "")
                        sparringInfo.data_json?.advice = strBuffer.toString()
                        if (loadingView.tag !== sparringInfo) return@runOnUiThread
                        loadingView.gone()
                        detailView.gone()
                        suggestDetailView.visible()
                        // Example: chunks "A" and "B" with done false, then "" with done true,
                        // show A plus the marker, AB plus the marker, then plain AB.
                        if (it.done) {
                            suggestDetailView.setHtml(sparringInfo.data_json?.advice)
                        } else {
                            suggestDetailView.setHtml("${sparringInfo.data_json?.advice}${separatorHtml}")
                        }
                        successBack()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    // Fetches only the translation field for the message id and writes it into the model, then
    // rebinds the row through notifyItemChanged so bindItem shows it. The index is found by
    // identity, so a model no longer in items just keeps the value.
    private fun translateMessage(
        sparringInfo: ChatMessageModel,
        position: Int,
        loadingView: View,
        trView: View
    ) {
        val id = sparringInfo.id ?: return
        if (id.isEmpty()) return
        loadingView.visible()
        ChatApi.fetchContent(
            id,
            "translation",
            null,
            object : ApiCallback<ChatMessageContent>() {
                override fun success(model: ChatMessageContent) {
                    sparringInfo.data_json?.translation = model.translation
                    val index = items.indexOfFirst { it === sparringInfo }
                    if (index >= 0) notifyItemChanged(index)
                }

                // Hides the loading view only if the row still belongs to this model, so a
                // recycled row's own loading state is left alone.
                override fun end() {
                    if (loadingView.tag === sparringInfo) loadingView.gone()
                }

                override fun error(code: Int, msg: String) {
                    // The translate button returns so the user can try again, again only on a row
                    // still showing this model.
                    if (loadingView.tag === sparringInfo) trView.visible()
                }
            })
    }

    // 距上次显示的时间超过10分钟才显示时间
    private fun updateCreatedAtDisplay() {
        // Walks items from top to bottom, comparing each created_at with the last shown one rather
        // than with the previous message. Example with 1000, 1300, 1700: 1000 is shown, 1300 is
        // 300 later and hidden, and 1700 is 700 after 1000 and shown.
        var lastVisibleCreatedAt: Long? = null
        val tenMinutesInSeconds = 10 * 60
        items.forEach { message ->
            val currentCreatedAt = message.created_at ?: 0L
            if(lastVisibleCreatedAt == null || lastVisibleCreatedAt == 0L) {
                lastVisibleCreatedAt = currentCreatedAt
                message.show_created_at = 1
            }else {
                var diff = currentCreatedAt - lastVisibleCreatedAt!!
                if(diff > tenMinutesInSeconds) {
                    lastVisibleCreatedAt = currentCreatedAt
                    message.show_created_at = 1
                }else {
                    message.show_created_at = 0
                }
            }
        }
        // Refreshes every row because any message's flag may have changed after the prepend.
        notifyDataSetChanged()
    }
}
