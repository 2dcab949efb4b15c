package com.cylazo.main.util

import com.cylazo.model.AppConfigNote

/**
 * The user's app config as the dictionary popup reads it (DictWordHelper): [ApiAppUserConfig.data] is
 * the character-note part of /v1/user/app-config (LauncherIconUtil's cached config).
 */
object UserConfigHelper {
    @JvmStatic
    fun getApiAppUserConfig(back: (ApiAppUserConfig) -> Unit) {
        LauncherIconUtil.getAppConfig { back(ApiAppUserConfig(it.note)) }
    }
}

/** The app config answer: [data] the character-note permission (null when the config has none). */
class ApiAppUserConfig(val data: AppConfigNote?)
