// Stand-in for JPush's common service (cn.jpush.android, not served by Maven Central): the push
// SDK's background service, here a service that binds to nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
