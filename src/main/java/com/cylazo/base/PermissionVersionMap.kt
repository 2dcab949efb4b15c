package com.cylazo.base

/**
 * The lowest SDK level at which each of these permissions exists (as PermissionsDispatcher lists
 * them); below it the permission counts as granted. Permissions not listed exist on every level.
 */
object PermissionVersionMap {
    val minSdkMap: HashMap<String, Int> = hashMapOf(
        "com.android.voicemail.permission.ADD_VOICEMAIL" to 14,
        "android.permission.BODY_SENSORS" to 20,
        "android.permission.READ_CALL_LOG" to 16,
        "android.permission.READ_EXTERNAL_STORAGE" to 16,
        "android.permission.USE_SIP" to 9,
        "android.permission.WRITE_CALL_LOG" to 16,
        "android.permission.SYSTEM_ALERT_WINDOW" to 23,
        "android.permission.WRITE_SETTINGS" to 23
    )
}
