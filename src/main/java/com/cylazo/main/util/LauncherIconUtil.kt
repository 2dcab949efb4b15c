/*
 * Enables exactly one launcher activity alias so the app icon matches a saved choice and the
 * region. It also holds the cached user app config and the score color table, both of which
 * ApiCallBack kind 0 fills. getAppConfig serves the cached config while configReady is false and
 * otherwise requests /v1/user/app-config; ApiCallBack caches the response and clears configReady
 * before the caller's lambda runs.
 */
package com.cylazo.main.util

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.cylazo.api.ApiClient
import com.cylazo.base.App
import com.cylazo.model.UserAppConfig

object LauncherIconUtil {

    /**
     * Order matters: the first three entries are the default aliases and the next three are the JP
     * ones in the same order, which the offset of three in applyLauncherIcon relies on.
     */
    val launcherActivities = arrayOf(
        "com.cylazo.guide.WelcomeActivity",
        "com.cylazo.ChaoLauncherActivity",
        "com.cylazo.ChaoNightLauncherActivity",
        "com.cylazo.guide.WelcomeActivityJP",
        "com.cylazo.ChaoLauncherActivityJP",
        "com.cylazo.ChaoNightLauncherActivityJP"
    )

    fun refreshLauncherIcon(context: Context) {
        // Reads the saved icon choice, which is 0 when nothing has been saved.
        val iconIndex = App.instance.getSharedPreferences("CylaZo", Context.MODE_PRIVATE).getInt("launcherIcon", 0)
        applyLauncherIcon(context, iconIndex)
    }

    fun applyLauncherIcon(context: Context, iconIndex: Int) {
        // The JP launcher aliases sit three entries after the default ones
        val actualIndex = if (RegionUtil.isJapanRegion(context)) iconIndex + 3 else iconIndex
        val pm = context.packageManager
        val pkgName = context.packageName
        // The modulo keeps the index in range. For example, choice 4 in the JP region gives 7, and
        // 7 % 6 is 1, a default alias.
        val enableIndex = actualIndex % launcherActivities.size
        // The chosen alias is enabled before the others are disabled, so at least one launcher
        // entry stays enabled throughout. DONT_KILL_APP keeps the process running.
        pm.setComponentEnabledSetting(
            ComponentName(pkgName, launcherActivities[enableIndex]),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
        launcherActivities.forEachIndexed { index, className ->
            if (index != enableIndex) {
                pm.setComponentEnabledSetting(
                    ComponentName(context.packageName, className),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
            }
        }
    }

    /**
     * Filled by ApiCallBack kind 0, which also returns it as the fallback on error.
     */
    var config: UserAppConfig? = null
    /**
     * When true, getAppConfig skips the cache and fetches again; a successful fetch resets it to
     * false.
     */
    var configReady: Boolean = false

    /** The course screens' names for [configReady]: the cached config must be fetched again. */
    val isExpired: Boolean get() = configReady
    val needRefresh: Boolean get() = configReady
    val expired: Boolean get() = configReady

    /**
     * The user's app config: the cached one unless configReady asks for a new fetch, else fetched
     * (ApiCallBack kind 0 caches it) and then handed on.
     */
    fun getAppConfig(back: (UserAppConfig) -> Unit) {
        val cached = config
        if (cached != null && !configReady) {
            back(cached)
            return
        }
        // Only a UserAppConfig reaches back. On error, the cached config is passed if there is
        // one, and null is dropped.
        val callBack = ApiCallBack({ (it as? UserAppConfig)?.let(back) }, 0)
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v1/user/app-config")
        // Parameters are signed once complete, before they are logged and sent.
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getUserAppConfig(params))
    }

    /** The callers' other names for [getAppConfig]. */
    fun getConfig(back: (UserAppConfig) -> Unit) = getAppConfig(back)

    /**
     * Same fetch and cache rules as getAppConfig.
     */
    fun initUserAppConfig(back: (UserAppConfig) -> Unit) = getAppConfig(back)
    /**
     * Default score colour bands covering 0 to 100, replaced by the config's voice_scores
     * serialised to JSON once fetched.
     */
    var scoreColorsJson: String = """[
    {
        "start": 80,
        "end": 100,
        "color": "#48C968"
    },
    {
        "start": 60,
        "end": 79,
        "color": "#333333"
    },
    {
        "start": 0,
        "end": 59,
        "color": "#FF6969"
    }
]"""
}
