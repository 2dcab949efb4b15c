/*
 * Collects, in one object whose @JvmStatic members Java calls as ViewUtils.x(...) without
 * INSTANCE, many names that each forward to one helper in app.ui3, com.cylazo.ext or this
 * package's ViewExt. Changing what a helper does therefore changes every name that forwards to it.
 * Inside the object, a call such as view.show() resolves to the imported extension, not to the
 * member of the same name, since a member needs ViewUtils as its receiver. Members with bodies of
 * their own include dim, changeDiyViewWidth, showKeyboard, the two setBackground builders,
 * startActivityByCode, startAnyway and containsIndex.
 */
package ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import app.ui3.colorize
import app.ui3.getIntExtra
import app.ui3.getStringExtraOrEmpty
import app.ui3.getTrimmedText
import app.ui3.getWindowY
import app.ui3.hide
import app.ui3.highlightText
import app.ui3.launchActivityForResult
import app.ui3.launchActivityWithFlags
import app.ui3.makeInvisible
import app.ui3.setHtmlText
import app.ui3.setTextColorRes
import app.ui3.setTextOrHide
import app.ui3.setVisibleOrGone
import app.ui3.show
import app.ui3.showToast
import app.ui3.splitWords
import com.airbnb.lottie.LottieAnimationView
import com.cylazo.ext.startActivityWithBundle
import com.cylazo.ext.startActivityWithExtra

/**
 * The view helpers of app.ui3 and the launch helpers of com.cylazo.ext under the static names
 * their Java and Kotlin callers use. A launch [extra] is launchActivityForResult's mask (12: a
 * plain start; 4: for a result, request code 2001).
 */
object ViewUtils {

    /**
     * This and the next four all make the view visible through app.ui3's show.
     */
    @JvmStatic
    fun show(view: View) = view.show()

    @JvmStatic
    fun visible(view: View) = view.show()

    @JvmStatic
    fun showView(view: View) = view.show()

    @JvmStatic
    fun reveal(view: View) = view.show()

    @JvmStatic
    fun showPlayView(view: View) = view.show()

    /**
     * hide, gone, hideView and hideSelection all go through app.ui3's hide.
     */
    @JvmStatic
    fun hide(view: View) = view.hide()

    @JvmStatic
    fun gone(view: View) = view.hide()

    @JvmStatic
    fun hideView(view: View) = view.hide()

    @JvmStatic
    fun hideSelection(view: View) = view.hide()

    /**
     * Shares app.ui3's makeInvisible with the makeInvisible member below.
     */
    @JvmStatic
    fun invisible(view: View) = view.makeInvisible()

    /** Dims a view to half opacity (the options left unchosen). */
    @JvmStatic
    fun dim(view: View) {
        // Only alpha changes, so the view keeps its visibility and clicks; calling again leaves it
        // at 0.5 rather than halving again.
        view.alpha = 0.5f
    }

    @JvmStatic
    fun makeInvisible(view: View) = view.makeInvisible()

    /**
     * From setVisible to setShown, true shows the view and false hides it, all through
     * setVisibleOrGone.
     */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = view.setVisibleOrGone(visible)

    @JvmStatic
    fun showIf(view: View, visible: Boolean) = view.setVisibleOrGone(visible)

    @JvmStatic
    fun visibleIf(view: View, visible: Boolean) = view.setVisibleOrGone(visible)

    @JvmStatic
    fun setVisibleIf(view: View, visible: Boolean) = view.setVisibleOrGone(visible)

    @JvmStatic
    fun setVisibleOrGone(view: View, visible: Boolean) = view.setVisibleOrGone(visible)

    @JvmStatic
    fun setShown(view: View, visible: Boolean) = view.setVisibleOrGone(visible)

    @JvmStatic
    fun applyNightMode(view: View, nightMode: Boolean) = view.setVisibleOrGone(nightMode)

    @JvmStatic
    fun setPinyinEnabled(view: View, visible: Boolean) = view.setVisibleOrGone(visible)

    @JvmStatic
    fun inAnimation(view: View, visible: Boolean) = view.setVisibleOrGone(visible)

    /**
     * isShow and isVisible check only the view's own flag, so a view inside an INVISIBLE or GONE
     * parent can still give true.
     */
    @JvmStatic
    fun isShow(view: View): Boolean = view.visibility == View.VISIBLE

    @JvmStatic
    fun isVisible(view: View): Boolean = view.visibility == View.VISIBLE

    @JvmStatic
    fun screenY(view: View): Int = view.getWindowY()

    /**
     * From setText down to checkText, ten names share setTextOrHide, so any change to how it
     * treats null or empty text reaches all of them.
     */
    @JvmStatic
    fun setText(view: TextView, text: String?) = view.setTextOrHide(text)

    @JvmStatic
    fun showText(view: TextView, text: String?) = view.setTextOrHide(text)

    @JvmStatic
    fun bindText(view: TextView, text: String?) = view.setTextOrHide(text)

    @JvmStatic
    fun setTextOrGone(view: TextView, text: String?) = view.setTextOrHide(text)

    @JvmStatic
    fun setTextOrHide(view: TextView, text: String?) = view.setTextOrHide(text)

    @JvmStatic
    fun setTextValue(view: TextView, text: String?) = view.setTextOrHide(text)

    @JvmStatic
    fun setFormattedText(view: TextView, text: String?) = view.setTextOrHide(text)

    @JvmStatic
    fun setViewText(view: TextView, text: String?) = view.setTextOrHide(text)

    @JvmStatic
    fun setOptionalText(view: TextView, text: String?) = view.setTextOrHide(text)

    @JvmStatic
    fun checkText(view: TextView, text: String?) = view.setTextOrHide(text)

    /**
     * The next five names all share setHtmlText.
     */
    @JvmStatic
    fun setHtml(view: TextView, text: String?) = view.setHtmlText(text)

    @JvmStatic
    fun setHtmlText(view: TextView, text: String?) = view.setHtmlText(text)

    @JvmStatic
    fun showHtml(view: TextView, text: String?) = view.setHtmlText(text)

    @JvmStatic
    fun html(view: TextView, text: String?) = view.setHtmlText(text)

    @JvmStatic
    fun setSpannedText(view: TextView, text: String?) = view.setHtmlText(text)

    /**
     * text, highlight and color go unchanged to highlightText; this and highlight below differ
     * only in name.
     */
    @JvmStatic
    fun highlightText(view: TextView, text: String?, highlight: String?, color: String?) =
        view.highlightText(text, highlight, color)

    @JvmStatic
    fun highlight(view: TextView, text: String?, highlight: String?, color: String?) =
        view.highlightText(text, highlight, color)

    /**
     * Any value goes through toString first, so a null text is colored as "null".
     */
    @JvmStatic
    fun colorText(text: Any?, color: String): String = text.toString().colorize(color)

    /**
     * These three take a color resource id, as setTextColorRes does; a color int that is already
     * resolved would be read as a resource id.
     */
    @JvmStatic
    fun setTextColorRes(view: TextView, color: Int) = view.setTextColorRes(color)

    @JvmStatic
    fun setTextColor(view: TextView, color: Int) = view.setTextColorRes(color)

    @JvmStatic
    fun setTextColor2(view: TextView, color: Int) = view.setTextColorRes(color)

    /**
     * Both resolve a color resource id through ContextCompat for the context's theme.
     */
    @JvmStatic
    fun getColor(context: Context, color: Int): Int = ContextCompat.getColor(context, color)

    @JvmStatic
    fun getColorCompat(context: Context, color: Int): Int = ContextCompat.getColor(context, color)

    /**
     * From textOf to getTrimmedText, six names read the text through app.ui3's getTrimmedText.
     */
    @JvmStatic
    fun textOf(view: TextView): String = view.getTrimmedText()

    @JvmStatic
    fun getTextString(view: TextView): String = view.getTrimmedText()

    @JvmStatic
    fun getTextValue(view: TextView): String = view.getTrimmedText()

    @JvmStatic
    fun readText(view: TextView): String = view.getTrimmedText()

    @JvmStatic
    fun getText(view: TextView): String = view.getTrimmedText()

    @JvmStatic
    fun getTrimmedText(view: TextView): String = view.getTrimmedText()

    /**
     * All toast forms end in app.ui3's showToast, the Context form or, for a Fragment, the
     * Fragment form.
     */
    @JvmStatic
    fun showToast(context: Context, message: Int) = context.showToast(message)

    @JvmStatic
    fun showToast(context: Context, message: String) = context.showToast(message)

    /**
     * Here the message comes first and the view second, the reverse of the String form below; both
     * show the toast from the view's context.
     */
    @JvmStatic
    fun showToast(message: Int, view: View) = view.context.showToast(message)

    @JvmStatic
    fun showToast(view: View, message: String) = view.context.showToast(message)

    @JvmStatic
    fun showToast(fragment: Fragment, message: Int) = fragment.showToast(message)

    @JvmStatic
    fun toast(context: Context, message: Int) = context.showToast(message)

    @JvmStatic
    fun toast(context: Context, message: String) = context.showToast(message)

    @JvmStatic
    fun showMessage(context: Context, message: Int) = context.showToast(message)

    @JvmStatic
    fun showMessage(context: Context, message: String) = context.showToast(message)

    @JvmStatic
    fun showToastMessage(context: Context, message: String) = context.showToast(message)

    @JvmStatic
    fun showToastText(context: Context, message: String) = context.showToast(message)

    @JvmStatic
    fun showToastRes(context: Context, message: Int) = context.showToast(message)

    @JvmStatic
    fun showFragmentToast(fragment: Fragment, message: Int) = fragment.showToast(message)

    @JvmStatic
    fun toastInFragment(fragment: Fragment, message: Int) = fragment.showToast(message)

    /**
     * Unlike the two overloads above, this calls the View form of showToast directly, not through
     * view.context.
     */
    @JvmStatic
    fun toastOnView(message: Int, view: View) = view.showToast(message)

    /**
     * The next six share getStringExtraOrEmpty, so how a missing key reads is decided there.
     */
    @JvmStatic
    fun stringExtra(intent: Intent, key: String): String = intent.getStringExtraOrEmpty(key)

    @JvmStatic
    fun getStringExtra(intent: Intent, key: String): String = intent.getStringExtraOrEmpty(key)

    @JvmStatic
    fun getIntentString(intent: Intent, key: String): String = intent.getStringExtraOrEmpty(key)

    @JvmStatic
    fun getString(intent: Intent, key: String): String = intent.getStringExtraOrEmpty(key)

    @JvmStatic
    fun readStringExtra(intent: Intent, key: String): String = intent.getStringExtraOrEmpty(key)

    @JvmStatic
    fun readString(intent: Intent, key: String): String = intent.getStringExtraOrEmpty(key)

    @JvmStatic
    fun intExtra(intent: Intent, key: String): Int = intent.getIntExtra(key)

    /**
     * An extra that is missing, or is not a long, reads as 0.
     */
    @JvmStatic
    fun readLong(intent: Intent, key: String): Long = intent.getLongExtra(key, 0L)

    /**
     * From splitChars to toCharList, eight names go through splitWords, so each gives the same
     * list for the same text.
     */
    @JvmStatic
    fun splitChars(text: String): List<String> = text.splitWords()

    @JvmStatic
    fun splitText(text: String): List<String> = text.splitWords()

    /** The words of a subject, split as the pinyin rows split them. */
    @JvmStatic
    fun splitToList(text: String): List<String> = text.splitWords()

    @JvmStatic
    fun splitWords(text: String): List<String> = text.splitWords()

    @JvmStatic
    fun splitTokens(text: String): List<String> = text.splitWords()

    @JvmStatic
    fun splitSegments(text: String): List<String> = text.splitWords()

    @JvmStatic
    fun splitPinyinUnits(text: String): List<String> = text.splitWords()

    @JvmStatic
    fun toCharList(text: String): List<String> = text.splitWords()

    /**
     * Calls this package's Context.isTablet, which forwards to app.ui3's.
     */
    @JvmStatic
    fun isTablet(context: Context): Boolean = context.isTablet()

    @JvmStatic
    fun isPad(context: Context): Boolean = context.isTablet()

    /**
     * True once finish() has been called on the activity, even before it is destroyed.
     */
    @JvmStatic
    fun isFinish(activity: Activity): Boolean = activity.isFinishing

    /**
     * With a null parent nothing is attached and the new view itself is returned, without the
     * layout params of its root.
     */
    @JvmStatic
    fun inflate(context: Context, layout: Int): View = context.inflate(layout, null)

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = util.DensityUtils.dpToPx(context, dp)

    /**
     * The home page's diy card takes the width of one of the type columns beside it: the screen less 33 dp of
     * padding, split into 3 columns on tablets and 2 on phones.
     */
    @JvmStatic
    fun changeDiyViewWidth(view: View) {
        val context = view.context
        val columns = if (context.isTablet()) 3 else 2
        // For example, on a phone 1080 px wide at density 3, 33 dp is 99 px, so the width is (1080
        // - 99) / 2 = 490 px after integer division.
        val width = (context.resources.displayMetrics.widthPixels - dpToPx(context, 33)) / columns
        // A view that has no layout params yet is left as it is.
        val params = view.layoutParams ?: return
        // Returning on an unchanged width avoids setting layoutParams again, which would ask for a
        // new layout.
        if (params.width == width) return
        params.width = width
        view.layoutParams = params
    }

    @JvmStatic
    fun showKeyboard(activity: Activity) {
        // Asks for the soft keyboard through WindowCompat's insets controller for the activity's
        // window and decor view.
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .show(WindowInsetsCompat.Type.ime())
    }

    @JvmStatic
    fun setBackground(view: View, radius: Float, style: GradientDrawable.() -> Unit) {
        view.background = GradientDrawable().apply {
            // The radius is set before style runs, so style may override cornerRadius or set radii
            // per corner.
            cornerRadius = radius
            style()
        }
    }

    @JvmStatic
    fun setBackground(
        view: View,
        colors: IntArray,
        orientation: GradientDrawable.Orientation,
        cornerRadii: FloatArray? = null
    ) {
        // A null cornerRadii gives square corners; otherwise it holds 8 values, an x and a y
        // radius for each corner, starting top-left.
        view.background = GradientDrawable(orientation, colors).apply { setCornerRadii(cornerRadii) }
    }

    /**
     * Goes to this package's View.setCustomBgColor, with the color string first and the radius in
     * pixels second.
     */
    @JvmStatic
    fun setBackgroundDrawable(view: View, color: String, radius: Int) = view.setCustomBgColor(color, radius)

    /**
     * All three animation names start the Lottie view's own playAnimation.
     */
    @JvmStatic
    fun playAnimation(view: LottieAnimationView) = view.playAnimation()

    @JvmStatic
    fun playStartAnimation(view: LottieAnimationView) = view.playAnimation()

    @JvmStatic
    fun playCompleteAnimation(view: LottieAnimationView) = view.playAnimation()

    /** Starts [T] with [bundle]; a [requestCode] of 0 or more asks an Activity for a result. */
    inline fun <reified T : Activity> startActivityByCode(
        context: Context,
        bundle: Bundle?,
        requestCode: Int,
        ignoreMainConstraint: Boolean
    ) {
        // The type is reified, so only Kotlin can call this; Java cannot call an inline function
        // with a reified type.
        val intent = Intent(context, T::class.java)
        // A context that is not an Activity, such as the application, needs FLAG_ACTIVITY_NEW_TASK
        // to start an activity; ignoreMainConstraint adds it even from an Activity.
        if (ignoreMainConstraint || context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (bundle != null) intent.putExtras(bundle)
        // A result is asked for only from an Activity; a negative code such as -1, or a context
        // that is not an Activity, gives a plain start.
        if (requestCode >= 0 && context is Activity) context.startActivityForResult(intent, requestCode)
        else context.startActivity(intent)
    }

    /**
     * From here on, the names fall into groups by parameters: (context, cls, ignoreMainConstraint)
     * goes to launchActivityWithFlags, (context, cls, bundle, extra) to launchActivityForResult,
     * (context, cls, bundle) to startActivityWithBundle, and (context, key, value, cls) to
     * startActivityWithExtra, except where noted.
     */
    @JvmStatic
    fun launch(context: Context, cls: Class<*>, ignoreMainConstraint: Boolean) = context.launchActivityWithFlags(cls, ignoreMainConstraint)

    /**
     * The same as passing ignoreMainConstraint = false.
     */
    @JvmStatic
    fun openActivity(context: Context, cls: Class<*>) = context.launchActivityWithFlags(cls, false)

    @JvmStatic
    fun openActivityWithBundle(context: Context, cls: Class<*>, bundle: Bundle?) = context.startActivityWithBundle(cls, bundle)

    /**
     * This name takes cls before key and value, but passes them in startActivityWithExtra's order
     * of key, value, cls.
     */
    @JvmStatic
    fun openActivityWithString(context: Context, cls: Class<*>, key: String, value: String) = context.startActivityWithExtra(key, value, cls)

    /**
     * The three launch overloads differ only by parameters: with a mask, with just a bundle, or
     * with a key and value.
     */
    @JvmStatic
    fun launch(context: Context, cls: Class<*>, bundle: Bundle?, extra: Int) = context.launchActivityForResult(cls, bundle, extra)

    @JvmStatic
    fun launch(context: Context, cls: Class<*>, bundle: Bundle?) = context.startActivityWithBundle(cls, bundle)

    @JvmStatic
    fun launch(context: Context, key: String, value: String, cls: Class<*>) = context.startActivityWithExtra(key, value, cls)

    @JvmStatic
    fun launchActivity(context: Context, cls: Class<*>, ignoreMainConstraint: Boolean) = context.launchActivityWithFlags(cls, ignoreMainConstraint)

    @JvmStatic
    fun launchActivity(context: Context, cls: Class<*>, bundle: Bundle?, extra: Int) = context.launchActivityForResult(cls, bundle, extra)

    @JvmStatic
    fun launchActivity(context: Context, cls: Class<*>, bundle: Bundle?) = context.startActivityWithBundle(cls, bundle)

    @JvmStatic
    fun launchActivity(context: Context, key: String, value: String, cls: Class<*>) = context.startActivityWithExtra(key, value, cls)

    @JvmStatic
    fun launchActivityForResult(context: Context, cls: Class<*>, bundle: Bundle?, extra: Int) = context.launchActivityForResult(cls, bundle, extra)

    @JvmStatic
    fun launchActivityWithBundle(context: Context, cls: Class<*>, bundle: Bundle?, extra: Int) = context.launchActivityForResult(cls, bundle, extra)

    @JvmStatic
    fun launchActivityWithExtra(context: Context, key: String, value: String, cls: Class<*>) = context.startActivityWithExtra(key, value, cls)

    @JvmStatic
    fun launchActivityWithFlags(context: Context, cls: Class<*>, ignoreMainConstraint: Boolean) = context.launchActivityWithFlags(cls, ignoreMainConstraint)

    @JvmStatic
    fun launchForResult(context: Context, cls: Class<*>, bundle: Bundle?, extra: Int) = context.launchActivityForResult(cls, bundle, extra)

    /**
     * Without a mask this passes 4, the for-a-result case.
     */
    @JvmStatic
    fun launchForResult(context: Context, cls: Class<*>, bundle: Bundle?) = context.launchActivityForResult(cls, bundle, 4)

    @JvmStatic
    fun launchWithBundle(context: Context, cls: Class<*>, bundle: Bundle?, extra: Int) = context.launchActivityForResult(cls, bundle, extra)

    /**
     * Unlike the other key and value names, this one goes through startAnyway, not
     * startActivityWithExtra.
     */
    @JvmStatic
    fun launchWithExtra(context: Context, key: String, value: String, cls: Class<*>) = startAnyway(context, key, value, cls)

    @JvmStatic
    fun open(context: Context, cls: Class<*>, ignoreMainConstraint: Boolean) = context.launchActivityWithFlags(cls, ignoreMainConstraint)

    @JvmStatic
    fun openActivity(context: Context, cls: Class<*>, ignoreMainConstraint: Boolean) = context.launchActivityWithFlags(cls, ignoreMainConstraint)

    @JvmStatic
    fun openActivity(context: Context, cls: Class<*>, bundle: Bundle?, extra: Int) = context.launchActivityForResult(cls, bundle, extra)

    /**
     * With a bundle and no mask, openActivity starts through startActivityWithBundle, not with the
     * mask 4 that launchForResult passes.
     */
    @JvmStatic
    fun openActivity(context: Context, cls: Class<*>, bundle: Bundle?) = context.startActivityWithBundle(cls, bundle)

    @JvmStatic
    fun openActivity(context: Context, key: String, value: String, cls: Class<*>) = context.startActivityWithExtra(key, value, cls)

    @JvmStatic
    fun openActivityForResult(context: Context, cls: Class<*>, bundle: Bundle?, extra: Int) = context.launchActivityForResult(cls, bundle, extra)

    @JvmStatic
    fun openActivityWithBundle(context: Context, cls: Class<*>, bundle: Bundle?, extra: Int) = context.launchActivityForResult(cls, bundle, extra)

    /**
     * This one also goes through startAnyway.
     */
    @JvmStatic
    fun openActivityWithExtra(context: Context, key: String, value: String, cls: Class<*>) = startAnyway(context, key, value, cls)

    /** Opens the screen with one extra, signed in or not (the login screens call it before any login). */
    private fun startAnyway(context: Context, key: String, value: String, cls: Class<*>) {
        val intent = Intent(context, cls).putExtra(key, value)
        // Only a context that is not an Activity gets FLAG_ACTIVITY_NEW_TASK; started from an
        // Activity, the screen joins that activity's task.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // There is no request code, so no result comes back.
        context.startActivity(intent)
    }

    @JvmStatic
    fun openActivityWithExtras(context: Context, cls: Class<*>, bundle: Bundle?, extra: Int) = context.launchActivityForResult(cls, bundle, extra)

    @JvmStatic
    fun openForResult(context: Context, cls: Class<*>, bundle: Bundle?, extra: Int) = context.launchActivityForResult(cls, bundle, extra)

    /**
     * routeUri does no URI handling of its own; key and value go to startActivityWithExtra like
     * any other extra.
     */
    @JvmStatic
    fun routeUri(context: Context, key: String, value: String, cls: Class<*>) = context.startActivityWithExtra(key, value, cls)

    @JvmStatic
    fun start(context: Context, cls: Class<*>, ignoreMainConstraint: Boolean) = context.launchActivityWithFlags(cls, ignoreMainConstraint)

    @JvmStatic
    fun startActivity(context: Context, cls: Class<*>, ignoreMainConstraint: Boolean) = context.launchActivityWithFlags(cls, ignoreMainConstraint)

    /**
     * The startActivity overloads follow the same grouping: a flag, a bundle with a mask, or a key
     * and value.
     */
    @JvmStatic
    fun startActivity(context: Context, cls: Class<*>, bundle: Bundle?, extra: Int) = context.launchActivityForResult(cls, bundle, extra)

    @JvmStatic
    fun startActivity(context: Context, key: String, value: String, cls: Class<*>) = context.startActivityWithExtra(key, value, cls)

    @JvmStatic
    fun startActivityClass(context: Context, cls: Class<*>, ignoreMainConstraint: Boolean) = context.launchActivityWithFlags(cls, ignoreMainConstraint)

    @JvmStatic
    fun startActivityForResult(context: Context, cls: Class<*>, bundle: Bundle?, extra: Int) = context.launchActivityForResult(cls, bundle, extra)

    @JvmStatic
    fun startActivityWithBundle(context: Context, cls: Class<*>, bundle: Bundle?, extra: Int) = context.launchActivityForResult(cls, bundle, extra)

    @JvmStatic
    fun startActivityWithBundleForResult(context: Context, cls: Class<*>, bundle: Bundle?, extra: Int) = context.launchActivityForResult(cls, bundle, extra)

    @JvmStatic
    fun startActivityWithExtra(context: Context, key: String, value: String, cls: Class<*>) = context.startActivityWithExtra(key, value, cls)

    @JvmStatic
    fun startActivityWith(context: Context, key: String, value: String, cls: Class<*>) = context.startActivityWithExtra(key, value, cls)

    /**
     * Whether an exercise's answer (one index, or a list of them, numbers as Gson reads them) holds [index].
     */
    @JvmStatic
    fun containsIndex(index: Int, answer: Any): Boolean = when (answer) {
        is Collection<*> -> answer.any { it.toString().toDoubleOrNull()?.toInt() == index }
        else -> answer.toString().toDoubleOrNull()?.toInt() == index
    }

    /**
     * The names from here to the end repeat the same groups: a flag to launchActivityWithFlags,
     * key and value to startActivityWithExtra.
     */
    @JvmStatic
    fun startActivityWithFlag(context: Context, cls: Class<*>, ignoreMainConstraint: Boolean) = context.launchActivityWithFlags(cls, ignoreMainConstraint)

    @JvmStatic
    fun startActivityWithKey(context: Context, key: String, value: String, cls: Class<*>) = context.startActivityWithExtra(key, value, cls)

    @JvmStatic
    fun startActivityWithParam(context: Context, key: String, value: String, cls: Class<*>) = context.startActivityWithExtra(key, value, cls)

    /**
     * These three pass the mask through unchanged, so the caller picks a plain start or one for a
     * result.
     */
    @JvmStatic
    fun startActivityWithResult(context: Context, cls: Class<*>, bundle: Bundle?, extra: Int) = context.launchActivityForResult(cls, bundle, extra)

    @JvmStatic
    fun startForResult(context: Context, cls: Class<*>, bundle: Bundle?, extra: Int) = context.launchActivityForResult(cls, bundle, extra)

    @JvmStatic
    fun startWithBundle(context: Context, cls: Class<*>, bundle: Bundle?, extra: Int) = context.launchActivityForResult(cls, bundle, extra)

    /**
     * Key and value come first and cls last, the order that startActivityWithExtra expects.
     */
    @JvmStatic
    fun startWithExtra(context: Context, key: String, value: String, cls: Class<*>) = context.startActivityWithExtra(key, value, cls)
}
