/*
 * Bundles many unrelated UI, reflection and billing callbacks into one object: the constructor's
 * kind selects the branch and target supplies the object that branch acts on. Swipe-refresh,
 * load-more and activity-result callbacks switch on the kind, and each falls back to a default
 * branch for unlisted kinds. The construct method either calls a no-arg constructor or allocates
 * through UnsafeAllocator. The scroll, switch, pull-refresh and product-details callbacks ignore
 * the kind and always cast the target to one fixed type. Both fields are fixed at construction, so
 * the caller must pair each kind with a target of the matching type.
 */
package com.google.firebase.crashlytics.internal.concurrency

import androidx.activity.result.ActivityResultCallback
import android.app.Activity
import android.app.usage.UsageStatsManager
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.core.widget.NestedScrollView
import app.binding2.MainV2ViewBinding
import app.chat.ImClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsResult
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.MTensor
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.ml.Utils
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.common.collect.ImmutableList
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.cylazo.R
import com.cylazo.ai.fragment.AiFragment
import com.cylazo.ailesson.AiLessonActivity
import com.cylazo.base.AppContextHolder
import com.cylazo.base.BaseWebActivity
import com.cylazo.base.WebActivity
import com.cylazo.discover.fragment.DiscoverFragment
import com.cylazo.discover2.fragment.Discover2Fragment
import com.cylazo.ext.AppUtils
import com.cylazo.ext.logMessage
import com.cylazo.ext.nextAction
import com.cylazo.ext.toJson2
import com.cylazo.follow.FollowFragment
import com.cylazo.im.IMActivity
import com.cylazo.im.model.MessageViewItem
import com.cylazo.main.fragment.MainV2Fragment
import com.cylazo.main.fragment.MeFragment
import com.cylazo.me.CheckInHistoryActivity
import com.cylazo.me.MeActivity
import com.cylazo.me.PrivacySettingsActivity
import com.cylazo.me.fragment.DiamondFragment
import com.cylazo.message.MessageFragment
import com.cylazo.review.KnowledgeMainActivity
import com.cylazo.review.fragment.KnowledgeFragment
import com.cylazo.setting.DebugActivity
import com.cylazo.setting.debug.DebugSTTCreateActivity
import com.cylazo.sparring.SparringChatActivity
import com.cylazo.talk.MomentActivity
import com.cylazo.talk.fragment.TalkFragment
import com.cylazo.talk.fragment.TalkFragmentCallback
import com.cylazo.util.BillingClientUtil
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.impl.H2
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.functions.Function1
import org.json.JSONObject
import pullrefresh.PullRefreshListener
import com.google.gson.internal.reflect.ReflectionHelper as ReflectionUtils
import widget.Callback2
import widget.RefreshLayout
import refreshlegacy.RefreshLayoutRef
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener as RefreshListener
import widget.SwitchListener
import ui.ViewUtils

/**
 * Each override casts b to the type its branch expects, so a kind paired with the wrong target
 * fails with ClassCastException at the first callback, not at construction.
 */
class b(target: Any, kind: Int) :
    ObjectConstructor<Any?>,
    Callback2,
    RefreshListener,
    ActivityResultCallback<ActivityResult>,
    NestedScrollView.OnScrollChangeListener,
    SwitchListener,
    PullRefreshListener,
    ProductDetailsResponseListener {

    // Selects which callback body runs for the shared target.
    @JvmField
    val a: Int = kind

    /**
     * Expected runtime type depends on a in the switched methods, and is fixed (MainV2Fragment,
     * DebugActivity, TalkFragment or a Function1) in the methods that ignore a.
     */
    @JvmField
    val b: Any = target

    /**
     * Kinds 7, 8, 5, 15, 14, 17 and 21 are matched explicitly; every other kind falls into the
     * IMActivity branch, so an unlisted kind whose target is not an IMActivity throws.
     */
    override fun onRefresh() {
        when (a) {
            7 -> {
                val m = b as DiscoverFragment
                m.loadHomeIndex()
            }
            8 -> {
                val m = b as Discover2Fragment
                // resetExposure runs before loadHome, so the reload starts only after that reset.
                m.resetExposure()
                m.loadHome()
            }
            5 -> {
                val m = b as AiLessonActivity
                // If either condition holds, the indicator is stopped and nothing loads; only with
                // the flag false and an empty list does page advance (for example from 1 to 2)
                // before loadData runs.
                if (m.isSwipeBackEnabled || m.dataList.isNotEmpty()) {
                    m.requireBinding().aiLessonRefreshLayout.setRefreshing(false)
                } else {
                    m.page++
                    m.loadData(null)
                }
            }
            15 -> {
                val m = b as DiamondFragment
                m.loadData()
            }
            14 -> {
                val m = b as PrivacySettingsActivity
                m.loadSettings()
            }
            17 -> {
                val m = b as KnowledgeMainActivity
                if (m.isSwipeBackEnabled) {
                    // While isSwipeBackEnabled is true the pull is cancelled at once and no data
                    // is requested.
                    m.requireBinding().knowledgeRefreshLayout.setRefreshing(false)
                } else {
                    m.loadData()
                }
            }
            21 -> {
                val m = b as SparringChatActivity
                // Kind 21 loads nothing on pull; it only hides the indicator the gesture showed.
                m.requireBinding().talkSpeechRefreshLayout.setRefreshing(false)
            }
            else -> {
                val m = b as IMActivity
                // History is paged backwards from the first adapter item, whose id becomes the
                // sequence id for loadHistory; with no adapter or no items the id stays null and
                // the indicator is stopped instead.
                var sequenceId: String? = null
                val n = m.adapter
                if (n != null) {
                    val items = n.items
                    if (items.isNotEmpty()) {
                        sequenceId = (items[0] as MessageViewItem).id
                    }
                }
                sequenceId?.let {
                    // isRefreshing is set before the request is sent and is not cleared in this
                    // method.
                    m.isRefreshing = true
                    ImClient.loadHistory(m.conversationId, it)
                } ?: run {
                    m.requireBinding().refreshLayout.setRefreshing(false)
                }
            }
        }
    }

    /**
     * Kind 2 treats b as a Constructor and calls it with no arguments; every other kind treats b
     * as a Class and allocates it through UnsafeAllocator, which creates the object without
     * running a constructor.
     */
    override fun construct(): Any? {
        when (a) {
            2 -> {
                val ctor = b as Constructor<*>
                try {
                    // An empty argument array is passed, so the constructor must take no
                    // parameters; an IllegalArgumentException from newInstance is not caught by
                    // the handlers below.
                    return ctor.newInstance(*arrayOfNulls<Any>(0))
                } catch (e: InstantiationException) {
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionUtils.constructorToString(ctor) + "' with no args", e)
                } catch (e: InvocationTargetException) {
                    // The cause is attached instead of the InvocationTargetException itself, so
                    // the trace shows what the constructor threw.
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionUtils.constructorToString(ctor) + "' with no args", e.cause)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e)
                }
            }
            else -> {
                val rawType = b as Class<*>
                try {
                    return UnsafeAllocator.INSTANCE.newInstance(rawType)
                } catch (e: Exception) {
                    // Any exception from the allocator, checked or unchecked, is rethrown as a
                    // RuntimeException that names the class.
                    throw RuntimeException("Unable to create instance of $rawType. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e)
                }
            }
        }
    }

    /**
     * a is ignored here. The image scrolls in proportion to the content. Example: a content layout
     * of 3000 with a 1000-high viewport gives startH1 2000, an image of 1500 with a 1000-high
     * viewport gives startH2 500, and scrollY 400 moves the image by 400*500/2000 = 100. Float
     * division by a zero startH1 yields Infinity or NaN, which toInt turns into Int.MAX_VALUE or
     * 0.
     */
    override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val m = b as MainV2Fragment
        // Any exception, including the NullPointerException from binding!! once the view is gone,
        // is caught and printed, so it never leaves the scroll callback.
        try {
            val binding = m.binding!! as MainV2ViewBinding
            val contentHeight = binding.contentLayout.height
            val binding1 = m.binding!! as MainV2ViewBinding
            val startH1 = (contentHeight - binding1.scrollViewContent.height).toFloat()
            val binding2 = m.binding!! as MainV2ViewBinding
            val imageHeight = binding2.backgroundImageView.height
            val binding3 = m.binding!! as MainV2ViewBinding
            val startH2 = (imageHeight - binding3.scrollViewImage.height).toFloat()
            val moveViewImageH = scrollY * startH2 / startH1
            val binding4 = m.binding!! as MainV2ViewBinding
            binding4.scrollViewImage.scrollTo(0, moveViewImageH.toInt())

            val binding5 = m.binding!! as MainV2ViewBinding
            // The top background is invalidated on every scroll event, so it redraws after each
            // image move.
            binding5.topBackgroundView.invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Kinds 4, 9, 12, 16 and 18 are matched explicitly; all other kinds go to the
     * DebugSTTCreateActivity branch.
     */
    override fun onLoadMore(layout: RefreshLayout) {
        when (a) {
            4 -> {
                val m = b as AiFragment
                // isLoading is set before the request, so repeated load-more callbacks are ignored
                // until it is cleared; page advances first, so loadScenes requests the following
                // page.
                if (m.isLastPage && !m.isLoading) {
                    m.isLoading = true
                    m.page++
                    m.loadScenes()
                }
            }
            9 -> {
                val m = b as FollowFragment
                // Same guard as kind 4, but gated on hasMore instead of isLastPage.
                if (m.hasMore && !m.isLoading) {
                    m.isLoading = true
                    m.page++
                    m.loadData()
                }
            }
            12 -> {
                val m = b as CheckInHistoryActivity
                if (!m.isSwipeBackEnabled) {
                    // isSwipeBackEnabled acts as the busy flag here: it is set before loadData, so
                    // a second callback does nothing until the flag is cleared.
                    m.isSwipeBackEnabled = true
                    m.loadData()
                }
            }
            16 -> {
                val m = b as MessageFragment
                // Unlike kinds 9 and 18, this branch changes neither isLoading nor page before
                // calling loadData.
                if (m.hasMore && !m.isLoading) {
                    m.loadData()
                }
            }
            18 -> {
                val m = b as KnowledgeFragment
                if (m.hasMore && !m.isLoading) {
                    m.isLoading = true
                    m.page++
                    m.loadData()
                }
            }
            else -> {
                val m = b as DebugSTTCreateActivity
                // Only reads the flag; it is not set here, so each callback made while the flag is
                // false calls loadData.
                if (!m.isSwipeBackEnabled) {
                    m.loadData()
                }
            }
        }
    }

    /**
     * a is ignored and the target is always a DebugActivity. Turning the switch off also stores
     * openLessonDebug as false in the "CylaZo" preferences (mode 0, private) and unchecks the
     * lesson switch; openDebug is written with the new state in both cases.
     */
    override fun onCheckedChanged(checked: Boolean) {
        val m = b as DebugActivity
        if (!checked) {
            val sharedPreferences = AppContextHolder.getContext().getSharedPreferences("CylaZo", 0)
            val editor = sharedPreferences!!.edit()
            editor.putBoolean("openLessonDebug", false)
            // apply writes the change in the background without returning a success result.
            editor.apply()
            m.requireBinding().switchLessonButton.isChecked = false
        }
        com.huawei.hms.adapter.PrefsHelper.putBoolean(0, "CylaZo", "openDebug", checked)
    }

    /**
     * a is ignored. With no context, no activity is opened, but the 500 ms follow-up callback of
     * kind 3 is still scheduled.
     */
    override fun onPullRefresh(layout: RefreshLayoutRef) {
        val fragment = b as TalkFragment
        fragment.context?.let {
            ViewUtils.openActivity(it, MomentActivity::class.java, false)
        }
        (fragment.context as? Activity)?.apply {
            // Called right after starting MomentActivity, so the custom enter and exit animations
            // apply to that launch.
            overridePendingTransition(
                R.anim.activity_top_enter,
                R.anim.activity_bottom_out
            )
        }
        fragment.nextAction(500L, TalkFragmentCallback(fragment, 3))
    }

    override fun onActivityResult(o: ActivityResult) {
        when (a) {
            6 -> {
                val fragment = b as BaseWebActivity
                val result = o as ActivityResult
                // Runs only while a chooser callback is pending; it gets exactly one value and is
                // then cleared, so a later result cannot reach it.
                fragment.fileChooserCallback?.let {
                    if (result.resultCode == Activity.RESULT_OK) {
                        val intent = result.data
                        // Multi-select clipData wins over single data: picking three files fills a
                        // three-element array in order, replacing the Uri.EMPTY placeholders; with
                        // neither present the callback gets null.
                        val results: Array<Uri>? = if (intent == null) {
                            null
                        } else if (intent.clipData != null) {
                            Array(intent.clipData!!.itemCount) {
                                Uri.EMPTY
                            }.also { uris ->
                                for (i in uris.indices) {
                                    uris[i] = intent.clipData!!.getItemAt(i).uri
                                }
                            }
                        } else if (intent.data != null) {
                            arrayOf(intent.data!!)
                        } else null
                        it.onReceiveValue(results)
                    } else {
                        // Any result code other than RESULT_OK delivers null to the pending
                        // callback.
                        it.onReceiveValue(null)
                    }
                    fragment.fileChooserCallback = null
                }
            }
            11 -> {
                val meFragment = b as MeFragment
                val result = o as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    // A missing or empty SCAN_RESULT is ignored without feedback; the analytics
                    // event is logged only when there is content and a context.
                    val content = result.data?.getStringExtra("SCAN_RESULT")
                    if (!content.isNullOrEmpty()) {
                        meFragment.context?.let {
                            androidx.datastore.preferences.AnalyticsTracker.logEvent(it, "my_scan_reult")
                        }
                        if (content.length > 0) {
                            // Text starting with "http" or "cylazo" is routed as a URI; any other
                            // text opens WebActivity with the raw text in the "data" extra.
                            if (content.startsWith("http") || content.startsWith("cylazo")) {
                                AppUtils.routeUriDefaultFrom(
                                    content,
                                    meFragment.activity,
                                    "\u626b\u7801\u8bbf\u95ee",
                                    "\u626b\u7801\u8bbf\u95ee",
                                    16
                                )
                            } else meFragment.activity?.let { activity ->
                                ViewUtils.openActivityWithExtra(
                                    activity,
                                    "data",
                                    content,
                                    WebActivity::class.java
                                )
                            }
                        } else ViewUtils.showFragmentToast(meFragment, R.string.msg_zxing_error)
                    }
                }
            }
            else -> {
                // Every kind other than 6 and 11 lands here; it handles the result the same way as
                // kind 11 but logs no analytics event.
                val meActivity = b as MeActivity
                val result = o as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val content = result.data?.getStringExtra("SCAN_RESULT")
                    if (!content.isNullOrEmpty()) {
                        if (content.length > 0) {
                            if (content.startsWith("http") || content.startsWith("cylazo")) {
                                AppUtils.routeUriDefaultFrom(
                                    content,
                                    meActivity,
                                    "\u626b\u7801\u8bbf\u95ee",
                                    "\u626b\u7801\u8bbf\u95ee",
                                    16
                                )
                            } else ViewUtils.openActivityWithExtra(
                                meActivity,
                                "data",
                                content,
                                WebActivity::class.java
                            )
                        } else ViewUtils.showToast(meActivity, R.string.msg_zxing_error)
                    }
                }
            }
        }
    }

    /**
     * a and the BillingResult are ignored. Each returned product is logged, cached by productId
     * and added to productData, and then the callback receives the first product, or null for an
     * empty list.
     */
    override fun onProductDetailsResponse(
        result: BillingResult,
        queryResult: QueryProductDetailsResult,
    ) {
        val fragment = b as Function1<Any?, Unit>
        for (it in queryResult.productDetailsList) {
            BillingClientUtil.logMessage("=====it:${it.toJson2()}")
            BillingClientUtil.productCache.put(it.productId, it)
            BillingClientUtil.productData.addProduct(it)
        }

        // Only the first product reaches the callback even when several are returned; the rest are
        // available only through the caches filled above.
        if (queryResult.productDetailsList.isNotEmpty()) {
            fragment.invoke(queryResult.productDetailsList[0])
        } else {
            fragment.invoke(null)
        }
    }
}
