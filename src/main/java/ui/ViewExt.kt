/*
 * Top-level view, toast, launch, color and background helpers, most of them one-line forwards to
 * the app.ui3 extensions. Those extensions are imported under other names, so a wrapper with the
 * same name calls through to them instead of calling itself. Each helper comes as an extension
 * and, where Java passes the receiver as an argument, also as a plain function renamed with
 * @JvmName so that the two do not clash on the JVM. Some, such as the network check, the window
 * position and the rounded backgrounds, do their own work here.
 */
@file:JvmName("ViewExt")

package ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.ui3.equalsNumber
import app.ui3.launchActivity
import app.ui3.launchActivityForResult
import app.ui3.launchActivityWithExtra
import app.ui3.launchActivityWithFlags
import app.ui3.setTextColorRes
import app.ui3.setTextOrHide
import app.ui3.setVisibleOrGone
import app.ui3.show as showView
import app.ui3.hide as hideView
import app.ui3.makeInvisible as makeViewInvisible
import app.ui3.showToast as showToastOnce
import app.ui3.isTablet as isTabletScreen
import app.ui3.splitWords as splitOnSpaces

// Shapes of the app.ui3 view helpers that its callers use besides the ones app.ui3 declares; the
// rest of those callers import app.ui3 directly.

fun View.show() = showView()

/**
 * The rename is needed because, as a top-level function, this would compile to the same show(View)
 * signature as View.show().
 */
@JvmName("showFor")
fun show(view: View) = view.showView()

/** Shows the view when [visible], else hides it (GONE). */
fun View.show(visible: Boolean) = setVisibleOrGone(visible)

fun View.hide() = hideView()

@JvmName("hideFor")
fun hide(view: View) = view.hideView()

fun View.makeInvisible() = makeViewInvisible()

@JvmName("makeInvisibleFor")
fun makeInvisible(view: View) = view.makeViewInvisible()

fun Context.openActivity(cls: Class<*>) = launchActivity(cls)

fun Context.openActivity(cls: Class<*>, ignoreMainConstraint: Boolean) =
    launchActivityWithFlags(cls, ignoreMainConstraint)

/** [extra] is launchActivityForResult's mask: 4 keeps the new-task rule, 8 drops the request code. */
fun Context.openActivity(cls: Class<*>, bundle: Bundle?, extra: Int) =
    launchActivityForResult(cls, bundle, extra)

/**
 * ignoreMainConstraint chooses the mask: true passes 8 (drop the request code) and false passes
 * 12, which is 8 plus 4 and so also keeps the new-task rule.
 */
fun Context.openActivity(cls: Class<*>, bundle: Bundle?, ignoreMainConstraint: Boolean) =
    launchActivityForResult(cls, bundle, if (ignoreMainConstraint) 8 else 12)

fun Context.openActivity(cls: Class<*>, key: String, value: String) =
    launchActivityWithExtra(cls, key, value)

fun View.visibility(visible: Boolean = true) = setVisibleOrGone(visible)

/**
 * True only for VISIBLE; INVISIBLE and GONE both count as not visible.
 */
fun View.isKTVisible(): Boolean = visibility == View.VISIBLE

fun applyNightAlpha(view: View, nightMode: Boolean) = view.setVisibleOrGone(nightMode)

fun View.setEnabledState(enabled: Boolean) {
    isEnabled = enabled
}

/**
 * Kotlin needs a getter for an extension property, so reading this one throws; only writing it
 * does anything.
 */
var TextView.textColorRes: Int
    get() = throw UnsupportedOperationException("textColorRes has no getter")
    set(value) = setTextColorRes(value)

fun TextView.textColorRes(color: Int) = setTextColorRes(color)

fun setTextRes(view: TextView, color: Int) = view.setTextColorRes(color)

/**
 * The text goes through setTextOrHide, and the color is applied only when it is a non-empty
 * string.
 */
fun TextView.setTextWithColor(text: String?, color: String?) {
    setTextOrHide(text)
    // The color must be a string that Color.parseColor reads, such as "#FF8800"; any other string
    // throws IllegalArgumentException.
    if (!color.isNullOrEmpty()) setTextColor(Color.parseColor(color))
}

fun setText(view: TextView, text: String?) = view.setTextOrHide(text)

fun Context.showMessage(message: String) = showToastOnce(message)

fun Context.showMessage(message: Int) = showToastOnce(message)

/** The view's context shows [message] once (as Context.showMessage). */
fun View.showMessage(message: String?) {
    // A null message shows nothing.
    message?.let { context.showMessage(it) }
}

/**
 * Because it is more specific, this TextView form wins over the View form: the message becomes the
 * view's own text, not a toast.
 */
fun TextView.showMessage(message: String?) = setTextOrHide(message)

fun Context.showToast(message: Int) = showToastOnce(message)

fun Context.showToast(message: String) = showToastOnce(message)

fun View.showToast(message: Int) = showToastOnce(message)

fun View.showToast(message: String) = showToastOnce(message)

fun Fragment.showToast(message: Int) = showToastOnce(message)

fun showToast(message: Int, view: View) = view.showToastOnce(message)

fun showToastForView(message: Int, view: View) = view.showToastOnce(message)

fun Context.showToastRes(message: Int) = showToastOnce(message)

@JvmName("showToastResFor")
fun showToastRes(context: Context, message: Int) = context.showToastOnce(message)

/**
 * Here and below, color is a resource id that ContextCompat resolves for the context.
 */
fun Context.getColorCompat(color: Int): Int = ContextCompat.getColor(this, color)

@JvmName("getColorCompatFor")
fun getColorCompat(context: Context, color: Int): Int = ContextCompat.getColor(context, color)

fun Context.color(color: Int): Int = ContextCompat.getColor(this, color)

@JvmName("colorFor")
fun color(context: Context, color: Int): Int = ContextCompat.getColor(context, color)

/**
 * A missing extra reads as an empty string, never as null.
 */
fun intentString(intent: Intent, key: String): String = intent.getStringExtra(key) ?: ""

/**
 * The other value is compared through toString, so a null other is compared as the text "null".
 */
fun numberEquals(number: Number, other: Any?): Boolean = number.equalsNumber(other.toString())

fun isSameValue(number: Number, other: Any?): Boolean = number.equalsNumber(other.toString())

fun String.splitWords(): List<String> = splitOnSpaces()

@JvmName("splitWordsOf")
fun splitWords(text: String): List<String> = text.splitOnSpaces()

fun Context.isTablet(): Boolean = isTabletScreen()

@JvmName("isTabletFor")
fun isTablet(context: Context): Boolean = context.isTabletScreen()

fun Context.isLandscape(): Boolean =
    resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

fun Context.isNetworkConnected(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // With no active network the capabilities are null, and the check gives false.
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

@JvmName("isNetworkConnectedFor")
fun isNetworkConnected(context: Context): Boolean = context.isNetworkConnected()

/** Inflates [layout] into [parent], attached, and returns the parent (or the new view). */
fun Context.inflate(layout: Int, parent: ViewGroup?): View =
    LayoutInflater.from(this).inflate(layout, parent)

fun TextView.applyTextSize(size: Int) {
    // The textSize setter takes sp, so 14 gives 14 sp.
    textSize = size.toFloat()
}

fun View.getLeftX(): Int {
    val location = IntArray(2)
    // This gives the position in the window's coordinates, not the screen's.
    getLocationInWindow(location)
    return location[0]
}

/**
 * color is a color resource id, resolved before it is set.
 */
fun View.setBackgroundRes(color: Int) = setBackgroundColor(ContextCompat.getColor(context, color))

/** A drawable of [color] with this many pixels of corner radius. */
fun Int.radius(color: String): GradientDrawable = GradientDrawable().apply {
    // A color string that Color.parseColor cannot read throws IllegalArgumentException.
    setColor(Color.parseColor(color))
    // For example, 12.radius("#FFFFFF") gives a white shape with 12 px corners.
    cornerRadius = this@radius.toFloat()
}

/**
 * The colors run from the start to the end of the orientation, and radius rounds all four corners.
 */
fun gradientDrawable(
    colors: IntArray,
    orientation: GradientDrawable.Orientation,
    radius: Float
): GradientDrawable = GradientDrawable(orientation, colors).apply { cornerRadius = radius }

fun View.setCustomBgColor(color: String, radius: Int) {
    // Each call puts a new drawable in place of the whole background.
    background = radius.radius(color)
}

fun View.setCornersBg(color: String, radius: Int) = setCustomBgColor(color, radius)

/**
 * This one and the next two take the radius first and the color second, the reverse order of
 * setCustomBgColor.
 */
fun View.setBackgroundCornersColor(radius: Int, color: String) = setCustomBgColor(color, radius)

fun View.round(radius: Int, color: String) = setCustomBgColor(color, radius)

fun View.setBg(radius: Int, solid: String) = setCustomBgColor(solid, radius)
