/*
 * Manages bitmap reuse for image loading. recycleBitmaps empties a map of CachedBitmap entries,
 * passing each bitmap to the static bitmapPool and each emptied entry to this instance's
 * recycleBin. reset puts a new memoryCache in place on every call, and release acts only when
 * memoryCache is set. The first instance built computes screenCacheSize from the display.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import stack.ActivityStack;

public final class ImageCache {

    public static final androidx.core.util.f bitmapPool = new androidx.core.util.f(6);

    public final androidx.core.util.e_2 recycleBin = new androidx.core.util.e_2(64);

    public final TaskExecutor taskExecutor = new TaskExecutor();

    public View anchorView;

    public ActivityStack memoryCache;

    public static int screenCacheSize;

    public ImageCache(Context context) {
        new SparseIntArray();
        // Derived once from the screen size and shared by all instances.
        if (screenCacheSize <= 0) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // The value is (width + height) / 4, plus 2 when the sum divides evenly by 4 and 1
            // otherwise: 1080x1920 gives 750 + 2 = 752, and 720x1281 gives 500 + 1 = 501.
            screenCacheSize = (displayMetrics.widthPixels + displayMetrics.heightPixels) / 4 + ((displayMetrics.widthPixels + displayMetrics.heightPixels) % 4 == 0 ? 2 : 1);
        }
    }

    public final void cancelTask(BitmapTask task) {}

    public final void recycleBitmaps(HashMap map) {
        if (map == null) {
            return;
        }
        Set<Map.Entry<String, CachedBitmap>> entrySet = map.entrySet();
        // Values must be non-null CachedBitmap instances: a null value throws NullPointerException
        // at the bitmap check, and any other type throws ClassCastException.
        for (Map.Entry<String, CachedBitmap> entry : entrySet) {
            CachedBitmap cachedBitmap = entry.getValue();
            cancelTask(null);
            // Bitmaps go back to the shared pool, entries to the recycle bin.
            if (cachedBitmap.bitmap != null) {
                Bitmap bitmap = cachedBitmap.bitmap;
                bitmapPool.a(bitmap);
                // Setting the field to null keeps the recycled entry from holding a bitmap that
                // has already gone to the pool.
                cachedBitmap.bitmap = null;
            }
            recycleBin.a(cachedBitmap);
        }
        // Empties the caller's own map once all its entries have been recycled.
        map.clear();
    }

    public final void reset() {
        if (memoryCache != null) {
            cancelTask(null);
            recycleBitmaps(null);
            recycleBitmaps(null);
        }
        memoryCache = new ActivityStack(9, (byte) 0);
    }

    public final void release() {
        if (memoryCache != null) {
            cancelTask(null);
        }
    }
}
