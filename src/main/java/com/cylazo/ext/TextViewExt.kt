/*
 * Helpers for views: launching coroutines in a per-view scope on the main dispatcher, and giving a
 * TextView the Japanese typeface when the language preference is "ja".
 */
package com.cylazo.ext

import android.view.View
import android.widget.TextView
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.util.RxTimerUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 在View关联的协程作用域中启动协程
 */
fun View.launchInViewScope(block: suspend CoroutineScope.() -> Unit): Job {
    // Each call creates a new ViewCoroutineScope, which adds its own attach listener to the view.
    return ViewCoroutineScope(this).launch(block = block)
}


var isJapanese = (PrefsHelper.getString(0, "CylaZo", "lang", "") ?: "").equals("ja")

/**
 * 如果是日语，应用日语字体
 *
 */
fun TextView.applyJapaneseTypeface() {

    // 快速检查是否为日语
    if (!isJapanese) return

    // 获取日语字体
    val japaneseTypeface = if ((PrefsHelper.getString(0, "CylaZo", "lang", "") ?: "").equals("ja")) {
        RxTimerUtil.primaryTypeface
    } else {
        null
    }

    // 检查是否需要应用日语字体
    if (japaneseTypeface != null && this.typeface != japaneseTypeface) {
        this.typeface = japaneseTypeface
    }
}
