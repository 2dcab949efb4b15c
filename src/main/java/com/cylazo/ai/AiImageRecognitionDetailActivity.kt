/*
 * Shows one AI image-recognition record: the photo on top, a strip of recognized words with a
 * detail panel for the selected word, and a chat tab for asking questions about the photo.
 * initView reads the record id and local photo path from the intent, styles and wires the views,
 * then requests the recognition config and the record detail; their responses arrive in
 * AiImageRecognitionCallBack objects built with this activity. updateWord fills the detail panel,
 * speaks text through chatManager when no audio file exists, and asks the server for more data
 * when a word has no example sentences. The chat tab loads its history only on its first
 * selection, and sendMessage adds the user's text to the list before sending it. onDestroy
 * releases the speech helper, disposes the stored subscription and deletes the local photo file.
 */
package com.cylazo.ai

import analytics.AiConfigLoader
import analytics.SpeechSessionHelper
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AiImageRecognitionDetailBinding
import app.binding2.AiImageSentenceBinding
import com.bumptech.glide.Glide
import com.jalvemex.library.base.CallbackAdapter
import com.cylazo.R
import com.cylazo.ai.adapter.AiImageWordAdapter
import com.cylazo.ai.util.PanelDragListener
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.api.Ipv4FirstDns
import com.cylazo.base.App
import com.cylazo.base.BaseAudioActivity
import com.cylazo.course.playview.PlayViewItem
import com.cylazo.discover.adapter.ImageLoadCallback
import com.cylazo.event.PaySuccessEvent
import com.cylazo.ext.localDirResourcePath
import com.cylazo.model.ChatMessageContent
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.TalkUser
import com.cylazo.talk.adapter.ChatMessageAdapter
import com.cylazo.util.AppSettings as AppPrefs
import ui.ViewUtils
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import session.TextSizer
import util.DensityUtils
import java.io.File

class AiImageRecognitionDetailActivity : BaseAudioActivity() {

    /**
     * Disposed in onDestroy, so any subscription stored here ends with the screen.
     */
    var disposable: Disposable? = null
    /**
     * Set the first time the chat tab is shown, so selectTab requests history or effects at most
     * once per screen.
     */
    var chatLoaded: Boolean = false
    /**
     * The play view most recently given automatic speech by bindPlayView.
     */
    var currentPlayItem: PlayViewItem? = null
    /**
     * The word shown in the detail panel; updateWord assigns it before building the panel.
     */
    var currentWord: LessonWordGrammarEntity? = null
    var pageIndex: Int = 0

    /**
     * Built on the first requireBinding call, which casts the value to the detail binding type.
     */
    private val bindingLazy = lazy(androidx.compose.runtime.s1_2(this, 6))
    /**
     * Read from the "id" intent extra and sent with the detail, words and submit requests.
     */
    var recordId: String = ""
    /**
     * Path from the "localPath" intent extra; onDestroy deletes this file when the path is not
     * empty.
     */
    var localPath: String = ""
    /**
     * Read by updateWord to show or hide the word and sentence translations.
     */
    var showTranslation: Boolean = true
    /**
     * Read from stored preferences with true as default; it sets the pinyin button icon and
     * whether sentence pinyin is shown.
     */
    var showPinYin: Boolean = com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "showPinYin", true)
    var sessionId: String = ""
    /**
     * Passed as the type to TextSizer.showEffects when the chat tab opens without a session.
     */
    var imageType: String = "image_recognition"
    var isFirstLoad: Boolean = true
    val highlightSeparator: String = "<font color='#19B0F8'>|</font>"
    /** The cursor shown after a reply while it is still streaming in (ActionRunnable 15). */
    val typingSuffix get() = highlightSeparator
    var defaultTab: Int = 2
    /**
     * True until loadChatMessages first runs, so session history is synced only once.
     */
    var firstSession: Boolean = true
    val chatManager: SpeechSessionHelper = SpeechSessionHelper()
    /**
     * Speech template holding a {content} placeholder; while it is empty, bindPlayView never
     * speaks.
     */
    var sentenceTemplate: String = ""
    val cameraAdapter by lazy(androidx.camera.camera2.adapter.k_2(17))
    val chatAdapter: ChatMessageAdapter = ChatMessageAdapter()
    /**
     * A quarter of the screen width, for example 270 px on a 1080 px wide screen.
     */
    val thumbnailSize: Int = App.screenWidth / 4
    /**
     * One lazily built instance; initView casts it to PanelDragListener and sets it on three
     * views.
     */
    val touchListener = lazy(AiImageDetailSupplier(this, 1))
    val wordAdapter: AiImageWordAdapter = AiImageWordAdapter(AiImageDetailCallback(this, 4))

    companion object {
        @JvmField
        val INITIAL_INDEX: Int = 0
    }

    /**
     * Does nothing; all setup happens in the Bundle overload.
     */
    override fun initView() {}

    /**
     * Reads the intent extras, styles and wires every view, then starts the config and detail
     * requests; the extras are read first because loadDetail sends recordId.
     */
    override fun initView(bundle: Bundle?) {
        val currentListener = this.touchListener
        val currentAdapter = this.wordAdapter
        this.recordId = ViewUtils.stringExtra(
            this.intent,
            "id",
        )
        this.localPath = ViewUtils.stringExtra(
            this.intent,
            "localPath",
        )
        this.initWindow()
        this.requireBinding().topBgView.background = AppPrefs.gradientDrawable(
            Color.parseColor("#4D000000"),
            Color.parseColor("#00000000"),
            GradientDrawable.Orientation.TOP_BOTTOM,
        )
        // Night mode uses the cached value when present and otherwise the stored preference, which
        // defaults to false.
        this.requireBinding().dragView.background = AppPrefs.createCornerDrawable(
            if (AppPrefs.nightModeCache ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)) {
                "#1AFFFFFF"
            } else {
                "#1A000000"
            },
            DensityUtils.dp2px(this, 5),
        )
        this.requireBinding().menuWordLineView.background = AppPrefs.createCornerDrawable(
            "#19B0F8",
            DensityUtils.dp2px(this, 5),
        )
        this.requireBinding().menuChatLineView.background = AppPrefs.createCornerDrawable(
            "#19B0F8",
            DensityUtils.dp2px(this, 5),
        )
        this.requireBinding().currentHSKView.background = AppPrefs.createCornerDrawable(
            "#1A19B0F8",
            DensityUtils.dp2px(this, 5),
        )
        this.requireBinding().updateChaoView.background = AppPrefs.createCornerDrawable(
            "#000000",
            DensityUtils.dp2px(this, 13),
        )
        this.requireBinding().editContentView.background = AppPrefs.createCornerDrawable(
            if (AppPrefs.nightModeCache ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)) {
                "#3B3C3E"
            } else {
                "#F2F2F2"
            },
            DensityUtils.dp2px(this, 19),
        )
        AiConfigLoader.fetchConfig(AiImageDetailCallback(this, 5))
        this.requireBinding().editContentView.addTextChangedListener(TextChangeWatcher(this, 0))
        this.requireBinding().sendView.setOnClickListener(DetailButtonListener(this, 2))
        // Setting the height to the screen width gives the photo area a square shape.
        this.requireBinding().photoBottomView.layoutParams.height = App.screenWidth
        this.requireBinding().scrollViewImage.setOnTouchListener(com.google.android.material.search.BlockTouchListener(1))
        this.requireBinding().backView.setOnClickListener(AiImageDetailClickListener(this, 3))
        this.requireBinding().updateChaoView.setOnClickListener(AiImageDetailClickListener(this, 4))
        this.requireBinding().menuWordLayout.setOnClickListener(AiImageDetailClickListener(this, 5))
        this.requireBinding().menuChatLayout.setOnClickListener(AiImageDetailClickListener(this, 0))
        this.requireBinding().trBtnView.setOnClickListener(AiImageDetailClickListener(this, 1))
        this.requireBinding().pinyinBtnView.setOnClickListener(AiImageDetailClickListener(this, 2))
        this.requireBinding().nextWordView.setOnClickListener(DetailButtonListener(this, 0))
        this.requireBinding().preWordView.setOnClickListener(DetailButtonListener(this, 1))
        // The icon reflects the stored pinyin preference from the start.
        if (this.showPinYin) {
            this.requireBinding().pinyinBtnView.setImageResource(R.mipmap.pinyin_white_alpha_y)
        } else {
            this.requireBinding().pinyinBtnView.setImageResource(R.mipmap.pinyin_white_alpha_n)
        }
        this.requireBinding().chatRecyclerView.adapter = this.chatAdapter
        this.requireBinding().wordRecyclerView.adapter = currentAdapter
        // The cast yields null when the list's layout manager is not a LinearLayoutManager.
        currentAdapter.layoutManager =
            this.requireBinding().wordRecyclerView.layoutManager as? LinearLayoutManager
        this.requireBinding().chatRefreshLayout.setOnRefreshListener(AiDetailCallback(this, 1))
        // The same listener instance handles the drag layout, the empty top area and the menu, so
        // a drag on any of them drives one PanelDragListener.
        this.requireBinding().dragLayout.setOnTouchListener(currentListener.value as PanelDragListener)
        this.requireBinding().topEmptyView.setOnTouchListener(currentListener.value as PanelDragListener)
        this.requireBinding().menuLayout.setOnTouchListener(currentListener.value as PanelDragListener)
        // Registers the chat list observer so rows added later notify this listener.
        this.addMessageListener(AiImageDetailCallback(this, 0))
        // Each request in this class follows the same order: build auth params, put every field,
        // sign, set the log, then subscribe.
        val configCallBack: HttpCallBack<*> = AiImageRecognitionCallBack(this, 0)
        val configParams = ApiClient.buildAuthParams(true)
        configCallBack.setApi("/v2/ai/recognition/config")
        ApiClient.signParams(configParams)
        configCallBack.setParamsLog(configParams)
        ApiClient.subscribeObservable(configCallBack, ApiClient.getApiInterface().getAiRecognitionConfig(configParams))
        // Runs right after the config request is sent; the two calls are asynchronous and nothing
        // here orders their replies.
        this.loadDetail()
    }

    fun requireBinding(): AiImageRecognitionDetailBinding {
        return bindingLazy.value as AiImageRecognitionDetailBinding
    }

    /**
     * binding, getBinding and requireBinding all return the same lazily created binding.
     */
    @get:JvmName("binding")
    val binding get() = requireBinding()
    fun getBinding() = requireBinding()

    /**
     * Asks the server for the record named by recordId; the reply is handled by
     * AiImageRecognitionCallBack 2.
     */
    fun loadDetail() {
        val currentRecordId = this.recordId
        val detailCallBack: HttpCallBack<*> = AiImageRecognitionCallBack(this, 2)
        val params = ApiClient.buildAuthParams(true)
        params["id"] = currentRecordId
        detailCallBack.setApi("/v2/ai/recognition/detail")
        ApiClient.signParams(params)
        detailCallBack.setParamsLog(params)
        ApiClient.subscribeObservable(detailCallBack, ApiClient.getApiInterface().getAiRecognitionDetail(params))
    }

    /**
     * Loads the photo into photoView and returns early for a null or empty url. Loading also needs
     * the view's context to be an Activity that is not destroyed; a non-Activity context skips
     * loading too.
     */
    fun loadPhoto(url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }
        val photoView = requireBinding().photoView
        val onFinished = AiCreateStateHandler(7, this, url)
        val activity = photoView.context as? Activity
        // Skip loading once the hosting activity is gone
        if (activity != null && !activity.isDestroyed && url.isNotEmpty()) {
            Glide.with(photoView)
                .load(url.localDirResourcePath("", 0, 0))
                .placeholder(R.mipmap.default_bg)
                .listener(ImageLoadCallback(1, onFinished, url))
                .into(photoView)
        }
    }

    /**
     * Pages chat history backward from the oldest shown message. With an empty list no last_id is
     * sent; when the first row has id "m42", last_id is "m42". A null or empty id is left out as
     * well. The session history sync runs only on the first call.
     */
    fun loadChatMessages() {
        if (firstSession) {
            firstSession = false
            chatManager.syncSessionHistory(sessionId, CallbackAdapter(2))
        }
        val currentSessionId = sessionId
        val messages = chatAdapter.messages
        val lastId = if (messages.isEmpty()) {
            null
        } else {
            messages[0].id
        }
        val messagesCallBack: HttpCallBack<*> = AiImageRecognitionCallBack(this, 3)
        val params = ApiClient.buildAuthParams(true)
        params["session_id"] = currentSessionId
        if (!lastId.isNullOrEmpty()) {
            params["last_id"] = lastId
        }
        messagesCallBack.setApi("/v2/talk/session/messages")
        ApiClient.signParams(params)
        messagesCallBack.setParamsLog(params)
        ApiClient.subscribeObservable(messagesCallBack, ApiClient.getApiInterface().getTalkSessionMessages(params))
    }

    /**
     * Always sets the action listener, but speaks only when isAutoPlay is true and both
     * sentenceTemplate and text are non-empty.
     */
    fun bindPlayView(item: PlayViewItem, text: String, isAutoPlay: Boolean) {
        item.setOnActionListener(com.google.common.util.concurrent.c0_2(this, 3, item, text))
        if (isAutoPlay) {
            currentPlayItem = item
            if (!sentenceTemplate.isNullOrEmpty() && text.isNotEmpty()) {
                // Text is cleaned and XML-escaped before it is put into the speech template
                val effectContent = text
                    .replace(" ", "")
                    .replace("\n", ".")
                    .replace("\r", ".")
                    .replace("*", "")
                    .replace("&", "&amp;")
                    .replace("<", "&lt;")
                    .replace(">", "&gt;")
                val effectReplaceText = sentenceTemplate.replace("{content}", effectContent)
                chatManager.speak(effectContent, effectReplaceText, "", "", SpeakCallback(this, 1))
            }
        }
    }

    /**
     * Fills the detail panel for one word, plays its audio or speaks its text, lists its example
     * sentences and updates the previous and next arrows.
     */
    fun updateWord(wordGrammar: LessonWordGrammarEntity, isAutoPlay: Boolean) {
        currentWord = wordGrammar
        requireBinding().currentPinyinView.text = wordGrammar.pinyin ?: ""
        requireBinding().currentTextView.text = wordGrammar.text ?: ""
        ViewUtils.showText(requireBinding().currentHSKView, wordGrammar.hsk_level)
        this.requireBinding().currentPlayView.setAiPlayJson(false, false)
        this.requireBinding().currentPlayView.mPath = wordGrammar.audio ?: ""
        // Stops whatever the shared play view was playing before the new word's audio is used.
        this.requireBinding().currentPlayView.stop()
        ViewUtils.show(this.requireBinding().currentPlayView)
        // A recorded file plays only when isAutoPlay is true; without a file, speech goes through
        // bindPlayView.
        if (!wordGrammar.audio.isNullOrEmpty()) {
            if (isAutoPlay) {
                this.requireBinding().currentPlayView.play(false)
            }
        } else {
            bindPlayView(this.requireBinding().currentPlayView, wordGrammar.text ?: "", isAutoPlay)
        }
        ViewUtils.showText(this.requireBinding().currentPartStrView, wordGrammar.classifyLabel)
        this.requireBinding().currentTrView.text = wordGrammar.translation?.text ?: ""
        ViewUtils.showIf(this.requireBinding().currentTrView, showTranslation)
        // Clears the previous word's sentences so they do not pile up.
        this.requireBinding().currentSentenceLayout.removeAllViews()
        if (!wordGrammar.sentences.isNullOrEmpty()) {
            ViewUtils.gone(this.requireBinding().currentWordDetailEmptyView)
            ViewUtils.show(this.requireBinding().currentWordDetailView)
            ViewUtils.show(this.requireBinding().currentSentenceTitleView)
            // Characters of the word are highlighted inside each example sentence
            val pinyinMap = HashMap<String, String>()
            wordGrammar.text?.trim()?.let { content ->
                ViewUtils.toCharList(content)?.forEach { pinyinMap[it] = "#19B0F8" }
            }
            wordGrammar.sentences?.forEach { sentence ->
                val sentenceLayout = this.requireBinding().currentSentenceLayout
                val sentenceView = AiImageSentenceBinding.inflate(
                    LayoutInflater.from(sentenceLayout.context),
                    sentenceLayout,
                    false
                )
                sentenceLayout.addView(sentenceView.root)
                sentenceView.sentencePinYinLayout.bindText(
                    19,
                    sentence.text,
                    sentence.pinyin,
                    pinyinMap,
                    true
                )
                sentenceView.sentencePinYinLayout.applyStyle(type = "ai")
                sentenceView.sentenceTranslation.text = sentence.translation?.text ?: ""
                sentenceView.sentencePlayView.setAiPlayJson(false, false)
                sentenceView.sentencePlayView.mPath = sentence.audio ?: ""
                // Sentences with a recorded file keep their path; only sentences without one get
                // speech, and it never autoplays.
                if (sentence.audio.isNullOrEmpty()) {
                    bindPlayView(sentenceView.sentencePlayView, sentence.text ?: "", false)
                }
                sentenceView.sentencePinYinLayout.setPinyinVisible(showPinYin)
                ViewUtils.showIf(sentenceView.sentenceTranslation, showTranslation)
            }
        } else {
            ViewUtils.gone(this.requireBinding().currentSentenceTitleView)
            ViewUtils.show(this.requireBinding().currentWordDetailEmptyView)
            ViewUtils.gone(this.requireBinding().currentWordDetailView)

            // With no sentences, the words endpoint is asked for this word's details, sending the
            // record id and word id.
            val word = currentWord
            if (word == null || wordGrammar == word) {
                val currentRecordId = this.recordId
                // A null word id is sent as an empty string.
                val wordId = wordGrammar.id?.toString() ?: ""
                val wordsCallBack: HttpCallBack<*> = SwitchedHttpCallBack(3, wordGrammar, this)
                val params = ApiClient.buildAuthParams(true)
                params["id"] = currentRecordId
                params["words_id"] = wordId
                wordsCallBack.setApi("/v2/ai/recognition/words")
                ApiClient.signParams(params)
                wordsCallBack.setParamsLog(params)
                ApiClient.subscribeObservable(wordsCallBack, ApiClient.getApiInterface().getAiRecognitionWords(params))
            }
        }
        // The arrows update only while the chat layout is hidden. With 5 words and position 4
        // selected, next is hidden and previous is shown.
        if (this.requireBinding().chatLayout.visibility != View.VISIBLE) {
            ViewUtils.showIf(
                this.requireBinding().nextWordView,
                this.wordAdapter.selectedPosition < this.wordAdapter.items.size - 1
            )
            ViewUtils.showIf(
                this.requireBinding().preWordView,
                this.wordAdapter.selectedPosition > 0
            )
        }
    }

    /**
     * Tab 0 shows the word view and tab 1 shows the chat; any other value returns without changing
     * anything.
     */
    fun selectTab(tab: Int) {
        if (tab != 0) {
            if (tab == 1) {
                ViewUtils.show(requireBinding().chatLayout)
                ViewUtils.gone(requireBinding().wordScrollView)
                ViewUtils.gone(requireBinding().lockImageView)
                ViewUtils.gone(requireBinding().nextWordView)
                ViewUtils.gone(requireBinding().preWordView)
                ViewUtils.invisible(requireBinding().menuWordLineView)
                ViewUtils.show(requireBinding().menuChatLineView)
                ViewUtils.setTextColorRes(requireBinding().menuWordView, R.color.dy_txt_l3)
                ViewUtils.setTextColorRes(requireBinding().menuChatView, R.color.dy_txt_l1)
                // The first chat opening loads messages when a session id exists and otherwise
                // asks TextSizer for effects; later openings do neither.
                if (!chatLoaded) {
                    chatLoaded = true
                    if (!sessionId.isNullOrEmpty()) {
                        loadChatMessages()
                        return
                    }
                    TextSizer.showEffects(imageType, recordId, null, null, AiImageRecognitionCallBack(this, 1))
                }
            }
            return
        }
        ViewUtils.gone(requireBinding().chatLayout)
        // While the lock layout is visible, both arrows stay hidden.
        if (requireBinding().lockLayoutView.visibility != View.VISIBLE) {
            ViewUtils.showIf(
                requireBinding().nextWordView,
                wordAdapter.selectedPosition < wordAdapter.items.size - 1
            )
            ViewUtils.showIf(
                requireBinding().preWordView,
                wordAdapter.selectedPosition > 0
            )
        } else {
            ViewUtils.gone(requireBinding().nextWordView)
            ViewUtils.gone(requireBinding().preWordView)
        }
        ViewUtils.show(requireBinding().lockImageView)
        ViewUtils.show(requireBinding().wordScrollView)
        ViewUtils.show(requireBinding().menuWordLineView)
        ViewUtils.invisible(requireBinding().menuChatLineView)
        ViewUtils.setTextColorRes(requireBinding().menuWordView, R.color.dy_txt_l1)
        ViewUtils.setTextColorRes(requireBinding().menuChatView, R.color.dy_txt_l3)
    }

    /**
     * Each cleanup step runs inside one try, so an exception still reaches super.onDestroy, though
     * steps after the failing one are skipped.
     */
    override fun onDestroy() {
        try {
            chatManager.release()
            disposable?.dispose()
            if (!localPath.isNullOrEmpty()) {
                File(localPath).delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * Runs on the main thread after a payment succeeds and submits the record; the id is left out
     * when recordId is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PaySuccessEvent) {
        val currentRecordId = this.recordId
        val submitCallBack: HttpCallBack<*> = AiImageRecognitionCallBack(this, 4)
        val params = ApiClient.buildAuthParams(true)
        if (!currentRecordId.isNullOrEmpty()) {
            params["id"] = currentRecordId
        }
        submitCallBack.setApi("/v2/ai/recognition/submit")
        ApiClient.signParams(params)
        submitCallBack.setParamsLog(params)
        ApiClient.subscribeObservable(submitCallBack, ApiClient.getApiInterface().submitAiRecognition(params))
    }
    /** Listeners told (with true) each time rows are added to the chat list, so it scrolls to the newest. */
    private val messageListeners = ArrayList<(Boolean) -> Unit>()
    /**
     * Registered on the chat adapter only once, the first time addMessageListener runs.
     */
    private var messageObserver: RecyclerView.AdapterDataObserver? = null

    /**
     * Skips a listener that is already in the list, checked with equals, and registers the
     * observer on the first call only. Only inserted ranges notify listeners; changed or removed
     * rows do not.
     */
    fun addMessageListener(listener: (Boolean) -> Unit) {
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener)
        }
        if (messageObserver == null) {
            val observer = object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    messageListeners.forEach { it(true) }
                }
            }
            messageObserver = observer
            chatAdapter.registerAdapterDataObserver(observer)
        }
    }

    /** The photo reaches under a transparent status bar with light icons over the dark top gradient. */
    fun initWindow() {
        setLightStatusBar(false)
    }

    /** Shows the word at position in the strip: selected, scrolled to and opened below. */
    fun showWordAt(position: Int) {
        // Positions outside the list are ignored; with 3 items, position 3 returns without doing
        // anything.
        val adapter = wordAdapter
        if (position < 0 || position >= adapter.items.size) {
            return
        }
        adapter.select(position)
    }

    /** Sends the typed question about the photo to the chat session; the answer streams in through AiCreateStateHandler 6. */
    fun sendMessage() {
        // Does nothing when the text is empty or no session exists. The message is added locally
        // before sending, so it shows up at once.
        val content = ViewUtils.textOf(requireBinding().editContentView)
        if (content.isEmpty() || sessionId.isEmpty()) {
            return
        }
        requireBinding().editContentView.setText("")
        val message = ChatMessageModel()
        message.type = "text"
        // ticker holds milliseconds while created_at holds whole seconds, since the integer
        // division drops the remainder.
        message.ticker = System.currentTimeMillis().toString()
        message.created_at = System.currentTimeMillis() / 1000
        message.fromUser = TalkUser(uid = AppPrefs.cachedUid)
        message.data_json = ChatMessageContent().apply { this.content = content }
        chatAdapter.upsertMessage(message)
        chatAdapter.notifyItemInserted(chatAdapter.messages.size - 1)
        requireBinding().chatRecyclerView.smoothScrollToPosition(chatAdapter.messages.size)
        // Each send gets its own new StringBuffer, which is passed to AiCreateStateHandler 6 along
        // with this activity.
        Ipv4FirstDns.sendSessionMessage(
            sessionId, 0L, content, null, "text", "0", null,
            callBack = AiCreateStateHandler(6, this, StringBuffer())::invoke,
            disposableBack = AiImageDetailCallback(this, 1)::invoke
        )
    }
}
