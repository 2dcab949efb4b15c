/*
 * Runs one of three UI tasks on AiImageRecognitionDetailActivity, selected by kind: scroll the
 * chat list to its bottom, sync the image scroll with the panel's current drag position, or stop
 * the playing item.
 */
package com.cylazo.ai

import com.cylazo.ai.util.PanelDragListener
import com.cylazo.base.App
import util.DensityUtils

// ── Runnable 委托（用 kind 区分 3 个 lambda） ──
class AiImageDetailRunnable(val activity: AiImageRecognitionDetailActivity, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // 滚动到底部
                activity.binding.chatRecyclerView.smoothScrollBy(0, Int.MAX_VALUE)
            }
            1 -> {
                // 按面板拖动比例恢复图片的滚动位置
                val maxImageScrollY = (activity.binding.photoView.measuredHeight - activity.thumbnailSize) / 2
                val scrollP = activity.binding.scrollViewImage
                // The drag listener that touchListener (a lazy) holds.
                val drag = activity.touchListener.value as PanelDragListener
                val screenHeight = App.screenHeight
                // This is the distance the panel can travel below its expanded height, bounded by
                // the larger of minHeight and a 20dp margin plus the space above offsetView.
                val dragRange = screenHeight - drag.expandedHeight -
                    maxOf(drag.minHeight, DensityUtils.dpToPx(drag.contentView.context, 20) + (screenHeight - drag.offsetView.height))
                // The ratio is 0 when the first view sits at expandedHeight and grows as it
                // extends; this matches the 1-minus-fraction mapping of AiImageDetailCallback kind
                // 2.
                val dragRatio = (drag.firstView.layoutParams.height - drag.expandedHeight).toFloat() / dragRange

                scrollP.scrollTo(0, ((1f - dragRatio) * maxImageScrollY).toInt().coerceAtLeast(0))
            }
            else -> {
                // 停止当前正在播放的条目（若有）
                val item = activity.currentPlayItem
                if (item != null) item.stop()
            }
        }
    }
}
