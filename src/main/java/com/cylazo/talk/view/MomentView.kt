/*
 * Binds one MomentModel into a feed row or a detail header, filling each part of the view and
 * hiding it when the model has nothing for it: question, hashtag-styled content, author name and
 * badges, images, audio, video, like, collect, comment and gift counters, and translation. bind is
 * the single entry point. It stores the model with setModel, so showGiftDialog can read it back
 * later through getModel. The detail screen (a MomentDetailActivity context) gets a follow button
 * and the allow_true badge, while the list gets pin and options views and five-line folding with a
 * line count cached on the model. showGiftDialog opens a bottom dialog of gift senders, and its
 * paging state is shared through Ref holders by the first load, load-more and pull-to-refresh.
 */
package com.cylazo.talk.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalvemex.library.base.BaseActivity
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.course.template.CourseTemplate
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadImage as loadRoundImg
import com.cylazo.ext.loadAvatar as setAvatar
import com.cylazo.main.fragment.SwitchCallback
import com.cylazo.medal.adapter.ActionClickListener as MedalActionClickListener
import com.cylazo.medal.view.MedalView
import com.cylazo.model.MomentModel
import com.cylazo.talk.MomentDetailActivity
import com.cylazo.talk.adapter.TalkTipsGiftAdapter
import com.cylazo.talk.util.GiftUserListLoadCallback
import com.cylazo.talk.util.TalkClickListener
import com.cylazo.talk.util.TalkDialogs
import com.cylazo.util.AppSettings as AppPrefs
import com.cylazo.util.DateFormatUtil
import com.cylazo.util.TemplateTextUtil
import ui.hide as viewGone
import ui.show as viewVisible
import app.ui3.setVisibleOrGone as visibleIf
import util.DensityUtils
import widget.LoadMoreWrapper
import app.binding2.TalkGiftUserListDialogBinding as GiftBinding
import app.binding2.FollowMomentBinding
import app.binding2.MomentBinding
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import kotlin.math.min

/**
 * Builds the row layout once per view and adds it as a child in init, so every later bind only
 * changes the existing child views.
 */
class MomentView(context: Context, attrs: AttributeSet) : BaseItemView(context, attrs) {

    // the binding is created through its static inflate method looked up by name
    val binding = MomentBinding::class.java
        .getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        .invoke(null, LayoutInflater.from(context), this, false) as MomentBinding

    /**
     * The optimum and marvel badge backgrounds do not depend on the model, so they are set once
     * here rather than on every bind.
     */
    init {
        addView(binding.root)
        val optimumDrawable = PrefsHelper.createDrawable("#1AFEAC2B", "color")
        PrefsHelper.setRoundBackground(
            "#1AFEAC2B",
            optimumDrawable,
            DensityUtils.dip(context, 4),
            binding.momentOptimumView,
            optimumDrawable
        )
        val marvelDrawable = PrefsHelper.createDrawable("#1A19B0F8", "color")
        PrefsHelper.setRoundBackground(
            "#1A19B0F8",
            marvelDrawable,
            DensityUtils.dip(context, 4),
            binding.momentMarvelView,
            marvelDrawable
        )
    }

    /** The list row's bind (MomentListAdapter): an answer shows the question it answers. */
    fun bindData(model: MomentModel) = bind(model, true, false)

    /**
     * isShowQuestion gates the question block. isMarvelOptimum only hides the spacer view, and
     * nothing in this class makes that spacer visible again.
     */
    fun bind(
        model: MomentModel,
        isShowQuestion: Boolean,
        isMarvelOptimum: Boolean
    ) {
        val binding = binding
        // The model is stored before anything else, because showGiftDialog later fetches it back
        // through getModel instead of taking it as an argument.
        setModel(model)
        updateVisibleIcon(model.visible)
        if (isMarvelOptimum) {
            binding.momentMarvelOptimumSpaceView.viewGone()
        }
        // The question appears only when the flag is set and the question text is non-empty. A
        // null question or blank content takes the else branch and hides the block.
        if (isShowQuestion && !model.question?.content.isNullOrEmpty()) {
            // A null nightSwitch falls back to the stored "nightSwitch" preference (default
            // false), and the result picks a dark or light fill for the question's rounded 8dp
            // background.
            val nightMode = AppPrefs.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
            val colorStr = if (nightMode) "#303132" else "#F8F9FA"
            val questionDrawable = PrefsHelper.createDrawable(colorStr, "color")
            PrefsHelper.setRoundBackground(
                colorStr,
                questionDrawable,
                DensityUtils.dip(context, 8),
                binding.momentListQuestionLayout,
                questionDrawable
            )
            binding.momentListQuestionLayout.viewVisible()
            binding.momentListQuestionView.text = model.question?.content ?: ""
        } else {
            binding.momentListQuestionLayout.viewGone()
        }
        // The line limit is reset before the text is set, because a recycled view may still carry
        // the 5-line limit from a previous bind. Otherwise the StaticLayout below, which reads
        // maxLines, would report at most 5 lines.
        binding.momentListContentView.maxLines = Int.MAX_VALUE
        // Content is trimmed first, so whitespace-only content counts as empty and hides the
        // content view.
        if (!model.content?.trim()?.toString().isNullOrEmpty()) {
            val content = model.content?.trim()?.toString() ?: ""
            val disabledTags = model.disabledTags
            binding.momentListContentView.run {
                movementMethod = SpanClickMovementMethod
                try {
                    val builder = SpannableStringBuilder(content)
                    val matcher =
                        Pattern.compile(TemplateTextUtil.hashtagRegex).matcher(content)
                    // Each hashtag match is checked in turn. A match longer than 50 characters
                    // gets no spans, and so does a match whose name, with '#' removed and trimmed,
                    // equals the trimmed name of any entry in disabledTags. For example, a match
                    // "#travel" and a disabled tag " travel " both become "travel", so that match
                    // is left unstyled.
                    while (matcher.find()) {
                        val originalStr: String = matcher.group()
                        if (originalStr.length > 50) continue
                        val disabledTag = disabledTags?.find {
                            it.name?.trim()?.toString() == originalStr.replace("#", "")
                                .trim().toString()
                        }
                        if (disabledTag != null) continue
                        // The click span ends one character before the match end, while the color
                        // span below covers the whole match. For a match at 10..16, clicks cover
                        // 10..15 and the color covers 10..16. The span receives the tag with every
                        // '#' removed.
                        builder.setSpan(
                            TagClickableSpan(
                                this,
                                originalStr.replace("#", "")
                            ),
                            matcher.start(),
                            matcher.end() - 1,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        builder.setSpan(
                            ForegroundColorSpan(tagColor),
                            matcher.start(),
                            matcher.end(),
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                    // If building or applying the spans throws, the catch sets the plain trimmed
                    // content, so the text still shows without tag styling.
                    setText(builder)
                } catch (e: Exception) {
                    e.printStackTrace()
                    setText(content)
                }
                text.toString()
            }
            binding.momentListContentView.viewVisible()
        } else {
            binding.momentListContentView.text = ""
            binding.momentListContentView.viewGone()
        }
        // The key click listener is attached on every bind, including when the content is empty
        // and the view is gone.
        binding.momentListContentView.setKeyClickListener(CourseTemplate(this, 28))
        // A MomentDetailActivity context takes the detail branch; any other context (list rows)
        // takes the else branch with pin, options and folding.
        if (context is MomentDetailActivity) {
            val userId = model.user?.uid
            // The own uid is read lazily from preferences only while the cached value is empty. If
            // the stored uid is also empty, it is looked up again on the next bind.
            if (AppPrefs.cachedUid.isEmpty()) {
                AppPrefs.cachedUid = PrefsHelper.getString(0, "CylaZo", "uid", "") ?: ""
            }
            // The follow button is built only when the author's uid differs from the cached own
            // uid; a null author uid also counts as different. The container is emptied first, so
            // binding again does not stack a second follow layout.
            if (userId != AppPrefs.cachedUid) { // 关注
                binding.momentFollowBtnView.viewVisible()
                val followView = binding.momentFollowBtnView
                val user = model.user
                followView.removeAllViews()
                val followBinding = FollowMomentBinding::class.java
                    .getMethod(
                        "inflate",
                        LayoutInflater::class.java,
                        ViewGroup::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    .invoke(
                        null,
                        LayoutInflater.from(followView.context),
                        followView,
                        false
                    ) as FollowMomentBinding
                followView.addView(followBinding.root)
                val nightMode = AppPrefs.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
                val followColor = if (nightMode) "#303132" else "#F8F9FA"
                val followDrawable = PrefsHelper.createDrawable(followColor, "color")
                PrefsHelper.setRoundBackground(
                    followColor,
                    followDrawable,
                    DensityUtils.dip(followView.context, 13),
                    followBinding.layoutFollowBtn,
                    followDrawable
                )
                // The click listener gets code 2 plus the container and follow binding. The event
                // name and user stored on the container, and updateFollowStatus, then draw the
                // current follow state from that user.
                followBinding.layoutFollowBtn.setOnClickListener(
                    TalkClickListener(2, followView, followBinding)
                )
                followView.eventName = "click_follow"
                followView.user = user
                FollowMomentView.updateFollowStatus(followBinding, user)
            }
            // In the detail view the pin badge is always hidden, whatever is_top says.
            binding.momentTopPinLayout.viewGone()
            // Only allow_true == 1 shows this badge with a rounded 13dp background and click code
            // 0; null or any other value hides it.
            if (model.allow_true == 1) {
                val trueDrawable = PrefsHelper.createDrawable("#1A19B0F8", "color")
                PrefsHelper.setRoundBackground(
                    "#1A19B0F8",
                    trueDrawable,
                    DensityUtils.dip(context, 13),
                    binding.momenIsTrueView,
                    trueDrawable
                )
                binding.momenIsTrueView.viewVisible()
                binding.momenIsTrueView.setOnClickListener(MomentClickListener(this, model, 0))
            } else {
                binding.momenIsTrueView.viewGone()
            }
        } else {
            binding.momenIsTrueView.viewGone()
            // Only is_top == 1 shows the pin badge, whose 6dp radius is passed as a float here,
            // unlike the int radii elsewhere.
            if (model.is_top == 1) {
                val radius = DensityUtils.dip(context, 6).toFloat()
                val topDrawable = PrefsHelper.createDrawable("#26FEC22B", "color")
                PrefsHelper.setRoundBackground("#26FEC22B", topDrawable, radius, binding.momentTopPinLayout, topDrawable)
                binding.momentTopPinLayout.viewVisible()
            } else {
                binding.momentTopPinLayout.viewGone()
            }
            // Options are shown for "moment" types and hidden for every other type.
            if (model.type == "moment") {
                binding.momentListOptionsView.viewVisible()
                binding.momentListOptionsView.setOnClickListener(MomentClickListener(model, this, 1))
            } else {
                binding.momentListOptionsView.viewGone()
            }
            // Both measure specs are 0, which is MeasureSpec.UNSPECIFIED, so the view measures
            // itself without a size limit before the line count is worked out.
            binding.momentListContentView.measure(0, 0)
            // The text width is taken as the screen width minus 38dp. The line count is computed
            // only when model.lineCount is null or negative, so each model keeps its cached count
            // across rebinds and scrolling.
            val maxWidth = App.screenWidth - DensityUtils.dip(context, 38)
            if ((model.lineCount ?: -1) < 0) {
                binding.momentListContentView.run {
                    val width = maxWidth - compoundPaddingLeft - compoundPaddingRight
                    // The StaticLayout copies the TextView's paint, spacing, padding, break,
                    // hyphenation and justification settings, so its line count matches what the
                    // TextView draws at that width. A maxLines of -1 is mapped to
                    // Integer.MAX_VALUE.
                    val builder = StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
                        .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
                        .setIncludePad(includeFontPadding)
                        .setBreakStrategy(breakStrategy)
                        .setHyphenationFrequency(hyphenationFrequency)
                        .setMaxLines(if (maxLines == -1) Integer.MAX_VALUE else maxLines)
                    builder.setJustificationMode(justificationMode)
                    // Ellipsizing is copied only for a view without a key listener, and it uses
                    // the same text width.
                    if (ellipsize != null && keyListener == null) {
                        builder.setEllipsize(ellipsize).setEllipsizedWidth(width)
                    }
                    val layout = builder.build()
                    // The stored count is capped by the current maxLines, which was reset to
                    // Int.MAX_VALUE earlier in bind, so it normally holds the full line count.
                    model.lineCount = min(maxLines, layout.lineCount)
                }
            }
            // Text is folded when it runs past 5 lines and has not been expanded (moreOpenStatus
            // != 1). For example, 8 lines show the "...more" link and cut the text to 5 lines,
            // while exactly 5 lines are never folded. After expansion, the full text shows and the
            // link is hidden.
            if ((model.lineCount ?: -1) > 5 && model.moreOpenStatus != 1) {
                binding.momentListContentMoreView.viewVisible()
                binding.momentListContentMoreView.text =
                    "..." + context.getString(R.string.comment_content_more)
                binding.momentListContentMoreView.setOnClickListener(MomentClickListener(model, this, 2))
                binding.momentListContentView.maxLines = 5
            } else {
                binding.momentListContentMoreView.viewGone()
                binding.momentListContentView.maxLines = Int.MAX_VALUE
            }
        }
        binding.momentListAvatarView.setAvatar(model.user?.avatar)
        binding.momentListAvatarView.setOnClickListener(MomentClickListener(this, model, 3))
        //medal
        binding.momentListMedalLayout.showMedals(
            model.user?.uid ?: "", model.user?.medals,
            width = 20
        )
        // The flag image loads only when nationality_image is non-empty; otherwise the view is
        // hidden.
        if (!model.user?.nationality_image.isNullOrEmpty()) {
            binding.momentListNationality.loadImage(model.user?.nationality_image, 0, 0)
            binding.momentListNationality.viewVisible()
        } else {
            binding.momentListNationality.viewGone()
        }
        // Only moments of type "answer" show the collect counter and icon and the marvel/optimum
        // badge container. Every other type hides both.
        if (model.type == "answer") { // 收藏
            // A null or zero collect_num hides the number but keeps the icon; collected == 1 picks
            // the filled icon.
            val collectNum = model.collect_num ?: 0
            if (collectNum > 0) {
                binding.momentListCollectNumView.text = collectNum.toString()
                binding.momentListCollectNumView.viewVisible()
            } else {
                binding.momentListCollectNumView.viewGone()
            }
            if (model.collected == 1) {
                binding.momentListCollectIconView.setImageResource(R.mipmap.moment_collect_y)
            } else {
                binding.momentListCollectIconView.setImageResource(R.mipmap.moment_collect_n)
            }
            binding.momentListCollectLayout.viewVisible()
            binding.momentListCollectLayout.setOnClickListener(MomentClickListener(this, model, 4))
            binding.momentMarvelOptimumView.viewVisible()
            // Inside the visible container, each badge shows only when its flag equals 1.
            binding.momentOptimumView.visibleIf(model.is_true == 1)
            binding.momentMarvelView.visibleIf(model.is_marvel == 1)
        } else {
            binding.momentListCollectLayout.viewGone()
            binding.momentMarvelOptimumView.viewGone()
        }
        // A null comment_num counts as 0, and the number stays hidden until it is positive.
        val commentNum = model.comment_num ?: 0
        if (commentNum > 0) {
            binding.momentListCommentNumView.text = commentNum.toString()
            binding.momentListCommentNumView.viewVisible()
        } else {
            binding.momentListCommentNumView.viewGone()
        }
        // An AI post (is_ai == 1) shows the separate AI name view, and its nickname is never set
        // on the regular name view.
        if (model.is_ai == 1) {
            binding.momentListAiNameView.viewVisible()
            binding.momentListNameView.viewGone()
        } else {
            binding.momentListAiNameView.viewGone()
            binding.momentListNameView.viewVisible()
            binding.momentListNameView.text = model.user?.nickname ?: ""
        }
        // A missing created_at is formatted as time 0.
        binding.momentListTimeView.text = DateFormatUtil.formatTime(context, model.created_at ?: 0L)
        // is_chao takes precedence: it shows the chao badge, while vip alone shows the vip badge,
        // and both use the VIP name color. The name color is set even when the name view is hidden
        // for an AI post.
        val isVip = model.user?.is_chao == 1 || model.user?.vip == 1
        if (model.user?.is_chao == 1) {
            binding.momentListNameView.setTextColor(nameColorVip)
            binding.momentListChaoView.viewVisible()
            binding.momentListVipView.viewGone()
        } else if (isVip) {
            binding.momentListNameView.setTextColor(nameColorVip)
            binding.momentListVipView.viewVisible()
            binding.momentListChaoView.viewGone()
        } else {
            binding.momentListNameView.setTextColor(nameColorDefault)
            binding.momentListVipView.viewGone()
            binding.momentListChaoView.viewGone()
        }

        if (!model.user?.auth_icon.isNullOrEmpty()) {
            binding.momentListAvatarTagView.viewVisible()
            binding.momentListAvatarTagView.loadImage(model.user?.auth_icon, 0, 0)
        } else {
            binding.momentListAvatarTagView.viewGone()
        }
        // The translation controls depend on the same trimmed-content test as the text. With
        // content present, setGoogleTranslation chooses between the translate button and an
        // already-stored translation.
        if (!model.content?.trim()?.toString().isNullOrEmpty()) {
            setGoogleTranslation(model.contentTranslation)
            binding.momentGoogleTrView.setOnClickListener(MomentClickListener(this, model, 5))
        } else {
            binding.momentGoogleTrView.viewGone()
            binding.momentGoogleTrLayout.viewGone()
        }
        if (!model.images.isNullOrEmpty()) {
            binding.momentImageGridView.viewVisible()
            binding.momentImageGridView.setImages(model.images)
        } else {
            binding.momentImageGridView.viewGone()
        }
        // A null audio_duration is shown as "0s".
        if (!model.audio.isNullOrEmpty()) {
            binding.momentAudioLayout.viewVisible()
            binding.momentListAudioTimeView.text = "${model.audio_duration ?: 0}s"
            binding.momentAudioPlayView.setOnClickListener(MomentClickListener(this, model, 6))
        } else {
            binding.momentAudioLayout.viewGone()
        }
        if (!model.video.isNullOrEmpty()) {
            binding.momentVideoLayout.viewVisible()
            // When video_image is empty, the video URL itself is passed to the image loader as the
            // thumbnail source.
            if (model.video_image.isNullOrEmpty()) {
                binding.momentVideoImageView.loadRoundImg(model.video, 0, 6)
            } else {
                binding.momentVideoImageView.loadRoundImg(model.video_image, 0, 6)
            }
            binding.momentVideoLayout.setOnClickListener(MomentClickListener(model, this, 7))
        } else {
            binding.momentVideoLayout.viewGone()
        }
        // The like icon and count are drawn from zaned and zan_num first, then bindZanAction
        // attaches the like handling to the same two views.
        BaseItemView.updateZanView(
            false,
            binding.momentListZanIconView,
            binding.momentListZanNumView,
            model.zaned,
            model.zan_num
        )
        bindZanAction(model, binding.momentListZanIconView, binding.momentListZanNumView)

        // A null gift_num becomes 0. The count is kept on the view as well as shown, and the gift
        // area opens the gift handling through ActionClickListener code 0.
        giftNum = model.gift_num ?: 0
        setGiftCount(binding, giftNum)
        binding.momentListGiftLayout.setOnClickListener(ActionClickListener(this, 0))
    }

    /**
     * Holds the gift count from the last bind; it starts at 0 until bind runs.
     */
    var giftNum = ZERO

    /** A collect request is running (MomentClickListener 4 drops taps meanwhile). */
    var loading = false

    /**
     * The var loading above already produces a JVM setter named setLoading(boolean), so this
     * function needs a different JVM name to avoid a signature clash.
     */
    @JvmName("applyLoading")
    fun setLoading(value: Boolean) {
        loading = value
    }

    /**
     * handleClick, showTranslation, showVisible and updateVisible only forward to the methods they
     * wrap.
     */
    fun handleClick() = showGiftDialog()

    /**
     * Nothing happens when no model has been bound yet. A null moment id is passed to the loaders
     * as an empty string.
     */
    fun showGiftDialog() {
        val model = getModel()
        if (model != null) {
            val context = context
            val momentId = model.id ?: ""
            val sendBack = MomentLikeTask(this, model, 0)
            val inflater = LayoutInflater.from(context)
            val giftDialogBinding = GiftBinding.inflate(inflater, null, false)
            val dialog = Dialog(context)
            // Paging starts at page 1. The page, loading and finished holders are shared by
            // reference among the first load, the load-more listener and the refresh listener, so
            // all three see and update one paging state.
            val page = Ref.IntRef()
            page.element = 1
            val loading = Ref.BooleanRef()
            val finished = Ref.BooleanRef()

            // Taps in the sender list and on the dialog button get codes 14 and 27 together with
            // the dialog and the MomentLikeTask built above.
            val reportListAdapter = TalkTipsGiftAdapter(SwitchCallback(14, dialog, sendBack))
            val reportAdapter = LoadMoreWrapper.with(reportListAdapter)
            giftDialogBinding.dialogTalkGiftUserListBtn.setOnClickListener(
                MedalActionClickListener(27, dialog, sendBack)
            )
            giftDialogBinding.dialogTalkGiftUserListRecyclerView.adapter = reportListAdapter
            // The title ends with a "(%s)" placeholder and is passed to every loader along with
            // the dialog binding and both adapters.
            val title = (
                context.getString(R.string.moment_gift_title) +
                "(%s)"
            )
            // loads the next page when the list reaches its end
            reportAdapter.setLoadMoreListener(GiftUserListLoadCallback(
                loading,
                finished,
                page,
                momentId,
                giftDialogBinding,
                title,
                reportAdapter,
                reportListAdapter
            ))
            reportAdapter.attachTo(giftDialogBinding.dialogTalkGiftUserListRecyclerView)
            giftDialogBinding.dialogTalkGiftUserListRefreshLayout.setOnRefreshListener(
                GiftUserListLoadCallback(
                    finished,
                    giftDialogBinding,
                    loading,
                    page,
                    momentId,
                    title,
                    reportAdapter,
                    reportListAdapter
                )
            )
            //请求数据
            TalkDialogs.loadMomentGifts(
                finished,
                loading,
                page,
                momentId,
                giftDialogBinding,
                title,
                reportAdapter,
                reportListAdapter
            )
            // The dialog is as wide as the screen and three fifths as tall; for example, a
            // 2400px-tall screen gives a 1440px dialog, computed with integer division.
            TalkDialogs.setupDialogWindow(
                context,
                dialog,
                giftDialogBinding.root,
                R.style.anim_bottom,
                App.screenWidth,
                App.screenHeight * 3 / 5,
                80,
                true
            )
            // The dialog is shown only when the context is a BaseActivity that is neither
            // finishing nor destroyed; for any other context it is built but never shown.
            val activity: Activity? = context as? BaseActivity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                dialog.show()
            }
        }
    }

    /**
     * A non-empty translation hides the translate button and shows the translated text. Null or
     * empty reverses this and offers the button again.
     */
    fun setGoogleTranslation(trContent: String?) {
        val binding = binding
        if (!trContent.isNullOrEmpty()) {
            binding.momentGoogleTrView.viewGone()
            binding.momentGoogleTrLayout.viewVisible()
            binding.momentGoogleTrContentView.text = trContent
        } else {
            binding.momentGoogleTrView.viewVisible()
            binding.momentGoogleTrLayout.viewGone()
        }
    }

    fun showTranslation(trContent: String?) = setGoogleTranslation(trContent)

    fun showVisible(v: Int?) = updateVisibleIcon(v)

    fun updateVisible(v: Int?) = updateVisibleIcon(v)

    /**
     * Visibility values 0 and 1 each pick a gray icon. Null or any other value hides the icon.
     */
    fun updateVisibleIcon(v: Int?) {
        val binding = binding
        when(v) {
            0 -> {
                binding.momentListVisibleView.setImageResource(R.mipmap.moment_visible_gray_0)
                binding.momentListVisibleView.viewVisible()
            }
            1 -> {
                binding.momentListVisibleView.setImageResource(R.mipmap.moment_visible_gray_1)
                binding.momentListVisibleView.viewVisible()
            }
            else -> binding.momentListVisibleView.viewGone()
        }
    }

    companion object {
        const val DEFAULT_STATE = 0

        @JvmStatic
        fun showGiftNum(binding: MomentBinding, giftNum: Int) = setGiftCount(binding, giftNum)

        /**
         * A positive count shows the filled gift icon and the number. Zero or a negative count
         * shows the empty icon and hides the number.
         */
        fun setGiftCount(binding: MomentBinding, giftNum: Int) {
            if (giftNum > ZERO) {
                binding.momentListGiftIconView.setImageResource(R.mipmap.moment_gift_y)
            } else {
                binding.momentListGiftIconView.setImageResource(R.mipmap.moment_gift_n)
            }
            if (giftNum > ZERO) {
                binding.momentListGiftNumView.text = giftNum.toString()
                binding.momentListGiftNumView.viewVisible()
            } else {
                binding.momentListGiftNumView.viewGone()
            }
        }
        const val ZERO = 0
    }
}
