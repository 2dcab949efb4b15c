/*
 * Kotlin extension helpers for an Android app: image loading through Glide, login-gated screen
 * launches, delayed actions on coroutines, JSON with Gson and fastjson, score-coloured text,
 * EventBus posting, and Lottie and PAG playback. Every Glide loader first checks that the view's
 * context is a live Activity. Each one then builds its request URL with localDirResourcePath,
 * which resolves the path through AppUtils and may append a thumbnail query read from shared
 * preferences. Both setScoredText variants colour single characters through replaceWithScore,
 * which parses the score colour JSON with toJsonArray on each call. The functions at the end only
 * forward to the helpers above under other names or argument orders.
 */
@file:JvmName("ExtKt")

package com.cylazo.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Vibrator
import android.text.Html
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.jalvemex.library.base.BaseActivity
import com.jalvemex.library.view.CircleImageView
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.base.ImageViewActivity
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.character.CharacterHelper
import com.cylazo.main.util.LauncherIconUtil
import com.cylazo.main.util.RegionUtil
import com.cylazo.me.LoginStartActivity
import com.cylazo.me.RegisterActivity
import com.cylazo.model.ChiVoxWord
import com.cylazo.model.RecordWord
import com.cylazo.model.VoiceScore
import com.cylazo.util.AppSettings
import com.cylazo.util.FilesDirCache
import ui.ViewUtils
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.libpag.PAGView

/**
 * Passes a 160 by 200 request size, so a network avatar URL gets the thumbnail query from
 * localDirResourcePath.
 */
fun CircleImageView.loadCircleImage(image: String?) {
    loadImage(image, 160, 200)
}

/** [loadCircleImage] for an avatar view that is a plain ImageView (its layout rounds it). */
fun ImageView.loadCircleImage(image: String?) {
    loadImage(image, 160, 200)
}

/**
 * If the whole trimmed text is one entry of the punctuation set, the result is false. Otherwise
 * the result is true when any character falls in U+4E00–U+9FA5. For example "，" gives false, "a中"
 * gives true and "ok." gives false.
 */
fun String.containsChinese(): Boolean {
    if(this.trim().isPunctuation()){
        return false
    }
    return Regex("[\u4E00-\u9FA5]").containsMatchIn(this.trim())
}

fun Context.getRecordDir() = FilesDirCache.getFilesPath(this, "record")

//下载目录
fun Context.getDownloadDir() = FilesDirCache.getFilesPath(this, "download")

fun Context.getFileCacheDir() = FilesDirCache.getFilesPath(this, "fileCache")

fun Context.getH5Dir() = FilesDirCache.getFilesPath(this, "h5")

/**
 * Both cacheDirPath and cachePath return the same "fileCache" directory as getFileCacheDir.
 */
fun Context.cacheDirPath() = getFileCacheDir()

fun Context.cachePath() = getFileCacheDir()

/**
 * Focus is taken at once, but the keyboard is shown 400 ms later through the view's message queue,
 * on the UI thread.
 */
fun EditText.focusWithKeyboard(activity: Activity) {
    requestFocus()
    postDelayed({
        ViewUtils.showKeyboard(activity)
    }, 400)
}

/**
 * The receiver string and a fixed 100f radius are handed to CharacterHelper, which fills in the
 * new drawable.
 */
fun String.createColorDrawable(): GradientDrawable {
    val drawable = GradientDrawable()
    CharacterHelper.setDrawableColorRadius(this, drawable, 100f)
    return drawable
}

/**
 * When the user is not logged in, only LoginStartActivity opens; the requested class and the
 * bundle are dropped, not kept for after login.
 */
fun Context.startActivityWithBundle(cls: Class<*>, bundle: Bundle?) {
    if(AppSettings.isLoggedIn()){
        val intent = Intent(this, cls)
        bundle?.let { intent.putExtras(it) }
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a Context that
        // is not an Activity, such as the application.
        if (this !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    }else{
        ViewUtils.startActivity(this, LoginStartActivity::class.java, false)
    }
}

/**
 * Same login gate as startActivityWithBundle, with a single string extra instead of a bundle.
 */
fun Context.startActivityWithExtra(key: String, value: String, cls: Class<*>) {
    if(AppSettings.isLoggedIn()){
        val intent = Intent(this, cls)
        intent.putExtra(key, value)
        if (this !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    }else{
        ViewUtils.startActivity(this, LoginStartActivity::class.java, false)
    }
}

fun Context.startActivityAfterLogin(cls: Class<*>) {
    if(AppSettings.isLoggedIn()){
        val intent = Intent(this, cls)
        if (this !is Activity) {
            // This assigns the flags instead of adding them; on a freshly built Intent the result
            // is the same.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }else{
        ViewUtils.startActivity(this, LoginStartActivity::class.java, false)
    }
}

/**
 * Opens RegisterActivity with "bind" set to true under request code 12, so a caller that handles
 * the result must match that code.
 */
fun Context.startBindAccount() {
    val bundle = Bundle()
    bundle.putBoolean("bind", true)
    ViewUtils.startActivityForResult(this, RegisterActivity::class.java, bundle, 12)
}

/**
 * The context must be a BaseActivity, or the cast below throws. The tapped view is paired with the
 * transition name "big_image", which the opened screen's shared element must also use for the
 * scene animation to connect them.
 */
fun Context.showBigImage(image: String, view: View) {
    val intent = Intent(this, ImageViewActivity::class.java)
    intent.putExtra("image", image)
    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
        this as BaseActivity,
        androidx.core.util.Pair(view, "big_image")
    )
    ContextCompat.startActivity(this, intent, options.toBundle())
}

/** A tap's feedback: the short vibration. */
fun Context.clickFeedback() = vibrateShort()

/**
 * Vibrates for 40 ms. Any exception, for example from a missing vibrate permission, is printed and
 * swallowed, so a tap never crashes on feedback.
 */
fun Context.vibrateShort() {
    try {
        val v = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        v.vibrate(40)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}

fun Any.logMessage(msg: Any) {}

fun Any.logText(msg: String) {}

/**
 * Full-width and ASCII sentence marks and quote characters, each a one-character string.
 */
val punctuation = setOf("。", ".", "，", ",", "；", ";", "？", "?", "！", "!", "：", ":", "\"", "“", "”")

/**
 * Compares the whole string for equality, so "。" matches but "。。" and "a." do not.
 */
fun String.isPunctuation(): Boolean {
    return this in punctuation
}

fun Context.postEvent(event: Any?) {
    // Null events are dropped here, as in the View variant below.
    event ?: return
    EventBus.getDefault().post(event)
}

/**
 * A null event returns before reaching EventBus.
 */
fun View.postEvent(event: Any?) {
    event ?: return
    EventBus.getDefault().post(event)
}

/**
 * Attaches a KeyboardLayoutListener to the root view's tree observer, passing the root, this view,
 * false and the offset. Nothing here removes it, and each call adds another listener.
 */
fun View.observeKeyboardLayout(offset: Float = 0f) {
    val root = rootView
    root?.viewTreeObserver?.addOnGlobalLayoutListener(KeyboardLayoutListener(root, this, false, offset))
}

/**
 * The path is set inside the activity's lifecycleScope only when the context is a
 * CylaZoBaseActivity; with any other context no path is set. The repeat count and play() are
 * applied in either case.
 */
fun PAGView.playHttpUrl(url: String?) {
    val activity = context
    if (activity is CylaZoBaseActivity){
        activity.lifecycleScope.launch {
            setPath(url)
        }
    }
    setRepeatCount(0)
    play()
}

/**
 * A null animation returns at once, and a null resourceDir is treated as "". An http path loads
 * from the network. An existing local file is streamed, with its path as the cache key. Any other
 * path loads nothing, and exceptions such as an unreadable file are printed.
 */
fun LottieAnimationView.loadLottieAnimation(animation: String?, resourceDir: String? = "") {
    animation ?: return
    try {
        val fileName = AppUtils.resolveResourcePath(resourceDir ?: "", animation)
        setFailureListener(LottieErrorLogger(fileName))
        when {
            fileName.startsWith("http") -> {
                setAnimationFromUrl(fileName)
                playAnimation()
            }
            File(fileName).exists() -> {
                setAnimation(FileInputStream(File(fileName)), fileName)
                playAnimation()
            }
        }
    }catch (e: Exception){
        e.printStackTrace()
    }
}

//右到左语言时在文本前加 RLM 标记
/** [withRtlMark] for callers that pass the text. */
@JvmName("withRtlMarkOf")
fun withRtlMark(text: String): String = text.withRtlMark()

fun String.withRtlMark(): String {
    if (AppSettings.isRtlLanguage()) {
        if (isEmpty()) {
            return this
        }
        return "\u200F" + this
    }
    return this
}

/**
 * Only in the Japan region, every exact-case occurrence of the first literal is replaced by the
 * second; elsewhere the text is returned unchanged.
 */
fun String.replaceAppName(): String {
    return if(RegionUtil.isJapan){
        replace("CylaZo","PeakChinese")
    }else {
        this
    }
}

//网络图片按 thumbsFormat 配置追加缩略图尺寸参数
fun String?.localDirResourcePath(localDir: String, width: Int, height: Int): String {
    // A null receiver becomes the text "null" through Kotlin's toString() before it is resolved.
    val url = AppUtils.resolveResourcePath(localDir, this.toString())
    // Size parameters are appended only when the resolved URL contains "http" anywhere and both
    // sizes are positive, so the loaders' default 0 by 0 never adds them.
    if (url.contains("http") && width > 0 && height > 0) {
        val format = App.instance.getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
            .getString("thumbsFormat", "") ?: ""
        if (format.isNotEmpty()) {
            // With the format "w={w}&h={h}" at 160 by 200, the query is "w=160&h=200". It is
            // joined with "?", or with "&" when the URL already has a query. An empty or missing
            // format leaves the URL as resolved.
            val size = format.replace("{w}", width.toString()).replace("{h}", height.toString())
            return if (url.contains("?")) {
                "$url&$size"
            } else {
                "$url?$size"
            }
        }
    }
    return url
}

/** The image URL resolved against localDir, with the thumbnail size when both are positive (localDirResourcePath). */
fun buildThumbUrl(width: Int, height: Int, localDir: String, url: String?): String = url.localDirResourcePath(localDir, width, height)

fun imageRequestListener(url: String): GlideImageListener {
    return GlideImageListener(url, 0)
}

/**
 * Glide refuses a destroyed Activity, so the load is skipped when the context is not an Activity
 * or is already destroyed.
 */
fun ImageView.loadImage(resId: Int) {
    val activity = context as? Activity
    if (activity != null && !activity.isDestroyed) {
        Glide.with(this).load(resId).into(this)
    }
}

/**
 * The request listener receives the original url, not the resolved one. Null, empty or no live
 * Activity means no request and the view keeps its current image.
 */
fun ImageView.loadImage(url: String?, width: Int = 0, height: Int = 0) {
    val activity = context as? Activity
    if (activity != null && !activity.isDestroyed && !url.isNullOrEmpty() && url.isNotEmpty()) {
        Glide.with(this).load(url.localDirResourcePath("", width, height))
            .placeholder(R.mipmap.default_bg)
            .listener(imageRequestListener(url))
            .into(this)
    }
}

fun ImageView.loadThumbImage(url: String?, width: Int = 0, height: Int = 0) {
    val activity = context as? Activity
    if (activity != null && !activity.isDestroyed && !url.isNullOrEmpty()) {
        Glide.with(this).load(url.localDirResourcePath("", width, height))
            .placeholder(R.mipmap.default_bg)
            .listener(imageRequestListener(url))
            .into(this)
    }
}

/**
 * Same as loadImage without a size, using the caller's placeholder resource instead of the default
 * background.
 */
fun ImageView.loadImageWithPlaceholder(url: String?, placeholder: Int) {
    val activity = context as? Activity
    if (activity != null && !activity.isDestroyed && !url.isNullOrEmpty()) {
        Glide.with(this).load(url.localDirResourcePath("", 0, 0))
            .placeholder(placeholder)
            .listener(imageRequestListener(url))
            .into(this)
    }
}

/**
 * The url is resolved against localDir before loading, with no thumbnail size.
 */
fun ImageView.loadLocalImage(localDir: String, url: String?) {
    val activity = context as? Activity
    if (activity != null && !activity.isDestroyed && !url.isNullOrEmpty()) {
        Glide.with(this).load(url.localDirResourcePath(localDir, 0, 0))
            .placeholder(R.mipmap.default_bg)
            .listener(imageRequestListener(url))
            .into(this)
    }
}

/** [loadLocalImage] with rounded corners of [radius] px. */
fun ImageView.loadLocalImage(localDir: String, url: String?, radius: Int) {
    // RoundedCorners clips the loaded bitmap to the radius in pixels; the placeholder is not
    // transformed by it.
    val activity = context as? Activity
    if (activity != null && !activity.isDestroyed && !url.isNullOrEmpty()) {
        Glide.with(this).load(url.localDirResourcePath(localDir, 0, 0))
            .transform(com.bumptech.glide.load.resource.bitmap.RoundedCorners(radius))
            .placeholder(R.mipmap.default_bg)
            .listener(imageRequestListener(url))
            .into(this)
    }
}

fun ImageView.loadLocalPicture(localDir: String, url: String?) {
    val activity = context as? Activity
    if (activity != null && !activity.isDestroyed && !url.isNullOrEmpty()) {
        Glide.with(this).load(url.localDirResourcePath(localDir, 0, 0))
            .placeholder(R.mipmap.default_bg)
            .listener(imageRequestListener(url))
            .into(this)
    }
}

/**
 * The view is made visible first, so an empty url leaves it shown with whatever image it already
 * had.
 */
fun ImageView.showLocalImage(localDir: String, url: String?) {
    ViewUtils.visible(this)
    loadLocalPicture(localDir, url)
}

/** [loadAvatar] for callers that pass the view first. */
@JvmName("loadAvatarInto")
fun loadAvatar(view: ImageView, url: String?) = view.loadAvatar(url)

/**
 * The default user image is both placeholder and error image. A null or empty url sets it
 * directly, replacing any earlier avatar. Without a live Activity nothing changes.
 */
fun ImageView.loadAvatar(url: String?) {
    val activity = context as? Activity
    if (activity != null && !activity.isDestroyed) {
        if (!url.isNullOrEmpty()) {
            Glide.with(this).load(url.localDirResourcePath("", 0, 0))
                .placeholder(R.mipmap.default_user)
                .error(R.mipmap.default_user)
                .listener(imageRequestListener(url))
                .into(this)
            return
        }
        setImageResource(R.mipmap.default_user)
    }
}

/**
 * Loads a single static picture into the Lottie view through Glide, with no placeholder, instead
 * of playing an animation.
 */
fun LottieAnimationView.loadStaticImage(url: String?) {
    val activity = context as? Activity
    if (activity != null && !activity.isDestroyed && !url.isNullOrEmpty() && url.isNotEmpty()) {
        Glide.with(this).load(url.localDirResourcePath("", 0, 0))
            .listener(imageRequestListener(url))
            .into(this)
    }
}

/**
 * A delay of zero or less runs the action at once on the caller's thread and prints any exception.
 * A positive delay runs it on the main thread. Activities and fragments use their lifecycleScope,
 * which cancels the wait when they are destroyed. Any other receiver uses GlobalScope, which is
 * bound to no lifecycle, and there exceptions from the action are not caught.
 */
fun Any.nextAction(delayMillis: Long, action: () -> Any?) {
    if (delayMillis <= 0) {
        try {
            action()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return
    }
    if (this is AppCompatActivity || this is Fragment) {
        (this as LifecycleOwner).lifecycleScope.launch {
            delay(delayMillis)
            action()
        }
        return
    }
    GlobalScope.launch(Dispatchers.Main) {
        delay(delayMillis)
        action()
    }
}

/**
 * Unlike nextAction, even a delay of zero or less is dispatched as a coroutine, and the Job is
 * returned so the caller can cancel it.
 */
fun Any.nextActionByJob(delayMillis: Long, action: () -> Any?): Job {
    if (this is AppCompatActivity || this is Fragment) {
        return (this as LifecycleOwner).lifecycleScope.launch {
            delay(delayMillis)
            action()
        }
    }
    return GlobalScope.launch(Dispatchers.Main) {
        delay(delayMillis)
        action()
    }
}

/**
 * Character i of text takes scoreList[i]. An index past the list, or a value whose toInt() fails,
 * leaves that character plain. For example text "你好" with one score colours only "你". An empty
 * scoreList leaves the TextView untouched. The joined string is parsed as HTML.
 */
fun TextView.setScoredText(list: ChiVoxWord) {
    if (list.scoreList.isNotEmpty()) {
        var builder = ""
        list.text?.toCharArray()?.forEachIndexed { index, c ->
            val str: Any = try {
                list.scoreList[index].toInt().replaceWithScore(c.toString())
            } catch (e: Exception) {
                c
            }
            builder += str
        }
        text = Html.fromHtml(builder, Html.FROM_HTML_MODE_LEGACY)
    }
}

/**
 * Each character of the current text is matched with the first unused word equal to it after
 * AppUtils.toChineseNumerals. The match sets used = true on the caller's list objects, so repeated
 * characters take successive entries and a reused list skips words matched before. Characters with
 * no match stay plain.
 */
fun TextView.setScoredText(list: ArrayList<RecordWord>) {
    var builder = ""
    for (c in text.toString().toCharArray()) {
        var find = false
        for (word in list) {
            // After a match, the remaining words are skipped with continue instead of leaving the
            // loop.
            if (find) {
                continue
            }
            try {
                if (word.word.trim() != AppUtils.toChineseNumerals(c.toString().trim()) || word.used) {
                    continue
                }
                word.used = true
                find = true
                try {
                    // A match with a null pronAccuracy keeps the character but still marks the
                    // word used.
                    val str: Any = if (word.pronAccuracy != null) {
                        (word.pronAccuracy ?: 0).toInt().replaceWithScore(c.toString())
                    } else {
                        c
                    }
                    builder += str
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (!find) {
            builder += c
        }
    }
    text = Html.fromHtml(builder, Html.FROM_HTML_MODE_LEGACY)
}

/**
 * The receiver is the score. The colour JSON is parsed on every call, and the first VoiceScore
 * that returns a non-null replacement decides the result. An empty JSON, a parse failure or no
 * matching entry returns value unchanged.
 */
fun Int.replaceWithScore(value: String): String {
    try {
        val scoreJson = LauncherIconUtil.scoreColorsJson
        if(scoreJson.isNotEmpty()){
            scoreJson.toJsonArray(VoiceScore::class.java)?.forEach {
                val scoreData = it.replace(value, this)
                if (scoreData != null) {
                    return scoreData
                }
            }
        }
    }catch (e:Exception){
        e.printStackTrace()
    }
    return value
}

/**
 * A new Gson instance is used per call; malformed input prints the error and returns null.
 */
fun <T> String.fromJson(cls: Class<T>): T? {
    return try {
        Gson().fromJson(this, cls)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Returns "" when serialization throws, so callers cannot tell a failure from an empty result by
 * type.
 */
fun Any.toJson(): String {
    return try {
        Gson().toJson(this)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * Any failure, including the cast of the parsed list to ArrayList, is printed and returns null.
 */
@Suppress("UNCHECKED_CAST")
fun <T> String.toJsonArray(cls: Class<T>): ArrayList<T>? {
    return try {
        JSON.parseArray(this, cls) as ArrayList<T>
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * The M3U8 MIME type is set only for paths ending in ".m3u8", so the player treats them as HLS;
 * otherwise no MIME type is set.
 */
fun String.buildMediaItem(): MediaItem {
    val audioPath = AppUtils.resolveCachedFile(this)
    val mimeType = audioPath?.takeIf { it.endsWith(".m3u8") }?.let { MimeTypes.APPLICATION_M3U8 }
    return MediaItem.Builder()
        .apply { mimeType?.let { setMimeType(it) } }
        .setUri(audioPath)
        .build()
}

// The shapes and names under which other callers reach the helpers above.

@JvmName("startActivityWithExtraOf")
fun startActivityWithExtra(context: Context, key: String, value: String, cls: Class<*>) =
    context.startActivityWithExtra(key, value, cls)

/**
 * bindHskTag and bindLevelTextView both go to the same AppUtils.bindHskTag.
 */
fun TextView.bindHskTag(level: Int?, tag: String?) = AppUtils.bindHskTag(this, level, tag)

fun TextView.bindLevelTextView(level: Int?, tag: String?) = AppUtils.bindHskTag(this, level, tag)

fun routeUriDefaultFrom(jumpUrl: String, context: Context?, pageFrom: String? = null, from: String? = null) =
    AppUtils.routeUriDefaultFrom(jumpUrl, context, pageFrom, from)

/**
 * Forwards to handleUri with the page it was opened from.
 */
fun openSchemeUrl(url: String, context: Context?, pageFrom: String?) = handleUri(url, context, pageFrom)

fun Any.runDelayed(delayMillis: Long, action: () -> Any?) = nextAction(delayMillis, action)

@JvmName("runDelayedFor")
fun runDelayed(owner: Any, delayMillis: Long, action: () -> Any?) = owner.nextAction(delayMillis, action)

fun Any.toJson2(): String = toJson()

/**
 * toJson2, toAnswerString and their static forms all return toJson's result, "" on failure
 * included.
 */
fun Any.toAnswerString(): String = toJson()

@JvmName("toAnswerStringOf")
fun toAnswerString(value: Any): String = value.toJson()

fun resolveCachedFile(path: String): String = AppUtils.resolveCachedFile(path)

fun Any.delayLaunch(delay: Long, action: () -> Any?): Job = nextActionByJob(delay, action)

/**
 * Returns the same cancellable Job as nextActionByJob.
 */
@JvmName("delayLaunchFor")
fun delayLaunch(owner: Any, delay: Long, action: () -> Any?): Job = owner.nextActionByJob(delay, action)

@JvmName("toJson2Of")
fun toJson2(value: Any): String = value.toJson()

fun View.postEventFromView(event: Any?) = postEvent(event)

/**
 * Here owner is never read, and the event goes to EventBus as given, without the null check of the
 * extension postEvent.
 */
@JvmName("postEventFrom")
fun postEventFromView(owner: Any?, event: Any?) {
    EventBus.getDefault().post(event)
}

fun <T> parseJson(cls: Class<T>, json: String): T? = json.fromJson(cls)

/**
 * Returns null on any parse failure, as toJsonArray does.
 */
fun <T> parseJsonArray(cls: Class<T>, json: String): ArrayList<T>? = json.toJsonArray(cls)

@JvmName("logMessageFor")
fun logMessage(owner: Any?, msg: Any?) {}

fun Any.logMessage(tag: String, msg: Any) {}

/** Opens a user's profile ("tid"). */
fun Context.openUserProfile(uid: String) =
    ui.ViewUtils.startActivityWithExtra(this, "tid", uid, com.cylazo.me.UserDataActivity::class.java)

/** Routes this action URI from a screen, the screen's title as the page it came from. */
fun String.handleAction(activity: com.cylazo.base.CylaZoBaseActivity, title: String): Boolean =
    AppUtils.routeUri(activity, this, title)

/** These seconds as the countdown "HH:mm:ss" (= AppUtils.formatDuration). */
fun Long.formatCountdown(): String = AppUtils.formatDuration(this)
