/*
 * Turns dp into pixels for a context's display density, and pixels back into dp. Every
 * Int-returning alias and extension ends in dpToPx(Context, Float), which rounds by adding 0.5 and
 * truncating. dpToPxFloat keeps the unrounded value, and pxToDp inverts the conversion with the
 * same rounding. The object also gives the display height in pixels and passes character specs on
 * to the toCharacterSpec extension.
 */
package util

import android.app.Activity
import android.content.Context
import android.view.View

/**
 * dp to px for the context's display density, rounded to the nearest pixel. Several callers name
 * the same conversion (dp, dip, dp2px).
 */
object DensityUtils {

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = dpToPx(context, dp.toFloat())

    /**
     * No rounding here: at density 2.75, 10 dp stays 27.5.
     */
    @JvmStatic
    fun dpToPxFloat(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = dpToPx(context, dp)

    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = dpToPx(context, dp)

    @JvmStatic
    fun dp(context: Context, dp: Float): Int = dpToPx(context, dp)

    @JvmStatic
    fun dp(context: Context, dp: Int): Int = dpToPx(context, dp)

    @JvmStatic
    fun dip(context: Context, dp: Float): Int = dpToPx(context, dp)

    @JvmStatic
    fun dip(context: Context, dp: Int): Int = dpToPx(context, dp)

    @JvmStatic
    fun dip2px(context: Context, dp: Int): Int = dpToPx(context, dp)

    @JvmStatic
    fun getScreenHeight(activity: Activity): Int = activity.resources.displayMetrics.heightPixels

    /** The writing board's input for [character] (its text, pinyin, strokes, autoplay). */
    @JvmStatic
    fun toCharacterSpec(character: com.cylazo.model.WordCharacter): hanzi.writing.HanziWritingCharacterSpec =
        character.toCharacterSpec()
}

fun Context.dpToPx(dp: Int): Int = DensityUtils.dpToPx(this, dp)

fun Context.dpToPx(dp: Float): Int = DensityUtils.dpToPx(this, dp)

fun View.dpToPx(dp: Int): Int = DensityUtils.dpToPx(context, dp)

/**
 * At density 2.75, 28 px gives 10.18 + 0.5, which truncates to 10 dp.
 */
fun Context.pxToDp(px: Float): Int = (px / resources.displayMetrics.density + 0.5f).toInt()

fun dp2pxOffset(context: Context, dp: Int): Int = DensityUtils.dpToPx(context, dp)
