package com.cylazo.util

/**
 * The "CylaZo" preferences' switches under the names the Java callers use (= AppSettings.getBooleanPref / putBooleanPref).
 */
object PreferenceUtil {
    @JvmStatic
    fun getBoolean(key: String, def: Boolean): Boolean = AppSettings.getBooleanPref(key, def)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = AppSettings.putBooleanPref(key, value)
}
