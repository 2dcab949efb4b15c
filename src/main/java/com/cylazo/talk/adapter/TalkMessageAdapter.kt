/*
 * Binds a chat message list to a RecyclerView that has two layouts: a notice row for messages of
 * type "notice" and a shared item row for everything else. getItemViewType picks the layout,
 * onCreateViewHolder inflates it, and onBindViewHolder sends item rows to one of three bind
 * methods by message type. Those methods show or hide parts of the same item binding, so each one
 * must set every part it relies on, because recycled views keep the previous message's state. The
 * sender's uid decides whether a row gets the own-message background; it is compared with a uid
 * cached in AppSettings and loaded from preferences on first use.
 */
package com.cylazo.talk.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AdapterTalkMessageNoticeBinding
import app.binding2.TalkMessageItemBinding
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.course.template.ActionClickListener
import com.cylazo.course.template.ClickDispatcher
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadImage as loadImageSized
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.model.ChatMessageModel
import com.cylazo.talk.view.TalkMessageSupplier
import com.cylazo.util.AppSettings as AppPrefs
import ui.hide
import app.ui3.highlightText as setPartColor
import app.ui3.setTextOrHide as setTextHide
import ui.show
import app.ui3.setVisibleOrGone as showIf

class TalkMessageAdapter(val context: Context, val emptyClick: TalkMessageSupplier): RecyclerView.Adapter<MomentViewHolder>() {

    /** The empty view's tap (= [emptyClick]). */
    val emptyClickListener: () -> Any? get() = emptyClick

    /**
     * Backing list read directly by every adapter callback. The adapter never changes it, so
     * whoever edits it must then call one of RecyclerView's notify methods.
     */
    val messages = ArrayList<ChatMessageModel>()

    /**
     * Worked out once, when the adapter is built. A later night-mode switch has no effect until a
     * new adapter is created. The cached setting wins; the stored "nightSwitch" preference is read
     * only when the cache is null.
     */
    val textColor = if (AppPrefs.nightModeCache ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)) {
        Color.parseColor("#E6FFFFFF")
    } else {
        Color.parseColor("#333333")
    }

    /**
     * Lazy because it reads a string resource through the context. Only bindUserMessage uses it,
     * as the text in front of the gift content.
     */
    val translationPrefix by lazy {
        context.getString(R.string.talk_message_translation)
    }

    /**
     * The name TextView's colors, taken from the first item row ever inflated, before any nickname
     * color was applied. Each bind restores them so that a recycled row does not keep an earlier
     * sender's custom color.
     */
    private var defaultNameColors: ColorStateList? = null

    override fun getItemViewType(position: Int): Int {
        // Type 1 is the notice layout and 0 is the item layout. Any other type, including null,
        // maps to 0.
        return if (messages[position].type == "notice") 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MomentViewHolder {
        return MomentViewHolder(when(viewType) {
            1 -> AdapterTalkMessageNoticeBinding.inflate(LayoutInflater.from(context), parent, false)
            else -> TalkMessageItemBinding.inflate(LayoutInflater.from(context), parent, false).apply {
                // The empty view's listener is set once, when the row is created, not on each
                // bind.
                talkMessageEmpty.setOnClickListener(ActionClickListener(this@TalkMessageAdapter, 22))
                if (defaultNameColors == null) defaultNameColors = talkMessageName.textColors
            }
        })
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    override fun onBindViewHolder(holderView: MomentViewHolder, position: Int) {
        try {
            val binding = holderView.binding
            val data = messages[position]

            // A notice row only shows the content text, or an empty string when there is none.
            if (binding is AdapterTalkMessageNoticeBinding) {
                // 系统消息
                binding.talkMessageNoticeView.setText(data.data_json?.content ?: "")
                return
            }
            if (binding is TalkMessageItemBinding) {
                // "brush" and "delay" share one layout path. Any other type, including null, gets
                // the update layout.
                when(data.type) {
                    "text" -> bindTextMessage(binding, data, position)
                    "brush", "delay" -> bindUserMessage(binding, data)
                    else -> bindUpdateMessage(binding, data)
                }
            }
        } catch (e: Exception) {
            // Any exception during binding is printed and swallowed. The row is left as far as
            // binding had got.
            e.printStackTrace()
        }
    }

    fun bindUpdateMessage(binding: TalkMessageItemBinding, data: ChatMessageModel) {
        binding.apply {
            talkMessageLayout.setBackgroundResource(R.drawable.talk_message_default)
            talkMessageTextLayout.hide()
            // The gift icon is not touched here, so it keeps whatever state the recycled view had.
            talkMessageGiftNum.hide()
            talkMessageUpdateLayout.show()
            // With no sender, the launcher icon is shown and the avatar's click listener is
            // cleared.
            if (data.fromUser == null) {
                talkMessageAvatar.setImageResource(R.mipmap.ic_launcher)
                talkMessageAvatar.setOnClickListener(null)
            } else {
                talkMessageAvatar.loadUserAvatar(data.fromUser?.avatar)
                talkMessageAvatar.setOnClickListener(ClickActionListener(data, 0, this@TalkMessageAdapter, talkMessageAvatar))
            }
        }
    }

    fun bindTextMessage(binding: TalkMessageItemBinding, data: ChatMessageModel, position: Int) {
        binding.apply {
            talkMessageTextLayout.show()
            talkMessageUpdateLayout.hide()
            talkMessageGiftNum.hide()
            talkMessageGiftIcon.hide()

            talkMessageAvatar.loadUserAvatar(data.fromUser?.avatar)
            talkMessageAvatar.setOnClickListener(ClickActionListener(data, 0, this@TalkMessageAdapter, talkMessageAvatar))
            // Both null and empty nationality images hide the flag.
            if (data.fromUser?.nationality_image.isNullOrEmpty()) {
                talkMessageNationality.hide()
            } else {
                talkMessageNationality.show()
                talkMessageNationality.loadImage(data.fromUser?.nationality_image, 0, 0)
            }
            talkMessageContent.setTextHide(data.data_json?.content)
            val userUid = data.fromUser?.uid
            // The uid is read from preferences only while the cache is empty. If the preference is
            // missing it stays "", so the read happens again on the next bind.
            if (AppPrefs.cachedUid.isEmpty()) {
                AppPrefs.cachedUid = PrefsHelper.getString(0, "CylaZo", "uid", "") ?: ""
            }
            // A null sender uid never matches, since the cached uid is a non-null String. Such
            // messages always get the default background.
            if (userUid == AppPrefs.cachedUid) {
                talkMessageLayout.setBackgroundResource(R.drawable.talk_message_user)
            } else {
                // The text color is set only for other users' messages. Own messages keep the
                // color the view already had.
                talkMessageContent.setTextColor(textColor)
                talkMessageLayout.setBackgroundResource(R.drawable.talk_message_default)
            }
            // The "== true" turns a null sender into false. VIP and the other badge never show
            // together: vip 1 with is_chao 1 shows only the second view.
            talkMessageUserVip.showIf(data.fromUser?.let {
                it.vip == 1 && it.is_chao != 1
            } == true)
            talkMessageUserChaoView.showIf(data.fromUser?.let {
                it.is_chao == 1
            } == true)
            //用户勋章
            talkMessageMedalLayout.showMedals(data.fromUser?.uid ?: "", data.fromUser?.medals, width = 20)
            talkMessageName.setTextHide(data.fromUser?.nickname)
            val nicknameColor = data.nickname_color
            // The default colors go back on first, so the custom color below only overrides them.
            // A string that Color.parseColor rejects, such as "abc", leaves the default colors in
            // place.
            defaultNameColors?.let { talkMessageName.setTextColor(it) }
            if (nicknameColor != null) {
                try {
                    talkMessageName.setTextColor(Color.parseColor(nicknameColor))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // With no translation, the translate button and its line are shown. Once a translation
            // exists, the button is hidden and the translated text is shown instead.
            if (data.data_json?.contentTranslation.isNullOrEmpty()) {
                talkMessageTrBtn.show()
                talkMessageTrBtnLine.show()
                talkMessageTrLine.hide()
                talkMessageTrView.hide()
            } else {
                talkMessageTrBtn.hide()
                talkMessageTrBtnLine.hide()
                talkMessageTrLine.show()
                talkMessageTrView.show()
                talkMessageTrView.text = data.data_json?.contentTranslation ?: ""
            }
            // Set on every bind, even when the button is hidden. It carries the current position
            // and message.
            talkMessageTrBtn.setOnClickListener(ClickDispatcher(talkMessageTrBtn, position, data, this@TalkMessageAdapter, 5))
        }
    }

    fun bindUserMessage(binding: TalkMessageItemBinding, data: ChatMessageModel) {
        binding.apply {
            talkMessageTextLayout.show()
            talkMessageUpdateLayout.hide()
            // Gift-type rows never show translation controls.
            talkMessageTrBtn.hide()
            talkMessageTrLine.hide()
            talkMessageTrView.hide()
            talkMessageTrBtnLine.hide()

            talkMessageAvatar.loadUserAvatar(data.fromUser?.avatar)
            talkMessageAvatar.setOnClickListener(ClickActionListener(data, 0, this@TalkMessageAdapter, talkMessageAvatar))
            if (data.fromUser?.nationality_image.isNullOrEmpty()) {
                talkMessageNationality.hide()
            } else {
                talkMessageNationality.show()
                talkMessageNationality.loadImage(data.fromUser?.nationality_image, 0, 0)
            }
            // Unlike in bindTextMessage, the content color is reset here for every sender.
            talkMessageContent.setTextColor(textColor)
            val userUid = data.fromUser?.uid
            if (AppPrefs.cachedUid.isEmpty()) {
                AppPrefs.cachedUid = PrefsHelper.getString(0, "CylaZo", "uid", "") ?: ""
            }
            if (userUid == AppPrefs.cachedUid) {
                talkMessageLayout.setBackgroundResource(R.drawable.talk_message_user)
            } else {
                talkMessageLayout.setBackgroundResource(R.drawable.talk_message_default)
            }
            talkMessageUserVip.showIf(data.fromUser?.let {
                it.vip == 1 && it.is_chao != 1
            } == true)
            talkMessageUserChaoView.showIf(data.fromUser?.let {
                it.is_chao == 1
            } == true)
            //用户勋章
            talkMessageMedalLayout.showMedals(data.fromUser?.uid ?: "", data.fromUser?.medals, width = 20)
            talkMessageName.setTextHide(data.fromUser?.nickname)
            val nicknameColor = data.nickname_color
            defaultNameColors?.let { talkMessageName.setTextColor(it) }
            if (nicknameColor != null) {
                try {
                    talkMessageName.setTextColor(Color.parseColor(nicknameColor))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // A "delay" message always shows a fixed string, whatever its content.
            if (data.type == "delay") {
                talkMessageContent.setText(R.string.delay_message)
                talkMessageContent.show()
            } else {
                if (data.data_json?.content.isNullOrEmpty()) {
                    talkMessageContent.hide()
                } else {
                    // For example, content "Rose" becomes "<prefix> Rose", with the "Rose" part
                    // drawn in the given grey. toString() cannot produce "null" here, because
                    // empty or null content was handled above.
                    talkMessageContent.setPartColor("$translationPrefix ${data.data_json?.content}", data.data_json?.content.toString(), "#6C7275")
                    talkMessageContent.show()
                }
            }
            talkMessageGiftIcon.show()
            talkMessageGiftIcon.loadImageSized(data.data_json?.gift?.icon)
            // The count shows only above one. For example, num 3 gives "x3", while a num of 1 or
            // null hides it.
            if ((data.data_json?.num ?: 0) > 1) {
                talkMessageGiftNum.text = "x${data.data_json?.num}"
                talkMessageGiftNum.show()
            } else {
                talkMessageGiftNum.hide()
            }
        }
    }

}
