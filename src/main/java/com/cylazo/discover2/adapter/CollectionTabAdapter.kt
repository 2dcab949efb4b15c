/*
 * Draws a row of collection tabs in which each tab's width depends on every title, not just its
 * own. Each bind measures all titles in bold and adds a 24dp gap. It then spreads the widths over
 * totalWidth and gives the bound tab its share. Selection lives in selectedIndex: a click always
 * reports the position and item to the callback, and when the selection moves, both the old and
 * new tabs are rebound so their style and indicator follow.
 */
package com.cylazo.discover2.adapter

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SingleBindingAdapter
import app.binding2.DiscoverTabBinding
import com.cylazo.discover2.Discover2CollectionChangedCallback
import com.cylazo.discover2.model.Discover2Collection
import com.cylazo.util.AppSettings
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * 课程集合 Tab 适配器
 */
class CollectionTabAdapter(
    val onItemClick: Discover2CollectionChangedCallback
) : SingleBindingAdapter<DiscoverTabBinding>(DiscoverTabBinding::inflate) {

    /**
     * Backing list; mData returns this same list, so filling either one changes the tabs, and
     * refresh() is needed to show the change.
     */
    val collections = arrayListOf<Discover2Collection>()

    /** The tabs' collections (the detail answer refills them). */
    val mData: ArrayList<Discover2Collection>
        get() = collections
    /**
     * Position drawn as selected; it is not range-checked, so an index past the list simply leaves
     * no tab selected.
     */
    var selectedIndex = 0
    /**
     * Row width in pixels that the tabs are spread over; at 0 or less, each tab falls back to its
     * text width plus the gap.
     */
    var totalWidth = 0

    fun refresh() = notifyDataSetChanged()

    override fun getItemCount(): Int = collections.size

    override fun onBindItem(binding: DiscoverTabBinding, position: Int) {
        val item = collections[position]
        val selected = position == selectedIndex
        val isNight = AppSettings.isNightMode()

        // 计算每个项的宽度
        val itemWidths = computeWidths(
            measure(binding),
            totalWidth,
            (24 * binding.root.resources.displayMetrics.density).roundToInt()
        )
        // Cleared so a minimum width cannot widen a tab beyond its computed width.
        binding.root.minimumWidth = 0
        val params = binding.root.layoutParams as? ViewGroup.MarginLayoutParams
            ?: RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        // getOrNull falls back to WRAP_CONTENT if the position has no computed width.
        params.width = itemWidths.getOrNull(position) ?: ViewGroup.LayoutParams.WRAP_CONTENT
        // Margins are zeroed because the gaps are already inside the computed widths.
        params.marginStart = 0
        params.marginEnd = 0
        binding.root.layoutParams = params

        // 更新标题
        binding.tabTextView.text = item.title ?: ""
        binding.tabTextView.typeface = if (selected) {
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        }

        // 更新颜色
        val colorHex = when {
            selected && isNight -> "#CCF0F5F9"
            selected -> "#333333"
            isNight -> "#80F0F5F9"
            else -> "#80333333"
        }
        binding.tabTextView.setTextColor(Color.parseColor(colorHex))

        // 更新指示器
        binding.tabIndicatorView.visibility = if (selected) View.VISIBLE else View.INVISIBLE

        // 设置点击事件
        binding.root.setOnClickListener {
            // The callback fires even when the tapped tab is already selected; only the selection
            // update is skipped then.
            onItemClick.run(position, item)
            // `selected` is fixed at bind time; this still holds because any change of selection
            // rebinds this tab and replaces the listener.
            if (selected) return@setOnClickListener
            val oldValue = selectedIndex
            selectedIndex = position
            // Both positions are rebound so that the old tab loses its bold face and indicator.
            notifyItemChanged(oldValue)
            notifyItemChanged(selectedIndex)
        }
    }

    // 以粗体测量所有 tab 标题的宽度
    private fun measure(binding: DiscoverTabBinding): List<Int> {
        // The copy keeps the bold face off the text view's own paint; measuring in bold reserves
        // room for the selected style.
        val paint = Paint(binding.tabTextView.paint).also {
            it.typeface = Typeface.DEFAULT_BOLD
        }

        return collections.map { ceil(paint.measureText(it.title ?: "").toDouble()).toInt() }
    }

    private fun computeWidths(
        textWidthsPx: List<Int>,
        totalWidth: Int,
        minSpace: Int
    ): List<Int> {
        if (textWidthsPx.isEmpty()) return emptyList()

        // Negative widths are clamped so they cannot shrink the sum.
        val values = textWidthsPx.map { it.coerceAtLeast(0) }
        val count = values.size
        val safeMinSpace = minSpace.coerceAtLeast(0)

        // Up to three tabs share the row equally but never go below the widest title plus the gap;
        // if three such tabs don't fit, each tab gets that width and the row overflows.
        if (count <= 3) {
            // 1/2/3 个不滚动：给小于等于 3 个情况也做均分
            val minWidth = (values.maxOrNull() ?: 0) + safeMinSpace
            if (totalWidth <= 0 || minWidth * count > totalWidth) {
                return List(count) { minWidth }
            }

            // For example, totalWidth 1000 with three tabs gives base 333 and remainder 1, so the
            // result is 333, 334, 333; with two tabs and 1001, the result is 500, 501.
            val base = totalWidth / count
            return when (count) {
                1 -> listOf(totalWidth)
                2 -> listOf(base, totalWidth - base)
                3 -> {
                    // total / 3 有余数时，把多出来的像素分配到中间或两端
                    when {
                        totalWidth % 3 == 1 -> listOf(base, base + 1, base)
                        totalWidth % 3 == 2 -> listOf(base + 1, base, base + 1)
                        else -> List(3) { base }
                    }
                }

                else -> List(count) { base }
            }
        }

        // 4个及以上：需要横移。让宽度总和接近 totalWidth，避免“剩余宽度没被利用”。
        // 其中每项 tab 至少额外分到 safeMinSpace 的空隙
        val extraWidth = maxOf(safeMinSpace * count, (totalWidth - values.sum()).coerceAtLeast(0))
        // extraWidth is the larger of one gap per tab and the unused row space; for example,
        // titles 100, 120, 80, 150 in a 1000 row with a 24 gap leave 550, split as 138, 138, 137,
        // 137.
        val base = extraWidth / count
        val remainder = extraWidth % count

        val extras = List(count) { offset ->
            base + if (offset < remainder) 1 else 0
        }

        // The extras are added to the titles in order, so the first `remainder` tabs get the extra
        // pixel and the sum equals the row width whenever the titles fit.
        return values.mapIndexed { offset, itemValue ->
            extras[offset] + itemValue
        }
    }
}
