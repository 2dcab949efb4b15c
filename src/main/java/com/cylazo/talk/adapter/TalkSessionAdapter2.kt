/*
 * Renders a notification list of likes, comments or answers, gifts and system messages in a
 * RecyclerView, with clicks routed to SessionItemClickListener. The adapter-level type picks one
 * of three layouts for every row, and each row's own type picks which bind method fills it. The
 * bind methods share the lazily loaded strings, the night-mode name colour and the base class's
 * accentColor and formatTime. Each bind method ends by setting a row click that passes the item
 * and an action code to onItemClickListener.
 */
package com.cylazo.talk.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.SessionCommentBinding
import app.binding2.SessionGiftBinding
import app.binding2.SessionSystemItemBinding
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadImage as loadImageSized
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.model.TalkSessionItem
import com.cylazo.util.AppSettings as AppPrefs
import app.ui3.setTextOrHide as bindText
import ui.hide
import ui.show

class TalkSessionAdapter2(val type: String) : TalkBaseAdapter() {

    // Cached night mode flag, falling back to the stored preference
    private val nameColor = Color.parseColor(
        if (AppPrefs.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)) "#E6FFFFFF" else "#6C7275"
    )

    /**
     * These lazy strings read context, which onCreateViewHolder assigns, so they resolve on first
     * use during binding rather than at construction.
     */
    private val momentMessage by lazy { context.getString(R.string.session_moment) }
    private val commentZanMessage by lazy { context.getString(R.string.session_comment_zan) }
    private val answerMessage by lazy { context.getString(R.string.session_answer) }
    private val commentMessage by lazy { context.getString(R.string.session_comment) }
    private val replyMessage by lazy { context.getString(R.string.session_reply) }
    private val deletedContent by lazy { context.getString(R.string.session_deleted) }
    val deletedHint: String by lazy { context.getString(R.string.content_deleted) }
    /** Shown to others when a hidden moment (visible == 0) is tapped. */
    val tip: String by lazy { context.getString(R.string.comment_delete_content_visible) }
    /** Shown (the detail still opens) when the comment's parent was deleted. */
    val deleteTip: String by lazy { context.getString(R.string.comment_delete_comment) }

    /**
     * The property deletedHint already compiles to a JVM getter named getDeletedHint, so this
     * function needs a different JVM name to avoid a signature clash.
     */
    @JvmName("deletedHintText")
    fun getDeletedHint(): String = deletedHint

    /** A row tap: [action] 0 moment, 1 comment, 2 system entry, 3 zan (SessionItemClickListener). */
    fun onItemClickListener(item: TalkSessionItem, action: Int) {
        // Builds the listener for this item and action and calls onClick at once, passing a fresh
        // View made from the adapter's context instead of the tapped row.
        SessionItemClickListener(item, this, action).onClick(android.view.View(context))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The base class's context is taken from the parent, which the lazy strings and the click
        // View depend on.
        context = parent.context
        val binding = when (viewType) {
            1 -> SessionSystemItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            2 -> SessionGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            else -> SessionCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        // One holder type wraps whichever of the three bindings was inflated, so onBindViewHolder
        // must check the binding's class.
        return ViewsInfoHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The try catches a failed cast or a failing bind and prints it, which leaves that row
        // with whatever the recycled view last showed.
        holder as ViewsInfoHolder
        val binding = holder.binding
        try {
            val item = items[position] as TalkSessionItem
            // Each branch binds only if the inflated layout matches. A "gift" item in an adapter
            // whose type gives the comment layout is skipped, as is any unknown item type.
            when(item.type){
                "zan" -> {
                    if (binding is SessionCommentBinding) bindZanItem(binding, item)
                }
                "answer","comment" -> {
                    if (binding is SessionCommentBinding) bindCommentItem(binding, item)
                }
                "system" -> {
                    if (binding is SessionSystemItemBinding) bindSystemItem(binding, item)
                }
                "gift" -> {
                    if (binding is SessionGiftBinding) bindGiftItem(binding, item)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The view type comes from the adapter's type, not the item, so all rows share one layout:
     * "system" gives 1, "gift" gives 2, and anything else gives the comment layout.
     */
    override fun getItemViewType(position: Int) =
        if (type == "system") 1 else if (type == "gift") 2 else 0

    private fun bindCommentItem(binding: SessionCommentBinding, item: TalkSessionItem) {
        // For "answer" items the author shown is the moment's user, while "comment" items show the
        // comment's user.
        val asComment = item.type == "answer"

        val user = if (asComment) item.moment?.user else item.comment?.user
        binding.sessionCommentAvatarView.loadUserAvatar(user?.avatar)
        if (user?.nationality_image.isNullOrEmpty()) {
            binding.sessionCommentNationality.hide()
        } else {
            binding.sessionCommentNationality.show()
            binding.sessionCommentNationality.loadImage(user?.nationality_image, 0, 0)
        }

        binding.sessionCommentNameView.text = user?.nickname ?: ""
        binding.sessionCommentTimeView.text = formatTime(item.created_at ?: 0L)

        // A recycled row keeps its previous badge visibility, so every branch sets both badges.
        // is_chao is checked first, so a user with is_chao 1 and vip 1 shows only the chao badge.
        val acc = accentColor
        if (user?.is_chao == 1) {
            binding.sessionCommentChaoView.show()
            binding.sessionCommentVipView.hide()
            binding.sessionCommentNameView.setTextColor(acc)
        } else if (user?.vip == 1) {
            binding.sessionCommentVipView.show()
            binding.sessionCommentChaoView.hide()
            binding.sessionCommentNameView.setTextColor(acc)
        } else {
            binding.sessionCommentVipView.hide()
            binding.sessionCommentChaoView.hide()
            binding.sessionCommentNameView.setTextColor(nameColor)
        }

        // Only the first image of the moment is used as the thumbnail. A null or empty list, or a
        // null or empty first entry, hides it.
        val momentImage = item.moment?.images?.firstOrNull()
        if (momentImage.isNullOrEmpty()) {
            binding.sessionCommentIconView.hide()
        } else {
            binding.sessionCommentIconView.loadImageSized(momentImage)
            binding.sessionCommentIconView.show()
        }

        binding.sessionCommentContentView.text = item.comment?.content ?: ""
        binding.sessionCommentContentView.show()

        // A null or "0" reply_id counts as a top-level comment. For example, type "answer" with
        // reply_id "0" gives answerMessage, while any reply_id such as "12" gives replyMessage.
        val tpv = if (item.comment?.reply_id == null || item.comment?.reply_id == "0") {
            if (asComment) answerMessage else commentMessage
        } else {
            replyMessage
        }
        binding.sessionCommentMessageView.text = tpv
        binding.sessionCommentMessageView.show()

        // The moment check runs second, so it wins. If both the comment and the moment are
        // deleted, the content shows deletedHint, not deletedContent.
        if ((item.comment?.deleted_at ?: 0L) > 0L || (item.comment?.reply?.deleted_at ?: 0L) > 0L)
            binding.sessionCommentContentView.text = deletedContent
        if ((item.moment?.deleted_at ?: 0L) > 0L)
            binding.sessionCommentContentView.text = deletedHint
        // The quoted text prefers the replied-to comment's content and falls back to the moment's
        // content when there is no reply content.
        binding.sessionCommentReplyContentView.bindText(item.comment?.reply?.content ?: item.moment?.content)
        // Action 1 marks a comment row, including "answer" items.
        binding.root.setOnClickListener { onItemClickListener(item, 1) }
    }

    private fun bindGiftItem(binding: SessionGiftBinding, item: TalkSessionItem) {
        binding.sessionGiftAvatarView.loadUserAvatar(item.giftRecord?.user?.avatar)
        if (item.giftRecord?.user?.nationality_image.isNullOrEmpty()) {
            binding.sessionGiftNationality.hide()
        } else {
            binding.sessionGiftNationality.show()
            binding.sessionGiftNationality.loadImage(item.giftRecord?.user?.nationality_image, 0, 0)
        }

        binding.sessionGiftNameView.text = item.giftRecord?.user?.nickname ?: ""
        binding.sessionGiftTimeView.text = formatTime(item.created_at ?: 0L)

        val acc = accentColor
        // The badge order matches the comment row. The gift sender comes from giftRecord.user,
        // never from the moment.
        if (item.giftRecord?.user?.is_chao == 1) {
            binding.sessionGiftChaoView.show()
            binding.sessionGiftVipView.hide()
            binding.sessionGiftNameView.setTextColor(acc)
        } else if (item.giftRecord?.user?.vip == 1) {
            binding.sessionGiftVipView.show()
            binding.sessionGiftChaoView.hide()
            binding.sessionGiftNameView.setTextColor(acc)
        } else {
            binding.sessionGiftVipView.hide()
            binding.sessionGiftChaoView.hide()
            binding.sessionGiftNameView.setTextColor(nameColor)
        }

        val giftImage = item.giftRecord?.gift?.icon
        if (giftImage.isNullOrEmpty()) {
            binding.sessionGiftIconView.hide()
        } else {
            binding.sessionGiftIconView.loadImageSized(giftImage)
            binding.sessionGiftIconView.show()
        }
        // The gift row quotes the moment's content. A deleted moment replaces it with deletedHint
        // because that assignment comes afterwards.
        binding.sessionGiftContentView.bindText(item.moment?.content)
        if ((item.moment?.deleted_at ?: 0L) > 0L)
            binding.sessionGiftContentView.text = deletedHint
        // Gift rows send action 0, the same code as a moment tap.
        binding.root.setOnClickListener { onItemClickListener(item, 0) }
    }

    private fun bindSystemItem(binding: SessionSystemItemBinding, item: TalkSessionItem) {
        binding.sessionSystemTitle.text = item.system?.title ?: ""
        binding.sessionSystemContent.text = item.system?.content ?: ""
        binding.sessionSystemTime.text = formatTime(item.created_at ?: 0L)
        // System rows use action 2 and have no user, badge or image to reset.
        binding.root.setOnClickListener { onItemClickListener(item, 2) }
    }

    private fun bindZanItem(binding: SessionCommentBinding, item: TalkSessionItem) {
        binding.sessionCommentAvatarView.loadUserAvatar(item.zan?.user?.avatar)
        if (item.zan?.user?.nationality_image.isNullOrEmpty()) {
            binding.sessionCommentNationality.hide()
        } else {
            binding.sessionCommentNationality.show()
            binding.sessionCommentNationality.loadImage(item.zan?.user?.nationality_image, 0, 0)
        }

        // The name comes from the zan's user, who liked the content, not from the moment's or
        // comment's author.
        binding.sessionCommentNameView.text = item.zan?.user?.nickname ?: ""
        // Zan rows reuse the comment layout but show no comment body. The deleted texts set
        // further down go to the quoted view.
        binding.sessionCommentContentView.hide()
        binding.sessionCommentTimeView.text = formatTime(item.created_at ?: 0L)

        val acc = accentColor
        if (item.zan?.user?.is_chao == 1) {
            binding.sessionCommentChaoView.show()
            binding.sessionCommentVipView.hide()
            binding.sessionCommentNameView.setTextColor(acc)
        } else if (item.zan?.user?.vip == 1) {
            binding.sessionCommentVipView.show()
            binding.sessionCommentChaoView.hide()
            binding.sessionCommentNameView.setTextColor(acc)
        } else {
            binding.sessionCommentVipView.hide()
            binding.sessionCommentChaoView.hide()
            binding.sessionCommentNameView.setTextColor(nameColor)
        }

        val image = item.moment?.images?.firstOrNull()

        // A zan of type "moment" quotes the moment, and one of type "comment" quotes the liked
        // comment. Any other or null type hides both the quote and the label.
        when (item.zan?.type) {
            "moment" -> {
                binding.sessionCommentReplyContentView.bindText(item.moment?.content)
                binding.sessionCommentMessageView.bindText(momentMessage)
            }
            "comment" -> {
                binding.sessionCommentReplyContentView.bindText(item.zan?.comment?.content)
                binding.sessionCommentMessageView.bindText(commentZanMessage)
            }
            else -> {
                binding.sessionCommentReplyContentView.hide()
                binding.sessionCommentMessageView.hide()
            }
        }

        // The thumbnail always comes from the moment, even when a comment was liked.
        if (image.isNullOrEmpty()) {
            binding.sessionCommentIconView.hide()
        } else {
            binding.sessionCommentIconView.loadImageSized(image)
            binding.sessionCommentIconView.show()
        }
        // The moment deletion is checked last, so when both are deleted the quote shows
        // deletedHint. These assignments only set text and do not change visibility, so a quote
        // hidden by the else branch stays hidden.
        if ((item.zan?.comment?.deleted_at ?: 0L) > 0L)
            binding.sessionCommentReplyContentView.text = deletedContent
        if ((item.moment?.deleted_at ?: 0L) > 0L)
            binding.sessionCommentReplyContentView.text = deletedHint
        // Zan rows send action 3, whether a moment or a comment was liked.
        binding.root.setOnClickListener { onItemClickListener(item, 3) }
    }
}
