/*
 * Drives several VIP lists through one SingleBindingAdapter subclass: each constructor fixes the
 * type code and the inflate function together, and onBindItem, onBindingCreated and getItemCount
 * all switch on that same code. The pairing is a hard rule, because every bind branch casts the
 * binding to one class outside its try, so a type whose constructor inflated another binding fails
 * with ClassCastException. The first constructor gives types 5 and 6 or the help row, the second
 * gives 7 and 8 or the diamond rule row, and the activity-typed ones fix types 1, 3 and 4. items
 * is only read here.
 */
package com.cylazo.me.vip.adapter

import app.adapter.SingleBindingAdapter
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import app.binding2.AdapterVipLessonBinding
import app.binding2.AdapterVipPrivilegeItemBinding
import app.binding2.AdapterVipWhatBinding
import app.binding2.ChaoTxHelpBinding
import app.binding2.ChaoWhatBinding
import app.binding2.DiamondRuleItemBinding
import app.binding2.VipAdvantageBinding
import app.binding2.VipPlanClassBinding
import app.binding2.VipSkipItemBinding
import com.cylazo.R
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.ext.withRtlMark
import com.cylazo.me.vip.BuyChao2Activity
import com.cylazo.me.vip.VipDetail2Activity
import com.cylazo.me.vip.VipDetailActivity
import com.cylazo.model.ChaoTXHelp
import com.cylazo.model.DiamondRule
import com.cylazo.model.LessonNextSkip
import com.cylazo.model.VipDetailLessonItem
import com.cylazo.model.VipEntityItem
import com.cylazo.util.AppSettings
import androidx.viewbinding.ViewBinding
import app.ui3.highlightWords
import app.ui3.setTextOrHide

// One adapter for several VIP lists; [type] picks the item binding and how it is filled.
class VipItemAdapter : SingleBindingAdapter<ViewBinding> {
    /**
     * Set once in a constructor; selects the branch in every override.
     */
    val type: Int
    /**
     * Held by reference; only types 0 and 5 cope with it being null.
     */
    val items: ArrayList<*>?

    /** The coin exchange's handler (coin fragment, context, exchange model) for exchange rows (ClickDispatchListener 22). */
    var exchangeHandler: Any? = null

    /** Who is told of a picked gift record row (a GiftRecordSelect; ClickDispatchListener 23). */
    var target: Any? = null

    /**
     * Only this constructor accepts a null list. Type 0 falls to ChaoTxHelpBinding, matching bind
     * branch 0, but a code such as 2 would also inflate the help binding and then fail the
     * DiamondRuleItemBinding cast.
     */
    constructor(type: Int, context: Context, list: ArrayList<*>?) : super(
        when (type) {
            5 -> VipPlanClassBinding::inflate
            6 -> AdapterVipPrivilegeItemBinding::inflate
            else -> ChaoTxHelpBinding::inflate
        }
    ) {
        this.type = type
        this.items = list
    }

    /**
     * Type 2 reaches DiamondRuleItemBinding through the else; passing type 0 here would inflate
     * that binding and then fail the ChaoTxHelpBinding cast in onBindItem.
     */
    constructor(list: ArrayList<*>, type: Int) : super(
        when (type) {
            7 -> VipSkipItemBinding::inflate
            8 -> AdapterVipWhatBinding::inflate
            else -> DiamondRuleItemBinding::inflate
        }
    ) {
        this.type = type
        this.items = list
    }

    /**
     * The activity parameter selects this overload and pairs type 1 with ChaoWhatBinding.
     */
    constructor(context: BuyChao2Activity, list: ArrayList<*>) : super(ChaoWhatBinding::inflate) {
        this.type = 1
        this.items = list
    }

    constructor(context: VipDetail2Activity, list: ArrayList<*>) : super(VipAdvantageBinding::inflate) {
        this.type = 3
        this.items = list
    }

    constructor(context: VipDetailActivity, list: ArrayList<*>) : super(AdapterVipLessonBinding::inflate) {
        this.type = 4
        this.items = list
    }

    override fun onBindItem(binding: ViewBinding, position: Int) {
        when (type) {
            1 -> {
                (binding as ChaoWhatBinding).apply {
                    try {
                        // items!! throws on a null list, but inside the try, so the row stays
                        // unfilled and the error is only logged.
                        val item = items!![position] as VipDetailLessonItem
                        iconView.loadImage(item.icon, 0, 0)
                        titleView.setTextOrHide(item.label?.withRtlMark())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            2 -> {
                (binding as DiamondRuleItemBinding).apply {
                    try {
                        val item = items!![position] as DiamondRule
                        diamondRuleTitleView.text = item.title ?: ""
                        diamondRuleContentView.text = item.content ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            0 -> {
                (binding as ChaoTxHelpBinding).apply {
                    try {
                        items?.let {
                            // A null list and a null entry are both skipped, leaving the row as it
                            // is.
                            val item = it[position] as ChaoTXHelp?
                            item?.let {
                                chaoTxHelpTitleView.text = item.title ?: ""
                                chaoTxHelpContentView.text = item.content ?: ""
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            3 -> {
                (binding as VipAdvantageBinding).apply {
                    try {
                        val item = items!![position] as VipDetailLessonItem
                        // Pads to two digits: position 0 shows 01, position 8 shows 09 and
                        // position 9 shows 10.
                        if (position < 9) {
                            numberView.text = "0${position + 1}"
                        } else {
                            numberView.text = "${position + 1}"
                        }
                        imageView.loadImage(item.image, 0, 0)
                        titleView.text = item.title ?: ""
                        // Keywords are copied into a new ArrayList<String?> for highlightWords; a
                        // null keyword list passes null.
                        contentView.highlightWords(item.content, item.keywords?.let { ArrayList<String?>(it) }, "#FF7527")
                        // A null number_color falls back to the default blue; an unparsable one
                        // makes parseColor throw, which the catch logs after the image, title and
                        // content are already set.
                        numberView.setTextColor(Color.parseColor(item.number_color ?: "#3C8CFF"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            5 -> {
                (binding as VipPlanClassBinding).apply {
                    try {
                        items?.let {
                            val item = it[position] as VipDetailLessonItem?
                            item?.let {
                                vipPlanClassIconView.loadImage(item.icon, 0, 0)
                                vipPlanClassTitleView.text = item.title ?: ""
                                vipPlanClassContentView.text = item.content ?: ""
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            4 -> {
                (binding as AdapterVipLessonBinding).apply {
                    try {
                        // Night mode uses one background for every row; otherwise the four day
                        // backgrounds repeat by position, so position 5 gets item2.
                        if (AppSettings.isNightMode()) {
                            itemView.setBackgroundResource(R.drawable.vip_detail_lesson_item_night)
                        } else {
                            when (position % 4) {
                                0 -> itemView.setBackgroundResource(R.drawable.vip_detail_lesson_item1)
                                1 -> itemView.setBackgroundResource(R.drawable.vip_detail_lesson_item2)
                                2 -> itemView.setBackgroundResource(R.drawable.vip_detail_lesson_item3)
                                3 -> itemView.setBackgroundResource(R.drawable.vip_detail_lesson_item4)
                            }
                        }
                        val item = items!![position] as VipDetailLessonItem
                        iconView.loadImage(item.icon, 0, 0)
                        // Goes with the RTL layout direction set for type 4 in onBindingCreated.
                        if (AppSettings.isRtlLanguage()) {
                            titleView.setTextOrHide(item.title?.withRtlMark())
                            contentView.setTextOrHide(item.content?.withRtlMark())
                        } else {
                            titleView.setTextOrHide(item.title)
                            contentView.setTextOrHide(item.content)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            6 -> {
                (binding as AdapterVipPrivilegeItemBinding).apply {
                    try {
                        val item = items!![position] as VipEntityItem
                        icon.loadUserAvatar(item.icon)
                        value.setTextOrHide(item.text?.withRtlMark())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            7 -> {
                (binding as VipSkipItemBinding).apply {
                    try {
                        // The cast to LessonNextSkip is inside the try, so a wrong element type is
                        // only logged.
                        val item = items!![position] as LessonNextSkip
                        iconView.setLessonType(item.type, null)
                        title.setTextOrHide(item.title)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                (binding as AdapterVipWhatBinding).apply {
                    // Reached for type 8 from the second constructor; filled the same way as type
                    // 1 but on AdapterVipWhatBinding.
                    try {
                        val item = items!![position] as VipDetailLessonItem
                        iconView.loadImage(item.icon, 0, 0)
                        titleView.setTextOrHide(item.label?.withRtlMark())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onBindingCreated(binding: ViewBinding, parent: ViewGroup) {
        // Only types 4 and 7 adjust a new binding; every other type keeps the base class
        // behaviour.
        when (type) {
            4 -> {
                (binding as AdapterVipLessonBinding).apply {
                    if(AppSettings.isRtlLanguage()) {
                        // Direction is set only for RTL languages; otherwise the view keeps its
                        // layout default.
                        root.layoutDirection = View.LAYOUT_DIRECTION_RTL
                    }
                }
            }
            7 -> {
                (binding as VipSkipItemBinding).apply {
                    // Each new skip row gets a radius of 12 on its icon view.
                    iconView.setRadii(12)
                }
            }
            else -> super.onBindingCreated(binding, parent)
        }
    }

    override fun getItemCount(): Int {
        return when (type) {
            0 -> {
                // Types 0 and 5 count a null list as empty; every other type's !! throws
                // NullPointerException on null, which only the first constructor can pass in, for
                // example with type 6.
                items?.size ?: 0
            }
            5 -> {
                items?.size ?: 0
            }
            else -> {
                items!!.size
            }
        }
    }
}
