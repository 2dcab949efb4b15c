/*
 * Binds blocked users into black-list rows, taking each entry from the inherited items list as a
 * User. The avatar opens the user's profile through UserClickListener type 0. The row button hands
 * action 19, this adapter and the user to ClickDispatchListener. refreshList simply rebinds every
 * row.
 */
package com.cylazo.me.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cylazo.discover2.adapter.ClickDispatchListener
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.model.User
import com.cylazo.talk.adapter.TalkBaseAdapter
import com.cylazo.talk.adapter.ViewsInfoHolder
import app.binding2.BlackListItemBinding

class BlackListAdapter:TalkBaseAdapter() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewsInfoHolder
        try {
            val binding = viewHolder.binding
            if (binding is BlackListItemBinding) {
                // A non-User entry fails this cast before any view is touched. The catch below
                // prints it, and the recycled row keeps whatever it showed before.
                val user = items[position] as User
                binding.talkBlackAvatar.loadUserAvatar(user.avatar)
                binding.talkBlackAvatar.setOnClickListener(UserClickListener(user, 0))
                binding.talkBlackNickName.text = user.nickname ?: ""
                binding.talkBlackBtn.setOnClickListener(ClickDispatchListener(19, this, user))
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        return ViewsInfoHolder(BlackListItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    fun refreshList() {
        notifyDataSetChanged()
    }
}
