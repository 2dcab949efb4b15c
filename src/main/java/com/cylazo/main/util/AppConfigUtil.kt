package com.cylazo.main.util

/**
 * The user app config cache under the names its callers use: AppConfigUtil (course screens: config,
 * isExpired/needRefresh) and AppConfigHelper (ext/AppUtils: getAppConfig(back)) are [LauncherIconUtil].
 */
typealias AppConfigUtil = LauncherIconUtil

typealias AppConfigHelper = LauncherIconUtil
