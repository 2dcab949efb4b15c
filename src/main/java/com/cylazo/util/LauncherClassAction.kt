package com.cylazo.util

import android.content.Context
import android.os.Bundle
import com.jalvemex.library.kt.openActivity

private class LauncherClassAction(
    private val context: Context,
    private val bundle: Bundle
) : (Class<*>) -> Unit {
    /**
     * Opens the given activity class with the bundle captured when this action was built.
     */
    override fun invoke(clazz: Class<*>) {
        context.openActivity(clazz, bundle)
    }
}
