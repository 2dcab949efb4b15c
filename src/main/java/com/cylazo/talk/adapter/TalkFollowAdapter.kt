/*
 * Binds User rows with avatar, name, flag, optional follow time, a chao or VIP badge and medals,
 * and sends avatar and chat taps to click listeners. Follow controls appear only when uid equals
 * AppPrefs.getUid(). onCreateViewHolder sets the follow button's visibility once per holder.
 * onBindViewHolder then picks the button's icon, and it hides both buttons on the viewer's own row
 * or for a blocked user. mData exposes the same backing list as items for code that reads or swaps
 * the rows directly.
 */
package com.cylazo.talk.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AdapterTalkFollowBinding
import com.cylazo.R
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.me.adapter.UserClickListener as UserActionListener
import com.cylazo.model.User
import com.cylazo.util.AppSettings as AppPrefs
import ui.hide
import app.ui3.setTextColorRes
import app.ui3.setTextOrHide as setTextValue
import app.ui3.setVisibleOrGone as setVisible
import ui.show

/**
 * contentSlot is the two-argument function handed out as onFollowAction; nothing in this adapter
 * calls it.
 */
class TalkFollowAdapter(
    val uid: String,
    val showFollowTime: Boolean = false,
    val showStatus: Boolean = false,
    @JvmField val contentSlot: Function2<Any?, Any?, Any?>? = null
) : TalkBaseAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AdapterTalkFollowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Set follow button visibility based on if viewing own profile
        binding.talkFollowBtn.setVisible(uid == AppPrefs.getUid())
        return ViewsInfoHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderView = holder as ViewsInfoHolder
        // If a row is not a User, or any binding step throws, the error is caught and printed, and
        // the recycled views keep their previous content.
        try {
            val user = items[position] as User
            // A holder whose binding has another type is left unbound.
            val binding = holderView.binding as? AdapterTalkFollowBinding ?: return

            // Load avatar
            binding.talkFollowAvatar.loadUserAvatar(user.avatar)
            
            // Set name
            binding.talkFollowName.text = user.nickname.orEmpty()
            
            // Set nationality flag
            if (user.nationality_image.isNullOrEmpty()) {
                binding.talkFollowNationality.hide()
            } else {
                binding.talkFollowNationality.show()
                binding.talkFollowNationality.loadImage(user.nationality_image, 0, 0)
            }
            
            // Set follow time if enabled
            if (showFollowTime) {
                // followed_at is a string of seconds; null or non-numeric text becomes 0, which
                // formatTime turns into an empty label.
                binding.talkFollowTime.setTextValue(
                    formatTime(user.followed_at?.toLongOrNull() ?: 0L)
                )
            }
            
            // Set name color and status badge
            when {
                user.is_chao == 1 -> {
                    binding.talkFollowChaoView.show()
                    binding.talkFollowVip.hide()
                    binding.talkFollowName.setTextColor(highlightColor)
                }
                user.vip == 1 -> {
                    binding.talkFollowChaoView.hide()
                    binding.talkFollowVip.show()
                    binding.talkFollowName.setTextColor(highlightColor)
                }
                else -> {
                    binding.talkFollowChaoView.hide()
                    binding.talkFollowVip.hide()
                    binding.talkFollowName.setTextColorRes(R.color.dy_txt_l1)
                }
            }
            
            // Show medal layout
            binding.talkFollowMedalLayout.showMedals(user.uid, user.medals, width = 20)
            
            // Set avatar click listener
            binding.talkFollowAvatar.setOnClickListener(
                UserClickListener(this, user)
            )
            
            // Set chat button click listener
            binding.talkChatBtn.setOnClickListener(
                UserActionListener(user, 1)
            )
            
            // Configure follow button
            if (uid == AppPrefs.getUid()) {
                // Update follow button background and icon based on follow status
                val isFollowed = user.followed == 1
                // Three looks: not followed gives the add-follow background with follow1; followed
                // with faned 1 gives follow3; any other followed user gives follow2.
                if (!isFollowed) {
                    binding.talkFollowBtn.setBackgroundResource(R.drawable.item_btn_add_follow)
                    binding.talkFollowBtn.setImageResource(R.mipmap.item_icon_follow1)
                } else {
                    binding.talkFollowBtn.setBackgroundResource(R.drawable.item_btn_default)
                    if (user.faned == 1) {
                        binding.talkFollowBtn.setImageResource(R.mipmap.item_icon_follow3)
                    } else {
                        binding.talkFollowBtn.setImageResource(R.mipmap.item_icon_follow2)
                    }
                }
                
                // Show/hide follow and chat buttons based on user relationship
                if (user.uid == AppPrefs.getUid() || user.block == "1") {
                    binding.talkFollowBtn.hide()
                    binding.talkChatBtn.hide()
                } else {
                    binding.talkFollowBtn.show()
                    binding.talkChatBtn.show()
                    binding.talkFollowBtn.setOnClickListener(
                        UserClickListener(user, this@TalkFollowAdapter)
                    )
                }
            }
            
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The row slot under the name the follow button's callback calls it (uid, follow flag). */
    val onFollowAction get() = contentSlot

    /** The rows as the follow lists' answers (ai DispatchCallBack 28) read, extend and replace them. */
    @Suppress("UNCHECKED_CAST")
    var mData: ArrayList<Any?>?
        get() = items as ArrayList<Any?>
        set(value) {
            // Assigning replaces the rows without notifyDataSetChanged, so the caller must notify
            // afterwards.
            items.clear()
            value?.filterNotNull()?.let { items.addAll(it) }
        }
}
