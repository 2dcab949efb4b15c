package com.huawei.hms.adapter

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.AppContextHolder
import com.cylazo.model.UserAppConfig
import retrofit2.Response
import rx.Observable
import rx.Subscriber
import util.DensityUtils

/**
 * The app's prefs helper (the obfuscator parked it here). Preferences live in the named file, read
 * with the given mode; the String arguments after a view or value only name it for null checks.
 */
object PrefsHelper {

    private fun prefs(mode: Int, file: String): SharedPreferences =
        AppContextHolder.getApp().getSharedPreferences(file, mode)

    @JvmStatic
    fun getBoolean(mode: Int, file: String, key: String, defValue: Boolean): Boolean =
        prefs(mode, file).getBoolean(key, defValue)

    @JvmStatic
    fun getString(mode: Int, file: String, key: String, defValue: String?): String? =
        prefs(mode, file).getString(key, defValue)

    @JvmStatic
    fun getInt(mode: Int, defValue: Int, file: String, key: String): Int =
        prefs(mode, file).getInt(key, defValue)

    @JvmStatic
    fun putBoolean(mode: Int, file: String, key: String, value: Boolean) {
        prefs(mode, file).edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun putString(mode: Int, file: String, key: String, value: String?) {
        prefs(mode, file).edit().putString(key, value).apply()
    }

    @JvmStatic
    fun getEditor(mode: Int, key: String, name: String, file: String): SharedPreferences.Editor =
        prefs(mode, file).edit()

    /** A new drawable for the colour [color]; callers colour and round it with [setRoundBackground]. */
    @JvmStatic
    fun createDrawable(color: String?, name: String): GradientDrawable = GradientDrawable()

    /** Colours and rounds [drawable] and sets [background] as the view's background. */
    @JvmStatic
    fun setRoundBackground(color: String?, drawable: GradientDrawable, radius: Number, view: View, background: Drawable?) {
        drawable.setColor(Color.parseColor(color))
        drawable.cornerRadius = radius.toFloat()
        view.background = background
    }

    /** The view's visibility (0 is VISIBLE). */
    @JvmStatic
    fun visibilityOf(view: View, name: String, view2: View, name2: String): Int = view.visibility

    /** Shows [view] and starts the animation [anim] on it. */
    @JvmStatic
    fun showWithAnimation(context: Context, anim: Int, view: View, target: View) {
        view.visibility = View.VISIBLE
        target.startAnimation(AnimationUtils.loadAnimation(context, anim))
    }

    /** Puts the page number and a second paging key into the request parameters. */
    @JvmStatic
    fun putPageParams(page: Int, params: MutableMap<String, String>, pageKey: String, key: String, value: String) {
        params[pageKey] = page.toString()
        params[key] = value
    }

    @JvmStatic
    fun putPageParams(params: MutableMap<String, String>, key: String, value: String, page: Int, pageKey: String) {
        params[key] = value
        params[pageKey] = page.toString()
    }

    /** [dp] in pixels for the view's context. */
    @JvmStatic
    fun dpToPx(view: View, name: String, dp: Int): Int = DensityUtils.dpToPx(view.context, dp)

    @JvmStatic
    fun layoutInflater(view: View, name: String, name2: String): LayoutInflater = LayoutInflater.from(view.context)

    /** Formats the first [count] of [args] into [format] and shows it on [textView]. */
    @JvmStatic
    fun setFormattedText(args: Array<out Any?>, count: Int, format: String, name: String, textView: TextView) {
        textView.text = String.format(format, *args.copyOf(count))
    }

    @JvmStatic
    fun concat(first: String?, second: String?): String = first + second

    /** The user's app-config request, signed, with [name] and the params logged on [callback]. */
    @JvmStatic
    fun userAppConfigRequest(needUid: Boolean, callback: HttpCallBack<*>, name: String): Observable<Response<UserAppConfig>> {
        val params = ApiClient.buildAuthParams(needUid)
        callback.setApi(name)
        ApiClient.signParams(params)
        callback.setParamsLog(params)
        return ApiClient.getApiInterface().getUserAppConfig(params)
    }

    @JvmStatic
    fun <T> subscribe(observable: Observable<T>, subscriber: Subscriber<in T>) {
        ApiClient.subscribeObservable(subscriber, observable)
    }

    // The readable names some callers use for the members above.

    @JvmStatic
    fun readBoolean(mode: Int, file: String, key: String, defValue: Boolean): Boolean = getBoolean(mode, file, key, defValue)

    @JvmStatic
    fun readString(mode: Int, file: String, key: String, defValue: String?): String? = getString(mode, file, key, defValue)

    @JvmStatic
    fun getStringPref(mode: Int, file: String, key: String, defValue: String?): String? = getString(mode, file, key, defValue)

    @JvmStatic
    fun preferences(mode: Int, key: String, name: String, file: String): SharedPreferences.Editor = getEditor(mode, key, name, file)

    /** [key] in the "CylaZo" prefs. */
    @JvmStatic
    fun getString(key: String, defValue: String?): String? = getString(0, "CylaZo", key, defValue)

    @JvmStatic
    fun saveString(key: String, value: String?) = putString(0, "CylaZo", key, value)

    @JvmStatic
    fun applyCornerBackground(color: String?, drawable: GradientDrawable, radius: Number, view: View, background: Drawable?) =
        setRoundBackground(color, drawable, radius, view, background)
}
