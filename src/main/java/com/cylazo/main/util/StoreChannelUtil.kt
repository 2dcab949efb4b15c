/*
 * Works out the distribution channel from a saved debug value and treats an empty value as Google
 * Play. It then sends the user to the matching store page or starts the in-app review flow. The
 * channel is read once, when the object is first used; later preference changes are seen only if
 * channel is set directly.
 */
package com.cylazo.main.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.play.core.review.ReviewManagerFactory
import com.cylazo.base.App

object StoreChannelUtil {

    @JvmField
    var channel: String = App.instance.getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
        .getString("debugChannel", "") ?: ""

    fun getChannel(): String {
        return channel.ifEmpty { "GooglePlay" }
    }

    fun isGooglePlay(): Boolean {
        return getChannel() == "GooglePlay"
    }

    fun isSpecialChannel(): Boolean {
        // Checks the raw field, so an empty channel never counts as special.
        return channel == "GlobalHuawei" || channel == "GlobalXiaomi" || channel == "China"
    }

    /** Channels where the membership (chao) entries are not offered: the special store channels. */
    fun isRestrictedChannel(): Boolean = isSpecialChannel()

    fun isInAppStoreChannel(): Boolean {
        // Covers the special channels plus RuStore and Samsung.
        return channel == "GlobalHuawei" || channel == "GlobalXiaomi" || channel == "RuStore" || channel == "Samsung" || channel == "China"
    }

    fun openStoreListing(context: Context) {
        try {
            // Each store channel opens its own listing and returns early; any other channel,
            // including the Google Play default, falls through to the review flow.
            when (getChannel()) {
                "GlobalHuawei" -> {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse("market://details?id=${context.packageName}")
                        setPackage("com.huawei.appmarket")
                    }
                    context.startActivity(intent)
                    return
                }
                "GlobalXiaomi" -> {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse("market://details?id=${context.packageName}")
                        setPackage("com.xiaomi.market")
                    }
                    context.startActivity(intent)
                    return
                }
                "Samsung" -> {
                    // No target package is set, so the system picks whichever installed app
                    // handles the link.
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse("market://details?id=${context.packageName}")
                    }
                    context.startActivity(intent)
                    return
                }
                "RuStore" -> {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse("rustore://details?id=${context.packageName}")
                    }
                    context.startActivity(intent)
                    return
                }
            }

            // Default: Google Play Review
            val appContext = context.applicationContext ?: context
            // The manager is built on the application context, but launching the flow needs the
            // passed context to be an Activity.
            val manager = ReviewManagerFactory.create(appContext)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val reviewInfo = task.result
                    manager.launchReviewFlow(context as Activity, reviewInfo)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
