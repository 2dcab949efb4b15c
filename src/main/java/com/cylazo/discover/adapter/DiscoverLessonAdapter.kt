/*
 * Binds a list of discover lesson items into row views. onBindingCreated styles each newly
 * inflated row once, and bindItem fills it for one position: it picks the cover by night mode,
 * toggles the free, user-count and finished badges, and formats the start time. A row click passes
 * the item's action and type to handleUri.
 */
package com.cylazo.discover.adapter

import android.view.View
import android.view.ViewGroup
import com.jalvemex.library.binding.BaseBindingAdapter
import app.ui3.setTextOrHide as bindText
import ui.hide as gone
import ui.show as visible
import app.ui3.setVisibleOrGone as visibleIf
import com.cylazo.ext.handleUri
import com.cylazo.ext.loadImage
import com.cylazo.model.DiscoverHomeIndexItem
import com.cylazo.util.DrawableUtil
import com.cylazo.util.LocalDataUtil
import com.cylazo.util.DateFormatUtil as TimeFormatUtil
import app.binding2.DiscoverLessonBinding as AdapterDiscoverLessonBinding
import java.util.Locale
import util.dpToPx as dip

/**
 * 发现 — Lesson 列表 Adapter
 */
class DiscoverLessonAdapter(private val items: ArrayList<DiscoverHomeIndexItem>) : BaseBindingAdapter<AdapterDiscoverLessonBinding, DiscoverHomeIndexItem>(AdapterDiscoverLessonBinding::inflate) {

    /**
     * Read once when the adapter is built, so rows keep this mode for the adapter's whole life.
     */
    private val nightMode = LocalDataUtil.isNightMode()

    override fun getItemCount(): Int = items.size

    override fun onBindingCreated(binding: AdapterDiscoverLessonBinding, parent: ViewGroup) {
        val activity = parent.context
        // Set at creation rather than per bind because the colour depends only on the mode, not on
        // the item.
        binding.unitListView.background = DrawableUtil.roundRect(
            if (nightMode) "#4F4F52" else "#E8E8EA",
            activity.dip(10)
        )
    }

    override fun bindItem(binding: AdapterDiscoverLessonBinding, position: Int) {
        try {
            val item = items[position]
            // 夜间图片优先 night_cover，无则 fallback cover
            binding.imageView.loadImage(if (!nightMode) item.cover else item.night_cover ?: item.cover)
            binding.titleView.bindText(item.name)
            binding.contentView.bindText(item.intro)
            binding.unitCollectView.bindText(item.category)
            binding.levelView.bindText(item.level_name)

            // unitList 类型显示单元列表区域
            binding.unitListView.visibleIf(item.type == "unitList")

            // strategy==3 显示 FREE 徽章
            if (item.strategy == 3) {
                binding.unitFreeIcon.visible()
                binding.unitFreeView.visible()
            } else {
                binding.unitFreeIcon.gone()
                binding.unitFreeView.gone()
            }

            // 用户数徽章
            if ((item.user_number ?: 0) <= 0) {
                // A null user count counts as 0, so null or non-positive counts hide both the icon
                // and the text.
                binding.userCountIconView.gone()
                binding.userCountView.gone()
            } else {
                binding.userCountIconView.visible()
                binding.userCountView.bindText(formatCount(item.user_number ?: 0))
            }

            // 已完成标签
            binding.finishedView.visibleIf(item.finished == 1)

            // 开始时间
            binding.beginAtView.bindText(TimeFormatUtil.formatTime(item.begin_at ?: 0L))

            // Reassigned on every bind because rows are recycled, so the listener must hold the
            // current item.
            binding.root.setOnClickListener { v ->
                onLessonClick(item, v)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onLessonClick(item: DiscoverHomeIndexItem, v: View) {
        // Lesson 点击按 action 跳转
        val action = item.action ?: ""
        // A null action or type is passed on as an empty string.
        handleUri(action, v.context, item.type ?: "")
    }

    private fun formatCount(count: Int): String {
        // 1500 gives "1.5k" and 2000 gives "2.0", trimmed to "2k"; counts under 1000 are shown as
        // they are, e.g. "999".
        return if (count >= 1000) {
            "${String.format(Locale.ENGLISH, "%.1f", count / 1000.0).replace(".0", "")}k"
        } else {
            "$count"
        }
    }
}
