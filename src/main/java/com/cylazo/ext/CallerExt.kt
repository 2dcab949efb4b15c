package com.cylazo.ext

import android.content.Context
import com.airbnb.lottie.LottieAnimationView
import com.cylazo.util.FilesDirCache

/** A label in the app language's direction: right-to-left languages get the RLM mark ([withRtlMark]). */
fun String.localizeText(): String? = withRtlMark()

/** An icon that may be a Lottie animation (".json") or a still image. */
fun LottieAnimationView.loadAnimatedImage(url: String?) {
    if (url.isNullOrEmpty()) {
        return
    }
    if (url.substringBefore('?').endsWith(".json")) {
        loadLottieAnimation(url)
    } else {
        loadStaticImage(url)
    }
}

/** A Lottie animation by file name, under the lesson's resource dir [localPath] (or a URL). */
fun LottieAnimationView.loadJson(json: String, localPath: String?) = loadLottieAnimation(json, localPath)

/**
 * A text with numbered placeholders ("{0}", "{1}") as a String.format pattern ("%1\$s", "%2\$s");
 * a text that already is a pattern stays as it is.
 */
fun String.toFormatPattern(): String =
    Regex("\\{(\\d+)\\}").replace(this) { "%" + (it.groupValues[1].toInt() + 1) + "\$s" }

/** The folder for images the app writes (screenshots sent with feedback, shared cards). */
fun imageCacheDir(context: Context): String = FilesDirCache.getFilesPath(context, "image")

/** The time of the last WeChat login request, to match the answer to the attempt. */
object LoginState {
    @JvmStatic
    var lastWechatLoginTime: Long = 0L
}

/** A card look for a plain view: a solid [color] background with [radius] px corners. */
fun android.view.View.setCardBackground(color: String, radius: Number) {
    background = com.cylazo.util.AppSettings.roundDrawable(color, radius.toFloat())
}
