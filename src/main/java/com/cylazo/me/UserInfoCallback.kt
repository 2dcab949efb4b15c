/*
 * Applies the result of an HTTP request to a UserInfoActivity by casting the untyped result
 * according to mode and writing it into the activity's fields and view binding. For an invite code
 * response, it locks invite editing, shows any server message and then calls back into the
 * activity. For a profile response, it stores the user and fills each row, with fallback text
 * where a value is missing.
 */
package com.cylazo.me

import android.text.TextUtils
import com.cylazo.R
import com.cylazo.api.HttpCallBack
import com.cylazo.ext.loadImage
import com.cylazo.model.InviteCode
import com.cylazo.model.User
import app.ui3.setTextOrHide as setTextValue
import ui.show
import ui.showToast

// Mode 0 handles the invite code response; any other mode fills the user profile screen.
class UserInfoCallback(val activity: UserInfoActivity, val mode: Int) : HttpCallBack<Any>(if (mode == 1) null else activity) {
    override fun success(result: Any) {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if the result type does not match mode, so
                // each callback must be created with the mode that fits its request.
                val inviteResult = result as InviteCode
                // This flag is cleared before onInviteUpdated is called, so that method already
                // sees the invite as not editable.
                activity.isInviteEditable = false
                inviteResult.message?.let { message ->
                    activity.showToast(message)
                }
                activity.onInviteUpdated()
            }
            else -> {
                val user = result as User
                activity.userInfo = user
                if(!TextUtils.isEmpty(user.avatar)) {
                    activity.binding.avatar.loadImage(user.avatar, 0, 0)
                }
                activity.binding.nickNameValue.setTextValue(user.nickname)
                activity.binding.introduceValue.setTextValue(user.introduce)
                activity.binding.genderValue.setTextValue(user.genderLabel)
                // A null or empty label shows the nationality_selected text instead.
                if(user.nationalityLabel.isNullOrEmpty()){
                    activity.binding.nationalityValue.setTextValue(
                        activity.getString(R.string.nationality_selected)
                    )
                } else {
                    activity.binding.nationalityValue.setTextValue(user.nationalityLabel)
                }
                activity.binding.locationValue.setTextValue(user.locationLabel)
                // The follow row is written only when both counts are non-empty; otherwise the
                // view keeps its earlier text.
                if(!user.followers.isNullOrEmpty() && !user.fans.isNullOrEmpty()) {
                    activity.binding.followValue.setTextValue(
                        String.format(
                            activity.getString(
                                R.string.follow_format
                            ), user.followers, user.fans
                        )
                    )
                }
                // perfect == 0 wins over email and mobile and turns the row into a link prompt
                // with click mode 3. Otherwise email wins over mobile, and if both are empty the
                // row is left unchanged.
                if(user.perfect == 0){
                    activity.binding.accountLayoutIcon.show()
                    activity.binding.accountValue.setTextValue(activity.getString(R.string.link_account))
                    activity.binding.accountLayout.setOnClickListener(UserInfoClickListener(activity, 3))
                } else if (!TextUtils.isEmpty(user.email)) {
                    activity.binding.accountValue.setTextValue(user.email)
                } else if( !TextUtils.isEmpty(user.mobile)) {
                    activity.binding.accountValue.setTextValue(user.mobile)
                }
                // Only null makes the invite editable; an empty inviter name is shown as it is and
                // locks editing.
                if (user.inviteUserName == null) {
                    activity.isInviteEditable = true
                    activity.binding.inviteValue.setText(
                        activity.getString(R.string.lottery_code_edit)
                    )
                } else {
                    activity.isInviteEditable = false
                    activity.binding.inviteValue.setText(user.inviteUserName)
                }
            }
        }
    }
}
