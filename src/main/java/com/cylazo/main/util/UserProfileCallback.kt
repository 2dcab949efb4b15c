/*
 * Handles the avatar, nationality and gender update: a returned user is cached in memory, saved
 * locally and handed to back, while end runs endBack.
 */
package com.cylazo.main.util

import com.cylazo.api.HttpCallBack as ApiCallback
import com.cylazo.model.User
import com.cylazo.util.LocalDataUtil

internal class UserProfileCallback(
    private val back: (User) -> Unit,
    private val endBack: () -> Unit,
) : ApiCallback<User>() {

    override fun success(t: User) {
        UserInfoData.currentUser = t
        LocalDataUtil.saveUserInfo(t)
        back(t)
    }

    override fun end() {
        endBack()
    }
}
