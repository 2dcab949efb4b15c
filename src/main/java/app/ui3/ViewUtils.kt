/*
 * Extension helpers for views, intents, contexts and text views, plus a cached toast. Both
 * showToast overloads on Context share lastToast, so a new message reuses the visible toast
 * instead of stacking another. setMarkdownText turns a small markdown subset into HTML with
 * RegexMatchMapper, then parses it with BoldTagHandler for the custom bold tags. The launch
 * helpers add FLAG_ACTIVITY_NEW_TASK whenever the context is not an Activity.
 */
package app.ui3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/**
 * Held weakly, so the toast can be collected; the next call then builds a fresh one.
 */
var lastToast: WeakReference<Toast?>? = null

/**
 * Compares the Double parsed from each string form, so 2 equals "2.0"; if either side fails to
 * parse, the result is false.
 */
fun Number.equalsNumber(msg: Any): Boolean {
    val thisNumber = try {
        this.toString().toDouble()
    } catch (e: Exception) {
        e.printStackTrace()
        return false
    }
    val otherNumber = try {
        msg.toString().toDouble()
    } catch (e: Exception) {
        e.printStackTrace()
        return false
    }

    return thisNumber == otherNumber
}

fun String.splitWords(): List<String> {
    val trimmedText = this.trim()
    // Splits on runs of spaces only, so tabs and newlines stay inside words; a blank string gives
    // a list holding one empty string.
    return trimmedText.split(" +".toRegex())
}

fun Intent.getStringExtraOrEmpty(key: String): String {
    return getStringExtra(key) ?: ""
}

fun View.getWindowY(): Int {
    val location = IntArray(2)
    this.getLocationInWindow(location)
    // Index 0 is x and index 1 is y in window coordinates.
    return location[1]
}

fun View.setVisibleOrGone(visible: Boolean) {
    if (visible) {
        show()
    } else {
        hide()
    }
}

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.hide() {
    this.visibility = View.GONE
}

fun View.makeInvisible() {
    this.visibility = View.INVISIBLE
}

fun Intent.getIntExtra(key: String): Int {
    // An absent key yields 0.
    return getIntExtra(key, 0)
}

fun Context.inflateLayout(@LayoutRes layout: Int): View {
    return LayoutInflater.from(this).inflate(layout, null)
}

fun Context.isTablet(): Boolean {
    // A smallest width of 600dp or more counts as a tablet in either orientation.
    return resources.configuration.smallestScreenWidthDp >= 600
}

val Context.isLandscapeTablet: Boolean
    get() = isTablet() && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

fun Context.launchActivityWithFlags(cls: Class<*>, ignoreMainConstraint: Boolean) {
    try {
        val intent = Intent(this, cls)

        // A non-Activity context needs NEW_TASK to start an activity; the caller can also force
        // the flag.
        if (ignoreMainConstraint || this !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        startActivity(intent)
    } catch (e: Exception) {
        // Launch failures, such as an unresolved activity, are printed and not rethrown.
        e.printStackTrace()
    }
}

fun Context.launchActivity(context: Class<*>) = launchActivityWithFlags(context, false)

fun Context.getColorCompat(@ColorRes id: Int) = ContextCompat.getColor(this, id)

fun TextView.getTrimmedText(): String = text.toString().trim()

fun Context.launchActivityForResult(
    cls: Class<*>,
    bundle: Bundle?,
    extra: Int
) {
    // Bit 4 of extra clears the new-task flag, bit 8 drops the request code
    val ignoreMainConstraint = (extra and 4) == 0
    // Example: extra 12 sets both bits, so ignoreMainConstraint is false and requestCode is null;
    // extra 0 gives true and 2001.
    val requestCode = if((extra and 8) != 0) null else 2001

    val intent = Intent(this, cls)

    // Assigning flags replaces any earlier ones. Example: extra 8 from an Activity sets NEW_TASK
    // and starts the activity without a request code.
    if ((ignoreMainConstraint && requestCode == null) || this !is Activity) {
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }

    if (bundle != null) {
        intent.putExtras(bundle)
    }

    // Only an Activity can start for a result; for any other context this branch starts nothing.
    if (requestCode != null) {
        if (this is Activity) {
            this.startActivityForResult(intent, requestCode)
        }
    } else {
        startActivity(intent)
    }
}

fun Context.launchActivityWithExtra(cls: Class<*>, key: String, value: String) {
    try {
        val intent = Intent(this, cls)
        if (this !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        intent.putExtra(key, value)
        startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun TextView.setTextOrHide(text: String?) {
    // Null and "" both hide the view.
    if (TextUtils.isEmpty(text)) {
        this.hide()
    } else {
        this.text = text
        this.show()
    }
}

fun TextView.setTextColorRes(@ColorRes color: Int) = setTextColor(this.context.getColorCompat(color))

fun String.colorize(color: String) = "<font color='$color'>$this</font>"

fun TextView.setHtmlText(text: String?) {
    // Null text leaves the current text unchanged.
    text?.let {
        val html = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        this.text = html
    }
}

fun TextView.setMarkdownText(text: String?) {
    // Line breaks become <br/> first, so the heading pattern can end on one, and "\r\n" gives two.
    // Example: "# Title\n**x**" becomes "# Title<br/>**x**", then "# Title<br/><bold>x</bold>",
    // then "<bold>Title</bold><br/><bold>x</bold>". The heading replacement is skipped unless "# "
    // appears.
    text?.let { markdown ->
        val parsedText = markdown
            .replace("\n", "<br/>")
            .replace("\r", "<br/>")
            .replace("```", "")
            .replace(Regex("(\\*\\*[^*]+\\*\\*)"), RegexMatchMapper(0))
            .let { if (it.contains("# ")) it.replace(Regex("#+ (.*?)<br/>"), RegexMatchMapper(1)) else it }
            .let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY, null, BoldTagHandler()) }

        this.text = parsedText
    }
}

fun Context.showToast(@StringRes messageId: Int) {
    // Reuses the cached toast while it is still reachable, changing only its text.
    var toast = lastToast?.get()
    if (toast == null) {
        // Built from the application context, so the cached toast keeps no reference to the
        // calling Activity.
        toast = Toast.makeText(
            this.applicationContext,
            this.getString(messageId),
            Toast.LENGTH_SHORT
        )
        lastToast = WeakReference(toast)
    } else {
        toast.setText(this.getString(messageId))
    }
    toast.show()
}

fun View.showToast(@StringRes messageId: Int) {
    context.showToast(messageId)
}

fun Fragment.showToast(@StringRes id: Int) {
    // A detached fragment has a null context, so no toast is shown.
    context?.showToast(id)
}

/**
 * Same caching as the resource overload, but with a literal message.
 */
fun Context.showToast(msg: String) {
    var toast = lastToast?.get()
    if (toast == null) {
        toast = Toast.makeText(
            this.applicationContext,
            msg,
            Toast.LENGTH_SHORT
        )
        lastToast = WeakReference(toast)
    } else {
        toast.setText(msg)
    }
    toast.show()
}

fun View.showToast(msg: String) {
    context.showToast(msg)
}

/**
 * Each non-null word is replaced everywhere, in list order, by a font-colored copy; the color
 * defaults to #FEAC2B when none is given.
 */
fun TextView.highlightWords(text: String?, list: ArrayList<String?>?, color: String?) {
    var formattedString = text

    if (list != null) {
        for (value in list) {
            if (value == null) continue
            if (formattedString == null) {
                formattedString = null
            } else {
                formattedString = formattedString.replace(
                    value,
                    "<font color='${color ?: "#FEAC2B"}'>$value</font>"
                )
            }
        }
    }

    // Null text leaves the view untouched.
    if (text != null) {
        this.text = Html.fromHtml(formattedString, Html.FROM_HTML_MODE_LEGACY)
    }
}

fun TextView.highlightText(text: String?, highlightString: String?, color: String?) {
    text?.let {  message ->
        if (highlightString?.isNotEmpty() == true) {
            val formattedString = message.replace(highlightString, highlightString.colorize(color ?: "#FEAC2B"))
            this.text = Html.fromHtml(formattedString, Html.FROM_HTML_MODE_LEGACY)
        } else {
            this.text = message
        }
    }
}
