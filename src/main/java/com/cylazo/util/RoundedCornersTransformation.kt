/*
 * Glide transformation that rounds the top two corners of a bitmap by 20dp and leaves the bottom
 * corners square. It draws the source through a clamped BitmapShader onto a same-size ARGB_8888
 * bitmap, filling only a rounded-rect path. The disk cache key is a fixed string.
 */
package com.cylazo.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class RoundedCornersTransformation(context: Context) : BitmapTransformation() {
    // topLeft, topRight, bottomRight, bottomLeft
    @JvmField
    val cornerRadii = floatArrayOf(
        dpToPx(context, 20f), dpToPx(context, 20f),
        dpToPx(context, 0f), dpToPx(context, 0f),
        dpToPx(context, 0f), dpToPx(context, 0f),
        dpToPx(context, 20f), dpToPx(context, 20f)
    )

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key is the same for every instance, whatever density the radii were computed with.
        val key = "GranularRounded(20.0,0.0,0.0,20.0)"
        messageDigest.update(key.toByteArray(Charsets.UTF_8))
    }

    override fun transform(
        pool: BitmapPool,
        source: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // The output keeps the source size, and outWidth and outHeight are not used. A new bitmap
        // is created when the pool returns null.
        val output = pool.get(source.width, source.height, Bitmap.Config.ARGB_8888)
            ?: Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }

        val path = Path().apply {
            addRoundRect(
                RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()),
                cornerRadii,
                Path.Direction.CW
            )
        }

        // Pixels outside the rounded path stay transparent.
        canvas.drawPath(path, paint)
        return output
    }

    companion object {
        @JvmStatic
        fun dpToPx(context: Context, dp: Float): Float {
            // For example, 20dp at density 2.75 gives 55px.
            return dp * context.resources.displayMetrics.density
        }
    }
}
