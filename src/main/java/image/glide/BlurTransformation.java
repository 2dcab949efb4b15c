/*
 * Blurs a bitmap in two stages: transformBitmap draws it shrunk by sampling into a bitmap from the
 * pool, then blurs that smaller copy in place with vh.a_2.m. When that call throws
 * RSRuntimeException, a software stack blur runs instead. The result is the shrunk bitmap, or null
 * when the fallback runs with a radius below 1, and the input is only read. Cache identity in b,
 * equals and hashCode depends only on radius and sampling, so instances with equal values count as
 * the same transformation.
 */
package image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.RSRuntimeException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.a_2;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public final class BlurTransformation extends BitmapTransformation {

    public final int radius;
    public final int sampling;
    private static final String ID = "jp.wasabeef.glide.transformations.BlurTransformation.1";

    @Override
    public void b(@NonNull MessageDigest messageDigest) {
        StringBuilder longids = new StringBuilder();
        longids.append(ID);
        longids.append(this.radius);
        longids.append(this.sampling);
        String key = longids.toString();
        Charset charset = j7.c_2.a;
        byte[] bytes = key.getBytes(charset);
        messageDigest.update(bytes);
    }

    @Override
    @Nullable
    public Bitmap transformBitmap(@NonNull Context context, @NonNull a_2 pool, @NonNull Bitmap bitmap) {
        int blurRadius = this.radius;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Integer division sets the working size, e.g. 100x75 with sampling 3 gives 33x25;
        // sampling 0 throws ArithmeticException here.
        int scaledWidth = width / this.sampling;
        int scaledHeight = height / this.sampling;
        Bitmap bitmap111 = pool.h(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        bitmap111.setDensity(bitmap.getDensity());

        Canvas canvas = new Canvas(bitmap111);
        // Scaling the canvas by 1/sampling makes the whole source fit the smaller bitmap; flag 2
        // is Paint.FILTER_BITMAP_FLAG, which filters the downscale.
        float scale = (float)1 / (float)this.sampling;
        canvas.scale(scale, scale);
        Paint paint = new Paint();
        paint.setFlags(2);
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);

        Bitmap result;
        try {
            vh.a_2.m(context, bitmap111, blurRadius);
            result = bitmap111;
        } catch (RSRuntimeException e) {
            // RenderScript failed: fall back to a software stack blur
            if (blurRadius < 1) {
                return null;
            }

            int w = bitmap111.getWidth();
            int h = bitmap111.getHeight();
            int[] pix = new int[w * h];
            bitmap111.getPixels(pix, 0, w, 0, 0, w, h);
            int wm = w - 1;
            int hm = h - 1;
            int wh = w * h;
            // Each output channel is a triangle-weighted average over div = 2*radius+1 neighbours.
            // The weights rise from 1 to radius+1 and fall back, summing to (radius+1)^2, which
            // divsum computes as ((div+1)>>1)^2. For radius 2: div 5, weights 1,2,3,2,1, divsum 9.
            int div = blurRadius + blurRadius + 1;
            int[] r = new int[wh];
            int[] g = new int[wh];
            int[] b = new int[wh];
            int[] vmin = new int[Math.max(w, h)];
            int divsum = div + 1 >> 1;
            divsum *= divsum;
            // dv turns a weighted channel sum straight into its average by lookup; its 256*divsum
            // entries cover the largest possible sum, 255*divsum.
            int[] dv = new int[256 * divsum];

            int i;
            for(i = 0; i < 256 * divsum; ++i) {
                dv[i] = i / divsum;
            }

            // stack is a ring buffer of the div channel triples in the current window. rout holds
            // the sum of the left half plus the centre, rin the sum of the right half, and rsum
            // the weighted total, so each step updates rsum in constant time.
            int[][] stack = new int[div][3];
            int r1 = blurRadius + 1;
            int yi = 0;
            int yw = 0;

            for(int y = 0; y < h; ++y) {
                int rsum = 0;
                int gsum = 0;
                int bsum = 0;
                int rout = 0;
                int gout = 0;
                int bout = 0;
                int rin = 0;
                int gin = 0;
                int bin = 0;

                // Prime the window for this row, clamping out-of-range columns to the first or
                // last pixel, e.g. radius 2 at x=0 repeats pixel 0 for offsets -2 and -1.
                for(i = -blurRadius; i <= blurRadius; ++i) {
                    int p = pix[yi + Math.min(wm, Math.max(i, 0))];
                    int[] sir = stack[i + blurRadius];
                    sir[0] = (p & 16711680) >> 16;
                    sir[1] = (p & '\uff00') >> 8;
                    sir[2] = p & 255;
                    int rbs = r1 - Math.abs(i);
                    rsum += sir[0] * rbs;
                    gsum += sir[1] * rbs;
                    bsum += sir[2] * rbs;
                    if (i > 0) {
                        rin += sir[0];
                        gin += sir[1];
                        bin += sir[2];
                    } else {
                        rout += sir[0];
                        gout += sir[1];
                        bout += sir[2];
                    }
                }

                int stackpointer = blurRadius;

                for(int x = 0; x < w; ++x) {
                    // Emit the average, then slide the window one column: drop the left half's
                    // total, retire the oldest stack entry, load the column radius+1 ahead, and
                    // move one entry from the incoming half to the outgoing half.
                    r[yi] = dv[rsum];
                    g[yi] = dv[gsum];
                    b[yi] = dv[bsum];
                    rsum -= rout;
                    gsum -= gout;
                    bsum -= bout;
                    int stackstart = stackpointer - blurRadius + div;
                    int[] sir = stack[stackstart % div];
                    rout -= sir[0];
                    gout -= sir[1];
                    bout -= sir[2];
                    if (y == 0) {
                        // Clamped look-ahead columns are the same for every row, so they are
                        // computed on row 0 and reused.
                        vmin[x] = Math.min(x + blurRadius + 1, wm);
                    }

                    int p = pix[yw + vmin[x]];
                    sir[0] = (p & 16711680) >> 16;
                    sir[1] = (p & '\uff00') >> 8;
                    sir[2] = p & 255;
                    rin += sir[0];
                    gin += sir[1];
                    bin += sir[2];
                    rsum += rin;
                    gsum += gin;
                    bsum += bin;
                    stackpointer = (stackpointer + 1) % div;
                    sir = stack[stackpointer % div];
                    rout += sir[0];
                    gout += sir[1];
                    bout += sir[2];
                    rin -= sir[0];
                    gin -= sir[1];
                    bin -= sir[2];
                    ++yi;
                }
                yw += w;
            }

            // The vertical pass runs the same sliding window over the r, g and b arrays from the
            // horizontal pass, column by column, and writes into pix.
            for(int x = 0; x < w; ++x) {
                int yp = -blurRadius * w;
                int rsum = 0;
                int gsum = 0;
                int bsum = 0;
                int rout = 0;
                int gout = 0;
                int bout = 0;
                int rin = 0;
                int gin = 0;
                int bin = 0;

                for(i = -blurRadius; i <= blurRadius; ++i) {
                    // Rows above the top clamp to row 0 through Math.max.
                    yi = Math.max(0, yp) + x;
                    int[] sir = stack[i + blurRadius];
                    sir[0] = r[yi];
                    sir[1] = g[yi];
                    sir[2] = b[yi];
                    int rbs = r1 - Math.abs(i);
                    rsum += r[yi] * rbs;
                    gsum += g[yi] * rbs;
                    bsum += b[yi] * rbs;
                    if (i > 0) {
                        rin += sir[0];
                        gin += sir[1];
                        bin += sir[2];
                    } else {
                        rout += sir[0];
                        gout += sir[1];
                        bout += sir[2];
                    }

                    if (i < hm) {
                        yp += w;
                    }
                }

                yi = x;
                int stackpointer = blurRadius;

                for(int y = 0; y < h; ++y) {
                    // The top byte of the original pixel is kept, so alpha is not blurred; only
                    // the three 8-bit channels are replaced.
                    pix[yi] = pix[yi] & -16777216 | (dv[rsum] << 16) | (dv[gsum] << 8) | dv[bsum];
                    rsum -= rout;
                    gsum -= gout;
                    bsum -= bout;
                    int stackstart = stackpointer - blurRadius + div;
                    int[] sir = stack[stackstart % div];
                    rout -= sir[0];
                    gout -= sir[1];
                    bout -= sir[2];
                    if (x == 0) {
                        // vmin is reused here as row offsets already multiplied by w, overwriting
                        // column indices the horizontal pass no longer needs; its length max(w,h)
                        // fits both uses.
                        vmin[y] = Math.min(y + r1, hm) * w;
                    }

                    int p = x + vmin[y];
                    sir[0] = r[p];
                    sir[1] = g[p];
                    sir[2] = b[p];
                    rin += sir[0];
                    gin += sir[1];
                    bin += sir[2];
                    rsum += rin;
                    gsum += gin;
                    bsum += bin;
                    stackpointer = (stackpointer + 1) % div;
                    sir = stack[stackpointer];
                    rout += sir[0];
                    gout += sir[1];
                    bout += sir[2];
                    rin -= sir[0];
                    gin -= sir[1];
                    bin -= sir[2];
                    yi += w;
                }
            }

            // Writing pix back changes bitmap111 in place, and that bitmap is the result.
            bitmap111.setPixels(pix, 0, w, 0, 0, w, h);
            result = bitmap111;
        }
        return result;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (o instanceof BlurTransformation) {
            BlurTransformation other = (BlurTransformation)o;
            return other.radius == this.radius && other.sampling == this.sampling;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Both fields feed the hash, e.g. radius 25 and sampling 1 give 25000 + 737513610 + 10 =
        // 737538620; this agrees with equals, since both use only radius and sampling.
        int result = this.radius * 1000 + 737513610;
        return this.sampling * 10 + result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("BlurTransformation(radius=");
        builder.append(this.radius);
        builder.append(", sampling=");
        builder.append(this.sampling);
        builder.append(')');
        return builder.toString();
    }

    public BlurTransformation(int radius, int sampling) {
        super();
        this.radius = radius;
        this.sampling = sampling;
    }
}
