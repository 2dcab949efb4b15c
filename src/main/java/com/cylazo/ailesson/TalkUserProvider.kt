/*
 * Builds a new TalkUser on each call, taking the avatar, uid, nickname and nationality image from
 * local storage, so each call reflects the current stored values.
 */
package com.cylazo.ailesson

import com.cylazo.model.TalkUser
import com.cylazo.util.LocalDataUtil

object TalkUserProvider: () -> TalkUser {
    override fun invoke(): TalkUser {
        return TalkUser(
            avatar = LocalDataUtil.getAvatar(),
            uid = LocalDataUtil.getUid(),
            name = LocalDataUtil.getString2(LocalDataUtil.nickName),
            flag_icon = LocalDataUtil.getString2("nationalityImage")
        )
    }
}
