package com.cylazo.base

import com.igexin.sdk.PushManager

/**
 * App's push steps, run on its background executor: kind 1 starts the push SDK and hands the
 * client id it has to App; kind 0 syncs the push alias with the logged-in user.
 */
class StartInitializer(private val app: App, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> app.syncPushAlias()
            else -> {
                PushManager.getInstance().initialize(app)
                app.setRegistrationId(PushManager.getInstance().getClientid(app))
            }
        }
    }
}
