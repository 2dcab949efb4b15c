/*
 * Window insets listener that keeps the view's left, top and right padding at their captured
 * values and sets the bottom to the captured base plus the bottom inset of type 519; it also
 * stores that inset on the activity.
 */
package com.jalvemex.library.base

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * 监听系统栏 insets，将系统栏底部高度叠加到指定 content view 的底部 padding。
 */
class InsetsPaddingListener(
    val activity: BaseActivity,
    /** 基础底部 padding（px），系统栏底部高度会叠加在此之上 */
    val bottomPadding: Int,
    /** 左侧 padding（px），保持不变 */
    val leftPadding: Int,
    /** 顶部 padding（px），保持不变 */
    val topPadding: Int,
    /** 右侧 padding（px），保持不变 */
    val rightPadding: Int
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // 519 为系统栏（systemBars）类型掩码
        val systemBarsBottom = insets.getInsets(519).bottom
        activity.imeBottomInset = systemBarsBottom
        // Example: a base bottom padding of 16 with a 48 px inset gives 64; with no inset the
        // bottom goes back to 16, so the padding never accumulates.
        val keyboardBottom = bottomPadding + systemBarsBottom
        // padding 未变化时跳过 setPadding
        if (view.paddingLeft != leftPadding ||
            view.paddingTop != topPadding ||
            view.paddingRight != rightPadding ||
            view.paddingBottom != keyboardBottom) {
            view.setPadding(leftPadding, topPadding, rightPadding, keyboardBottom)
        }
        return insets
    }
}
