/*
 * Handles results on the topic list screen, chosen by type. Type 0 receives a tapped TalkModel: it
 * joins the room, asks first when the user is in another room, or shows a toast when allow_join is
 * not "1". Any other type receives an optional TalkRoomConfig and, when one is present, styles and
 * shows the create-room button, wired to TalkActionClickListener code 6. The room check reads
 * TalkRoomState, which TalkRoomBaseActivity.syncGlobalState fills.
 */
package com.cylazo.talk

import android.graphics.drawable.GradientDrawable
import com.bumptech.glide.TalkRoomState
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.model.TalkModel
import com.cylazo.model.TalkRoomConfig
import com.cylazo.talk.util.TalkDialogs
import util.DensityUtils
import ui.ViewUtils

class TalkTopicListCallback(val activity: TalkTopicListActivity, val type: Int) : Function1 <Any?, Unit> {

    override fun invoke(it: Any?) {
        val a = activity
        when (type) {
            // 0 -> join the room, asking first when already in another room
            0 -> {
                val model = it as TalkModel
                if (model.allow_join == "1") {
                    // The prompt appears only when a non-visitor is in a different room; visitors,
                    // or taps on the current room's id, join directly.
                    if (TalkRoomState.groupId.length > 0
                        && !TalkRoomState.isVisitor
                        && TalkRoomState.groupId != model.id) {
                        // Owners get different wording, and the confirmation goes to
                        // TalkActionHandler code 8 with the chosen model.
                        TalkDialogs.showYesNoDialog(a, a.getString(if (TalkRoomState.isOwner) {
                            R.string.change_room_owner
                        } else {
                            R.string.change_room_new
                        }), TalkActionHandler(
                            8, a, model))
                    } else {
                        a.joinRoom(model)
                    }
                } else {
                    ViewUtils.showToastRes(a, R.string.allow_join_msg)
                }
            }
            // else -> show the create room button
            else -> {
                // A null config leaves the button untouched, so it stays in whatever state the
                // layout gave it.
                val config = it as TalkRoomConfig?
                if (config != null) {
                    val createRoomLayout = a.binding.createRoomLayout
                    val f = DensityUtils.dp2px(a, 23)
                    val drawable: GradientDrawable = PrefsHelper.createDrawable("#19B0F8", "color")
                    PrefsHelper.setRoundBackground("#19B0F8", drawable, f, createRoomLayout, drawable)
                    ViewUtils.visible(a.binding.createRoomLayout)
                    a.binding.createRoomLayout.setOnClickListener(TalkActionClickListener(
                        6, config, a))
                }
            }
        }
    }
}
