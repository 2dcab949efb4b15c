/*
 * Binds Discover home items into cards of two layouts chosen by viewType: 1 uses the lesson type
 * layouts and anything else uses the lesson layouts, for both real rows and skeleton loading rows.
 * Night mode picks the cover and background colours. Each bound row gets a
 * DiscoverItemClickListener whose mode matches its layout. Rounded-corner drawables are built in
 * code, either once per created row or on every bind.
 */
package com.cylazo.discover.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter.SkeletonBindingAdapter
import app.binding2.AdapterDefaultItemDiscoverBinding
import app.binding2.AdapterDefaultItemDiscoverTypeBinding
import app.binding2.DiscoverLessonBinding
import app.binding2.DiscoverLessonTypeBinding
import com.cylazo.base.App
import com.cylazo.ext.loadImage
import com.cylazo.model.DiscoverHomeIndexItem
import com.cylazo.util.AppSettings
import com.cylazo.util.DateFormatUtil
import app.ui3.setTextOrHide as bindText
import ui.hide
import app.ui3.setVisibleOrGone as setVisible
import ui.show
import util.DensityUtils
import java.util.Date
import java.util.Locale

// viewType 0 binds lesson cards, 1 binds lesson type cards
class DiscoverCardAdapter(val viewType: Int)
    : SkeletonBindingAdapter<DiscoverHomeIndexItem, ViewBinding>(
        if (viewType == 1) DiscoverLessonTypeBinding::inflate
        else DiscoverLessonBinding::inflate,
        if (viewType == 1) AdapterDefaultItemDiscoverTypeBinding::inflate
        else AdapterDefaultItemDiscoverBinding::inflate
    ) {

    /**
     * Taken from AppSettings when it holds a value, otherwise from the stored preference (default
     * false). It is computed at construction, so a later night switch only shows in a new adapter.
     */
    val nightMode = AppSettings.nightSwitch
        ?: App.instance.getSharedPreferences("CylaZo", 0).getBoolean("nightSwitch", false)

    override fun onBindItem(binding: ViewBinding, item: DiscoverHomeIndexItem, position: Int) {
        when (viewType) {
            0 -> {
                binding as DiscoverLessonBinding
                // Any exception from the steps below is printed, and the remaining steps for this
                // row are skipped.
                try {
                    // At night the night cover is used when present, and the normal cover
                    // otherwise.
                    binding.imageView.loadImage(if (nightMode) item.night_cover ?: item.cover else item.cover, 0, 0)
                    binding.titleView.bindText(item.name)
                    binding.contentView.bindText(item.intro)
                    binding.unitCollectView.bindText(item.category)
                    binding.levelView.bindText(item.level_name)
                    binding.unitListView.setVisible(item.type == "unitList")
                    // Strategy 3 shows both free views; any other value hides both.
                    if (item.strategy == 3) {
                        binding.unitFreeIcon.show()
                        binding.unitFreeView.show()
                    } else {
                        binding.unitFreeIcon.hide()
                        binding.unitFreeView.hide()
                    }
                    // A null or non-positive count hides the count icon and text.
                    if ((item.user_number?:0) <= 0) {
                        binding.userCountIconView.hide()
                        binding.userCountView.hide()
                    } else {
                        binding.userCountIconView.show()
                        (item.user_number?:0).let {
                            // Counts of 1000 or more are shown in thousands with one decimal and
                            // any ".0" removed, so 1234 gives 1.2k and 2000 gives 2k. Smaller
                            // counts print as they are. Locale.ENGLISH keeps the decimal separator
                            // a dot, which the replace relies on.
                            binding.userCountView.bindText(if (it >= 1000) {
                                "${String.format(
                                    Locale.ENGLISH, "%.1f", it/1000.0
                                ).replace(".0", "")}k"
                            } else {
                                it.toString()
                            })
                        }

                    }
                    binding.finishedView.setVisible(item.finished == 1)
                    // begin_at is in seconds and is scaled to milliseconds for Date; null or zero
                    // gives an empty text.
                    val beginAt = item.begin_at ?: 0L
                    binding.beginAtView.bindText(
                        if (beginAt > 0L) DateFormatUtil.dateFormat.format(Date(beginAt * 1000)) else ""
                    )
                    binding.root.setOnClickListener(DiscoverItemClickListener(item, 1))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            else -> {
                binding as DiscoverLessonTypeBinding
                try {
                    binding.imageView.loadImage(if (nightMode) item.night_cover ?: item.cover else item.cover, 0, 0)
                    binding.titleView.text = item.name.orEmpty()
                    binding.tipsView.bindText(item.tips)
                    // Only the tips colours depend on night mode. At night the text turns dark on
                    // a mid-grey background; by day only the background is set, to light grey.
                    // Both use 6 dp corners.
                    if (nightMode) {
                        binding.tipsView.setTextColor(Color.parseColor("#222223"))
                        val radius = DensityUtils.dp2px(binding.root.context, 6)
                        val drawable = GradientDrawable()
                        drawable.setColor(Color.parseColor("#656565"))
                        drawable.cornerRadius = radius.toFloat()
                        binding.tipsView.background = drawable
                    } else {
                        val radius = DensityUtils.dp2px(binding.root.context, 6)
                        val drawable = GradientDrawable()
                        drawable.setColor(Color.parseColor("#D7D7D7"))
                        drawable.cornerRadius = radius.toFloat()
                        binding.tipsView.background = drawable
                    }
                    // Mode 3 also makes the click show the item's toast text after routing.
                    binding.root.setOnClickListener(DiscoverItemClickListener(item, 3))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * For lesson rows the unit list background is built once when the row binding is created,
     * since it depends only on nightMode. Other rows fall back to the superclass.
     */
    override fun onItemBindingCreated(binding: ViewBinding, parent: ViewGroup) {
        when (viewType) {
            0 -> {
                binding as DiscoverLessonBinding
                val color = if (nightMode) "#4F4F52" else  "#E8E8EA"
                val radius = DensityUtils.dp2px(parent.context, 10)
                val drawable = GradientDrawable()
                drawable.setColor(Color.parseColor(color))
                drawable.cornerRadius = radius.toFloat()
                binding.unitListView.background = drawable
            }
            else -> super.onItemBindingCreated(binding, parent)
        }
    }

    override fun onLoadingBindingCreated(binding: ViewBinding, parent: ViewGroup) {
        when (viewType) {
            1 -> {
                binding as AdapterDefaultItemDiscoverTypeBinding
                // Unlike nightMode, this rereads the setting each time a loading row is created.
                val night = AppSettings.nightSwitch
                    ?: App.instance.getSharedPreferences("CylaZo", 0).getBoolean("nightSwitch", false)
                // Both placeholders use low-alpha ARGB colours, white at night and black by day;
                // the image gets 14 dp corners and the text 8 dp.
                val color = if (night) "#1AFFFFFF" else  "#1A000000"
                val imageRadius = DensityUtils.dp2px(parent.context, 14)
                val imageDrawable = GradientDrawable()
                imageDrawable.setColor(Color.parseColor(color))
                imageDrawable.cornerRadius = imageRadius.toFloat()
                binding.imageView.background = imageDrawable
                val textRadius = DensityUtils.dp2px(parent.context, 8)
                val textDrawable = GradientDrawable()
                textDrawable.setColor(Color.parseColor(color))
                textDrawable.cornerRadius = textRadius.toFloat()
                binding.textView.background = textDrawable
            }
            else -> super.onLoadingBindingCreated(binding, parent)
        }
    }
}
