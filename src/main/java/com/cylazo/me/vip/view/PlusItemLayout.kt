/*
 * Renders a horizontal row of purchasable plans, one inflated item view per ProductItem, and
 * tracks which one is selected. setProducts builds the rows, and bindItem fills each row with
 * prices. When BillingClientUtil has no cached ProductDetails for a product, bindItem records the
 * row in pendingViews, starts a cloud query and binds again later, either from the query callback
 * or from onProductDetails. refreshItemStyles repaints every row from selectedIndex and must run
 * after the rows exist and after every selection change.
 */
package com.cylazo.me.vip.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.view.isVisible

import com.android.billingclient.api.ProductDetails
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.ext.nextAction
import com.cylazo.model.ProductItem
import com.cylazo.util.AppSettings
import com.cylazo.util.BillingClientUtil
import com.cylazo.util.getPriceAmount
import com.cylazo.util.getPriceCurrency

import app.binding2.PlusItemBinding as LayoutPlusItemBinding
import app.binding2.PlusItemProductBinding as LayoutPlusItemProductBinding

import ui.hide as gone
import ui.show as visible

import util.dpToPx as dp

class PlusItemLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : LinearLayout(context, attrs) {

    /**
     * Inflated without attaching, then added by hand, so root becomes the single child of this
     * LinearLayout.
     */
    val binding = LayoutPlusItemBinding.inflate(LayoutInflater.from(context), this, false).apply {
        addView(root)
    }

    /**
     * Holds the rows in list order, so a position here matches the index used by selectedIndex and
     * the click listeners.
     */
    private val itemViews = arrayListOf<LayoutPlusItemProductBinding>()
    /**
     * Taken once at construction from the settings cache, or else from the stored nightSwitch
     * preference. It is separate from nightMode, which each setProducts call supplies.
     */
    val darkMode = AppSettings.nightModeCache
        ?: App.instance.getSharedPreferences("CylaZo", Context.MODE_PRIVATE).getBoolean("nightSwitch", false)

    private val cornerRadius = context.dp(10).toFloat()
    private val strokeWidth = context.dp(1)
    private val selectedStrokeWidth = context.dp(2)

    /**
     * The lazy colours read darkMode on first use, so their values follow the darkMode captured at
     * construction.
     */
    private val startSelect by lazy { Color.parseColor(if (darkMode) "#C600FF" else "#BA00FF") }
    private val endSelect by lazy { Color.parseColor(if (darkMode) "#FF00B8" else "#DF00FF") }
    private val clearBg by lazy { Color.TRANSPARENT }
    private val boxColor by lazy { Color.parseColor(if (darkMode) "#f1edd4" else "#FFFFF7E1") }
    private val nameSelect by lazy { Color.parseColor("#FFFFFF") }
    private val nameDefault by lazy { Color.parseColor(if (darkMode) "#240071" else "#2E0071") }

    /**
     * The first row whose hot equals 1 is selected by default; if there is none, the first with
     * duration 12 is selected.
     */
    var selectedIndex = 0
    var nightMode = false
    private var isDiscounted = false
    /**
     * Rows whose product details were still missing at bind time, keyed by item, so that
     * onProductDetails can find the row to rebind.
     */
    private val pendingViews = HashMap<ProductItem, LayoutPlusItemProductBinding>()

    @SuppressLint("SetTextI18n")
    fun setProducts(
        isDiscounted: Boolean,
        plusList: ArrayList<ProductItem>?,
        nightMode: Boolean,
        selectItem: ((ProductItem) -> Unit)
    ) {
        // Stored before any row is bound, because bindItem reads isDiscounted to choose between
        // the discount product and the plain one.
        this.isDiscounted = isDiscounted

        this.nightMode = nightMode
        if (nightMode) {
            binding.plusItemsLoadingView.setImageResource(R.mipmap.plus_loading_night)
        }
        // Every call rebuilds the list from scratch, dropping old rows and old bindings.
        itemViews.clear()
        binding.plusItemsLayout.minimumWidth = App.screenWidth.coerceAtMost(context.dp(640))
        binding.plusItemsLayout.removeAllViews()
        // A null list gives -1 here, and the null fallback below is never reached because -1 is
        // not null.
        selectedIndex = plusList?.indexOfFirst { it.hot == 1 } ?: -1
        if (selectedIndex == -1) {
            selectedIndex = plusList?.indexOfFirst { it.duration == 12 } ?: 0
        }
        var loading = false
        plusList?.forEachIndexed { index, plus ->
            val itemBinding =
                LayoutPlusItemProductBinding.inflate(
                    LayoutInflater.from(binding.plusItemsLayout.context),
                    binding.plusItemsLayout,
                    false
                )
            binding.plusItemsLayout.addView(itemBinding.root)
            if (index == 0) {
                itemBinding.startView.visible()
            }
            itemViews.add(itemBinding)
            // Sets the strike-through flag on the old-price text while keeping anti-aliasing on.
            itemBinding.itemProductOldView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            // A false result means the row is waiting on a product-details query, so the reveal of
            // the list is delayed below.
            if (!bindItem(itemBinding, plus)) {
                loading = true
            }
            // A click updates selectedIndex first, so refreshItemStyles paints the new choice
            // before the callback runs.
            itemBinding.root.setOnClickListener {
                selectedIndex = index
                refreshItemStyles()
                selectItem.invoke(plus)
            }
            // Reports the default choice to the caller once while building, with no click needed.
            if (index == selectedIndex) {
                selectItem.invoke(plus)
            }
        }
        // When any row is still loading, the list is shown and the loading image hidden through
        // nextAction with 3000. Otherwise this happens at once.
        if (loading) {
            nextAction(3000) {
                binding.plusItemsScrollView.visible()
                binding.plusItemsLoadingView.gone()
            }
        } else {
            binding.plusItemsScrollView.visible()
            binding.plusItemsLoadingView.gone()
        }
        refreshItemStyles()
    }

    /**
     * True while the loading image is still on screen, which is until the list is revealed in
     * setProducts.
     */
    fun isLoading(): Boolean {
        return binding.plusItemsLoadingView.isVisible
    }

    fun onProductDetails(detail: ProductDetails) {
        val googlePidParent = detail.productId
        // Matches the incoming productId against either identifier of a pending item. With several
        // matches, the first key in hash order is used.
        val item = pendingViews.keys.firstOrNull {
            it.google_pid_parent == googlePidParent || it.google_pid == googlePidParent
        }
        if (item != null) {
            val itemBinding = pendingViews[item]
            if (itemBinding != null) {
                bindItem(itemBinding, item)
            }
        }
    }

    /**
     * Returns false only when this call started a details query, and true when details were cached
     * or the row had already been queried once.
     */
    @SuppressLint("SetTextI18n")
    fun bindItem(itemBinding: LayoutPlusItemProductBinding, item: ProductItem): Boolean {
        // In discount mode the item's discount_product is shown when present, and the item itself
        // otherwise.
        val showProduct = if (isDiscounted) item.discount_product ?: item else item

        var discounted = true
        // The parent identifier is preferred, and an empty string is the last resort.
        val product = showProduct.google_pid_parent ?: showProduct.google_pid ?: ""
        val detail = BillingClientUtil.productDetailsMap[product]
        // The root tag acts as a once-only guard, so a row that was already queried is not queried
        // again even if details are still missing.
        if (detail == null && itemBinding.root.tag != 1) {
            pendingViews[item] = itemBinding
            discounted = false
            // The second argument is true when the shown product's sub equals 1.
            BillingClientUtil.queryProductDetailsCloud(
                product,
                showProduct.sub == 1,
            ) {
                // The tag is set before rebinding, so the nested bindItem call takes the else
                // branch and removes the row from pendingViews.
                itemBinding.root.tag = 1
                bindItem(itemBinding, item)
            }
        } else {
            pendingViews.remove(item)
        }

        // Billing currency comes first, then the product's own price code. If that price is null,
        // toString gives the text "null".
        var code = detail?.getPriceCurrency()
        if (code == null) {
            code = showProduct.price?.code.toString()
        }
        // 默认价格
        var price = detail?.getPriceAmount(showProduct.google_pid ?: "") ?: showProduct.price?.price ?: 0.0
        // A null duration counts as 0, which switches the per-period line to the label text
        // further down.
        val day = showProduct.duration ?: 0
        val vipMonth = context.getString(R.string.vip_month)

        // 原价
        val originalPrice = (if (showProduct.original_product != null) {
            // The original price is looked up in the same details object under the original
            // product's identifier, and falls back to original_price and then to 0.0.
            detail?.getPriceAmount(showProduct.original_product?.google_pid ?: "")
        } else {
            null
        }) ?: showProduct.original_price?.price ?: 0.0

        // 原价大于当前价格，表示有优惠
        if (originalPrice > price) {
            // 展示折扣信息
            if (showProduct.show_discount == "1") {
                val discount = context.getString(R.string.discount)
                itemBinding.itemProductTagView.visible()
                // The percentage is truncated. For example, an original price of 100 and a price
                // of 75 give (25 × 100) / 100 = 25, shown as 25%.
                itemBinding.itemProductTagView.text = String.format(
                    discount,
                    "${(((originalPrice - price) * 100) / originalPrice).toInt()}%"
                )
                if (nightMode) {
                    itemBinding.itemProductTagView.setTextColor(Color.BLACK)
                    itemBinding.itemProductTagView.setBackgroundResource(R.drawable.chao_top_left_tag)
                }
            }
            // The old price is shown only when it is higher than the current one. In the else
            // branch it is cleared so that a rebound row shows no old price.
            itemBinding.itemProductOldView.text = "${BillingClientUtil.formatPrice(originalPrice)} $code"
        } else {
            // 展示文案信息
            if (showProduct.tag?.isNotEmpty() == true) {
                itemBinding.itemProductTagView.visible()
                itemBinding.itemProductTagView.text = showProduct.tag
            } else {
                itemBinding.itemProductTagView.gone()
            }
            itemBinding.itemProductOldView.text = ""
        }
        itemBinding.itemProductNameView.text = showProduct.title ?: ""
        itemBinding.itemProductPriceView.text = BillingClientUtil.formatPrice(price).toString()
        itemBinding.itemProductCodeView.text = code

        if (day > 0) {
            // Gives the price per unit of duration. For example, 120 over a duration of 12 gives
            // 10, followed by the currency code and the vip_month string.
            itemBinding.itemProductMonthView.text = "${BillingClientUtil.formatPrice(price / day)} $code${vipMonth}"
        } else {
            itemBinding.itemProductMonthView.text = showProduct.label ?: ""
        }
        // 月价标签与价格框同宽
        itemBinding.itemProductPriceView.post {
            // Run in a post, because measuredWidth is valid only after the box has been laid out.
            itemBinding.itemProductMonthView.layoutParams.width = itemBinding.itemProductBoxLayout.measuredWidth
            itemBinding.itemProductMonthView.requestLayout()
        }

        // The flag starts true and is cleared only in the query branch above.
        return discounted
    }

    /**
     * 刷新item的选中样式
     */
    @SuppressLint("SetTextI18n")
    fun refreshItemStyles() {
        // Every row is repainted on each call, so any earlier selection loses its selected look
        // without separate tracking.
        itemViews.forEachIndexed { index, itemBinding ->
            val defaultMonthBg: String
            if (selectedIndex == index) {
                itemBinding.itemProductNameView.setTextColor(nameSelect)
                // The selected box uses a gradient from startSelect to endSelect. A stroke is
                // drawn only in nightMode, and otherwise the width is 0 with a transparent stroke
                // colour.
                itemBinding.itemProductBoxLayout.background = AppSettings.createGradientLayerDrawable(
                    startSelect,
                    endSelect,
                    if (nightMode) Color.BLACK else clearBg,
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    cornerRadius,
                    if (nightMode) selectedStrokeWidth else 0
                )
                if (nightMode) {
                    itemBinding.itemProductPriceView.setTextColor(Color.parseColor("#FFDA61"))
                    itemBinding.itemProductCodeView.setTextColor(Color.parseColor("#FFDA61"))
                    itemBinding.itemProductOldView.setTextColor(Color.parseColor("#B3FFDA61"))
                    itemBinding.itemProductMonthView.setTextColor(Color.parseColor("#80FFFFFF"))
                    defaultMonthBg = "#4044E5FA"
                } else {
                    // When darkMode is off, the text colours of the selected row are left as they
                    // are. Only the month background changes.
                    if (darkMode) {
                        itemBinding.itemProductPriceView.setTextColor(Color.parseColor("#804D12"))
                        itemBinding.itemProductCodeView.setTextColor(Color.parseColor("#804D12"))
                        itemBinding.itemProductOldView.setTextColor(Color.parseColor("#804D12"))
                        itemBinding.itemProductMonthView.setTextColor(Color.parseColor("#804D12"))
                    }
                    defaultMonthBg = "#FDD37B"
                }
                itemBinding.itemProductMonthView.background = AppSettings.createRoundRectDrawable(
                    defaultMonthBg, 0f, 0f, cornerRadius, cornerRadius
                )
            } else {
                // Unselected rows reset the name colour and box. They also reset the price colours
                // in the nightMode and darkMode branches, because a row may have been selected
                // before.
                itemBinding.itemProductNameView.setTextColor(nameDefault)
                // The stroke colour follows either mode, with black in nightMode or darkMode and
                // white otherwise.
                itemBinding.itemProductBoxLayout.background = AppSettings.createDefaultGradientLayerDrawable(
                    boxColor, boxColor, if (nightMode || darkMode) Color.BLACK else Color.WHITE, cornerRadius, strokeWidth, 8
                )
                if (nightMode) {
                    itemBinding.itemProductPriceView.setTextColor(Color.parseColor("#FFDA61"))
                    itemBinding.itemProductCodeView.setTextColor(Color.parseColor("#FFDA61"))
                    itemBinding.itemProductOldView.setTextColor(Color.parseColor("#B3FFDA61"))
                    itemBinding.itemProductMonthView.setTextColor(Color.parseColor("#80FFFFFF"))
                    defaultMonthBg = "#4044E5FA"
                } else if (darkMode) {
                    itemBinding.itemProductPriceView.setTextColor(Color.parseColor("#FFDA61"))
                    itemBinding.itemProductCodeView.setTextColor(Color.parseColor("#FFDA61"))
                    itemBinding.itemProductOldView.setTextColor(Color.parseColor("#B3FFDA61"))
                    itemBinding.itemProductMonthView.setTextColor(Color.parseColor("#D19B5C"))
                    defaultMonthBg = "#483A20"
                } else {
                    // In the plain light case the text colours are not set, so they keep whatever
                    // the layout or earlier calls left.
                    defaultMonthBg = "#FEF0D7"
                }
                itemBinding.itemProductMonthView.background = AppSettings.createRoundRectDrawable(
                    defaultMonthBg, 0f, 0f, cornerRadius, cornerRadius
                )
            }
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0

        /** The month-price label takes the price box's measured width (posted after layout). */
        @JvmStatic
        fun adjustProductWidth(itemBinding: LayoutPlusItemProductBinding) {
            itemBinding.itemProductMonthView.layoutParams.width = itemBinding.itemProductBoxLayout.measuredWidth
            itemBinding.itemProductMonthView.requestLayout()
        }
    }
}
