/*
 * Renders a chat list in which each row uses one item layout holding a centered notice, a
 * left-side bubble for other users and a right-side bubble for the current user, and shows only
 * the parts that fit the message type. Messages come in through addOrUpdateMessage, which appends
 * them or merges them by ticker or id and then calls updateShowTimes. updateShowTimes sets each
 * message's show_created_at flag and rebinds the whole list. During binding, bindTimeView reads
 * that flag and uses formatTime to build the time label. Own messages without an id show a
 * spinning icon, and its animator is kept in the view's tag. onMessageMenuClick turns a numeric
 * action id into copy, report or a call to the ActivityCallback.
 */
package com.cylazo.talk.adapter

import android.animation.ObjectAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.cylazo.R
import com.cylazo.ailesson.view.AiLessonMessageActionListener
import com.cylazo.ai.adapter.MultiClickListener
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadImage as loadImageSizedDefault
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.model.ChatMessageModel
import com.cylazo.talk.ActivityCallback
import com.cylazo.talk.util.TalkDialogs
import com.cylazo.util.AppSettings as AppPrefs
import app.binding2.TalkChatItemBinding
import app.adapter.SingleBindingAdapter
import ui.hide as gone
import app.ui3.setTextOrHide as setTextOrGone
import ui.showToast
import ui.show as visible
import androidx.viewbinding.ViewBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TalkChatAdapter(private val action: ActivityCallback) : SingleBindingAdapter<ViewBinding>(TalkChatItemBinding::inflate) {
    /**
     * Set from the parent in onBindingCreated, so it is null until the first item view is created;
     * the menu actions and the gift format strings depend on it.
     */
    @JvmField
    var context: Context? = null
    /**
     * Backing list in display order. It is public, so code that edits it directly must refresh the
     * adapter itself, because only addOrUpdateMessage keeps the time flags in step.
     */
    val messages = ArrayList<ChatMessageModel>()
    /**
     * A fixed English locale keeps the labels in the same digit and pattern form whatever the
     * device locale is; formatTime picks one of the three patterns by message age.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
    private val dateFormat = SimpleDateFormat("MM-dd", Locale.ENGLISH)
    private val fullDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    /**
     * Matched against ChatMessageModel.type by string equality. For other users, any other value
     * falls to the else branch; for own messages no branch runs.
     */
    private val typeText = "text"
    private val typeImage = "image"
    private val typeNotice = "notice"
    private val typeBrush = "brush"
    /**
     * lazy caches the first result, including the empty fallback when context is still null, so
     * these must first be read after onBindingCreated. The right format gets an empty argument and
     * is used as a prefix; the left one keeps literal %1$s and %2$s placeholders for String.format
     * to fill later.
     */
    private val rightGiftFormat: String by lazy { context?.getString(R.string.send_1brush360, "") ?: "" }
    private val leftGiftFormat: String by lazy { context?.getString(R.string.send_1brush360, "%1\$s", "%2\$s") ?: "" }

    override fun onBindingCreated(binding: ViewBinding, parent: ViewGroup) {
        context = parent.context
    }

    override fun onBindItem(binding: ViewBinding, position: Int) {
        val b = binding as TalkChatItemBinding
        try {
            (b.rightSending.tag as? ObjectAnimator)?.cancel()
            val item = messages[position]
            // Notice messages use only the centered text: both chat rows and the time label are
            // hidden, and binding stops here.
            if (item.type==typeNotice) {
                b.leftChatLayout.gone()
                b.rightChatLayout.gone()
                b.noticeChatView.setTextOrGone(item.data_json?.content)
                b.chatTimeView.gone()
                return
            }
            // Each branch below sets the visibility of every sibling layout, because views are
            // reused across positions and would otherwise keep the previous message's state.
            b.noticeChatView.gone()

            bindTimeView(item, position, b.chatTimeView)
            // A message is drawn on the right as the user's own when its sender uid equals the
            // cached uid from settings.
            if (item.fromUser?.uid == AppPrefs.cachedUid) {
                b.leftChatLayout.gone()
                b.rightChatLayout.visible()
                b.rightAvatarView.loadUserAvatar(item.fromUser?.avatar)
                b.rightAvatarView.setOnClickListener(AiLessonMessageActionListener(4,item))
                val nationalityImage = item.fromUser?.nationality_image
                if (nationalityImage.isNullOrEmpty()) {
                    b.rightNationality.gone()
                }else {
                    b.rightNationality.visible()
                    b.rightNationality.loadImage(item.fromUser?.nationality_image)
                }
                // An empty id marks a message added locally before it has an id. The spinner runs
                // until addOrUpdateMessage copies an id in and the next rebind hides it.
                if (item.id.isNullOrEmpty()) {
                    b.rightSending.visible()
                    b.rightSending.tag = startRotation(b.rightSending)
                }else {
                    b.rightSending.gone()
                }
                when(item.type) {
                    typeBrush -> {
                        b.leftUpdateLayout.gone()
                        b.rightContentLayout.gone()
                        b.rightImageView.gone()
                        b.rightGiftLayout.visible()
                        // Joins the prefix, the recipient's nickname and the gift name with no
                        // separators.
                        val giftTitle = rightGiftFormat + item.targetUser?.nickname + item.data_json?.gift?.name
                        b.rightGiftView.text = giftTitle
                        b.rightGiftIcon.loadImageSizedDefault(item.data_json?.gift?.icon)
                    }
                    typeText -> {
                        b.leftUpdateLayout.gone()
                        b.rightContentLayout.visible()
                        b.rightImageView.gone()
                        b.rightGiftLayout.gone()
                        b.rightContentView.text = item.data_json?.content ?: ""
                        b.rightContentLayout.setOnLongClickListener(ChatLongClickListener(0,item,this))
                        // When a translation exists, the translated text and its divider replace
                        // the translate button. Otherwise the button is shown and wired with the
                        // message and its position; the left side below follows the same rule.
                        if (item.data_json?.contentTranslation?.isNotEmpty() == true) {
                            b.rightContentLineView.gone()
                            b.rightContentTrView.gone()
                            b.rightTrLineView.visible()
                            b.rightContentTranslationView.visible()
                            b.rightContentTranslationView.text = item.data_json?.contentTranslation ?: ""
                        }else {
                            b.rightContentLineView.visible()
                            b.rightTrLineView.gone()
                            b.rightContentTranslationView.gone()
                            b.rightContentTrView.visible()
                            b.rightContentTrView.setOnClickListener(MultiClickListener(this,item,position,28))
                        }
                    }
                    typeImage -> {
                        b.leftUpdateLayout.gone()
                        b.rightContentLayout.gone()
                        b.rightGiftLayout.gone()
                        b.rightImageView.visible()
                        b.rightImageView.loadImageSizedDefault(item.data_json?.content ?: "")
                        b.rightImageView.setOnClickListener(AiLessonMessageActionListener(5,item))
                        b.rightImageView.setOnLongClickListener(ChatLongClickListener(1,item,this))
                    }
                }
            }else {
                b.leftChatLayout.visible()
                b.rightChatLayout.gone()
                b.leftAvatarView.loadUserAvatar(item.fromUser?.avatar)
                b.leftAvatarView.setOnClickListener(AiLessonMessageActionListener(6,item))
                val nationalityImage = item.fromUser?.nationality_image
                if (nationalityImage.isNullOrEmpty()) {
                    b.leftNationality.gone()
                }else {
                    b.leftNationality.visible()
                    b.leftNationality.loadImage(item.fromUser?.nationality_image)
                }
                when(item.type) {
                    typeText -> {
                        b.leftUpdateLayout.gone()
                        b.leftContentLayout.visible()
                        b.leftGiftLayout.gone()
                        b.leftImageView.gone()
                        b.leftContentLayout.setOnLongClickListener(ChatLongClickListener(2,item, this))
                        b.leftContentView.text = item.data_json?.content ?: ""
                        val trText = item.data_json?.contentTranslation
                        if (!trText.isNullOrEmpty()) {
                            b.leftContentLineView.gone()
                            b.leftContentTrView.gone()
                            b.leftTrLineView.visible()
                            b.leftContentTranslationView.text = trText
                            b.leftContentTranslationView.visible()
                        }else {
                            b.leftContentLineView.visible()
                            b.leftTrLineView.gone()
                            b.leftContentTranslationView.gone()
                            b.leftContentTrView.visible()
                            b.leftContentTrView.setOnClickListener(MultiClickListener(this,item,position,28))
                        }
                    }
                    typeBrush -> {
                        b.leftUpdateLayout.gone()
                        b.leftContentLayout.gone()
                        b.leftImageView.gone()
                        b.leftGiftLayout.visible()
                        // Fills the placeholders kept in leftGiftFormat with the sender's nickname
                        // and the gift name, using empty strings when either is missing.
                        val giftTitle = String.format(leftGiftFormat,(item.fromUser?.nickname ?: ""),(item.data_json?.gift?.name ?: ""))
                        b.leftGiftView.text = giftTitle
                        b.leftGiftIcon.loadImageSizedDefault(item.data_json?.gift?.icon)
                    }
                    typeImage -> {
                        b.leftUpdateLayout.gone()
                        b.leftContentLayout.gone()
                        b.leftGiftLayout.gone()
                        b.leftImageView.visible()
                        b.leftImageView.loadImageSizedDefault(item.data_json?.content ?: "")
                        b.leftImageView.setOnClickListener(AiLessonMessageActionListener(7,item))
                        b.leftImageView.setOnLongClickListener(ChatLongClickListener(3,item,this))
                    }
                    else -> {
                        b.leftContentLayout.gone()
                        b.leftImageView.gone()
                        b.leftGiftLayout.gone()
                        b.leftUpdateLayout.visible()
                    }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * Action 0 copies the text content to the clipboard and shows a toast. Action 1 calls
     * TalkDialogs.showReportUserDialog with the sender uid, the literal "session" and the session
     * id, using empty strings for missing values. Actions 2 and 3 are passed to the activity
     * callback as codes 1 and 2, and any other id does nothing.
     */
    fun onMessageMenuClick(actionId: Int,chatMessageModel: ChatMessageModel) {
        when(actionId) {
            0 -> {
                val clipboardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null,chatMessageModel.data_json?.content ?: ""))
                context?.let { ui.ViewUtils.showToast(it, R.string.copyed) }
            }
            1 -> {
                context?.let {
                    TalkDialogs.showReportUserDialog(it, chatMessageModel.fromUser?.uid ?: "","session", chatMessageModel.session_id ?: "")
                }
            }
            2 -> {
                action.invoke(1,chatMessageModel)
            }
            3 -> {
                action.invoke(2,chatMessageModel)
            }
        }
    }

    private fun formatTime(timestamp: Long):String {
        // Timestamps are in seconds; zero or negative gives an empty label.
        if (timestamp<=0L) return ""
        try {
            // The age in seconds picks the pattern: under 86400 gives HH:mm, under 31536000 (365
            // days) gives MM-dd, and anything older gives yyyy-MM-dd. A message 7200 s old shows a
            // time of day and one 10 days old shows month-day. A future timestamp gives a negative
            // diff and so also a time of day.
            val currentTime = System.currentTimeMillis()/1000
            val diff = currentTime - timestamp
            return when {
                diff < 86400L -> { // Less than 1 day
                    timeFormat.format(Date(timestamp * 1000))
                }
                diff < 31536000L -> { // Less than 1 year
                    dateFormat.format(Date(timestamp * 1000))
                }
                else -> { // More than 1 year
                    fullDateFormat.format(Date(timestamp * 1000))
                }
            }
        }catch (e:Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * Walks the messages in list order and keeps an anchor time. The first message, and any
     * message more than 600 seconds after the last flagged one, gets show_created_at = 1 and
     * becomes the new anchor. For created_at 1000, 1300, 1700 and 1800 the flags are 1, 0, 1, 0. A
     * missing created_at counts as 0, and while the anchor is 0 the next message is flagged too.
     */
    fun updateShowTimes() {
        var thisTime = 0L
        messages.forEach {
            val createdAt = it.created_at ?: 0L
            if (thisTime==0L || createdAt-thisTime>600) {
                thisTime = createdAt
                it.show_created_at = 1
            }else {
                it.show_created_at = 0
            }
        }
        // Rebinds every row, because changing one timestamp can move the anchor and so change the
        // flags of later messages.
        notifyDataSetChanged()
    }

    /**
     * Shows a label only for flagged messages, and hides it again when its text equals the
     * previous message's formatted time, even if that neighbour is unflagged. Two messages 20
     * minutes apart and both older than a day format to the same MM-dd, so only the first shows a
     * label. Position 0 is never compared.
     */
    private fun bindTimeView(item: ChatMessageModel, position: Int, timeView:TextView) {
        val showCreatedAt = item.show_created_at == 1
        if (!showCreatedAt) {
            timeView.gone()
            return
        }
        val currentTime = formatTime(item.created_at ?: 0)
        if (position>0) {
            val lastItem = messages[position-1]
            val lastTime = formatTime(lastItem.created_at ?: 0)
            if (currentTime != lastTime) {
                timeView.setTextOrGone(currentTime)
            }else {
                timeView.gone()
            }
        }else {
            timeView.setTextOrGone(currentTime)
        }
    }

    /**
     * An empty id marks a pending message, which is always appended. With a ticker, the message
     * that has the same ticker gets the new id and created_at if it is found and the id is not
     * "-1"; otherwise the message is appended. Without a ticker, a match by id is left unchanged,
     * while an id of "-1" or an unseen id is appended.
     */
    fun addOrUpdateMessage(m: ChatMessageModel) {
        if (m.id.isNullOrEmpty()) {
            messages.add(m)
            updateShowTimes()
        }
        else if (!m.ticker.isNullOrEmpty()) {
            val oldMessage = messages.firstOrNull { it.ticker == m.ticker }
            if (oldMessage != null && m.id != "-1") {
                // Updating the existing object in place keeps its position, and the now non-empty
                // id hides its spinner on the next bind.
                oldMessage.id = m.id
                oldMessage.created_at = m.created_at
                updateShowTimes()
            }else {
                messages.add(m)
                updateShowTimes()
            }
        } else {
            val oldMessage = messages.firstOrNull { it.id == m.id }
            if (oldMessage != null && m.id != "-1") {
                // Already in the list, nothing to change
            }else {
                messages.add(m)
                updateShowTimes()
            }
        }
    }

    /**
     * One full turn per 1000 ms, repeated without end. The linear interpolator keeps the speed
     * constant across repeats. The returned animator goes into the view's tag so that onBindItem
     * can cancel it.
     */
    private fun startRotation(view: View): ObjectAnimator {
        val rotateAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f).apply {
            duration = 1000
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
        }
        rotateAnimator.start()
        return rotateAnimator
    }

    companion object {
        /**
         * The translate icon spins (one turn a second, as startRotation) while a message's
         * translation loads; the caller cancels it.
         */
        @JvmStatic
        fun createLoadingAnimator(view: View): ObjectAnimator {
            // Same setup as startRotation, but placed in the companion with @JvmStatic so it can
            // be called without an adapter instance, including from Java as a static method.
            val animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f)
            animator.duration = 1000
            animator.interpolator = LinearInterpolator()
            animator.repeatCount = ObjectAnimator.INFINITE
            animator.start()
            return animator
        }
    }
}
