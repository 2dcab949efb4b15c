// Stand-in for the GeTui push SDK (com.igexin.sdk, not served by Maven Central): the members the
// app calls. There is no push service here: aliases and tags are not sent, and the notification
// calls use the system's own settings.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Nothing starts: no push service. */
    public void initialize(Context context) {
    }

    /** No client id: no push service registered this device. */
    public String getClientid(Context context) {
        return null;
    }

    /** Not bound: no push service. */
    public boolean bindAlias(Context context, String alias) {
        return false;
    }

    /** Not unbound: no push service. */
    public boolean unBindAlias(Context context, String alias, boolean isSelf) {
        return false;
    }

    /** Not set: no push service; -1 is no result code the app retries on. */
    public int setTag(Context context, Tag[] tags, String sn) {
        return -1;
    }

    public boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the app's notification settings. */
    public void openNotification(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
