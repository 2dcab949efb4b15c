/*
 * Renders an AI lesson chat as a scrollable column of message rows, with one loading or error row
 * below them, and keeps a parallel list of row states for later updates. Messages arrive through
 * addMessage or setMessages. The sender's uid decides between a learner row and an AI row, and
 * setAiMessage builds and rebinds AI rows according to the message type. Every insert goes to the
 * same position in items and in itemsLayout: the end, or index 0 for reverse == 1. Word and
 * sentence exercise rows are also kept by id so recording results can repaint them, and the
 * translation, pinyin and playback toggles walk every row's stored bindings.
 */
package com.cylazo.ailesson.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import anim.highlight
import chivox.ChiVoxParser
import com.airbnb.lottie.LottieAnimationView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.jalvemex.library.view.CircleImageView
import com.jalvemex.library.view.RoundedImageView
import com.cylazo.R
import com.cylazo.ai.util.ChatListManager
import com.cylazo.ailesson.adapter.AiLessonSentenceAdapter
import com.cylazo.ailesson.adapter.AiPinYinFlowAdapter
import com.cylazo.api.ApiClient
import com.cylazo.api.ChatApi
import com.cylazo.api.ThinkFeedbackApi
import com.cylazo.base.App
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.playview.PlayViewItem
import app.binding2.AiLessonChatActionBinding
import app.binding2.AiLessonChatMsgBinding
import app.binding2.AiLessonChatOtherBinding
import app.binding2.AiLessonChatUserBinding
import app.binding2.AiLessonChatVideoBinding
import app.binding2.AiLessonMsgExerciseBinding
import app.binding2.LessonExerciseImageItemBinding as AiLessonMsgExerciseImageBinding
import app.binding2.AiLessonBinding as AiLessonViewBinding
import com.cylazo.ext.loadAvatar
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadImage as loadRoundImage
import com.cylazo.ext.runDelayed as postDelay
import com.cylazo.ext.setOneByOne
import com.cylazo.font.FontRole
import com.cylazo.font.FontTextView
import com.cylazo.main.util.LauncherIconUtil
import com.cylazo.main.util.RegionUtil
import com.cylazo.model.ChatMessageContent
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.KewenEntity
import com.cylazo.model.KnowlEntity
import com.cylazo.model.LessonSentence
import com.cylazo.model.TalkUser
import com.cylazo.util.AppSettings as AppPrefs
import util.dpToPx as dip
import analytics.DialogHelper
import analytics.SpeechSessionHelper
import ui.hide as gone
import ui.makeInvisible as invisible
import ui.isTablet as isPad
import app.ui3.setHtmlText as setHtml
import app.ui3.setTextOrHide as showText
import ui.textColorRes
import app.ui3.getTrimmedText as textString
import ui.show as visible
import app.ui3.setVisibleOrGone as visibleOrGone

/**
 * Acts as a ChatListManager, so a chat controller drives it through the interface methods below.
 * Several of those methods hand off to operations with other names here: removeMessage adds a
 * message, removeMessageById assigns a local id, and updateId shows the error row.
 */
class AiLessonView : LinearLayout, ChatListManager {

    companion object {
        @JvmField
        val FLAG_DEFAULT = 0
    }

    /**
     * Only the two-argument constructor exists, so the view has to be created from a layout that
     * supplies attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    var sparringHelper: SpeechSessionHelper? = null

    /**
     * 是否跟随滚动
     */
    private val autoScroll: Boolean = true

    /**
     * Row states in on-screen order. Each insert adds to this list and to itemsLayout at the same
     * index, and the removals in setAiMessage and clear touch both, so entry i here belongs to
     * child i of itemsLayout. The first entry is the top row, and getLastId returns its id.
     */
    val items = arrayListOf<AiLessonItemState>()
    /**
     * Assigned together with videoMessage each time setAiMessageVideo builds a video row, so both
     * refer to the most recently built video row and a newer one replaces them.
     */
    @JvmField
    var videoImageView: RoundedImageView? = null
    @JvmField
    var videoMessage: ChatMessageModel? = null
    /**
     * Word rows from word-read and word-translation evaluations, keyed by word id, with a null id
     * stored under the empty key. Only selected words are stored. A later row with the same id
     * replaces the entry, so updateWord repaints the newest row.
     */
    private val wordViews = hashMapOf<String, AiLessonMsgExerciseBinding>()
    /**
     * Sentence rows keyed by sentence id, and a null id is allowed. Unlike wordViews, this map
     * receives every sentence that passes the filter in setExercise, selected or not, so
     * updateSentence can find any of them.
     */
    private val sentenceViews = hashMapOf<String?, AiLessonMsgExerciseBinding>()
    /**
     * Assigned by updateWordView when a word is shown as skipped without autoplay; in a word-read
     * evaluation that is the first selected word.
     */
    var currentPlayView: PlayViewItem? = null
    /**
     * Color resource ids for the text of a passed and a failed recording. updateWordView and
     * updateSentenceView pair each one with the matching Hex string, which is parsed with
     * Color.parseColor for the row and score backgrounds.
     */
    private val successColor = R.color.dy_txt_ai_record_success
    private val errorColor = R.color.dy_txt_ai_record_error
    private val defaultColor = if (AppPrefs.isNightMode()) "" else ""
    private val successColorHex = ""
    private val errorColorHex = ""
    /**
     * Starts false and is set by the app config callback in init. setAiText reads it on every
     * bind, so a row bound before the callback arrives gets the retranslate button only when it is
     * bound again.
     */
    private var aiTranslateEnabled = false
    /**
     * Text size passed as the first argument to every setData call on the flow views in this
     * class.
     */
    private val fontSize by lazy {
        18
    }
    /**
     * Read once from preferences when the view is built. togglePinyin flips this field, and rows
     * bound later read it, so new rows follow the current toggle.
     */
    var showPinYin = AppPrefs.getBoolean("showPinYin", true)
    /**
     * Assigning this walks every row. When on, each row's main translation view gets the message
     * translation again; when off, that view is hidden. Rows bound later read the field in
     * setAiText and setUserMessage, and both hide the translation while it is false.
     */
    var autoTr = AppPrefs.getBoolean("", true)
        set(value) {
            field = value
            for (view in items) {
                if (field) {
                    view.trView?.let {
                        it.showText(view.message.data_json?.translation)
                    }
                } else {
                    view.trView?.let {
                        it.gone()
                    }
                }
                // An exercise translation view is toggled only when it already holds text, so rows
                // without a translation keep their current visibility.
                for (tf in view.exerciseBindings) {
                    if (tf.aiLessonWordMsgTranslationView.textString().isNotEmpty()) {
                        tf.aiLessonWordMsgTranslationView.visibleOrGone(field)
                    }
                    if (tf.aiLessonSentenceTrView.textString().isNotEmpty()) {
                        tf.aiLessonSentenceTrView.visibleOrGone(field)
                    }
                }
            }
        }
    /**
     * Loaded once and shared: every unopened advice button in setUserMessage runs this same
     * Animation instance.
     */
    private val scaleAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(
            context, R.anim.ailesson_advice_scale
        )
    }

    /**
     * 播放回调
     */
    @JvmField
    var playClick: ((View, ChatMessageModel) -> Unit)? = null

    /**
     * 跳转正课内容
     */
    var actionClick: ((ChatMessageModel) -> Unit)? = null

    /**
     * 加载课文
     */
    var loadKeWen: ((KewenEntity) -> Unit)? = null

    /**
     * 播放点击
     */
    var playClickAction: ((ChatMessageModel) -> Unit)? = null

    /**
     * 重试回调
     */
    var retryBack: () -> Unit = {}

    /**
     * setWordsSelect hands the current value of this property to the word select view when the row
     * is bound. An assignment made afterwards therefore reaches only rows bound after it. askAi
     * works differently because it is read when the click happens.
     */
    var wordChecked: (List<KnowlEntity>) -> Unit = {
    }

    /**
     * ai 点击提问
     */
    @JvmField
    var askAi: (ChatMessageModel) -> Unit = {}

    /**
     * ai角色
     */
    var aiFromUser: TalkUser? = null
        set(value) {
            // Setting the AI role also reloads the avatar in the loading row. While the role is
            // null, sendMessage takes the loading avatar from retryModel.
            field = value
            loadingAvatarView.loadImage(value?.avatar, 0, 0)
        }

    /**
     * 已请求播放的音频
     */
    val playingAudios: HashMap<String, String?> = hashMapOf()

    /**
     * 滚动到底部回调：是否为初始化加载数据滚动触发
     */
    var scrollBottom: (Boolean) -> Unit = {}

    /**
     * The view fields below are all taken from the binding inflated in init.
     */
    @JvmField
    val scrollView: NestedScrollView
    @JvmField
    val itemsLayout: LinearLayout
    private val loadingLayout: LinearLayout
    private val loadingView: LottieAnimationView
    private val loadingContentView: TextView
    private val loadingAvatarView: CircleImageView
    private val retryIcon: ImageView

    init {
        // Inflated without attaching and then added, so the binding root becomes the only child of
        // this LinearLayout.
        val binding = AiLessonViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        scrollView = binding.aiChatScrollView
        itemsLayout = binding.aiChatItemsLayout
        loadingLayout = binding.aiChatLoadingLayout.aiChatLoadingView
        loadingView = binding.aiChatLoadingLayout.aiLoadingView
        loadingContentView = binding.aiChatLoadingLayout.aiContentView
        loadingAvatarView = binding.aiChatLoadingLayout.loadingAvatarView
        retryIcon = binding.aiChatLoadingLayout.retryIcon
        // Captured by the listener below, so only the first arrival at the bottom reports true to
        // scrollBottom.
        var isFirstScroll = true
        // Any upward move reports false. Reaching the exact bottom reports isFirstScroll, where
        // the bottom is the child height minus the viewport height. For example, a 2000 px column
        // in an 800 px scroll view is at the bottom when scrollY is 1200. A scroll that stops
        // short of that value reports nothing.
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
            if (scrollY < oldScrollY) {
                scrollBottom.invoke(false)
            }
            val measuredHeight = scrollView.getChildAt(0).measuredHeight
            val measuredHeight1 = scrollView.measuredHeight
            if (scrollY != measuredHeight - measuredHeight1) return@OnScrollChangeListener
            scrollBottom.invoke(isFirstScroll)
            isFirstScroll = false
        })
        // The result comes back through a callback, so aiTranslateEnabled can still be false while
        // the first rows are bound.
        LauncherIconUtil.getAppConfig {
            aiTranslateEnabled = it.infos?.ai_lesson_tr?.params?.enabled == true
        }
    }

    /**
     * 消息类型：kewen_dialogue
     */
    private fun setAiMessageKeWenDialogue(m: ChatMessageModel) {
        // findItem matches only a non-empty id equal to the message id. A message without an id is
        // never found, so each call builds another row for it. A message with a known id is built
        // once, and later calls leave its row unchanged.
        val j = findItem(m)
        if (j?.binding == null) {
            val binding = AiLessonChatActionBinding.inflate(
                LayoutInflater.from(context),
                itemsLayout,
                false
            )
            // reverse == 1 marks older messages inserted by setMessages. They go to the top of
            // both the layout and items so the two stay in step.
            if (m.reverse != 1) {
                itemsLayout.addView(binding.root)
                items.add(AiLessonItemState(m, binding))
            } else {
                itemsLayout.addView(binding.root, 0)
                items.add(0, AiLessonItemState(m, binding))
            }
            binding.chatActionTextView.text = context.getString(R.string.lesson_detail)
            val actionBackground = GradientDrawable()
            actionBackground.setColor(Color.parseColor(""))
            actionBackground.cornerRadius = context.dip(17).toFloat()
            binding.chatActionItemView.background = actionBackground
            // A tap reaches actionClick only when the message has a non-empty id.
            binding.chatActionItemView.setOnClickListener {
                if (m.id?.isNotEmpty() == true) {
                    actionClick?.invoke(m)
                }
            }

            // This runs only while the row is being built, so loadKeWen fires once per row and not
            // on every refresh.
            val kewen = m.data_json?.kewen
            if (kewen != null) {
                //加载课文数据
                loadKeWen?.invoke(kewen)
            }
        }
    }

    /**
     * 消息类型：video
     */
    private fun setAiMessageVideo(m: ChatMessageModel) {
        // The same build-once rule as the lesson dialogue row applies: a repeated call with a
        // known id leaves the row as it is.
        val j = findItem(m)
        if (j?.binding == null) {
            val b = AiLessonChatVideoBinding.inflate(LayoutInflater.from(context), itemsLayout, false)
            if (m.reverse != 1) {
                itemsLayout.addView(b.root)
                items.add(AiLessonItemState(m, b))
            } else {
                itemsLayout.addView(b.root, 0)
                items.add(0, AiLessonItemState(m, b))
            }
            val coverUrl = m.data_json?.kewen?.video
            b.videoView.loadImage(coverUrl, 0, 0)
            videoImageView = b.videoView
            videoMessage = m
            // The cover is the screen width minus 104 dp wide and keeps a 322:190 shape. For
            // example, on a 1080 px screen at density 3, 104 dp is 312 px, so the width is 768 px
            // and the height is 768 × 190 / 322 = 453 px after truncation.
            val w = App.screenWidth - context.dip(104)
            b.videoView.layoutParams.width = w
            b.videoView.layoutParams.height = (w * 190f / 322).toInt()
            b.videoView.setOnClickListener {
                playClick?.invoke(b.videoView, m)
            }
        }
    }

    /**
     * 消息类型：其他类型
     */
    private fun setAiOther(m: ChatMessageModel) {
        // Messages of any type not handled elsewhere get an avatar row. The action type shows its
        // content, icon and icon name and forwards taps to playClickAction; every other type only
        // shows leftUpdateLayout. As with the other builders, this happens only when the row is
        // new.
        val j = findItem(m)
        if (j?.binding == null) {
            val binding = AiLessonChatOtherBinding.inflate(
                LayoutInflater.from(context),
                itemsLayout,
                false
            )
            if (m.reverse != 1) {
                itemsLayout.addView(binding.root)
                items.add(AiLessonItemState(m, binding))
            } else {
                itemsLayout.addView(binding.root, 0)
                items.add(0, AiLessonItemState(m, binding))
            }
            binding.otherAvatarView.loadAvatar(m.fromUser?.avatar)
            if (m.type == "action") {
                binding.leftActionLayout.visible()
                binding.leftActionContentView.text = m.data_json?.content ?: ""
                binding.leftActionIconView.loadImage(m.data_json?.icon_url, 0, 0)
                binding.leftActionIconNameView.text = m.data_json?.icon_name ?: RegionUtil.defaultIconName()
                binding.leftActionLayout.setOnClickListener {
                    playClickAction?.invoke(m)
                }
                return
            }
            binding.leftUpdateLayout.visible()
        }
    }

    /**
     * Binds the shared parts of an AI chat row: play buttons, translation, main content, knowledge
     * tips and the feedback button. setAiMessage runs this on every bind of the row, so each
     * branch sets both the shown and the hidden state rather than relying on the layout defaults.
     */
    private fun setAiText(j: AiLessonItemState) {
        val b = j.binding
        if (b is AiLessonChatMsgBinding) {
            val m = j.message
            b.leftContentLayout.visible()
            b.leftPlayView.setAiPlayJson(false, false)
            b.leftPlaySpeedView.setAiPlayJson(false, true)
            b.leftPlayView.mPath = m.data_json?.audio ?: ""
            b.leftPlaySpeedView.mPath = m.data_json?.audio ?: ""
            b.leftBtnLayout.visible()
            b.leftAvatarView.loadAvatar(m.fromUser?.avatar)
            b.leftPlayView.setOnActionListener {
                return@setOnActionListener true
            }
            // After this branch, the action listener depends only on the audio. With no audio, a
            // tap passes the view and message to playClick and returns false. With audio, the
            // listener is cleared.
            if (m.data_json?.audio.isNullOrEmpty()) {
                b.leftPlayView.setOnActionListener {
                    playClick?.invoke(b.leftPlayView, m)
                    return@setOnActionListener false
                }
            } else {
                b.leftPlayView.setOnActionListener(null)
            }
            // If there is no translation yet, loadTranslation starts without force, so its loading
            // view appears only while autoTr is on. The request is skipped for a message without
            // an id.
            b.leftContentTrView.showText(m.data_json?.translation)
            if (m.data_json?.translation.isNullOrEmpty()) {
                loadTranslation(m, b.leftTrLoadingView, b.leftContentTrView, false)
            }
            // The retranslate button appears only on AI messages, and only after the config has
            // enabled it. A tap forces a new load, which shows the loading view even when autoTr
            // is off.
            if (aiTranslateEnabled && m.is_ai == 1) {
                b.updateTrView.visible()
                b.updateTrView.setOnClickListener {
                    loadTranslation(m, b.leftTrLoadingView, b.leftContentTrView, true)
                }
            } else {
                b.updateTrView.gone()
            }
            if (!autoTr) {
                b.leftContentTrView.gone()
            }
            // The translate button toggles. A visible translation is hidden. Otherwise a missing
            // translation is fetched with force, so the loading view appears, and a known one is
            // shown again.
            b.leftTrView.setOnClickListener {
                if (b.leftContentTrView.visibility == View.VISIBLE) {
                    b.leftContentTrView.gone()
                } else if (m.data_json?.translation.isNullOrEmpty()) {
                    loadTranslation(m, b.leftTrLoadingView, b.leftContentTrView, true)
                } else {
                    b.leftContentTrView.showText(m.data_json?.translation)
                }
            }
            // A long press copies the raw message content, not the segmented text shown in the
            // flow view.
            b.leftContentLayout.setOnLongClickListener {
                copyText(it.context, m.data_json?.content)
                return@setOnLongClickListener true
            }
            // Segmented text goes to the flow view with pinyin, and the knowledge item id gets the
            // dotted keyword line. Without segmented text, the plain HTML content is shown, unless
            // the message is still loading or retrying; in that case neither content view is made
            // visible here.
            if (!m.data_json?.participle.isNullOrEmpty()) {
                b.leftFlowContentView.visible()
                b.leftContentView.gone()
                b.leftFlowContentView.setFontRoles(
                    FontRole.TEXT_AI,
                    FontRole.PINYIN_AI,
                    false
                )
                b.leftFlowContentView.setData(
                    fontSize,
                    m.data_json?.participle,
                    m.data_json?.pinyin,
                    showDottedLine = true,
                    keyId = R.drawable.keyword_line
                )
                b.leftFlowContentView.setTextColor(R.color.dy_txt_l1, true)
                b.leftFlowContentView.setPinyinVisible(showPinYin)
                b.leftFlowContentView.setKeyword(m.data_json?.knowl?.id, "")
            } else {
                b.leftFlowContentView.gone()
                if (m.isLoading != true && m.isRetry != true) {
                    b.leftContentView.visible()
                    b.leftContentView.setHtml(m.data_json?.content)
                }
            }
            // Knowledge tips have three cases. With no knowledge item, all three views are hidden.
            // Otherwise the header shows, and its list gets the sentences and opens when
            // knowl.isShow is true, but stays hidden when there are no sentences. Tapping the
            // header writes the new state to knowl.isShow, so a later bind keeps the list open or
            // closed.
            if (m.data_json?.knowl == null) {
                b.leftAiSentenceTipsView.gone()
                b.leftAiSentenceTipsSimpleView.gone()
                b.leftAiSentenceTipsRecyclerView.gone()
            } else {
                val sentences = m.data_json?.sentences
                if (sentences != null) {
                    b.leftAiSentenceTipsRecyclerView.adapter = AiLessonSentenceAdapter(sentences)
                    if (m.data_json?.knowl?.isShow == true) {
                        b.leftAiSentenceTipsSimpleView.visible()
                        b.leftAiSentenceTipsRecyclerView.visible()
                    } else {
                        b.leftAiSentenceTipsSimpleView.gone()
                        b.leftAiSentenceTipsRecyclerView.gone()
                    }
                }
                b.leftAiSentenceTipsView.visible()
                if (m.data_json?.sentences.isNullOrEmpty()) {
                    b.leftAiSentenceTipsSimpleView.gone()
                    b.leftAiSentenceTipsRecyclerView.gone()
                }
                b.leftAiSentenceTipsView.setOnClickListener {
                    val show = b.leftAiSentenceTipsRecyclerView.visibility != View.VISIBLE
                    m.data_json?.knowl?.isShow = show
                    b.leftAiSentenceTipsSimpleView.visibleOrGone(show)
                    b.leftAiSentenceTipsRecyclerView.visibleOrGone(show)
                }
            }
            // The feedback button is decided at bind time. It shows only when this message is the
            // last row, is not AI content, and is neither an exercise translation nor an exercise
            // evaluation.
            val isLast = items.lastOrNull()?.message == m
            if (isLast && m.is_ai_content != true && m.type != "exercise_translation" && m.type != "exercise_evaluation") {
                b.feedbackView.visible()
                b.feedbackView.setOnClickListener {
                    showFeedback(m)
                }
            } else {
                b.feedbackView.gone()
            }
        }
    }

    /**
     * 消息类型：
     * exercise_evaluation
     * exercise_tips
     * exercise_image
     * exercise_translation
     */
    private fun setExercise(j: AiLessonItemState) {
        // Builds the exercise part of an AI row according to the message type. Loading messages
        // and AI content hide both exercise areas and stop here. The evaluation branch rebuilds
        // its child rows on every bind and records them in j.exerciseBindings, which the autoTr
        // setter and togglePinyin later walk.
        val b = j.binding
        val exerciseHolders = j.exerciseBindings
        if (b is AiLessonChatMsgBinding) {
            val m = j.message
            if (m.isLoading == true || m.is_ai_content == true) {
                b.leftExerciseTipsLayout.gone()
                b.leftExerciseLayout.gone()
                return
            }
            when (m.type) {
                "exercise_evaluation" -> {
                    b.leftExerciseTipsLayout.gone()
                    // The old child rows are removed and the height is reset to wrap content
                    // first, so a rebind does not stack a second set of rows.
                    b.leftExerciseLayout.removeAllViews()
                    b.leftExerciseLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    val rootContext = b.root.context
                    when (m.data_json?.subtype) {
                        "ai_word_read", "ai_word_trans" -> {
                            // Only words that are selected, skipped, recorded at least twice or
                            // passed once are listed. If none qualify, the area is hidden and
                            // nothing more is built.
                            val usedWords =
                                m.data_json?.words?.filter { return@filter isSelectedOrRecorded(it) }
                            if (usedWords.isNullOrEmpty()) {
                                b.leftExerciseLayout.gone()
                                return
                            }
                            b.leftExerciseLayout.visible()
                            val isRead = m.data_json?.subtype == "ai_word_read"
                            // Cleared before refilling, so the stored list matches the rows now in
                            // the layout.
                            exerciseHolders.clear()
                            val isPad = context.isPad()
                            for (i in usedWords.indices) {
                                val word = usedWords[i]
                                val h = wordExerciseHolder(b.leftExerciseLayout)
                                // On tablets, each row is fixed at 600 dp wide.
                                if (isPad) {
                                    h.root.layoutParams.width = context.dip(600)
                                }
                                exerciseHolders.add(h)
                                h.aiLessonWordMsgView.visible()
                                h.aiLessonWordPlayView.mPath = word.audio ?: ""
                                h.aiLessonWordMsgView.setOnClickListener {
                                    h.aiLessonWordPlayView.play(false)
                                }
                                // In read mode, selected words go through updateWordView as
                                // skipped, and every word after the first is also flagged as next,
                                // which starts its playback. With three selected words, word 0
                                // becomes currentPlayView while words 1 and 2 each call play. In
                                // translation mode, the row shows the word's translation and hides
                                // the score and the play button. Only selected words are entered
                                // in wordViews.
                                if (word.selected == 1) {
                                    if (isRead) {
                                        updateWordView(h, word, true, i > 0)
                                    } else {
                                        val msgBackground = GradientDrawable()
                                        msgBackground.setColor(Color.parseColor(defaultColor))
                                        msgBackground.cornerRadius = rootContext.dip(17).toFloat()
                                        h.aiLessonWordMsgView.background = msgBackground
                                        h.aiLessonWordMsgExerciseView.showText(word.translation?.text)
                                        h.aiLessonWordMsgMarkView.invisible()
                                        h.aiLessonWordPlayView.gone()
                                        h.aiLessonWordMsgPinyinView.resetKeyTextColor()
                                    }
                                    wordViews[word.id ?: ""] = h
                                } else {
                                    // Unselected words that passed the filter are painted with the
                                    // colors and score of their recording result.
                                    updateWordView(h, word, false, false)
                                }
                            }
                        }
                        "ai_sentence_order", "" -> {
                            // Sentences use the same filter as words. Each sentence row gets a
                            // wrapping, row-direction Flexbox layout for its pinyin tokens and is
                            // entered in sentenceViews whether or not it is selected.
                            val usedSentences =
                                m.data_json?.sentences?.filter { return@filter isSelectedOrRecorded(it) }
                            if (usedSentences.isNullOrEmpty()) {
                                b.leftExerciseLayout.gone()
                                return
                            }
                            b.leftExerciseLayout.visible()
                            exerciseHolders.clear()
                            val isPad = context.isPad()
                            for (sentence in usedSentences) {
                                val h = wordExerciseHolder(b.leftExerciseLayout)
                                if (isPad) {
                                    h.root.layoutParams.width = context.dip(600)
                                }
                                exerciseHolders.add(h)
                                h.aiLessonSentenceMsgRecyclerView.visible()
                                val manager = FlexboxLayoutManager(context, 0)
                                manager.flexDirection = FlexDirection.ROW
                                manager.flexWrap = FlexWrap.WRAP
                                h.aiLessonSentenceMsgRecyclerView.layoutManager = manager
                                sentenceViews[sentence.id] = h
                                // A selected sentence shows its token rows through
                                // AiPinYinFlowAdapter. When it has fill-in text, it also shows a
                                // test block with that text, its pinyin and its translation. An
                                // unselected sentence hides the token list and is painted from its
                                // recordings by updateSentenceView.
                                if (sentence.isSelected == true) {
                                    val pxtList = sentence.pxtList
                                    if (pxtList != null) {
                                        var text = ""
                                        for (row in pxtList) {
                                            for (pxt in row) {
                                                text += pxt.text
                                            }
                                        }
                                        h.aiLessonSentenceMsgRecyclerView.adapter =
                                            AiPinYinFlowAdapter(context, pxtList, null)
                                    }
                                    h.aiLessonWordMsgMarkView.invisible()
                                    if (!sentence.text_xctk.isNullOrEmpty()) {
                                        h.aiLessonSentenceTestLayout.visible()
                                        val testBackground = GradientDrawable()
                                        testBackground.setColor(Color.parseColor(defaultColor))
                                        testBackground.cornerRadius = context.dip(17).toFloat()
                                        h.aiLessonSentenceTestLayout.background = testBackground
                                        h.aiLessonSentenceLayout.setFontRoles(
                                            FontRole.TEXT_SUBJECT,
                                            FontRole.PINYIN_SUBJECT,
                                            false
                                        )
                                        h.aiLessonSentenceLayout.setData(
                                            fontSize,
                                            sentence.text_xctk?.trim() ?: "",
                                            sentence.pinyin_xctk?.trim() ?: ""
                                        )
                                        h.aiLessonSentenceLayout.setTextColor(R.color.dy_txt_l1, true)
                                        h.aiLessonSentenceTestTrView.showText(sentence.translation?.text)
                                    }
                                } else {
                                    h.aiLessonSentenceMsgRecyclerView.gone()
                                    updateSentenceView(h, sentence)
                                }
                                // Measures the finished row with a spec of 0 for both sides, which
                                // is MeasureSpec.UNSPECIFIED with no size.
                                h.root.measure(0, 0)
                            }
                            // Only new messages scroll. With one sentence, the view scrolls after
                            // 400 ms so the top of this message row sits at the top of the
                            // viewport; with more sentences, it scrolls to the bottom. addMessage
                            // skips its own bottom scroll for the sentence-order subtype, so for
                            // that subtype the placement made here is the one that applies.
                            if (m.reverse != 1) {
                                if (usedSentences.size == 1) {
                                    val root = b.root
                                    if (autoScroll && itemsLayout.childCount > 0) {
                                        scrollView.postDelayed({ scrollView.scrollTo(0, root.top) }, 400L)
                                    }
                                } else {
                                    scrollToBottom()
                                }
                            }
                        }
                    }
                }
                "exercise_tips" -> {
                    // Tips text goes into the tips flow view, which is also added to j.flowLayouts
                    // so togglePinyin can switch its pinyin. The tips block is sized to the screen
                    // width minus 102 dp.
                    b.leftExerciseLayout.gone()
                    b.leftExerciseTipsLayout.visible()
                    if (!m.data_json?.exercise_data?.text.isNullOrEmpty()) {
                        b.leftExerciseTipsRecyclerView.setFontRoles(
                            FontRole.TEXT_AI,
                            FontRole.PINYIN_AI,
                            false
                        )
                        b.leftExerciseTipsRecyclerView.setData(
                            fontSize,
                            m.data_json?.exercise_data?.text,
                            m.data_json?.exercise_data?.pinyin,
                            showDottedLine = true,
                            keyId = R.drawable.keyword_line
                        )
                        b.leftExerciseTipsRecyclerView.setTextColor(R.color.dy_txt_l1, true)
                        b.leftExerciseTipsRecyclerView.setPinyinVisible(showPinYin)
                        b.leftExerciseTipsRecyclerView.setKeyword(keyColor = "")
                        b.leftExerciseTipsRecyclerView.visible()
                        j.flowLayouts.add(b.leftExerciseTipsRecyclerView)
                    }
                    b.leftExerciseTipsTrView.textColorRes(R.color.dy_txt_l3)
                    b.leftExerciseTipsTrView.showText(m.data_json?.exercise_data?.translation?.text)
                    b.leftExerciseTipsLayout.layoutParams.width = App.screenWidth - context.dip(102)
                    b.leftExerciseTipsLayout.requestLayout()
                }
                "exercise_image" -> {
                    // The exercise area is emptied on every bind. An image row is added and loaded
                    // only for the subtype tested below.
                    b.leftExerciseLayout.removeAllViews()
                    b.leftExerciseLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    if (m.data_json?.subtype == "") {
                        b.leftExerciseLayout.visible()
                        val imgBinding = AiLessonMsgExerciseImageBinding.inflate(
                            LayoutInflater.from(b.leftExerciseLayout.context),
                            b.leftExerciseLayout,
                            false
                        )
                        b.leftExerciseLayout.addView(imgBinding.root)
                        imgBinding.imageView.loadRoundImage(m.data_json?.exercise_data?.image, 0, 6)
                    }
                }
                "exercise_translation" -> {
                    // Only the sentence-translation subtype shows anything: the sentence's
                    // translation in the tips block, with typeface 2.
                    b.leftExerciseLayout.gone()
                    if (m.data_json?.subtype == "ai_sentence_trans") {
                        b.leftExerciseTipsLayout.visible()
                        b.leftExerciseTipsTrView.showText(m.data_json?.sentence?.translation?.text)
                        b.leftExerciseTipsTrView.setMyTypeFace(2)
                        b.leftExerciseTipsLayout.layoutParams.width = App.screenWidth - context.dip(102)
                        b.leftExerciseTipsLayout.requestLayout()
                    }
                }
                else -> {
                    // Any other type that reaches this method, such as text, hides both exercise
                    // areas.
                    b.leftExerciseTipsLayout.gone()
                    b.leftExerciseLayout.gone()
                }
            }
        }
    }

    /**
     * A word counts once it is selected, skipped, recorded at least twice, or has any record with
     * mark 1. For example, records with marks [0] do not count, [0, 0] count by number, and [1]
     * counts by mark.
     */
    private fun isSelectedOrRecorded(it: KnowlEntity): Boolean {
        return (it.selected == 1 || it.isSkip == true || ((it.records?.size ?: 0) >= 2) || it.records?.any {
            return@any (it.mark == 1)
        } == true)
    }

    /**
     * The same rule applies to sentences, using the boolean isSelected in place of selected == 1.
     */
    private fun isSelectedOrRecorded(it: LessonSentence): Boolean {
        return (it.isSelected == true || it.isSkip == true || ((it.records?.size ?: 0) >= 2) || it.records?.any {
            return@any (it.mark == 1)
        } == true)
    }

    /**
     * Inflates an exercise row and appends it at once, so the order of calls is the display order.
     */
    private fun wordExerciseHolder(parent: LinearLayout): AiLessonMsgExerciseBinding {
        val binding = AiLessonMsgExerciseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        parent.addView(binding.root)
        return binding
    }

    /**
     * The clip gets an empty label, and a null text is copied as an empty string.
     */
    private fun copyText(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("", text ?: ""))
    }

    /**
     * 消息类型：tips
     */
    private fun setTips(j: AiLessonItemState) {
        // Shows the tips text in the tips block with typeface 1 and no gravity, sized to the
        // screen width minus 102 dp.
        val b = j.binding
        if (b is AiLessonChatMsgBinding) {
            val m = j.message
            b.leftExerciseTipsLayout.visible()
            b.leftExerciseTipsLayout.gravity = Gravity.NO_GRAVITY
            b.leftExerciseTipsTrView.setMyTypeFace(1)
            b.leftExerciseTipsTrView.showText(m.data_json?.tips)
            b.leftExerciseTipsLayout.layoutParams.width = App.screenWidth - context.dip(102)
            b.leftExerciseTipsLayout.requestLayout()
        }
    }

    /**
     * 用户消息
     */
    private fun setUserMessage(j: AiLessonItemState) {
        // Binds a learner row on every add or refresh. Pressing the learner's own recording stops
        // every message flagged as playing before the listener returns true.
        val b = j.binding
        if (b is AiLessonChatUserBinding) {
            val m = j.message
            b.rightPlayUserView.setOnActionListener {
                stopAllPlaying()
                return@setOnActionListener true
            }
            b.rightPlayView.setAiPlayJson(false, false)
            b.rightPlayUserView.setAiPlayJson(true, false)
            b.rightAvatarView.loadAvatar(m.fromUser?.avatar)
            // Marks 0, 1 and 2 each have their own icon; any other value, or no mark, hides the
            // icon.
            when (m.data_json?.mark) {
                0 -> {
                    b.markView.visible()
                    b.markView.setImageResource(R.mipmap.mark_0)
                }
                1 -> {
                    b.markView.visible()
                    b.markView.setImageResource(R.mipmap.mark_1)
                }
                2 -> {
                    b.markView.visible()
                    b.markView.setImageResource(R.mipmap.mark_2)
                }
                else -> {
                    b.markView.gone()
                }
            }
            // Only text messages fill the content, audio and translation views; other types leave
            // those views as they were inflated.
            if (m.type == "text") {
                b.rightContentLayout.visible()
                if (!m.data_json?.participle.isNullOrEmpty()) {
                    b.rightFlowContentView.visible()
                    b.rightContentView.gone()
                    b.rightFlowContentView.setFontRoles(
                        FontRole.TEXT_AI,
                        FontRole.PINYIN_AI,
                        false
                    )
                    b.rightFlowContentView.setData(
                        fontSize,
                        m.data_json?.participle,
                        m.data_json?.pinyin,
                        showDottedLine = true,
                        keyId = R.drawable.keyword_line
                    )
                    b.rightFlowContentView.setTextColor(R.color.dy_txt_l1, true)
                    b.rightFlowContentView.setPinyinVisible(showPinYin)
                    b.rightFlowContentView.setKeyword(m.data_json?.knowl?.id, "")
                } else {
                    b.rightFlowContentView.gone()
                    if (m.isLoading != true && m.isRetry != true) {
                        b.rightContentView.visible()
                        b.rightContentView.setHtml(m.data_json?.content)
                    }
                }
                val audioUrl = m.data_json?.audio ?: ""
                b.rightPlayView.mPath = audioUrl
                b.rightPlayUserView.mPath = m.data_json?.user_audio ?: ""

                // Each play button is shown only when its path is non-empty. addTextMessage can
                // fill the learner's path later.
                b.rightPlayView.visibleOrGone(!m.data_json?.audio.isNullOrEmpty())
                b.rightPlayUserView.visibleOrGone(!m.data_json?.user_audio.isNullOrEmpty())

                b.rightBtnLayout.visible()
                // The loading view is hidden first. loadTranslation below shows it again if it
                // starts a request while autoTr is on.
                b.rightTrLoadingView.gone()
                b.rightContentTrView.showText(m.data_json?.translation)
                if (m.data_json?.translation.isNullOrEmpty()) {
                    loadTranslation(m, b.rightTrLoadingView, b.rightContentTrView, false)
                }
                if (!autoTr) {
                    b.rightContentTrView.gone()
                }
                b.rightTrView.setOnClickListener {
                    if (b.rightContentTrView.visibility == View.VISIBLE) {
                        b.rightContentTrView.gone()
                    } else if (m.data_json?.translation.isNullOrEmpty()) {
                        loadTranslation(m, b.rightTrLoadingView, b.rightContentTrView, true)
                    } else {
                        b.rightContentTrView.showText(m.data_json?.translation)
                    }
                }
            }
            // Advice has three states. Without advice, every advice view is hidden and the pulse
            // is stopped. If the learner has already opened it (adviceClick), the advice text
            // shows directly and the ask entry follows show_advice_ask == 1. Otherwise a pulsing
            // button shows, and tapping it stores adviceClick on the message data so later binds
            // open the advice directly.
            val advice = m.data_json?.advice
            if (advice.isNullOrEmpty()) {
                b.rightAdviceLayout.clearAnimation()
                b.rightAdviceLayout.gone()
                b.rightAdviceTitleView.gone()
                b.rightAdviceContentView.gone()
                b.rightAdviceAskLineView.gone()
                b.rightAdviceAskView.gone()
            } else {
                if (m.data_json?.adviceClick == true) {
                    b.rightAdviceLayout.clearAnimation()
                    b.rightAdviceLayout.gone()
                    b.rightAdviceTitleView.visible()
                    b.rightAdviceContentView.visible()
                    b.rightAdviceContentView.setHtml(m.data_json?.advice)
                    if (m.data_json?.show_advice_ask == 1) {
                        b.rightAdviceAskLineView.visible()
                        b.rightAdviceAskView.visible()
                    } else {
                        b.rightAdviceAskLineView.gone()
                        b.rightAdviceAskView.gone()
                    }
                } else {
                    b.rightAdviceTitleView.gone()
                    b.rightAdviceContentView.gone()
                    b.rightAdviceLayout.visible()
                    b.rightAdviceLayout.startAnimation(scaleAnimation)
                    b.rightAdviceLayout.setOnClickListener {
                        m.data_json?.adviceClick = true
                        b.rightAdviceLayout.clearAnimation()
                        b.rightAdviceLayout.gone()
                        b.rightAdviceTitleView.visible()
                        b.rightAdviceContentView.visible()
                        b.rightAdviceContentView.setHtml(m.data_json?.advice)
                    }
                }
                // Set whenever advice exists. askAi is read at click time, so a handler assigned
                // later is still used.
                b.rightAdviceAskView.setOnClickListener {
                    askAi.invoke(m)
                }
            }
            // A suggested sentence is shown as segmented text with pinyin. It also makes the
            // advice title visible even when there is no advice text.
            if (!m.data_json?.suggest_participle.isNullOrEmpty()) {
                b.rightCurrentSentenceFlowView.setFontRoles(
                    FontRole.TEXT_AI,
                    FontRole.PINYIN_AI,
                    false
                )
                b.rightCurrentSentenceFlowView.setData(
                    fontSize,
                    m.data_json?.suggest_participle,
                    m.data_json?.suggest_pinyin,
                    showDottedLine = true
                )
                b.rightCurrentSentenceFlowView.setTextColor(R.color.dy_txt_l1, true)
                b.rightCurrentSentenceFlowView.visible()
                b.rightCurrentSentenceFlowView.setKeyword(m.data_json?.knowl?.id, "")
                b.rightAdviceTitleView.visible()
            } else {
                b.rightCurrentSentenceFlowView.gone()
            }
            // Set on every bind, whether or not a suggested sentence exists.
            b.rightCurrentSentenceTrView.showText(m.data_json?.suggest_translation)
        }
    }

    /**
     * 消息类型：review_select
     */
    private fun setWordsSelect(j: AiLessonItemState) {
        val b = j.binding
        val m = j.message
        if (b is AiLessonChatMsgBinding) {
            // Rows with no review items stay as inflated. A row whose message is marked not last
            // (isLast == false) is disabled, while a null isLast leaves the view's state alone.
            // setSelectWordEnable can change this later.
            val reviewKnowl = m.data_json?.review_knowl
            if (reviewKnowl.isNullOrEmpty()) {
                return
            }
            if (m.isLast == false) {//非最后一条则不可点击
                b.aiWordsSelectView.setEnable(false)
            }
            b.aiWordsSelectView.setWordChecked(wordChecked)
            b.aiWordsSelectView.visible()
            b.aiWordsSelectView.setData(reviewKnowl)
        }
    }

    /**
     * 赞设置
     */
    fun setZan(j: AiLessonItemState) {
        // Exercise translations and evaluations never show thumbs. A message without an id, or
        // with not_allow_think set to "1", returns before anything changes, so its thumbs keep
        // whatever visibility they had.
        val b = j.binding
        if (b is AiLessonChatMsgBinding) {
            val m = j.message
            if (m.type == "exercise_translation" || m.type == "exercise_evaluation") {
                b.zanLayout.gone()
                return
            }
            if (m.id.isNullOrEmpty()) return
            if (m.data_json?.not_allow_think == "1") return
            b.zan1View.setOnClickListener {
                thinkMessage(1, m)
            }
            b.zan2View.setOnClickListener {
                thinkMessage(2, m)
            }
            // On the last row, unless it is AI content, an unrated message offers both thumbs, and
            // a rated one shows only its icon in zan1View: the chosen up icon for status 1, the
            // down icon for status 2. On earlier rows only a given rating stays visible, and an
            // unrated row hides the thumbs. setAiMessage reruns this for the previous reply, so
            // its buttons change once it is no longer last.
            if (items.lastOrNull()?.message == m && m.is_ai_content != true) {
                b.zanLayout.visible()
                if (m.think_status == 1) {
                    b.zan1View.setImageResource(R.mipmap.zan_ai_lesson_1_y)
                    b.zan1View.visible()
                    b.zan2View.gone()
                } else if (m.think_status == 2) {
                    b.zan1View.setImageResource(R.mipmap.zan_ai_lesson_2_n)
                    b.zan1View.visible()
                    b.zan2View.gone()
                } else {
                    b.zan1View.setImageResource(R.mipmap.zan_ai_lesson_1)
                    b.zan2View.setImageResource(R.mipmap.zan_ai_lesson_2)
                    b.zan1View.visible()
                    b.zan2View.visible()
                }
            } else if (m.think_status == 1) {
                b.zanLayout.visible()
                b.zan1View.setImageResource(R.mipmap.zan_ai_lesson_1_y)
                b.zan1View.visible()
                b.zan2View.gone()
            } else if (m.think_status == 2) {
                b.zanLayout.visible()
                b.zan1View.setImageResource(R.mipmap.zan_ai_lesson_2_n)
                b.zan1View.visible()
                b.zan2View.gone()
            } else {
                b.zanLayout.gone()
            }
        }
    }

    /**
     * Paints a sentence row from its last recording. With no recording, it uses the default colors
     * and hides the score. A last mark of 1 uses the success colors, and any other mark uses the
     * error colors, for both the message background and the score badge.
     */
    fun updateSentenceView(h: AiLessonMsgExerciseBinding, sentence: LessonSentence, playBack: () -> Unit = {}) {
        //状态 1=成功
        val recordFlag = sentence.records?.lastOrNull()?.mark == 1
        val color = if (sentence.noRecord())
            defaultColor
        else if (recordFlag) {
            successColorHex
        } else {
            errorColorHex
        }
        h.aiLessonWordMsgTranslationView.showText(sentence.translation?.text)
        val msgBackground = GradientDrawable()
        msgBackground.setColor(Color.parseColor(color))
        msgBackground.cornerRadius = h.root.context.dip(17).toFloat()
        h.aiLessonSentenceMsgView.background = msgBackground
        h.aiLessonSentenceMsgView.visible()
        h.aiLessonSentenceMsgRecyclerView.gone()
        h.aiLessonSentenceTestLayout.gone()
        val textColor =
            if (sentence.noRecord()) R.color.dy_txt_l1 else if (recordFlag) successColor else errorColor
        if (!sentence.audio.isNullOrEmpty()) {
            h.aiLessonSentencePlayView.setAiPlayJson(false, false)
            h.aiLessonSentencePlayView.mPath = sentence.audio ?: ""
            h.aiLessonSentencePlayView.visible()
        } else {
            h.aiLessonSentencePlayView.gone()
        }
        h.aiLessonSentenceFlowLayout.setFontRoles(FontRole.TEXT_SUBJECT, FontRole.PINYIN_SUBJECT, false)
        h.aiLessonSentenceFlowLayout.setData(
            fontSize,
            sentence.text?.trim() ?: "",
            sentence.pinyin?.trim() ?: ""
        )
        h.aiLessonSentenceTrView.showText(sentence.translation?.text)
        // The recording is parsed once, from the last record's stJson, and cached in
        // sentence.recordInfo. The per-character results just below are applied only if recordInfo
        // is set by then; otherwise they appear on a later update of this sentence.
        if (sentence.recordInfo == null && !sentence.records.isNullOrEmpty()) {
            val record = sentence.records?.lastOrNull()
            ChiVoxParser.parse(
                sentence.text,
                sentence.pinyin,
                sentence.text_chivox,
                record?.stJson ?: ""
            ) {
                sentence.recordInfo = it
            }
        }
        sentence.recordInfo?.chiVoxInfo?.list?.let {
            h.aiLessonSentenceFlowLayout.setTextResultChiVox(it)
        }
        val markBackground = GradientDrawable()
        markBackground.setColor(Color.parseColor(color))
        markBackground.cornerRadius = h.root.context.dip(17).toFloat()
        h.aiLessonWordMsgMarkView.background = markBackground
        // The score shown is the last record's score as an Int, or 0 when there are no records. It
        // is hidden when the sentence has no recording.
        val markValue = sentence.records?.lastOrNull()?.score?.toInt() ?: 0
        h.aiLessonWordMsgMarkView.text = markValue.toString()
        h.aiLessonWordMsgMarkView.textColorRes(textColor)
        if (sentence.noRecord()) {
            h.aiLessonWordMsgMarkView.invisible()
        } else {
            h.aiLessonWordMsgMarkView.visible()
        }
        h.root.setOnLongClickListener {
            copyText(it.context, sentence.text)
            return@setOnLongClickListener true
        }
    }

    /**
     * Repaints a registered sentence after a recording: the row is highlighted, then redrawn after
     * the 200 ms delay. A sentence not in sentenceViews is ignored.
     */
    fun updateSentence(sentence: LessonSentence, playBack: () -> Unit = {}) {
        val h = sentenceViews[sentence.id]
        if (h != null) {
            h.root.highlight()
            postDelay(200L) {
                updateSentenceView(h, sentence, playBack)
            }
        }
    }

    /**
     * Requests a message's translation by id. The loading view shows only when autoTr is on or
     * force is set. AiLessonTranslationCallback receives the message, the text view, the force
     * flag, this view and the loading view, and handles the reply.
     */
    fun loadTranslation(model: ChatMessageModel, loadingView: LottieAnimationView?, textView: FontTextView, force: Boolean) {
        if (model.id.isNullOrEmpty()) return
        if ((autoTr || force) && loadingView != null) {
            loadingView.visible()
        }
        val id = model.id ?: ""
        val back = AiLessonTranslationCallback(model, textView, force, this, loadingView)
        ChatApi.fetchContent(id, "translation", null, back)
    }

    /**
     * 内容更新
     */
    /** Binds one shown message again after its sentences arrived (callback2/HttpResultHandler 2). */
    fun bindItem(j: AiLessonItemState) = refreshItem(j)

    /**
     * Rebinds a row according to its sender. The current user's messages go to setUserMessage on
     * the existing binding. Anything else goes through setAiMessage, which finds the row by id and
     * binds it again, or builds a new row when the id is missing.
     */
    fun refreshItem(j: AiLessonItemState) {
        val m = j.message
        val fromUid = m.fromUser?.uid
        if (fromUid == AppPrefs.currentUid()) {
            setUserMessage(j)
            return
        }
        setAiMessage(m)
    }

    /** Older messages, put above the shown ones; a message already shown is skipped. */
    override fun setMessages(list: ArrayList<*>) {
        // Messages already shown, meaning equal to some row's message, are dropped before
        // inserting.
        val newList = arrayListOf<ChatMessageModel>()
        for (m in list.filterIsInstance<ChatMessageModel>()) {
            if (items.firstOrNull { it.message == m } == null) {
                newList.add(m)
            }
        }
        var firstRoot: View? = null
        // Each message is prepended with reverse = 1, newest of the batch first, so the batch
        // keeps its order above the old rows: [A, B, C] inserts C, then B above it, then A on top.
        // firstRoot is the first row built, C, which sits just above the rows shown before. The
        // view scrolls to C's top after 400 ms.
        for (m in newList.reversed()) {
            m.reverse = 1
            addMessage(m)
            if (firstRoot == null) {
                firstRoot = items.firstOrNull { it.message == m }?.binding?.root
            }
        }
        val view = firstRoot
        if (view != null && autoScroll && itemsLayout.childCount > 0) {
            scrollView.postDelayed({ scrollView.scrollTo(0, view.top) }, 400L)
        }
    }

    /**
     * 更新临时消息
     */
    fun updateUserMessage(userMsg: ChatMessageModel) {
        // Finds the newest learner row whose id is still null or already equals the reply's id,
        // copies the id and data onto it and rebinds it. If there is no such row, nothing changes.
        val j = items.lastOrNull {
            (it.message.id == null || it.message.id == userMsg.id) && it.message.fromUser?.uid == AppPrefs.currentUid()
        }
        j?.let { ia ->
            val m = ia.message
            m.id = userMsg.id
            m.data_json = userMsg.data_json
            refreshItem(ia)
        }
    }

    /**
     * Empties both lists together, so items and itemsLayout stay aligned.
     */
    override fun clear() {
        items.clear()
        itemsLayout.removeAllViews()
    }

    /**
     * Marks the newest row with this id as playing and starts its main play view. A non-empty
     * audio path is recorded in playingAudios until the play listener fires, and that listener
     * also calls playFinished. With empty audio no listener is set here, so this method never
     * calls playFinished.
     */
    fun playMessage(m: ChatMessageModel, playFinished: () -> Unit) {
        markPlaying(m)
        val j = items.lastOrNull { it.message.id == m.id }
        if (j != null) {
            val model = j.message
            val playView = j.playView
            model.isPlaying = true
            playView?.setLoading(true)
            val audio = model.data_json?.audio ?: ""
            if (audio.isNotEmpty()) {
                playingAudios[audio] = "1"
                playView?.setPlayListener {
                    playingAudios.remove(audio)
                    playFinished.invoke()
                }
            }
            playView?.play(false)
        }
    }

    /**
     * Flips showPinYin and applies it to every stored flow layout and to the exercise views that
     * are currently visible. Returns the new state.
     */
    fun togglePinyin(): Boolean {
        showPinYin = !showPinYin
        for (j in items) {
            for (recycle in j.flowLayouts) {
                recycle.setPinyinVisible(showPinYin)
            }
            for (tf in j.exerciseBindings) {
                if (tf.aiLessonSentenceTestLayout.visibility == View.VISIBLE) {
                    tf.aiLessonSentenceLayout.setPinyinVisible(showPinYin)
                }
                if (tf.aiLessonWordMsgView.visibility == View.VISIBLE) {
                    tf.aiLessonWordMsgPinyinView.visibleOrGone(showPinYin)
                }
                if (tf.aiLessonSentenceMsgView.visibility == View.VISIBLE) {
                    tf.aiLessonSentenceFlowLayout.setPinyinVisible(showPinYin)
                }
                // The token list adapter keeps its own flag, so it is updated and redrawn in full.
                if (tf.aiLessonSentenceMsgRecyclerView.visibility == View.VISIBLE) {
                    val ad = tf.aiLessonSentenceMsgRecyclerView.adapter
                    if (ad is AiPinYinFlowAdapter) {
                        ad.showPinYin = showPinYin
                        ad.notifyDataSetChanged()
                    }
                }
            }
        }
        return showPinYin
    }

    /**
     * Returns the id of the top row. Older pages are prepended, so this is the oldest message
     * shown. Returns null when the list is empty.
     */
    override fun getLastId(): String? {
        if (items.isEmpty()) {
            return null
        }
        return items.firstOrNull()?.message?.id
    }

    /**
     * Reports, through canSkip, whether the last message allows skipping.
     */
    override fun hasMessages(): Boolean = canSkip()

    /**
     * The loading row uses its tag as a state: 0 while waiting (showLoading, sendMessage) and 1
     * while showing an error (updateId). A visible error row therefore does not count as loading.
     */
    override fun isLoading(): Boolean = loadingLayout.visibility == View.VISIBLE && loadingLayout.tag == 0

    /** A whole message of a reply joins the list (the record ChatMessageAdapter.removeMessage adds). */
    override fun removeMessage(chatMessageModel: ChatMessageModel) = addMessage(chatMessageModel)

    /** The learner's last message without an id takes the id the reply gives it (as ChatMessageAdapter's). */
    override fun removeMessageById(id: String) = setLocalMessageId(id)

    /** The messages stop playing and the loading row goes. */
    override fun reset() {
        stopAllPlaying()
        hideLoading()
    }

    override fun scrollToEnd() = scrollToBottom()

    /** The message is shown again as it now is, then function0 runs. */
    override fun updateMessage(chatMessageModel: ChatMessageModel, function0: Function0<*>) {
        // Only a row found by id is rebound; function0 runs in either case.
        findItem(chatMessageModel)?.let(::refreshItem)
        function0.invoke()
    }

    /** The loading row with its animation, under the last message. */
    override fun showLoading() {
        // Sets the waiting state: tag 0, animation shown, retry icon and text hidden.
        loadingLayout.tag = 0
        loadingLayout.visible()
        retryIcon.gone()
        loadingContentView.gone()
        loadingView.visible()
    }

    override fun removeLoading() = hideLoading()

    fun getLastItem(): ChatMessageModel? {
        if (items.isEmpty()) {
            return null
        }
        return items.lastOrNull()?.message
    }

    override fun getListSize(): Int {
        return items.size
    }

    /**
     * Returns the newest message whose is_user_task parses to a positive integer. A missing or
     * non-numeric value counts as -1 and is skipped.
     */
    fun getUserTaskMsg(): ChatMessageModel? {
        return items.lastOrNull { (it.message.data_json?.is_user_task?.toIntOrNull() ?: -1) > 0 }?.message
    }

    /** The reply failed: the loading row shows content (or the default error) and retries on a tap. */
    override fun updateId(status: String?, content: String?) {
        // Tag 1 makes isLoading false while the error shows. retryBack is read when tapped, so
        // whichever handler is current runs.
        loadingLayout.tag = 1
        loadingLayout.visible()
        retryIcon.visible()
        loadingView.gone()
        loadingContentView.visible()
        loadingContentView.setHtml(content ?: context.getString(R.string.sparring_tips_error))
        loadingLayout.setOnClickListener {
            retryBack()
        }
    }

    /**
     * Returns the first row with the same id. A null or empty id never matches, which is why the
     * builders create a new row for a message without an id.
     */
    fun findItem(model: ChatMessageModel): AiLessonItemState? {
        return items.firstOrNull { it.message.id == model.id && !model.id.isNullOrEmpty() }
    }

    /**
     * Stores an audio path on the first row with this id. For the current user, it fills
     * user_audio and the learner play button. Otherwise it fills audio and sets the path on both
     * play views of the row. An empty path is ignored.
     */
    override fun addTextMessage(id: String, path: String, isCurrentUser: Boolean) {
        val j = items.firstOrNull { it.message.id == id }
        j?.let { ia ->
            val m = ia.message
            val playView = ia.playView
            val userPlayView = ia.userPlayView
            val index = items.indexOf(ia)
            if (isCurrentUser) {
                if (index != -1 && path.isNotEmpty()) {
                    m.data_json?.user_audio = path
                    userPlayView?.mPath = path
                    userPlayView?.visibleOrGone(path.isNotEmpty())
                }
            } else if (index != -1 && path.isNotEmpty()) {
                m.data_json?.audio = path
                playView?.mPath = path
                userPlayView?.mPath = path
            }
        }
    }

    override fun addContentMessage(id: String?, data: ChatMessageContent) {
        val j = items.firstOrNull { !it.message.id.isNullOrEmpty() && it.message.id == id }
        j?.let { ia ->
            val m = ia.message
            // All three fields are copied, even empty ones. The row is rebound below only when at
            // least one of them has content.
            m.data_json?.participle = data.participle
            m.data_json?.pinyin = data.pinyin
            m.data_json?.translation = data.translation
            if (data.participle.isNullOrEmpty() && data.pinyin.isNullOrEmpty() && data.translation.isNullOrEmpty()) return@let
            refreshItem(ia)
        }
    }

    /**
     * 消息添加
     */
    override fun addMessage(m: ChatMessageModel) {
        // Learner messages get a row built once per id, with two flow views registered for the
        // pinyin toggle and the content translation view registered for autoTr. The row is then
        // bound on every call and scrolled to the bottom after 400 ms. AI messages go to
        // setAiMessage; only non-reverse ones scroll, and the sentence-order subtype is left to
        // the scroll in setExercise.
        val sv = scrollView
        val fromUid = m.fromUser?.uid
        if (fromUid == AppPrefs.currentUid()) {
            var j = findItem(m)
            if (j == null) {
                val binding = AiLessonChatUserBinding.inflate(
                    LayoutInflater.from(context),
                    itemsLayout,
                    false
                )
                binding.rightContentView.setOneByOne()
                j = AiLessonItemState(
                    m,
                    binding,
                    binding.rightPlayView,
                    binding.rightPlayUserView
                )
                j.flowLayouts.add(binding.rightFlowContentView)
                j.flowLayouts.add(binding.rightCurrentSentenceFlowView)
                j.trView = binding.rightContentTrView
                if (m.reverse != 1) {
                    itemsLayout.addView(binding.root)
                    items.add(j)
                } else {
                    itemsLayout.addView(binding.root, 0)
                    items.add(0, j)
                }
            }
            setUserMessage(j)
            if (autoScroll && itemsLayout.childCount > 0) {
                sv.postDelayed({ sv.fullScroll(View.FOCUS_DOWN) }, 400L)
            }
        } else {
            setAiMessage(m)
            if (m.reverse != 1) {
                if (m.data_json?.subtype != "ai_sentence_order" && autoScroll && itemsLayout.childCount > 0) {
                    sv.postDelayed({ sv.fullScroll(View.FOCUS_DOWN) }, 400L)
                }
            }
        }
    }

    /**
     * Stops only the rows flagged isPlaying, clearing each flag and stopping both play views of
     * each row.
     */
    fun stopAllPlaying() {
        val js = items.filter { it.message.isPlaying == true }
        for (j in js) {
            j.message.isPlaying = false
            j.playView?.stop()
            j.userPlayView?.stop()
        }
    }

    /**
     * html 加载中显示的内容
     * showReset 隐藏加载并重新添加retryModel
     * showProgress 显示加载动画
     * rmModel 需要更新的用户消息
     * retryModel 重置时添加的消息，否则用于加载头像
     */
    override fun sendMessage(
        html: String, showReset: Boolean,
        hintInfo: String?,
        refreshType: String?,
        showProgress: Boolean,
        rmModel: ChatMessageModel?,
        retryModel: ChatMessageModel?
    ) {
        // An empty html with no reset does nothing at all, not even the rmModel update. A reset
        // hides the loading row and re-adds retryModel as a message. Otherwise the loading row
        // shows in the waiting state: the html text when showProgress is false and html is
        // non-empty, and the animation in every other case.
        if (html.isEmpty() && !showReset) return
        if (showReset) {
            hideLoading()
            retryModel?.let { addMessage(it) }
        } else {
            if (aiFromUser == null) {
                val avatarUrl = retryModel?.fromUser?.avatar
                loadingAvatarView.loadImage(avatarUrl, 0, 0)
            }
            loadingLayout.tag = 0
            loadingLayout.visible()
            retryIcon.gone()
            if (!showProgress && html.isNotEmpty()) {
                loadingView.gone()
                loadingContentView.visible()
                loadingContentView.setHtml(html)
            } else {
                loadingContentView.gone()
                loadingView.visible()
            }
        }
        // When rmModel is given, it updates the pending learner row after either path.
        rmModel?.let { updateUserMessage(it) }
    }

    /**
     * 是否支持跳过
     */
    fun canSkip(): Boolean {
        // Skipping depends only on the last row, whose allow_skip must equal 1; an empty list
        // gives false.
        val m = items.lastOrNull()?.message ?: return false
        return m.data_json?.allow_skip == 1
    }

    /**
     * Gives localId to the newest learner row that still has no id, so later findItem calls can
     * match it.
     */
    fun setLocalMessageId(localId: String) {
        val j = items.lastOrNull {
            it.message.id.isNullOrEmpty() && it.message.fromUser?.uid == AppPrefs.currentUid()
        }
        j?.let { ia -> ia.message.id = localId }
    }

    /**
     * Restores the default loading row: hidden, with its text cleared and the animation view left
     * visible, so the next show starts with the animation.
     */
    fun hideLoading() {
        loadingLayout.gone()
        retryIcon.gone()
        loadingContentView.text = ""
        loadingContentView.gone()
        loadingView.visible()
    }

    /**
     * Scrolls smoothly after 400 ms to the column's measured height. The height is read when the
     * delayed action runs, so rows added in the meantime are included.
     */
    fun scrollToBottom() {
        if (autoScroll && itemsLayout.childCount > 0) {
            scrollView.postDelayed({ scrollView.smoothScrollTo(0, itemsLayout.measuredHeight) }, 400L)
        }
    }

    fun setAiMessage(m: ChatMessageModel) {
        val items = this.items
        val itemsLayout = this.itemsLayout
        // A retry message removes its row, if one equals it, and switches the loading row to the
        // error state with the message's status and text.
        if (m.isRetry == true) {
            val j = items.lastOrNull { it.message == m }
            j?.let { ia ->
                itemsLayout.removeView(ia.binding.root)
                items.remove(ia)
            }
            updateId(m.error_status, m.error_message)
            return
        }
        when (m.type) {
            "text", "tips", "exercise_evaluation", "exercise_tips", "exercise_image", "exercise_translation", "review_select" -> {
                // These types share the chat message binding. The row is built once per id, with
                // its main flow view and translation view registered. On every call it is then
                // bound by setAiText, by the binder for its type, and by setZan.
                var j = findItem(m)
                if (j == null) {
                    val binding = AiLessonChatMsgBinding.inflate(
                        LayoutInflater.from(context),
                        itemsLayout,
                        false
                    )
                    j = AiLessonItemState(
                        m,
                        binding,
                        binding.leftPlayView,
                        binding.leftPlaySpeedView
                    )
                    j.flowLayouts.add(binding.leftFlowContentView)
                    j.trView = binding.leftContentTrView
                    if (m.reverse != 1) {
                        itemsLayout.addView(binding.root)
                        items.add(j)
                    } else {
                        itemsLayout.addView(binding.root, 0)
                        items.add(0, j)
                    }
                }
                setAiText(j)
                when (m.type) {
                    "tips" -> setTips(j)
                    "review_select" -> setWordsSelect(j)
                    else -> setExercise(j)
                }
                // After this row's thumbs, the thumbs of the second-newest AI reply are refreshed,
                // because setZan shows the full choice only on the last row. A reply here is a row
                // with a non-empty uid other than the current user, of type text,
                // exercise_evaluation or exercise_translation. With replies R1, R2 and R3, this
                // rebinds R2.
                setZan(j)
                // 刷新倒数第二条AI回复的赞
                val replys = items.filter {
                    val uid = it.message.fromUser?.uid
                    if (uid?.isNotEmpty() == true) {
                        uid != AppPrefs.currentUid() && (it.message.type == "text" || it.message.type == "exercise_evaluation" || it.message.type == "exercise_translation")
                    } else {
                        false
                    }
                }
                if (replys.size > 1) {
                    setZan(replys[replys.size - 2])
                }
            }
            "video" -> setAiMessageVideo(m)
            "kewen_dialogue" -> setAiMessageKeWenDialogue(m)
            else -> setAiOther(m)
        }
    }

    /**
     * Enables or disables only the newest review select row.
     */
    fun setSelectWordEnable(enable: Boolean) {
        val j = items.lastOrNull { it.message.type == "review_select" }
        j?.let { ia ->
            val b = ia.binding
            if (b is AiLessonChatMsgBinding) {
                b.aiWordsSelectView.setEnable(enable)
            }
        }
    }

    /** Shows a word of the exercise in its row (androidx.compose.runtime.n_2 kind 1). */
    fun showKnowledge(h: AiLessonMsgExerciseBinding, word: KnowlEntity, isSkip: Boolean, isNext: Boolean) =
        updateWordView(h, word, isSkip, isNext)

    /**
     * Paints a word row. A skipped word, or one with no recording, uses the default colors, hides
     * the score and resets the pinyin key color. Otherwise a last mark of 1 uses the success
     * colors, and any other mark uses the error colors.
     */
    fun updateWordView(h: AiLessonMsgExerciseBinding, word: KnowlEntity, isSkip: Boolean, isNext: Boolean) {
        val recordFlag = word.records?.lastOrNull()?.mark == 1
        h.aiLessonWordMsgExerciseView.gone()
        val isSuccess = if (word.noRecord() || isSkip)
            defaultColor
        else if (recordFlag) {
            successColorHex
        } else {
            errorColorHex
        }
        val textColor =
            if (word.noRecord() || isSkip) R.color.dy_txt_l1 else if (recordFlag) successColor else errorColor
        // When a synonym's text equals the last recorded text, that synonym's pinyin, text,
        // translation and audio are shown instead of the word's. For example, synonyms X and Y
        // with a last record of Y show Y.
        val selectWord =
            word.synonyms?.find { return@find (it.text ?: "0") == (word.records?.lastOrNull()?.text ?: "") }
                ?: word
        h.aiLessonWordMsgPinyinView.showText(selectWord.pinyin ?: "")
        h.aiLessonWordMsgTextView.setOneByOne()
        h.aiLessonWordMsgTextView.showText(selectWord.text ?: "")
        if (!word.noRecord() && !isSkip) {
            h.aiLessonWordMsgPinyinView.setKeyTextColor(ContextCompat.getColor(context, textColor))
        } else {
            h.aiLessonWordMsgPinyinView.resetKeyTextColor()
        }
        h.aiLessonWordMsgTextView.textColorRes(textColor)
        h.aiLessonWordMsgTranslationView.showText(selectWord.translation?.text ?: "")

        val msgBackground = GradientDrawable()
        msgBackground.setColor(Color.parseColor(isSuccess))
        msgBackground.cornerRadius = h.root.context.dip(17).toFloat()
        h.aiLessonWordMsgView.background = msgBackground

        val textMarkColorDrawable = GradientDrawable()
        textMarkColorDrawable.setColor(Color.parseColor(isSuccess))
        textMarkColorDrawable.cornerRadius = h.root.context.dip(17).toFloat()
        h.aiLessonWordMsgMarkView.background = textMarkColorDrawable
        val markValue = word.records?.lastOrNull()?.score?.toInt() ?: 0
        h.aiLessonWordMsgMarkView.text = markValue.toString()
        h.aiLessonWordMsgMarkView.textColorRes(textColor)
        if (!word.noRecord() && !isSkip) {
            h.aiLessonWordMsgMarkView.visible()
        } else {
            h.aiLessonWordMsgMarkView.invisible()
        }

        h.aiLessonWordPlayView.setAiPlayJson(false, false)
        h.aiLessonWordPlayView.mPath = selectWord.audio ?: ""
        h.aiLessonWordPlayView.visibleOrGone(!selectWord.audio.isNullOrEmpty())
        // isNext starts playback at once, while a skipped word shown without it becomes
        // currentPlayView. Every call ends with scrollToBottom, so building several words
        // schedules several delayed scrolls.
        if (isNext) {
            h.aiLessonWordPlayView.play(false)
        }
        if (isSkip && !isNext) {
            this.currentPlayView = h.aiLessonWordPlayView
        }
        h.aiLessonWordMsgView.setOnClickListener {
            h.aiLessonWordPlayView.play(false)
        }
        h.aiLessonWordMsgView.setOnLongClickListener {
            copyText(it.context, selectWord.text)
            return@setOnLongClickListener true
        }
        scrollToBottom()
    }

    /**
     * Repaints a registered word with its recording result after a highlight and the 200 ms delay.
     * A word not in wordViews is ignored.
     */
    fun updateWord(word: KnowlEntity) {
        val h = wordViews[word.id ?: ""]
        if (h != null) {
            h.root.highlight()
            postDelay(200L) {
                updateWordView(h, word, false, false)
            }
        }
    }

    /**
     * Flags the newest row with the message id as playing and puts its main play view into
     * loading.
     */
    fun markPlaying(m: ChatMessageModel) {
        val j = items.lastOrNull { it.message.id == m.id }
        if (j != null) {
            j.message.isPlaying = true
            j.playView?.setLoading(true)
        }
    }

    /**
     * Opens the feedback dialog only for a message that has an id.
     */
    fun showFeedback(model: ChatMessageModel) {
        val context: Context? = context
        if (context != null && !model.id.isNullOrEmpty()) {
            DialogHelper.showFeedbackDialog(context, model.id ?: "")
        }
    }

    /** Items 1 and 2 of a message's menu: the thumbs up or down (the message menu's listener, p_2 kind 3). */
    fun onMenuAction(action: Int, message: ChatMessageModel) = thinkMessage(action, message)

    /** The copy entry of a message's long-press menu (AiLessonMessageLongClickListener 0) copies its text. */
    fun handleTextLongClick(message: ChatMessageModel, binding: androidx.viewbinding.ViewBinding, view: View) =
        copyText(view.context, message.data_json?.content)

    /**
     * Copies the message content using this view's context.
     */
    fun copyMessage(message: ChatMessageModel) = copyText(context, message.data_json?.content)

    /** Item 3 of a message's menu: its feedback dialog. */
    fun onThirdMenuAction(message: ChatMessageModel) = showFeedback(message)

    /**
     * Sends a thumbs rating only once: a message already rated (think_status other than 0 or null)
     * is ignored. The loading dialog shows when the context is a CylaZoBaseActivity.
     * AiLessonMultiCallback receives the message, the type, this view and the context, and handles
     * the result.
     */
    fun thinkMessage(type: Int, model: ChatMessageModel) {
        if (model.id.isNullOrEmpty()) return
        if (model.think_status == 0 || model.think_status == null) {
            (context as? CylaZoBaseActivity)?.showLoadingDialog()
            val id = model.id ?: ""
            val handle = if (type == 1) "" else ""
            val back = AiLessonMultiCallback(model, type, this, context)
            ThinkFeedbackApi.submitThink(id, handle, back)
        }
    }
}
