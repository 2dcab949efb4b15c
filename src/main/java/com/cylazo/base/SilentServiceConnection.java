/*
 * ServiceConnection with empty connect and disconnect callbacks, so binding through it keeps no
 * binder and reacts to nothing.
 */
package com.cylazo.base;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class SilentServiceConnection implements ServiceConnection {
    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
