package com.cylazo.base

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import androidx.compose.runtime.snapshots.s as ReferrerPropertyAction

/**
 * Reads the install referrer once the Play Store service is connected and hands each of its
 * key=value parameters to the user-property handler; the connection is closed either way.
 */
class InstallReferrerListener(private val client: InstallReferrerClient) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        try {
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                val properties = App.parseReferrer(client.installReferrer.installReferrer ?: "")
                val action = ReferrerPropertyAction(properties, 9)
                properties.forEach { (key, value) -> action(key, value) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        client.endConnection()
    }

    override fun onInstallReferrerServiceDisconnected() {
    }
}
