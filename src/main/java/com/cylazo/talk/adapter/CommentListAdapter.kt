/*
 * Drives a RecyclerView for a moment's detail page. In top-level mode, position 0 is a header that
 * renders the moment, its question, its comment count and its like list, and every later position
 * is a comment. In replies mode the adapter lists only replies. Each comment row builds its own
 * nested CommentListAdapter in replies mode for that comment's replies, and passes itself as
 * parentAdapter so removals and count changes reach the top-level data. The header binding stores
 * the moment view and the comment-count view, which later count and like updates write to. Because
 * of this, setMoment must run before the header can show anything.
 */
package com.cylazo.talk.adapter

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import ui.hide as gone
import app.ui3.highlightText
import ui.showToast
import ui.openActivity as startActivityWithBundle
import com.cylazo.ext.startActivityWithBundle
import ui.openActivity as startActivityWithExtra
import com.cylazo.ext.startActivityWithExtra
import ui.show as visible
import com.cylazo.base.MyBaseActivity
import com.cylazo.ext.format as formatCount
import com.cylazo.ext.loadAvatar
import com.cylazo.ext.loadCircleImage
import com.cylazo.ext.loadImage
import com.cylazo.me.UserDataActivity
import com.cylazo.model.MomentComment
import com.cylazo.model.MomentModel
import com.cylazo.talk.QADetailActivity
import com.cylazo.talk.util.TalkMomentHelper
import com.cylazo.talk.util.TalkDialog
import com.cylazo.talk.util.TalkUserApi
import com.cylazo.talk.util.MessageMenu
import com.cylazo.talk.view.MomentView
import com.cylazo.util.DialogUtil
import com.cylazo.util.DrawableUtil
import com.cylazo.util.LocalDataUtil
import util.dpToPx as dip
import app.binding2.CommentItemBinding
import app.binding2.MomentDetailHeaderBinding as MomentHeaderBinding
import app.binding2.ZanUserItemBinding
import kotlin.math.max

class CommentListAdapter(
    private val parentAdapter: CommentListAdapter? = null,
    private val isReplies: Boolean = false,
    private val fragmentManager: FragmentManager,
    val clickContent: (MomentComment) -> Unit,
    val edit: () -> Unit = {}
) : TalkBaseAdapter<MomentComment>() {

    // Null until setMoment is called. Reply adapters never receive a moment, so count updates made
    // on them change nothing.
    private var moment: MomentModel? = null
    // Captured when the header is bound. Until then, setHeaderZanNum and refreshHeader do nothing.
    private var momentView: MomentView? = null
    private var commentCountView: TextView? = null
    // UID of the question's author, or "" when the moment has no question. Rows whose user UID
    // equals it show the author tag.
    private var questionUserId: String = ""
    // When true, the long-press menu treats every comment as the current user's own.
    private var isOwner: Boolean = false
    // Shared by all rows of this adapter, so a like tap on any row is ignored until the previous
    // toggleZan call calls back.
    private var zanBusy: Boolean = false

    fun setOwner(owner: Boolean) {
        isOwner = owner
    }

    // Derives ownership by comparing the moment author's UID with the locally stored UID, then
    // rebinds only the header at position 0.
    fun setMoment(model: MomentModel) {
        moment = model
        questionUserId = model.question?.user?.uid ?: ""
        setOwner(model.user?.uid == LocalDataUtil.getUid())
        notifyItemChanged(0)
    }

    fun setHeaderZanNum(num: Int?) {
        momentView?.updateZanNum(num)
    }

    fun setZanNum(num: Int) {
        moment?.zan_num = num
        notifyItemChanged(0)
    }

    // A comment_id other than empty or "0" marks a reply to the top-level comment with that id.
    // Only top-level items are searched, so an unknown parent returns false and leaves the count
    // unchanged. Anything else is a new top-level comment, inserted at index 0, which shows at
    // position 1 under the header.
    fun addComment(data: MomentComment?): Boolean {
        data ?: return false
        if (!data.comment_id.isNullOrEmpty() && data.comment_id != "0") {
            val parent = items.find { it.id == data.comment_id } ?: return false
            if (parent.replies == null) {
                parent.replies = ArrayList()
            }
            parent.reply_num = (parent.reply_num ?: 0) + 1
            parent.replies?.add(data)
        } else {
            items.add(0, data)
        }
        updateCommentCount(1)
        notifyDataSetChanged()
        return true
    }

    fun refreshHeader() {
        momentView?.refresh()
    }

    // Asks the parent adapter to remove the same comment first, so deleting from a reply list also
    // updates the top-level copy. It then checks top-level items, then each item's replies, and
    // stops at the first id match. Only a reply match decrements the owner's reply_num.
    fun removeComment(model: MomentComment): Boolean {
        parentAdapter?.removeComment(model)
        val target = items.find { it.id == model.id }
        if (target != null) {
            items.remove(target)
            notifyDataSetChanged()
            return true
        }
        items.forEach { c ->
            val reply = c.replies?.find { it.id == model.id } ?: return@forEach
            c.reply_num = (c.reply_num ?: 0) - 1
            c.replies?.remove(reply)
            notifyDataSetChanged()
            return true
        }
        return false
    }

    // Changes the stored comment_num even when the header view is not bound yet. The shown number
    // is floored at zero. For example, comment_num 1 with delta -3 stores -1 but displays "(0)".
    private fun updateCommentCount(delta: Int) {
        val data = moment ?: return
        data.comment_num = (data.comment_num ?: 0) + delta
        val count = data.comment_num ?: 0
        val view = commentCountView ?: return
        val prefix = context?.getString(2131951821) ?: ""
        view.text = if (count <= 0) "$prefix(0)" else "$prefix($count)"
    }

    override fun getItemViewType(position: Int): Int {
        if (isReplies) {
            return super.getItemViewType(position)
        }
        // The top-level list shows the moment header at position 0
        return if (position == 0) 0 else 1
    }

    // The extra slot in top-level mode is the header at position 0.
    override fun getItemCount(): Int {
        return if (isReplies) items.size else items.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TalkBaseAdapter.BindingViewHolder {
        // Kept so that click handlers and count updates made after binding can reach resources,
        // start activities and show toasts.
        context = parent.context
        if (viewType == 0 && !isReplies) {
            val binding = MomentHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.momentDetailZanListLayout.setOnClickListener {
                TalkDialog.showZanListDialog(
                    parent.context,
                    "moment",
                    moment?.id ?: "",
                    moment?.zan_num.toString()
                )
            }
            return TalkBaseAdapter.BindingViewHolder(binding)
        } else {
            val binding = CommentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Reply rows shrink the avatar to 25dp and indent the content and translation blocks
            // by 55dp, so replies sit under their parent comment's text.
            if (isReplies) {
                val avatarSize = parent.context.dip(25)
                val offsetSize = parent.context.dip(55)
                binding.commentListAvatarViewLayout.layoutParams.width = avatarSize
                binding.commentListAvatarViewLayout.layoutParams.height = avatarSize
                (binding.commentListContentView.layoutParams as? LinearLayout.LayoutParams)?.apply {
                    marginStart = offsetSize
                }
                (binding.commentGoogleTrLayout.layoutParams as? LinearLayout.LayoutParams)?.apply {
                    marginStart = offsetSize
                }
                (binding.commentGoogleTrContentLayout.layoutParams as? LinearLayout.LayoutParams)?.apply {
                    marginStart = offsetSize
                }
                binding.root.requestLayout()
            }
            return TalkBaseAdapter.BindingViewHolder(binding)
        }
    }

    // Exceptions thrown while binding are caught and printed, so a failing row keeps whatever it
    // showed before instead of crashing the list.
    override fun onBindViewHolder(holder: TalkBaseAdapter.BindingViewHolder, position: Int) {
        try {
            val comment: MomentComment
            val binding: CommentItemBinding
            if (isReplies) {
                if (holder.binding !is CommentItemBinding) {
                    return
                }
                binding = holder.binding as CommentItemBinding
                comment = items[position]
            } else {
                if (position == 0) {
                    if (holder.binding is MomentHeaderBinding) {
                        setItemHeader(holder.binding as MomentHeaderBinding)
                    }
                    return
                }
                if (holder.binding !is CommentItemBinding) {
                    return
                }
                binding = holder.binding as CommentItemBinding
                // Shifted by one because the header occupies position 0.
                comment = items[position - 1]
            }
            setItemComment(binding, comment)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setItemHeader(binding: MomentHeaderBinding) {
        val data = moment ?: return
        bindQuestion(binding, data.question)
        binding.momentDetailView.onEditClick {
            edit()
        }
        // Stored so that setHeaderZanNum, refreshHeader and updateCommentCount can update the
        // header later without a rebind.
        momentView = binding.momentDetailView
        binding.momentDetailView.bind(data, false, true)
        val prefix = binding.root.context.getString(2131951821)
        binding.momentDetailCommentView.text = prefix + "(" + (data.comment_num ?: 0) + ")"
        commentCountView = binding.momentDetailCommentView
        binding.momentDetailZanNumView.text = (data.zan_num ?: 0).toString()
        val zanList = data.zans
        if (zanList.isNullOrEmpty()) {
            binding.momentDetailZanListLayout.gone()
            binding.momentDetailZanListLine.gone()
        } else {
            binding.momentDetailZanListLayout.visible()
            binding.momentDetailZanListLine.visible()
            // The like avatars are rebuilt from scratch on every bind. Without this call, each
            // rebind would append duplicates.
            binding.momentDetailZanListView.removeAllViews()
            zanList.forEach { item ->
                val viewBinding = ZanUserItemBinding.inflate(
                    LayoutInflater.from(binding.momentDetailZanListView.context),
                    binding.momentDetailZanListView,
                    false
                )
                binding.momentDetailZanListView.addView(viewBinding.root)
                viewBinding.zanItemAvatar.loadCircleImage(item.user?.avatar)
                val flag = item.user?.nationality_image
                if (!flag.isNullOrEmpty()) {
                    viewBinding.zanItemNationality.visible()
                    viewBinding.zanItemNationality.loadImage(flag)
                } else {
                    viewBinding.zanItemNationality.gone()
                }
            }
        }
    }

    // data is the moment's question, not the moment itself. A null question hides the whole
    // question block.
    private fun bindQuestion(binding: MomentHeaderBinding, data: MomentModel?) {
        data ?: run {
            binding.momentQuestionLayout.gone()
            return
        }
        binding.momentQuestionLayout.visible()
        binding.momentQuestionContentView.text = data.content ?: ""
        val prefix = binding.root.context.getString(2131952067)
        val replyText = binding.root.context.getString(2131952619)
        val followCount = (data.follow_num ?: 0).formatCount()
        val replyCount = (data.answer_num ?: 0).formatCount()
        // Joins the follower and answer counts into a single line, with two spaces between the two
        // parts.
        binding.momentQuestionMessageView.text = "$prefix $followCount  $replyText $replyCount"
        binding.momentQuestionDetailView.setOnClickListener { view ->
            val bundle = Bundle()
            bundle.putString("id", data.id ?: "")
            bundle.putString("type", data.type)
            view.context?.startActivityWithBundle(QADetailActivity::class.java, bundle)
        }
    }

    private fun setItemComment(binding: CommentItemBinding, data: MomentComment) {
        binding.commentListAvatarView.loadAvatar(data.user?.avatar)
        binding.commentListAvatarView.setOnClickListener {
            context?.startActivityWithExtra(UserDataActivity::class.java, "tid", data.user?.uid ?: "")
        }
        if (data.user?.nationality_image.isNullOrEmpty()) {
            binding.commentListNationality.gone()
        } else {
            binding.commentListNationality.loadImage(data.user?.nationality_image)
            binding.commentListNationality.visible()
        }
        // A reply to a specific user is shown as "@nickname content", with the "@nickname" part
        // highlighted. A reply_id of empty or "0", or a missing target user, shows the content
        // alone.
        if (!data.reply_id.isNullOrEmpty() && data.reply_id != "0" && data.targetUser != null) {
            val prefix = "@" + data.targetUser?.nickname
            binding.commentListContentView.highlightText(
                "$prefix ${data.content}",
                prefix,
                getAccentColorHex()
            )
        } else {
            binding.commentListContentView.text = data.content ?: ""
        }
        binding.commentListContentView.setOnLongClickListener { view ->
            val isSelf = if (isOwner) true else data.user?.uid == LocalDataUtil.getUid()
            MessageMenu.showMenu(view, isSelf, false, true, data.user?.uid) { position ->
                clickLongItem(position, data)
            }
            true
        }
        binding.commentListNameView.text = data.user?.nickname ?: ""
        binding.commentListTimeView.text = formatRelativeTime(data.created_at ?: 0L)

        if (data.user?.uid == questionUserId) {
            // The author tag gets a 4dp rounded background whose color depends on night mode.
            val color = if (LocalDataUtil.isNightMode()) "#303132" else "#F8F9FA"
            binding.commentListAuthorView.background =
                DrawableUtil.roundRect(color, binding.root.context.dip(4))
            binding.commentListAuthorView.visible()
        } else {
            binding.commentListAuthorView.gone()
        }

        when {
            // Checked before vip, so a user with both flags gets only the is_chao badge.
            data.user?.is_chao == 1 -> {
                binding.commentListNameView.setTextColor(getPrimaryColor())
                binding.commentListChaoView.visible()
                binding.commentListVipView.gone()
            }

            data.user?.vip == 1 -> {
                binding.commentListNameView.setTextColor(getPrimaryColor())
                binding.commentListVipView.visible()
                binding.commentListChaoView.gone()
            }

            else -> {
                binding.commentListNameView.setTextColor(getSecondaryColor())
                binding.commentListVipView.gone()
                binding.commentListChaoView.gone()
            }
        }

        if (data.user?.auth_icon.isNullOrEmpty()) {
            binding.commentListAvatarTagView.gone()
        } else {
            binding.commentListAvatarTagView.visible()
            binding.commentListAvatarTagView.loadImage(data.user?.auth_icon)
        }

        // With no translation stored, the translate button is shown. Once a translation exists,
        // the translated text is shown in its place.
        if (data.contentTranslation.isNullOrEmpty()) {
            binding.commentGoogleTrView.visible()
            binding.commentGoogleTrLayout.gone()
        } else {
            binding.commentGoogleTrView.gone()
            binding.commentGoogleTrLayout.visible()
            binding.commentGoogleTrContentView.text = data.contentTranslation
        }

        // A top-level row passes this adapter as the parent. A row that is already a reply passes
        // null, so a nested list created there changes only its own counts.
        val repliesAdapter = CommentListAdapter(
            if (isReplies) null else this,
            isReplies = true,
            fragmentManager = fragmentManager,
            clickContent = {
                clickContent(it)
            }
        )
        repliesAdapter.questionUserId = questionUserId
        repliesAdapter.setOwner(isOwner)
        binding.commentRepliesRecyclerView.adapter = repliesAdapter
        repliesAdapter.replaceItems(data.replies)

        // The translation layout is revealed at once. The callback stores the result on the
        // comment and rebinds everything, and the rebind then fills in the text through the branch
        // above.
        binding.commentGoogleTrView.setOnClickListener {
            binding.commentGoogleTrView.gone()
            binding.commentGoogleTrLayout.visible()
            TalkHelper.translate(data.content ?: "") {
                data.contentTranslation = it
                notifyDataSetChanged()
            }
        }
        binding.commentListContentView.setOnClickListener {
            clickContent(data)
        }

        updateZanView(false, binding.commentListZanIconView, binding.commentListZanNumView, data.zaned, data.zan_num)

        // The like state and count are changed locally before the request is sent. zanBusy is
        // cleared only in toggleZan's callback.
        binding.commentListZanIconView.setOnClickListener {
            if (zanBusy) {
                return@setOnClickListener
            }
            zanBusy = true
            val action = if (data.zaned == 1) {
                data.zaned = 0
                data.zan_num = (data.zan_num ?: 0) - 1
                updateZanView(true, binding.commentListZanIconView, binding.commentListZanNumView, data.zaned, data.zan_num)
                "cancel"
            } else {
                data.zaned = 1
                data.zan_num = (data.zan_num ?: 0) + 1
                updateZanView(true, binding.commentListZanIconView, binding.commentListZanNumView, data.zaned, data.zan_num)
                "add"
            }
            TalkMomentHelper.toggleZan("comment", data.id ?: "", action) {
                zanBusy = false
            }
        }

        if (isReplies) {
            binding.commentRepliesMoreView.gone()
        } else {
            // The number of replies not loaded yet. For example, reply_num 5 with 2 loaded replies
            // shows 3 in the replyFormat text.
            val size = (data.reply_num ?: 0) - (data.replies?.size ?: 0)
            if (size > 0) {
                val text = String.format(replyFormat, size)
                binding.commentRepliesMoreView.text = text
                binding.commentRepliesMoreView.visible()
                binding.commentRepliesMoreView.setOnClickListener {
                    // Fetches the next page of replies and appends only those whose id is not
                    // already present. data.page is advanced right after the request is issued,
                    // not when the result arrives.
                    TalkMomentHelper.getComments(data.page, data.comment_id ?: "", data.id ?: "") { result, _ ->
                        result?.forEach { reply ->
                            val exists = data.replies?.find { it.id == reply.id } != null
                            if (!exists) {
                                data.replies?.add(reply)
                            }
                        }
                        notifyDataSetChanged()
                    }
                    data.page += 1
                }
            } else {
                binding.commentRepliesMoreView.gone()
            }
        }
    }

    // The praise animation plays only when animate is true, which happens only on a user tap.
    // Binding uses the static images. The count is floored at zero and hidden when it reaches
    // zero.
    private fun updateZanView(animate: Boolean, iconView: LottieAnimationView, countView: TextView, zaned: Int?, zanNum: Int?) {
        if (zaned == 1) {
            if (animate) {
                iconView.setAnimation("svga_json/praise_min.json")
                iconView.playAnimation()
            } else {
                iconView.setImageResource(2131755772)
            }
        } else {
            iconView.setImageResource(2131755771)
        }
        val count = max(zanNum ?: 0, 0)
        if (count > 0) {
            countView.text = count.toString()
            countView.visible()
        } else {
            countView.gone()
        }
    }

    // action is the position chosen in the long-press menu: 0 copies, 1 reports, 3 deletes after
    // confirmation. Any other position does nothing here.
    private fun clickLongItem(action: Int, comment: MomentComment) {
        when (action) {
            0 -> {
                // Copies the comment text as an unlabeled plain-text clip, then shows a
                // confirmation toast.
                val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(null, comment.content ?: "")
                clipboard.setPrimaryClip(clip)
                context?.showToast(2131951850)
            }

            1 -> {
                context?.let {
                    TalkDialog.showReportUserDialog(it, comment.user?.uid ?: "", "comment", comment.id ?: "")
                }
            }

            // Deletion needs the adapter's context to be a MyBaseActivity, because the loading
            // indicator is shown and dismissed through it.
            3 -> {
                val ctx = context
                if (ctx != null) {
                    val title = ctx.getString(2131951883)
                    DialogUtil.createDialog(ctx, title, "", object : DialogUtil.DialogCallback {
                        override fun onAction(action: Int, dialog: Dialog?) {
                            // Only dialog action 0 continues with the deletion.
                            if (action == 0) {
                                (ctx as MyBaseActivity).showLoading()
                                // Local data changes only when the server reports success. The
                                // count adjustment is applied to the parent adapter when there is
                                // one, since that adapter holds the moment and the header count
                                // view.
                                TalkMomentHelper.removeComment(comment.id ?: "") { success ->
                                    (ctx as MyBaseActivity).dismissLoading()
                                    // Also subtracts the removed comment's replies from the total
                                    if (success && removeComment(comment)) {
                                        (parentAdapter ?: this@CommentListAdapter).updateCommentCount(-((comment.reply_num ?: 0) + 1))
                                    }
                                }
                            }
                        }
                    })
                }
            }
        }
    }
}
