/*
 * A talk-room seat cell that inflates TalkUserSeatBinding into itself, sizes its parts for a seat
 * type, and fills them from a TalkUser or resets them to an empty seat. bindUser stores the shown
 * user only when isSpeaking is true and clears it otherwise. The listener from setAvatarClick
 * reads that stored user at tap time, so taps on an empty seat do nothing. setSeatStyle changes
 * only sizes and the name's max width, while bindUser changes only content and visibility.
 */
package com.cylazo.talk.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import app.binding2.TalkUserSeatBinding
import com.cylazo.R
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.model.TalkUser
import util.dpToPx as dip
import ui.hide as gone
import ui.makeInvisible as invisible
import ui.show as visible
import app.ui3.setVisibleOrGone as visibleIf

class SeatView : FrameLayout {

    constructor(context: Context) : super(context) {
        // Both constructors inflate without attaching and then add the root once, so the seat
        // layout is the single child of this FrameLayout.
        binding = TalkUserSeatBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = TalkUserSeatBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    /**
     * Declared without an initializer, so every constructor must assign it before use.
     */
    val binding: TalkUserSeatBinding

    val avatar: ImageView
        get() = binding.talkUserAvatar

    /**
     * Holds the user from the last speaking bind, or null after an empty-seat bind. Only the
     * avatar click reads it.
     */
    var user: TalkUser? = null

    fun showAvatar() {
        binding.talkUserAvatar.visible()
    }

    // Resizes the seat parts for the given seat layout type
    fun setSeatStyle(seatType:Int) {
        // These defaults apply to any seatType other than 3 or 4. For example, type 3 sets a 90
        // container with a 70 avatar, and type 4 sets 65 with 45.
        var parentHeight = context.dip(108)
        var seatHeight = context.dip(82)
        var nationalitySize = context.dip(22)
        var ownerSize = context.dip(25)
        var ownerStart = context.dip(17)
        var ownerTop = context.dip(1)
        when(seatType) {
            3 -> {
                binding.talkUserName.maxWidth = context.dip(90)
                parentHeight = context.dip(90)
                seatHeight = context.dip(70)
                nationalitySize = context.dip(16)
                ownerSize = context.dip(22)
                ownerStart = context.dip(14)
                ownerTop = context.dip(-2)
            }
            4 -> {
                binding.talkUserName.maxWidth = context.dip(60)
                parentHeight = context.dip(65)
                seatHeight = context.dip(45)
                nationalitySize = context.dip(15)
                ownerSize = context.dip(18)
                ownerStart = context.dip(8)
                ownerTop = context.dip(1)
            }
            else -> {
                // The default branch only widens the name to 120 and keeps every other default
                // size.
                binding.talkUserName.maxWidth = context.dip(120)
            }
        }
        (binding.talkUserOwnerView.layoutParams as? RelativeLayout.LayoutParams)?.apply {
            height = ownerSize
            width = ownerSize
            leftMargin = ownerStart
            topMargin = ownerTop
        }
        // The container is made square at parentHeight, and the avatar and record icon share the
        // same seatHeight square.
        binding.talkUserView.layoutParams.height = parentHeight
        binding.talkUserView.layoutParams.width = parentHeight
        binding.talkUserAvatar.layoutParams.width = seatHeight
        binding.talkUserAvatar.layoutParams.height = seatHeight
        binding.talkUserRecord.layoutParams.width = seatHeight
        binding.talkUserRecord.layoutParams.height = seatHeight
        binding.talkUserNationality.layoutParams.height = nationalitySize
        binding.talkUserNationality.layoutParams.width = nationalitySize
        // The params are edited in place, which does not schedule a layout pass on its own.
        binding.talkUserView.requestLayout()
        binding.talkUserNationality.requestLayout()
    }

    fun setAvatarClick(click: (TalkUser) -> Unit) {
        // The user is read when the tap happens, not when the listener is set, so rebinding needs
        // no new listener. A null user skips the callback.
        binding.talkUserAvatar.setOnClickListener {
            user?.let {
                click(it)
            }
        }
    }

    fun bind(isSpeaking: Boolean, user: TalkUser) = bindUser(isSpeaking, user)

    fun bindUser(isSpeaking: Boolean, user: TalkUser) {
        // Makes the seat itself visible in both branches.
        visible()
        if (isSpeaking) {
            this.user = user
            binding.talkUserOwnerView.visibleIf(user.is_owner == 1)
            binding.talkUserAvatar.loadUserAvatar(user.avatar)
            // Only the string "1" hides the record icon. Any other value, including null, shows
            // the closed-record image.
            if (user.audio_enable == "1") {
                binding.talkUserRecord.gone()
            } else {
                binding.talkUserRecord.visible()
                binding.talkUserRecord.setImageResource(R.mipmap.talk_max_record_close)
            }
            // Tolls "1" and "2" show a badge image behind a white number with no dot. Any other
            // value gives, for seat_no 3, the grey text "3." with the badge hidden.
            when(user.seat_toll) {
                "1" -> {
                    binding.talkUserBg.visible()
                    binding.talkUserBg.setImageResource(R.mipmap.diamond)
                    binding.talkUserNum.setTextColor(Color.WHITE)
                    binding.talkUserNum.text = user.seat_no.toString()
                }
                "2" -> {
                    binding.talkUserBg.visible()
                    binding.talkUserBg.setImageResource(R.mipmap.sun)
                    binding.talkUserNum.setTextColor(Color.WHITE)
                    binding.talkUserNum.text = user.seat_no.toString()
                }
                else -> {
                    binding.talkUserNum.setTextColor(Color.parseColor("#C0C6CE"))
                    binding.talkUserNum.text = "${user.seat_no}."
                    binding.talkUserBg.gone()
                }
            }
            // A null nickname shows as empty text.
            binding.talkUserName.text = "${user.nickname ?: ""}"
            binding.talkUserNum.visible()
            binding.talkUserName.visible()
            if (user.nationality_image.isNullOrEmpty()) {
                binding.talkUserNationality.gone()
            } else {
                binding.talkUserNationality.visible()
                binding.talkUserNationality.loadImage(user.nationality_image, 0, 0)
            }
            when {
                // is_chao is checked first, so a user with both flags set to 1 shows only the chao
                // view.
                user.is_chao == 1 -> {
                    binding.talkUserChaoView.visible()
                    binding.talkUserVip.gone()
                }
                user.vip == 1 -> {
                    binding.talkUserVip.visible()
                    binding.talkUserChaoView.gone()
                }
                else -> {
                    binding.talkUserChaoView.gone()
                    binding.talkUserVip.gone()
                }
            }
            binding.talkUserMedalLayout.visible()
            // A null uid is passed as an empty string.
            binding.talkUserMedalLayout.showMedals(
                    user.uid ?: "",
                    user.medals,
                    width = 20
            )
        } else {
            // Clearing user turns off avatar clicks. The record, number and name views become
            // invisible and keep their space, while the other parts are gone.
            this.user = null
            binding.talkUserNationality.gone()
            binding.talkUserVip.gone()
            binding.talkUserChaoView.gone()
            binding.talkUserMedalLayout.gone()
            binding.talkUserOwnerView.gone()
            binding.talkUserAvatar.setImageResource(R.mipmap.talk_division_empty)
            binding.talkUserRecord.invisible()
            binding.talkUserRecordSVGA.invisible()
            binding.talkUserName.text = ""
            binding.talkUserNum.invisible()
            binding.talkUserName.invisible()
            binding.talkUserBg.gone()
        }
        // The avatar is visible after either branch, showing the user or the empty-seat image.
        binding.talkUserAvatar.visible()
    }
}
