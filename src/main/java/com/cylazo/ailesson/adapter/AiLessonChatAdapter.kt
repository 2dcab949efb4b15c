/*
 * Binds the messages of an AI lesson chat into RecyclerView rows. View type 0 inflates one row
 * layout that holds an AI (left) section, a user (right) section and a video section, and each
 * bind shows one section and hides the rest. onBindViewHolder routes each message in order: video
 * messages first, then messages whose sender uid equals the local user id, then AI rows. AI rows
 * are split into streaming or retry text and finished text, and a type switch then adds word-split
 * content, exercise results, rating buttons or an action card. Playback is coordinated through
 * playViewMap, currentPlayView and each message's one-shot isPlaying flag, so outside callers can
 * reach a row by message id. Exercise binding stores the selected option views, and showWordResult
 * or showSentenceResult later redraws those same views with the graded result.
 */
package com.cylazo.ailesson.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import util.dpToPx
import ui.hide as gone
import ui.inflate
import ui.makeInvisible as invisible
import app.ui3.setMarkdownText as setContentText
import app.ui3.setTextColorRes
import app.ui3.setTextOrHide as setTextOrGone
import ui.show as visible
import app.ui3.setVisibleOrGone as visibleOrGone
import com.jalvemex.library.util.AnimUtil
import com.jalvemex.library.util.SingleClickListener
import com.jalvemex.library.view.CircleImageView
import com.jalvemex.library.view.RoundedImageView
import com.cylazo.R
import com.cylazo.api.AiLessonApi
import com.cylazo.api.ThinkFeedbackApi
import com.cylazo.base.App
import com.cylazo.base.BaseAudioActivity
import com.cylazo.base.MyBaseActivity
import com.cylazo.course.playview.PlayViewItem
import com.cylazo.course.playview.PlayViewParent
import com.cylazo.course.view.RecyclerFlowLayout
import com.cylazo.course.view.TouchRecyclerView
import com.cylazo.ext.loadAvatar
import com.cylazo.ext.loadImage
import com.cylazo.ext.openAction
import com.cylazo.ext.runDelayed
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.LessonSentence
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.sparring.util.SparringDialog
import com.cylazo.sparring.util.SparringHelper
import com.cylazo.talk.util.ChatMenuUtil
import com.cylazo.util.LocalDataUtil
import com.cylazo.util.DrawableUtil
import com.cylazo.view.SCTextView

/**
 * action and retryBack go to the base adapter, and the retry tap in bindAiMessage calls retryBack.
 * playClick receives the video thumbnail view and its message, both from a tap and from
 * playLastVideo. When sparringHelper is null, every stop call made before playback is skipped.
 */
class AiLessonChatAdapter(sparringHelper: SparringHelper? = null, action: (Int, ChatMessageModel) -> Unit = {_,_->}, retryBack: () -> Unit = {}, val playClick: (View, ChatMessageModel) -> Unit) : AiBaseChatAdapter(action, retryBack) {

    // Member functions read this property, not the constructor parameter. The prepare listeners
    // built in onCreateViewHolder and bindAiTextMessage use it to stop sparring recording and
    // playback before a chat clip starts.
    val sparringHelper:SparringHelper? = sparringHelper

    // Holds the inflated row of the word option whose isSelected is true, assigned during exercise
    // binding. When several rows qualify, the last one inflated wins. Nothing in this class sets
    // it back to null, so showWordResult can redraw a row from an earlier bind.
    private var selectedWordView: View? = null //存储当前选中的选项
    // Set while exercise rows are built, to the selected sentence row.
    private var selectedSentenceView: View? = null //存储当前选中的句子选项

    // Set on every video bind, so this pair always refers to the most recently bound video row and
    // not necessarily the last message in the list.
    private var lastVideoView:View? = null
    private var lastVideoMessage:ChatMessageModel? = null

    // Maps a message id to its left play view so playback can be stopped, reset or marked as
    // loading by id. Messages with a null id all share the "" key and overwrite each other.
    // A rebound AI row is first removed from the id it was registered under before.
    private val playViewMap = HashMap<String,PlayViewItem>()

    // These two are resource ids passed to setTextColorRes for correct and wrong answers. The hex
    // strings below are background colours for roundDrawable, and the skip string is also used for
    // the background of the currently selected option.
    private val correctColor = 2131099946
    private val defaultColor = 2131099945
    private val skipBgColor = "#338AB3"
    private val correctBgColor = "#3347C981"
    private val defaultBgColor = "#1A9AB3C7"

    // Loaded lazily on first use, after onCreateViewHolder has set mContext. The single Animation
    // instance is shared by every advice layout that starts it.
    private val scaleAnimation by lazy {
        AnimationUtils.loadAnimation(mContext, R.anim.main_lesson_enter)
    }

    // Records the parent's context in mContext for later string, animation and activity lookups.
    // Only view type 0 gets the one-time setup. Example of the video sizing: a 1080 px screen at
    // density 3 gives 1080 - 312 = 768 px width and 768 * 190 / 322 = 453 px height.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        mContext = parent.context
        if (viewType==0) {
            val holder = LayoutInflater.from(mContext).inflate(2131558605, parent, false)

            // Rounded dark background for the action card, with a 12 dp corner radius converted to
            // pixels for the current screen.
            holder.findViewById<LinearLayout>(R.id.leftActionLayout).background = DrawableUtil.roundDrawable("#303132", parent.context.dpToPx(12f))

            holder.findViewById<PlayViewItem>(R.id.leftPlayView).setStyle(false, false, true)
            // These default listeners stop sparring audio before a clip prepares.
            // bindAiTextMessage and bindAiMessage may replace or keep them for each message.
            holder.findViewById<PlayViewItem>(R.id.leftPlayView).setOnActionListener(object : PlayViewParent.OnActionListener {
                override fun onPrepare() {
                    sparringHelper?.stopRecord()
                    sparringHelper?.stopPlay()
                }
                override fun onPlay(isPlaying: Boolean) {}
            })

            holder.findViewById<PlayViewItem>(R.id.rightPlayUserView).setOnActionListener(object : PlayViewParent.OnActionListener {
                override fun onPrepare() {
                    sparringHelper?.stopRecord()
                    sparringHelper?.stopPlay()
                }

                override fun onPlay(isPlaying: Boolean) {}
            })

            holder.findViewById<PlayViewItem>(R.id.leftPlaySpeedView).setStyle(false, true, true)

            // 设置右位置的播放按钮
            holder.findViewById<PlayViewItem>(R.id.rightPlayView).setStyle(false, false, true)
            holder.findViewById<PlayViewItem>(R.id.rightPlayUserView).setStyle(true, false, true)

            // The thumbnail fills the screen width minus 104 dp, and its height keeps a 322:190
            // aspect ratio.
            val maxWidth = App.screenWidth() - parent.context.dpToPx(104)
            holder.findViewById<RoundedImageView>(R.id.videoView).layoutParams.width = maxWidth
            holder.findViewById<RoundedImageView>(R.id.videoView).layoutParams.height = (maxWidth * 190f / 322).toInt()
            return ChatViewHolder(holder)
        }
        val holder = LayoutInflater.from(mContext).inflate(2131558606, parent, false)
        return ChatViewHolder(holder)
    }

    // The whole bind runs inside a try block, so any exception is only printed and the row keeps
    // whatever state it had reached. A position at or past list.size binds nothing.
    override fun onBindViewHolder(holderView: ChatViewHolder, position: Int) {
        try {
            if (position >= list.size) { return }
            val model = list[position]
            // The time label is handled for every row before the type split, including video and
            // user rows.
            showChatTime(model, position, holderView.view.findViewById<TextView>(R.id.chatTimeView))

            // Video rows return before the sender check, so they never show chat content. Every
            // other row hides the video layout because holders are reused between types.
            if (model.type == typeVideo) {
                bindVideoMessage(holderView, position, model)
                return
            } else {
                holderView.view.findViewById<FrameLayout>(R.id.videoLayout).gone()
            }

            val fromUser = model.fromUser
            if (fromUser?.uid == LocalDataUtil.getUserId()) {
                bindRightMessage(holderView, position, model)
                return
            }

            // The first sender seen that is not the local user is kept as aiUser. Its avatar is
            // the fallback for later AI messages that have no fromUser.
            if (aiUser == null && fromUser != null) {
                aiUser = fromUser
            }

            // Resets views that only some later branches show again. Without this, a recycled
            // holder would keep the rating bar, feedback icon, loading animation or retry icon of
            // the message it showed before.
            holderView.view.findViewById<LinearLayout>(R.id.zanLayout).gone()
            holderView.view.findViewById<ImageView>(R.id.feedbackView).gone()
            holderView.view.findViewById<LottieAnimationView>(R.id.leftSentenceLoadingView).gone()
            holderView.view.findViewById<ImageView>(R.id.leftContentRetryIcon).gone()
            holderView.view.findViewById<CircleImageView>(R.id.leftAvatarView).loadAvatar(fromUser?.avatar ?: aiUser?.avatar)
            // Streamed or failed replies show their text in aiContentView through bindAiMessage.
            // Finished replies use leftContentView with buttons, translation and sentence tips
            // through bindAiTextMessage.
            if (model.is_ai_content == true || model.isRetry == true) {
                bindAiMessage(holderView, model)
            } else {
                bindAiTextMessage(holderView, position, model)
            }
            holderView.view.findViewById<LinearLayout>(R.id.leftChatLayout).visible()
            holderView.view.findViewById<LinearLayout>(R.id.leftLayout).visible()
            holderView.view.findViewById<FrameLayout>(R.id.rightChatLayout).gone()

            holderView.view.findViewById<LottieAnimationView>(R.id.leftTrLoadingView).gone()
            holderView.view.findViewById<ImageView>(R.id.leftTrView).setOnClickListener {
                onLeftTranslateClick(holderView, this, model, it)
            }

            val type = model.type
            // Text, exercise and sentence-translation messages share one flow. Any type not listed
            // here, such as a type this client does not handle, hides the content and shows
            // leftUpdateLayout instead.
            when (type) {
                typeText,
                typeExercise,
                typeSentenceTrans -> {
                    bindBaseFlow(holderView,model)
                }
                typeAction -> {
                    bindActionCard(holderView,model)
                }
                else -> {
                    holderView.view.findViewById<LinearLayout>(R.id.leftContentLayout).gone()
                    holderView.view.findViewById<LinearLayout>(R.id.leftLayout).gone()
                    holderView.view.findViewById<LinearLayout>(R.id.leftUpdateLayout).visible()
                }
            }
        }catch (e:Exception) {
            e.printStackTrace()
        }
    }

    // Steps run in a fixed order: content first, then exercise rows, then the rating bar. The
    // rating bar may return early and leave zanLayout hidden, as it was reset in onBindViewHolder.
    private fun bindBaseFlow(holderView: ChatViewHolder, model: ChatMessageModel) {
            bindAiParticipleMessage(holderView, model)
            bindExerciseList(holderView.view, model)
            bindZanButtons(holderView, model)
    }

    // Registers the left play view under the message id, so stop, reset and loading calls can find
    // it. Both the normal and the speed play view receive the same audio URL, and an empty string
    // is used when there is none.
    private fun bindAiTextMessage(holderView: ChatViewHolder, position: Int, b: ChatMessageModel) {
        val s = b.id?:""
        playViewMap.values.remove(holderView.view.findViewById<PlayViewItem>(R.id.leftPlayView))
        playViewMap[s] = holderView.view.findViewById(R.id.leftPlayView)
        holderView.view.findViewById<PlayViewItem>(R.id.leftPlayView).setMPath(b.data_json?.audio ?:"")
        holderView.view.findViewById<PlayViewItem>(R.id.leftPlaySpeedView).setMPath(b.data_json?.audio ?:"")

        holderView.view.findViewById<TextView>(R.id.leftContentView).visible()
        holderView.view.findViewById<LinearLayout>(R.id.leftBtnLayout).visible()
        holderView.view.findViewById<TextView>(R.id.aiContentView).gone()
        holderView.view.findViewById<LottieAnimationView>(R.id.aiLoadingView).gone()

        // With no audio URL, pressing play hands the message to playAction instead of playing a
        // file. Rows that have audio get a listener that stops sparring audio first.
        if (b.data_json?.audio.isNullOrEmpty()) {
            holderView.view.findViewById<PlayViewItem>(R.id.leftPlayView).setOnActionListener(object : PlayViewParent.OnActionListener {
                override fun onPrepare() {

                }

                override fun onPlay(isPlaying: Boolean) {
                    playAction?.invoke(b)
                }
            })
        } else {
            holderView.view.findViewById<PlayViewItem>(R.id.leftPlayView).setOnActionListener(object : PlayViewParent.OnActionListener {
                override fun onPrepare() {
                    sparringHelper?.stopRecord()
                    sparringHelper?.stopPlay()
                }
                override fun onPlay(isPlaying: Boolean) {}
            })
        }

        // isPlaying works as a one-shot request. setPlayingMessage sets it and notifies the row,
        // this bind starts play() once and clears the flag, and a later rebind of the same row
        // stops instead of restarting.
        if (b.isPlaying == true) {
            holderView.view.findViewById<PlayViewItem>(R.id.leftPlayView).play()
            b.isPlaying = false
        } else {
            holderView.view.findViewById<PlayViewItem>(R.id.leftPlayView).stop()
        }

        // Translation text is shown only while the base showTranslation switch is on.
        // setTextOrGone also hides the view when the translation is missing.
        if (showTranslation) {
            holderView.view.findViewById<TextView>(R.id.leftContentTrView).setTextOrGone(b.data_json?.translation)
        } else {
            holderView.view.findViewById<TextView>(R.id.leftContentTrView).gone()
        }
        // Without knowl, the tips icon and list are hidden. With knowl, the icon is always shown,
        // and the list follows knowl.isShow only if sentences are already present.
        if (b.data_json?.knowl == null) {
            holderView.view.findViewById<ImageView>(R.id.leftAiSentenceTipsView).gone()
            holderView.view.findViewById<TextView>(R.id.leftAiSentenceTipsSimpleView).gone()
            holderView.view.findViewById<RecyclerView>(R.id.leftAiSentenceTipsRecyclerView).gone()
        } else {
            b.data_json?.sentences?.let {
                holderView.view.findViewById<RecyclerView>(R.id.leftAiSentenceTipsRecyclerView).adapter = SentenceTipsAdapter(it)
                if (b.data_json?.knowl?.isShow == true) {
                    holderView.view.findViewById<TextView>(R.id.leftAiSentenceTipsSimpleView).visible()
                    holderView.view.findViewById<RecyclerView>(R.id.leftAiSentenceTipsRecyclerView).visible()
                } else {
                    holderView.view.findViewById<TextView>(R.id.leftAiSentenceTipsSimpleView).gone()
                    holderView.view.findViewById<RecyclerView>(R.id.leftAiSentenceTipsRecyclerView).gone()
                }
                // guideMap keeps one entry under this key, so each row bound with sentences
                // replaces it and the guide points at the tips icon of the last such row.
                val tips = mContext?.getString(2131886552) ?: ""
                guideMap["guide_ai_sentences"] = AiBaseChatAdapter.GuideTip("guide_ai_sentences",tips,holderView.view.findViewById<ImageView>(R.id.leftAiSentenceTipsView))
            }

            holderView.view.findViewById<ImageView>(R.id.leftAiSentenceTipsView).visible()

            // An empty sentence list overrides isShow and keeps the list hidden. The first tap on
            // the icon then fetches the sentences through loadSentenceTips.
            if (b.data_json?.sentences.isNullOrEmpty()) {
                holderView.view.findViewById<TextView>(R.id.leftAiSentenceTipsSimpleView).gone()
                holderView.view.findViewById<RecyclerView>(R.id.leftAiSentenceTipsRecyclerView).gone()
            }

            // The position captured here is the one this row had when bound, and it is passed on
            // to the sentence loading callback.
            holderView.view.findViewById<ImageView>(R.id.leftAiSentenceTipsView).setOnClickListener {
                onSentenceTipsClick(b, this, position, holderView, it)
            }
        }
    }

    // Shows the loading animation, then requests the sentences with the knowl id, the message id
    // and the knowl type. A null value is sent as the text "null", because toString is called on
    // the nullable value. LessonSentencesCallback gets the message, adapter, position and loading
    // view to handle the reply.
    private fun loadSentenceTips(m:ChatMessageModel,position:Int,loadingView:View) {
        loadingView.visible()
        val awId = m.data_json?.knowl?.id.toString()
        val id = m.id.toString()
        val type = m.data_json?.knowl?.type.toString()
        AiLessonApi.getKnowlSentences(awId, id, type,
            LessonSentencesCallback(m, this, position, loadingView)
        )
    }

    // Binds a reply that is streaming or has failed. The duration callback is attached before the
    // audio path is set, and the finished-text widgets are hidden so only aiContentView carries
    // text.
    private fun bindAiMessage(holderView: ChatViewHolder, m: ChatMessageModel) {
        val s = m.id?:""
        playViewMap.values.remove(holderView.view.findViewById<PlayViewItem>(R.id.leftPlayView))
        playViewMap[s] = holderView.view.findViewById(R.id.leftPlayView)
        holderView.view.findViewById<PlayViewItem>(R.id.leftPlayView).setDurationCallBack(AiFlowDurationCallBack(m,holderView))
        holderView.view.findViewById<PlayViewItem>(R.id.leftPlayView).setMPath(m.data_json?.audio ?:"")
        holderView.view.findViewById<PlayViewItem>(R.id.leftPlaySpeedView).setMPath(m.data_json?.audio ?:"")
        holderView.view.findViewById<TextView>(R.id.leftContentView).gone()
        holderView.view.findViewById<LinearLayout>(R.id.leftBtnLayout).gone()
        holderView.view.findViewById<TextView>(R.id.leftAiSentenceTipsSimpleView).gone()
        holderView.view.findViewById<RecyclerView>(R.id.leftAiSentenceTipsRecyclerView).gone()

        // Three states are possible. While loading, the animation shows and the play view is
        // prepared. On retry, the error text shows. Otherwise the current flowMessage content is
        // shown, not this message's own content.
        if (m.isLoading == true) {
            holderView.view.findViewById<TextView>(R.id.aiContentView).gone()
            holderView.view.findViewById<LottieAnimationView>(R.id.aiLoadingView).visible()
            holderView.view.findViewById<PlayViewItem>(R.id.leftPlayView).prepare()
        } else {
            if (m.isRetry == true) {
                holderView.view.findViewById<TextView>(R.id.aiContentView).visible()
                holderView.view.findViewById<LottieAnimationView>(R.id.aiLoadingView).gone()

                // The retry icon appears, and a tap acts, only when error_status is exactly "1".
                // Any other error status just shows the message text, or a fallback string when
                // error_message is null.
                holderView.view.findViewById<ImageView>(R.id.leftContentRetryIcon).visibleOrGone(m.error_status == "1")
                holderView.view.findViewById<TextView>(R.id.aiContentView).setContentText(m.error_message?:mContext?.getString(2131887170))

                holderView.view.findViewById<LinearLayout>(R.id.leftContentLayout).setOnClickListener {
                    // isRetry and error_status are checked again at tap time, because the same
                    // model may have changed since the bind. The message is removed and the list
                    // refreshed before retryBack runs, so the retry starts with the failed entry
                    // already gone.
                    if (m.isRetry == true) {
                        if (m.error_status == "1") {
                            list.remove(m)
                            notifyDataSetChanged()
                            retryBack.invoke()
                        }
                    }
                }
            } else{
                holderView.view.findViewById<LottieAnimationView>(R.id.aiLoadingView).gone()
                holderView.view.findViewById<TextView>(R.id.aiContentView).visible()
                flowMessage?.data_json?.content?.let {
                    holderView.view.findViewById<TextView>(R.id.aiContentView).setContentText(it)
                }
            }
        }

        holderView.view.findViewById<TextView>(R.id.leftContentTrView).gone()

        bindFlowTextView(holderView.view.findViewById<TextView>(R.id.aiContentView))
    }

    // An empty participle list shows the plain content, except while the message is loading or
    // retrying. Otherwise the words are laid out in a RecyclerFlowLayout with pinyin, the shared
    // word click listener, and the knowl id tagged "ai".
    private fun bindAiParticipleMessage(holderView: ChatViewHolder, m: ChatMessageModel) {
        holderView.view.findViewById<LinearLayout>(R.id.leftContentLayout).visible()
        holderView.view.findViewById<LinearLayout>(R.id.leftContentLayout).setOnLongClickListener {
            onAiTextLongClick(m, this, it)
        }

        holderView.view.findViewById<LinearLayout>(R.id.leftActionLayout).gone()
        holderView.view.findViewById<LinearLayout>(R.id.leftUpdateLayout).gone()

        val participle = m.data_json?.participle
        if (participle.isNullOrEmpty()) {
            holderView.view.findViewById<RecyclerFlowLayout>(R.id.leftFlowContentView).gone()
            if (m.isLoading != true && m.isRetry != true) {
                holderView.view.findViewById<TextView>(R.id.leftContentView).visible()
                holderView.view.findViewById<TextView>(R.id.leftContentView).setContentText(m.data_json?.content)
            }
        } else {
            holderView.view.findViewById<RecyclerFlowLayout>(R.id.leftFlowContentView).visible()
            holderView.view.findViewById<TextView>(R.id.leftContentView).gone()
            holderView.view.findViewById<RecyclerFlowLayout>(R.id.leftFlowContentView).setData(16,m.data_json?.participle,m.data_json?.pinyin,null,true, 2131231249)
            holderView.view.findViewById<RecyclerFlowLayout>(R.id.leftFlowContentView).setTextColor(2131099979)
            holderView.view.findViewById<RecyclerFlowLayout>(R.id.leftFlowContentView).setWordListener(wordClickListener)
            holderView.view.findViewById<RecyclerFlowLayout>(R.id.leftFlowContentView).setKnowlId(m.data_json?.knowl?.id,"ai")
        }

        // The feedback icon appears only on the last message in the list. It is skipped for
        // streamed content and for exercise or sentence-translation messages.
        if (list.lastOrNull() == m && m.is_ai_content != true) {
            if (m.type == typeSentenceTrans || m.type == typeExercise) {
                holderView.view.findViewById<ImageView>(R.id.feedbackView).gone()
            } else {
                holderView.view.findViewById<ImageView>(R.id.feedbackView).visible()
                holderView.view.findViewById<ImageView>(R.id.feedbackView).setOnClickListener {
                    onFeedbackClick(this, m, it)
                }
            }

        } else {
            holderView.view.findViewById<ImageView>(R.id.feedbackView).gone()
        }
    }


    // Binds the local user's message on the right. A mark of 0, 1 or 2 picks one of three icons,
    // and any other value, including null, hides the mark. Only typeText sets the content, play
    // buttons and translation here.
    private fun bindRightMessage(holderView: ChatViewHolder, position: Int, m: ChatMessageModel) {
        holderView.view.findViewById<LinearLayout>(R.id.leftChatLayout).gone()
        holderView.view.findViewById<FrameLayout>(R.id.rightChatLayout).visible()
        holderView.view.findViewById<CircleImageView>(R.id.rightAvatarView).loadAvatar(m.fromUser?.avatar)

        when (m.data_json?.mark) {
            0 -> {
                holderView.view.findViewById<ImageView>(R.id.markView).visible()
                holderView.view.findViewById<ImageView>(R.id.markView).setImageResource(2131690104)
            }
            1 -> {
                holderView.view.findViewById<ImageView>(R.id.markView).visible()
                holderView.view.findViewById<ImageView>(R.id.markView).setImageResource(2131690105)
            }
            2 -> {
                holderView.view.findViewById<ImageView>(R.id.markView).visible()
                holderView.view.findViewById<ImageView>(R.id.markView).setImageResource(2131690106)
            }
            else -> {
                holderView.view.findViewById<ImageView>(R.id.markView).gone()
            }
        }

        when (m.type) {
            typeText -> {
                holderView.view.findViewById<LinearLayout>(R.id.leftUpdateLayout).gone()

                holderView.view.findViewById<LinearLayout>(R.id.rightContentLayout).visible()

                val participle = m.data_json?.participle
                if (participle.isNullOrEmpty()) {
                    holderView.view.findViewById<RecyclerFlowLayout>(R.id.rightFlowContentView).gone()
                    if (m.isLoading != true && m.isRetry != true) {
                        holderView.view.findViewById<TextView>(R.id.rightContentView).visible()
                        holderView.view.findViewById<TextView>(R.id.rightContentView).setContentText(m.data_json?.content)
                    }
                } else {
                    holderView.view.findViewById<RecyclerFlowLayout>(R.id.rightFlowContentView).visible()
                    holderView.view.findViewById<TextView>(R.id.rightContentView).gone()
                    holderView.view.findViewById<RecyclerFlowLayout>(R.id.rightFlowContentView).setData(16,m.data_json?.participle,m.data_json?.pinyin,null,true, 2131231249)
                    holderView.view.findViewById<RecyclerFlowLayout>(R.id.rightFlowContentView).setTextColor(2131099979)
                    holderView.view.findViewById<RecyclerFlowLayout>(R.id.rightFlowContentView).setWordListener(wordClickListener)
                    holderView.view.findViewById<RecyclerFlowLayout>(R.id.rightFlowContentView).setKnowlId(m.data_json?.knowl?.id,"ai")
                }

                holderView.view.findViewById<PlayViewItem>(R.id.rightPlayView).setMPath(m.data_json?.audio ?: "")
                holderView.view.findViewById<PlayViewItem>(R.id.rightPlayUserView).setMPath(m.data_json?.user_audio ?:"")

                // Each play button is visible only when its own URL is non-empty. rightPlayView
                // plays the audio field and rightPlayUserView plays the user_audio field.
                holderView.view.findViewById<PlayViewItem>(R.id.rightPlayView).visibleOrGone(!m.data_json?.audio.isNullOrEmpty())
                holderView.view.findViewById<PlayViewItem>(R.id.rightPlayUserView).visibleOrGone(!m.data_json?.user_audio.isNullOrEmpty())

                holderView.view.findViewById<LinearLayout>(R.id.rightBtnLayout).visible()
                holderView.view.findViewById<LottieAnimationView>(R.id.rightTrLoadingView).gone()

                if (showTranslation) {
                    holderView.view.findViewById<TextView>(R.id.rightContentTrView).setTextOrGone(m.data_json?.translation)
                } else {
                    holderView.view.findViewById<TextView>(R.id.rightContentTrView).gone()
                }

                holderView.view.findViewById<ImageView>(R.id.rightTrView).setOnClickListener {
                    onRightTranslateClick(holderView, this, m, it)
                }
            }
        }

        // Advice has three states. With no advice, everything is hidden. When adviceClick is true,
        // the text is expanded. Otherwise an animated button is shown, and a tap expands it and
        // stores adviceClick on the model so later rebinds stay expanded.
        if (m.data_json?.advice.isNullOrEmpty()) {
            holderView.view.findViewById<LinearLayout>(R.id.rightAdviceLayout).clearAnimation()
            holderView.view.findViewById<LinearLayout>(R.id.rightAdviceLayout).gone()
            holderView.view.findViewById<TextView>(R.id.rightAdviceTitleView).gone()
            holderView.view.findViewById<TextView>(R.id.rightAdviceContentView).gone()
        } else {
            if (m.data_json?.adviceClick == true) {
                holderView.view.findViewById<LinearLayout>(R.id.rightAdviceLayout).clearAnimation()
                holderView.view.findViewById<LinearLayout>(R.id.rightAdviceLayout).gone()
                holderView.view.findViewById<TextView>(R.id.rightAdviceTitleView).visible()
                holderView.view.findViewById<TextView>(R.id.rightAdviceContentView).visible()
                holderView.view.findViewById<TextView>(R.id.rightAdviceContentView).text = m.data_json?.advice
            } else {
                holderView.view.findViewById<TextView>(R.id.rightAdviceTitleView).gone()
                holderView.view.findViewById<TextView>(R.id.rightAdviceContentView).gone()

                holderView.view.findViewById<LinearLayout>(R.id.rightAdviceLayout).visible()
                holderView.view.findViewById<LinearLayout>(R.id.rightAdviceLayout).startAnimation(scaleAnimation)

                holderView.view.findViewById<LinearLayout>(R.id.rightAdviceLayout).setOnClickListener {
                    onRightAdviceClick(m,holderView,it)
                }
            }
        }

        // A suggested sentence also makes the advice title visible, even when the advice text is
        // empty or still collapsed.
        val participle = m.data_json?.suggest_participle
        if (participle.isNullOrEmpty()) {
            holderView.view.findViewById<RecyclerFlowLayout>(R.id.rightCurrentSentenceFlowView).gone()
        } else {

            holderView.view.findViewById<RecyclerFlowLayout>(R.id.rightCurrentSentenceFlowView).setData(16,m.data_json?.suggest_participle,m.data_json?.suggest_pinyin)
            holderView.view.findViewById<RecyclerFlowLayout>(R.id.rightCurrentSentenceFlowView).setTextColor(2131099979)
            holderView.view.findViewById<RecyclerFlowLayout>(R.id.rightCurrentSentenceFlowView).visible()
            holderView.view.findViewById<TextView>(R.id.rightAdviceTitleView).visible()
        }
    }

    // Hides the old translation before the base translate call, so only the loading view shows
    // until the result fills leftContentTrView again.
    private fun onLeftTranslateClick(
        holderView: ChatViewHolder,
        adapter: AiLessonChatAdapter,
        m: ChatMessageModel,
        it: View
    ) {
        holderView.view.findViewById<TextView>(R.id.leftContentTrView).gone()
        adapter.translate(
            m,
            holderView.view.findViewById<TextView>(R.id.leftContentTrView),
            holderView.view.findViewById<LottieAnimationView>(R.id.leftTrLoadingView)
        )
    }

    // Mirrors onLeftTranslateClick, using the right-hand translation and loading views.
    private fun onRightTranslateClick(
        holderView: ChatViewHolder,
        adapter: AiLessonChatAdapter,
        m: ChatMessageModel,
        it: View
    ) {
        holderView.view.findViewById<TextView>(R.id.rightContentTrView).gone()
        adapter.translate(
            m,
            holderView.view.findViewById<TextView>(R.id.rightContentTrView),
            holderView.view.findViewById<LottieAnimationView>(R.id.rightTrLoadingView)
        )
    }

    // Does the same view work as the adviceClick branch of bindRightMessage. It writes the flag to
    // the model so the expanded state survives recycling.
    private fun onRightAdviceClick(m: ChatMessageModel, holderView: ChatViewHolder, it: View) {
        m.data_json?.adviceClick = true
        holderView.view.findViewById<LinearLayout>(R.id.rightAdviceLayout).clearAnimation()
        holderView.view.findViewById<LinearLayout>(R.id.rightAdviceLayout).gone()
        holderView.view.findViewById<TextView>(R.id.rightAdviceTitleView).visible()
        holderView.view.findViewById<TextView>(R.id.rightAdviceContentView).visible()
        holderView.view.findViewById<TextView>(R.id.rightAdviceContentView).text = m.data_json?.advice
    }

    // With no sentences yet, the first tap only starts loading them. Once sentences exist, each
    // tap toggles the list based on its current visibility and stores the choice in knowl.isShow,
    // which bindAiTextMessage reads on rebind.
    private fun onSentenceTipsClick(
        m: ChatMessageModel,
        adapter: AiLessonChatAdapter,
        i: Int,
        holderView: ChatViewHolder,
        it: View
    ) {
        val sentences = m.data_json?.sentences
        if (sentences.isNullOrEmpty()) {
            adapter.loadSentenceTips(m, i,holderView.view.findViewById<LottieAnimationView>(R.id.leftSentenceLoadingView))
        } else {
            if (holderView.view.findViewById<RecyclerView>(R.id.leftAiSentenceTipsRecyclerView).visibility == View.VISIBLE) {
                m.data_json?.knowl?.isShow = false
                holderView.view.findViewById<TextView>(R.id.leftAiSentenceTipsSimpleView).gone()
                holderView.view.findViewById<RecyclerView>(R.id.leftAiSentenceTipsRecyclerView).gone()
            } else {
                m.data_json?.knowl?.isShow = true
                holderView.view.findViewById<TextView>(R.id.leftAiSentenceTipsSimpleView).visible()
                holderView.view.findViewById<RecyclerView>(R.id.leftAiSentenceTipsRecyclerView).visible()
            }
        }
    }

    // The menu opens only for messages with an id. The second argument is false when
    // not_allow_think is "1". The listener always returns true, so the long press is consumed even
    // when no menu opens.
    private fun onAiTextLongClick(
        m: ChatMessageModel,
        adapter: AiLessonChatAdapter,
        it: View
    ): Boolean {
        if (!m.id.isNullOrEmpty()) {
            ChatMenuUtil.showMenu(it, m.data_json?.not_allow_think != "1", AiTextMenuCallback(adapter,m))
        }
        return true
    }

    private fun onFeedbackClick(
        adapter: AiLessonChatAdapter,
        m: ChatMessageModel,
        it: View
    ) {
        adapter.showSparringDialog(m)
    }

    // The rating code 1 passed here becomes the action "zan" in submitThinkStatus. onCaiClick
    // passes 2, which becomes "cai".
    private fun onZanClick(adapter: AiLessonChatAdapter, m: ChatMessageModel, it: View) {
        adapter.submitThinkStatus(m, 1)
    }

    private fun onCaiClick(adapter: AiLessonChatAdapter, m: ChatMessageModel, it: View) {
        adapter.submitThinkStatus(m, 2)
    }

    // Plays the word's audio only when the context is a BaseAudioActivity. With any other context
    // the tap does nothing.
    private fun onWordItemClick(
        adapter: AiLessonChatAdapter,
        currentWord: LessonWordGrammarEntity,
        it: View
    ) {
        (adapter.mContext as? BaseAudioActivity)?.playAudio(currentWord.audio)
    }


    // Exercise and sentence-translation messages never show the rating bar. Messages without an
    // id, or with not_allow_think set to "1", return before any listener is set, so the bar stays
    // hidden from the reset in onBindViewHolder.
    private fun bindZanButtons(holderView: ChatViewHolder, m: ChatMessageModel) {
        if (m.type == typeSentenceTrans || m.type == typeExercise) {
            holderView.view.findViewById<LinearLayout>(R.id.zanLayout).gone()
            return
        }
        if (m.id.isNullOrEmpty()) { return }
        if (m.data_json?.not_allow_think == "1") {
            return
        }
        holderView.view.findViewById<ImageView>(R.id.zan1View).setOnClickListener {
            onZanClick(this, m, it)
        }
        holderView.view.findViewById<ImageView>(R.id.zan2View).setOnClickListener {
            onCaiClick(this, m, it)
        }

        // On the last message with no rating yet, both buttons are shown with their default icons.
        // Example: think_status null shows zan1View and zan2View. A status of 1 or 2 falls through
        // to the code below, which shows only zan1View with the icon for the chosen rating.
        if (list.lastOrNull() == m && m.is_ai_content != true) {
            holderView.view.findViewById<LinearLayout>(R.id.zanLayout).visible()

            when (m.think_status) {
                1 -> {
                    holderView.view.findViewById<ImageView>(R.id.zan1View).setImageResource(2131690733)
                }
                2 -> {
                    holderView.view.findViewById<ImageView>(R.id.zan1View).setImageResource(2131690735)
                }
                else -> {
                    holderView.view.findViewById<ImageView>(R.id.zan1View).setImageResource(2131690732)
                    holderView.view.findViewById<ImageView>(R.id.zan2View).setImageResource(2131690734)
                    holderView.view.findViewById<ImageView>(R.id.zan1View).visible()
                    holderView.view.findViewById<ImageView>(R.id.zan2View).visible()
                    return
                }
            }
        } else {
            // On older messages the bar appears only when a rating already exists, and it shows
            // that rating on zan1View alone.
            when (m.think_status) {
                1 -> {
                    holderView.view.findViewById<LinearLayout>(R.id.zanLayout).visible()
                    holderView.view.findViewById<ImageView>(R.id.zan1View).setImageResource(2131690733)
                }
                2 -> {
                    holderView.view.findViewById<LinearLayout>(R.id.zanLayout).visible()
                    holderView.view.findViewById<ImageView>(R.id.zan1View).setImageResource(2131690735)
                }
                else -> {
                    holderView.view.findViewById<LinearLayout>(R.id.zanLayout).gone()
                    return
                }
            }
        }

        holderView.view.findViewById<ImageView>(R.id.zan1View).visible()
        holderView.view.findViewById<ImageView>(R.id.zan2View).gone()
    }

    // Needs both a context and a non-empty id. Without either, no dialog opens.
    private fun showSparringDialog(m: ChatMessageModel) {
        val context = mContext ?: return
        if (m.id.isNullOrEmpty()) { return }
        SparringDialog.showDialog(context,m.id?:"",true)
    }

    // Shows the action card in place of the text content, with its content, icon and icon name. A
    // missing content becomes empty text, and a missing icon name gets a fixed fallback label.
    private fun bindActionCard(holderView: ChatViewHolder, m: ChatMessageModel) {
        holderView.view.findViewById<LinearLayout>(R.id.leftUpdateLayout).gone()
        holderView.view.findViewById<LinearLayout>(R.id.leftContentLayout).gone()
        holderView.view.findViewById<LinearLayout>(R.id.leftActionLayout).visible()
        holderView.view.findViewById<TextView>(R.id.leftActionContentView).text = m.data_json?.content?:""
        holderView.view.findViewById<ImageView>(R.id.leftActionIconView).loadImage(m.data_json?.icon_url)
        holderView.view.findViewById<TextView>(R.id.leftActionIconNameView).text = m.data_json?.icon_name?:"CylaZo"
        holderView.view.findViewById<LinearLayout>(R.id.leftActionLayout).setOnClickListener {
            onActionCardClick(m,it)
        }
    }

    // A null action is opened as an empty string. The source tag "wenda" is passed along with the
    // view's context.
    private fun onActionCardClick(m: ChatMessageModel, it: View) {
        val action = m.data_json?.action ?: ""
        action.openAction(it.context, "wenda")
    }

    // Streamed or loading messages show no exercise rows and no translated sentence. For
    // exercises, old option rows are removed first, because holders are reused and rows are added
    // dynamically.
    private fun bindExerciseList(view: View,m: ChatMessageModel) {
        if (m.isLoading == true || m.is_ai_content == true) {
            view.findViewById<SCTextView>(R.id.leftTranslateSentence).gone()
            view.findViewById<LinearLayout>(R.id.leftExerciseLayout).gone()
            return
        }

        when(m.type) {
            typeExercise -> {
                view.findViewById<SCTextView>(R.id.leftTranslateSentence).gone()
                // 清空动态添加的节点
                view.findViewById<LinearLayout>(R.id.leftExerciseLayout).removeAllViews()
                val context = view.context
                when(m.data_json?.subtype) {
                    "ai_word_trans" -> {
                        // 动态添加选项按钮
                        val wordJson = m.data_json?.words?.filter {
                            it.isSelected == true || it.isSkip == true ||
                            (it.records?.size ?: 0) >= 2 ||
                            it.records?.firstOrNull { r -> r.mark == 1 } != null
                        }
                        // When no option passes the filter, this branch falls through to the end
                        // of the method, which hides the exercise layout.
                        if (!wordJson.isNullOrEmpty()) {
                            view.findViewById<LinearLayout>(R.id.leftExerciseLayout).visible()
                            wordJson.forEach {
                                val wordMsgView =
                                    context.inflate(2131558816, view.findViewById<LinearLayout>(R.id.leftExerciseLayout))
                                wordMsgView.findViewById<LinearLayout>(R.id.aiLessonWordMsgView).visible()
                                // The currently selected word shows its translation as the prompt
                                // on the skip-coloured background, with the mark hidden. The row
                                // is saved so showWordResult can grade it in place later.
                                if (it.isSelected == true) {
                                    wordMsgView.findViewById<LinearLayout>(R.id.aiLessonWordMsgView).background = DrawableUtil.roundDrawable(skipBgColor, context.dpToPx(17))
                                    wordMsgView.findViewById<SCTextView>(R.id.aiLessonWordMsgExerciseView).setTextOrGone(it.translation?.text)
                                    wordMsgView.findViewById<ImageView>(R.id.aiLessonWordMsgMarkView).invisible()
                                    selectedWordView = wordMsgView
                                } else {
                                    bindWordResult(wordMsgView, it)
                                }
                                view.findViewById<LinearLayout>(R.id.leftExerciseLayout).addView(wordMsgView)
                            }
                            return
                        }
                    }
                    "ai_sentence_order" -> {
                        // 动态添加选项按钮
                        val sentenceJson = m.data_json?.sentences?.filter {
                            it.isSelected == true || it.isSkip == true ||
                            (it.records?.size ?: 0) >= 2 ||
                            it.records?.firstOrNull { r -> r.mark == 1 } != null
                        }
                        if (!sentenceJson.isNullOrEmpty()) {
                            view.findViewById<LinearLayout>(R.id.leftExerciseLayout).visible()
                            sentenceJson.forEach {
                                val wordMsgView =
                                    context.inflate(2131558816, view.findViewById<LinearLayout>(R.id.leftExerciseLayout))
                                // The selected sentence shows its pxt tags in a wrapping flexbox
                                // list instead of the result layout. The row is saved as
                                // selectedSentenceView for showSentenceResult.
                                if (it.isSelected == true) {
                                    selectedSentenceView = wordMsgView
                                    val flexboxLayoutManager = FlexboxLayoutManager(context)
                                    flexboxLayoutManager.M2(FlexDirection.ROW)
                                    flexboxLayoutManager.N2(FlexWrap.WRAP)
                                    wordMsgView.findViewById<TouchRecyclerView>(R.id.aiLessonSentenceMsgRecyclerView).layoutManager =
                                        flexboxLayoutManager
                                    it.pxtList?.let { pxtList ->
                                        wordMsgView.findViewById<TouchRecyclerView>(R.id.aiLessonSentenceMsgRecyclerView).adapter =
                                            PxtTagAdapter(context, pxtList)
                                    }
                                    wordMsgView.findViewById<TouchRecyclerView>(R.id.aiLessonSentenceMsgRecyclerView).visible()
                                    wordMsgView.findViewById<ImageView>(R.id.aiLessonWordMsgMarkView).gone()
                                } else {
                                    bindSentenceResult(wordMsgView, it)
                                }
                                view.findViewById<LinearLayout>(R.id.leftExerciseLayout).addView(wordMsgView)
                            }
                            return
                        }
                    }
                    else -> {
                        return
                    }
                }
            }
            // Sentence-translation messages show only the translated sentence text. setTextOrGone
            // hides it when the subtype differs or the text is missing.
            typeSentenceTrans -> {
                view.findViewById<LinearLayout>(R.id.leftExerciseLayout).gone()
                if (m.data_json?.subtype == "ai_sentence_trans") {
                    val translation = m.data_json?.sentence?.translation
                    view.findViewById<SCTextView>(R.id.leftTranslateSentence).setTextOrGone(translation?.text)
                }
                return
            }
            else -> {
                view.findViewById<SCTextView>(R.id.leftTranslateSentence).gone()
            }
        }
        // Reached by non-exercise types and by exercise lists that were empty after filtering.
        view.findViewById<LinearLayout>(R.id.leftExerciseLayout).gone()
    }

    // Correctness comes only from the last record having mark 1. Colours are chosen in priority
    // order: skip, then correct, then default.
    private fun bindWordResult(wordMsgView: View, wordEntity: LessonWordGrammarEntity) {
        val results = wordEntity.records
        var isRight = results?.lastOrNull()?.mark == 1

        wordMsgView.findViewById<SCTextView>(R.id.aiLessonWordMsgExerciseView).gone()
        val bgColor = if (wordEntity.isSkip == true) skipBgColor else if (isRight) correctBgColor else defaultBgColor
        val textColor = if (wordEntity.isSkip == true) 2131099979 else if (isRight) correctColor else defaultColor

        // 处理同义词
        val selectWordEntity: LessonWordGrammarEntity = wordEntity.synonyms?.let { synonymsList ->
            val userInputText = wordEntity.records?.lastOrNull()?.text ?: "-1"
            synonymsList.firstOrNull { (it.text ?: "0") == userInputText } ?: wordEntity
        } ?: wordEntity

        wordMsgView.findViewById<SCTextView>(R.id.aiLessonWordMsgPinyinView).setTextOrGone(selectWordEntity.pinyin ?: "")
        wordMsgView.findViewById<SCTextView>(R.id.aiLessonWordMsgTextView).setTextOrGone(selectWordEntity.text ?: "")
        wordMsgView.findViewById<SCTextView>(R.id.aiLessonWordMsgPinyinView).setTextColorRes(textColor)
        wordMsgView.findViewById<SCTextView>(R.id.aiLessonWordMsgTextView).setTextColorRes(textColor)
        wordMsgView.findViewById<SCTextView>(R.id.aiLessonWordMsgTranslationView).setTextOrGone(selectWordEntity.translation?.text ?: "")
        wordMsgView.findViewById<LinearLayout>(R.id.aiLessonWordMsgView).background = DrawableUtil.roundDrawable(bgColor, wordMsgView.context.dpToPx(17))
        // The mark icon is set even for skipped words. It is then made invisible, which keeps its
        // space in the layout.
        wordMsgView.findViewById<ImageView>(R.id.aiLessonWordMsgMarkView).setImageResource(if (isRight) 2131690316 else 2131690315)
        if (wordEntity.isSkip == true) {
            wordMsgView.findViewById<ImageView>(R.id.aiLessonWordMsgMarkView).invisible()
        } else {
            wordMsgView.findViewById<ImageView>(R.id.aiLessonWordMsgMarkView).visible()
        }

        // A tap plays the shown entity, which is the matched synonym when there is one.
        wordMsgView.findViewById<LinearLayout>(R.id.aiLessonWordMsgView).setOnClickListener {
            onWordItemClick(this, selectWordEntity, it)
        }
    }

    // Works like bindWordResult for a sentence: it shows the result layout, hides the tag list,
    // and picks colours and the mark from the last record and the skip flag. The sentence text and
    // pinyin are trimmed before they are laid out.
    private fun bindSentenceResult(wordMsgView: View, sentence: LessonSentence) {
        val results = sentence.records
        var isRight = results?.lastOrNull()?.mark == 1
        wordMsgView.findViewById<LinearLayout>(R.id.aiLessonSentenceMsgView).visible()
        wordMsgView.findViewById<TouchRecyclerView>(R.id.aiLessonSentenceMsgRecyclerView).gone()
        val bgColor = if (sentence.isSkip == true) skipBgColor else if (isRight) correctBgColor else defaultBgColor
        val textColor = if (sentence.isSkip == true) 2131099979 else if (isRight) correctColor else defaultColor

        wordMsgView.findViewById<SCTextView>(R.id.aiLessonWordMsgTranslationView).setTextOrGone(sentence.translation?.text)
        wordMsgView.findViewById<RecyclerFlowLayout>(R.id.aiLessonSentenceFlowLayout).setData(11,sentence.text?.trim() ?: "",sentence.pinyin?.trim() ?: "")
        wordMsgView.findViewById<RecyclerFlowLayout>(R.id.aiLessonSentenceFlowLayout).setTextColor(textColor)
        wordMsgView.findViewById<LinearLayout>(R.id.aiLessonSentenceMsgView).background = DrawableUtil.roundDrawable(bgColor, wordMsgView.context.dpToPx(17))
        wordMsgView.findViewById<ImageView>(R.id.aiLessonWordMsgMarkView).setImageResource(if (isRight) 2131690316 else 2131690315)
        if (sentence.isSkip == true) {
            wordMsgView.findViewById<ImageView>(R.id.aiLessonWordMsgMarkView).invisible()
        } else {
            wordMsgView.findViewById<ImageView>(R.id.aiLessonWordMsgMarkView).visible()
        }
        // The play button is set up and shown only when the sentence has audio.
        if (sentence.audio.isNullOrEmpty()) {
            wordMsgView.findViewById<PlayViewItem>(R.id.aiLessonSentencePlayView).gone()
        } else {
            wordMsgView.findViewById<PlayViewItem>(R.id.aiLessonSentencePlayView).setStyle(false, false, true)
            wordMsgView.findViewById<PlayViewItem>(R.id.aiLessonSentencePlayView).setMPath(sentence.audio?:"")
            wordMsgView.findViewById<PlayViewItem>(R.id.aiLessonSentencePlayView).visible()
        }
    }

    // Clears every pending isPlaying flag and refreshes those rows, so a rebind will not restart
    // them. It then stops the current and all registered play views and forgets the current one.
    // Each refresh uses indexOf, which finds the first equal entry.
    override fun stopAllPlaying() {
        list.filter { it.isPlaying == true }.forEach {
            it.isPlaying = false
            notifyItemChanged(list.indexOf(it))
        }
        currentPlayView?.stop()
        playViewMap.forEach {
            it.value.stop()
        }
        currentPlayView = null
    }

    // Marks the registered view as loading right away. It then flags the last message with the
    // same id and refreshes it, and bindAiTextMessage starts playback on that rebind. A null id
    // matches the last message whose id is also null.
    override fun setPlayingMessage(m: ChatMessageModel) {
        setMessageLoading(m)
        list.lastOrNull { it.id == m.id }?.apply {
            isPlaying = true
            notifyItemChanged(list.indexOf(this))
        }
    }

    // Does nothing when no selected word row was bound. Otherwise it animates the row and, 200 ms
    // later, redraws it as a graded result with the given word.
    override fun showWordResult(word: LessonWordGrammarEntity) {
        selectedWordView?.let { wordView ->
            AnimUtil.showAnim(wordView)
            runDelayed(200L) {
                bindWordResult(wordView, word)
            }
        }
    }

    // Same flow as showWordResult, applied to the saved sentence row.
    override fun showSentenceResult(sentence: LessonSentence) {
        selectedSentenceView?.let { sentenceView ->
            AnimUtil.showAnim(sentenceView)
            runDelayed(200L) {
                bindSentenceResult(sentenceView, sentence)
            }
        }
    }

    // Looks the view up with the same "" key for a null id that the bind methods use, so any
    // message without an id reaches the last row registered without one.
    override fun setMessageLoading(m: ChatMessageModel) {
        playViewMap[m.id?:""]?.setLoading(true)
    }

    // Resets both the current play view and the view registered for this message id. The two can
    // be different views.
    override fun stopMessagePlay(m: ChatMessageModel) {
        currentPlayView?.resetPlay()
        playViewMap[m.id?:""]?.resetPlay()
    }

    // Replays through the same playClick callback as a tap on the last bound video thumbnail.
    // Nothing happens before any video row has been bound.
    override fun playLastVideo() {
        if (lastVideoView != null && lastVideoMessage != null) {
            playClick(lastVideoView!!,lastVideoMessage!!)
        }
    }

    // A rating is sent only while the message is still unrated, meaning think_status is 0 or null,
    // and only when the message has an id. Code 1 is sent as "zan" and any other code as "cai".
    // The loading indicator appears only when the context is a MyBaseActivity.
    private fun submitThinkStatus(m: ChatMessageModel,position: Int) {
        if (m.id.isNullOrEmpty()) { return }
        if (m.think_status == 0 || m.think_status == null) {
            (mContext as? MyBaseActivity?)?.showLoading()
            var action = if (position == 1) "zan" else "cai"
            ThinkFeedbackApi.submitThink(m.id?:"", action, ThinkStatusCallback(m,position,this, mContext))
        }
    }

    // The kewen video field is passed to loadImage for the thumbnail. A video message that is not
    // the last in the list gets isSkipKeWen set to true. Example: with five messages, a video at
    // position 3 is marked (3 < 4), while one at position 4 is left unchanged.
    private fun bindVideoMessage(d:AiBaseChatAdapter.ChatViewHolder,position: Int,e:ChatMessageModel) {
        d.view.findViewById<LinearLayout>(R.id.leftChatLayout).gone()
        d.view.findViewById<FrameLayout>(R.id.rightChatLayout).gone()
        d.view.findViewById<FrameLayout>(R.id.videoLayout).visible()
        d.view.findViewById<RoundedImageView>(R.id.videoView).loadImage(e.data_json?.kewen?.video)
        if (position < list.size - 1) {
            e.isSkipKeWen = true
        }
        lastVideoView = d.view.findViewById<RoundedImageView>(R.id.videoView)
        lastVideoMessage = e

        // SingleClickListener wraps the tap handler, which passes the thumbnail view and this
        // row's message to playClick.
        d.view.findViewById<RoundedImageView>(R.id.videoView).setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View) {
                playClick(d.view.findViewById<RoundedImageView>(R.id.videoView),e)
            }
        })
    }


}
