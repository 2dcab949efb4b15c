/*
 * Builds a pinyin practice screen from one PinYinStartModelItem: a header, a title and a set of
 * tappable items described by target_pycomb. Items of type pyword go to a two-column image grid.
 * Otherwise the layout string picks either a RecyclerView grid with its own span count and item
 * size, or one of three fixed TextView layouts bound through bindItemViews. In the fixed layouts,
 * tapping a cell plays its audio, highlights that cell in the two field colours and resets the
 * others. Hints come from target_pycomb.help.
 */
package com.cylazo.course.template

import android.annotation.SuppressLint
import android.content.Context
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import ui.getColorCompat
import ui.hide as gone
import app.ui3.setTextOrHide as setTextContent
import ui.show as visible
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.base.BaseAudioActivity
import com.cylazo.course.adapter.PinYinGridAdapter
import com.cylazo.course.adapter.PinYinGridImageAdapter
import com.cylazo.ext.setLoadingView
import com.cylazo.ext.withRtlMark as toDisplayText
import com.cylazo.model.LessonHelp
import com.cylazo.model.PinYinStartModelItem
import com.cylazo.model.TargetPycomb
import callback.CourseTemplateCallback
import callback.SupportHintsProvider
import app.binding2.PinyinGridBinding as LayoutPinyinGridBinding

@SuppressLint("ViewConstructor")
class LayoutPinyinGrid(context: Context, localFileDir: String, private val pinYinModel: PinYinStartModelItem) :
    BaseTemplate<LayoutPinyinGridBinding>(context, LayoutPinyinGridBinding::inflate, ""), CourseTemplateCallback,
    SupportHintsProvider {
    /**
     * Colour restored on every fixed-layout cell that is not the one just tapped.
     */
    private val unSelectedColor: Int = context.getColorCompat(R.color.font_dark)
    private val selectedColor: Int = context.getColorCompat(R.color.theme)

    init {
        // All setup runs inside one try, so any exception, such as a failed cast or an index past
        // the item list, skips the remaining steps, including showAutoHelp.
        try {
            if(!pinYinModel.title.isNullOrEmpty()){
                binding.headTitle.setTextContent(pinYinModel.title?.toDisplayText())
                binding.titleLine.visible()
            }else{
                binding.headTitle.gone()
            }
            binding.title.setTextContent(pinYinModel.target_pycomb?.title?.toDisplayText())
            var showAlone = false
            var spanCount = 1
            var itemWidth = 60f
            // Default cell height uses integer maths, e.g. a 360 px screen gives 360 * 13 / 40 =
            // 117.
            var itemHeight = App.screenWidth() * 13 / 40

            if(pinYinModel.target_pycomb?.item_type == "pyword"){
                // Image cells are taller: 360 * 155 / 360 = 155 on a 360 px screen.
                itemHeight = App.screenWidth() * 155 / 360

                binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
                val imageAdapter = PinYinGridImageAdapter(context, localFileDir, pinYinModel.target_pycomb, itemHeight)
                binding.recyclerView.adapter = imageAdapter
                // Posting defers refreshImageAdapter until after the current UI work, once the
                // adapter has been attached to the RecyclerView.
                binding.recyclerView.post {
                    refreshImageAdapter(imageAdapter)
                }
            }else{
                // A null target_pycomb lands in else, and the adapter step below is then skipped,
                // leaving the grid without an adapter.
                when(pinYinModel.target_pycomb?.layout) {
                    "grid:3" -> {
                        // Three narrower columns, e.g. 360 * 105 / 400 = 94 after integer
                        // division.
                        itemHeight = App.screenWidth() * 105 / 400
                        spanCount = 3
                        itemWidth = 50f
                    }
                    "grid:1" -> {
                        // single column with the default sizes
                    }
                    "grid:31" -> {
                        showAlone = true
                        // The !! cannot fail here, because a literal layout string only matches
                        // when target_pycomb is non-null; the same holds for the two branches
                        // below.
                        bindLayout31(pinYinModel.target_pycomb!!)
                    }
                    "grid:2113" -> {
                        showAlone = true
                        bindLayout2113(pinYinModel.target_pycomb!!)
                    }
                    "grid:2232" -> {
                        showAlone = true
                        bindLayout2232(pinYinModel.target_pycomb!!)
                    }
                    else -> {
                        spanCount = 2
                    }
                }
                if (pinYinModel.target_pycomb != null && !showAlone) {
                    (binding.recyclerView.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_IN_PARENT)
                    binding.recyclerView.layoutManager = GridLayoutManager(context, spanCount)
                    binding.recyclerView.adapter =
                        PinYinGridAdapter(context, localFileDir, pinYinModel.target_pycomb, itemHeight, itemWidth)
                }
                // The score view is only shown for the fixed TextView layouts.
                if(showAlone) {
                    binding.scoreView.visible()
                }
            }
            showAutoHelp()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun refreshImageAdapter(imageAdapter: PinYinGridImageAdapter) {
        setLoadingView(imageAdapter.firstItemView)
    }

    /**
     * Binds text views to item.items by position, so items needs at least as many entries as there
     * are views; a null entry gives a view with null text.
     */
    private fun bindItemViews(item: TargetPycomb, vararg textViews: TextView) {
        var index = 0
        textViews.forEach {
            val grid = item.items[index]
            it.text = grid?.text
            // The listener captures this val copy; capturing the var index instead would give
            // every listener the value after the loop, which equals textViews.size.
            val i = index
            it.setOnClickListener { view ->
                (context as BaseAudioActivity).playAudio(item.items[i]?.audio)
                textViews.forEachIndexed { index, textView ->
                    if (i == index) {
                        textView.setTextColor(selectedColor)
                        textView.setBackgroundResource(R.drawable.bg_card_dark_2_border_theme)
                    } else {
                        textView.setTextColor(unSelectedColor)
                        textView.setBackgroundResource(R.drawable.bg_card_card)
                    }
                }
            }
            index++
        }
    }

    private fun bindLayout2113(targetPycomb: TargetPycomb) {
        binding.recyclerView.gone()
        binding.layout2113.visible()
        // Seven cells, matching the digit sum of 2113.
        val textViews = arrayOf(
        binding.text2113View1, binding.text2113View2, binding.text2113View3, binding.text2113View4, binding.text2113View5, binding.text2113View6, binding.text2113View7
        )
        bindItemViews(targetPycomb, *textViews)
    }

    private fun bindLayout2232(targetPycomb: TargetPycomb) {
        binding.recyclerView.gone()
        binding.layout2232.visible()
        // Nine cells, matching the digit sum of 2232.
        val textViews = arrayOf(
            binding.text2232View1, binding.text2232View2, binding.text2232View3, binding.text2232View4, binding.text2232View5, binding.text2232View6, binding.text2232View7, binding.text2232View8, binding.text2232View9
        )
        bindItemViews(targetPycomb, *textViews)
    }

    private fun bindLayout31(targetPycomb: TargetPycomb) {
        binding.recyclerView.gone()
        binding.layout31.visible()
        // Four cells, matching the digit sum of 31.
        val textViews = arrayOf(
            binding.text31View1, binding.text31View2, binding.text31View3, binding.text31View4
        )
        bindItemViews(targetPycomb, *textViews)
    }

    /**
     * Left empty: answer checks, state changes and mode changes do not alter this screen.
     */
    override fun onAnswerChecked(isExecuteTest: Boolean) {

    }

    /**
     * Hints are always offered and the screen can always be skipped.
     */
    override fun shouldShowHints(): Boolean {
        return true
    }

    override fun isSkippable(): Boolean {
        return true
    }

    override fun onStateChanged(enabled: Boolean) {
    }

    /**
     * Returns null when target_pycomb is missing.
     */
    override fun getSupportHints(): LessonHelp? {
        return pinYinModel.target_pycomb?.help
    }

    override fun onModeChanged(enabled: Boolean) {
    }

}
