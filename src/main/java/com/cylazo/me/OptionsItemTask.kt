/*
 * A multi-purpose object whose integer mode and two untyped fields, target and payload, decide
 * which role it plays: upload callback, dialog-choice handler, billing connection listener,
 * privacy-link handler, hex decoder or holder of a file, buffer, pager or frame scheduler. Each
 * constructor fixes the mode and fills the fields that role needs. Each method then casts those
 * fields to the types its role expects. A method called on an instance built for another role
 * fails with a ClassCastException. The mode-27 constructor builds the lookup table that decode
 * later reads back from payload.
 */
package com.cylazo.me

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.jalvemex.library.base.BasePhotoActivity
import com.cylazo.api.ApiClient as HttpApi
import com.cylazo.api.HttpCallBack
import com.cylazo.base.AppBaseActivity
import com.cylazo.base.WebActivity
import com.cylazo.ext.logMessage as log
import com.cylazo.main.fragment.SwitchCallback
import com.cylazo.util.AppSettings
import com.cylazo.me.fragment.BillingStatusCallback
import com.cylazo.model.Label
import com.cylazo.review.adapter.AdapterAction
import com.cylazo.talk.fragment.FragmentAction
import com.cylazo.talk.fragment.TalkFragment
import com.cylazo.talk.util.ApiCallback
import com.cylazo.util.BillingClientUtil
import com.cylazo.util.StatusListener
import ui.ViewUtils
import app.binding2.DialogLytScoreBinding
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class OptionsItemTask : com.cylazo.util.DialogResultCallback, BillingClientStateListener, StatusListener {

    /**
     * The Boolean argument is ignored; target and payload stay null.
     */
    constructor(i: Int, z: Boolean) {
        mode = i
    }

    @JvmField
    val mode: Int

    @JvmField
    var target: Any? = null

    @JvmField
    var payload: Any? = null

    constructor(i: Int, target: Any?, payload: Any?) {
        this.mode = i
        this.target = target
        this.payload = payload
    }

    companion object {
        @JvmStatic
        fun isIgnored(c: Char): Boolean {
            // Only these four characters count as skippable whitespace for decode.
            return c == '\n' || c == '\r' || c == '\t' || c == ' '
        }
    }


    fun transform(o: Any?): Any? {
        // Payload must be a one-argument function; the cast is unchecked, so a mismatch only fails
        // when the function is invoked.
        return (payload as (Any?) -> Any?).invoke(o)
    }


    override fun onSuccess2(localFile: String, url: String) {
        (target as UserInfoActivity).apply {
            // Target must be a UserInfoActivity and payload a String; the follow-up work is posted
            // to the UI thread because this callback may arrive on another thread.
            runOnUiThread(ad.ProfileUploadDoneTask(this, 25, url, payload as String))
        }
    }


    override fun onError(localFile: String, msg: String) {
        (target as UserInfoActivity).apply {
            // The error path likewise hands control to the activity's UI thread.
            runOnUiThread(ActivityRunnable(this, 4))
        }
    }


    // Decodes hex digits, skipping whitespace, and returns the number of bytes written
    @Throws(IOException::class)
    fun decode(stream: OutputStream, s: String): Int {
        // The table is the one built by the mode-27 constructor; it holds -1 for characters that
        // are not digits, which makes the sign test below catch bad input.
        val decodingTable = payload as ByteArray
        var length = s.length
        // Trailing whitespace is cut first, so the loop never starts a digit pair on blanks at the
        // end of the string.
        while (length > 0 && isIgnored(s[length - 1])) {
            length--
        }
        var i = 0
        var count = 0
        while (i < length) {
            while (i < length && isIgnored(s[i])) {
                i++
            }
            var i2 = i + 1
            val high = decodingTable[s[i].code]
            while (i2 < length && isIgnored(s[i2])) {
                i2++
            }
            i = i2 + 1
            val low = decodingTable[s[i2].code]
            // OR-ing the two values is negative if either is -1, so one test rejects both digits.
            // For example, values 10 and 1 give 10 shl 4 or 1 = 161 written as one byte.
            if ((high.toInt() or low.toInt()) < 0) {
                throw IOException("invalid characters encountered in Hex string")
            }
            stream.write(high.toInt() shl 4 or low.toInt())
            count++
        }
        return count
    }


    fun onPrepared() {
        (target as DialogLytScoreBinding).apply {
            // Payload is the source value recorded with the repeat-click analytics event.
            androidx.datastore.preferences.AnalyticsTracker.logEvent(
                root,
                "guide_record_rp_repeat_click",
                "source", payload as String
            )
        }
    }


    fun onPrivacyLinkClick(tagValue: String) {
        // Mode 2 serves the login screen and any other mode serves the register screen. Tags other
        // than p1 and p2 do nothing, and payload is appended as the language suffix of the page
        // address.
        when(mode) {
            2 -> {
                val act = target as LoginActivity
                val language = payload as String
                if (tagValue == "p1") {
                    ViewUtils.launch(act, "url", "https://cdn.example/h5/privacy/sc/protocol$language", WebActivity::class.java)
                } else if (tagValue == "p2") {
                    ViewUtils.launch(act, "url", "https://cdn.example/h5/privacy/sc/privacy$language", WebActivity::class.java)
                }
            }
            else -> {
                val language = payload as String
                val act = target as RegisterActivity
                if (tagValue == "p1") {
                    // Only the register path records the agreement event before opening the page.
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(act, "LR_R_agreement")
                    ViewUtils.launch(act, "url", "https://cdn.example/h5/privacy/sc/protocol$language", WebActivity::class.java)
                } else if (tagValue == "p2") {
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(act, "LR_R_agreement")
                    ViewUtils.launch(act, "url", "https://cdn.example/h5/privacy/sc/privacy$language", WebActivity::class.java)
                }
            }
        }
    }


    override fun onSelected(dialog: Dialog?, pos: Int) {
        when(mode) {
            // Mode 1 expects payload to be the activity and target the list of display strings,
            // parallel to the activity's labels by index.
            1 -> {
                (payload as ChineseTargetActivity).apply {
                    val list = labels
                    try {
                        ViewUtils.setText(binding.actionPlan, (this@OptionsItemTask.target as ArrayList<*>)[pos] as String)
                        user?.apply {
                            action_plan = (list[pos] as Label).name ?: ""
                        }
                        user?.let { AppSettings.saveUser(it) }
                        // The label name must contain a slash followed by a number: a name like
                        // "x/3" passes 3 to changeTimes. A missing slash or a non-number throws,
                        // and the catch below only prints it, leaving the text and saved user
                        // already updated.
                        changeTimes(Integer.parseInt((list[pos] as Label).name.toString().split("/")[1]))
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
            5 -> {
                (payload as UserInfoActivity).let { act ->
                    act.isShow = true
                    // Target holds the shown gender strings; genders supplies the matching Label
                    // ids at the same position.
                    ViewUtils.setText(act.binding.genderValue, (target as ArrayList<*>)[pos] as String)
                    act.userInfo.gender = (act.genders[pos] as Label).id
                }
            }

            else -> {
                (target as TalkFragment).apply {
                    (activity as? BasePhotoActivity)?.launchPhotoAction(pos, true, FragmentAction(this, 1), SwitchCallback(11, this, payload as Context))
                }

            }
        }

    }


    override fun onProgress(currentBytes: Long, totalBytes: Long, localFile: String) {
    }


    fun onCompleted() {
    }


    override fun onBillingServiceDisconnected() {
        // The ready flag is cleared before listeners are told, so they see the client as unusable.
        BillingClientUtil.isReady = false
        log("BillingClientUtil:onBillingServiceDisconnected")
        (target as BillingStatusCallback).invoke(BillingClientUtil.ClientStatus.Disconnected)
    }


    override fun onBillingSetupFinished(billingResult: BillingResult) {
        log("BillingClientUtil:responseCode:${billingResult.responseCode}  debugMessage:${billingResult.debugMessage}")
        when (billingResult.responseCode) {
            // Only a successful setup marks the client ready and requests the product list from
            // the server. Every result code, success or not, still ends with the Finished
            // notification below.
            BillingClient.BillingResponseCode.OK -> {
                log("BillingClientUtil:The BillingClient is ready. You can query purchases here.")
                BillingClientUtil.isReady = true
                // Payload must be the activity that owns the product request callback.
                val back: HttpCallBack<*> = ApiCallback(payload as AppBaseActivity, 4)
                val map = HttpApi.createParams(true)
                back.setApi("basis/google-products")
                // Parameters are signed before being logged and sent, so the log shows the signed
                // set.
                HttpApi.signParams(map)
                back.setParamsLog(map)
                HttpApi.execute(back, HttpApi.service().getGoogleProducts(map))
            }
        }
        (target as BillingStatusCallback).invoke(BillingClientUtil.ClientStatus.Finished)
    }


    constructor(activity: com.jalvemex.library.base.BaseActivity, list: ArrayList<*>, i: Int) {
        mode = i
        payload = activity
        target = list
    }

    constructor(o: Any?, i: Int) {
        mode = i
        payload = o
    }

    @Throws(FileNotFoundException::class)
    constructor(file: File) {
        mode = 18
        target = file
        // Construction fails fast unless the path is an existing, readable regular file.
        if (!file.exists() || !file.isFile || !file.canRead()) {
            throw FileNotFoundException("Unable to read $file")
        }
    }

    constructor(i: Int) {
        mode = i
        when (i) {
            24 -> {
                // A fixed 500-byte direct buffer.
                target = ByteBuffer.allocateDirect(500)
            }
            27 -> {
                // Hex alphabet and its reverse lookup table; upper-case digits decode like lower-case ones
                target = byteArrayOf(48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102)
                // The ASCII-sized table covers character codes 0 to 127; decode indexes it by
                // character code.
                val decodingTable = ByteArray(128)
                payload = decodingTable
                var i1 = 0
                for (i2 in decodingTable.indices) {
                    decodingTable[i2] = -1
                }
                while (true) {
                    val encodingTable = target as ByteArray
                    if (i1 >= encodingTable.size) {
                        break
                    }
                    // Each alphabet byte's slot receives its index in the alphabet, so looking up
                    // a character gives its digit value.
                    decodingTable[encodingTable[i1].toInt()] = i1.toByte()
                    i1++
                }
                decodingTable[65] = decodingTable[97]
                decodingTable[66] = decodingTable[98]
                decodingTable[67] = decodingTable[99]
                decodingTable[68] = decodingTable[100]
                decodingTable[69] = decodingTable[101]
                decodingTable[70] = decodingTable[102]
            }
            else -> {
                // Choreographer.getInstance needs a thread with a Looper and throws otherwise;
                // myLooper is null on such a thread.
                target = Choreographer.getInstance()
                payload = Looper.myLooper()
            }
        }
    }

    constructor(viewPager: ViewPager) {
        mode = 22
        payload = viewPager
        // A reusable Rect paired with the pager.
        target = Rect()
    }

}
