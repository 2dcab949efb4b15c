/*
 * ServiceConnection that ignores both callbacks, for binding a service when the caller needs
 * neither the binder nor a disconnect notice.
 */
package com.cylazo.base;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class QuietServiceConnection implements ServiceConnection {
    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
