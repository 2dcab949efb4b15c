/*
 * Sets up process-wide state when the app starts: the event bus, night mode, locale, version info
 * and screen size. It also starts the third-party SDKs and push registration, but only after
 * privacy consent or login. Services are held as Lazy fields built from numbered providers, and
 * casting getters expose them. Push state is shared across threads under `lock`: the registration
 * id, the pending and in-progress flags, and the bound alias. setRegistrationId marks an upload as
 * pending, uploadPushTag sends one at a time, and resetPushState retries when a new id arrived
 * meanwhile. Alias and tag calls are throttled by sleeping the calling thread so that calls are at
 * least 1100 ms apart.
 */
package com.cylazo.base

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit
import androidx.core.os.LocaleListCompat
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.android.installreferrer.api.InstallReferrerClient
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import com.jalvemex.library.base.CallbackAdapter
import com.igexin.sdk.PushManager
import com.igexin.sdk.Tag
import com.cylazo.R
import com.cylazo.ai.DispatchCallBack
import com.cylazo.ailesson.view.LazyValueProvider
import com.cylazo.api.ApiClient
import com.cylazo.api.GuideApi
import com.cylazo.character.CharacterHelper
import com.cylazo.db.gen.DaoSession
import com.cylazo.ext.ShareConfig
import com.cylazo.ext.nextAction
import com.cylazo.ext.replaceAppName
import com.cylazo.main.util.Analytics
import com.cylazo.main.util.LauncherIconUtil
import com.cylazo.main.util.RegionUtil
import com.cylazo.util.ActivityLifecycleTracker2
import com.cylazo.util.AliyunLogger
import com.cylazo.util.AppSettings
import com.cylazo.talk.util.TalkSocketManager
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.ut.device.UTDevice
import com.vk.api.sdk.VK
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.concurrent.ExecutorService
import anim.HashUtil
import app.eventbus.EventSubscriberIndex
import callback2.ItemClickListener
import app.misc.MultiTypeHolder
import app.discover.sync.CompletionUploader
import java.io.File

class App : Application(){
    /**
     * Each provider gets a distinct number. The value is created on the first `.value` read and is
     * cast by the getters that read it.
     */
    private val lazyHttpClient = lazy(ExerciseActionView(this, 1))
    private val lazyApiService = lazy(ExerciseActionView(this, 2))
    internal val lazyDatabase = lazy(ExerciseActionView(this, 3))
    private val lazyCache = lazy(ExerciseActionView(this, 4))
    private val daoSessionLazy = lazy(ExerciseActionView(this, 5))
    val daoSession: DaoSession
        get() = daoSessionLazy.value as DaoSession

    init {
        // Runs in the instance initializer, before onCreate. The external paramSignature needs
        // this library, and a missing library fails construction of the Application itself.
        System.loadLibrary("CylaZo")
    }

    val lazyPreferences = lazy(ExerciseActionView(this, 6))

    /** The lesson notification shown while the app is in the background (kind 6 of [lazyPreferences]). */
    @Suppress("UNCHECKED_CAST")
    val notificationManager: Lazy<app.config.LessonNotificationManager>
        get() = lazyPreferences as Lazy<app.config.LessonNotificationManager>

    /** Counts the app's moves between foreground and background (ActivityLifecycleTracker2). */
    class Counters {
        // syncClockTime compares a saved snapshot of this counter with its current value to tell
        // whether any move happened in between.
        val activeCount = java.util.concurrent.atomic.AtomicInteger()
    }

    val counters = Counters()

    /**
     * The clock progress arrived after the app went to the background from a paused lesson screen:
     * if it is still in the background (no move since [count]), the lesson notification for that
     * screen is shown (1 lesson, 2 review, 3 ECNU course).
     */
    fun syncClockTime(count: Int, activity: android.app.Activity) {
        // Example: the snapshot was 4 and the counter now reads 5, so the app moved at least once
        // since then and no notification is shown.
        if (counters.activeCount.get() != count) {
            return
        }
        // Any other activity type returns without showing anything.
        val mode = when (activity) {
            is com.cylazo.course.CourseActivity -> 1
            is com.cylazo.review.ReviewCourseActivity -> 2
            is com.cylazo.ecnu.ECNUCourseActivity -> 3
            else -> return
        }
        notificationManager.value.showNotification(mode)
    }

    /** The speech SDK's log file; the feedback screen sends it with a report ([logFilePath]). */
    val speechLogPath: String
        get() = File(getExternalFilesDir(null) ?: filesDir, "log/speech.log").path
    /**
     * The path is computed once on first read, so later changes in storage availability are not
     * reflected.
     */
    val logFilePath = lazy { speechLogPath }
    val taskRunner = MultiTypeHolder(7)
    /**
     * Guards regId, pendingPush, pushInProgress, boundAlias, initStarted, the cached alias fields
     * and pendingAliases, which are shared between the main thread and background tasks.
     */
    val lock = Any()
    private val backgroundExecutorLazy = lazy(LazyValueProvider(2))

    private val vkHandler = VkTokenHandler()

    /**
     * Stays null until initSdks runs in the main process, so callers must handle null.
     */
    var wxApi: IWXAPI? = null

    /** [wxApi] as WxApiHolder's callers name it. */
    val api: IWXAPI?
        get() = wxApi
    var isJapanese: Boolean = false
    var recordEngineReady = false
    /**
     * Ensures startPushRegistration submits its task at most once per process.
     */
    private var initStarted = false

    companion object{
        var defaultLevel = 1
        var screenWidth = 0
        var reservedCounterC = 0
        var reservedCounterD = 0
        var screenHeight = 0
        /** The screen width capped at 450 dp and at 540 dp (AppContextHolder.setScreenSize). */
        var narrowWidth = 0
        var wideWidth = 0
        /**
         * The AI lesson record text's size step, halved: AiRecordTextStatusView doubles it to 18,
         * the step AiLessonView gives its sentences.
         */
        var fontSize = 9
        /**
         * Volatile so that other threads see the assignment made in onCreate. Reading it before
         * onCreate throws UninitializedPropertyAccessException.
         */
        @Volatile
        lateinit var instance: App
        var versionName = ""
        var versionCode = ""
        val sharedLazy = lazy(LazyValueProvider(3))

        @JvmStatic
        fun getContext(): Context = instance

        fun screenWidth(): Int = screenWidth

        fun screenHeight(): Int = screenHeight

        @JvmName("app")
        fun getInstance(): App = instance

        @JvmName("screenWidthPx")
        fun getScreenWidth(): Int = screenWidth

        /**
         * Returns the width capped at 450 dp, not the raw screen width.
         */
        val maxContentWidth: Int
            get() = narrowWidth

        fun context(): Context = instance

        /** The app as a context, under the short name some callers read. */
        val x: Context
            get() = instance

        /**
         * Same result as buildAlias.
         */
        fun pushAlias(uid: String): String? = buildAlias(uid)

        /** Whether pinyin is shown (the "showPinYin" setting). */
        fun isPinyinDisplay(): Boolean = instance.getSharedPreferences("CylaZo", 0).getBoolean("showPinYin", true)

        /**
         * A blank or whitespace-only uid gives null, which callers treat as "no alias". Example:
         * uid "123" gives "SC_123".
         */
        fun buildAlias(uid: String): String? {
            if (uid.isBlank()) {
                return null
            }
            val prefix = if ("https://api.app.example" == "https://api.app.example") {
                "SC_"
            } else {
                "SC_DEV_"
            }
            return "$prefix$uid"
        }

        /**
         * 应用签名的 MD5
         */
        fun getSignatureMd5(context: Context): String? {
            return try {
                // Only the first signature is hashed. An absent or empty array gives null, while a
                // digest failure gives "", so callers can tell the two cases apart.
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
                val signatures = packageInfo.signatures
                if (signatures != null && signatures.isNotEmpty()) {
                    val bytes = signatures[0].toByteArray()
                    try {
                        val digest = MessageDigest.getInstance("MD5")
                        digest.update(bytes)
                        // Each digest byte is turned into text by CallbackAdapter(14) and the
                        // pieces are concatenated without separators.
                        digest.digest().joinToString("") { CallbackAdapter(14)(it) as CharSequence }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                } else {
                    null
                }
            } catch (e: Exception) {
                // Any lookup failure, such as the package not being found, yields null after
                // logging.
                e.printStackTrace()
                null
            }
        }

        /**
         * 解析 install referrer 的 key=value&key=value 参数
         */
        @Throws(UnsupportedEncodingException::class)
        fun parseReferrer(referrer: String): HashMap<String, String> {
            // Example: "a=1&b=x%20y" gives {a="1", b="x y"}. Items without exactly one '=' ("flag"
            // or "a=b=c") are dropped, and a repeated key keeps its last value. A malformed %
            // escape makes URLDecoder throw, and that exception is not caught here.
            val map = HashMap<String, String>()
            for (item in referrer.split("&")) {
                val parts = item.split("=")
                if (parts.size == 2) {
                    map[parts[0]] = URLDecoder.decode(parts[1], "UTF-8")
                }
            }
            return map
        }
    }

    /**
     * Implemented in the native library loaded by the init block above.
     */
    external fun paramSignature(params:String):String

    /**
     * On any failure it returns null after logging, so callers must handle a missing PackageInfo.
     */
    @Synchronized
    fun getAppPackageInfo(context: Context): PackageInfo? {
        return try {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_CONFIGURATIONS)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Must come first, because later steps and anything they call may read App.instance or
        // getContext().
        instance = this
        try {
            // 先关闭 FacebookSdk 相关开关，在 initSdks 中再打开
            FacebookSdk.setAutoInitEnabled(false)
            FacebookSdk.setAutoLogAppEventsEnabled(false)
            FacebookSdk.setAdvertiserIDCollectionEnabled(false)
            // Installing the default bus with the generated subscriber index must happen before
            // any EventBus.getDefault() call, because installDefaultEventBus throws once a default
            // bus exists.
            EventBus.builder().addIndex(EventSubscriberIndex()).installDefaultEventBus()
            if (AppSettings.isNightMode()) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
            val msg = getString(R.string.share_message)
            ShareConfig.shareTitle = msg.replaceAppName()
            versionName = getAppPackageInfo(applicationContext)?.versionName ?: ""
            // If getAppPackageInfo returns null, the safe call yields null and toString() gives
            // the text "null", whereas versionName falls back to "".
            versionCode = getAppPackageInfo(applicationContext)?.versionCode.toString()
            // Uses the primary locale of the current configuration, read once at startup.
            isJapanese = resources.configuration.locale.language == "ja"
            // Only when no "lang" has been saved, as on a first launch, is the system language
            // stored.
            if (AppSettings.getStringPref("lang").isEmpty()) {
                setLanguageFromLocale()
            }
            // An empty value gives an empty locale list, which makes AppCompat follow the system
            // locales.
            val language = CharacterHelper.getPreferences(0, "lang", "key", "CylaZo").getString("lang", "") ?: ""
            // 语言环境适配
            if (language == "zh-rTW") {
                AppCompatDelegate.setApplicationLocales(
                    LocaleListCompat.forLanguageTags("zh-Hant")
                )
            } else {
                AppCompatDelegate.setApplicationLocales(
                    LocaleListCompat.forLanguageTags(language)
                )
            }

            // 仅同意了隐私政策或已登录后，才执行初始化操作
            if (AppSettings.getBooleanPref("agreePrivacyUser", false) || AppSettings.isLoggedIn()) {
                initSdks()
            }
            // 注册配置变化监听器
            registerComponentCallbacks(ExerciseItemView(this))
            // 初始化屏幕尺寸
            initScreenSize()
        } catch (e: Exception) {
            // Any exception skips the remaining steps of onCreate. For example, a failure before
            // initScreenSize leaves the screen sizes at 0.
            e.printStackTrace()
        }
    }

    private val minIntervalMillis = 1100L // 限频时间间隔
    /**
     * The elapsedRealtime of the last throttled alias call; 0 means there has been no call yet.
     */
    private var lastThrottleTime = 0L
    /**
     * True when a registration id is waiting to be uploaded.
     */
    private var pendingPush = false
    /**
     * True from the moment uploadPushTag claims the work until resetPushState runs, so only one
     * upload request is in flight.
     */
    private var pushInProgress = false

    var cachedAlias: String? = null
    /**
     * Once this is set, getCurrentAlias returns cachedAlias, even a null one, instead of deriving
     * the alias from the login state.
     */
    var hasCachedAlias = false
    /**
     * Holds the registration id that the current alias was last bound to, compared against regId
     * in syncPushAlias.
     */
    var boundAlias: String? = null

    /**
     * Aliases to run through AliasBindTask kind 0 before the current alias is bound. Insertion
     * order is kept and duplicates collapse.
     */
    val pendingAliases = LinkedHashSet<String>()

    /**
     * Blocks the calling thread for up to 1100 ms. Example: the last call was at 1000 and now is
     * 1500, so elapsed is 500 and it sleeps 600 ms and returns true. If the thread is interrupted,
     * the interrupt flag is restored and false is returned.
     */
    fun isThrottleElapsed(lastTime: Long): Boolean {
        if (lastTime <= 0L) return true
        val elapsed = SystemClock.elapsedRealtime() - lastTime
        val waitMs = minIntervalMillis - elapsed
        if (waitMs <= 0L) return true
        return try {
            Thread.sleep(waitMs)
            true
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            false
        }
    }

    /**
     * Runs the action once and, if it fails, waits out the interval and retries once. The
     * timestamp is updated after each attempt, so the retry starts at least 1100 ms after the
     * first attempt ends. It returns false if interrupted before an attempt.
     */
    fun runThrottled(action: () -> Boolean): Boolean {
        if (!isThrottleElapsed(lastThrottleTime)) return false
        val success = action()
        lastThrottleTime = SystemClock.elapsedRealtime()
        if (success) return true
        if (!isThrottleElapsed(lastThrottleTime)) return false
        val retried = action()
        lastThrottleTime = SystemClock.elapsedRealtime()
        return retried
    }

    /** The push-tag request ended (DispatchCallBack 3): the upload may run again. */
    fun onTagsRequestEnd() = resetPushState()

    /** The app's background executor. */
    val executor: java.util.concurrent.ExecutorService
        get() = backgroundExecutorLazy.value as java.util.concurrent.ExecutorService

    /**
     * The decision is made under the lock and the upload starts after the lock is released. A
     * retry happens only if setRegistrationId set pendingPush again while the previous request was
     * running.
     */
    fun resetPushState() {
        var shouldRetry: Boolean
        synchronized(lock) {
            pushInProgress = false
            shouldRetry = pendingPush && !regId.isNullOrBlank()
        }
        if (shouldRetry) {
            uploadPushTag()
        }
    }

    private var lastTagSetTime = 0L
    private var regId: String? = null


    /**
     * Uses its own timestamp, lastTagSetTime, separate from the alias throttle. Result codes other
     * than 20002 are not acted on.
     */
    fun pushTags(list: ArrayList<Tag>) {
        if (!isThrottleElapsed(lastTagSetTime))return
        val code = PushManager.getInstance().setTag(this, list.toTypedArray(), System.currentTimeMillis().toString())
        lastTagSetTime = SystemClock.elapsedRealtime()
        // 返回 20002 时限频后再试一次
        if (code == 20002 && isThrottleElapsed(lastTagSetTime)){
            PushManager.getInstance().setTag(this, list.toTypedArray(), System.currentTimeMillis().toString())
            lastTagSetTime = SystemClock.elapsedRealtime()
        }
    }

    fun setRegistrationId(id: String?) {
        // A null, empty or blank id is ignored.
        val normalized = id?.trim()?.takeIf { it.isNotEmpty() } ?: return
        synchronized(lock) {
            // Sending the same id again does not set pendingPush. Resetting boundAlias forces
            // syncPushAlias to bind again for the new id.
            if (regId != normalized) {
                regId = normalized
                pendingPush = true
                boundAlias = null
            }
        }
        // Both calls run even for an unchanged id; uploadPushTag returns early when nothing is
        // pending.
        uploadPushTag()
        requestPushSync()
    }

    fun uploadPushTag() {
        val regIdValue: String
        // Claims the work under the lock. pendingPush is cleared before sending, so an id that
        // arrives during the request sets it again and resetPushState picks it up.
        synchronized(lock) {
            if (pushInProgress) return
            if (!pendingPush) return
            val v = regId
            if (v.isNullOrBlank()) return
            regIdValue = v
            pendingPush = false
            pushInProgress = true
        }
        try {
            val back = DispatchCallBack(this, 3)
            val params = ApiClient.buildAuthParams(true)
            params["reg_id"] = regIdValue
            params["type"] = "gt"
            back.setApi("/v2/push/tags")
            // Signing happens after reg_id and type are put, so both are in the map that
            // signParams receives.
            ApiClient.signParams(params)
            back.setParamsLog(params)
            ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getPushTags(params))
        } catch (e: Throwable) {
            // Clears the in-progress flag after a failure. pendingPush was already cleared, so
            // this id is not retried automatically.
            resetPushState()
            e.printStackTrace()
        }
    }

    fun getCurrentAlias(): String? {
        synchronized(lock) {
            if (hasCachedAlias) {
                return cachedAlias
            }
        }
        // Without a cached alias, the alias is derived from the logged-in uid; a logged-out user
        // has none.
        if (!AppSettings.isLoggedIn()) return null
        val uid = AppSettings.getUid()
        return buildAlias(uid)
    }

    fun syncPushAlias() {
        // Nothing is synced until a registration id is known.
        val regIdValue = synchronized(lock) {
            val v = regId
            if (v.isNullOrBlank()) null else v
        } ?: return

        val currentAlias = getCurrentAlias()
        val pending = LinkedHashSet<String>()
        synchronized(lock) {
            pending.addAll(pendingAliases)
        }

        val boundAliasPref = CharacterHelper.getPreferences(0, "pushBoundAlias", "key", "CylaZo").getString("pushBoundAlias", "") ?: ""
        // A stored alias that differs from the current one is queued for kind 0, for example
        // "SC_1" while "SC_2" is logged in, or any stored alias after logout. The current alias is
        // never in the queue.
        val boundAliasLoggedOut = boundAliasPref.takeIf { it.isNotBlank() && it != currentAlias }
        boundAliasLoggedOut?.let { pending.add(it) }
        currentAlias?.let { pending.remove(it) }

        for (alias in pending) {
            if (!runThrottled(AliasBindTask(this, alias, 0) as () -> Boolean)) {
                // Stops at the first failure. The remaining aliases stay in pendingAliases, and
                // the stored one is re-read from prefs on the next call.
                return
            }
            synchronized(lock) {
                pendingAliases.remove(alias)
                // The stored alias is cleared only if it is the one just handled.
                if (AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getString("pushBoundAlias", "").orEmpty() == alias) {
                    AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).edit { putString("pushBoundAlias", "") }
                }
            }
        }

        val aliasToBind = getCurrentAlias() ?: return
        // Checked again after the loop because the throttled sleeps give login state time to
        // change. A cached alias that differs from the uid-derived one is not bound.
        if (!AppSettings.isLoggedIn() || buildAlias(AppSettings.getUid()) != aliasToBind) {
            return
        }

        val isBoundSame = synchronized(lock) { boundAlias == regIdValue }
        // Skips the bind when this regId is already bound and the stored alias matches.
        if (isBoundSame && AppSettings.getStringPref("pushBoundAlias") == aliasToBind) {
            return
        }

        if (!runThrottled(AliasBindTask(this, aliasToBind, 1) as () -> Boolean)) {
            return
        }
        // Written only after a successful bind, so a failed bind is attempted again on the next
        // sync.
        AppSettings.putStringPref("pushBoundAlias", aliasToBind)
        synchronized(lock) {
            boundAlias = regIdValue
        }
    }

    /**
     * 初始化第三方sdk
     */
    fun initSdks(){
        // One try covers every SDK, so an exception in one skips all the later ones.
        try {
            // 添加系统主进程判断，避免第三方推送和http服务重复初始化
            if (isMainProcess()) {
                // Refreshes the launcher icon when the locale is not Japanese but the device
                // region is Japan.
                if (!isJapanese && RegionUtil.isJapanRegion(this)) {
                    LauncherIconUtil.refreshLauncherIcon(this)
                }
                // Generated once from a hash of the device id plus a fixed suffix, then kept. It
                // runs before initFirebase, which reads it as a custom key.
                if (AppSettings.getStringPref("local_uuid").isEmpty()) {
                    val uuid = HashUtil.hash(UTDevice.getUtdid(this) + "uuid_LinguaApp")
                    AppSettings.putStringPref("local_uuid", uuid!!)
                }
                GuideApi.loadVirtualUuid()
                // VK token 过期回调
                VK.addTokenExpiredHandler(vkHandler)

                // Wechat register
                wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
                // Ali Logger
                AliyunLogger.init(cacheDir.absolutePath)

                // Firebase 相关
                initFirebase()

                // Facebook
                FacebookSdk.sdkInitialize(this)
                FacebookSdk.setAutoInitEnabled(true)
                FacebookSdk.setAutoLogAppEventsEnabled(true)
                FacebookSdk.setAdvertiserIDCollectionEnabled(true)
                AppEventsLogger.activateApp(this)

                // Appmetrica相关
                CoroutineScope(Dispatchers.IO).launch {
                    val config = AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build()
                    AppMetrica.activate(this@App, config)
                    AppMetrica.enableActivityAutoTracking(this@App)
                }

                // Adjust is configured for the "production" environment with verbose logging.
                val adjustConfig = AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", "production")
                adjustConfig.setFbAppId(getString(R.string.facebook_app_id))
                adjustConfig.setLogLevel(LogLevel.VERBOSE)
                Adjust.initSdk(adjustConfig)

                // 推送初始化
                startPushRegistration()
                // startPushRegistration checks the process, the consent and initStarted again
                // itself.
                Analytics.init(this)

                // 延迟 300ms 执行
                nextAction(300L) { ExerciseActionView(this, 0)() }

                registerActivityLifecycleCallbacks(ActivityLifecycleTracker2(ItemClickListener(this, 15)))

                val referrerClient = InstallReferrerClient.newBuilder(this).build()
                referrerClient.startConnection(InstallReferrerListener(referrerClient))
                // Runs on its own thread rather than the background executor.
                Thread(SettingsLoader(applicationContext)).start()
                if (AppSettings.isLoggedIn()) {
                    // Only a logged-in user has completions to resubmit.
                    CompletionUploader.resubmitPending()
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun setLanguageFromLocale() {
        with(resources.configuration.locale) {
            when (language) {
                "ar", "de", "en", "es", "fr", "in", "it", "ja", "ko", "pt", "ru", "th", "ug", "vi", "zh" -> {
                    com.huawei.hms.adapter.PrefsHelper.putString(0, "CylaZo", "lang", language)
                }

                else -> {
                    AppContextHolder.getApp().getSharedPreferences("CylaZo",0).edit { putString("lang", "en") }
                }
            }
        }
    }

    fun initFirebase() {
        // Initializes Firebase explicitly before enabling messaging auto-init, analytics and
        // Crashlytics collection.
        FirebaseApp.initializeApp(this)
        Firebase.messaging.isAutoInitEnabled = true
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true)
        FirebaseCrashlytics.getInstance().apply {
            setCrashlyticsCollectionEnabled(true)
            if (AppSettings.isLoggedIn()) {
                // The user id is set only when logged in; otherwise Crashlytics keeps its previous
                // value.
                setUserId(AppSettings.getUid())
            }
            setCustomKey("uuid", AppSettings.getStringPref("local_uuid"))
        }
    }

    fun startPushRegistration() {
        if (!isMainProcess()) {
            return
        }
        // Runs only in the main process after consent or login, matching the gate in onCreate.
        if (!AppSettings.getBooleanPref("agreePrivacyUser", false) && !AppSettings.isLoggedIn()) {
            return
        }
        synchronized(lock) {
            if (initStarted) {
                return
            }
            initStarted = true
        }
        (backgroundExecutorLazy.value as ExecutorService).execute(StartInitializer(this, 1))
    }

    fun isMainProcess(): Boolean {
        return try {
            val processName = packageManager.getApplicationInfo(packageName, 0).processName
            val current = processNameOf(Process.myPid())
            // An empty current name, meaning the pid was not found, counts as the main process, as
            // does any exception, so initialization runs rather than being skipped.
            current.isEmpty() || processName == current
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    fun processNameOf(pid: Int): String {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // Matches the pid against the running processes of this app; an unmatched pid gives "".
        val info = manager.runningAppProcesses.firstOrNull { it.pid == pid }
        return info?.processName ?: ""
    }

    fun requestPushSync() {
        // Returns early when no registration id is known, so the sync task (kind 0) is queued only
        // once an id exists.
        val hasRegId = synchronized(lock) { !regId.isNullOrBlank() }
        if (!hasRegId) {
            return
        }
        (backgroundExecutorLazy.value as ExecutorService).execute(StartInitializer(this, 0))
    }

    /**
     * After a login: the user's message connection (the talk socket, whose address carries the
     * uid and token) is opened again for the account [uid].
     */
    fun startConnectAMQP(uid: String) {
        // An empty uid does nothing; the uid itself is not passed to connect.
        if (uid.isEmpty()) return
        TalkSocketManager.connect(true)
    }

    fun initScreenSize() {
        // On API 30+ the current window bounds are used; older versions read the real metrics of
        // the default display, so system bars are included in both cases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = getSystemService(WindowManager::class.java).currentWindowMetrics
            // The width goes through AppContextHolder.setScreenSize, which also derives
            // narrowWidth and wideWidth, while the height is stored directly.
            AppContextHolder.setScreenSize(metrics.bounds.width())
            screenHeight = metrics.bounds.height()
        } else {
            val manager = getSystemService(WINDOW_SERVICE) as WindowManager
            val display = DisplayMetrics()
            manager.defaultDisplay.getRealMetrics(display)
            AppContextHolder.setScreenSize(display.widthPixels)
            screenHeight = display.heightPixels
        }
    }

}
