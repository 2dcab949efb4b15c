package com.cylazo.ranking

import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.main.util.LauncherIconUtil
import com.cylazo.model.RankingLevelsModel
import com.cylazo.model.RankingUserModel
import com.cylazo.model.RankingUsersModel

/**
 * The ranking as last loaded: the levels of the cycle, the learner's group and the learner's own
 * row. [currentIndex] is the learner's 1-based place now and [lastIndex] the place last shown on
 * the change screen; a difference is a ranking change worth showing.
 */
object RankingHelper {

    var levels: RankingLevelsModel? = null
    val levelsModel: RankingLevelsModel? get() = levels
    var users: RankingUsersModel? = null
    val usersModel: RankingUsersModel? get() = users
    var rankingUser: RankingUserModel? = null
    val userModel: RankingUserModel? get() = rankingUser
    var currentIndex = 0
    var lastIndex = 0
    val myRank: Int get() = currentIndex
    /** The learner has a reward of the last cycle to open. */
    var rewardUser = false
    /** The ranking's state as the server reports it (3: challenge running). */
    var mode = 0
        set(value) {
            field = value
            modeObserver?.invoke()
        }
    private var modeObserver: (() -> Unit)? = null

    fun setModeObserver(observer: () -> Unit) {
        modeObserver = observer
        observer()
    }

    /** The learner takes part unless the app config hides the ranking. */
    fun isRankingEnabled(): Boolean = LauncherIconUtil.config?.show_ranking != "0"

    /** The learner's place moved (or was first taken) since the change screen last showed it. */
    fun hasRankingChange(): Boolean = isRankingEnabled() && currentIndex > 0 && currentIndex != lastIndex

    fun shouldShowRankingChange(): Boolean = hasRankingChange()

    fun canShowChange(): Boolean = hasRankingChange()

    fun hustRanking(): Boolean = hasRankingChange()

    fun canShowRanking(): Boolean = hasRankingChange()

    /** The learner's 1-based place in [list] by uid, 0 when absent. */
    fun placeOf(uid: Int?, list: List<com.cylazo.model.RankingUserInfoModel>?): Int =
        if (uid == null) 0 else (list?.indexOfFirst { it.uid == uid } ?: -1) + 1

    /** Loads levels, the group's users and the learner's row, then runs [back]. */
    fun refresh(back: (() -> Any?)?) {
        request<RankingLevelsModel>("/v2/rank/levels", { levels = it }, { ApiClient.getApiInterface().getRankLevels(it) }) {
            request("/v2/rank/user", { user: RankingUserModel ->
                rankingUser = user
                mode = user.status ?: 0
            }, { ApiClient.getApiInterface().getRankUser(it) }) {
                request("/v2/rank/users", { list: RankingUsersModel ->
                    users = list
                    currentIndex = placeOf(rankingUser?.user?.uid, list.list)
                }, { ApiClient.getApiInterface().getRankUsers(it) }) { back?.invoke() }
            }
        }
    }

    @JvmStatic
    fun refreshRanking(back: () -> Any?) = refresh(back)

    /** The learner's row, then [back] (which compares the stored group with the new one). */
    fun loadGroup(back: () -> Any?) {
        request("/v2/rank/user", { user: RankingUserModel -> rankingUser = user }, { ApiClient.getApiInterface().getRankUser(it) }) { back() }
    }

    private fun <T> request(
        api: String,
        onSuccess: (T) -> Unit,
        call: (Map<String, String>) -> rx.Observable<retrofit2.Response<T>>,
        onEnd: () -> Unit
    ) {
        val params = ApiClient.buildAuthParams(true)
        val back = object : HttpCallBack<T>() {
            override fun success(any: T) = onSuccess(any)
            override fun end() = onEnd()
        }
        back.setApi(api)
        ApiClient.signParams(params)
        back.setParamsLog(params)
        ApiClient.subscribeObservable(back, call(params))
    }
}
