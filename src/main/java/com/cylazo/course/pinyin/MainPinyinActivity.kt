/*
 * Sets up the pinyin home screen: it styles the two entry buttons, opens the chart screen from one
 * and hands the other to a menu listener, and records that pinyin was the last studied section.
 * The main layout is stretched to the full screen width and first filled from a JSON list cached
 * in shared preferences, so cached content appears before the server responds. The index request
 * then goes out through a DispatchCallBack and is repeated whenever an UpdatePinYinData event
 * arrives on the main thread. Back presses go through a dispatcher callback instead of default
 * handling.
 */
package com.cylazo.course.pinyin

import android.content.res.Resources
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.content.edit
import app.binding2.ActivityMainPinyinBinding
import app.ui3.launchActivity
import com.jalvemex.library.base.CallbackAdapter
import com.cylazo.R
import com.cylazo.ai.DispatchCallBack
import com.cylazo.api.ApiClient
import com.cylazo.base.AppContextHolder
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.event.UpdatePinYinData
import com.cylazo.ext.parseJsonArray
import com.cylazo.model.PinYinModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.dpToPx as dp

class MainPinyinActivity : CylaZoBaseActivity() {

    val binding by lazy { ActivityBindingInflater(this, 0).invoke() as ActivityMainPinyinBinding }

    /**
     * Width of the whole device screen in pixels, taken from system resources rather than this
     * window's, read once on first use and shared by the layout width and setData.
     */
    private val mainWidth by lazy { Resources.getSystem().displayMetrics.widthPixels }

    /** The width the pinyin home lays its items out against (setData's first argument). */
    val pinyinType: Int
        get() = mainWidth

    override fun initView(savedInstanceState: Bundle?) {
        androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "pinyin")
        submitPendingRecords()
        // 15dp圆角的半透明背景
        binding.btnPinyinList.apply {
            val radius = dp(15)
            val drawable = com.huawei.hms.adapter.PrefsHelper.createDrawable("#33FFFFFF", "color")
            com.huawei.hms.adapter.PrefsHelper.setRoundBackground("#33FFFFFF", drawable, radius, this, drawable)
        }
        binding.btnPinyinTest.apply {
            val radius = dp(15)
            val drawable = com.huawei.hms.adapter.PrefsHelper.createDrawable("#33FFFFFF", "color")
            com.huawei.hms.adapter.PrefsHelper.setRoundBackground("#33FFFFFF", drawable, radius, this, drawable)
        }

        binding.topBarLayout.topTitle.text = getString(R.string.lesson_pinyin)
        binding.topBarLayout.back.setOnClickListener { onBackPressed() }
        binding.btnPinyinList.setOnClickListener {
            launchActivity(PinyinTableActivity::class.java)
        }
        binding.btnPinyinTest.setOnClickListener(PinyinMenuClickListener(this, 2))
        // Mode 0 is private mode; edit applies the change asynchronously, so the flag is written
        // on every open of this screen without blocking it.
        AppContextHolder.getContext().getSharedPreferences("CylaZo", 0).edit {
            putBoolean("studyPinyinLast", true)
        }
        binding.mainLayout.layoutParams.width = mainWidth
        // A malformed JSON string or a failed cast is only printed, leaving the layout with its
        // default content; a missing key yields the empty default and skips parsing.
        try {
            val json = AppContextHolder.getContext().getSharedPreferences("CylaZo", 0)
                .getString("apiDataCachePinYinHome", "") ?: ""
            if(json.isNotEmpty()) {
                val list = parseJsonArray(PinYinModel::class.java, json) as ArrayList<PinYinModel>
                binding.mainLayout.setData(mainWidth, list)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

        // The server request runs even when cached data was shown, so fresh data can replace it.
        loadPinyinIndex()

        // Registered with this activity as lifecycle owner, so the callback is dropped
        // automatically when the activity is destroyed.
        onBackPressedDispatcher.addCallback(
            this,
            onBackPressed = { CallbackAdapter(23).invoke(this) },
        )
    }

    /**
     * Builds the auth params, passes them to signParams, logs them on the callback and subscribes
     * the callback to getPinyinIndex; the request and the log use the same params object.
     */
    private fun loadPinyinIndex() {
        val callBack = DispatchCallBack(this, 14)
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v2/pinyin/index")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getPinyinIndex(params))
    }

    override fun isAiCustomCreateActivity(): Boolean {
        return true
    }

    /************************** event bus ***********************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UpdatePinYinData) {
        // Refreshes the index whenever another screen posts UpdatePinYinData; registration with
        // the bus is not done here.
        loadPinyinIndex()
    }
}
