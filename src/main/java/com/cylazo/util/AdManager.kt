/*
 * Loads an ad configuration for a position, keeps it and its remaining show budget in singleton
 * state, then shows its items one after another as dialogs. `loadAd` stores the response through
 * `AdInfoCallback`, and `showAd` then reads that state, so `showAd` finds nothing until a load has
 * succeeded. Each shown "fill" dialog, when its callback fires, records the result and schedules
 * the next `showAd` 500 ms later. The chain ends when no item qualifies, and only then does the
 * caller's completion function run.
 */
package com.cylazo.util

import android.app.Activity
import com.cylazo.api.AdApi
import com.cylazo.api.ApiCallback
import com.cylazo.ext.runDelayed as delayRun
import com.cylazo.ext.describe
import com.cylazo.model.AdInfo
import com.cylazo.model.AdInfoItem

object AdManager {
    var showCount = 0;
    var adInfo: AdInfo? = null

    /**
     * `endAction` receives true when the request failed or returned no items, and false after
     * `function` has run on a non-empty result.
     */
    fun loadAd(position: String, extra: String?, function: (AdInfo.() -> Unit)? = null, endAction: (Boolean.() -> Unit) = {}) {
        AdApi.adInfo(position, extra, AdInfoCallback(function, endAction))
    }

    class AdInfoCallback(private val onSuccess: (AdInfo.() -> Unit)?, private val onEnd: Boolean.() -> Unit) : ApiCallback<AdInfo>(null) {
        override fun success(t: AdInfo) {
            // State is replaced on every success, even an empty one. A missing `showCount` becomes
            // 0, which leaves only weight-0 items showable.
            adInfo = t
            showCount = t.showCount ?: 0;
            if (!t.data.isNullOrEmpty()) {
                onSuccess?.invoke(t)
                onEnd(false)
            } else {
                onEnd(true)
            }
        }

        override fun error(code: Int, msg: String) {
            // An error leaves the previous `adInfo` and `showCount` in place.
            onEnd(true)
        }
    }

    // Unfinished items with weight 0 come first; weighted ones only while shows remain.
    private fun selectAdItem(): AdInfoItem? {
        val item = adInfo?.data?.firstOrNull { it.isFinished != "1" && it.weight == 0 }
        return if (item != null) {
            item
        } else if (showCount > 0) {
            // A null weight becomes -1 here and fails the check, so such items are never picked by
            // either branch. Example: with `showCount` 0, an unfinished item of weight 3 is
            // skipped.
            adInfo?.data?.firstOrNull { it.isFinished != "1" && (it.weight ?: -1) > 0 }
        } else {
            null
        }
    }

    fun showAd(activity: Activity, function: (() -> Unit)? = null): Boolean {
        var isShowAd = false
        val item = selectAdItem()
        if (item != null) {
            // Marked before showing, so the chained `showAd` call cannot pick this item again,
            // even if the dialog does not appear.
            item.isFinished = "1"
            AdApi.adAction(item.id.toString(), "view", AdViewCallback())
            when (item.showType) {
                "fill" -> {
                    // Only "fill" items spend the budget, and the decrement happens whether or not
                    // the dialog is returned.
                    showCount -= 1
                    // A non-null dialog counts as shown. Its callback passes `function` on, so
                    // `function` runs once, at the end of the chain.
                    if (AdDialogUtil.showAdDialog(activity, item, { _, map ->
                                AdApi.adRecord(item.id.toString(), map, AdRecordCallback())
                                delayRun(500L) {
                                    showAd(activity, function)
                                }
                            }) != null) {
                        isShowAd = true
                    }
                }
                else -> {
                    // The item is already marked finished, so it is reported and skipped, and
                    // `function` runs at once.
                    AppLogger.report("未知弹窗类型", "${item.showType}:${item.describe()}")
                }
            }
        }
        if (!isShowAd) {
            function?.invoke()
        }
        return isShowAd
    }

    /**
     * These callbacks override nothing, so results of the view and record requests are not acted
     * on here.
     */
    private class AdViewCallback : ApiCallback<String>(null)
    private class AdRecordCallback : ApiCallback<String>(null)
}
