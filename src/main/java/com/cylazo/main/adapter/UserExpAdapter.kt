/*
 * Fills list rows from users: an avatar or a default mipmap, an optional nationality image, a
 * badge and name colour chosen from is_chao and vip, the nickname and exp. A tap logs an event
 * named after the type of the hosting context, then opens UserDataActivity with the user's uid
 * under the key "tid". setUsers replaces the backing list and addUsers appends to it, and both
 * refresh the whole list.
 */
package com.cylazo.main.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.jalvemex.library.binding.BaseBindingAdapter
import ui.openActivity as launchActivity
import com.cylazo.ext.startActivityWithExtra as launchActivity
import com.cylazo.ext.startActivityWithBundle as launchActivity
import app.ui3.setTextColorRes
import ui.show as visible
import ui.hide as gone
import com.cylazo.R
import com.cylazo.course.UserListActivity
import com.cylazo.ext.trackEvent
import com.cylazo.ext.loadAvatar
import com.cylazo.ext.loadImage as loadImageRes
import com.cylazo.ext.loadImage
import com.cylazo.main.MainActivity
import com.cylazo.me.UserDataActivity
import com.cylazo.model.User
import app.binding2.AdapterUserExpBinding

class UserExpAdapter(private val context: Context, private var users: ArrayList<User>?) : BaseBindingAdapter<AdapterUserExpBinding, User>(AdapterUserExpBinding::inflate) {

    override fun getItemCount(): Int {
        return users?.size ?: 0
    }

    override fun bindItem(binding: AdapterUserExpBinding, i: Int) {
        try {
            users!![i].apply {
                if (!TextUtils.isEmpty(avatar)) {
                    binding.image.loadAvatar(avatar)
                } else {
                    binding.image.loadImageRes(R.mipmap.user_logo2)
                }
                if (nationality_image.isNullOrEmpty()) {
                    binding.nationality.gone()
                } else {
                    binding.nationality.visible()
                    binding.nationality.loadImage(nationality_image)
                }
                // is_chao takes priority over vip. With is_chao=1 the row shows chaoView and an
                // orange name whatever vip is; with is_chao≠1 and vip=1 it shows the vip badge and
                // an orange name; all other rows hide both and use the title colour.
                if (is_chao == 1) {                         binding.chaoView.visible()
                    binding.vip.gone()
                    binding.name.setTextColorRes(R.color.orange)
                } else if (vip != 1) {
                    binding.vip.gone()
                    binding.chaoView.gone()
                    binding.name.setTextColorRes(R.color.text_title)
                } else {
                    binding.vip.visible()
                    binding.chaoView.gone()
                    binding.name.setTextColorRes(R.color.orange)
                }
                binding.name.text = nickname
                binding.exp.text = exp.toString()
                binding.root.setOnClickListener {
                    handleClick(this, it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handleClick(user: User, view: View) {
        // The when has no else branch, so any other context logs nothing but still navigates.
        when(context){
            is MainActivity -> {
                context.trackEvent("home_course_classmates_photo")
            }
            is UserListActivity ->{
                context.trackEvent("classmatesList_click_photo")
            }
        }
        context.launchActivity(UserDataActivity::class.java, "tid", user.uid)
    }

    fun addUsers(list: ArrayList<User>?) {
        // Does nothing if either list is null, so after setUsers(null) appends are dropped until a
        // non-null list is set; addAll changes the same ArrayList object the caller handed in.
        if(users!=null && list!=null){
            users?.addAll(list)
            notifyDataSetChanged()
        }
    }

    fun setUsers(users: ArrayList<User>?) {
        // Stores the reference without copying it, and a null list makes getItemCount return 0.
        this.users = users
        notifyDataSetChanged()
    }

}
