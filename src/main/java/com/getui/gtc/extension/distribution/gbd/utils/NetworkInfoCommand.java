/*
 * Looks up connectivity details for one fixed network type, 17, through the platform
 * ConnectivityManager. execute expects its argument to be a Context and returns the NetworkInfo
 * object, which may be null.
 */
package com.getui.gtc.extension.distribution.gbd.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.getui.gtc.extension.distribution.delivery.keys.CommandExecutor;

final class NetworkInfoCommand implements CommandExecutor {
    final int networkType;

    public NetworkInfoCommand() {
        this.networkType = 17;
    }

    private NetworkInfo queryNetworkInfo(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
        return connectivityManager.getNetworkInfo(this.networkType);
    }

    @Override
    public final Object execute(Object arg) {
        // A non-Context argument fails with ClassCastException; queryNetworkInfo performs the same
        // lookup.
        ConnectivityManager connectivityManager = (ConnectivityManager)((Context)arg).getSystemService("connectivity");
        return connectivityManager.getNetworkInfo(this.networkType);
    }
}
