package app.misc

import android.app.Dialog
import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.compose.runtime.e3_2
import androidx.compose.runtime.l1_2
import androidx.core.view.r2_2
import audio.AudioEventDispatcher
import callback.GuideDeferredAction
import com.alipay.sdk.app.AuthTask
import com.google.android.material.floatingtoolbar.FloatingToolbarLayout
import com.cylazo.base.WebActivity
import com.cylazo.ext.startBindAccount as startBindRegister
import com.cylazo.main.util.RegionUtil
import com.cylazo.me.vip.BuyChaoActivity
import com.cylazo.me.vip.VipDetail2Activity
import com.cylazo.setting.SettingActivity
import com.cylazo.util.DialogResultCallback
import encoding.DataWriter
import encoding.WriteOptions
import exposure.ExposureState
import fragment.FragmentCallback
import fragment.TrackedFragment
import loader.UriSource
import logging.Logger
import renderer.AudioRendererHost
import renderer.DispatchRunnable
import session.SessionRecord
import session.SessionRegistry
import state.FixedState
import state.ReadyCallback
import text.InputMethodHelper
import ui.ViewUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.atomic.AtomicInteger

open class MultiTypeHolder : DataWriter, FontSizeLazyInit, BindingFragment, androidx.core.view.a0_2,
    GuideDeferredAction, DialogResultCallback, FragmentCallback, UriSource {

    val kind: Int
    var target: Any?

    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            10 -> {
                ExposureState(false)
            }
            11 -> SessionRegistry(this)
            else -> AtomicInteger()
        }
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
        target = null
    }

    /**
     * Reuses one class for many callback roles; kind picks the branch and target holds the object
     * each role casts to.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Every key must be non-null, the key count must equal params.c, and each key must be params.a
     * bytes long. The null check runs over all keys before any size check.
     */
    constructor(params: com.airbnb.lottie.parser.moshi.c_2, keys: Array<ByteArray?>) {
        kind = 8
        for (key in keys) {
            if (key == null) {
                throw NullPointerException("publicKey byte array == null")
            }
        }
        if (keys.size != params.c) {
            throw IllegalArgumentException("wrong publicKey size")
        }
        for (key in keys) {
            if (key!!.size != params.a) {
                throw IllegalArgumentException("wrong publicKey format")
            }
        }
        target = androidx.datastore.preferences.a_2.l(keys)
    }

    override fun execute() {
        (target as AuthTask).d()
    }

    override fun encode(any: Any?,
                   file: File,
                   options: WriteOptions): Boolean {
        val inputStream = any as InputStream
        val byteArrayPool = target as com.bumptech.glide.load.engine.bitmap_recycle.f
        // Borrows a 64 KiB buffer from the pool; the finally block always hands it back, even when
        // writing fails.
        val buffer: ByteArray = byteArrayPool.d<ByteArray>(65536, ByteArray::class.java)
        var success = false
        var os: FileOutputStream? = null
        try {
            os = FileOutputStream(file)
            var len: Int
            while (inputStream.read(buffer).also { len = it } != -1) {
                os.write(buffer, 0, len)
            }
            // Closing inside the try lets a failed flush count as failure; the second close in
            // finally only covers early exits and ignores its own error.
            os.close()
            success = true
        } catch (e: IOException) {
            // An IOException is swallowed and reported only through the false return value.
            Log.isLoggable("StreamEncoder", Log.DEBUG)
        } finally {
            if (os != null) {
                try {
                    os.close()
                } catch (e: IOException) { // Do nothing.
                }
            }
            byteArrayPool.h<ByteArray>(buffer)
        }
        return success
    }

    override fun m(v: View, insets: r2_2): r2_2 {
        val toolbarLayout = target as FloatingToolbarLayout

        // Insets are applied only when at least one of the four flags is set; otherwise the layout
        // keeps its previous padding values.
        if (toolbarLayout.a || toolbarLayout.c || toolbarLayout.b || toolbarLayout.d) {
            val types = 655

            val systemWindowInsets =
                insets.a.i(types)

            val l: Int = systemWindowInsets.left
            val t: Int = systemWindowInsets.top
            val r: Int = systemWindowInsets.right
            val b: Int = systemWindowInsets.bottom

            // The right inset goes to i and the bottom inset to h, not in field order.
            toolbarLayout.f = l
            toolbarLayout.g = t
            toolbarLayout.i = r
            toolbarLayout.h = b

            toolbarLayout.a()
        }

        // Returns the insets unconsumed so child views still receive them.
        return insets
    }

    override fun onSelected(dialog: Dialog, index: Int) {
        // Kind 4 reacts only to index 0; every other kind treats the target as a SettingActivity
        // and shows its debug layout regardless of index.
        when (kind) {
            /*region vip*/
            4 -> {
                when (index) {
                    0 -> {
                        (target as VipDetail2Activity).startBindRegister()
                    }

                    else -> {}
                }
            }
            /*endregion*/

            /*region setting debug*/
            else -> ViewUtils.show((target as SettingActivity).getBinding().debugLayout)
            /*endregion*/
        }
    }

    override fun onTagClick(it: String) {
        target.let { activity ->
            activity as BuyChaoActivity

            when (it) {
                "p2" -> {
                    // Japan always gets "ja"; elsewhere the stored language is used, falling back
                    // to an empty string when it is null.
                    val lang: String =
                        if (RegionUtil.isJapan) "ja" else com.huawei.hms.adapter.a_2.i(0, "CylaZo", "lang", "") ?: ""
                    ViewUtils.openActivity(
                        activity,
                        "url",
                        "https://cdn.shop.example/h5/privacy/sc/protocol.html?lang=$lang",
                        WebActivity::class.java
                    )
                }

                "p3" -> {
                    val lang: String =
                        if (RegionUtil.isJapan) "ja" else com.huawei.hms.adapter.a_2.i(0, "CylaZo", "lang", "") ?: ""
                    ViewUtils.openActivity(
                        activity,
                        "url",
                        "https://cdn.shop.example/h5/privacy/sc/privacy.html?lang=$lang",
                        WebActivity::class.java
                    )
                }

                "p1" -> {
                    val lang: String =
                        if (RegionUtil.isJapan) "ja" else com.huawei.hms.adapter.a_2.i(0, "CylaZo", "lang", "") ?: ""

                    ViewUtils.openActivity(
                        activity,
                        "url",
                        "https://api.shop.example/app/autopay?lang=$lang${if (RegionUtil.isJapan) "&is_japan_market=1" else ""}",
                        WebActivity::class.java
                    )
                }
            }
        }
    }

    override fun buildFetcher(arg: Uri): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.a_2(
            arg,
            target as ContentResolver,
            1
        )
    }

    open fun isCurrentValue(i: Int): Boolean {
        // Valid only for holders built with a kind that leaves an AtomicInteger in target.
        return (target as AtomicInteger).get() == i
    }

    override fun createListener(protocol: Protocol): ScrollYListener {
        return ContinueHolder(this)
    }

    open fun onSessionEvent(
        eventCode: Int,
        session: SessionRecord?,
        event: String?,
        extras: Bundle?) {

    }

    open fun onExtraCommand(
        command: Int,
        arg: Int,
        extras: Bundle?): Boolean {
        return false
    }

    open fun createDefaultSession(sessionType: Int): SessionRecord? {
        return null
    }

    open fun createSession(sessionType: Int): SessionRecord? {
        return null
    }

    open fun onAudioSinkError(audioSinkError: Exception) {
        Logger.error("MediaCodecAudioRenderer", "Audio sink error", audioSinkError)
        val eventDispatcher: AudioEventDispatcher =
            (target as AudioRendererHost).eventDispatcher
        val handler = eventDispatcher.handler
        // Without a handler, the error is logged but not dispatched to listeners.
        if (handler != null) {
            handler.post(DispatchRunnable(eventDispatcher, audioSinkError, 8))
        }
    }

    open fun getAuthState(): e3_2 {
        val helper = InputMethodHelper.getInstance()

        // Status 1 means ready, so a fixed true state is returned and no callback is registered.
        if (helper.getStatus() == 1)
            return FixedState(true)

        // Starts false; the registered callback is expected to update it once the helper becomes
        // ready.
        val state: l1_2 = androidx.compose.runtime.c0_2.r(false)

        helper.addCallback(
            ReadyCallback(state, this)
        )

        return state
    }

    override fun toString(): String {
        var super1 = super.toString()

        return when (kind) {
            /*region fragment*/
            14 -> "$super1{fragment=${target as TrackedFragment}}"
            /*endregion*/

            else -> super1
        }
    }
}
