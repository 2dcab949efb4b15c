/*
 * Marks the guide as finished: it tells GuideApi, saves the local flag, and sends Adjust and
 * Analytics events. It then counts a label from 0 to 100 before running GuideActionTask. The
 * counter runs in this activity's own MainScope, which onDestroy cancels, so leaving early stops
 * the count and the end action never runs.
 */
package com.cylazo.guide

import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.cylazo.api.GuideApi
import com.cylazo.base.App
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.main.util.Analytics
import com.cylazo.util.AppSettings
import com.cylazo.util.LocalDataUtil
import app.binding2.ActivityGuideLoadingBinding
import ui.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class GuideLoadingActivity : CylaZoBaseActivity(), CoroutineScope {

    private val scopeContext = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scopeContext.coroutineContext

    private val binding: ActivityGuideLoadingBinding by lazy { ActivityBindingInflater(4, this).invoke() as ActivityGuideLoadingBinding }

    override fun initView(savedInstanceState: Bundle?) {
        binding.back.setOnClickListener(GuideNavClickListener(this, 1))
        GuideApi.finishGuide()
        //引导走完了
        LocalDataUtil.saveInt("user_guide", 0)
        Adjust.trackEvent(AdjustEvent("yjcxpc"))
        Analytics.logEvent("completed_tutorial")

        val endAction = GuideActionTask(this, 1)
        launch(Dispatchers.Main) {
            ViewUtils.show(binding.createdLoadingLayout)
            delay(200)
            // 先快后慢
            for (i in INITIAL_INDEX..100) {
                binding.createdLoadingView.text = i.toString()
                if (i <= 90) delay(16) else delay(100)
            }

            // 完成后，继续下一步操作
            endAction.invoke()
        }
    }

    override fun isWebAlphaActivity(): Boolean {
        // True only when night mode is off. The cached setting wins, and the stored nightSwitch
        // (default false) is read only when the cache is null.
        return (AppSettings.nightModeCache ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)).not()
    }



    companion object {
        private const val INITIAL_INDEX = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
