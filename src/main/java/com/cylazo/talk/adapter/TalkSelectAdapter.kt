/*
 * Serves two lists, chosen by constructor. Mode 0 binds TalkUser rows with GiftUserBinding, where
 * users are checked, numbered and counted. Mode 1 binds LessonSentence rows with
 * QaSelectSentenceBinding and marks one selected row. checkedColor and itemClickListener change
 * meaning with the mode, so the checking helpers and the Boolean callback assume mode 0 items.
 */
package com.cylazo.talk.adapter

import android.graphics.Color
import androidx.compose.runtime.snapshots.s
import androidx.media3.ui.n_2
import app.adapter.SingleBindingAdapter
import app.binding2.GiftUserBinding
import app.binding2.QaSelectSentenceBinding
import com.cylazo.R
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.medal.adapter.ActionClickListener
import com.cylazo.model.LessonSentence
import com.cylazo.model.TalkUser
import com.cylazo.talk.TalkActionCallback
import com.cylazo.util.AppSettings as AppPrefs
import androidx.viewbinding.ViewBinding
import app.ui3.getColorCompat as color2
import ui.hide
import ui.show

class TalkSelectAdapter: SingleBindingAdapter<ViewBinding> {

    // 0: gift user list, 1: sentence selection
    val mode: Int
    // In sentence selection mode this holds the selected position
    var checkedColor = 0
    val items: ArrayList<Any>
    /**
     * Holds the Boolean lambda in mode 0 and the TalkActionCallback in mode 1.
     */
    val itemClickListener: Function<*>

    constructor(itemClick: (Boolean) -> Unit) : super(GiftUserBinding::inflate) {
        mode = 0
        items = arrayListOf()
        itemClickListener = itemClick
        // In mode 0, checkedColor is the text colour of unchecked number labels: a light tone in
        // night mode and a dark one otherwise.
        checkedColor = Color.parseColor(
            if(AppPrefs.getNightMode()) "#B3FFFFFF" else "#B3333333"
        )

    }
    
    constructor(checkedColor: Int, list: ArrayList<Any>, itemClick: TalkActionCallback) : super(
        QaSelectSentenceBinding::inflate) {
        mode = 1

        this.checkedColor = checkedColor
        this.items = list
        this.itemClickListener = itemClick

    }

    override fun onBindItem(binding: ViewBinding, position: Int) {
        when(mode) {
            0 -> {
                val giftBinding = binding as GiftUserBinding

                try {
                    // An item that is not a TalkUser throws a ClassCastException, which is caught
                    // and printed, and the recycled row keeps its previous content.
                    val item = items[position] as TalkUser

                    giftBinding.giftUserAvatarView.loadUserAvatar(item.avatar)

                    // Checked rows show the box and draw the number in dy_txt_l1 on
                    // box_gift_user_num. Unchecked rows hide the box and use checkedColor on the
                    // default background.
                    if(item.isChecked) {
                        giftBinding.giftUserBoxView.show()
                        giftBinding.giftUserNumView.setTextColor(giftBinding.root.context.color2(R.color.dy_txt_l1))
                        giftBinding.giftUserNumView.setBackgroundResource(R.drawable.box_gift_user_num)
                    } else {
                        giftBinding.giftUserBoxView.hide()
                        giftBinding.giftUserNumView.setTextColor(checkedColor)
                        giftBinding.giftUserNumView.setBackgroundResource(R.drawable.box_gift_user_num_default)
                    }

                    // Labels are 1-based: position 0 shows 1.
                    giftBinding.giftUserNumView.text = (position + 1).toString()

                    // The tap goes to ActionClickListener with code 14, the user and this adapter.
                    giftBinding.root.setOnClickListener(
                        ActionClickListener(
                            14,
                            item,
                            this
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            
            else -> {
                val sentenceBinding = binding as QaSelectSentenceBinding

                try {
                    val item = items[position] as LessonSentence

                    item.text.let {
                        sentenceBinding.qaPushSelectSentenceLayout.setSentence(4, it, item.pinyin)
                    }

                    // Here checkedColor is a row index: with 2, only the third sentence gets
                    // checked_blue_yes.
                    if(position == checkedColor) {
                        sentenceBinding.qaPushSelectSentenceCheckView.setImageResource(R.mipmap.checked_blue_yes)
                    } else {
                        sentenceBinding.qaPushSelectSentenceCheckView.setImageResource(R.mipmap.checked_blue_no)
                    }

                    // The click passes the adapter, the row position and 24 to n_2.
                    sentenceBinding.root.setOnClickListener(n_2(this, position, 24))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }
    
    override fun getItemCount(): Int {
        return when(mode) {
            0 -> items.size
            else -> items.size
        }
    }

    /**
     * Every item is cast to TalkUser, so this is only for mode 0.
     */
    fun getCheckedItems(): ArrayList<Any> {
        return ArrayList(items.filter {
            (it as TalkUser).isChecked
        })
    }

    fun isAllChecked(): Boolean {
        // An empty list returns false, so no users never counts as all checked.
        if(items.isEmpty()) return false
        return ArrayList(items.filter {
            !(it as TalkUser).isChecked
        }).isEmpty()
    }

    /** Checks or unchecks every user (mode 0: the gift panel's select-all). */
    fun setCheckState(checked: Boolean) {
        items.forEach { (it as TalkUser).isChecked = checked }
        notifyDataSetChanged()
    }

    /** Shows these users (mode 0); the list is copied first, so the adapter's own items may be passed. */
    fun setData(users: List<TalkUser>?) {
        val copy = ArrayList<Any>(users.orEmpty())
        items.clear()
        items.addAll(copy)
        notifyDataSetChanged()
    }

    /** A user row was tapped (mode 0): the gift panel learns whether every user is checked now. */
    @Suppress("UNCHECKED_CAST")
    fun itemClickListener(user: TalkUser, allChecked: Boolean) {
        (itemClickListener as (Boolean) -> Unit).invoke(allChecked)
    }
}
