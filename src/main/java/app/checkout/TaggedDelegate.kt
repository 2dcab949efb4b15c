/*
 * Bundles several unrelated callback roles into one object whose behaviour depends on the `kind`
 * fixed at construction and on the `target` it holds. The encoding methods append tag, length and
 * content bytes to `target` as a ByteArrayOutputStream. The dialog callback branches on `kind` to
 * pick an activity type. The tag-click handler opens web pages from a BuyChao2Activity, and the
 * speech callbacks forward results to a RecordCallback. Every method casts `target` to the type
 * its role expects, so `target` must be set to that type before any callback fires; otherwise the
 * cast throws.
 */
package app.checkout

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.AssetManager
import android.os.Handler
import android.os.SystemClock
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import analytics.RecordCallback
import app.binding.PayActivityBase
import app.callback.GuideDeferredAction
import com.google.android.material.dockedtoolbar.DockedToolbarLayout
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.cylazo.base.App
import com.cylazo.base.WebActivity
import com.cylazo.course.template.PracticeVoiceCallback
import com.cylazo.ext.AppUtils
import com.cylazo.ext.startBindAccount as startBindRegister
import com.cylazo.main.MainActivity
import com.cylazo.main.util.RegionUtil
import com.cylazo.me.vip.BuyChao2Activity
import com.cylazo.me.vip.VipDetailActivity
import com.cylazo.util.DialogResultCallback
import app.ui3.getStringExtraOrEmpty as extraString
import ui.openActivity
import com.cylazo.ext.startActivityWithExtra as openActivity
import com.cylazo.ext.startActivityWithBundle as openActivity
import speech.provider.RecognitionResult
import speech.provider.SpeechError
import speech.provider.SpeechListener
import com.cylazo.view.ClickTextView.TagClickListener
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.Provider
import java.security.Security
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.Objects
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import org.spongycastle.jce.provider.BouncyCastleProvider

open class TaggedDelegate : TagClickListener, SpeechListener, DialogResultCallback, GuideDeferredAction {

    /**
     * Read only by the kind-taking constructor and by onSelected; every other method ignores it
     * and relies on the type of `target` alone.
     */
    @JvmField
    val kind: Int

    /**
     * Untyped on purpose: each method casts it to its own expected type, so a null or mismatched
     * value makes that method throw instead of doing nothing.
     */
    @JvmField
    var target: Any? = null

    /**
     * The boolean is never read and `target` stays null, so the caller must assign `target` before
     * any method that casts it is used.
     */
    constructor(kind: Int, ignored: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 15 resolves a security provider and kind 18 creates a concurrent map.
     */
    constructor(kind: Int) {
        this.kind = kind

        // Kinds other than 15 and 18 leave `target` null.
        when (kind) {
            15 -> {
                // Prefer the registered "SC" provider, otherwise share one BouncyCastle instance
                val provider: Provider? = if (Security.getProvider("SC") != null) {
                    Security.getProvider("SC")
                } else if (defaultProvider != null) {
                    defaultProvider
                } else {
                    // The new instance is only cached in the companion field and is not added to
                    // Security, so later kind-15 objects still check for "SC" first.
                    defaultProvider = BouncyCastleProvider()
                    defaultProvider
                }
                target = provider
            }
            // Initial capacity of 16 entries.
            18 -> target = ConcurrentHashMap<Any, Any>(16)
        }
    }

    /**
     * The kind is always 19 here, whatever the context, with a PracticeVoiceCallback as the
     * target.
     */
    constructor(context: Context) {
        kind = 19

        target = PracticeVoiceCallback(context, 5)
    }


    companion object {
        /**
         * Volatile, so a provider stored by one thread is visible to kind-15 constructors running
         * on other threads.
         */
        @JvmField
        @Volatile
        var defaultProvider: BouncyCastleProvider? = null
    }

    @Throws(IOException::class)
    open fun writeEncoded(tag: Int, bytes: ByteArray) {
        // Writes tag, then length, then content. For example, tag 0x04 with 3 bytes gives 04 03
        // followed by the three bytes. The length must be written before the content, or readers
        // cannot find where the value ends.
        writeByte(tag)
        writeLength(bytes.size)
        (target as ByteArrayOutputStream).write(bytes)
    }

    @Throws(IOException::class)
    open fun writeByte(value: Int) {
        (target as ByteArrayOutputStream).write(value)
    }

    /**
     * Short form for lengths up to 127, otherwise a count byte (high bit set)
     * followed by the length bytes, most significant first.
     */
    @Throws(IOException::class)
    open fun writeLength(length: Int) {
        // Worked example: 300 shifts to 1, then 0, so byteCount is 2. The output is 0x82, then 300
        // shr 8 = 0x01, then 300 itself as 0x2C, giving 82 01 2C. Negative lengths fail the test
        // and take the single-byte branch.
        if (length > 127) {
            var byteCount = 1
            var remaining = length
            while (true) {
                remaining = remaining ushr 8
                if (remaining == 0) {
                    break
                }
                byteCount++
            }
            // toByte().toInt() sign-extends, but ByteArrayOutputStream.write(int) keeps only the
            // low 8 bits, so the emitted byte is unchanged.
            writeByte((byteCount or 0x80).toByte().toInt())

            var shift = (byteCount - 1) * 8
            while (shift >= 0) {
                writeByte((length shr shift).toByte().toInt())
                shift -= 8
            }
        } else {
            writeByte(length.toByte().toInt())
        }
    }


    /**
     * Tag numbers from 31 on use the 0x1F marker followed by base-128 digits.
     */
    @Throws(IOException::class)
    open fun writeTag(flags: Int, tagNo: Int) {
        if (tagNo < 31) {
            // Small tag numbers share the single identifier byte with the class/constructed bits
            // passed in flags.
            writeByte(flags or tagNo)
            return
        }

        writeByte(flags or 0x1F)
        // Numbers 31 to 127 fit in one base-128 digit, so no continuation bit is needed.
        if (tagNo < 128) {
            writeByte(tagNo)
            return
        }
        // Five 7-bit digits cover all 32 bits of an Int. The array is filled from the end so the
        // digits come out most significant first.
        val bytes = ByteArray(5)
        var pos = 4
        var value = tagNo
        bytes[pos] = (value and 0x7F).toByte()
        // Only the final digit lacks the 0x80 continuation bit. For example, 200 becomes 0x81 then
        // 0x48 (1*128 + 72).
        do {
            value = value shr 7
            pos--
            bytes[pos] = ((value and 0x7F) or 0x80).toByte()
        } while (value > 127)

        (target as ByteArrayOutputStream).write(bytes, pos, 5 - pos)
    }

    override fun onSelected(dialog: Dialog, which: Int) {
        // Kind 21 expects a MainActivity, kind 28 a PayActivityBase, and any other kind a
        // VipDetailActivity. A mismatched target throws at the cast.
        when (this.kind) {
            21 -> {
                if (which == 0) {
                    (target as MainActivity).startBindRegister()
                }
            }
            28 -> {
                val activity: Activity = target as PayActivityBase
                // Choice 1 logs the contact events and routes to the contact URI, passing the
                // launching intent's "pageFrom" and "from" extras. Every other choice only logs
                // the acknowledgement events.
                if (which == 1) {
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "VIP_failPopup_contact")
                    if (activity is VipDetailActivity) {
                        androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "newVIP_failPopup_contact")
                    }
                    val pageFrom = activity.intent.extraString("pageFrom")
                    AppUtils.routeUriDefaultFrom("lessonapp://csc", activity, pageFrom, activity.intent.extraString("from"))
                } else {
                    if (activity is VipDetailActivity) {
                        androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "newVIP_failPopup_ok")
                    }
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "VIP_failPopup_ok")
                }
            }
            else -> {
                if (which == 0) {
                    (target as VipDetailActivity).startBindRegister()
                }
            }
        }
    }

    /**
     * Only "p1", "p2" and "p3" are handled; any other value does nothing. The language stays "ja"
     * when the region check is true; otherwise it comes from the stored "lang" preference, with a
     * null result turned into an empty string.
     */
    override fun onTagClick(tagValue: String) {
        val activity = target as BuyChao2Activity
        var lang = "ja"
        val noMarket = ""
        when (tagValue) {
            "p1" -> {
                if (!RegionUtil.isJapan) {
                    App.instance
                    lang = com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "lang", "") ?: ""
                }
                // join with an empty separator simply concatenates. The market parameter is
                // appended only when the region check is true, so other regions get the bare URL
                // plus lang.
                activity.openActivity(
                    "url",
                    java.lang.String.join("",
                        "https://api.lessonapp.example/app/autopay?lang=",
                        lang,
                        if (RegionUtil.isJapan) "&is_japan_market=1" else noMarket
                    ),
                    WebActivity::class.java
                )
            }
            "p2" -> {
                if (!RegionUtil.isJapan) {
                    App.instance
                    lang = com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "lang", "") ?: ""
                }
                activity.openActivity(
                    "url",
                    "https://cdn.lessonapp.example/h5/privacy/sc/protocol.html?lang=" + lang,
                    WebActivity::class.java
                )
            }
            "p3" -> {
                if (!RegionUtil.isJapan) {
                    App.instance
                    lang = com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "lang", "") ?: ""
                }
                activity.openActivity(
                    "url",
                    "https://cdn.lessonapp.example/h5/privacy/sc/privacy.html?lang=" + lang,
                    WebActivity::class.java
                )
            }
        }
    }

    /**
     * Only the error's message is forwarded, not the SpeechError itself.
     */
    override fun onError(error: SpeechError) {
        (target as RecordCallback).onError(error.message)
    }

    /**
     * Passes the text, reporting type and audio path. Note that onResult takes them in a different
     * order from onPartial below.
     */
    override fun onFinalResult(result: RecognitionResult) {
        val callback = target as RecordCallback
        val text = result.text
        val reportingType = result.reportingType
        ArrayList(result.rawResults as Collection<*>)
        callback.onResult(text, reportingType, result.audioPath)
    }

    /**
     * The argument order here is text, audio path, then reporting type.
     */
    override fun onPartialResult(result: RecognitionResult) {
        (target as RecordCallback).onPartial(result.text, result.audioPath, result.reportingType)
    }

    /**
     * The progress value is passed through unchanged.
     */
    override fun onProgress(value: Long) {
        (target as RecordCallback).onProgress(value)
    }

}
