package com.cylazo.course.view

import com.cylazo.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding2.AdapterPinyinFlowBinding
import app.binding2.RecyclerFlowBinding
import app.ui3.splitWords
import com.cylazo.course.adapter.ItemClickListener2
import com.cylazo.course.adapter.PinyinFlowAdapter
import com.cylazo.font.FontRole
import com.cylazo.model.ChiVoxWord
import com.cylazo.course.view.util.PunctuationAwareFlexboxLayoutManager
import com.google.android.flexbox.FlexDirection

/**
 * A sentence laid out word by word with pinyin over each word, wrapping like text. setData fills
 * it; a tap on a word goes to onItemClickListener.
 */
class RecyclerFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val binding = RecyclerFlowBinding.inflate(LayoutInflater.from(context), this, true)
    var adapter: PinyinFlowAdapter? = null
    var onItemClickListener: ((Int, PinYinData) -> Unit)? = null
    private var itemClickListener: ItemClickListener2? = null
    private var textFontRole = FontRole.DEFAULT
    private var pinyinFontRole = FontRole.DEFAULT
    private var boldText = false
    private var pinyinVisible = true
    private var textColorRes: Int? = null

    init {
        binding.recyclerView.layoutManager = PunctuationAwareFlexboxLayoutManager(context, FlexDirection.ROW)
    }

    fun setFontRoles(textRole: FontRole, pinyinRole: FontRole, bold: Boolean) {
        textFontRole = textRole
        pinyinFontRole = pinyinRole
        boldText = bold
    }

    /**
     * Words and their pinyin are separated by spaces; fontSize picks the size step when no font role
     * is set. colorByText colours the words it names.
     */
    fun setData(fontSize: Int, text: String?, pinyin: String?, colorByText: HashMap<String, String>? = null, showDottedLine: Boolean = true) {
        val words = text.orEmpty().splitWords()
        val pinyins = pinyin.orEmpty().splitWords()
        val items = ArrayList<Any>()
        words.forEachIndexed { index, word ->
            items.add(PinYinData(text = word, pinyin = pinyins.getOrNull(index), index = index, sentence = text))
        }
        bindItems(fontSize, items, colorByText, showDottedLine)
    }

    private fun bindItems(fontSize: Int, items: ArrayList<Any>, colorByText: HashMap<String, String>?, showDottedLine: Boolean, colorByIndex: HashMap<Int, String>? = null, dottedLineBackground: Int = -1) {
        val flowAdapter = PinyinFlowAdapter(
            context, fontSize, items, colorByText = colorByText, colorByIndex = colorByIndex, showDottedLine = showDottedLine,
            dottedLineBackground = dottedLineBackground,
            textFontRole = textFontRole, pinyinFontRole = pinyinFontRole, boldText = boldText
        )
        flowAdapter.clickListener = ItemClickListener2 { index, view, value, data ->
            if (!wordsClickable) return@ItemClickListener2
            onItemClickListener?.invoke(index, data)
            itemClickListener?.onItemClick(index, view, value, data)
        }
        textColorRes?.let { flowAdapter.defaultTextColor = it }
        adapter = flowAdapter
        binding.recyclerView.adapter = flowAdapter
        setPinyinVisible(pinyinVisible)
    }

    fun setPinyinVisible(show: Boolean) {
        pinyinVisible = show
        binding.recyclerView.post {
            for (i in 0 until binding.recyclerView.childCount) {
                val child = binding.recyclerView.getChildAt(i)
                runCatching { AdapterPinyinFlowBinding.bind(child).pinyinView.visibility = if (show) View.VISIBLE else View.GONE }
            }
        }
    }

    /** Colours the words' text and pinyin with the colour resource colorRes (null: their own colours). */
    fun setKeyTextColor(colorRes: Int?, notify: Boolean) {
        adapter?.keyTextColor = colorRes?.let { androidx.core.content.ContextCompat.getColor(context, it) }
        if (notify) adapter?.notifyDataSetChanged()
    }

    companion object {
        @JvmStatic
        fun setTextColor(layout: RecyclerFlowLayout, colorRes: Int) = layout.setTextColor(colorRes, true)
    }

    /** Colours the pinyin of the words shown (notify: rebind the words first). */
    fun setPinyinColor(colorRes: Int, notify: Boolean) {
        if (notify) adapter?.notifyDataSetChanged()
        val color = androidx.core.content.ContextCompat.getColor(context, colorRes)
        binding.recyclerView.post {
            for (i in 0 until binding.recyclerView.childCount) {
                val child = binding.recyclerView.getChildAt(i)
                runCatching { AdapterPinyinFlowBinding.bind(child).pinyinView.setTextColor(color) }
            }
        }
    }

    fun setOnItemClickListener(listener: PinyinClickListener) {
        itemClickListener = ItemClickListener2 { index, view, value, data -> listener.onWordClick(index, view, value, data) }
    }

    fun setOnItemClickListener(listener: ItemClickListener2?) {
        itemClickListener = listener
    }

    fun showPinyin(show: Boolean) = setPinyinVisible(show)

    fun setShowPinyin(show: Boolean) = setPinyinVisible(show)

    fun setSentenceData(fontSize: Int, text: String?, pinyin: String?, colorByText: HashMap<String, String>?, showDottedLine: Boolean) =
        setData(fontSize, text, pinyin, colorByText, showDottedLine)

    fun setup(fontSize: Int, text: String?, pinyin: String?) = setData(fontSize, text, pinyin)

    fun addText(fontSize: Int, text: String?, pinyin: String?) = setData(fontSize, text, pinyin)

    fun setText(fontSize: Int, text: String?, pinyin: String?, colorByText: HashMap<String, String>?, showDottedLine: Boolean) =
        setData(fontSize, text, pinyin, colorByText, showDottedLine)

    fun setPinyinText(fontSize: Int, text: String?, pinyin: String?) = setData(fontSize, text, pinyin)

    fun setTextWithPinyin(fontSize: Int, text: String?, pinyin: String?, showPinYin: Boolean = true) {
        setData(fontSize, text, pinyin)
        setPinyinVisible(showPinYin)
    }

    fun setWords(fontSize: Int, text: String?, pinyin: String?) = setData(fontSize, text, pinyin)

    fun bindText(fontSize: Int, text: String?, pinyin: String?, colorByText: HashMap<String, String>?, showDottedLine: Boolean) =
        setData(fontSize, text, pinyin, colorByText, showDottedLine)

    /** Colours each word by its recorded score; scores are matched to words by position. */
    fun setTextResultChiVox(list: ArrayList<ChiVoxWord>) {
        adapter?.let {
            it.chiVoxWords.clear()
            it.chiVoxWords.addAll(list)
            it.notifyDataSetChanged()
        }
    }

    /** colorRes: the text colour resource of every word. */
    fun setTextColor(colorRes: Int, notify: Boolean) {
        textColorRes = colorRes
        adapter?.let {
            it.defaultTextColor = colorRes
            if (notify) it.notifyDataSetChanged()
        }
    }

    fun setTextColorRes(colorRes: Int) = setTextColor(colorRes, true)

    /** Whether a tap on a word reaches the click listeners. */
    var wordsClickable = true

    /** Set while the learner records this sentence. */
    var isRecording = false

    /** The sentence with its blanks, as the exercise gives it (hollow_text). */
    var lineReferenceText = ""

    /** Where the words are shown, for the word-tap log. */
    var location = ""

    /** Where the words are shown ("ai": the AI chat and lesson pages), under the names the callers give it. */
    fun setFrom(from: String?) {
        location = from ?: ""
    }

    fun setLabel(type: String?) = setFrom(type)

    fun updateStyle(mode: String?) = setFrom(mode)

    fun setFlowType(Type: String?) = setFrom(Type)

    fun applyStyle(type: String?) = setFrom(type)

    fun applyStyle(style: Any?) = setFrom(style?.toString())

    fun setStyle(rightPinyinText: String?) = setFrom(rightPinyinText)

    fun setItems(fontSize: Int, text: String?, pinyin: String?, clickable: Boolean = true) {
        wordsClickable = clickable
        setData(fontSize, text, pinyin)
    }

    fun setPinyinItems(fontSize: Int, text: String?, pinyin: String?, clickable: Boolean = true) = setItems(fontSize, text, pinyin, clickable)

    /** locationStr / from: where the words are shown (logged with a word tap); showResult: the rows show recorded results later. */
    fun setContent(
        textSize: Int,
        text: String?,
        pinyin: String?,
        clickable: Boolean = true,
        locationStr: String = "",
        showResult: Boolean = false,
        from: String = ""
    ) {
        location = locationStr.ifEmpty { from }
        setItems(textSize, text, pinyin, clickable)
    }

    /** Prepared words; highlightColorMap colours the words by their index (a null colour: none). */
    fun setData(items: List<PinYinData>, highlightColorMap: HashMap<Int, String?>? = null) {
        val colors = highlightColorMap?.filterValues { it != null }?.mapValues { it.value!! }?.let { HashMap(it) }
        bindItems(4, ArrayList<Any>(items), null, true, colors)
    }

    /** Prepared words, coloured by their text (colorByText: word -> "#RRGGBB"). */
    @JvmName("setDataByText")
    fun setData(items: List<PinYinData>, colorByText: HashMap<String, String>) =
        bindItems(4, ArrayList<Any>(items), colorByText, true)

    /** Words with pinyin in the size step fontSize; showPinyin: whether the pinyin shows. */
    fun setPinyinContent(fontSize: Int, text: String?, pinyin: String?, showPinyin: Boolean = true) {
        setData(fontSize, text, pinyin)
        setPinyinVisible(showPinyin)
    }

    /** A split evaluation's characters over their pinyin, each in its result's colour. */
    fun setItems(list: List<PinYinData.DataBean>) {
        val items = ArrayList<Any>()
        val colors = HashMap<Int, String>()
        list.forEachIndexed { index, bean ->
            items.add(PinYinData(text = bean.hz, pinyin = bean.hzPinyin, index = index, textColor = bean.colorPinyin, pinyinColor = bean.colorPinyin))
            bean.colorPinyin?.let { colors[index] = it }
        }
        bindItems(4, items, null, false, colors)
    }

    /** Words over their pinyin in the size step fontSize; isNeedLetterSpace spaces the letters out a little (a subject line). */
    fun setData(fontSize: Int, text: String?, pinyin: String?, isNeedLetterSpace: Boolean) {
        setData(fontSize, text, pinyin)
        if (isNeedLetterSpace) {
            binding.recyclerView.post { spaceLetters(binding.recyclerView) }
        }
    }

    private fun spaceLetters(view: android.view.View) {
        if (view is android.widget.TextView) view.letterSpacing = 0.05f
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) spaceLetters(view.getChildAt(i))
        }
    }

    /** Words over their pinyin whose dotted line under a word is the drawable keyId (the keyword line). */
    fun setData(fontSize: Int, text: String?, pinyin: String?, colorByText: HashMap<String, String>? = null, showDottedLine: Boolean = true, keyId: Int) {
        val words = text.orEmpty().splitWords()
        val pinyins = pinyin.orEmpty().splitWords()
        val items = ArrayList<Any>()
        words.forEachIndexed { index, word ->
            items.add(PinYinData(text = word, pinyin = pinyins.getOrNull(index), index = index, sentence = text))
        }
        bindItems(fontSize, items, colorByText, showDottedLine, null, keyId)
    }

    /** Shows prepared words (text and pinyin each). */
    fun bindData(list: List<PinYinData>) = bindItems(4, ArrayList<Any>(list), null, true)

    /** Shows a sentence whose words are coloured by its recorded result later (setTextResultChiVox). */
    fun addTextViewOfResultChiVox(fontSize: Int, text: String?, pinyin: String? = null, wordClickable: Boolean = false) =
        setItems(fontSize, text, pinyin, wordClickable)

    fun setWordColor(colorRes: Int) = setTextColor(colorRes, true)

    fun setFonts(textRole: FontRole, pinyinRole: FontRole, bold: Boolean) = setFontRoles(textRole, pinyinRole, bold)

    fun setFontRole(textRole: FontRole, pinyinRole: FontRole, bold: Boolean = false) = setFontRoles(textRole, pinyinRole, bold)

    /** colorRes null: back to the default text colour. */
    fun setColorRes(colorRes: Int?, notify: Boolean) = setTextColor(colorRes ?: R.color.dy_txt_l1, notify)

    /** type: the size step (as setData's fontSize). */
    fun setSentence(type: Int, text: String?, py: String?) = setData(type, text, py)

    val recyclerView get() = binding.recyclerView

    fun setFlowItems(fontSize: Int, text: String?, pinyin: String?) = setData(fontSize, text, pinyin)

    fun showSentence(fontSize: Int, text: String?, pinyin: String?) = setData(fontSize, text, pinyin)

    /** Shows one word (or phrase) with its pinyin. */
    fun addWord(fontSize: Int, text: String?, pinyin: String?) = setData(fontSize, text, pinyin)

    @JvmName("setOnDataClickListener")
    fun setOnItemClickListener(listener: (PinYinData) -> Unit) {
        onItemClickListener = { _, data -> listener(data) }
    }

    /** Whether the words take taps (the grammar sentences turn it off while recording). */
    /** A word's tap: its view, text and pinyin. */
    fun setOnItemClickListener(listener: (View, String?, String?) -> Unit) {
        setOnItemClickListener(ItemClickListener2 { _, view, _, data -> listener(view, data.text, data.pinyin) })
    }

    /** A word's tap: its view and text. */
    @JvmName("setOnWordClickListener")
    fun setOnItemClickListener(listener: (View, String?) -> Unit) {
        setOnItemClickListener(ItemClickListener2 { _, view, value, _ -> listener(view, value) })
    }

    /** A word's tap as the pair (text, pinyin). */
    fun setOnItemClickListener(listener: com.cylazo.course.template.FlowItemClickCallback) {
        setOnItemClickListener(ItemClickListener2 { _, _, _, data -> listener.onItemClick(Pair(data.text, data.pinyin)) })
    }

    /** Words in the size step fontSize; clickable: whether their taps report. */
    fun setFlags(fontSize: Int, text: String?, pinyin: String?, clickable: Boolean = true) = setItems(fontSize, text, pinyin, clickable)

    /** Whether the pinyin line over the words shows. */
    fun setShowLinePinyin(show: Boolean) = setPinyinVisible(show)

    /** In a test the words are letters to read, not words to look up: no word taps then. */
    fun enableLetterMode(enabled: Boolean) = setSelectable(!enabled)

    fun setSelectable(enabled: Boolean) {
        wordsClickable = enabled
    }

    fun refresh(force: Boolean = true) {
        if (force) adapter?.notifyDataSetChanged()
    }

    /** One word of a sentence: its text (value), pinyin, the source tag (xpath) and its audio. */
    data class FlowItem(val value: String, val pinyin: String, val tag: String, val voice: String?)

    private val flowItems = ArrayList<FlowItem>()

    /** Shows prepared words; flowLayout: the words wrap as a flow (the only layout this view has). */
    fun setItems(layout: Int, contents: List<FlowItem>, flowLayout: Boolean) {
        flowItems.clear()
        flowItems.addAll(contents)
        val items = ArrayList<Any>()
        contents.forEachIndexed { index, item ->
            items.add(PinYinData(text = item.value, pinyin = item.pinyin, index = index, xpath = item.tag))
        }
        bindItems(layout, items, null, true)
    }

    fun setOnItemClickListener(listener: com.cylazo.course.adapter.FlowItemAdapter.ItemClickListener) {
        itemClickListener = ItemClickListener2 { index, view, value, _ ->
            flowItems.getOrNull(index)?.let { listener.onItemClick(index, view, value, it) }
        }
    }

    /** A lesson sentence's words (its high1..4 keywords coloured while selected) with the keyword line keywordLineRes under them; only a selected sentence takes word taps. */
    fun setupSentence(fontSize: Int, sentence: com.cylazo.model.LessonSentence, selected: Boolean, keywordLineRes: Int, recyclerFlowType: Int) {
        flowType = recyclerFlowType
        wordsClickable = selected
        setData(fontSize, sentence.text, sentence.pinyin, if (selected) sentence.getKeyMap() else null, true, keywordLineRes)
    }

    /** The kind of flow the words are shown in (4: an AI lesson sentence, 9: its tracked words). */
    var flowType = 0

    /** Where a word tap is tracked from: tag, the module ("ai") and its sub-id (the sentence id). */
    var trackTag: String? = null
    var trackModule = ""
    var trackSub = ""

    fun setTrackTag(tag: String?, module: String, sub: String, recyclerFlowType: Int) {
        trackTag = tag
        trackModule = module
        trackSub = sub
        flowType = recyclerFlowType
        location = module
    }

    /** The knowledge point the words belong to (the AI message's knowl id). */
    var keywordId: String? = null

    /** knowlId: the knowledge point shown; keyColor "#RRGGBB" colours the words (empty: their own colours). */
    fun setKeyword(knowlId: String? = null, keyColor: String = "") {
        keywordId = knowlId
        if (keyColor.isNotEmpty()) {
            adapter?.keyTextColor = android.graphics.Color.parseColor(keyColor)
            adapter?.notifyDataSetChanged()
        }
    }

    /** A sentence in the size step type, its words coloured by colorByText (word -> "#RRGGBB"); from: where it is shown. */
    fun setSentence(type: Int, text: String?, py: String?, colorByText: HashMap<String, String?>?, showDottedLine: Boolean, from: String = "") {
        setFrom(from)
        val colors = colorByText?.filterValues { it != null }?.mapValues { it.value!! }?.let { HashMap(it) }
        setData(type, text, py, colors, showDottedLine)
    }

    /** A word's tap: its view (the exercise analysis marks the tapped word). */
    fun setOnItemClickListener(listener: (View) -> Unit) {
        setOnItemClickListener(ItemClickListener2 { _, view, _, _ -> listener(view) })
    }

    /** A sentence in the size step fontSize; full: its words keep the dotted line under them (false: plain words). */
    fun bindText(fontSize: Int, text: String?, pinyin: String?, full: Boolean) = setData(fontSize, text, pinyin, null, full)

    /** The shared word tap listener (a PinyinClickListener and an ItemClickListener2 at once, both the same step). */
    fun setOnItemClickListener(listener: callback2.ItemClickListener) = setOnItemClickListener(listener as ItemClickListener2)
}
