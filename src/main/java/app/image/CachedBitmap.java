/*
 * Abstract holder for one Bitmap reference, which ImageCache sets to null when recycling.
 */
package app.image;

import android.graphics.Bitmap;

public abstract class CachedBitmap {
    public Bitmap bitmap;
}
