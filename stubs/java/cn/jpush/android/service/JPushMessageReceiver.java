// Stand-in for JPush's message receiver (cn.jpush.android, not served by Maven Central): a
// broadcast receiver whose notification-opened callback the app overrides. No push service runs
// here; a delivered broadcast (the SDK's opened-notification action, its extras as the SDK puts
// them) is handed on to the callback as the SDK does.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    /** The action of the SDK's broadcasts to the app's receiver (the manifest's filter names it). */
    public static final String ACTION_RECEIVER_MESSAGE = "cn.jpush.android.intent.RECEIVER_MESSAGE";
    /** The stand-in's only event: the user opened a notification. */
    public static final String EXTRA_EVENT = "cn.jpush.android.EVENT";
    public static final String EVENT_NOTIFICATION_OPENED = "notification_opened";
    /** The extra holding the notification's extras (a JSON object as text). */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_RECEIVER_MESSAGE.equals(intent.getAction())
                && EVENT_NOTIFICATION_OPENED.equals(intent.getStringExtra(EXTRA_EVENT))) {
            onNotifyMessageOpened(context, new NotificationMessage(intent.getStringExtra(EXTRA_EXTRA)));
        }
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
