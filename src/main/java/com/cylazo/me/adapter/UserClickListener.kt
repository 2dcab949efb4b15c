/*
 * Opens a screen about the given user on click. Type 0 starts UserDataActivity with the uid passed
 * as "tid". Any other type opens TalkChatActivity with a bundle holding the uid as receiveUid and
 * the nickname, or an empty string, as title.
 */
package com.cylazo.me.adapter

import android.os.Bundle
import android.view.View
import com.cylazo.me.UserDataActivity
import com.cylazo.model.User
import com.cylazo.talk.TalkChatActivity
import ui.openActivity as openActivityWithBundle
import ui.openActivity as openActivityWithExtra
import com.cylazo.ext.startActivityWithExtra as openActivityWithExtra

class UserClickListener(val user: User, val type:Int):View.OnClickListener {
    override fun onClick(v: View) {
        when(type){
            0->v.context.openActivityWithExtra("tid", user.uid.toString(), UserDataActivity::class.java)
            else->{
                val bundle = Bundle()
                bundle.putString("receiveUid", user.uid.toString())
                bundle.putString("title", user.nickname ?: "")
                v.context.openActivityWithBundle(TalkChatActivity::class.java, bundle, 12)
            }
        }
    }
}
