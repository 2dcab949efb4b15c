package com.cylazo.main.util

import android.content.Context
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.AppContextHolder
import com.cylazo.model.User

object UserInfoData {

    var currentUser: User? = null
    val user: User? get() = currentUser
    private var isUpdating = false

    fun setUpdating(value: Boolean) {
        isUpdating = value
    }

    /** The callers' name for the in-flight flag of a profile sync. */
    var isSyncing: Boolean
        get() = isUpdating
        set(value) {
            isUpdating = value
        }

    val instance: UserInfoData
        get() = this

    fun currentUser(): User? = currentUser

    /** The talk socket's name for the cached user. */
    @JvmName("cachedUser")
    fun getUser(): User? = currentUser

    /** Loads the account again (after a resume or a payment). */
    fun refresh() = syncUser()

    /** Loads the account again and hands it to back (null when the request fails). */
    fun updateData(back: (User?) -> Any?) = fetchProfile({ back(it) }, { back(null) })

    fun clearUser() {
        currentUser = null
    }

    /** Hands the signed-in user to a callback: at once when cached, else once the profile arrives. */
    object UserLoader {
        fun load(back: (User) -> Any?) = withUser(back)
    }

    val userLoader: UserLoader
        get() = UserLoader

    fun withUser(back: (User) -> Any?) {
        val current = currentUser
        if (current == null) {
            fetchProfile({ it?.let(back) })
        } else {
            back(current)
        }
    }

    /** Requests the profile afresh and hands over the user when one arrives (CheckInCalendarActivity). */
    fun fetchUser(back: (User) -> Any?) = fetchProfile({ it?.let(back) })

    fun cacheUser(user: User) {
        this.currentUser = user
        userListeners.forEach { it(user) }
    }

    /** Told the user each time a fresh profile is kept (e.g. a list that shows VIP-only items). */
    private val userListeners = ArrayList<(User?) -> Any?>()

    fun addListener(listener: (User?) -> Any?) {
        userListeners.add(listener)
    }

    /** Sends the user's goal, plan, reminder and profile fields that are set. */
    /** Sends the edited profile (the avatar screen's save), then runs next. */
    fun sync(user: User?, next: () -> Any?) = update(user) { next() }

    fun update(user: User?, success: () -> Unit = {}) {
        if (user == null) return
        val params = ApiClient.buildAuthParams(true)
        mapOf(
            "target_level" to user.target_level, "current_level" to user.current_level,
            "action_plan" to user.action_plan, "remind_time" to user.remind_time,
            "study_lang" to user.study_lang, "nationality" to user.nationality,
            "gender" to user.gender, "avatar" to user.avatar
        ).forEach { (key, value) -> if (!value.isNullOrEmpty()) params[key] = value }
        val call = UserFetchCallback(success)
        call.api = "/v2/my/update"
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().updateMyProfile(params))
    }

    /** Loads the account from the server; the event, if any, is posted once it is cached. */
    fun fetchProfile(onGetProfileSucceed: ((User?) -> Unit)? = null, onGetProfileFailed: (() -> Unit)? = null, event: Any? = null) {
        val call = UserUpdateCallback({ onGetProfileSucceed?.invoke(it) }, event, {}, onGetProfileFailed ?: {})
        val params = ApiClient.buildAuthParams(true)
        call.api = "/v1/user/account"
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getUserAccount(params))
    }

    fun updateInfo(
        avatar: String,
        nationalityId: String,
        gender: String,
        back: (User) -> Unit = {},
        endBack: () -> Unit = {}
    ) {
        val params = ApiClient.buildAuthParams(true)
        params["avatar"] = avatar
        params["nationality"] = nationalityId
        params["gender"] = gender
        val call = UserProfileCallback(back, endBack)
        call.api = "/v2/my/update"
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().updateMyProfile(params))
    }

    /**
     * Sends the study language just stored under "studyLang" (StudyLangClickListener) to the study
     * settings, in the server's form: "zh-rTW" (traditional) is "zh-Hant", as LocalDataUtil maps
     * the user's study_lang back; anything else is "zh". Nothing waits for the answer.
     */
    fun updateStudyLanguage() {
        val stored = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getString("studyLang", "zh")
        val params = ApiClient.buildAuthParams(true)
        params["study_lang"] = if (stored == "zh-rTW") "zh-Hant" else "zh"
        val call = object : HttpCallBack<String>() {}
        call.api = "/v8/study/setting"
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getStudySetting(params))
    }

    fun syncUser() {
        val call = UserSyncCallback()
        val params = ApiClient.buildAuthParams(true)
        call.api = "/v1/user/account"
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getUserAccount(params))
    }

    /** Today's study time, reconciled with the server's clock-in record. */
    fun fetchClockIn(context: Context, updateUI: () -> Any = {}) {
        StudyTimeManager.clockView(context, false, updateUI)
    }
}
