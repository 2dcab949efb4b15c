package permission

/**
 * The lowest API level at which each permission exists (PermissionsDispatcher's table); a permission
 * missing here is checked on every level.
 */
object PermissionVersionMap {
    @JvmField
    val minSdkMap: Map<String, Int> = mapOf(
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
