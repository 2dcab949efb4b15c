/*
 * Binds a list of users into follow rows, each showing an avatar, a name, an optional nationality
 * icon, an optional relative follow time, badge state and medals. Rows get a follow toggle and a
 * chat button only when the list belongs to the signed-in user, that is, when uid equals
 * LocalDataUtil.uid. A tap on the follow button hands the row's User to FollowToggleCallback,
 * which changes that same object after the server replies and then redraws the whole list. A tap
 * on the avatar loads the user's profile and opens an info dialog, and each step is reported
 * through the optional back callback.
 */
package com.cylazo.talk.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import ui.hide as gone
import app.ui3.setTextColorRes
import app.ui3.setVisibleOrGone as showIf
import app.ui3.setTextOrHide as showText
import ui.openActivity as startActivity
import com.cylazo.ext.startActivityWithExtra as startActivity
import com.cylazo.ext.startActivityWithBundle as startActivity
import ui.show as visible
import com.cylazo.R
import com.cylazo.api.FollowApi
import com.cylazo.base.MyBaseActivity
import com.cylazo.ext.loadAvatar
import com.cylazo.ext.loadImage as loadIcon
import com.cylazo.model.User
import com.cylazo.talk.TalkChatActivity
import com.cylazo.talk.util.TalkDialog
import com.cylazo.talk.util.TalkUserApi
import com.cylazo.util.LocalDataUtil
import app.binding2.AdapterTalkFollowBinding as AdapterFollowBinding

/**
 * uid is the owner of the displayed list, and comparing it with LocalDataUtil.uid controls the
 * follow and chat buttons. back receives the tapped user's uid as a string and an action code,
 * which is -1 when a profile load starts.
 */
class FollowAdapter(
    private val uid: String,
    private val showTime: Boolean = false,
    val isOwner: Boolean = false,
    val back: ((String, Int) -> Unit)? = null
) : TalkBaseAdapter<User>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TalkBaseAdapter.BindingViewHolder {
        // The follow button's visibility is set once per holder, because uid never changes for
        // this adapter.
        return TalkBaseAdapter.BindingViewHolder(
            AdapterFollowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ).apply {
            (binding as AdapterFollowBinding).run {
                // The follow button is only offered on the current user's own list
                talkFollowBtn.showIf(uid == LocalDataUtil.uid)
            }
        }
    }

    override fun onBindViewHolder(
        holderView: TalkBaseAdapter.BindingViewHolder,
        position: Int
    ) {
        try {
            // An out-of-range position throws here and is caught at the end of the method.
            val item = items[position]
            holderView.binding.apply {
                if (this is AdapterFollowBinding) {
                    talkFollowAvatar.loadAvatar(item.avatar)
                    talkFollowName.text = item.nickname ?: ""

                    // Rows are recycled, so both branches set visibility explicitly; otherwise a
                    // previous user's icon would stay visible.
                    if (item.nationality_image.isNullOrEmpty()) {
                        talkFollowNationality.gone()
                    } else {
                        talkFollowNationality.visible()
                        talkFollowNationality.loadIcon(item.nationality_image)
                    }

                    if (showTime) {
                        // followed_at is parsed as a Long, and a missing or non-numeric value
                        // becomes 0 before it is formatted.
                        talkFollowTime.showText(formatRelativeTime((item.followed_at?.toLongOrNull())?:0))
                    }

                    // is_chao wins over vip, so a user with both set to 1 shows only the chao
                    // view. Both highlighted cases use primaryColor for the name, and every other
                    // user gets a fixed color resource.
                    if(item.is_chao==1){
                        talkFollowChaoView.visible()
                        talkFollowVip.gone()
                        talkFollowName.setTextColor(primaryColor)
                    }else if(item.vip==1){
                        talkFollowChaoView.gone()
                        talkFollowVip.visible()
                        talkFollowName.setTextColor(primaryColor)
                    }else{
                        talkFollowChaoView.gone()
                        talkFollowVip.gone()
                        talkFollowName.setTextColorRes(2131099974)
                    }

                    talkFollowMedalLayout.showMedals(item.uid, item.medals,20)

                    // The loader is shown only when the view's context is a MyBaseActivity. back
                    // is called with -1 before the profile request starts.
                    talkFollowAvatar.setOnClickListener {
                        val self = it.context as? MyBaseActivity
                        self?.showLoadingDialog()
                        back?.invoke(item.uid.toString(), -1)
                        TalkUserApi.loadUserView(item.uid.toString()) {u->
                            it.context.apply {
                                u?.also { user->
                                    TalkDialog.createUserInfoDialog(
                                        this,
                                        user,
                                        "",
                                        isOwner,
                                        true
                                    ) { type ->
                                        back?.invoke(item.uid.toString(), type)
                                    }
                                }
                            }
                            // This runs whether or not the profile loaded, so the loader closes
                            // even when u is null and no dialog appears.
                            self?.dismissLoadingDialog()
                        }
                    }

                    talkChatBtn.setOnClickListener {
                        Bundle().run {
                            putString("receiveUid", item.uid.toString())
                            // A null nickname gives an empty title.
                            putString("title", item.nickname ?: "")
                            it.context.startActivity(TalkChatActivity::class.java, this)
                        }

                    }

                    if (uid == LocalDataUtil.uid) {
                        // If followed and faned are both 1, the mutual icon is shown. If only
                        // followed is 1, the plain followed icon is shown. Anything else,
                        // including null, shows the unfollow look.
                        if (item.followed != null && item.followed == 1) {
                            talkFollowBtn.setBackgroundResource(R.drawable.bg_follow_item)
                            if (item.faned != null && item.faned == 1) {
                                talkFollowBtn.setImageResource(R.mipmap.talk_ic_followed_follow)
                            } else {
                                talkFollowBtn.setImageResource(R.mipmap.talk_ic_followed)
                            }
                        } else {
                            talkFollowBtn.setBackgroundResource(R.drawable.bg_follow_item_unfollow)
                            talkFollowBtn.setImageResource(R.mipmap.talk_ic_unfollow)
                        }
                        val localUid = LocalDataUtil.uid
                        // The signed-in user's own row, and rows whose block is the string "1",
                        // get neither button.
                        if (item.uid == localUid || item.block == "1") {
                            talkFollowBtn.gone()
                            talkChatBtn.gone()
                        } else {
                            talkChatBtn.visible()
                            talkFollowBtn.visible()
                            talkFollowBtn.setOnClickListener {
                                // The current followed value is sent. The row's icon changes only
                                // after the callback updates item on success and the list is
                                // redrawn.
                                FollowApi.follow(
                                    item.uid,
                                    item.followed,
                                    FollowToggleCallback(item, this@FollowAdapter)
                                )
                            }
                        }
                    }
                }
            }


        } catch (e: Exception) {
            // Exceptions are only printed, so the row keeps whatever partial binding it already
            // had.
            e.printStackTrace()
        }
    }

    /**
     * Removes the first user whose uid matches and redraws the full list. An unknown uid does
     * nothing.
     */
    fun removeUser(uid: String) {
        items.find { it.uid == uid }?.let {
            items.remove(it)
            notifyDataSetChanged()
        }
    }
}
