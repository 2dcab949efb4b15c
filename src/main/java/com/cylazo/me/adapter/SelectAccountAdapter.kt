/*
 * Lists accounts followed by one trailing row for adding a new account, and reports taps through
 * an optional listener. Positions below models.size show that user's avatar and nickname. The last
 * position shows a fixed add icon and label. A tap passes the chosen User, or null for the add
 * row.
 */
package com.cylazo.me.adapter

import android.content.Context
import com.jalvemex.library.binding.BaseBindingAdapter
import ui.hide as gone
import app.ui3.setTextOrHide as setTextValue
import ui.show as visible
import com.cylazo.R
import com.cylazo.model.User
import com.cylazo.ext.loadImage
import app.binding2.SelectAccountItemBinding as SelectAccountBinding

class SelectAccountAdapter(
    private var context: Context,
    private var models: ArrayList<User>,
    private val listener:OnAccountSelectedListener?
) : BaseBindingAdapter<SelectAccountBinding, User>(SelectAccountBinding::inflate) {

    interface OnAccountSelectedListener{
        fun onSelected(user: User?)
    }

    override fun bindItem(binding: SelectAccountBinding, position: Int) {
        try {
            if (position < models.size) {
                val user = models[position]
                binding.line.visible()
                binding.image.loadImage(user.avatar)
                binding.name.setTextValue(user.nickname)

                // 选中账户
                binding.root.setOnClickListener {
                    listener?.onSelected(user)
                }

            } else {
                binding.line.gone()
                binding.image.setImageResource(R.mipmap.add)
                binding.name.setTextValue(context.getString(R.string.switch_account_add_new))

                // 新增账号
                binding.root.setOnClickListener {
                    listener?.onSelected(null)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return models.size + 1
    }

}
