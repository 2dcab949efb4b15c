/*
 * Builds a pinyin practice card from a PinYinStartModelItem's target_pycomb. When item_type is
 * "pyword" it shows a two-column image grid. Otherwise the layout string picks either a
 * RecyclerView text grid of one, two or three columns, or one of three fixed text-view layouts
 * filled by bindTextViews. In the fixed layouts, tapping a cell highlights it and resets the
 * others. The base card receives an empty directory and no lesson entity, so localFileDir reaches
 * only the grid adapters. Setup errors are printed and swallowed.
 */
package com.cylazo.course.template

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.binding2.PinyinGridBinding
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.course.adapter.PinYinGridAdapter
import com.cylazo.course.adapter.PinYinGridImageAdapter
import com.cylazo.ext.withRtlMark
import com.cylazo.model.LessonHelp
import com.cylazo.model.PinYinStartModelItem
import com.cylazo.model.TargetPycomb
import listener.ActionListener
import listener.AudioControl
import ui.hide
import app.ui3.setHtmlText
import ui.show

class PinyinGridTemplate(
    context: Context,
    localFileDir: String,
    val modelItem: PinYinStartModelItem
) : BaseCardView<PinyinGridBinding>(context, PinyinGridBinding::inflate, "", null), AudioControl, ActionListener {

    /**
     * These two colors swap roles in bindTextViews. Unselected cells get a primaryColor background
     * with themeColor text, and the tapped cell gets a themeColor background with white text.
     */
    val primaryColor = ContextCompat.getColor(context, R.color.dy_txt_l1)
    val themeColor = ContextCompat.getColor(context, R.color.dy_theme)

    init {
        try {
            if (!modelItem.title.isNullOrEmpty()) {
                binding.headTitle.setHtmlText(modelItem.title?.withRtlMark())
                show(binding.titleLine)
            } else {
                hide(binding.headTitle)
            }
            binding.title.setHtmlText(modelItem.target_pycomb?.title?.withRtlMark())
            // Widths are fractions of App.screenWidth. With App.screenWidth = 360, an image cell is 155 wide and a
            // text cell is 360 * 13 / 40 = 117.
            var viewWidth = App.screenWidth * 155 / 360
            var spanCount = 2
            var w = App.screenWidth * 13 / 40 // 计算格子大小
            // The pyword branch ignores layout and always uses two columns of image cells that are
            // viewWidth wide.
            if (modelItem.target_pycomb?.item_type == "pyword") {
                binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
                var adapter =
                    PinYinGridImageAdapter(context, localFileDir, modelItem.target_pycomb, viewWidth)
                binding.recyclerView.adapter = adapter
            } else {
                var textSize = 60f
                // t2 marks the fixed multi-view layouts. It stays true only for grid:31, grid:2113
                // and grid:2232, which hide the RecyclerView and bind text views instead.
                var t2 = true
                when (modelItem.target_pycomb?.layout) {
                    "grid:1" -> {
                        t2 = false
                        spanCount = 1
                    }
                    "grid:3" -> {
                        spanCount = 3
                        // The three-column grid shrinks its cells to 105/400 of App.screenWidth and uses
                        // smaller text.
                        w = App.screenWidth * 105 / 400
                        textSize = 50f
                        t2 = false
                    }
                    "grid:31" -> {
                        // These !! cannot fail: a null target_pycomb makes layout null, which
                        // lands in else.
                        bindLayout31(modelItem.target_pycomb!!)
                    }
                    "grid:2113" -> {
                        bindLayout2113(modelItem.target_pycomb!!)
                    }
                    "grid:2232" -> {
                        bindLayout2232(modelItem.target_pycomb!!)
                    }
                    else -> {
                        t2 = false
                    }
                }
                // With a null target_pycomb, no adapter is set and scoreView is not shown here.
                if (modelItem.target_pycomb != null) {
                    if (!t2) {
                        val relLayParams: ViewGroup.LayoutParams = binding.recyclerView.layoutParams
                        (relLayParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_IN_PARENT)
                        binding.recyclerView.layoutManager = GridLayoutManager(context, spanCount)
                        var adapter = PinYinGridAdapter(
                            context,
                            localFileDir,
                            modelItem.target_pycomb,
                            w,
                            textSize
                        )
                        binding.recyclerView.adapter = adapter
                    }
                    if (t2) {
                        // scoreView is shown only for the fixed layouts.
                        show(binding.scoreView)
                    }
                }
            }
            showDelayed()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Nine text views are bound in order, so bindTextViews reads items 0 through 8 and the combo
     * needs at least nine items.
     */
    fun bindLayout2232(pycomb: TargetPycomb) {
        hide(binding.recyclerView)
        show(binding.layout2232)
        var viewArr = arrayOf(
            binding.text2232View1,
            binding.text2232View2,
            binding.text2232View3,
            binding.text2232View4,
            binding.text2232View5,
            binding.text2232View6,
            binding.text2232View7,
            binding.text2232View8,
            binding.text2232View9,
        )
        bindTextViews(pycomb, *viewArr)
    }

    /**
     * Four cells take items 0 through 3.
     */
    fun bindLayout31(pycomb: TargetPycomb) {
        hide(binding.recyclerView)
        show(binding.layout31)
        var viewArr = arrayOf(
            binding.text31View1,
            binding.text31View2,
            binding.text31View3,
            binding.text31View4
        )
        bindTextViews(pycomb, *viewArr)
    }


    override fun canGoPrevious(): Boolean = true

    override fun onOptionChanged(show: Boolean) {
    }

    override fun onStateChanged(recordPermission: Boolean) {

    }

    override fun canGoNext(): Boolean = true

    override fun getSupportHints(): LessonHelp? {
        // Hints come straight from the combo's help and are null when target_pycomb is null.
        return modelItem.target_pycomb?.help
    }

    override fun onTemplateReady(stop: Boolean) {

    }

    /**
     * View i shows items[i]. A null entry passes null text. On a tap, the listener first repaints
     * every view in arr as unselected and then paints the tapped one, so exactly one view is
     * highlighted after any tap. Each view needs a non-null background, because its color filter
     * is changed directly.
     */
    fun bindTextViews(pycomb: TargetPycomb, vararg arr: TextView) {
        arr.forEachIndexed { i, view ->
            view.setText(pycomb.items[i]?.text)
            view.setOnClickListener {
                arr.forEach {
                    it.background.setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN)
                    it.setTextColor(themeColor)
                }
                // Here it is the clicked view, the same object as view.
                it.background.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN)
                view.setTextColor(Color.WHITE)
            }
        }
    }

    /**
     * Seven cells take items 0 through 6.
     */
    fun bindLayout2113(pycomb: TargetPycomb) {
        hide(binding.recyclerView)
        show(binding.layout2113)
        val viewArr = arrayOf(
            binding.text2113View1,
            binding.text2113View2,
            binding.text2113View3,
            binding.text2113View4,
            binding.text2113View5,
            binding.text2113View6,
            binding.text2113View7
        )
        bindTextViews(pycomb, *viewArr)
    }
}
