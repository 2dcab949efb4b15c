/*
 * Fills a horizontal LinearLayout with one shortcut view per module. bindModules clears the
 * container and inflates each item at minItemWidth. It sets the icon, name, tip and click handler,
 * then posts layoutItems. layoutItems sizes every child to a quarter of the parent's usable width,
 * never below 56dp, and widens the container past its parent when there are more than four items.
 * Night mode is read on each bind to pick the cover and the colours.
 */
package com.cylazo.discover2.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.binding2.ItemDiscover2ShortcutBinding
import com.cylazo.discover2.model.Discover2HomeModule
import com.cylazo.util.AppSettings
import image.ImageLoader
import app.ui3.setTextOrHide as applyText
import ui.hide
import ui.setBg
import ui.show
import util.dpToPx

/**
 * 构建发现页 shortcut 模块行
 *
 * 横向一行最多展示 4 个模块；4-n 时不换行，直接横移展示。
 */
class ModuleRowBuilder(
    val container: LinearLayout,
    val onClick: (Discover2HomeModule) -> Unit
) {
    /**
     * Same function as onClick.
     */
    val onModuleClick: (Discover2HomeModule) -> Unit get() = onClick

    /**
     * Converted to pixels once, at construction, with the container's context.
     */
    val horizontalPadding = container.context.dpToPx(26)
    val itemSize = container.context.dpToPx(56)
    val minItemWidth = itemSize
    val itemGap = container.context.dpToPx(15)

    /**
     * count decides the container width, while the loop sizes every current child; bindModules
     * passes the size of the list whose views it has just added.
     */
    fun layoutItems(count: Int) {
        // Falls back to the screen width when there is no parent view or the parent has not been
        // measured yet.
        val parentWidth = (container.parent as? View)?.width?.takeIf { it > 0 }
            ?: container.resources.displayMetrics.widthPixels
        val safeParentWidth = parentWidth.coerceAtLeast(0)
        val safeCount = count.coerceAtLeast(0)

        val gap = itemGap.coerceAtLeast(0)
        val safePadding = horizontalPadding.coerceAtLeast(0)
        val minWidth = minItemWidth.coerceAtLeast(0)

        // Room for exactly four items: both paddings and the three gaps between four items are
        // taken out. For example, 1080 - 156 - 135 = 789, and 789 / 4 = 197 px.
        val availableWidth = (safeParentWidth - safePadding * 2 - gap * 3).coerceAtLeast(0)
        val itemWidth = maxOf(minWidth, availableWidth / 4)
        // Continuing the example, six items need 156 + 1182 + 225 = 1563, so the container grows
        // past 1080; three items need 837, so the container stays at 1080 with space left at the
        // end.
        val contentWidth = if (safeCount > 0) {
            safePadding * 2 + itemWidth * safeCount + gap * (safeCount - 1)
        } else {
            safeParentWidth
        }
        val containerWidth = maxOf(safeParentWidth, contentWidth)

        // Reassigning the params makes the new width take effect in the next layout.
        container.layoutParams = container.layoutParams.apply {
            width = containerWidth
        }

        for (index in 0 until container.childCount) {
            val child = container.getChildAt(index)
            val params = child.layoutParams as? LinearLayout.LayoutParams
                ?: LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.width = itemWidth
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The last item gets no right margin, which matches the (count - 1) gaps counted
            // above.
            params.rightMargin = if (index < container.childCount - 1) gap else 0
            child.layoutParams = params
        }
    }

    /**
     * The loading skeleton (Discover2Fragment.showPlaceholders): four blank shortcut items laid out
     * like real ones until the modules arrive; their clicks go to the fragment's no-op onClick.
     */
    fun showPlaceholders() = bindModules(List(4) { Discover2HomeModule() })

    fun bindModules(list: List<Discover2HomeModule>) {
        // Earlier views are removed so that rebinding replaces the row instead of appending to it.
        container.removeAllViews()
        // Same padding that layoutItems subtracts on both sides.
        container.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        list.forEach { item ->
            val itemBinding = ItemDiscover2ShortcutBinding.inflate(
                LayoutInflater.from(container.context),
                container,
                false
            )

            // The night cover is used only when it is non-empty; otherwise the day cover is used.
            val icon = if (AppSettings.isNightMode() && !item.nightCover.isNullOrEmpty()) {
                item.nightCover
            } else {
                item.cover
            }
            if (!icon.isNullOrEmpty()) {
                ImageLoader.loadImage(itemBinding.iconView, icon, container.context.dpToPx(16))
            } else {
                ImageLoader.loadImage(itemBinding.iconView, null)
            }
            itemBinding.nameView.text = item.name ?: ""
            itemBinding.nameView.setTextColor(
                Color.parseColor(
                    if (AppSettings.isNightMode()) "#80FFFFFF" else "#80333333"
                )
            )

            // The tip badge shows only for non-empty tips, with its colours chosen by night mode.
            val tips = item.tips
            if (!tips.isNullOrEmpty()) {
                itemBinding.tipsView.show()
                itemBinding.tipsView.applyText(tips)
                if (AppSettings.isNightMode()) {
                    itemBinding.tipsView.setTextColor(Color.parseColor("#222223"))
                    itemBinding.tipsView.setBg(container.context.dpToPx(6), solid = "#656565")
                } else {
                    itemBinding.tipsView.setTextColor(Color.WHITE)
                    itemBinding.tipsView.setBg(container.context.dpToPx(6), solid = "#D7D7D7")
                }
            } else {
                itemBinding.tipsView.hide()
            }

            itemBinding.root.setOnClickListener {
                onClick(item)
            }
            // Provisional width until the posted layoutItems sets the real one.
            itemBinding.root.minimumWidth = minItemWidth
            itemBinding.root.layoutParams = LinearLayout.LayoutParams(
                minItemWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            container.addView(itemBinding.root)
        }
        // Posting defers sizing until the parent may have a measured width, so the quarter-width
        // split uses real space.
        container.post {
            layoutItems(list.size)
        }
    }

}
