/*
 * Handles the opening of a push notification: parses the notification extras as JSON, takes its
 * "url" field and a source from that URL's "from" query parameter, and passes both with the
 * context to handleUri. A null context, message or extras returns quietly, and any exception is
 * printed and swallowed.
 */
package com.cylazo.receiver

import android.content.Context
import android.net.Uri
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.cylazo.ext.handleUri
import org.json.JSONObject

class MyReceiver : JPushMessageReceiver() {

    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        context?:return
        message?:return
        try {
            val extras = message.notificationExtras
            extras?: return
            val extrasJson = JSONObject(extras)
            // get throws when "url" is absent, so the outer catch ends the call and nothing is
            // handled.
            val url = extrasJson.get("url").toString()
            // Source of the opened link; falls back to "JPush" when the URL can't be parsed
            val source = try {
                // A URL without a "from" parameter yields an empty source, not "JPush".
                Uri.parse(url).getQueryParameter("from") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                "JPush"
            }
            handleUri(url, context, source)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
