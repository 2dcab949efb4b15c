/*
 * Runs a two-phase reset animation on the views: start animations, a fixed 300ms pause, then an
 * extra wait returned by reSetAction before the end animations.
 */
package com.cylazo.course.template

import android.view.View

import com.jalvemex.library.util.AnimUtil

import kotlinx.coroutines.delay

/**
 * 重置选项：先对视图执行重置开始动画，等待 300ms 及 reSetAction 返回的时长后执行重置结束动画
 */
suspend fun reSetOption(views: List<View>, reSetAction: () -> Long?) {
    views.forEach { view ->
        AnimUtil.resetStart(view)
    }
    delay(300)
    // reSetAction runs only after the 300ms pause; a null return means no extra wait.
    val duration = reSetAction() ?: 0L
    if (duration >= 0) delay(duration)
    views.forEach { view ->
        AnimUtil.resetEnd(view)
    }
}
