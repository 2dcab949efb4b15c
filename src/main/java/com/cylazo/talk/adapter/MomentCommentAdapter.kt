/*
 * Shows a moment's comments in a RecyclerView in one of two modes chosen by isRoot. In the
 * top-level mode, position 0 is a header showing the moment, its question, the comment count and
 * liker avatars, and the comments follow. In the reply mode there is no header and the comments
 * are listed directly. Every bound comment gets a nested reply-mode adapter for its replies; it
 * receives currentUid and showReplies, and its item callback forwards to clickContent. A top-level
 * adapter also passes itself to that nested adapter as parentAdapter. Deleting runs through
 * delCmt, then removeComment on the local lists, then updateCommentCount on the moment and on the
 * header count view captured during binding.
 */
package com.cylazo.talk.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.cylazo.R
import com.cylazo.course.template.ActionDispatcher
import com.cylazo.ext.AppUtils
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadImage as loadImageSizedDefault
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.medal.adapter.ActionClickListener
import com.cylazo.model.MomentComment
import com.cylazo.model.MomentModel
import com.cylazo.sparring.adapter.ChatMessageLongClickListener
import com.cylazo.talk.view.ActionClickListener as MomentEditClickListener
import com.cylazo.talk.view.MomentView
import com.cylazo.util.AppSettings as AppPrefs
import app.binding2.CommentItemBinding
import app.binding2.ZanUserItemBinding as LayoutZanUserItemBinding
import app.binding2.MomentDetailHeaderBinding
import util.dpToPx as pixelFromDp
import ui.hide as gone
import app.ui3.highlightText as textColorSpannable
import ui.show as visible

/**
 * 评论列表适配器
 * */
class MomentCommentAdapter(val parentAdapter: MomentCommentAdapter? = null,
                           val isRoot: Boolean = false,
                           val fragmentManager: FragmentManager,
                           @JvmField
                           val clickContent: (MomentComment?) -> Unit,
                           val edit: () -> Unit = {}) : TalkBaseAdapter() {

    /** The header's edit action (the comment icon: opens the comment input) = [edit]. */
    val editAction: () -> Unit get() = edit

    // Read only by the header binding and by updateCommentCount; while null the header stays
    // unbound and count updates do nothing.
    var moment: MomentModel? = null
    var highLighted: Boolean = false
    // Not read here beyond being copied into every nested reply adapter created in bindComment.
    var showReplies: Boolean = false
    // Set to the header's MomentView each time the header binds, so it stays null until position 0
    // of a top-level adapter has been bound.
    @JvmField
    var momentView: MomentView? = null

    // 动态详情中显示评论数量的控件
    var commentCountView: TextView? = null

    // Compared with each commenter's uid to show the author badge, and copied into each nested
    // reply adapter so the badge also shows in replies.
    var currentUid: String = ""

    /** "More replies" with the count of replies not loaded yet. */
    private val replyMoreFormat by lazy { context.getString(R.string.more_reply) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Stores the parent's context in the shared field that replyMoreFormat, delCmt and
        // updateCommentCount read later, so those see the context of the most recently created
        // view.
        context = parent.context
        // Reply-mode adapters also report view type 0 for every row, so the isRoot check is what
        // keeps them from inflating a header.
        if (viewType == 0 && !isRoot) {
            val headerBinding = MomentDetailHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Tapping the liker avatar row is routed through ActionClickListener with code 13 and
            // this adapter.
            headerBinding.momentDetailZanListLayout.setOnClickListener(ActionClickListener(13, parent, this))
            return MomentViewHolder(headerBinding)
        }
        val itemBinding = CommentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        if (isRoot) {
            // Reply rows use a smaller 25dp avatar, and the content and translation blocks are
            // shifted to start 55dp in, so they line up beside that avatar.
            val avatarSize = parent.context.pixelFromDp(25) // 评论头像宽高
            val contentMargin = parent.context.pixelFromDp(55) // 评论内容开始的距离左边的距离
            itemBinding.commentListAvatarViewLayout.layoutParams.width = avatarSize
            itemBinding.commentListAvatarViewLayout.layoutParams.height = avatarSize
            (itemBinding.commentListContentView.layoutParams as? LinearLayout.LayoutParams)?.marginStart = contentMargin
            (itemBinding.commentGoogleTrLayout.layoutParams as? LinearLayout.LayoutParams)?.marginStart = contentMargin
            (itemBinding.commentGoogleTrContentLayout.layoutParams as? LinearLayout.LayoutParams)?.marginStart = contentMargin
            // The layout params were changed in place rather than reassigned, so a new layout pass
            // is requested explicitly.
            itemBinding.root.requestLayout()
        }
        return MomentViewHolder(itemBinding)
    }

    // 需要多路径删除评论:评论列表、回复列表
    fun removeComment(model: MomentComment): Boolean {
        // 首先在父级查找删除
        parentAdapter?.removeComment(model)

        // 存在的情况下，删除评论列表，刷新界面
        val tempList = items
        (tempList.firstOrNull { (it as MomentComment).id == model.id } as MomentComment?)?.let {
            // The comment was found at this level, so it is dropped and the whole list is redrawn;
            // the parent adapter has already been asked to remove it before this search.
            tempList.remove(it)
            notifyDataSetChanged()
            return true
        }

        // 不存在的情况下,查找评论中的回复
        var reply: MomentComment? = null
        // When no top-level comment matches, each comment's replies are scanned, and the loop
        // stops at the first comment that holds the reply. If nothing matches, parantComment is
        // left pointing at the last item, but reply stays null, so the branch below is skipped.
        var parantComment: MomentComment? = null
        for (i in tempList) {
            parantComment = i as MomentComment
            reply = parantComment.replies?.firstOrNull { it.id == model.id }
            if(reply!=null){
                break
            }
        }
        if (reply != null && parantComment != null) {
            // Lowers the parent comment's reply_num together with removing the reply, so the "more
            // replies" count stays consistent; for example, 5 replies with 2 loaded still shows
            // "more" for 3 after one loaded reply is deleted (4 minus 1).
            parantComment.reply_num = (parantComment.reply_num ?: 0) - 1
            parantComment.replies?.remove(reply)
            notifyDataSetChanged()
            return true
        }
        // A false result tells delCmt not to adjust the moment's comment count.
        return false
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MomentViewHolder
        try {
            when {
                // In the top-level mode, item rows are shifted by one for the header, so position
                // 3 shows items[2].
                !isRoot && position == 0 -> (viewHolder.binding as? MomentDetailHeaderBinding)?.let { bindMomentDetail(it) }
                isRoot -> (viewHolder.binding as? CommentItemBinding)?.let { bindComment(it, items[position] as MomentComment) }
                else -> (viewHolder.binding as? CommentItemBinding)?.let { bindComment(it, items[position - 1] as MomentComment) }
            }
        } catch (e: Exception) {
            // Any failure while binding, such as a bad cast of an item, is printed and leaves the
            // row partly bound rather than crashing.
            e.printStackTrace()
        }
    }

    private fun bindComment(binding: CommentItemBinding, comment: MomentComment) {

        val isRoot = this.isRoot

        // 头像
        binding.commentListAvatarView.loadUserAvatar(comment.user?.avatar)
        binding.commentListAvatarView.setOnClickListener(CommentClickListener(this, comment, 0))

        // 头像用户的国旗
        if (!comment.user?.nationality_image.isNullOrEmpty()) {
            binding.commentListNationality.loadImage(comment.user?.nationality_image, 0, 0)
            binding.commentListNationality.visible()
        } else {
            binding.commentListNationality.gone()
        }

        // 回复评论
        if (!comment.reply_id.isNullOrEmpty() && comment.reply_id != "0" && comment.targetUser != null) {
            // Only a comment with a non-empty reply_id other than "0" and a known targetUser is a
            // reply to someone. It is shown as "@nickname content" with the nickname coloured
            // #FEAC2B.
            val nickname = "@${comment.targetUser?.nickname}"
            val content = "$nickname ${comment.content}"
            binding.commentListContentView.textColorSpannable(content, nickname, "#FEAC2B")
        } else {
            binding.commentListContentView.text = comment.content ?: ""
        }

        // 长按评论内容
        binding.commentListContentView.setOnLongClickListener(ChatMessageLongClickListener(1, this, comment))

        binding.commentListNameView.text = comment.user?.nickname ?: "";
        binding.commentListTimeView.text = formatTime(comment.created_at ?: 0L)

        // The author badge appears only when the commenter's uid equals currentUid; its background
        // is a rounded 4dp rectangle whose colour follows night mode.
        if (comment.user?.uid == currentUid){
            val authorBackground = GradientDrawable()
            authorBackground.setColor(Color.parseColor(if (com.cylazo.util.LocalDataUtil.isNightMode()) "#303132" else "#F8F9FA"))
            authorBackground.cornerRadius = binding.root.context.pixelFromDp(4).toFloat()
            binding.commentListAuthorView.background = authorBackground
            binding.commentListAuthorView.visible()
        }else{
            binding.commentListAuthorView.gone()
        }

        // is_chao is checked before vip, so a user with both flags shows only the chao badge.
        if (comment.user?.is_chao == 1) {
            // super
            binding.commentListNameView.setTextColor(accentColor)
            binding.commentListChaoView.visible()
            binding.commentListVipView.gone()
        } else if (comment.user?.vip == 1) {
            // vip
            binding.commentListNameView.setTextColor(accentColor)
            binding.commentListVipView.visible()
            binding.commentListChaoView.gone()
        } else {
            // normal
            binding.commentListNameView.setTextColor(secondaryTextColor)
            binding.commentListVipView.gone()
            binding.commentListChaoView.gone()
        }


        // 用户认证
        if (!comment.user?.auth_icon.isNullOrEmpty()) {
            binding.commentListAvatarTagView.visible()
            binding.commentListAvatarTagView.loadImage(comment.user?.auth_icon, 0, 0)
        } else {
            binding.commentListAvatarTagView.gone()
        }

        // 谷歌翻译
        if (!comment.contentTranslation.isNullOrEmpty()) {
            // Once a translation exists, the translate button is hidden and the translated text is
            // shown in its own block; otherwise only the button shows.
            binding.commentGoogleTrView.gone()
            binding.commentGoogleTrLayout.visible()
            binding.commentGoogleTrContentView.text = comment.contentTranslation
        } else {
            binding.commentGoogleTrView.visible()
            binding.commentGoogleTrLayout.gone()
        }


        // 评论的全部回复
        val replyAdapter = MomentCommentAdapter(if (isRoot) null else this@MomentCommentAdapter, true, fragmentManager, ::onItemCallback)
        // The reply adapter is created anew on every bind. It gets this adapter as parent only
        // when this one is top-level, so a delete inside a reply list also reaches the top-level
        // list.
        replyAdapter.currentUid = currentUid
        replyAdapter.showReplies = showReplies
        binding.commentRepliesRecyclerView.adapter = replyAdapter
        replyAdapter.setItems(comment.replies)


        // 翻译评论
        binding.commentGoogleTrView.setOnClickListener(CommentClickListener2(binding, comment, this))

        // 评论点击
        binding.commentListContentView.setOnClickListener(CommentClickListener(this, comment, 1))

        // 评论点赞
        bindZanState(false, binding.commentListZanIconView, binding.commentListZanNumView, comment.zaned, comment.zan_num)
        // bindZanState is called with isRoot false here, so a liked comment shows the static icon,
        // not the Lottie animation.
        binding.commentListZanIconView.setOnClickListener(CommentClickListener2(this, comment, binding))

        // 回复列表
        if (isRoot) {
            binding.commentRepliesMoreView.gone()
        } else {
            // The "more replies" count is reply_num minus the replies already loaded, for example
            // 7 minus 3 gives 4. Reply-mode rows never show this link.
            val cha = (comment.reply_num ?: 0) - (comment.replies?.size ?: 0)
            if (cha > 0) {
                binding.commentRepliesMoreView.text = String.format(replyMoreFormat, cha)
                binding.commentRepliesMoreView.visible()
                binding.commentRepliesMoreView.setOnClickListener(CommentClickListener(comment, this))
            } else {
                binding.commentRepliesMoreView.gone()
            }
        }

    }


    /**
     * binding moment
     * */
    private fun bindMomentDetail(binding: MomentDetailHeaderBinding) {
        // Without a moment the header keeps whatever it showed before.
        val model = moment ?: return

        // 相关提问
        val question = model.question
        if (question != null) {
            binding.momentQuestionLayout.visible()
            binding.momentQuestionContentView.setText(question.content ?: "")

            // Shows the question's follow and answer counts, formatted by AppUtils.formatCount,
            // after their localized labels.
            val follow1 = binding.root.context.getString(com.cylazo.R.string.follow1)
            val answer = binding.root.context.getString(com.cylazo.R.string.qa_answer)
            val followStr = AppUtils.formatCount(question.follow_num ?: 0)
            val answerStr = AppUtils.formatCount(question.answer_num ?: 0)

            binding.momentQuestionMessageView.text = "$follow1 $followStr  $answer ${answerStr}"
            binding.momentQuestionDetailView.setOnClickListener(MomentItemClickListener(question, 0))
        } else {
            binding.momentQuestionLayout.gone()
        }

        // 隐藏点赞数、评论数、更多按钮
        val onEdit = ActionDispatcher(this@MomentCommentAdapter, 29)
        // Hides the moment view's own like count, comment count and options button, because the
        // header shows its own counts. The comment icon dispatches action 29 to this adapter.
        val momentBinding = binding.momentDetailView.binding
        momentBinding.momentListZanNumView.gone()
        momentBinding.momentListCommentNumView.gone()
        momentBinding.momentListOptionsView.gone()
        momentBinding.momentListCommentIconView.setOnClickListener(MomentEditClickListener(onEdit, 1))

        momentView = binding.momentDetailView
        binding.momentDetailView.bind(model, false, true)

        // 评论
        binding.momentDetailCommentView.text = "${binding.root.context.getString(R.string.comment)}(${model.comment_num ?: 0})"
        // Kept so that updateCommentCount can rewrite this text after a delete without rebinding
        // the header.
        commentCountView = binding.momentDetailCommentView

        // 点赞
        binding.momentDetailZanNumView.text = "${model.zan_num ?: 0}"
        val zans = model.zans
        if (zans != null && zans.isNotEmpty()) {
            binding.momentDetailZanListLayout.visible()
            binding.momentDetailZanListLine.visible()
            // Old avatars are removed first, so rebinding the header does not append a second copy
            // of the likers.
            binding.momentDetailZanListView.removeAllViews()
            for (zan in zans) {
                val zanListView = binding.momentDetailZanListView
                val zanBinding = LayoutZanUserItemBinding.inflate(LayoutInflater.from(zanListView.context), zanListView, false)
                zanListView.addView(zanBinding.root)
                zanBinding.zanItemAvatar.loadImageSizedDefault(zan.user?.avatar, 0, 6)
                if (!zan.user?.nationality_image.isNullOrEmpty()) {
                    zanBinding.zanItemNationality.visible()
                    zanBinding.zanItemNationality.loadImage(zan.user?.nationality_image, 0, 0)
                } else {
                    zanBinding.zanItemNationality.gone()
                }
            }
        } else {
            binding.momentDetailZanListLayout.gone()
            binding.momentDetailZanListLine.gone()
        }
    }

    // The isRoot parameter shadows the adapter's field. Only when it is true does a liked state
    // play the praise animation; otherwise a static liked or unliked image is set.
    fun bindZanState(isRoot: Boolean, zanIconView: LottieAnimationView, zanNumView: TextView, zaned: Int?, zanNum: Int?) {

        // 点赞图标
        if (zaned == 1) {
            if (isRoot) {
                zanIconView.setAnimation("svga_json/praise_min.json")
                zanIconView.playAnimation()
            } else {
                zanIconView.setImageResource(com.cylazo.R.mipmap.moment_zan_y)
            }
        } else {
            zanIconView.setImageResource(com.cylazo.R.mipmap.moment_zan_n)
        }

        // 点赞数量
        var realZanNum = if ((zanNum ?: 0) < 0) 0 else (zanNum ?: 0)
        // Negative like counts are treated as 0, and a count of 0 hides the number.
        if (realZanNum > 0) {
            zanNumView.text = "$realZanNum"
            zanNumView.visible()
        } else {
            zanNumView.gone()
        }
    }


    /** The comments shown (every item of this adapter is a MomentComment). */
    @Suppress("UNCHECKED_CAST")
    val comments: ArrayList<MomentComment>
        get() = items as ArrayList<MomentComment>

    fun refresh() = notifyDataSetChanged()

    /**
     * The comment menu's delete: removes comment [id] on the server, then from these lists, and
     * lowers the moment's count by the comment and its replies.
     */
    fun delCmt(id: String?) {
        // The id is looked up first among top-level comments and then among their replies; an
        // unknown id returns without calling the server.
        val comment = comments.firstOrNull { it.id == id }
            ?: comments.firstNotNullOfOrNull { c -> c.replies?.firstOrNull { it.id == id } } ?: return
        (context as? com.cylazo.base.CylaZoBaseActivity)?.showLoadingDialog()
        // A loading dialog shows only when the context is a CylaZoBaseActivity, and it is
        // dismissed when the helper reports back.
        com.cylazo.talk.util.TalkMomentHelper.removeComment(id ?: "") { success ->
            (context as? com.cylazo.base.CylaZoBaseActivity)?.dismissLoadingDialog()
            if (success && removeComment(comment)) {
                // The moment's count drops by the comment plus its reply_num; for example, a
                // comment with 3 replies lowers it by 4, and one without reply_num by 1.
                updateCommentCount(-((comment.reply_num ?: 0) + 1))
            }
        }
    }

    fun updateCommentCount(plus: Int) {
        val model = moment ?: return
        // The stored count is not clamped and can go below zero; only the displayed text is
        // limited to 0.
        model.comment_num = (model.comment_num ?: 0) + plus

        val commentNum = model.comment_num ?: 0

        val countView = commentCountView
        // Both branches build "label(count)", and any count of zero or below is shown as 0.
        if (commentNum <= 0) {
            val commentText = context?.getString(R.string.comment) ?: ""
            countView?.text = "${commentText}(0)"
        } else {
            val commentText = context?.getString(R.string.comment) ?: ""
            countView?.text = "${commentText}(${commentNum})"
        }
    }

    override fun getItemCount(): Int {
        val size = items.size
        // A top-level adapter adds one row for the header, so 10 comments give 11 rows.
        return if (isRoot) size else size + 1
    }


    // Passed to nested reply adapters so that taps in a reply list reach this adapter's
    // clickContent.
    private fun onItemCallback(mode: MomentComment?) {
        clickContent.invoke(mode)
    }

    // In the top-level mode, only position 0 is the header (0) and all other rows are comments
    // (1); reply-mode adapters return 0 everywhere.
    override fun getItemViewType(position: Int): Int {
        if (isRoot) {
            return 0
        } else {
            if (position == 0) {
                return 0
            } else {
                return 1
            }
        }
    }
}
