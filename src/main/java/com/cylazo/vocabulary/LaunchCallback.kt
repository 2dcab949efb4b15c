/*
 * Launches whatever activity class it is handed, passing the stored bundle; both kinds behave the
 * same, and a null context makes it do nothing.
 */
package com.cylazo.vocabulary

import android.os.Bundle
import ui.ViewUtils

class LaunchCallback(
    private val activity: android.content.Context?,
    private val bundle: Bundle,
    private val kind: Int
) : (Class<*>) -> Unit {
    override fun invoke(c: Class<*>) {
        val activity = this.activity ?: return
        when (kind) {
            0 -> ViewUtils.launch(activity, c, bundle)
            else -> ViewUtils.launch(activity, c, bundle)
        }
    }
}
