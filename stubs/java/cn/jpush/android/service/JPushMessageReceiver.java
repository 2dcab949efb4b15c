// Stand-in for JPush's message receiver (cn.jpush.android, not served by Maven Central): a
// broadcast receiver whose notification-opened callback the app overrides. No push arrives here,
// so nothing calls it but a test.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
