/*
 * One adapter class serves five list layouts, and the view type fixed at construction decides
 * everything else: which binding bindingFor inflates, how onBindingCreated sizes it, which branch
 * of onBindItem fills it, and what owner holds. Owner is a PayActivityBase, a VipDetailActivity, a
 * header String or a Context, depending on the constructor used. Rows read their data by casting
 * items to that type's model, and clicks go out through ClickDispatchListener or
 * ActionClickListener with a numeric code. Exceptions inside each branch's try block are printed,
 * not thrown, so a bad row stays partly bound.
 */
package com.cylazo.me.vip.adapter

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter.SingleBindingAdapter
import app.binding.PayActivityBase
import app.binding2.AdapterVipActionBinding
import app.binding2.EvaluationChaoBinding
import app.binding2.EvaluationItemBinding
import app.binding2.GiftWallItemBinding
import app.binding2.VipPlanEquityBinding
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.course.template.ActionClickListener
import com.cylazo.discover2.adapter.ClickDispatchListener
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadImage as loadImageSizedDefault
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.me.ViewTaskRunnable
import com.cylazo.me.fragment.GiftFragmentCallback2
import com.cylazo.me.vip.VipDetailActivity
import com.cylazo.model.TalkGiftWall
import com.cylazo.model.VipDetailAction
import com.cylazo.model.VipDetailEvaluationItem
import com.cylazo.model.VipDetailVipPrivilegeItem
import com.cylazo.util.AppSettings
import ui.ViewUtils
import util.DensityUtils

/**
 * viewType is also passed to bindingFor in the super call, so the layout is set before any
 * instance code runs. items may be null only where getItemCount and the bind branch allow it.
 */
class VipMultiTypeAdapter constructor(
    val viewType: Int,
    val owner: Any?,
    val items: ArrayList<Any>?
) : SingleBindingAdapter<ViewBinding>(bindingFor(viewType)) {

    /**
     * Gift lists start empty rather than null, because getItemCount uses items!! for TYPE_GIFT.
     */
    constructor(owner: GiftFragmentCallback2) : this(TYPE_GIFT, owner, arrayListOf())

    /**
     * The list casts are unchecked; a wrong element type only fails in onBindItem, where it is
     * caught and printed.
     */
    constructor(owner: VipDetailActivity, items: ArrayList<*>) : this(TYPE_EVALUATION_2, owner as Any?, items as ArrayList<Any>)

    /**
     * Selects the TYPE_EVALUATION_CHAO layout, with the activity as owner.
     */
    constructor(owner: PayActivityBase, items: ArrayList<*>) : this(TYPE_EVALUATION_CHAO, owner as Any?, items as ArrayList<Any>)

    //权益列表时 owner 保存表头文案，其余类型保存 context
    constructor(viewType: Int, context: Context, items: ArrayList<*>?) : this(
        viewType,
        if (viewType == TYPE_PLAN_EQUITY) context.getString(R.string.vip_privilege_head_test) else context,
        items as ArrayList<Any>?
    )

    /**
     * Runs once per inflated view rather than on every bind, so the card width and scrolling setup
     * are not redone when a view is recycled.
     */
    override fun onBindingCreated(binding: ViewBinding, parent: ViewGroup) {
        when (viewType) {
            TYPE_EVALUATION_CHAO -> {
                binding as EvaluationChaoBinding
                // Cards take 28/36 of the (540 dp capped) screen width, e.g. 360 gives 280, leaving part of the next card
                // visible beside it.
                binding.root.layoutParams.width = App.wideWidth * 28 / 36
                // Lets long summary text scroll inside its TextView instead of being cut off.
                binding.summaryView.movementMethod = ScrollingMovementMethod.getInstance()
            }
            TYPE_EVALUATION_2 -> {
                binding as EvaluationItemBinding
                // Same 28/36 width rule as the chao cards.
                binding.root.layoutParams.width = App.wideWidth * 28 / 36
                binding.summaryView.movementMethod = ScrollingMovementMethod.getInstance()
            }
            else -> super.onBindingCreated(binding, parent)
        }
    }

    /**
     * Each branch casts binding and owner to the types its constructor supplied, then fills the
     * views from items[position].
     */
    override fun onBindItem(binding: ViewBinding, position: Int) {
        //viewType 决定绑定哪种列表布局
        when (viewType) {

            TYPE_EVALUATION_CHAO -> {
                binding as EvaluationChaoBinding
                // This cast is outside the try, so an owner of another type is thrown rather than
                // printed.
                val activity = owner as PayActivityBase
                try {
                    // A null list, an index out of range or a different model type all end in the
                    // catch below.
                    val item = items!![position] as VipDetailEvaluationItem
                    binding.avatarView.loadImage(item.avatar, 0, 0)
                    binding.avatarView.setOnClickListener(ClickDispatchListener(21, this, item))
                    ViewUtils.showText(
                        binding.nameView,
                        item.name
                    )
                    ViewUtils.showText(binding.locationView, item.location)
                    // The chao card shows the translation, while TYPE_EVALUATION_2 shows the
                    // summary.
                    binding.summaryView.text = item.translation.toString()
                    ViewUtils.showText(binding.startLevel, "LV ${item.startLevel}")
                    ViewUtils.showText(binding.currentLevel, "LV ${item.currentLevel}")
                    // The study value is colored and put into the format string; a null study
                    // shows as 1, so the placeholder is never left empty.
                    ViewUtils.showHtml(binding.timeView, String.format(activity.getString(R.string.vip_eva_time_format), "<font color='#44E5FA'>${item.study?.toInt()?:1}</font>"))
                    // The gradient is built anew on each bind, with dp sizes converted using the
                    // activity's density.
                    binding.boxView.background = AppSettings.createDefaultGradientLayerDrawable(
                        Color.parseColor("#33FFFFFF"),
                        Color.parseColor("#00FFFFFF"),
                        Color.parseColor("#8008163B"),
                        DensityUtils.dpToPx(activity, 13),
                        DensityUtils.dpToPx(activity, 1),
                        8
                    )
                    binding.summaryDetailView.setOnClickListener(ActionClickListener(item, 14))
                }catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            TYPE_EVALUATION_2 -> {
                binding as EvaluationItemBinding
                val activity = owner as VipDetailActivity
                try {
                    val item = items!![position] as VipDetailEvaluationItem

                    binding.avatarView.loadUserAvatar(item.avatar)
                    binding.avatarView.setOnClickListener(ClickDispatchListener(29, this, item))
                    ViewUtils.showText(
                        binding.nameView,
                        item.name
                    )
                    ViewUtils.showText(binding.locationView, item.location)
                    binding.summaryView.text = item.summary.toString()
                    ViewUtils.showText(binding.startLevel, "LV ${item.startLevel}")
                    ViewUtils.showText(binding.currentLevel, "LV ${item.currentLevel}")
                    ViewUtils.showHtml(binding.timeView, String.format(activity.getString(R.string.vip_eva_time_format), "<font color='#FD6A00'>${item.study?.toInt()?:1}</font>"))
                    // Posted so that the task runs later on the UI thread instead of inside this
                    // bind call.
                    binding.levelLayout.post(ViewTaskRunnable(binding,5))
                }catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            TYPE_ACTIONS -> {
                binding as AdapterVipActionBinding
                try {
                    val item = items!![position] as VipDetailAction
                    binding.icon.loadUserAvatar(item.icon)
                    val title = item.title
                    val color = item.color
                    // With a null title the text is left unchanged, so a recycled view keeps its
                    // old text; a null color falls back to #FEAC2B.
                    if (title != null) {
                        binding.value.text = Html.fromHtml(ViewUtils.colorText(title, color ?: "#FEAC2B"), 0)
                    }
                    binding.item.setOnClickListener(ClickDispatchListener(27, item, this))
                }catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            TYPE_GIFT -> {
                binding as GiftWallItemBinding
                try {
                    val item = items!![position] as TalkGiftWall
                    binding.giftWallIconView.loadImageSizedDefault(item.gift?.icon, 0, 6)
                    binding.giftWallNameView.text = item.gift?.name ?: ""
                    // For example, an all_num of 3 shows as "x3".
                    binding.giftWallNumView.text = "x" + item.all_num.toString()
                    binding.root.setOnClickListener(ClickDispatchListener(24, this, item))
                }catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                binding as VipPlanEquityBinding
                // Owner is the header text here, set by the Context constructor for
                // TYPE_PLAN_EQUITY.
                val vipIntroduce = owner as String
                try {
                    // A null list gives a null item and the row is left unbound, while an index
                    // out of range is still caught below.
                    val item = items?.get(position) as VipDetailVipPrivilegeItem?
                    if (item != null) {
                        // Statuses 0 and 1 show the item title with the "no" or the vip tag; 2
                        // shows the header text with the vip tag; any other value leaves the views
                        // unchanged.
                        when (item.vipStatus) {
                            0 -> {
                                binding.vipPlanEquityVip.text = item.title ?: ""
                                binding.vipPlanEquityVipIcon.setImageResource(R.mipmap.vip_plan_equity_tag_no)
                            }
                            1 -> {
                                binding.vipPlanEquityVip.text = item.title ?: ""
                                binding.vipPlanEquityVipIcon.setImageResource(R.mipmap.vip_plan_equity_tag_vip)
                            }
                            2 -> {
                                binding.vipPlanEquityVip.text = vipIntroduce
                                binding.vipPlanEquityVipIcon.setImageResource(R.mipmap.vip_plan_equity_tag_vip)
                            }
                        }
                        // The default column uses the same three states, with the default tag in
                        // place of the vip one.
                        when (item.userStatus) {
                            0 -> {
                                binding.vipPlanEquityDefault.text = item.title ?: ""
                                binding.vipPlanEquityDefaultIcon.setImageResource(R.mipmap.vip_plan_equity_tag_no)
                            }
                            1 -> {
                                binding.vipPlanEquityDefault.text = item.title ?: ""
                                binding.vipPlanEquityDefaultIcon.setImageResource(R.mipmap.vip_plan_equity_tag_default)
                            }

                            2 -> {
                                binding.vipPlanEquityDefault.text = vipIntroduce
                                binding.vipPlanEquityDefaultIcon.setImageResource(R.mipmap.vip_plan_equity_tag_default)
                            }
                        }
                    }
                }catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    /**
     * Only the equity list allows a null list and reports zero rows; the other four types require
     * items.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            TYPE_ACTIONS, TYPE_EVALUATION_2, TYPE_EVALUATION_CHAO, TYPE_GIFT -> items!!.size
            else -> items?.size ?: 0
        }
    }

    companion object {
        private const val TYPE_GIFT = 1
        private const val TYPE_EVALUATION_CHAO = 0
        private const val TYPE_ACTIONS = 2
        private const val TYPE_EVALUATION_2 = 3
        private const val TYPE_PLAN_EQUITY = 4

        /**
         * This is a companion function because it runs in the super constructor call, before any
         * instance state exists. TYPE_ACTIONS and any unknown type get the action layout.
         */
        private fun bindingFor(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
            return when (viewType) {
                TYPE_GIFT -> GiftWallItemBinding::inflate
                TYPE_EVALUATION_2 -> EvaluationItemBinding::inflate
                TYPE_EVALUATION_CHAO -> EvaluationChaoBinding::inflate
                TYPE_PLAN_EQUITY -> VipPlanEquityBinding::inflate
                else -> AdapterVipActionBinding::inflate
            }
        }
    }
}
