package media

import android.content.Context
import android.os.Build
import androidx.appcompat.widget.x_2
import androidx.media3.common.d0_2
import androidx.media3.common.o_2
import app.ui.click.PlaybackListener
import com.cylazo.base.App
import com.cylazo.talk.MultiTaskRunnable
import com.ta.utdid2.device.UTDevice
import e2.i_2
import j6.ErrorLogger
import java.io.IOException
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import m9.n_2
import m9.t_2
import app.misc.l_2
import app.misc.p_2
import app.misc.q
import app.misc.v_2
import n9.d_2
import s2.b0_2
import t9.e_2
import z2.j_2
import z2.k_2

class AudioActionListener(
    val type: Int
) : PlaybackListener, i_2, q, j_2 {
    companion object {
        @JvmStatic
        fun getFormatSupport(format: o_2): Int {
            val s = format.o
            // Only formats that d0_2.i accepts are rated; a null or rejected format.o gives 0.
            val supported = if (s != null && d0_2.i(s)) {
                when (format.o) {
                    "image/png", "image/jpeg", "image/webp", "image/bmp", "image/heif", "image/heic" -> 4
                    "image/avif" -> if (Build.VERSION.SDK_INT >= 34) 4 else 1
                    else -> 1
                }
            } else {
                0
            }
            return androidx.media3.exoplayer.a_2.f(supported, 0, 0, 0)
        }

        @JvmField
        var instance: AudioActionListener? = null

        @JvmStatic
        fun getInstance(): AudioActionListener {
            // Created on first use with type 8 and no context, so buildGraph on this instance
            // throws.
            if (instance == null) {
                instance = AudioActionListener(8)
            }
            return instance!!
        }
    }
    var context: Context? = null
    constructor(app: Context, type: Int, isuuid: Boolean) : this(type) {
        this.context = app
    }
    constructor(context: App) : this(0) {
        this.context = context.applicationContext
    }
    constructor(app: Context, type: Int) : this(type) {
        // Type 12 keeps the context as passed; every other type keeps its application context.
        this.context = if (type == 12) app else app.applicationContext
    }
    override fun a(callback: j0.c_2) {
        val threadFactory = e2.a_2("EmojiCompatInitializer", 0)
        // Zero core threads and one maximum, so at most one worker runs, and it ends after 15 s
        // idle. The runnable also gets the pool itself.
        ThreadPoolExecutor(
            0,
            1,
            15L,
            TimeUnit.SECONDS,
            LinkedBlockingDeque(),
            threadFactory
        ).apply {
            allowCoreThreadTimeOut(true)
            execute(MultiTaskRunnable(this@AudioActionListener, 5, callback, this))
        }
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

    @Throws(IOException::class)
    override fun b(image: x_2): k_2 {
        // The asynchronous adapter is used from API 31, or from API 28 on devices that report the
        // named feature; anything older goes to v7.i_2.
        return if (Build.VERSION.SDK_INT >= 31 ||
            (context != null &&
                    Build.VERSION.SDK_INT >= 28 &&
                    context!!.packageManager.hasSystemFeature("com.amazon.hardware.tv_screen"))
        ) {
            // This cast assumes image.c is always an o_2; any other type throws
            // ClassCastException.
            val trackType = d0_2.g((image.c as o_2).o)
            s2.a_2.n("Creating an asynchronous MediaCodec adapter for track type ${b0_2.v(trackType)}")
            val asyncAdapterFactory =
                androidx.compose.ui.input.pointer.f(
                    z2.b(trackType, 0),
                    z2.b(trackType, 1)
                )
            asyncAdapterFactory.b = true
            asyncAdapterFactory.b(image)
        } else {
            v7.i_2(7).b(image)
        }
    }

    fun buildGraph(): m9.k_2 {
        // Fails at once when no context was given, rather than handing null to the factories
        // below.
        val context = context
           ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        val graph = m9.k_2()
        // Fields are set in dependency order: later factories read graph.b, d, e and f, so
        // reordering would pass unset values.
        graph.a = o9.a_2.a(n_2.a)
        graph.b = d_2(
        context,
        1
        )

        graph.c = o9.a_2.a(
            n9.f(
        graph.b,
        d_2(
        graph.b,
        0
        ),
        0
        )
        )

        graph.d = e_2(
            graph.b,
            1
        )
        graph.e = o9.a_2.a(
            e_2(
        graph.b,
        0
        )
        )

        graph.f = o9.a_2.a(
            n9.f(
        graph.d,
        graph.e,
        1
        )
        )

        val frameOutputScheduler = r9.d_2()
        // A single muxer instance is shared by all three builders inside graph.g.
        val muxer = t_2(
            graph.b,
            graph.f,
           frameOutputScheduler,
            1
        )

        graph.g = o9.a_2.a(
            t_2(
        r9.b(
        graph.a,
        graph.c,
        muxer,
        graph.f,
        graph.f
        ),
        s9.d_2(
        graph.b,
        graph.c,
        graph.f,
        muxer,
        graph.a,
        graph.f,
        graph.f
        ),
        s9.e_2(
        graph.a,
        graph.f,
        muxer,
        graph.f
        ),
        0
        )
        )

        return graph
    }
    fun getUtdid(): String? {
        return try {
            UTDevice.getUtdid(
                this.context
            )
        } catch (ex: Throwable) {
            // Any throw is logged and replaced by the marker "getUtdidEx", so callers never see
            // the exception.
            ErrorLogger.m(ex)
            "getUtdidEx"
        }
    }

    override fun f(factory: v_2): p_2 {
        // Only type 10 passes 0; every other type, including 8 from getInstance, passes 2.
        return when (type) {
            10 -> l_2(context, 0)
            else -> l_2(context, 2)
        }
    }

    override fun onPrepared() {
        // Types 1, 2, 4 and 5 share one key, type 3 has its own, and any other type falls to the
        // last key.
        when (type) {
            1 -> {
                androidx.datastore.preferences.a_2.G(context, "practice_vioce")
            }
            2 -> {
                androidx.datastore.preferences.a_2.G(context, "practice_vioce")
            }
            3 -> {
                androidx.datastore.preferences.a_2.G(context, "vocabLearn_voice")
            }
            4 -> {
                androidx.datastore.preferences.a_2.G(context, "practice_vioce")
            }
            5 -> {
                androidx.datastore.preferences.a_2.G(context, "practice_vioce")
            }
            else -> {
                androidx.datastore.preferences.a_2.G(context, "pinyinChart_click_pinyin_window_voice")
            }
        }
    }

    override fun t() {
    }

}
