/*
 * Shared base for the collection screens. It holds the paging, selection-mode and loading flags,
 * the list adapter, and a background colour chosen from night mode.
 */
package com.cylazo.me

import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.base.BaseAudioActivity
import com.cylazo.me.adapter.CollectItemAdapter
import com.cylazo.util.AppSettings
import com.cylazo.ailesson.view.LazyValueProvider
import widget.LoadMoreWrapper

abstract class CollectBaseActivity: BaseAudioActivity() {
    lateinit var loadMoreWrapper: LoadMoreWrapper
    /**
     * The adapter is told once, at construction, whether this instance is a CollectSearchActivity.
     */
    val adapter = CollectItemAdapter(this is CollectSearchActivity)
    @JvmField
    var selectMode = false
    @JvmField
    var page = 1
    @JvmField
    var hasMore = false
    @JvmField
    var isLoading = false
    var collectType = ""
    val lazyValue = lazy(LazyValueProvider(27))

    // 根据夜间模式选择背景色，优先使用缓存的设置
    @JvmField
    val theme = if (AppSettings.nightMode ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)) {
        "#303132"
    } else {
        "#F7F8F8"
    }
}
