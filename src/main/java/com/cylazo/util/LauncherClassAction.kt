/*
 * Opens the activity class it receives, using the stored context and bundle, through an
 * openActivity extension that takes both the class and the bundle.
 */
package com.cylazo.util

import android.content.Context
import android.os.Bundle
import ui.openActivity
import com.cylazo.ext.startActivityWithExtra as openActivity
import com.cylazo.ext.startActivityWithBundle as openActivity

private class LauncherClassAction(
    private val context: Context,
    private val bundle: Bundle
) : (Class<*>) -> Unit {
    override fun invoke(clazz: Class<*>) {
        context.openActivity(clazz, bundle)
    }
}
