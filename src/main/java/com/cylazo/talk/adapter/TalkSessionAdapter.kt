/*
 * Drives one list that starts with five fixed category rows, built in init, followed by the chat
 * sessions in imSessions. getItemViewType and onBindViewHolder both split positions at
 * sessionItems.size. With five categories, position 5 is the first chat. Category rows show a
 * title, an icon and an unread badge, and taps go through ActionClickListener. Chat rows show the
 * avatar, nickname, nationality image, unread count, last message time and preview. Chat rows also
 * have pin, notice and delete controls: pinning reorders imSessions in place, and the other two go
 * to ChatSessionClickListener with an action code. context is set only in onCreateViewHolder, so
 * the lazy labels must not be read before the first holder exists.
 */
package com.cylazo.talk.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AdapterSessionBinding
import app.binding2.SessionImBinding
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.medal.adapter.ActionClickListener
import com.cylazo.model.ChatSession
import com.cylazo.model.TalkSession
import com.cylazo.talk.TalkSessionSaver
import com.cylazo.util.AppSettings
import app.ui3.getColorCompat as getColorRes
import ui.hide as gone
import app.ui3.setVisibleOrGone as isVisible
import app.ui3.setTextOrHide as showText
import ui.show as visible
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

@Suppress("PrivatePropertyName")
class TalkSessionAdapter(val updateAction: TalkSessionSaver): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned on each onCreateViewHolder call and read by the lazy message labels.
     */
    lateinit var context: Context
    // Night mode falls back to the stored preference when no value is cached
    private val backgroundColor: Int = Color.parseColor(if (AppSettings.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)) "#303132" else "#F7F8F8")
    /**
     * The category rows always come before the chat sessions in adapter positions.
     */
    val sessionItems = ArrayList<TalkSession>()
    val imSessions = ArrayList<ChatSession>()
    /**
     * Both getters return the backing lists themselves, so callers that change them change what
     * the adapter shows.
     */
    val chatSessions get() = imSessions
    val talkSessions get() = sessionItems
    /**
     * Resolved lazily because context is unset until a view holder has been created.
     */
    private val imageLabel: String by lazy { context.getString(R.string.image_message) }
    private val videoLabel: String by lazy { context.getString(R.string.video_message) }
    private val defaultLabel: String by lazy { context.getString(R.string.default_message) }

    private val timeFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
    private val monthDayFormat = SimpleDateFormat("MM-dd", Locale.ENGLISH)
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    /**
     * The order added here is the on-screen order, and the last entry is the one that shows the
     * empty-line view.
     */
    init {
        sessionItems.add(TalkSession(R.mipmap.talk_session_comment, R.string.comment, "comment"))
        sessionItems.add(TalkSession(R.mipmap.talk_session_zan, R.string.get_zan, "zan"))
        sessionItems.add(TalkSession(R.mipmap.talk_session_gift, R.string.gift, "gift"))
        sessionItems.add(TalkSession(R.mipmap.talk_session_follow, R.string.new_follow, "follow"))
        sessionItems.add(TalkSession(R.mipmap.talk_session_system, R.string.sys_message, "system"))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, which only builds TalkSimpleViewHolder, so
        // this cast holds.
        val simpleHolder = holder as TalkSimpleViewHolder
        try {
            val viewBinding = simpleHolder.binding
            if (position < sessionItems.size) {
                // If the binding does not match the row kind, the row is left unbound.
                val binding = viewBinding as? AdapterSessionBinding ?: return
                binding.sessionEmptyLineView.isVisible(position == sessionItems.size - 1)
                val item = sessionItems[position]
                item.titleResId?.let { binding.sessionTitleView.setText(it) }
                item.iconResId?.let { binding.sessionIconView.setImageResource(it) }
                // A null unread count is treated as zero, which hides the badge.
                if ((item.unread_num ?: 0) > 0) {
                    binding.sessionCountView.showText((item.unread_num ?: 0).toString())
                } else {
                    binding.sessionCountView.gone()
                }
                binding.root.setOnClickListener {
                    ActionClickListener(ActionClickListener.TALK_SESSION, item, this@TalkSessionAdapter).onClick(it)
                }
            } else {
                val binding = viewBinding as? SessionImBinding ?: return
                // Offsets past the categories: with five categories, position 7 reads
                // imSessions[2].
                val item = imSessions[position - sessionItems.size]
                binding.sessionIMIContentView.setOnClickListener {
                    // Each control passes the same session and adapter with its own action code.
                    ChatSessionClickListener(item, this@TalkSessionAdapter, 0).onClick(it)
                }
                binding.sessionIMTopView.setOnClickListener {
                    // Pinning moves the session within imSessions, so the whole list is redrawn.
                    item.toggleTop()
                    notifyDataSetChanged()
                }
                binding.sessionIMNoticeView.setOnClickListener {
                    ChatSessionClickListener(item, this@TalkSessionAdapter, 2).onClick(it)
                }
                binding.sessionIMDelView.setOnClickListener {
                    ChatSessionClickListener(item, this@TalkSessionAdapter, 3).onClick(it)
                }
                // Pinned sessions use the night-aware backgroundColor, and all other sessions use
                // the dy_bg color.
                if (item.is_top == "1") {
                    binding.sessionIMIContentView.setBackgroundColor(backgroundColor)
                    binding.sessionIMTopView.setImageResource(R.mipmap.session_im_item_top_n)
                } else {
                    binding.sessionIMIContentView.setBackgroundColor(binding.root.context.getColorRes(R.color.dy_bg))
                    binding.sessionIMTopView.setImageResource(R.mipmap.session_im_item_top_y)
                }
                binding.sessionIMIconView.loadUserAvatar(item.receiveUser?.avatar)
                if (item.not_disturb == "1") {
                    binding.sessionIMCloseTagView.visible()
                    binding.sessionIMNoticeView.setImageResource(R.mipmap.session_im_item_notice_y)
                    binding.sessionIMCountView.setBackgroundResource(R.drawable.talk_session_num2)
                } else {
                    binding.sessionIMCloseTagView.gone()
                    binding.sessionIMNoticeView.setImageResource(R.mipmap.session_im_item_notice_n)
                    binding.sessionIMCountView.setBackgroundResource(R.drawable.talk_session_num)
                }
                val url = item.receiveUser?.nationality_image
                // Hiding the view when there is no URL keeps a recycled row from showing the
                // previous session's image.
                if (url.isNullOrEmpty()) {
                    binding.sessionIMNationality.gone()
                } else {
                    binding.sessionIMNationality.visible()
                    binding.sessionIMNationality.loadImage(item.receiveUser?.nationality_image, 0, 0)
                }
                if ((item.unread_num ?: 0) > 0) {
                    binding.sessionIMCountView.text = item.unread_num.toString()
                    binding.sessionIMCountView.visible()
                } else {
                    binding.sessionIMCountView.gone()
                }
                binding.sessionIMTitleView.text = item.receiveUser?.nickname ?: ""
                // created_at is read as seconds, since formatTime multiplies it by 1000; a missing
                // message gives 0, which formatTime turns into empty text.
                val time = item.lastMessage?.created_at ?: 0L
                binding.sessionIMTimeView.text = formatTime(time)

                // The preview depends on the message type: text shows its content, brush shows the
                // gift name in brackets, and an unknown or null type shows the default label.
                when(item.lastMessage?.type) {
                    "text" -> binding.sessionIMContentView.text = item.lastMessage?.data_json?.content
                    "image" -> binding.sessionIMContentView.text = "[${imageLabel}]"
                    "video" -> binding.sessionIMContentView.text = "[${videoLabel}]"
                    "brush" -> binding.sessionIMContentView.text = "[${item.lastMessage?.data_json?.gift?.name}]"
                    else -> binding.sessionIMContentView.text = "[${defaultLabel}]"
                }
            }
        } catch (e: Exception) {
            // An exception is printed, and the row keeps whatever was bound before it was thrown.
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        // getItemViewType returns 1 for chat rows and 0 for category rows.
        return if (viewType == 1) {
            TalkSimpleViewHolder(SessionImBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            TalkSimpleViewHolder(AdapterSessionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    private fun formatTime(time: Long): String {
        // A missing or non-positive time shows no text.
        if (time <= 0) return ""
        return try {
            val currentTime = System.currentTimeMillis() / 1000
            // Age in seconds: 7200 (two hours) gives HH:mm, ten days gives MM-dd, and 400 days
            // gives yyyy-MM-dd. A future time gives a negative age and falls into HH:mm.
            val elapsed = currentTime - time
            when {
                // 24 * 3600 = 86400 seconds; the next bound, 365 * 24 * 3600, is 31536000.
                elapsed < 24 * 3600 -> timeFormat.format(Date((time * 1000)))
                elapsed < 365 * 24 * 3600 -> monthDayFormat.format(Date((time * 1000)))
                else -> dateFormat.format(Date((time * 1000)))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    private fun ChatSession.toggleTop() {
        if (is_top == "1") {
            // The flag is cleared before the search below, so this session does not count as
            // pinned.
            is_top = "0"
            imSessions.remove(this)
            // Re-insert right after the last pinned session
            val lastTopIndex = imSessions.indexOfLast { it.is_top == "1" }
            // For example, unpinning B in [A*, B*, C] removes it to give [A*, C]; lastTopIndex is
            // 0, so B goes back at index 1. With no pinned sessions left, indexOfLast gives -1 and
            // the target is 0.
            val targetIndex = minOf(lastTopIndex + 1, imSessions.size)
            imSessions.add(targetIndex, this)
        } else {
            is_top = "1"
            imSessions.remove(this)
            // A newly pinned session goes ahead of sessions pinned earlier.
            imSessions.add(0, this)
        }
    }

    override fun getItemCount(): Int {
        return sessionItems.size + imSessions.size
    }

    /**
     * The private extension also compiles to toggleTop(ChatSession), so this JVM name avoids a
     * clash between the two. Unlike the pin button, this wrapper does not redraw the list.
     */
    @JvmName("toggleSessionTop")
    fun toggleTop(session: ChatSession) = session.toggleTop()

    /**
     * For callers that changed the lists directly.
     */
    fun refreshList() = notifyDataSetChanged()

    override fun getItemViewType(position: Int): Int {
        // Must use the same split as onBindViewHolder, or a row would get a binding of the wrong
        // kind and be left unbound.
        return if (position < sessionItems.size) {
            0
        } else {
            1
        }
    }
}
