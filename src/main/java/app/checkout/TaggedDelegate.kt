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
import androidx.appcompat.widget.a2_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.a0_2
import androidx.core.view.f1_2
import androidx.core.view.o2_2
import androidx.core.view.p1
import androidx.core.view.r2_2
import analytics.RecordCallback
import app.binding.PayActivityBase
import app.callback.GuideDeferredAction
import com.google.android.material.dockedtoolbar.DockedToolbarLayout
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.internal.i0_2
import com.google.android.material.internal.j0_2
import com.paypal.android.paypalwebpayments.analytics.CheckoutEvent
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
import encoding.EncodablePrimitive
import encoding.EncodableSource
import encoding.ImplicitEncoder
import encoding.SubEncoder
import events.ValueEvent
import app.ui3.getStringExtraOrEmpty as extraString
import ui.openActivity
import com.cylazo.ext.startActivityWithExtra as openActivity
import com.cylazo.ext.startActivityWithBundle as openActivity
import fab.ButtonSize
import functions.ActionRunnable
import functions.BooleanCheck
import functions.ResultConsumer
import functions.ValueFunction
import functions.ValuePredicate
import loader.AssetDataFactory
import loader.AssetLoader
import loader.Loader
import loader.LoaderFactory
import loader.LoaderRegistry
import menu.CascadingPopup
import menu.MenuBuilder
import menu.MenuItemImpl
import menu.ShownMenu
import speech.provider.RecognitionResult
import speech.provider.SpeechError
import speech.provider.SpeechListener
import com.cylazo.view.ClickTextView.TagClickListener
import textwidget.TextViewHelper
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

open class TaggedDelegate : i0_2, ResultConsumer, ValuePredicate, ValueFunction, a2_2, a0_2, TagClickListener, SpeechListener, DialogResultCallback, ButtonSize, LoaderFactory, AssetDataFactory, GuideDeferredAction {

    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    constructor(kind: Int, ignored: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(analyticsService: com.paypal.android.corepayments.analytics.b) {
        kind = 6
        target = analyticsService
    }

    /**
     * Kind 15 resolves a security provider and kind 18 creates a concurrent map.
     */
    constructor(kind: Int) {
        this.kind = kind

        when (kind) {
            15 -> {
                // Prefer the registered "SC" provider, otherwise share one BouncyCastle instance
                val provider: Provider? = if (Security.getProvider("SC") != null) {
                    Security.getProvider("SC")
                } else if (defaultProvider != null) {
                    defaultProvider
                } else {
                    defaultProvider = BouncyCastleProvider()
                    defaultProvider
                }
                target = provider
            }
            18 -> target = ConcurrentHashMap<Any, Any>(16)
        }
    }

    constructor(context: Context) {
        kind = 19

        target = PracticeVoiceCallback(context, 5)
    }

    constructor(view: TextView) {
        kind = 3

        target = TextViewHelper(view)
    }


    companion object {
        @JvmField
        @Volatile
        var defaultProvider: BouncyCastleProvider? = null
    }

    fun modeZeroStream(): SubEncoder {
        return SubEncoder(0, target as ByteArrayOutputStream)
    }

    fun modeOneStream(): TaggedDelegate {
        return SubEncoder(1, target as ByteArrayOutputStream)
    }

    @Throws(IOException::class)
    open fun writeEncoded(tag: Int, bytes: ByteArray) {
        writeByte(tag)
        writeLength(bytes.size)
        (target as ByteArrayOutputStream).write(bytes)
    }

    @Throws(IOException::class)
    open fun writeImplicit(primitive: EncodablePrimitive) {
        primitive.encodeTo(ImplicitEncoder(target as ByteArrayOutputStream, 22).apply { active = true })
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
        // Lengths up to 127 fit in one byte; longer ones need a count byte, so a length of 300
        // (0x012C) is written as 0x82 0x01 0x2C.
        if (length > 127) {
            // Counts the bytes needed to hold the length, with ushr so the loop always ends; 300
            // needs two bytes, 70000 needs three.
            var byteCount = 1
            var remaining = length
            while (true) {
                remaining = remaining ushr 8
                if (remaining == 0) {
                    break
                }
                byteCount++
            }
            // The count goes in the low seven bits and the high bit marks the long form, so 2
            // becomes 0x82.
            writeByte((byteCount or 0x80).toByte().toInt())

            // Writes the length most significant byte first, starting from the top byte and
            // shifting down by 8 each time.
            var shift = (byteCount - 1) * 8
            while (shift >= 0) {
                writeByte((length shr shift).toByte().toInt())
                shift -= 8
            }
        } else {
            writeByte(length.toByte().toInt())
        }
    }


    @Throws(IOException::class)
    open fun writeObject(source: EncodableSource?) {
        (source ?: throw IOException("null object detected")).toPrimitive().encodeTo(this)
    }

    /**
     * Tag numbers from 31 on use the 0x1F marker followed by base-128 digits.
     */
    @Throws(IOException::class)
    open fun writeTag(flags: Int, tagNo: Int) {
        // Tag numbers 0 to 30 fit in the low five bits of the identifier byte, so they are merged
        // with the flags into one byte.
        if (tagNo < 31) {
            writeByte(flags or tagNo)
            return
        }

        // The five bits all set (0x1F) mark the tag number as following in later bytes.
        writeByte(flags or 0x1F)
        // From 31 to 127 the tag number fits in a single base-128 digit with its high bit clear,
        // so one extra byte is enough.
        if (tagNo < 128) {
            writeByte(tagNo)
            return
        }
        // Five base-128 digits hold any non-negative Int. They are filled from the right so the
        // most significant digit comes out first.
        val bytes = ByteArray(5)
        var pos = 4
        var value = tagNo
        // The last digit keeps its high bit clear to end the number, and every earlier digit sets
        // 0x80. For example, 200 becomes 0x81 0x48.
        bytes[pos] = (value and 0x7F).toByte()
        do {
            value = value shr 7
            pos--
            bytes[pos] = ((value and 0x7F) or 0x80).toByte()
        } while (value > 127)

        (target as ByteArrayOutputStream).write(bytes, pos, 5 - pos)
    }

    override fun createLayoutParams(): ViewGroup.LayoutParams {
        val button = (target as ExtendedFloatingActionButton)
        return ViewGroup.LayoutParams(button.getCollapsedSize(), button.getCollapsedSize())
    }

    override fun getHeight(): Int {
        return (target as ExtendedFloatingActionButton).getCollapsedSize()
    }

    override fun getPaddingEnd(): Int {
        return (target as ExtendedFloatingActionButton).getCollapsedPadding()
    }

    override fun getPaddingStart(): Int {
        return (target as ExtendedFloatingActionButton).getCollapsedPadding()
    }

    override fun getWidth(): Int {
        return (target as ExtendedFloatingActionButton).getCollapsedSize()
    }

    /**
     * Kind 8 wraps a BooleanCheck and negates it, so the value passed in is ignored. Any other
     * kind treats target as a Class and tests value against it.
     */
    override fun test(value: Any?): Boolean {
        if (kind == 8) {
            return !(target as BooleanCheck).getAsBoolean()
        }
        return (target as Class<*>).isInstance(value)
    }

    /**
     * Kind 7 only runs an action, and the value is ignored. Any other kind rejects a null value
     * before wrapping it in a ValueEvent.
     */
    override fun accept(value: Any?) {
        if (kind == 7) {
            (target as ActionRunnable).run()
            return
        }
        val consumer = target as ResultConsumer
        io.reactivex.internal.functions.d_2.d(value, "value is null")
        consumer.accept(ValueEvent(value))
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any?): Any? {
        // The list is sorted in place with the stored comparator, and the same instance is
        // returned, so the caller's list is changed too.
        val list = value as MutableList<Any?>
        Collections.sort<Any?>(
            list,
            target as Comparator<Any?>
        )
        return list
    }

    fun sendEvent(checkoutEvent: CheckoutEvent, value: String?) {
        com.paypal.android.corepayments.analytics.b.a(
            target as com.paypal.android.corepayments.analytics.b,
            checkoutEvent.value,
            value
        )
    }

    override fun createFetcher(manager: AssetManager, path: String): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.k_2(manager, path, 1)
    }

    override fun create(registry: LoaderRegistry): Loader {
        return AssetLoader(0, target as AssetManager, this)
    }

    override fun onSelected(dialog: Dialog, which: Int) {
        // Kind 21 and the else branch act only on button 0. Kind 28 treats button 1 as "contact"
        // and any other button as "ok", and logs an event for each.
        when (this.kind) {
            21 -> {
                if (which == 0) {
                    (target as MainActivity).startBindRegister()
                }
            }
            28 -> {
                val activity: Activity = target as PayActivityBase
                if (which == 1) {
                    androidx.datastore.preferences.a_2.G(activity, "VIP_failPopup_contact")
                    // VipDetailActivity logs the additional "newVIP" event on top of the general
                    // one.
                    if (activity is VipDetailActivity) {
                        androidx.datastore.preferences.a_2.G(activity, "newVIP_failPopup_contact")
                    }
                    val pageFrom = activity.intent.extraString("pageFrom")
                    AppUtils.routeUriDefaultFrom("lessonapp://csc", activity, pageFrom, activity.intent.extraString("from"))
                } else {
                    if (activity is VipDetailActivity) {
                        androidx.datastore.preferences.a_2.G(activity, "newVIP_failPopup_ok")
                    }
                    androidx.datastore.preferences.a_2.G(activity, "VIP_failPopup_ok")
                }
            }
            else -> {
                if (which == 0) {
                    (target as VipDetailActivity).startBindRegister()
                }
            }
        }
    }

    override fun onTagClick(tagValue: String) {
        val activity = target as BuyChao2Activity
        // Japan keeps "ja". Elsewhere the stored "lang" preference is used, or an empty string if
        // it has none.
        var lang = "ja"
        val noMarket = ""
        when (tagValue) {
            "p1" -> {
                if (!RegionUtil.isJapan) {
                    App.instance
                    lang = com.huawei.hms.adapter.a_2.i(0, "CylaZo", "lang", "") ?: ""
                }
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
                    lang = com.huawei.hms.adapter.a_2.i(0, "CylaZo", "lang", "") ?: ""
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
                    lang = com.huawei.hms.adapter.a_2.i(0, "CylaZo", "lang", "") ?: ""
                }
                activity.openActivity(
                    "url",
                    "https://cdn.lessonapp.example/h5/privacy/sc/privacy.html?lang=" + lang,
                    WebActivity::class.java
                )
            }
        }
    }

    override fun onError(error: SpeechError) {
        (target as RecordCallback).onError(error.message)
    }

    override fun onFinalResult(result: RecognitionResult) {
        val callback = target as RecordCallback
        val text = result.text
        val reportingType = result.reportingType
        ArrayList(result.alternatives as Collection<*>)
        callback.onResult(text, reportingType, result.audioPath)
    }

    override fun onPartialResult(result: RecognitionResult) {
        (target as RecordCallback).onPartial(result.text, result.audioPath, result.reportingType)
    }

    override fun onProgress(value: Long) {
        (target as RecordCallback).onProgress(value)
    }

    override fun m(view: View, insets: r2_2): r2_2 {
        val impl: o2_2 = insets.a
        val layout = target as CoordinatorLayout
        // The work runs only when the insets have changed, which avoids an extra requestLayout on
        // repeated dispatches.
        if (!Objects.equals(layout.n, insets)) {
            layout.n = insets
            val top = insets.d()
            var index = 0
            val willNotDraw = true
            val hasTopInset = top > 0
            layout.o = hasTopInset
            // The layout has to draw when there is a top inset to paint or a background. Otherwise
            // drawing is skipped.
            layout.setWillNotDraw(if (hasTopInset || layout.background != null) false else willNotDraw)
            if (!impl.s()) {
                val childCount = layout.childCount
                while (index < childCount) {
                    val child = layout.getChildAt(index)
                    val viewAnimators: WeakHashMap<*, *> = f1_2.a
                    if (child.fitsSystemWindows &&
                        (child.layoutParams as androidx.coordinatorlayout.widget.c_2).a != null && impl.s()
                    ) {
                        break
                    }
                    index++
                }
            }
            layout.requestLayout()
        }
        return insets
    }

    override fun e(menuBuilder: MenuBuilder, item: MenuItem) {
        (target as CascadingPopup).handler.removeCallbacksAndMessages(menuBuilder)
    }

    override fun n(menuBuilder: MenuBuilder, menuItemImpl: MenuItemImpl) {
        val popup = (target as CascadingPopup)
        val handler: Handler = popup.handler
        val none: ShownMenu? = null
        // Clears pending work for all menus before new work is scheduled, while e() clears only
        // the work tagged with its own menuBuilder.
        handler.removeCallbacksAndMessages(null)
        val shownMenus: ArrayList<*> = popup.shownMenus
        val size = shownMenus.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menuBuilder === (shownMenus[index] as ShownMenu).menu) {
                break
            }
            index++
        }

        // If the menu is not among the shown menus, nothing is scheduled.
        if (index == -1) {
            return
        }
        // The menu after the matched one is passed on, or null when the matched menu is the last
        // one.
        index++
        val next = if (index < shownMenus.size) shownMenus[index] as ShownMenu else none
        // The runnable is tagged with menuBuilder so that e() can cancel it. It runs 200 ms from
        // now.
        handler.postAtTime(p1(4, this, next, menuItemImpl, menuBuilder), menuBuilder, SystemClock.uptimeMillis() + 200L)
    }

    override fun u(view: View, insets: r2_2, padding: j0_2): r2_2 {
        val toolbar = (target as DockedToolbarLayout)
        val bottomScrim: Boolean? = toolbar.b
        val topScrim: Boolean? = toolbar.a
        // When both scrims are explicitly false, no padding is added.
        if (topScrim != null && bottomScrim != null && !topScrim && !bottomScrim) {
            return insets
        }

        // 655 is passed unchanged as the inset type mask.
        val systemInsets = insets.a.i(655)
        val insetBottom = systemInsets.d
        val insetTop = systemInsets.b
        val layoutParams = view.layoutParams

        // Gravity values 48 and 80 are top and bottom. The auto padding applies only when no scrim
        // is set and the toolbar fits system windows.
        val paddingTop = if (DockedToolbarLayout.a(toolbar, layoutParams, 48) && topScrim == null && toolbar.fitsSystemWindows) insetTop else 0
        val paddingBottom = if (DockedToolbarLayout.a(toolbar, layoutParams, 80) && bottomScrim == null && toolbar.fitsSystemWindows) insetBottom else 0
        // An explicit scrim setting overrides the automatic choice: true adds the full inset and
        // false adds none.
        val extraBottom = if (bottomScrim != null) (if (!bottomScrim) 0 else insetBottom) else paddingBottom
        val extraTop = if (topScrim != null) (if (!topScrim) 0 else insetTop) else paddingTop
        // The inset is added to the stored initial padding, so the padding is rebuilt from that
        // base each time rather than building up in the view.
        padding.b += extraTop
        val newTop = padding.b
        padding.d += extraBottom
        val newBottom = padding.d
        view.setPaddingRelative(padding.a, newTop, padding.c, newBottom)
        return insets
    }
}
