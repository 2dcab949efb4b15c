/*
 * Displays TalkUser items as numbered avatar rows that are checked or unchecked by tapping.
 * Checked state lives in each user's isChecked flag, which setAllChecked, getCheckedUsers and
 * isAllChecked all read or write. A tap flips the flag, passes the user and the new all-checked
 * result to itemClick, then redraws the list.
 */
package com.cylazo.talk.adapter

import android.graphics.Color
import com.jalvemex.library.binding.BaseBindingAdapter
import ui.getColorCompat
import ui.hide
import ui.show
import com.cylazo.R
import com.cylazo.ext.loadImage
import com.cylazo.model.TalkUser
import com.cylazo.util.LocalDataUtil
import app.binding2.GiftUserBinding as AdapterGiftUserBinding

class GiftUserAdapter(private val itemClick: ((TalkUser, Boolean) -> Unit)) :
    BaseBindingAdapter<AdapterGiftUserBinding, TalkUser>(AdapterGiftUserBinding::inflate) {

    /**
     * Keeps the references passed to setItems, so flag changes are seen by callers holding the
     * same objects.
     */
    private val users = arrayListOf<TalkUser>()

    /**
     * Read once when the adapter is built, so a later night-mode change isn't picked up.
     */
    private val uncheckedColor = Color.parseColor(
        if (LocalDataUtil.instance.isNightMode()) "#4DFFFFFF" else "#989EA4"
    )

    fun setItems(items: List<TalkUser>) {
        users.clear()
        users.addAll(items)
        notifyDataSetChanged()
    }

    fun getCheckedUsers(): List<TalkUser> {
        return users.filter { it.isChecked }
    }

    fun setAllChecked(isAllChecked: Boolean) {
        users.forEach { it.isChecked = isAllChecked }
        notifyDataSetChanged()
    }

    fun isAllChecked(): Boolean {
        // An empty list counts as not all checked.
        if (users.isEmpty()) return false
        return users.filter { !it.isChecked }.isEmpty()
    }

    override fun getItemCount(): Int {
        return users.size
    }

    override fun bindItem(binding: AdapterGiftUserBinding, position: Int) {
        try {
            val user = users[position]
            binding.giftUserAvatarView.loadImage(user.avatar)
            if (user.isChecked) {
                binding.giftUserBoxView.show()
                binding.giftUserNumView.setTextColor(
                    binding.root.context.getColorCompat(R.color.colorFE8052)
                )
                binding.giftUserNumView.setBackgroundResource(R.drawable.user_tag_checked)
            } else {
                binding.giftUserBoxView.hide()
                binding.giftUserNumView.setTextColor(uncheckedColor)
                binding.giftUserNumView.setBackgroundResource(R.drawable.user_tag_uncheck)
            }
            // Labels are 1-based: position 0 shows "1".
            binding.giftUserNumView.text = "${(position+1)}"
            binding.root.setOnClickListener {
                user.isChecked = !user.isChecked
                itemClick(user, isAllChecked())
                // Rebinds every row so this row's box, tag color and background match its new
                // flag.
                notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
