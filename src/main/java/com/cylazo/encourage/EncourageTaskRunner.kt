package com.cylazo.encourage

import com.cylazo.model.User

/** Runs with the user once the check-in page is loaded: 0 keeps the user's coins for the check-in dialog. */
class EncourageTaskRunner(private val activity: EncourageActivity, private val type: Int) : (User?) -> Unit {
    override fun invoke(user: User?) {
        when (type) {
            0 -> activity.checkInExtra = (user?.coin ?: 0).toString()
        }
    }
}
