/*
 * Implements PlaybackListener by logging an analytics event when playback is prepared, with the
 * event name chosen by type. A shared instance with type 8 is created on demand through
 * getInstance. The secondary constructors store either the given context or its application
 * context. getUtdid asks UTDevice for a device id using the stored context and falls back to a
 * fixed marker string if that call throws.
 */
package media

import android.content.Context
import android.os.Build
import app.ui.click.PlaybackListener
import com.cylazo.base.App
import com.cylazo.talk.MultiTaskRunnable
import com.ut.device.UTDevice
import j6.ErrorLogger
import java.io.IOException
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class AudioActionListener(
    val type: Int
) : PlaybackListener {
    companion object {
        @JvmField
        var instance: AudioActionListener? = null

        @JvmStatic
        fun getInstance(): AudioActionListener {
            // The instance is created with type 8 on the first call; after that, whatever is in
            // instance is returned, including a listener assigned directly.
            if (instance == null) {
                instance = AudioActionListener(8)
            }
            return instance!!
        }
    }
    var context: Context? = null

    /** The context kept at construction (the application's, except for type 12). */
    val applicationContext: Context?
        get() = context
    /**
     * Keeps app itself rather than its application context.
     */
    constructor(app: Context, type: Int, isuuid: Boolean) : this(type) {
        this.context = app
    }
    constructor(context: App) : this(0) {
        this.context = context.applicationContext
    }
    constructor(app: Context, type: Int) : this(type) {
        // Type 12 keeps the passed context; any other type keeps its application context, so type
        // 3 built with an Activity stores the application context.
        this.context = if (type == 12) app else app.applicationContext
    }
    private fun release() {

    }

    private fun prepare() {

    }

    private fun reset() {

    }

    private fun pause() {

    }

    private fun stop() {

    }

    private fun flush() {

    }

    fun getUtdid(): String? {
        return try {
            UTDevice.getUtdid(
                this.context
            )
        } catch (ex: Throwable) {
            // Any Throwable is logged and replaced by the marker string, so callers get a value
            // instead of an exception.
            ErrorLogger.m(ex)
            "getUtdidEx"
        }
    }

    override fun onCompleted() {
    }

    override fun onPrepared() {
        // Types 1, 2, 4 and 5 log the same event and type 3 logs another. Every other type falls
        // to the else branch, including 8 from getInstance and 0 from the App constructor.
        when (type) {
            1 -> {
                androidx.datastore.preferences.AnalyticsTracker.logEvent(context, "practice_vioce")
            }
            2 -> {
                androidx.datastore.preferences.AnalyticsTracker.logEvent(context, "practice_vioce")
            }
            3 -> {
                androidx.datastore.preferences.AnalyticsTracker.logEvent(context, "vocabLearn_voice")
            }
            4 -> {
                androidx.datastore.preferences.AnalyticsTracker.logEvent(context, "practice_vioce")
            }
            5 -> {
                androidx.datastore.preferences.AnalyticsTracker.logEvent(context, "practice_vioce")
            }
            else -> {
                androidx.datastore.preferences.AnalyticsTracker.logEvent(context, "pinyinChart_click_pinyin_window_voice")
            }
        }
    }


}
