/*
 * Adapts a bitmap-only transformation to Glide's resource interface j_2. The method a checks the
 * requested size, then unwraps the Bitmap from the resource. It passes that bitmap to the
 * subclass's transformBitmap along with Glide's bitmap pool and the application context, and wraps
 * any new bitmap back into a resource.
 */
package image.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import b8.n_2;

import com.bumptech.glide.load.engine.bitmap_recycle.a_2;
import com.bumptech.glide.load.engine.d0_2;

import j7.j_2;

public abstract class BitmapTransformation implements j_2 {

    public abstract Bitmap transformBitmap(@NonNull Context context, @NonNull a_2 pool, @NonNull Bitmap toTransform);

    @Override
    @NonNull
    public final d0_2 a(@NonNull Context context, @NonNull d0_2 resource, int outWidth, int outHeight) {
        if (n_2.i(outWidth, outHeight)) {
            a_2 bitmapPool = com.bumptech.glide.b.b(context).b;
            Bitmap toTransform = (Bitmap)resource.get();
            if (outWidth == Integer.MIN_VALUE) {
                toTransform.getWidth();
            }
            if (outHeight == Integer.MIN_VALUE) {
                toTransform.getHeight();
            }
            Bitmap transformed = this.transformBitmap(context.getApplicationContext(), bitmapPool, toTransform);
            // Returning the same bitmap keeps the original resource, so no new wrapper is created;
            // any other bitmap is wrapped with c_2.b and the pool.
            if (toTransform.equals(transformed)) {
                return resource;
            } else {
                return com.bumptech.glide.load.resource.bitmap.c_2.b(transformed, bitmapPool);
            }
        } else {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: " + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
    }


}
