package permission

import android.app.Activity

/** Asks for runtime permissions (the same request as PermissionRequester). */
object PermissionsUtil {
    @JvmStatic
    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) =
        PermissionRequester.requestPermissions(activity, permissions, requestCode)
}
