/*
 * Backs two RecyclerView lists with one adapter whose mode is fixed by the constructor: mode 0
 * binds discovery columns as cards, and mode 1 binds filter items as a row of text chips. In mode
 * 0 the compact flag means skeleton state. showPlaceholders sets it and stores the row count in
 * selectedIndex, which getItemCount returns until setColumns clears the flag and the real items
 * take over. In mode 1 compact only picks the smaller pill styling, and selectedIndex holds the
 * chosen filter's id rather than a position. Clicks go out through listener objects that carry the
 * adapter and the bound item, and reportExposure lets the caller learn which real columns are
 * visible.
 */
package com.cylazo.discover2.adapter

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SingleBindingAdapter
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.cylazo.ai.adapter.ActionClickListener
import com.cylazo.discover2.fragment.Discover2ClickHandler
import com.cylazo.discover2.model.Discover2Column
import com.cylazo.util.AppSettings
import app.binding2.DiscoverColumnItemBinding as ItemDiscover2ColumnBinding
import app.binding2.DiscoverFilterItemBinding as ItemDiscover2FilterBinding
import image.ImageLoader
import app.common.TextSizer
import util.DensityUtils
import androidx.viewbinding.ViewBinding as RootBinding

/**
 * The primary constructor is private so that mode and compact can only be paired by the two public
 * constructors. For each mode, the inflater passed to the base adapter must produce the binding
 * type that onBindItem casts to.
 */
class Discover2Adapter private constructor(
    val mode: Int,
    var compact: Boolean,
    val onClick: Function1<*, *>
) : SingleBindingAdapter<RootBinding>(
    if (mode == 0) ItemDiscover2ColumnBinding::inflate else ItemDiscover2FilterBinding::inflate
) {

    // Column list
    constructor(onClick: Discover2ClickHandler) : this(0, false, onClick)

    // Filter row
    constructor(compact: Boolean, onClick: Function1<*, *>) : this(1, compact, onClick)

    companion object {
        // Skeleton placeholder widths (dp), cycled by position
        val nameWidths = intArrayOf(44, 33, 66, 44)
        val introWidths = intArrayOf(37, 84, 56, 66)

        // Sets size, left margin and top margin (all in dp) as FrameLayout parameters
        fun applyLayoutSize(view: View, width: Int, height: Int, topMargin: Int) {
            // Reuses the view's FrameLayout parameters when it has them, so fields not set here
            // survive. A view with another parameter type gets fresh 0x0 parameters before the
            // fields below are set.
            val params = view.layoutParams as? FrameLayout.LayoutParams ?: FrameLayout.LayoutParams(0, 0)
            params.width = DensityUtils.dpToPx(view.context, width)
            params.height = DensityUtils.dpToPx(view.context, height)
            params.leftMargin = DensityUtils.dpToPx(view.context, 12)
            params.topMargin = DensityUtils.dpToPx(view.context, topMargin)
            // Assigning the parameters back, even the same object, is what makes the view request
            // a new layout with the changed size and margins.
            view.layoutParams = params
        }
    }

    /**
     * Holds Discover2Column objects in mode 0 and Discover2FilterItem objects in mode 1.
     * onBindItem casts by mode, so mixing them fails at bind time with a ClassCastException.
     */
    val items = ArrayList<Any>()
    /**
     * This is not always an index. In mode 0 skeleton state it is the placeholder row count, and
     * in mode 1 it is the selected filter's id.
     */
    var selectedIndex = 0

    /** The filter row's click callback, as the click dispatcher (kind 1) calls it. */
    @Suppress("UNCHECKED_CAST")
    val onItemClick: (Discover2FilterItem) -> Any? get() = onClick as (Discover2FilterItem) -> Any?

    /** Shows the columns (leaving the skeleton mode). */
    fun setColumns(columns: List<Any>) {
        // Only the column list leaves skeleton state here; in the filter row compact is a styling
        // choice and stays as it was set.
        if (mode == 0) compact = false
        items.clear()
        items.addAll(columns)
        notifyDataSetChanged()
    }

    /** Shows the filter [list] with the item of id [selected] chosen (the first when none matches). */
    fun updateList(list: List<Discover2FilterItem>, selected: Int) {
        setColumns(list)
        // Stores an id, not a position. Example: ids [3, 7] with selected 9 gives 3, and an empty
        // list gives 0.
        selectedIndex = (list.firstOrNull { it.id == selected } ?: list.firstOrNull())?.id ?: 0
        // A second refresh is needed because setColumns already notified while the old selection
        // was still in place.
        notifyDataSetChanged()
    }

    /** Shows count skeleton columns until the columns arrive. */
    fun showPlaceholders(count: Int) {
        compact = true
        // While compact is set in mode 0, getItemCount returns this value. For example, 4 shows
        // four placeholder rows, one for each width pair.
        selectedIndex = count
        notifyDataSetChanged()
    }

    /** Hands each column row that is on screen to onExposed (skeleton rows are not reported). */
    fun reportExposure(recyclerView: RecyclerView, onExposed: (Any?) -> Unit) {
        // In skeleton state no real row is on screen, so nothing is reported.
        if (mode == 0 && compact) return
        val visibleRect = Rect()
        for (index in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(index) ?: continue
            val position = recyclerView.getChildAdapterPosition(child)
            // Skips children with no adapter position or one outside items, so items[position]
            // cannot go out of range.
            if (position == RecyclerView.NO_POSITION || position < 0 || position >= items.size) continue
            // getGlobalVisibleRect returns false when no part of the child is on screen. A
            // zero-width or zero-height result is also treated as not visible.
            if (!child.getGlobalVisibleRect(visibleRect)) continue
            if (visibleRect.width() <= 0 || visibleRect.height() <= 0) continue
            // A row that stays partly visible is reported again on every call.
            onExposed(items[position])
        }
    }

    override fun onBindItem(binding: RootBinding, position: Int) {
        when (mode) {
            0 -> {
                val itemBinding = binding as ItemDiscover2ColumnBinding
                if (compact) {
                    // Skeleton placeholder
                    itemBinding.root.setOnClickListener(null)
                    itemBinding.iconView.setImageDrawable(null)
                    itemBinding.iconView.background = null
                    itemBinding.iconView.visibility = View.INVISIBLE
                    itemBinding.nameView.text = ""
                    itemBinding.introView.text = ""
                    itemBinding.introView.visibility = View.VISIBLE
                    itemBinding.nameView.maxLines = 1
                    // Widths cycle by position. Position 5 uses index 1, which gives a 33dp name
                    // bar and an 84dp intro bar.
                    val index = position.coerceAtLeast(0)
                    val nameWidth = nameWidths[index % nameWidths.size]
                    val introWidth = introWidths[index % introWidths.size]
                    applyLayoutSize(itemBinding.nameView, nameWidth, 12, 59)
                    applyLayoutSize(itemBinding.introView, introWidth, 10, 80)
                    TextSizer.setRadius(12, itemBinding.bgView)
                    TextSizer.setRadius(6, itemBinding.nameView)
                    TextSizer.setRadius(6, itemBinding.introView)
                } else {
                    val tag = items[position] as Discover2Column
                    val radius = DensityUtils.dpToPx(itemBinding.root.context, 14)
                    // Translucent gradient from the column's color; no background if the color is missing or invalid
                    itemBinding.bgView.background = tag.backgroundColor?.trim()?.ifEmpty { null }?.let { color ->
                        try {
                            // Color.parseColor throws IllegalArgumentException on an unknown
                            // format, and the catch turns that into no background. The parsed
                            // alpha is dropped. Example: #FF8800 gives a gradient from alpha 51
                            // (20%) to 26 (about 10%) over red 255, green 136, blue 0.
                            val parsedColor = Color.parseColor(color)
                            val red = Color.red(parsedColor)
                            val green = Color.green(parsedColor)
                            val blue = Color.blue(parsedColor)
                            val gradientColors = intArrayOf(
                                Color.argb(51, red, green, blue),
                                Color.argb(26, Color.red(parsedColor), Color.green(parsedColor), Color.blue(parsedColor))
                            )
                            GradientDrawable().apply {
                                setColors(gradientColors)
                                setGradientType(GradientDrawable.LINEAR_GRADIENT)
                                setOrientation(GradientDrawable.Orientation.TL_BR)
                                // The eight values are the x and y radii for the four corners, all
                                // 14dp converted to pixels.
                                setCornerRadii(FloatArray(8) { radius.toFloat() })
                            }
                        } catch (e: Exception) {
                            null
                        }
                    }
                    // These resets undo what the skeleton branch set on a recycled view (invisible
                    // icon, bar sizes and positions). They also clear old backgrounds and images
                    // before the new icon loads.
                    itemBinding.iconView.visibility = View.VISIBLE
                    applyLayoutSize(itemBinding.nameView, 126, 20, 54)
                    applyLayoutSize(itemBinding.introView, 126, 17, 76)
                    itemBinding.iconView.background = null
                    itemBinding.iconView.setImageDrawable(null)
                    itemBinding.nameView.background = null
                    itemBinding.introView.background = null
                    if (tag.icon.isNullOrEmpty()) {
                        ImageLoader.load(itemBinding.iconView, null)
                    } else {
                        ImageLoader.load(itemBinding.iconView, tag.icon, DensityUtils.dpToPx(itemBinding.root.context, 8))
                    }
                    itemBinding.nameView.text = tag.name.orEmpty()
                    itemBinding.introView.text = tag.intro.orEmpty()
                    // If any column name does not fit on one line, names get two lines and intros are hidden
                    val nameMaxWidth = DensityUtils.dpToPx(itemBinding.root.context, 126)
                    // Checks every column, not just this one, so all cards share one layout. If
                    // any nonempty name, measured with this view's paint, is wider than 126dp in
                    // pixels, every card switches to two name lines. The scan runs on each bind.
                    val needsTwoLines = items.any { item ->
                        val name = (item as Discover2Column).name.orEmpty()
                        name.isNotEmpty() && itemBinding.nameView.paint.measureText(name) > nameMaxWidth
                    }
                    itemBinding.nameView.maxLines = if (needsTwoLines) 2 else 1
                    // Replaces the 20dp height set above with 40dp when two lines are needed,
                    // keeping the 54dp top margin.
                    applyLayoutSize(itemBinding.nameView, 126, if (needsTwoLines) 40 else 20, 54)
                    // A 40dp name starting at 54dp reaches 94dp, past the intro's 76dp top. So the
                    // intro is hidden in that case, and also when it is blank.
                    itemBinding.introView.visibility =
                        if (needsTwoLines) View.GONE else if (itemBinding.introView.text.isNullOrBlank()) View.GONE else View.VISIBLE
                    val night = AppSettings.isNightMode()
                    itemBinding.nameView.setTextColor(Color.parseColor(if (night) "#FFFFFF" else "#333333"))
                    // The 80 alpha prefix is half opacity, so intros appear as a faded version of
                    // the name color.
                    itemBinding.introView.setTextColor(Color.parseColor(if (night) "#80FFFFFF" else "#80333333"))
                    // Only real columns get a listener; the skeleton branch clears it.
                    itemBinding.root.setOnClickListener(ActionClickListener(29, this, tag))
                }
            }
            else -> {
                val itemBinding = binding as ItemDiscover2FilterBinding
                val tag = items[position] as Discover2FilterItem
                val textView = itemBinding.root
                // selectedIndex holds the filter id set by updateList, so this compares ids, not
                // positions.
                val isCurrent = tag.id == selectedIndex
                val params = textView.layoutParams
                // Height and right margin are applied only when the parameters support margins.
                // Other parameter types keep their sizes.
                if (params is ViewGroup.MarginLayoutParams) {
                    params.height = DensityUtils.dpToPx(textView.context, if (compact) 30 else 40)
                    params.rightMargin = DensityUtils.dpToPx(textView.context, if (compact) 10 else 24)
                    textView.layoutParams = params
                }
                textView.text = tag.name
                val night = AppSettings.isNightMode()
                val minWidth = if (compact) DensityUtils.dpToPx(textView.context, 58) else 0
                textView.minWidth = minWidth
                // TextView keeps its own minimum width separate from View's, so both are set. A
                // value of 0 clears any minimum left from an earlier compact bind.
                textView.minimumWidth = minWidth
                val horizontalPadding = if (compact) DensityUtils.dpToPx(textView.context, 15) else 0
                textView.setPadding(horizontalPadding, 0, horizontalPadding, 0)
                textView.gravity = if (compact) Gravity.CENTER else Gravity.CENTER_VERTICAL
                textView.textSize = if (compact) 14f else 15f
                // Selected filter is bold
                textView.typeface = if (isCurrent) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                // The compact style draws a rounded pill whose fill marks the selection. The
                // normal style marks it only by text color over a transparent background.
                if (compact) {
                    val textColor = if (isCurrent) "#FFFFFF" else if (night) "#80FFFFFF" else "#999999"
                    textView.setTextColor(Color.parseColor(textColor))
                    val backgroundColor = if (isCurrent) "#19B0F8" else if (night) "#3B3C3E" else "#F6F7F8"
                    val radius = DensityUtils.dpToPx(textView.context, 10)
                    textView.background = GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        cornerRadius = radius.toFloat()
                        setColor(Color.parseColor(backgroundColor))
                    }
                } else {
                    textView.setTextColor(Color.parseColor(if (isCurrent) "#19B0F8" else if (night) "#80FFFFFF" else "#B3333333"))
                    textView.background = ColorDrawable(Color.TRANSPARENT)
                }
                textView.setOnClickListener(ClickDispatchListener(1, this, tag))
            }
        }
    }

    override fun getItemCount(): Int = when (mode) {
        // In skeleton state the count comes from showPlaceholders, not from items, so skeleton
        // binds never read items.
        0 -> if (compact) selectedIndex else items.size
        else -> items.size
    }
}
