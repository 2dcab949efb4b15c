/*
 * Binds MomentZan entries into rows listing the users who gave a zan. Each row shows the avatar,
 * flag, nickname, a status badge with its name color, and medals. Callers fill the public items
 * list and then call notifyItemsChanged, which rebinds every row. The default name color is chosen
 * once when the adapter is built, so a later change of the night setting does not reach an
 * existing adapter.
 */
package com.cylazo.talk.adapter

import android.content.Context
import android.graphics.Color
import app.adapter.SingleBindingAdapter
import app.binding2.ZanUserBinding
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.medal.adapter.ActionClickListener
import com.cylazo.medal.view.MedalView
import com.cylazo.model.MomentZan
import com.cylazo.model.User
import com.cylazo.util.AppSettings as AppPrefs
import ui.ViewUtils

class ZanUserAdapter(val context: Context) : SingleBindingAdapter<ZanUserBinding>(ZanUserBinding::inflate) {
    /**
     * Uses the app setting when it is non-null and otherwise the stored nightSwitch boolean,
     * defaulting to false.
     */
    private val textColor = Color.parseColor(
        if (AppPrefs.nightSwitch ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)) "#E6FFFFFF" else "#333333"
    )
    private val highlightColor = Color.parseColor("#FEAC2B")
    val items = arrayListOf<MomentZan>()

    override fun onBindItem(binding: ZanUserBinding, position: Int) {
        val holder = binding
        val user: User?
        //头像
        try {
            val momentZan = items[position]
            user = momentZan.user
            holder.zanUserAvatar.loadUserAvatar(user?.avatar)
            //国旗
            if (user?.nationality_image.isNullOrEmpty()) {
                // An empty or missing flag URL hides the view, so a recycled row does not keep
                // another user's flag.
                ViewUtils.hide(holder.zanUserNationality)
            } else {
                ViewUtils.show(holder.zanUserNationality)
                holder.zanUserNationality.loadImage(user?.nationality_image, 0, 0)
            }
            //昵称
            holder.zanUserName.text = user?.nickname ?: ""
        } catch (e: Exception) {
            // A failure here skips the status, medals and avatar click listener for this row.
            e.printStackTrace()
            return
        }
        // is_chao is checked before vip, so a user with both shows only the chao badge. Both
        // states use the highlight color, and the plain state restores textColor so recycled rows
        // lose any earlier highlight.
        try {
            //超级
            if (user?.is_chao == 1) {
                holder.zanUserName.setTextColor(highlightColor)
                ViewUtils.show(holder.zanUserChaoView)
                ViewUtils.hide(holder.zanUserVip)
            } else if (user?.vip == 1) {
                holder.zanUserName.setTextColor(highlightColor)
                ViewUtils.hide(holder.zanUserChaoView)
                ViewUtils.show(holder.zanUserVip)
            } else {
                holder.zanUserName.setTextColor(textColor)
                ViewUtils.hide(holder.zanUserChaoView)
                ViewUtils.hide(holder.zanUserVip)
            }
            //勋章
            holder.zanUserMedalLayout.showMedals(user?.uid
                    ?: "", user?.medals, width = 20)
            //icon
            holder.zanUserAvatar
                .setOnClickListener(ActionClickListener(24, this, user))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Rebinds every row, so it suits any change to items, whether adding, removing or reordering.
     */
    fun notifyItemsChanged() = notifyDataSetChanged()
}
