/*
 * Holds a kind code and a target object, and serves as a Glide stream encoder, a dialog result
 * callback or a tag click listener depending on which pair was built. The encoder copies an
 * InputStream into a file through a buffer borrowed from the ArrayPool held in target. Dialog
 * results are routed by kind to a VIP or settings screen. Tag clicks open web pages from a
 * BuyChaoActivity. Each method casts target to the type it needs, so callers must pair the
 * constructor with the method they use, or the cast throws.
 */
package app.misc

import android.app.Dialog
import android.util.Log
import com.cylazo.base.WebActivity
import com.cylazo.ext.startBindAccount as startBindRegister
import com.cylazo.main.util.RegionUtil
import com.cylazo.me.vip.BuyChaoActivity
import com.cylazo.me.vip.VipDetail2Activity
import com.cylazo.setting.SettingActivity
import com.cylazo.util.DialogResultCallback
import com.cylazo.view.ClickTextView
import ui.ViewUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.atomic.AtomicInteger

open class MultiTypeHolder : com.bumptech.glide.load.Encoder<Any>, DialogResultCallback,
    ClickTextView.TagClickListener {

    /**
     * Selects the onSelected branch: 4 runs the VIP account binding, any other value shows the
     * settings debug layout.
     */
    val kind: Int
    var target: Any?

    constructor(kind: Int) {
        this.kind = kind
        // The when has only an else branch, so every kind gets a fresh AtomicInteger starting at
        // 0, which isCurrentValue later compares.
        target = when (kind) {
            else -> AtomicInteger()
        }
    }

    /**
     * flag is never read; target stays null, so any method that casts target cannot be used on
     * this instance.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
        target = null
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun encode(any: Any,
                   file: File,
                   options: com.bumptech.glide.load.Options): Boolean {
        // Requires an InputStream argument and an ArrayPool target, which only the target-taking
        // constructor can supply.
        val inputStream = any as InputStream
        val byteArrayPool = target as com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
        // The pool may hand back an array larger than 65536, and each read fills up to the array's
        // full length.
        val buffer: ByteArray = byteArrayPool.get<ByteArray>(65536, ByteArray::class.java)
        var success = false
        var os: FileOutputStream? = null
        try {
            os = FileOutputStream(file)
            var len: Int
            // Writes exactly len bytes per read until -1; a 100000-byte stream with a 65536 buffer
            // takes reads of 65536 and 34464.
            while (inputStream.read(buffer).also { len = it } != -1) {
                os.write(buffer, 0, len)
            }
            // Closing inside the try lets a failing close leave success false; the second close in
            // finally then has its error ignored.
            os.close()
            success = true
        } catch (e: IOException) {
            Log.isLoggable("StreamEncoder", Log.DEBUG)
        } finally {
            if (os != null) {
                try {
                    os.close()
                } catch (e: IOException) { // Do nothing.
                }
            }
            // Returns the buffer to the pool on every path so later encodes can reuse it.
            byteArrayPool.put<ByteArray>(buffer)
        }
        return success
    }

    override fun onSelected(dialog: Dialog, index: Int) {
        // For kind 4, only index 0 acts, starting account binding from the VIP detail screen; for
        // other kinds the index is ignored.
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

    /**
     * Only tags p1, p2 and p3 open a WebActivity with the page passed under the "url" key; any
     * other tag does nothing.
     */
    override fun onTagClick(it: String) {
        target.let { activity ->
            activity as BuyChaoActivity

            when (it) {
                "p2" -> {
                    // Uses "ja" in the Japan region, otherwise the stored "lang" preference, or an
                    // empty string when none is stored.
                    val lang: String =
                        if (RegionUtil.isJapan) "ja" else com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "lang", "") ?: ""
                    ViewUtils.openActivity(
                        activity,
                        "url",
                        "https://cdn.shop.example/h5/privacy/sc/protocol.html?lang=$lang",
                        WebActivity::class.java
                    )
                }

                "p3" -> {
                    val lang: String =
                        if (RegionUtil.isJapan) "ja" else com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "lang", "") ?: ""
                    ViewUtils.openActivity(
                        activity,
                        "url",
                        "https://cdn.shop.example/h5/privacy/sc/privacy.html?lang=$lang",
                        WebActivity::class.java
                    )
                }

                "p1" -> {
                    val lang: String =
                        if (RegionUtil.isJapan) "ja" else com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "lang", "") ?: ""

                    // The Japan region also appends is_japan_market=1 to the query.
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

    /**
     * Needs the AtomicInteger target from the kind-only constructor; open so subclasses can change
     * the comparison.
     */
    open fun isCurrentValue(i: Int): Boolean {
        return (target as AtomicInteger).get() == i
    }

    /**
     * Delegates, so an override of isCurrentValue changes this result too.
     */
    fun isCurrent(id: Int): Boolean = isCurrentValue(id)


    /**
     * Every kind falls to else, so the result is always Object's default string.
     */
    override fun toString(): String {
        var super1 = super.toString()

        return when (kind) {
            else -> super1
        }
    }
}
