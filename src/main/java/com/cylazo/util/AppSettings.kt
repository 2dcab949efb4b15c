/*
 * Keeps the signed-in user's data in the "CylaZo" preference file, and caches the uid, level and
 * night switch in memory so repeated reads skip storage. saveUserInfo writes a server User into
 * those keys, passing nickname, avatar and account through ApiClient.xorText. The get… readers
 * pass the stored text back through xorText when the encoded key is non-empty and fall back to the
 * plain key otherwise. clearLoginData empties the keys and the caches. The object also builds
 * rounded and gradient drawables, shows the share dialog, shares a poster, maps the font level to
 * a text size and logs billing acknowledgements.
 */
package com.cylazo.util

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import app.font.FontScalePrefs
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.ext.cacheDirPath
import com.cylazo.ext.saveToFile
import com.cylazo.font.FontScaleLevel
import java.io.File
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.bumptech.glide.Glide
import com.huawei.hms.adapter.PrefsHelper
import com.jalvemex.library.base.BaseActivity
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.api.GuideApi
import com.cylazo.base.App
import com.cylazo.base.AppContextHolder
import com.cylazo.character.CharacterHelper
import com.cylazo.db.getTodayTimeString
import com.cylazo.discover.adapter.ImageLoadCallback
import com.cylazo.ext.AppUtils
import com.cylazo.ext.buildThumbUrl
import com.cylazo.ext.logMessage
import com.cylazo.main.util.LauncherIconUtil
import com.cylazo.main.util.RegionUtil
import com.cylazo.model.ShareData
import com.cylazo.model.User
import app.binding2.DialogShareBinding
import ui.show as visible

/**
 * Process-wide holder for preference access, user session data, drawable builders and the share
 * dialog. All preferences live in the "CylaZo" file.
 */
object AppSettings : AcknowledgePurchaseResponseListener {

    /**
     * In-memory copy of the uid. Empty means not loaded: getUid then reads the "uid" preference on
     * that call.
     */
    @JvmField
    var cachedUid: String = ""

    /**
     * Filled lazily by getCachedLevel. clearLoginData resets it to empty so the next read loads
     * the current user's level.
     */
    @JvmField
    var cachedLevel: String = ""

    /**
     * Null means no override, so isNightMode reads the "nightSwitch" preference each time. A
     * non-null value wins over the stored one and is never written back to the file.
     */
    @JvmField
    var nightModeCache: Boolean? = null

    // Other names under which callers read and write the caches and preferences below.

    /** The cached uid, as cachedUid. */
    var uid: String
        /**
         * The JvmName keeps this getter and setter apart from the getUid() function, which would
         * otherwise share the JVM name getUid.
         */
        @JvmName("uidField") get() = cachedUid
        @JvmName("uidField") set(value) { cachedUid = value }

    /**
     * Reads and writes the raw cache with no fallback to the preference, unlike getUid, so it can
     * return "" while a uid is stored.
     */
    var uidCache: String
        get() = cachedUid
        set(value) { cachedUid = value }

    /** The cached night switch, as nightModeCache. */
    var nightMode: Boolean?
        @JvmName("nightModeField") get() = nightModeCache
        /**
         * Renamed on the JVM like the getter so neither collides with the getNightMode() function.
         */
        @JvmName("nightModeField") set(value) { nightModeCache = value }

    /**
     * These return the cache alone: null here only means nothing is cached, not that night mode is
     * off.
     */
    var nightSwitch: Boolean?
        get() = nightModeCache
        set(value) { nightModeCache = value }

    var cachedNightSwitch: Boolean?
        get() = nightModeCache
        set(value) { nightModeCache = value }

    val instance: AppSettings
        get() = this

    /**
     * Same lazy load as getUid: the file is read only while the cache is empty.
     */
    fun currentUid(): String = getUid()

    /** Stores the user as LocalDataUtil.saveUserInfo does, then runs the follow-up. */
    fun updateUser(user: User, back: () -> Any?) = LocalDataUtil.saveUserInfo(user) { back() }

    fun getCachedUid(): String = getUid()

    /**
     * All three go through isNightMode, so a cached value takes precedence over the stored switch.
     */
    fun getNightMode(): Boolean = isNightMode()

    fun isNight(): Boolean = isNightMode()

    fun isDarkMode(): Boolean = isNightMode()

    /**
     * JvmStatic lets Java call AppSettings.putBoolean directly instead of through INSTANCE.
     */
    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = putBooleanPref(key, value)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = getBooleanPref(key, defaultValue)

    fun readBoolean(key: String, defaultValue: Boolean): Boolean = getBooleanPref(key, defaultValue)

    fun putString(key: String, value: String) = putStringPref(key, value)

    fun save(key: String, value: String) = putStringPref(key, value)

    fun getString(key: String): String = getStringPref(key)

    /**
     * The value comes before the key here, as in putIntPref and getIntPref, unlike the String and
     * Boolean setters.
     */
    @JvmStatic
    fun putInt(value: Int, key: String) = putIntPref(value, key)

    /**
     * Number lets callers pass Int or Double radii; it is converted to Float before roundDrawable.
     */
    fun createCornerDrawable(color: String, radius: Number): GradientDrawable =
        roundDrawable(color, radius.toFloat())

    fun cornerDrawable(color: String, radius: Number): GradientDrawable = roundDrawable(color, radius.toFloat())

    /**
     * Returns a ShapeDrawable, not a GradientDrawable like the two-argument overload.
     */
    fun cornerDrawable(color: String, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) =
        roundRectDrawable(color, topLeft, topRight, bottomRight, bottomLeft)

    fun createRoundRectDrawable(color: String, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) =
        roundRectDrawable(color, topLeft, topRight, bottomRight, bottomLeft)

    @JvmStatic
    fun createGradientLayerDrawable(
        startColor: Int, endColor: Int, fillColor: Int,
        orientation: GradientDrawable.Orientation, radius: Float, borderWidth: Int
    ): LayerDrawable = gradientBorderDrawable(startColor, endColor, fillColor, orientation, radius, borderWidth)

    /** gradientBorderDrawable left to right; [defaults] bit 32 leaves out the border. */
    fun createDefaultGradientLayerDrawable(
        startColor: Int, endColor: Int, fillColor: Int, radius: Number, borderWidth: Int, defaults: Int
    ): LayerDrawable = gradientBorderDrawable(
        startColor, endColor, fillColor, radius = radius.toFloat(),
        borderWidth = if (defaults and 32 != 0) 0 else borderWidth
    )

    /**
     * cornerRadii holds eight values, an x and a y radius for each corner starting top-left, as
     * GradientDrawable.setCornerRadii expects.
     */
    @JvmStatic
    fun createGradientDrawable(
        startColor: Int, endColor: Int, orientation: GradientDrawable.Orientation, cornerRadii: FloatArray
    ): GradientDrawable = gradientDrawable(startColor, endColor, orientation, cornerRadii)

    /** gradientDrawable left to right; [orientation] is ignored, as its default mask 4 says. */
    fun createDefaultGradientDrawable(
        startColor: Int, endColor: Int, orientation: GradientDrawable.Orientation?, cornerRadii: FloatArray, defaults: Int
    ): GradientDrawable = gradientDrawable(startColor, endColor, cornerRadii = cornerRadii)

    /**
     * Every PrefsHelper call here targets the same "CylaZo" file and passes the same leading 0
     * unchanged.
     */
    fun putStringPref(key: String, value: String) {
        PrefsHelper.putString(0, "CylaZo", key, value)
    }

    /**
     * A null from PrefsHelper becomes "", not defaultValue.
     */
    fun getStringPrefOrDefault(key: String, defaultValue: String): String {
        return PrefsHelper.getString(0, "CylaZo", key, defaultValue) ?: ""
    }

    fun getStringPref(key: String): String {
        return PrefsHelper.getString(0, "CylaZo", key, "") ?: ""
    }

    fun getIntPref(defaultValue: Int, key: String): Int {
        return PrefsHelper.getInt(0, defaultValue, "CylaZo", key)
    }

    fun putBooleanPref(key: String, value: Boolean) {
        PrefsHelper.putBoolean(0, "CylaZo", key, value)
    }

    /**
     * Writes through SharedPreferences directly instead of PrefsHelper, into the same "CylaZo"
     * file. apply() updates memory at once and writes to disk in the background.
     */
    fun putIntPref(value: Int, key: String) {
        val application = AppContextHolder.getApp()
        val pref: SharedPreferences = application.getSharedPreferences(
            "CylaZo",
            Context.MODE_PRIVATE
        )
        val editor = pref.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    fun getBooleanPref(key: String, defaultValue: Boolean): Boolean {
        return PrefsHelper.getBoolean(0, "CylaZo", key, defaultValue)
    }

    /**
     * Example: after clearLoginData the cache is "", so this reads "uid" from the file. That value
     * is also "" until saveUserInfo stores one, so the file is read again on every call until
     * then.
     */
    fun getUid(): String {
        if (cachedUid.isNullOrEmpty()) {
            cachedUid = getStringPref("uid")
        }
        return cachedUid
    }

    @JvmStatic
    fun isLoggedIn(): Boolean {
        return !TextUtils.isEmpty(getStringPref("uid")) &&
                !TextUtils.isEmpty(getStringPref("access_token"))
    }

    fun getAccount(): String {
        // The encoded key wins when non-empty; the plain "account" key is only a fallback.
        // saveUserInfo writes only accountEncrypt, taken from the email or else the mobile number.
        if (getStringPref("accountEncrypt").length > 0) {
            return ApiClient.xorText(getStringPref("accountEncrypt"))
        }
        return getStringPref("account")
    }

    fun getLoginAccount(): String {
        // Same encoded-then-plain order as getAccount; neither loginAccount key is written
        // anywhere in this object.
        if (getStringPref("loginAccountEncrypt").length > 0) {
            return ApiClient.xorText(getStringPref("loginAccountEncrypt"))
        }
        return getStringPref("loginAccount")
    }

    fun getNickName(): String {
        // clearLoginData empties both nickname keys, so this returns "" after logout.
        if (getStringPref("nickNameEncrypt").length > 0) {
            return ApiClient.xorText(getStringPref("nickNameEncrypt"))
        }
        return getStringPref("nickName")
    }

    fun isNightMode(): Boolean {
        // Without a cached value, the switch defaults to off when it was never stored.
        return nightModeCache ?: run {
            getBooleanPref("nightSwitch", false)
        }
    }

    fun getAvatar(): String {
        // Same encoded-then-plain lookup; saveUserInfo writes only the encoded key.
        if (getStringPref("avatarEncrypt").length > 0) {
            return ApiClient.xorText(getStringPref("avatarEncrypt"))
        }
        return getStringPref("avatar")
    }

    fun getCachedLevel(): String {
        // The level is stored per user under "levelLocal" plus the uid, defaulting to "0". For
        // example, uid 42 reads "levelLocal42". The cache ignores the uid, so it must be reset
        // when the user changes. saveUserInfo writes the separate "level" key, not this one. Any
        // exception is printed, and the current cache, possibly empty, is returned.
        try {
            if (cachedLevel.isNullOrEmpty()) {
                cachedLevel = getStringPrefOrDefault("levelLocal" + getUid(), "0")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return cachedLevel
    }

    fun isRtlLanguage(): Boolean {
        // Only "ug" and "ar" count as right-to-left; isRtlLocale below applies the same test.
        return getStringPref("lang") == "ug" || getStringPref("lang") == "ar"
    }

    fun isRtlLocale(): Boolean {
        return getStringPref("lang") == "ug" || getStringPref("lang") == "ar"
    }

    fun saveFinishedTodayTime() {
        // Keyed by the uid read from the file, so each user keeps a separate value, set to
        // getTodayTimeString().
        putStringPref("finishedTodayTime" + getStringPref("uid"), getTodayTimeString())
    }

    fun clearLoginData() {
        // The caches are reset first so getUid and getCachedLevel reload from the file instead of
        // returning the previous user's values.
        cachedUid = ""
        cachedLevel = ""
        putStringPref("uid", "")
        putStringPref("auth_uid", "")
        putStringPref("nickName", "")
        putStringPref("nickNameEncrypt", "")
        putStringPref("jPushRegistrationId", "")
        putStringPref("avatarEncrypt", ApiClient.xorText(""))
        putStringPref("access_token", "")
        putIntPref(0, "is_chao")
        putIntPref(0, "vip")
        putIntPref(0, "vip_expired")
        putIntPref(0, "vip_free_time")
        putStringPref("vip_lifetime", "")
        //清空当前记录
        putStringPref("studyLessonStart_v2", "")
        // -1 matches the visitor fallback in saveUserInfo when User.visitor is null.
        putIntPref(-1, "visitor")

        putIntPref(-1, "user_ploy_value")
        putStringPref("free_strategy", "")
        putIntPref(0, "user_guide")
        // 清除虚拟用户的uuid
        PrefsHelper.putString(0, "CylaZo", "virtual_uuid", "")
        // The in-memory copies held by GuideApi and LauncherIconUtil are cleared too, so they
        // don't outlive the stored values.
        GuideApi.virtualUuid = ""
        LauncherIconUtil.config = null
    }

    fun roundDrawable(color: String, radius: Float): GradientDrawable {
        // PrefsHelper.createDrawable builds the drawable, then CharacterHelper.applyColorAndRadius
        // colours and rounds it with the same colour string.
        val drawable = PrefsHelper.createDrawable(color, "color")
        CharacterHelper.applyColorAndRadius(color, drawable, radius)
        return drawable
    }

    fun roundRectDrawable(
        color: String,
        topLeft: Float,
        topRight: Float,
        bottomRight: Float,
        bottomLeft: Float
    ): ShapeDrawable {
        val drawable = ShapeDrawable()
        // RoundRectShape takes eight radii, an x and y pair per corner clockwise from top-left,
        // hence each argument twice. No inner rectangle means the shape is solid.
        drawable.shape = RoundRectShape(
            floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft),
            null,
            null
        )
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, so color must
        // be a form such as #RRGGBB or #AARRGGBB.
        drawable.paint.color = Color.parseColor(color)
        return drawable
    }

    // 外层为渐变色边框，内层为纯色，内层按 borderWidth 缩进
    fun gradientBorderDrawable(
        startColor: Int,
        endColor: Int,
        fillColor: Int,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
        radius: Float,
        borderWidth: Int = 0
    ): LayerDrawable {
        // The gradient layer covers the whole bounds. The solid layer on top, inset by borderWidth
        // px, leaves only a ring of gradient showing, which forms the border.
        val border = GradientDrawable()
        border.setColors(intArrayOf(startColor, endColor))
        border.setGradientType(GradientDrawable.LINEAR_GRADIENT)
        border.setOrientation(orientation)
        border.setCornerRadii(floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius))
        val fill = GradientDrawable()
        fill.setColor(fillColor)
        // The inner radius is 95% of the outer, so 20 gives 19.
        fill.setCornerRadius(radius * 0.95f)
        val drawable = LayerDrawable(arrayOf(border, fill))
        // Layer 1 is the fill. With borderWidth 0 it covers the gradient completely and no border
        // shows.
        drawable.setLayerInset(1, borderWidth, borderWidth, borderWidth, borderWidth)
        return drawable
    }

    /**
     * [gradientFillDrawable] in the call form of the menu buttons and card labels: a [borderColor] edge
     * [borderWidth] px wide around a fill from [fillStartColor] to [fillEndColor]. The last argument of
     * that form (a mask of the arguments left at their defaults) changes nothing here.
     */
    fun gradientDrawable(
        startColor: Int,
        endColor: Int,
        fillStartColor: Int,
        fillEndColor: Int,
        radius: Number,
        borderWidth: Int,
        borderColor: Int,
        defaultsMask: Int
    ): LayerDrawable = gradientFillDrawable(startColor, endColor, fillStartColor, fillEndColor, radius.toFloat(), borderWidth, borderColor)

    // 外层为纯色边框，内层为渐变色，内层按 borderWidth 缩进
    fun gradientFillDrawable(
        startColor: Int,
        endColor: Int,
        fillStartColor: Int,
        fillEndColor: Int,
        radius: Float,
        borderWidth: Int,
        borderColor: Int?
    ): LayerDrawable {
        val orientation = GradientDrawable.Orientation.LEFT_RIGHT
        val border = GradientDrawable()
        // borderColor must be non-null: the !! throws NullPointerException on null.
        border.setColor(borderColor!!)
        border.setCornerRadii(floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius))
        val fill = GradientDrawable()
        fill.setColors(intArrayOf(fillStartColor, fillEndColor))
        fill.setGradientType(GradientDrawable.LINEAR_GRADIENT)
        fill.setOrientation(orientation)
        fill.setCornerRadius(radius * 0.95f)
        // Same inset scheme as gradientBorderDrawable, reversed: a solid ring outside and a
        // left-to-right gradient inside.
        val drawable = LayerDrawable(arrayOf(border, fill))
        drawable.setLayerInset(1, borderWidth, borderWidth, borderWidth, borderWidth)
        return drawable
    }

    /**
     * With only two colours given, this draws a left-to-right gradient with square corners (all
     * radii 0).
     */
    fun gradientDrawable(
        startColor: Int,
        endColor: Int,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
        cornerRadii: FloatArray = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    ): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.setColors(intArrayOf(startColor, endColor))
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT)
        drawable.setOrientation(orientation)
        drawable.setCornerRadii(cornerRadii)
        return drawable
    }

    fun saveUserInfo(user: User, back: () -> Unit) {
        // Some keys are always written, with null turned into "": verified, the nationality
        // fields, introduce, free_strategy, vip_lifetime and accountEncrypt. Others are written
        // only when non-empty: uid, auth_uid, access_token, nickname, avatar, level, study_time
        // and ab_test. An empty server value for those keeps the stored one.
        AppSettings.putStringPref("verified", user.verified ?: "")
        user.uid?.let {
            if (!TextUtils.isEmpty(it)) {
                // The cache is updated with the file, so getUid returns the new uid without
                // reading storage.
                cachedUid = it
                AppSettings.putStringPref("uid", it)
            }
        }
        user.auth_uid?.let {
            if (!TextUtils.isEmpty(user.auth_uid)) {
                AppSettings.putStringPref("auth_uid", user.auth_uid ?: "")
            }
        }
        user.access_token?.let {
            if (it.isNotEmpty()) {
                AppSettings.putStringPref("access_token", it)
            }
        }
        AppSettings.putIntPref(user.visitor ?: -1, "visitor")
        user.nickname?.let {
            if (!TextUtils.isEmpty(user.nickname)) {
                AppSettings.putStringPref(
                    "nickNameEncrypt",
                    ApiClient.xorText(user.nickname ?: "")
                )
            }
        }
        user.avatar?.let {
            if (!TextUtils.isEmpty(user.avatar)) {

                AppSettings.putStringPref(
                    "avatarEncrypt",
                    ApiClient.xorText(user.avatar ?: "")
                )
            }
        }
        user.level?.let {
            if (!TextUtils.isEmpty(it)) {
                AppSettings.putStringPref("level", it)
            }
        }
        // Stored divided by 60 with integer division, so "150" becomes "2". toInt throws
        // NumberFormatException on non-numeric text, which ends the save before back runs.
        user.study_time?.let {
            if (!TextUtils.isEmpty(it)) {
                AppSettings.putStringPref(
                    "studyAllTime",
                    (it.toInt() / 60).toString()
                )
            }
        }
        AppSettings.putStringPref("nationalityImage", user.nationality_image ?: "")
        AppSettings.putStringPref("nationality_modifications", user.nationality_modifications ?: "")
        AppSettings.putIntPref(user.guide ?: 0, "user_guide")
        user.ab_test?.let {
            if (it.isNotEmpty()) {
                AppSettings.putStringPref("ab_test", it)
            }
        }
        // Email wins over mobile. With neither, the encoded form of "" is stored.
        AppSettings.putStringPref(
            "accountEncrypt",
            ApiClient.xorText(user.email ?: (user.mobile ?: ""))
        )

        AppSettings.putStringPref("introduce", user.introduce ?: "")
        AppSettings.putStringPref("free_strategy", user.free_strategy ?: "")
        AppSettings.putStringPref("vip_lifetime", user.vip_lifetime ?: "")
        // These five Int fields are stored as given, with no null fallback.
        AppSettings.putIntPref(user.is_chao, "is_chao")
        AppSettings.putIntPref(user.vip, "vip")
        AppSettings.putIntPref(user.vip_expired, "vip_expired")
        AppSettings.putIntPref(user.coin, "coin")
        AppSettings.putIntPref(user.free_time, "vip_free_time")
        // Only two study languages are mapped: zh-Hant becomes zh-rTW and zh stays zh. Any other
        // value leaves studyLang as it was.
        if (user.study_lang == "zh-Hant") {
            AppSettings.putStringPref("studyLang", "zh-rTW")
        } else if (user.study_lang == "zh") {
            AppSettings.putStringPref("studyLang", "zh")
        }

        // back runs synchronously, after all the writes above have been issued.
        back.invoke()
    }


    /**
     * Same writes with a follow-up that does nothing.
     */
    fun saveUser(user: User) {
        saveUserInfo(user, {
        })
    }

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        // Only logs the response code and debug message; no retry or error handling happens here.
        logMessage(
            this,
            "BillingClientUtil:\u786e\u8ba4Google\u8ba2\u5355 responseCode:" + billingResult.responseCode + " debugMessage:" + billingResult.debugMessage
        )
    }

    fun showSimpleShareDialog(
        context: Context,
        isPublic: Boolean,
        callback: DialogResultCallback?
    ): Dialog {
        // Without share data, the content section is never made visible and the path callback does
        // nothing.
        return showShareDialog(context, isPublic, null, callback) {}
    }

    fun showShareDialog(
        context: Context,
        isPublic: Boolean,
        shareData: ShareData?,
        callback: DialogResultCallback?,
        cb: (String) -> Unit
    ): Dialog {
        val inflater = LayoutInflater.from(context)
        val binding = DialogShareBinding.inflate(inflater, null, false)
        val dialog = Dialog(context)

        if (RegionUtil.isJapan) {
            binding.shareIconView.setImageResource(R.mipmap.peakchinese_share)
        }

        shareData?.let {
            binding.shareDataView.visible()
            binding.shareTitleView.text =
                (it.text ?: "") + " " + (it.translation?.text ?: "")
            binding.shareContentView.text = it.content ?: ""
            binding.shareTipsView.text = it.tips ?: ""
            binding.sharePlayView.mPath = it.audio ?: ""
            val qrcode = it.qrcode
            val qrcodeAction = ShareScreenshotAction(binding, context, { cb(it.absolutePath) }, 0)
            val qrcodeView = binding.shareQrCodeView
            val qrcodeActivity = qrcodeView.context as? Activity
            // Glide starts only while the view's Activity is alive and a QR code exists; Glide
            // throws when asked to load for a destroyed Activity.
            if (qrcodeActivity != null && !qrcodeActivity.isDestroyed && !qrcode.isNullOrEmpty()) {
                val qrcodeCallback = ImageLoadCallback<android.graphics.drawable.Drawable>(2, qrcodeAction, qrcode)
                Glide.with(qrcodeView).load(buildThumbUrl(0, 0, "", qrcode)).listener(qrcodeCallback)
                    .into(qrcodeView)
            }
        }
        //关闭
        binding.shareCancel.setOnClickListener(DismissOnClickListener(dialog, 3))
        //分享渠道
        val datas = context.resources.getStringArray(R.array.share).toMutableList()
        val shareChanels = arrayListOf<ShareItem>()
        // The third ShareItem value is a fixed id per channel and does not follow list position.
        // For example, with lang "ug" and isPublic false, the ids are 0, 1, 6.
        shareChanels.add(ShareItem(R.mipmap.icon_wechat, datas[0], 0))
        shareChanels.add(ShareItem(R.mipmap.icon_wxcircle, datas[1], 1))
        // For "ug" only the first two channels, Save and More are offered.
        if (getStringPref("lang") != "ug") {
            shareChanels.add(ShareItem(R.mipmap.icon_facebook, datas[2], 2))
            shareChanels.add(ShareItem(R.mipmap.icon_twitter, datas[3], 3))
            // App channels appear only when their package is installed; the second one also needs
            // isPublic.
            if (AppUtils.isPackageInstalled(context, "jp.naver.line.android")) {
                shareChanels.add(ShareItem(R.mipmap.icon_line, datas[4], 4))
            }
            if (AppUtils.isPackageInstalled(context, "com.instagram.android") && isPublic) {
                shareChanels.add(ShareItem(R.mipmap.icon_instagram, datas[5], 5))
            }
        }
        if (isPublic) {
            // Save uses id 7 and sits before More (id 6), so the ids are not in list order.
            shareChanels.add(ShareItem(R.mipmap.icon_share_save, context.getString(R.string.save), 7))
        }
        shareChanels.add(ShareItem(R.mipmap.icon_share_more, datas[6], 6))
        val adapter = ShareItemAdapter(context, shareChanels)
        binding.shareGridView.adapter = adapter
        binding.shareGridView.onItemClickListener = DialogItemClickListener(callback, shareChanels, dialog)
        // Full screen width, bottom gravity and the bottom animation style lay the dialog out
        // along the bottom edge.
        DialogUtil.setupDialogWindow(context, dialog, binding.root, R.style.anim_bottom, App.screenWidth, 0, Gravity.BOTTOM, true)
        val activity = context as? BaseActivity
        // Shown only for a live BaseActivity. For any other Context, the dialog is built and
        // returned unshown, and the caller must show it.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            dialog.show()
        }
        return dialog
    }

    /**
     * The text size step (TextSizeExt.setFontSize, RecyclerFlowLayout.setData) for the font size the
     * user picked: the smallest two levels keep their own step, the larger ones share the largest.
     */
    fun fontSize(): Int = when (FontScalePrefs.currentLevel) {
        // For example, L1 gives 21, L2 gives 22, and every other level gives 23.
        FontScaleLevel.L1 -> 21
        FontScaleLevel.L2 -> 22
        else -> 23
    }

    /**
     * A card's poster through the system share sheet: the saved [file] (written again from [bitmap]
     * as [fileName] when the first write failed), with the card's [name] and [url] as its text.
     */
    fun sharePoster(activity: CylaZoBaseActivity, file: File, bitmap: Bitmap, name: String, url: String, fileName: String) {
        try {
            // An existing file is shared as is. Otherwise the bitmap is written as JPEG into the
            // cache directory under fileName.
            val poster = if (file.exists()) file else saveToFile(bitmap, activity.cacheDirPath() + fileName, Bitmap.CompressFormat.JPEG)
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "image/*"
            // The authority must match a FileProvider declared for the app, or getUriForFile
            // throws IllegalArgumentException, which the catch below absorbs.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, "com.cylazo.my.fileprovider", poster))
            // Empty parts are dropped so no stray space appears: ("Card", "") gives "Card".
            intent.putExtra(Intent.EXTRA_TEXT, listOf(name, url).filter { it.isNotEmpty() }.joinToString(" "))
            // Without the read grant, the receiving app could not open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.startActivity(Intent.createChooser(intent, name))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
