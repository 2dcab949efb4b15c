/*
 * Stops a request before it is sent when the device reports no network. Otherwise it passes the
 * chain's request and connection on unchanged.
 */
package com.zx2.device;

import android.content.Context;

import java.io.IOException;

public class NetworkCheckInterceptor implements Interceptor2 {
    @Override
    public HttpResponse intercept(final Chain chain) throws IOException {
        Context context = AppContext.context;
        if(!DeviceInfo.isNetworkAvailable(context, true)) {
            // This is unchecked, not an IOException, so callers catching only IOException will not
            // catch it.
            throw new IllegalStateException("network is not available");
        }
        // The cast expects a RealChain; any other Chain type fails here.
        RealChain realChain = (RealChain)chain;
        return realChain.proceed(realChain.request, realChain.connection);
    }
}
