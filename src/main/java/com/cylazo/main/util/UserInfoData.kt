package com.cylazo.main.util

import com.cylazo.api.UserApi
import com.cylazo.model.User

object UserInfoData {

    private var user: User? = null
    private var isUpdating = false

    fun setUpdating(value: Boolean) {
        isUpdating = value
    }

    fun setUser(value: User?) {
        user = value
    }

    fun clearUser() {
        user = null
    }

    fun getUser(): User? = user

    fun withUser(back: (User) -> Unit) {
        val current = user
        if (current == null) {
            updateData(back)
        } else {
            back(current)
        }
    }

    fun cacheUser(user: User) {
        this.user = user
    }

    fun update(user: User?, success: () -> Unit = {}) {
        if (user == null) return
        UserApi.updateUser(user, UserFetchCallback(success))
    }

    fun updateData(back: (User) -> Unit = {}, endBack: () -> Unit = {}, event: Any? = null) {
        UserApi.fetchUser(UserUpdateCallback(back, event, endBack))
    }

    fun updateInfo(
        avatar: String,
        nationalityId: String,
        gender: String,
        back: (User) -> Unit = {},
        endBack: () -> Unit = {}
    ) {
        UserApi.updateProfile(avatar, nationalityId, gender, UserProfileCallback(back, endBack))
    }

    fun syncUser() {
        UserApi.syncUser(UserSyncCallback())
    }
}
