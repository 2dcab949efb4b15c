/*
 * Binds a list of avatar URLs and lets the user pick one. Each row loads its image, shows a spacer
 * before the first item and after the last, and shows its selection view only when it is the
 * selected row. A tap stores the row's index and URL, redraws every row, and passes both values to
 * the ContinuationCallback.
 */
package com.cylazo.talk.adapter

import android.content.Context
import app.binding2.AvatarItemBinding
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.util.ContinuationCallback
import app.adapter.SingleBindingAdapter
import app.ui3.setVisibleOrGone as isVisible

class AvatarAdapter(context: Context, private val avatars: ArrayList<String>, private val clickListener: ContinuationCallback)
    : SingleBindingAdapter<AvatarItemBinding>(AvatarItemBinding::inflate) {

    /**
     * -1 matches no position, so no row shows as selected until a tap.
     */
    var selectedIndex = -1
    var selectedUrl = ""

    /** A picked avatar ([url], at [selectedIndex]) goes to the dialog's callback. */
    fun clickListener(url: String) = clickListener.invoke(selectedIndex, url)

    override fun getItemCount(): Int {
        return avatars.size
    }

    override fun onBindItem(binding: AvatarItemBinding, position: Int) {
        try {
            binding.leftAvatarEmpty.isVisible(position == 0)
            binding.rightAvatarEmpty.isVisible(position == avatars.size - 1)

            val url = avatars[position]
            binding.avatarView.loadUserAvatar(url)
            binding.selectView.isVisible(position == selectedIndex)
            binding.root.setOnClickListener {
                selectedIndex = position
                selectedUrl = url
                // Rebinding all rows clears the mark on the row that was selected before.
                notifyDataSetChanged()
                clickListener.invoke(position, selectedUrl)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
