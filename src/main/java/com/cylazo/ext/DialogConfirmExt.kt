package com.cylazo.ext

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.jalvemex.library.base.BaseActivity

/** A permission dialog's confirm: this app's page of the system settings, where the permission is granted. */
fun handleDialogConfirm(activity: BaseActivity) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    intent.data = Uri.fromParts("package", activity.packageName, null)
    activity.startActivity(intent)
}
