/*
 * Binds a list of ProductItem entries into purchase option rows for VipDetailActivity, using one
 * of two layouts chosen by layoutType. onCreateViewHolder inflates the layout and recomputes
 * selectedIndex from the items' checked flags. onBindViewHolder applies the selected or default
 * styling through updateSelection, loads the skin background, then picks the discounted or regular
 * product for bindProduct. bindProduct takes price and currency from
 * BillingClientUtil.productDetailsMap, falls back to the item's own price fields, and fetches
 * missing details asynchronously, rebinding the row when they arrive. The adapter shares
 * selectedIndex, selectedRoot and elapsed across all rows.
 */
package com.cylazo.me.vip.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.cylazo.R
import com.cylazo.ext.loadImage
import com.cylazo.me.vip.VipDetailActivity
import com.cylazo.model.ProductItem
import com.cylazo.model.VipDetailSkin
import com.cylazo.util.BillingClientUtil
import com.cylazo.util.getPriceAmount
import com.cylazo.util.getPriceCurrency
import app.binding2.Product2Binding
import app.binding2.ProductItemBinding
import app.misc.MultiTypeHolder
import ui.hide as gone
import ui.makeInvisible as invisible
import app.ui3.setTextOrHide as setCode
import app.ui3.setTextColorRes
import ui.visibility

class ProductAdapter(val context: VipDetailActivity, val skin: VipDetailSkin?, val list: ArrayList<ProductItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A value of 0 uses ProductItemBinding through holder.binding, and any other value uses
     * Product2Binding through holder.fallbackBinding. updateSelection receives the same value.
     */
    val layoutType: Int = 1
    /**
     * updateSelection sets this only when a row binds as selected and never clears it, so it keeps
     * the last selected root.
     */
    var selectedRoot: RelativeLayout? = null
    var countdownTimer: (() -> Unit)? = null
    /**
     * Subtracted from each item's time_left. With time_left 300 and elapsed 120 the discount still
     * shows (180 > 0), but with elapsed 300 the regular product is bound.
     */
    var elapsed: Long = 0
    /**
     * A value of -1 means no row is selected. Row styling compares each position against this
     * value.
     */
    var selectedIndex: Int = -1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast sits outside the try, so a holder of another type throws instead of being
        // logged.
        val bindingHolder = holder as BindingViewHolder2
        // Any exception while binding is only printed, which can leave the row partly bound.
        try {
            val product = list[position]
            val isSelected = position == selectedIndex
            product.duration
            
            updateSelection(layoutType, bindingHolder, isSelected)

            val binding = bindingHolder.binding
            val fallbackBinding = bindingHolder.fallbackBinding
            
            if (layoutType == 0) {
                binding?.image?.loadImage(skin?.productBg1, 0, 0)
                // Only 12-month items show the background image; invisible keeps its space in the
                // layout.
                if (product.duration == 12) {
                    binding?.image?.visibility()
                } else {
                    binding?.image?.invisible()
                }
            } else {
                fallbackBinding?.image2?.loadImage(skin?.productBg2, 0, 0)
                if (product.duration == 12) {
                    fallbackBinding?.image2?.visibility()
                } else {
                    fallbackBinding?.image2?.invisible()
                }
            }

            // Show the discounted product while its remaining time has not run out
            val timeLeft = product.time_left ?: 0
            val discountProduct = product.discount_product
            // A null time_left becomes 0, so such items always bind the regular product.
            if (discountProduct != null && timeLeft > 0 && (timeLeft - elapsed) > 0) {
                // The discount item supplies the displayed values, while the listed product is
                // still passed as originItem.
                bindProduct(bindingHolder, position, discountProduct, product)
            } else {
                bindProduct(bindingHolder, position, product, product)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (layoutType == 0) {
            val binding = ProductItemBinding.inflate(LayoutInflater.from(context), parent, false)
            binding.oldPrice.paint.apply {
                isAntiAlias = true
                // The strike-through flag draws the old price crossed out and is set once, at
                // inflation.
                flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            }
            // Each inflation overwrites selectedIndex with the first item whose checked is 1, or
            // -1 if none is checked.
            selectedIndex = list.indexOfFirst { it.checked == 1 }
            return BindingViewHolder2(binding)
        } else {
            val binding2 = Product2Binding.inflate(LayoutInflater.from(context), parent, false)
            binding2.oldPrice2.paint.apply {
                isAntiAlias = true
                flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            }
            selectedIndex = list.indexOfFirst { it.checked == 1 }
            // This holder carries only fallbackBinding, so holder.binding is null for this layout.
            return BindingViewHolder2(fallbackBinding = binding2)
        }
    }

    fun bindProduct(holder: BindingViewHolder2, position: Int, detailsItem: ProductItem, originItem: ProductItem) {
        val binding = holder.binding
        val productDetails = BillingClientUtil.productDetailsMap[detailsItem.google_pid]
        if (productDetails == null) {
            // On a cache miss the details are requested with sub == 1 as the flag. This bind
            // continues with the item's fallback prices, and the row is rebound once non-null
            // details arrive.
            BillingClientUtil.queryProductDetails(detailsItem.google_pid ?: "", detailsItem.sub == 1) { details ->
                if (details != null) {
                    // This refreshes the position captured when the row was bound.
                    notifyItemChanged(position)
                }
            }
        }
        // If price.show_code is null, the currency code is an empty string.
        val currencyCode = productDetails?.let { it.getPriceCurrency() } ?: detailsItem.price?.show_code?.toString() ?: ""
        // The price comes from the store details if cached, else from price.price, else 0.0.
        val price = productDetails?.let { it.getPriceAmount(detailsItem.google_pid ?: "") } ?: (detailsItem.price?.price ?: 0.0)
        val fallbackBinding = holder.fallbackBinding
        val root = binding?.root ?: fallbackBinding?.root
        // Each bind installs a new listener, replacing the previous one, and gives it both the
        // original and displayed items.
        root?.setOnTouchListener(ScaleTouchListener(this, position, originItem, holder, detailsItem, root))
        val duration = detailsItem.duration ?: 0
        // Multi-month items use the vip_month string as their unit label, while one-month and
        // lifetime items use their own label.
        val labelStr = if (duration > 1) {
            context.getString(R.string.vip_month)
        } else {
            detailsItem.label ?: ""
        }
        if (layoutType == 0) {
            binding?.titleView?.setCode(detailsItem.title)
            binding?.codeView?.text = currencyCode
            binding?.tagView?.setCode(detailsItem.tag)

            binding?.priceView?.text = BillingClientUtil.formatPrice(price)
            val dur = detailsItem.duration ?: 0
            if (dur > 0) {
                binding?.titleView?.setTextColorRes(R.color.dy_vip_title_default)
                binding?.priceView?.setTextColorRes(R.color.vip_price_default)
                // The per-period price is shown here: a price of 59.88 over a duration of 12 gives
                // formatPrice(4.99) followed by the currency and label. The dur > 0 check means
                // the ?: 1 fallback is never reached.
                binding?.bottomView?.text = "${BillingClientUtil.formatPrice(price / (detailsItem.duration ?: 1))} $currencyCode $labelStr"
            } else {
                binding?.titleView?.setTextColorRes(R.color.vip_title_lifetime)
                binding?.priceView?.setTextColorRes(R.color.vip_price_lifetime)
                binding?.bottomView?.text = detailsItem.label ?: ""
            }
            // 原价
            val originPrice2: Double = if (detailsItem.original_product != null) {
                // When an original_product exists, its amount is read from the same cached details
                // using its own google_pid, falling back to original_price.price.
                productDetails?.let { it.getPriceAmount(detailsItem.original_product?.google_pid ?: "") } ?: (detailsItem.original_price?.price ?: 0.0)
            } else {
                detailsItem.original_price?.price ?: 0.0
            }

            if (originPrice2 > price) {
                // The percentage off is truncated: an original price of 100 and a price of 59.99
                // give 40.01, shown as 40.
                val auto = (((originPrice2 - price) * 100) / originPrice2).toInt()
                binding?.oldPrice?.setCode("${currencyCode}${BillingClientUtil.formatPrice(originPrice2)}")
                if (detailsItem.tag.isNullOrEmpty()) {
                    binding?.discountView?.setCode(String.format(context.getString(R.string.discount), "$auto%"))
                } else {
                    // When a tag exists, the tag and the discount text are joined with "|".
                    binding?.discountView?.setCode("${detailsItem.tag}|${String.format(context.getString(R.string.discount), "$auto%")}")
                }
            } else {
                // Without a higher original price, the old price is hidden and only the tag shows.
                binding?.oldPrice?.gone()
                binding?.discountView?.setCode(detailsItem.tag)
            }
        } else {
            fallbackBinding?.title2View?.setCode(detailsItem.title)
            fallbackBinding?.tag2View?.setCode(detailsItem.tag)
            // Multi-month items show the per-month amount as the main price and the full price in
            // priceMonth2.
            if (duration > 1) {
                fallbackBinding?.oldPrice2?.gone()
                fallbackBinding?.title2View?.setTextColorRes(R.color.dy_vip_title_default)
                fallbackBinding?.priceTotal2View?.setTextColorRes(R.color.vip_price_default)
                fallbackBinding?.leftBottomView?.gone()
                fallbackBinding?.code2View?.text = "$currencyCode$labelStr"
                // A price of 60 over a duration of 12 shows formatPrice(5.0).
                fallbackBinding?.priceTotal2View?.text = BillingClientUtil.formatPrice(price / duration).toString()
                fallbackBinding?.priceMonth2?.setCode("${BillingClientUtil.formatPrice(price)} $currencyCode")
                if ((detailsItem.discount ?: 0.0) > 0.0) {
                    if (detailsItem.tag.isNullOrEmpty()) {
                        // Here discount is read as the percentage still paid: a discount of 70
                        // shows 30%. The ?: 100 fallback is not reached, because this branch
                        // requires a non-null discount above zero.
                        fallbackBinding?.discount2View?.setCode(String.format(context.getString(R.string.discount), "${100-(detailsItem.discount?.toInt() ?: 100)}%"))
                    } else {
                        fallbackBinding?.discount2View?.setCode("${detailsItem.tag}|${String.format(context.getString(R.string.discount), "${100-(detailsItem.discount?.toInt() ?: 100)}%")}")
                    }
                } else {
                    fallbackBinding?.discount2View?.setCode(detailsItem.tag)
                }
            } else {
                fallbackBinding?.code2View?.text = currencyCode
                fallbackBinding?.priceTotal2View?.text = BillingClientUtil.formatPrice(price)
                // Duration 0 is styled as lifetime, with a computed old price and discount. Any
                // other duration up to 1 hides the old price, the bottom label and the discount.
                if (duration == 0) {
                    fallbackBinding?.title2View?.setTextColorRes(R.color.vip_title_lifetime)
                    fallbackBinding?.priceTotal2View?.setTextColorRes(R.color.vip_price_lifetime)
                    fallbackBinding?.leftBottomView?.setCode(detailsItem.label)
                    val originPrice2: Double = if (detailsItem.original_product != null) {
                        productDetails?.let { it.getPriceAmount(detailsItem.original_product?.google_pid ?: "") } ?: (detailsItem.original_price?.price ?: 0.0)
                    } else {
                        detailsItem.original_price?.price ?: 0.0
                    }

                    if (originPrice2 > price) {
                        val auto = (((originPrice2 - price) * 100) / originPrice2).toInt()
                        fallbackBinding?.oldPrice2?.setCode("$currencyCode${BillingClientUtil.formatPrice(originPrice2)}")
                        if (detailsItem.tag.isNullOrEmpty()) {
                            fallbackBinding?.discount2View?.setCode(String.format(context.getString(R.string.discount), "$auto%"))
                        } else {
                            fallbackBinding?.discount2View?.setCode("${detailsItem.tag}|${String.format(context.getString(R.string.discount), "$auto%")}")
                        }
                    } else {
                        fallbackBinding?.oldPrice2?.gone()
                        fallbackBinding?.discount2View?.setCode(detailsItem.tag)
                    }
                } else {
                    fallbackBinding?.oldPrice2?.gone()
                    fallbackBinding?.leftBottomView?.gone()
                    fallbackBinding?.discount2View?.gone()
                }
                // priceMonth2 is hidden for every item whose duration is 1 or less.
                fallbackBinding?.priceMonth2?.gone()
            }
        }
    }

    /**
     * updateSelection applies the selected or default backgrounds for the binding that
     * selectedType picks, and records selectedRoot only for a selected row.
     */
    fun updateSelection(selectedType: Int, holder: BindingViewHolder2, isSelected: Boolean) {
        val binding = holder.binding
        val fallbackBinding = holder.fallbackBinding
        if (selectedType == 0) {
            if (isSelected) {
                selectedRoot = binding?.root
                binding?.itemLayout?.setBackgroundResource(R.drawable.vip_detail_product_select)
                binding?.bottomView?.setBackgroundResource(R.drawable.vip_detail_product_bottom_select)
                binding?.bottomView?.setTextColorRes(R.color.vip_txt_select)
            } else {
                binding?.itemLayout?.setBackgroundResource(R.drawable.vip_detail_product_default)
                binding?.bottomView?.setBackgroundResource(R.drawable.vip_detail_product_bottom_default)
                binding?.bottomView?.setTextColorRes(R.color.vip_txt_default)
            }
        } else {
            if (isSelected) {
                selectedRoot = fallbackBinding?.root
                // The second layout changes only item2Layout's background, because it has no
                // bottom view to restyle.
                fallbackBinding?.item2Layout?.setBackgroundResource(R.drawable.vip_detail_product_select2)
            } else {
                fallbackBinding?.item2Layout?.setBackgroundResource(R.drawable.vip_detail_product_default)
            }
        }
    }

    override fun getItemCount(): Int {
        // The list is held by reference, so callers must notify the adapter after changing it.
        return list.size
    }
}
