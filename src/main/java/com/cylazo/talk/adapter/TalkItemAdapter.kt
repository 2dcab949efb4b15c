/*
 * Shows talk entries as cards in a list that can also show loading placeholders. The base adapter
 * is given two inflaters: TalkItemBinding for real rows and DefaultItemBgBinding for loading rows.
 * It then calls the matching creation hook once for each new holder, and onBindItem each time a
 * row is bound. The creation hooks set sizes and backgrounds. Binding fills in the image, the
 * night overlay, the texts, the enabled look and the click. The night flag comes from
 * AppPrefs.nightSwitch, and a stored preference is read when that is null.
 */
package com.cylazo.talk.adapter

import android.view.ViewGroup
import app.binding2.DefaultItemBgBinding
import app.binding2.TalkItemBinding
import app.adapter.SkeletonBindingAdapter
import com.cylazo.base.App
import com.cylazo.base.AppContextHolder
import com.cylazo.course.template.CourseTemplate
import com.cylazo.ailesson.view.LessonClickHandler
import com.cylazo.ext.loadImage as loadImageSizedDefault
import com.cylazo.model.TalkInfoJoinItem
import com.cylazo.util.AppSettings as AppPrefs
import app.ui3.setTextOrHide as applyText
import ui.isTablet
import app.ui3.setVisibleOrGone as setVisible
import util.dpToPx

class TalkItemAdapter: SkeletonBindingAdapter<Any, androidx.viewbinding.ViewBinding>(TalkItemBinding::inflate, DefaultItemBgBinding::inflate) {

    var clickListener: CourseTemplate? = null
    val disabledAlpha = 0.3f // 禁用状态透明度

    override fun onBindItem(
        binding: androidx.viewbinding.ViewBinding,
        data: Any,
        position: Int
    ) {
        // These casts sit outside the try, so a binding or an item of another type throws here
        // instead of being logged.
        binding as TalkItemBinding
        data as TalkInfoJoinItem
        try {
            binding.itemBgView.loadImageSizedDefault(data.image, 0, 6)
            // The overlay shows only in night mode. A null AppPrefs.nightSwitch falls back to the
            // nightSwitch key of the private CylaZo preferences, which defaults to false.
            binding.imageAlpha.setVisible(
                AppPrefs.nightSwitch ?: AppContextHolder.getAppContext()
                    .getSharedPreferences("CylaZo", 0)
                    .getBoolean("nightSwitch", false)
            )
            binding.itemNameView.applyText(data.name)
            binding.itemContentView.applyText(data.content)
            // Alpha is set on every bind, so a recycled view that once showed a disabled item
            // does not keep the faded look.
            if(data.status != 1) {
                binding.itemLayoutView.alpha = disabledAlpha
            } else {
                binding.itemLayoutView.alpha = 1f
            }
            // A new LessonClickHandler is built on each click, holding the item captured at this
            // bind.
            binding.itemLayoutView.setOnClickListener {
                LessonClickHandler(11, this@TalkItemAdapter, data).onSingleClick(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onItemBindingCreated(
        binding: androidx.viewbinding.ViewBinding,
        parent: ViewGroup
    ) {
        binding as TalkItemBinding
        if (parent.context.isTablet()) {
            // On tablets each card takes half the width left after 40 dp. For example, on a 1080
            // px screen where 40 dp is 120 px, the width is (1080 - 120) / 2 = 480 px.
            val w = (App.screenWidth - parent.context.dpToPx(40)) / 2
            binding.itemLayoutView.layoutParams.width = w
        }
    }

    override fun onLoadingBindingCreated(
        binding: androidx.viewbinding.ViewBinding,
        parent: ViewGroup
    ) {
        binding as DefaultItemBgBinding
        parent.context.run {
            binding.emptyView.layoutParams.height = com.huawei.hms.adapter.PrefsHelper.dpToPx(parent, "getContext(...)", 88)
            // Placeholders use the same tablet width formula as real cards, so loading rows line
            // up with them.
            if (isTablet()) {
                val w = (App.screenWidth - dpToPx(40)) / 2
                binding.emptyView.layoutParams.width = w
            }
            // The placeholder's tint is picked by the night flag when the holder is created, then
            // applied with an 18 dp corner radius.
            val sp = AppPrefs.nightSwitch ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
            val color = if (sp) "#1AFFFFFF" else "#1A000000"
            val radius = dpToPx(18)
            val drawable = com.huawei.hms.adapter.PrefsHelper.createDrawable(color, "color")
            com.huawei.hms.adapter.PrefsHelper.setRoundBackground(color, drawable, radius, binding.emptyView, drawable)
        }
    }
}
