package com.cylazo.course.template

import com.cylazo.me.UserInfoActivity

/**
 * Steps run once a screen's request has answered, chosen by [kind]:
 * 22: the profile with the new avatar was saved (UserSync.sync): the profile screen loads the account again and shows it.
 */
class ActivityAction(@JvmField val activity: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            22 -> (activity as UserInfoActivity).loadUser()
        }
        return Unit
    }
}
