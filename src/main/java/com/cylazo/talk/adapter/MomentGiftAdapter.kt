/*
 * Shows a ranked list of the users who sent gifts to a moment, with empty rows added so there are
 * at least four. setGifts replaces the internal list and addGifts appends to it, and both ask for
 * a full rebind. getItemCount recomputes hasMySend, and bindItem then reads it to decide whether
 * empty rows offer a send button. Tapping an avatar calls sendBack(0) and opens a user-info
 * dialog. A loading dialog is shown while the user is fetched. Tapping either send view calls
 * sendBack(1).
 */
package com.cylazo.talk.adapter

import android.view.ViewGroup
import com.jalvemex.library.binding.BaseBindingAdapter
import ui.hide
import ui.show
import app.ui3.setVisibleOrGone as showIf
import com.cylazo.R
import com.cylazo.base.MyBaseActivity
import app.binding2.TalkGiftBinding as AdapterTalkMomentGiftBinding
import com.cylazo.ext.loadAvatar
import com.cylazo.ext.loadImage
import com.cylazo.model.TalkMomentGift
import com.cylazo.talk.util.TalkDialogs
import com.cylazo.talk.util.TalkUserApi
import com.cylazo.util.DrawableUtil
import com.cylazo.util.LocalDataUtil
import util.DensityUtils

class MomentGiftAdapter(private val sendBack:(type:Int)->Unit): BaseBindingAdapter<AdapterTalkMomentGiftBinding,TalkMomentGift>(AdapterTalkMomentGiftBinding::inflate) {

    private val gifts = ArrayList<TalkMomentGift>()
    /**
     * Recomputed on every getItemCount call. It is true when any gift's user uid equals the local
     * uid.
     */
    private var hasMySend = false//是否打赏过
    /**
     * Stays null when the parent context is not a MyBaseActivity, so the loading-dialog calls are
     * skipped.
     */
    private var activity:MyBaseActivity?=null

    override fun onBindingCreated(vb: AdapterTalkMomentGiftBinding, parent: ViewGroup) {
        // Overwritten each time a holder is created, so it holds the last parent's activity.
        activity = (parent.context as? MyBaseActivity)
        // The colour is chosen by night mode only when the holder is created, so existing holders
        // keep the old background after a mode switch.
        vb.talkGiftNumText.background = DrawableUtil.create(if (LocalDataUtil.isNightMode()) "#0DF0F5F9" else "#EEEFF2", DensityUtils.dpToPx(parent.context, 50))
        vb.talkGiftEmptySendView.background = DrawableUtil.create("#1A19B0F8", DensityUtils.dpToPx(parent.context, 12))
        vb.talkGiftMySendView.background = DrawableUtil.create("#1A19B0F8", DensityUtils.dpToPx(parent.context, 12))
        vb.talkGiftEmptySendView.setOnClickListener { sendBack(1) }
        vb.talkGiftMySendView.setOnClickListener { sendBack(1) }
    }

    override fun bindItem(vb: AdapterTalkMomentGiftBinding, position: Int) {
        try {
            // The first three ranks show icons. From index 3 on, the text shows position + 1, so
            // position 3 shows "4".
            if (position == 0) {
                vb.talkGiftNumIcon.setImageResource(R.drawable.icon_gift_show_1)
                vb.talkGiftNumIcon.show()
                vb.talkGiftNumText.hide()
            }  else if (position == 1) {
                vb.talkGiftNumIcon.setImageResource(R.drawable.icon_gift_show_2)
                vb.talkGiftNumIcon.show()
                vb.talkGiftNumText.hide()
            }  else if (position == 2) {
                vb.talkGiftNumIcon.setImageResource(R.drawable.icon_gift_show_3)
                vb.talkGiftNumIcon.show()
                vb.talkGiftNumText.hide()
            } else {
                vb.talkGiftNumIcon.hide()
                vb.talkGiftNumText.show()
                vb.talkGiftNumText.text = (position + 1).toString()
            }
            // Positions at or beyond gifts.size are the padding rows added by getItemCount.
            if (position < gifts.size) {
                vb.talkGiftEmptyLayout.hide()
                vb.talkGiftContentLayout.show()
                val item = gifts[position]
                vb.talkGiftAvatar.loadAvatar(item.user?.avatar)
                vb.talkGiftAvatar.setOnClickListener { view ->
                    sendBack(0)
                    item.user?.let {
                        activity?.showLoadingDialog()
                        // The dialog opens only for a non-null result, but the loading dialog is
                        // dismissed in either case.
                        TalkUserApi.loadUserView(it.uid.toString()) { mUser ->
                            if (mUser != null) {
                                TalkDialogs.createUserInfoDialog(view.context, mUser,"")
                            }
                            activity?.dismissLoadingDialog()
                        }
                    }
                }
                vb.talkGiftMySendView.showIf(item.user?.uid == LocalDataUtil.getUid())
                vb.talkGiftName.text = item.user?.nickname?:""
                // A null gift_num shows as "+0".
                vb.talkGiftNum.text = "+${item.gift_num?:0}"
                // The vip badge is suppressed when is_chao is 1, so at most one of the two badges
                // is visible.
                vb.talkGiftVip.showIf(item.user?.vip == 1 && item.user?.is_chao != 1)
                vb.talkGiftChaoView.showIf(item.user?.is_chao == 1)
                vb.talkGiftMedalLayout.showMedals(item.user?.uid?:"",item.user?.medals,width = 20,clickable = false)
                if (item.user?.nationality_image.isNullOrEmpty()) {
                    vb.talkGiftNationality.hide()
                } else {
                    vb.talkGiftNationality.show()
                    vb.talkGiftNationality.loadImage(item.user?.nationality_image)
                }
            } else {
                vb.talkGiftContentLayout.hide()
                vb.talkGiftEmptyLayout.show()
                // Hides the send prompt in empty rows once the local user already appears among
                // the gifts.
                if (!hasMySend) {
                    vb.talkGiftEmptySendView.show()
                } else {
                    vb.talkGiftEmptySendView.hide()
                }
            }
        } catch (e: Exception) {
            // Any exception during binding is printed and swallowed, which can leave the row
            // partly updated.
            e.printStackTrace()
        }
    }

    /**
     * Two gifts give four rows, two of them empty; six gifts give six rows. It also refreshes
     * hasMySend before rows are bound.
     */
    override fun getItemCount(): Int {
        hasMySend = gifts.any { it.user?.uid == LocalDataUtil.getUid() }
        // always show at least four slots
        return if (gifts.size >= 4) gifts.size else 4
    }

    /**
     * Clears first and then reuses addGifts, so only one rebind is triggered.
     */
    fun setGifts(items: ArrayList<TalkMomentGift>) {
        gifts.clear()
        addGifts(items)
    }

    fun addGifts(items: ArrayList<TalkMomentGift>) {
        // Appends without removing duplicates.
        gifts.addAll(items)
        notifyDataSetChanged()
    }

}
