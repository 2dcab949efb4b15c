/*
 * After a profile update succeeds, stores the returned user on disk and in memory, then runs
 * endAction.
 */
package com.cylazo.main.util

import com.cylazo.api.HttpCallBack as ApiCallback
import com.cylazo.model.User
import com.cylazo.util.LocalDataUtil

internal class UserFetchCallback(
    private val endAction: () -> Unit,
) : ApiCallback<User>() {

    override fun success(t: User) {
        LocalDataUtil.saveUserInfo(t)
        UserInfoData.currentUser = t
        endAction()
    }
}
