/*
 * Full-window dimming layer that draws snapshots of chosen views on top of the dim, so they look
 * cut out, and handles taps on them. setTargets wraps each view in a TargetHighlight, then a
 * posted pass snapshots each view into a bitmap, records its window position as the highlight's
 * rect, places the tooltip card and invalidates. onDraw paints those bitmaps into their rects. A
 * touch either reports the target it hit or dismisses the layer. dismiss detaches the view,
 * recycles the bitmaps and empties the lists before calling onDismiss.
 */
package com.cylazo.guide.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import overlay.TargetHighlight

class GuideOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        const val DEFAULT_OVERLAY_FLAGS = 0

        /** The posted layout step of [setTargets] (ViewTaskRunnable 11). */
        @JvmStatic
        fun updateLayout(view: GuideOverlayView) = view.updateTargets(view)
    }

    private val highlights = ArrayList<TargetHighlight>()

    private val pendingTargets = ArrayList<TargetHighlight>()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // 添加提示卡片容器
    private var tooltipContainer: FrameLayout? = null

    init {
        setWillNotDraw(false)
        setBackgroundColor(0xCC000000.toInt()) // 半透明背景
        isClickable = true // 消耗所有点击事件
    }

    var onDismiss: (() -> Unit)? = null
    var onTargetClick: ((View) -> Unit)? = null
    var dismissOnOutsideClick: Boolean = true

    /**
     * 设置要高亮的视图列表
     */
    fun setTargets(views: List<View>) {
        highlights.clear()
        highlights.addAll(views.map { TargetHighlight(it) })
        // The update is posted so the targets have been laid out first. A view that is still
        // zero-sized then gets no snapshot and is not drawn.
        post { updateTargets(this) }
    }

    /**
     * 更新目标视图的位置和大小
     */
    private fun updateTargets(view: GuideOverlayView) {
        // 更新位图
        view.highlights.forEach {
            val targetView = it.view
            if (targetView.width != 0 && targetView.height != 0) {
                // The previous snapshot is recycled before it is replaced, so repeated updates do
                // not pile up bitmaps.
                it.bitmap?.recycle()
                it.bitmap = Bitmap.createBitmap(
                    targetView.width,
                    targetView.height,
                    Bitmap.Config.ARGB_8888
                )
                targetView.draw(Canvas(it.bitmap!!))
            }
        }

        // 更新位置
        view.highlights.forEach {
            val location = IntArray(2)
            // The rects hold window coordinates, and onDraw and onTouchEvent use them directly as
            // this view's coordinates.
            it.view.getLocationInWindow(location)
            it.rect.set(
                location[0],
                location[1],
                location[0] + it.view.width,
                location[1] + it.view.height
            )
        }
        view.positionTooltip()
        view.invalidate()
    }

    private fun positionTooltip() {
        val container = tooltipContainer ?: return
        // Placement waits until the card exists and both the card and the overlay have been
        // measured. The card is placed against the target with the lowest bottom edge.
        if (highlights.isEmpty() || width == 0 || height == 0) return

        // 找到屏幕中最低的目标
        val lastTarget = highlights.maxByOrNull { it.rect.bottom } ?: return
        val tooltipHeight = container.measuredHeight
        if (tooltipHeight == 0) return

        // 计算提示卡片位置，优先显示在目标下方
        var tooltipY = lastTarget.rect.bottom
        // For example, take a target spanning 1300 to 1500, a card 400 tall and an overlay 1800
        // tall. Since 1500 + 400 = 1900 overflows, the card's top moves to 1300 - 400 = 900.
        if (tooltipY + tooltipHeight > height) {
            // 如果底部空间不足，则显示在目标上方
            tooltipY = lastTarget.rect.top - tooltipHeight
        }

        // 应用位置
        val params = container.layoutParams as LayoutParams
        // Only the top margin is set, so the card's horizontal placement comes from its own layout
        // params.
        params.topMargin = tooltipY
        container.layoutParams = params
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        highlights.forEach {
            // Each bitmap is drawn scaled into its rect; both take their size from the view at the
            // same update.
            it.bitmap?.let { bitmap ->
                canvas.drawBitmap(bitmap, null, it.rect, paint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN is tested. The first highlight whose rect holds the point wins, so
            // with overlapping targets the one earlier in the setTargets list is chosen.
            val target = highlights.find { it.rect.contains(event.x.toInt(), event.y.toInt()) }

            if (target != null) {
                onTargetClick?.invoke(target.view)
                // A tap on a target also dismisses the layer when dismissOnOutsideClick is set, so
                // this one flag controls both cases.
                if (dismissOnOutsideClick) dismiss()
                return true
            } else if (dismissOnOutsideClick) {
                dismiss()
                return true
            }
        }
        // Every touch is consumed, so views beneath the overlay receive none while it is attached.
        return true
    }

    /**
     * 关闭覆盖层
     */
    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
        // The bitmaps are recycled only after the view is detached, so a detached overlay no
        // longer draws them.
        highlights.forEach { it.bitmap?.recycle() }
        highlights.clear()
        pendingTargets.clear()
        // onDismiss runs last, after the overlay's state has already been cleared.
        onDismiss?.invoke()
    }
}
