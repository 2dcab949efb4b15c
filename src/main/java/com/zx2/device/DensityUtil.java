/*
 * Converts dp to pixels and caches the display density on first use, reloading it while the cache
 * is 0; for example, 3 dp at density 2.5 gives (int)(7.5 + 0.5) = 8.
 */
package com.zx2.device;

import android.content.Context;
import android.content.res.Resources;

public class DensityUtil {

    public static float density;

    public static int dpToPx(Context context, float dpValue) {
        if (density == 0) {
            Resources r = context.getResources();
            density = r.getDisplayMetrics().density;
        }
        return (int) (dpValue * density + 0.5f);
    }

}
