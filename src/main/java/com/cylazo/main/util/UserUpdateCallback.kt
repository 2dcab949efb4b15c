/*
 * Handles an account load: a returned user is cached through UserInfoData.cacheUser, which tells
 * its listeners, then saved locally and passed to back before any event is posted. A failure runs
 * failBack after the base handling; end runs endBack and clears the updating flag.
 */
package com.cylazo.main.util

import com.cylazo.api.HttpCallBack as ApiCallback
import com.cylazo.model.User
import com.cylazo.util.LocalDataUtil
import org.greenrobot.eventbus.EventBus

internal class UserUpdateCallback(
    private val back: (User) -> Unit,
    private val event: Any?,
    private val endBack: () -> Unit,
    private val failBack: () -> Unit = {},
) : ApiCallback<User>() {

    override fun success(t: User) {
        UserInfoData.cacheUser(t)
        LocalDataUtil.saveUserInfo(t)
        back(t)
        if (event != null) {
            EventBus.getDefault().post(event)
        }
    }

    override fun error(code: Int, msg: String) {
        super.error(code, msg)
        failBack()
    }

    override fun end() {
        endBack()
        UserInfoData.setUpdating(false)
    }
}
