/*
 * Shows a list of PinYinData items as RecyclerView cells, each holding a word with its pinyin, a
 * blank answer line, or a full-width break. getItemViewType picks a break cell or a text cell, and
 * onCreateViewHolder inflates that cell and applies its fonts. onBindViewHolder keeps the text
 * before "|" and sets colors through bindText. It then overlays recorded or scored words, picks
 * one of three layouts (all underscores, mixed text and underscores through buildFlowItems, or
 * plain text) and sizes the cell to its measured width. Callers fill underlines and chiVoxWords,
 * or set ignoreSelection, before calling refresh. The adapter registers with FontChangeDispatcher
 * when built, registers again on attach and unregisters on detach.
 */
package com.cylazo.course.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AdapterPinyinFlowBinding
import app.binding2.PinyinFlowItemBinding
import app.binding2.ReturnBinding
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.course.view.PinYinData
import com.cylazo.ext.applyTextSizes
import com.cylazo.ext.containsChinese
import com.cylazo.ext.highlightRecordWords
import com.cylazo.ext.applyJapaneseTypeface as initFont
import com.cylazo.ext.isAllUnderscores
import com.cylazo.ext.isPunctuation
import com.cylazo.ext.setScoredText
import com.cylazo.font.FontChangeType
import com.cylazo.font.FontRole
import com.cylazo.font.FontScaleLevel
import com.cylazo.model.ChiVoxWord
import com.cylazo.util.AppSettings
import flow.ItemBehavior
import app.font.FontChangeDispatcher
import app.font.FontChangeListener
import ui.hide as gone
import ui.makeInvisible as invisible
import app.ui3.setTextColorRes as setTextColorResource
import app.ui3.setVisibleOrGone as setVisible
import ui.show as visible

class PinyinFlowAdapter(
    private val context: Context,
    private val fontSize: Int,
    private val items: ArrayList<Any>,
    private val colorByText: HashMap<String, String>? = null,
    private val colorByIndex: HashMap<Int, String>? = null,
    private var showDottedLine: Boolean = true,
    private val pinyinOnTop: Boolean = true,
    private val dottedLineBackground: Int = -1,
    private val textFontRole: FontRole = FontRole.DEFAULT,
    private val pinyinFontRole: FontRole = FontRole.DEFAULT,
    private val ignoreLocalPinyinColor: Boolean = false,
    private val boldText: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemBehavior, FontChangeListener {

    var clickListener: ItemClickListener2? = null
    /**
     * Theme text color: AppSettings.nightMode is used when it is non-null, otherwise the stored
     * night switch. bindText compares colors against it, and buildFlowItems paints plain segments
     * with it.
     */
    private val textColor: Int = Color.parseColor(
        if (AppSettings.nightMode ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)) "#E6FFFFFF" else "#333333"
    )
    /**
     * Color resource id, not a color int, because it is passed to setTextColorResource.
     */
    var defaultTextColor: Int = R.color.dy_txt_l1
    /**
     * Passed to setKeyTextColor as is, so null reaches the views when no key color is set.
     */
    var keyTextColor: Int? = null

    /** Set by the discover rows, which show one sentence per row. */
    var sentenceMode = false

    fun refresh() = notifyDataSetChanged()
    /**
     * Read once at construction, so a later change to the stored preference is only seen by a new
     * adapter.
     */
    private var showPinyin = PrefsHelper.getBoolean(0, "CylaZo", "showPinYin", true)
    /**
     * Passed whole to highlightRecordWords for every text cell while ignoreSelection is false.
     */
    val underlines = arrayListOf<Any>()
    /**
     * Indexed by adapter position, so entry n scores item n, and each entry must be a ChiVoxWord.
     * Positions past its size are left unscored.
     */
    val chiVoxWords = arrayListOf<Any>()
    var ignoreSelection = false

    // Pixel width of one underscore slot
    private val lineUnitWidth by lazy {

        (context.resources.displayMetrics.density * 22).toInt()
    }

    init {
        FontChangeDispatcher.addListener(this)
    }

    /**
     * Type 1 gets ReturnBinding, and its holder carries a null text binding; every other cell is
     * stored with type 2 even though getItemViewType returns 0 for it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding =
                ReturnBinding.inflate(LayoutInflater.from(context), parent, false)
            BindingViewHolder(null, binding, viewType)
        } else {
            val binding =
                AdapterPinyinFlowBinding.inflate(LayoutInflater.from(context), parent, false)
            binding.pinyinView.setIgnoreLocalPinyinColor(ignoreLocalPinyinColor)
            binding.pinyinView.setFontRole(pinyinFontRole)
            binding.itemLayout.textView.setFontRole(textFontRole)

            binding.itemLayout.textView.initFont()
            if (boldText) {
                binding.itemLayout.textView.setTypeface(
                    binding.itemLayout.textView.typeface,
                    Typeface.BOLD
                )
            }
            BindingViewHolder(binding, null, 2)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        FontChangeDispatcher.removeListener(this)
    }

    /**
     * Removing first means a second attach does not depend on the dispatcher ignoring a repeated
     * add of the same listener.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        FontChangeDispatcher.removeListener(this)
        FontChangeDispatcher.addListener(this)
    }

    override fun getItemViewType(position: Int): Int {
        // Every entry must be a PinYinData; anything else throws ClassCastException here.
        return if ((items[position] as PinYinData).isReturn) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as BindingViewHolder
        val binding = h.binding
        val itemView = h.itemView
        try {
            val item = items[position] as PinYinData
            val isReturn = item.isReturn
            val text = item.textColor
            val pinyinColor = item.pinyinColor
            val itemText = item.text
            var pinyinText = ""
            try {
                if (isReturn) {
                    // Break cells get the full screen width and skip all text binding.
                    itemView.layoutParams.width = App.screenWidth
                    return
                }
                // Only the part before the first "|" is shown, so "你好|ni hao" displays "你好".
                // pinyinText receives this same string, because the let block returns textContent.
                val textContent = itemText?.split("|")?.get(0) ?: ""
                pinyinText = itemText.let { textContent }
                if (textFontRole == FontRole.DEFAULT) {
                    // Non-default font roles were sized by setFontRole in onCreateViewHolder, so
                    // only DEFAULT cells use the fixed fontSize.
                    applyTextSizes(fontSize, binding?.itemLayout?.textView, binding?.pinyinView, textContent)
                }
                // An item with its own pinyin color turns off the local pinyin coloring, so that
                // color is not overridden.
                binding?.pinyinView?.setIgnoreLocalPinyinColor(ignoreLocalPinyinColor || pinyinColor != null)
                bindText(binding, position, textContent, item.pinyin ?: "")
                // An item text color overrides whatever bindText set. Pinyin takes pinyinColor
                // when present, otherwise the same text color.
                if (!text.isNullOrEmpty()) {
                    val textColor = Color.parseColor(text)
                    binding?.itemLayout?.textView?.setTextColor(textColor)
                    binding?.pinyinView?.setTextColor(
                        if (pinyinColor != null)
                            Color.parseColor(pinyinColor) else textColor
                    )
                } else if (pinyinColor != null) {
                    binding?.pinyinView?.setTextColor(Color.parseColor(pinyinColor))
                }
                binding?.pinyinView?.setVisible(showPinyin)
                if (clickListener != null) {
                    binding?.root?.setOnClickListener {
                        // Reports the full item.text, including anything after "|", not just the
                        // displayed part.
                        clickListener?.onItemClick(position, it, item.text ?: "", item)
                    }
                }

                if (!ignoreSelection) {
                    if (underlines.isNotEmpty()) {
                        binding?.itemLayout?.textView?.highlightRecordWords(underlines)
                    }
                    if (chiVoxWords.isNotEmpty() && position < chiVoxWords.size) {
                        // Colors are reset before the scored text is applied, and the word is kept
                        // on the item as recordWord.
                        binding?.pinyinView?.resetColors()
                        binding?.itemLayout?.textView?.let {
                            it.setScoredText(chiVoxWords[position] as ChiVoxWord)
                        }
                        item.recordWord = (chiVoxWords[position] as ChiVoxWord)
                    }
                }
            } catch (e: Exception) {
                // Any failure above skips layout selection and width measurement for this cell.
                e.printStackTrace()
                return
            }
            try {
                // An item like "___" becomes a line three units wide. The text stays invisible so
                // the cell keeps its height, and pinyin keeps its space only when it sits on top.
                if (itemText.isAllUnderscores()) {
                    binding?.itemLayout?.root?.visible()
                    binding?.itemsLayout?.gone()
                    val linesCount = itemText?.count { it == '_' } ?: 0
                    binding?.itemLayout?.textLineView?.layoutParams?.width =
                        lineUnitWidth * linesCount
                    binding?.itemLayout?.textLineView?.visible()
                    binding?.itemLayout?.dottedLineView?.gone()
                    binding?.itemLayout?.textView?.invisible()
                    if (showPinyin) {
                        if (pinyinOnTop) {
                            binding?.pinyinView?.visible()
                        } else {
                            binding?.pinyinView?.invisible()
                        }
                    }
                } else if (itemText?.contains('_', ignoreCase = false) == true) {
                    // Mixed text such as "我__你" is split into separate child views.
                    buildFlowItems(binding, itemText)
                } else {
                    binding?.itemLayout?.root?.visible()

                    binding?.itemsLayout?.gone()

                    binding?.itemLayout?.textLineView?.gone()
                    binding?.itemLayout?.textView?.visible()
                    if (showDottedLine) {
                        if (pinyinText.containsChinese()) {
                            if (item.solidLine) {
                                // Items with an underscore never reach this branch, so the count
                                // is 0 and the width is twice the character count: "你好" gives 4
                                // units, 88 dp.
                                var linesCount = pinyinText.count { it == '_' }
                                if (linesCount == 0) {
                                    linesCount = pinyinText.length * 2
                                }
                                binding?.itemLayout?.textLineView?.layoutParams?.width =
                                    lineUnitWidth * linesCount
                                binding?.itemLayout?.textLineView?.visible()
                                binding?.itemLayout?.dottedLineView?.gone()
                            } else {
                                binding?.itemLayout?.dottedLineView?.visible()
                                binding?.itemLayout?.textLineView?.gone()
                            }
                            if (dottedLineBackground != -1) {
                                binding?.itemLayout?.dottedLineView?.setBackgroundResource(dottedLineBackground)
                            }
                        } else {
                            // Non-Chinese text hides the line but keeps its space, so cells stay
                            // aligned in height.
                            binding?.itemLayout?.dottedLineView?.invisible()
                        }
                    } else {
                        binding?.itemLayout?.dottedLineView?.gone()
                    }
                    if (showPinyin) {
                        binding?.pinyinView?.visible()
                    }
                }
                // Measures with unspecified specs so each cell is only as wide as its content.
                binding?.root?.measure(0, 0)
                itemView.layoutParams.width = binding?.root?.measuredWidth ?: 0
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * colorByIndex takes precedence over colorByText, and text keys are compared after trimming
     * both sides. With colorByIndex {2: "#FF0000"} and a non-red theme, item 2 gets red as its key
     * color, while its regular text stays defaultTextColor.
     */
    private fun bindText(binding: AdapterPinyinFlowBinding?, index: Int, text: String, pinyinText: String) {
        val b = binding ?: return
        try {
            val colors = when {
                colorByIndex != null -> {
                    colorByIndex.filter { index == it.key }
                }

                colorByText != null -> {
                    colorByText.filter { text.trim() == it.key.trim() }
                }

                else -> {
                    null
                }
            }
            // No matching color falls back to the default resource and the shared keyTextColor.
            if(colors == null || colors.isEmpty()) {
                b.itemLayout.textView.setTextColorResource(defaultTextColor)
                b.pinyinView.setTextColorResource(defaultTextColor)
                b.itemLayout.textView.setKeyTextColor(keyTextColor)
                b.pinyinView.setKeyTextColor(keyTextColor)
                return
            }
            val selectedColor = colors[if (colorByIndex == null) text.trim() else index]
            val mColor = if (selectedColor != null)
                Color.parseColor(selectedColor) else textColor
            // A color that differs from the theme text color is applied only as the key color, and
            // the regular text color is reset to defaultTextColor.
            if (mColor != textColor) {
                b.itemLayout.textView.setTextColorResource(defaultTextColor)
                b.pinyinView.setTextColorResource(defaultTextColor)
                b.itemLayout.textView.setKeyTextColor(mColor)
                b.pinyinView.setKeyTextColor(mColor)
                return
            }
            // A color equal to the theme color is applied as the plain text color instead of as a
            // key color.
            b.itemLayout.textView.setTextColor(mColor)
            b.pinyinView.setTextColor(mColor)
            b.pinyinView.setKeyTextColor(keyTextColor)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs even if a color fails to parse, so the text and pinyin are always set.
            b.itemLayout.textView.text = text
            b.pinyinView.setText(pinyinText)
        }
    }

    private fun buildFlowItems(binding: AdapterPinyinFlowBinding?, itemText: String?) {

        val b = binding ?: return

        b.itemLayout.root.gone()

        b.itemsLayout.visible()
        b.itemsLayout.removeAllViews()

        // Splits into alternating runs, so "我__你" gives "我", "__", "你". The non-null assertion
        // holds because the caller only passes text that contains '_'.
        val parts = Regex("(_+)|([^_]+)").findAll(itemText!!).map { it.value }.toList()

        parts.forEach { part ->
            val itemBinding = PinyinFlowItemBinding.inflate(
                LayoutInflater.from(b.itemsLayout.context),
                b.itemsLayout,
                false
            )
            b.itemsLayout.addView(itemBinding.root)
            itemBinding.textView.initFont()
            if (boldText) {
                itemBinding.textView.setTypeface(itemBinding.textView.typeface, Typeface.BOLD)
            }

            if (textFontRole == FontRole.DEFAULT) {
                applyTextSizes(fontSize, itemBinding.textView, null, part)
            } else {
               itemBinding.textView.setFontRole(textFontRole)
            }
            // Each underscore run becomes a line of lineUnitWidth per underscore. Text runs use
            // the theme color rather than the item's color.
            if (part.contains('_', ignoreCase = false)) {
                val lines = part.count { it == '_' }
                itemBinding.textLineView.layoutParams.width = lineUnitWidth * lines
                itemBinding.textLineView.visible()
            } else {
                itemBinding.textView.text = part
                itemBinding.textView.setTextColor(textColor)
                if (showDottedLine) {
                    itemBinding.dottedLineView.visible()
                }
            }
        }
    }

    /**
     * Returns true only when the displayed text starts with punctuation. Break items return false,
     * and empty text makes first() throw, which is caught and also returns false.
     */
    override fun isItemSelectable(position: Int): Boolean {
        try {
            val item = items[position] as PinYinData
            if (!item.isReturn) {
                val itemText = item.text
                val result = (itemText?.split("|")?.get(0) ?: "")
                return result.first().toString().isPunctuation()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Pinyin color changes are ignored. Only cells with a non-default font role are rebound; the
     * payload reaches the plain onBindViewHolder, so those cells are fully rebound. DEFAULT cells
     * keep the fixed fontSize.
     */
    override fun onFontChanged(level: FontScaleLevel, type: FontChangeType) {
        if (type == FontChangeType.COLOR_PINYIN) return
        if (textFontRole != FontRole.DEFAULT) {
            notifyItemRangeChanged(0, items.size, "payload_font")
        }
    }
}
