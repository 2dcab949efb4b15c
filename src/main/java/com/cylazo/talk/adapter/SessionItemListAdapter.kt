/*
 * Turns interaction records (comments and answers, likes, system notices and gifts) into list rows
 * and opens the moment detail screen when a row is tapped. getItemViewType derives the layout for
 * every row from the adapter's constructor type alone, while onBindViewHolder dispatches on each
 * item's own type and binds only when the holder's binding class fits. The display strings resolve
 * lazily from the context that onCreateViewHolder sets. The comment, like and gift click handlers
 * share one gate: a deleted moment shows a toast and stops, a hidden moment owned by someone else
 * shows a toast and stops, and otherwise the detail screen opens with "type" set to "session" and
 * the moment "id".
 */
package com.cylazo.talk.adapter

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import ui.hide as gone
import ui.openActivity as launchActivity
import com.cylazo.ext.startActivityWithExtra as launchActivity
import com.cylazo.ext.startActivityWithBundle as launchActivity
import app.ui3.setTextOrHide as setTextOrGone
import app.ui3.showToast as toast
import ui.show as visible
import com.cylazo.R
import com.cylazo.ext.handleSystemAction
import com.cylazo.ext.loadAvatar
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadNationality
import com.cylazo.model.TalkSessionItem
import com.cylazo.talk.MomentDetailActivity
import com.cylazo.util.LocalDataUtil
import app.binding2.SessionCommentBinding
import app.binding2.SessionGiftBinding
import app.binding2.SessionSystemItemBinding as SessionSystemBinding

/**
 * type describes the whole list rather than one row, so every row in one adapter gets the same
 * layout.
 */
class SessionItemListAdapter(private val type: String): TalkBaseAdapter<TalkSessionItem>() {

    /**
     * Read once at construction, so a night-mode change after the adapter is built does not
     * recolor plain names.
     */
    private val normalNameColor: Int =
        Color.parseColor(if (LocalDataUtil.instance.isNightMode()) "#CCFFFFFF" else "#6C7275")

    /**
     * lazy caches its first result; if context is still null on first read, the empty string
     * sticks for the adapter's lifetime.
     */
    private val zan1: String by lazy { context?.getString(R.string.comment_zan_1) ?: "" }
    private val zan2: String by lazy { context?.getString(R.string.comment_zan_2) ?: "" }
    private val question: String by lazy { context?.getString(R.string.moment_interactive_question) ?: "" }
    private val comment1: String by lazy { context?.getString(R.string.comment_comment_1) ?: "" }
    private val comment2: String by lazy { context?.getString(R.string.comment_comment_2) ?: "" }
    private val delComment: String by lazy { context?.getString(R.string.comment_delete_comment) ?: "" }
    private val delContent: String by lazy { context?.getString(R.string.comment_delete_content) ?: "" }
    private val delContentVisible: String by lazy { context?.getString(R.string.comment_delete_content_visible) ?: "" }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // Any exception while binding is printed and swallowed, so one malformed item does not
        // crash the list but its row is left partly bound.
        try {
            val model = items[position]
            // Item types outside these four bind nothing.
            when(model.type) {
                "answer", "comment" -> {
                    val commentBinding = holder.binding
                    // The cast check is needed because the layout follows the adapter's type, not
                    // the item's. For example, a "comment" item in an adapter built with "system"
                    // gets SessionSystemBinding, the check fails and the row stays unbound.
                    if (commentBinding is SessionCommentBinding) {
                        bindComment(commentBinding, model)
                    }
                }
                "zan" -> {
                    val zanBinding = holder.binding
                    if (zanBinding is SessionCommentBinding) {
                        bindZan(zanBinding, model)
                    }
                }
                "system" -> {
                    val systemBinding = holder.binding
                    if (systemBinding is SessionSystemBinding) {
                        bindSystem(systemBinding, model)
                    }
                }
                "gift" -> {
                    val giftBinding = holder.binding
                    if (giftBinding is SessionGiftBinding) {
                        bindGift(giftBinding, model)
                    }
                }
            }
        }catch (ex: Exception){
            ex.printStackTrace()
        }
    }

    /**
     * Fills the shared comment layout for "answer" and "comment" items. It shows the moment author
     * for answers and the comment author otherwise.
     */
    private fun bindComment(binding: SessionCommentBinding, model: TalkSessionItem?) {

        // 头像
        val user = if (model?.type == "answer") {
            model.moment?.user
        } else {
            model?.comment?.user
        }
        binding.sessionCommentAvatarView.loadAvatar(user?.avatar)
        // 国籍
        if (user?.nationality_image.isNullOrEmpty()){
            binding.sessionCommentNationality.gone()
        }else{
            binding.sessionCommentNationality.visible()
            binding.sessionCommentNationality.loadNationality(user?.nationality_image)
        }
        // 昵称
        binding.sessionCommentNameView.text = user?.nickname?: ""
        // 时间
        binding.sessionCommentTimeView.text = formatRelativeTime(model?.created_at ?: 0L)
        // vip
        if (user?.is_chao == 1) {
            // is_chao takes precedence over vip, so a user with both flags shows only the chao
            // badge. Each branch sets both badges and the name color, so nothing from an earlier
            // bind carries over.
            binding.sessionCommentChaoView.visible()
            binding.sessionCommentVipView.gone()
            binding.sessionCommentNameView.setTextColor(primaryColor)
        } else if (user?.vip == 1) {
            binding.sessionCommentVipView.visible()
            binding.sessionCommentChaoView.gone()
            binding.sessionCommentNameView.setTextColor(primaryColor)
        } else {
            binding.sessionCommentVipView.gone()
            binding.sessionCommentChaoView.gone()
            binding.sessionCommentNameView.setTextColor(normalNameColor)
        }
        // 图片
        model.let { item ->
            val icon = item?.moment?.images?.firstOrNull()
            if (icon.isNullOrEmpty()) {
                binding.sessionCommentIconView.gone()
            } else {
                binding.sessionCommentIconView.loadImage(icon)
                binding.sessionCommentIconView.visible()
            }
        }
        // 评论
        binding.sessionCommentContentView.visible()
        // This text can be replaced below by a deletion notice.
        binding.sessionCommentContentView.text = model?.comment?.content?: ""
        // 回复
        binding.sessionCommentMessageView.visible()
        // A reply_id that is non-null and not "0" marks a reply and gets comment2. A null or "0"
        // reply_id falls back to question for answers and comment1 for other comments.
        binding.sessionCommentMessageView.text = if (model?.comment?.reply_id != null && model.comment?.reply_id != "0") {
            comment2
        } else {
            if (model?.type == "answer")
                question
            else
                comment1
        }
        // 删除评论
        if ((model?.comment?.deleted_at ?: 0L) > 0L) {
            // The deletion checks run in order, so a later one overwrites an earlier one. If both
            // the comment and its moment are deleted, the row shows delContent.
            binding.sessionCommentContentView.text = delComment
        }
        if ((model?.comment?.reply?.deleted_at ?: 0L) > 0L) {
            binding.sessionCommentContentView.text = delComment
        }
        // 删除帖子
        if ((model?.moment?.deleted_at ?: 0L) > 0L) {
            binding.sessionCommentContentView.text = delContent
        }
        // Prefers the replied-to comment's content and falls back to the moment's own content.
        binding.sessionCommentReplyContentView.setTextOrGone(model?.comment?.reply?.content ?: model?.moment?.content)
        binding.root.setOnClickListener {
            if ((model?.moment?.deleted_at ?: 0L) > 0L) {
                context?.toast(delContent)
                return@setOnClickListener
            }
            // A moment with visible == 0 can still be opened by its owner, whose uid matches;
            // anyone else only gets the toast.
            if (model?.moment?.visible == 0) {
                if (model.moment?.uid != LocalDataUtil.instance.getUid()) {
                    context?.toast(delContentVisible)
                    return@setOnClickListener
                }
            }
            val bundle = Bundle()
            bundle.putString("type", "session")
            bundle.putString("id", model?.moment?.id ?: "")
            // Resolves the comment to focus on. An empty, null or "0" comment_id uses the
            // comment's own id; otherwise comment_id wins. For example, comment_id "42" gives
            // "42", while "0" gives id.
            val commentId = if (model?.comment?.comment_id.isNullOrEmpty()) {
                model?.comment?.id
            } else {
                if (model?.comment?.comment_id != "0") {
                    model?.comment?.comment_id
                } else {
                    model?.comment?.id
                }
            }
            // The string template turns a null commentId into the literal text "null".
            bundle.putString("comment_id", "$commentId")
            // This toast is informational only; navigation still proceeds.
            if ((model?.comment?.parent_deleted_at ?: 0L) > 0L) {
                context?.toast(delComment)
            }
            context?.launchActivity(MomentDetailActivity::class.java, bundle)
        }
    }

    /**
     * Reuses the comment layout for likes and takes the user fields from the liker in zan.
     */
    private fun bindZan(binding: SessionCommentBinding, model: TalkSessionItem?) {

        // 头像
        binding.sessionCommentAvatarView.loadAvatar(model?.zan?.user?.avatar)
        // 国籍
        if (model?.zan?.user?.nationality_image.isNullOrEmpty()){
            binding.sessionCommentNationality.gone()
        }else{
            binding.sessionCommentNationality.visible()
            binding.sessionCommentNationality.loadNationality(model?.zan?.user?.nationality_image)
        }
        // 昵称
        binding.sessionCommentNameView.text = model?.zan?.user?.nickname?: ""
        // 评论内容
        binding.sessionCommentContentView.gone()
        // 时间
        binding.sessionCommentTimeView.text = formatRelativeTime(model?.created_at ?: 0L)
        // vip
        if (model?.zan?.user?.is_chao == 1) {
            binding.sessionCommentChaoView.visible()
            binding.sessionCommentVipView.gone()
            binding.sessionCommentNameView.setTextColor(primaryColor)
        } else if (model?.zan?.user?.vip == 1) {
            binding.sessionCommentVipView.visible()
            binding.sessionCommentChaoView.gone()
            binding.sessionCommentNameView.setTextColor(primaryColor)
        } else {
            binding.sessionCommentVipView.gone()
            binding.sessionCommentChaoView.gone()
            binding.sessionCommentNameView.setTextColor(normalNameColor)
        }
        // 图片
        val icon = model?.moment?.images?.firstOrNull()
        // 数据类型
        when (model?.zan?.type) {
            "moment" -> {
                // A like on a moment quotes the moment text with zan1, a like on a comment quotes
                // that comment with zan2, and any other like type hides both lines.
                binding.sessionCommentReplyContentView.setTextOrGone(model.moment?.content)
                binding.sessionCommentMessageView.setTextOrGone(zan1)
            }
            "comment" -> {
                binding.sessionCommentReplyContentView.setTextOrGone(model.zan?.comment?.content)
                binding.sessionCommentMessageView.setTextOrGone(zan2)
            }
            else -> {
                binding.sessionCommentReplyContentView.gone()
                binding.sessionCommentMessageView.gone()
            }
        }
        if (icon.isNullOrEmpty()){
            binding.sessionCommentIconView.gone()
        }else{
            // The thumbnail is always the moment's first image, even when the like targets a
            // comment.
            binding.sessionCommentIconView.loadImage(icon)
            binding.sessionCommentIconView.visible()
        }
        // 删除评论
        if ((model?.zan?.comment?.deleted_at ?: 0L) > 0L) {
            // Both deletion branches make the content line visible again because it was hidden
            // above. If both checks match, the moment deletion is written last and wins.
            binding.sessionCommentContentView.visible()
            binding.sessionCommentContentView.text = delComment
        }
        // 删除帖子
        if ((model?.moment?.deleted_at ?: 0L) > 0L) {
            binding.sessionCommentContentView.visible()
            binding.sessionCommentContentView.text = delContent
        } else if ((model?.moment?.deleted_at ?: 0L) > 0L) {
            binding.sessionCommentContentView.text = delContent
        }

        binding.root.setOnClickListener {
            if ((model?.moment?.deleted_at ?: 0L) > 0L) {
                context?.toast(delContent)
                return@setOnClickListener
            }
            if (model?.moment?.visible == 0) {
                if (model.moment?.uid != LocalDataUtil.instance.getUid()) {
                    context?.toast(delContentVisible)
                    return@setOnClickListener
                }
            }
            val bundle = Bundle()
            // Unlike bindComment, a missing moment id is stored here as null rather than "".
            bundle.putString("id", model?.moment?.id)
            bundle.putString("type", "session")
            // comment_id goes into the bundle only when the like targets a comment. It uses the
            // same rule as bindComment: an empty or "0" comment_id falls back to id.
            if (model?.zan?.comment != null) {
                bundle.putString("comment_id", "${if (model.zan?.comment?.comment_id.isNullOrEmpty()) model.zan?.comment?.id else {
                    if (model.zan?.comment?.comment_id != "0") {
                        model.zan?.comment?.comment_id
                    } else {
                        model.zan?.comment?.id
                    }
                }}")
            }
            // Shown without returning, so the detail screen still opens.
            if ((model?.zan?.comment?.parent_deleted_at ?: 0L) > 0L) {
                context?.toast(delComment)
            }
            context?.launchActivity(MomentDetailActivity::class.java, bundle)
        }
    }

    /**
     * System notices show only title, content and time, with no user, badge or image handling.
     */
    private fun bindSystem(binding: SessionSystemBinding, model: TalkSessionItem?) {

        // 标题
        binding.sessionSystemTitle.text = model?.system?.title?: ""
        // 描述
        binding.sessionSystemContent.text = model?.system?.content?: ""
        // 时间
        binding.sessionSystemTime.text = formatRelativeTime(model?.created_at?: 0L)
        // 点击事件
        binding.root.setOnClickListener {
            // toString() on a null action passes the text "null" on to handleSystemAction.
            handleSystemAction(model?.system?.action.toString(), context, "System")
        }
    }

    /**
     * Gift rows use their own layout. The sender comes from giftRecord, while the moment supplies
     * the quoted text and the click target.
     */
    private fun bindGift(binding: SessionGiftBinding, model: TalkSessionItem?) {
        binding.sessionGiftAvatarView.loadAvatar(model?.giftRecord?.user?.avatar)
        //国籍
        if (model?.giftRecord?.user?.nationality_image.isNullOrEmpty()){
            binding.sessionGiftNationality.gone()
        }else{
            binding.sessionGiftNationality.visible()
            binding.sessionGiftNationality.loadNationality(model?.giftRecord?.user?.nationality_image)
        }
        // 昵称
        binding.sessionGiftNameView.text = model?.giftRecord?.user?.nickname?: ""
        // 时间
        binding.sessionGiftTimeView.text = formatRelativeTime(model?.created_at?: 0L)
        // vip
        if (model?.giftRecord?.user?.is_chao == 1) {
            binding.sessionGiftChaoView.visible()
            binding.sessionGiftVipView.gone()
            binding.sessionGiftNameView.setTextColor(primaryColor)
        } else if (model?.giftRecord?.user?.vip == 1) {
            binding.sessionGiftVipView.visible()
            binding.sessionGiftChaoView.gone()
            binding.sessionGiftNameView.setTextColor(primaryColor)
        } else {
            binding.sessionGiftVipView.gone()
            binding.sessionGiftChaoView.gone()
            binding.sessionGiftNameView.setTextColor(normalNameColor)
        }
        // The icon is the gift's own image, not a moment thumbnail.
        val icon = model?.giftRecord?.gift?.icon
        if (icon.isNullOrEmpty()){
            binding.sessionGiftIconView.gone()
        }else{
            binding.sessionGiftIconView.loadImage(icon)
            binding.sessionGiftIconView.visible()
        }
        binding.sessionGiftContentView.setTextOrGone(model?.moment?.content)
        if ((model?.moment?.deleted_at ?: 0L) > 0L) {
            // The deletion notice replaces the moment text set on the line above.
            binding.sessionGiftContentView.text = delContent
        }
        binding.root.setOnClickListener {
            val id = model?.moment?.id
            // Gift rows without a moment id ignore taps silently, and this check runs before the
            // deletion and visibility toasts.
            if (id.isNullOrEmpty()) {
                return@setOnClickListener
            }
            if ((model?.moment?.deleted_at ?: 0L) > 0L) {
                context?.toast(delContent)
                return@setOnClickListener
            }
            if (model?.moment?.visible == 0) {
                if (model.moment?.uid != LocalDataUtil.instance.getUid()) {
                    context?.toast(delContentVisible)
                    return@setOnClickListener
                }
            }
            val bundle = Bundle()
            bundle.putString("type", "session")
            bundle.putString("id", model?.moment?.id ?: "")
            context?.launchActivity(MomentDetailActivity::class.java, bundle)
        }
    }

    /**
     * setContext runs before any bind, which the lazy strings and click handlers rely on for a
     * non-null context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        setContext(parent.context)
        // 1 gives the system layout and 2 gives the gift layout. Every other value uses the
        // comment layout, which serves comments, answers and likes.
        val binding = when (viewType) {
            1 -> {
                SessionSystemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
            2 -> {
                SessionGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
            else -> {
                SessionCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        }
        return BindingViewHolder(binding)
    }

    /**
     * The position is ignored: the result depends only on the adapter's type, so "system" gives 1,
     * "gift" gives 2 and anything else gives 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when (type) {
            "system" -> 1
            "gift" -> 2
            else -> 0
        }
    }
}
