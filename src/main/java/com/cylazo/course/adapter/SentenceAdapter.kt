/*
 * Splits a sentence into tokens and shows each one as a cell with text above pinyin, or as a
 * line-break cell. The list stays empty until buildSegments fills it and refreshes the list. Color
 * tags in the joined text set the color of each token, and that color carries on until a closing
 * {end} tag. The adapter registers for font changes when it is built and unregisters when it is
 * detached from its RecyclerView.
 */
package com.cylazo.course.adapter

import ui.ViewUtils
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.font.FontChangeDispatcher
import app.font.FontChangeListener
import com.cylazo.ai.adapter.MultiClickListener
import com.cylazo.base.App
import com.cylazo.base.AppContextHolder
import com.cylazo.ext.AppUtils
import com.cylazo.ext.applyJapaneseTypeface as applyFont
import com.cylazo.ext.containsChinese
import com.cylazo.ext.isPunctuation
import com.cylazo.font.FontChangeType
import com.cylazo.font.FontRole
import com.cylazo.font.FontScaleLevel
import com.cylazo.util.AppSettings as AppPrefs
import flow.ItemBehavior
import app.binding2.AdapterPinyinFlowBinding
import app.binding2.ReturnBinding
import java.util.regex.Pattern

/**
 * When clickListener is null, the cells get no click handler and the dotted line is never changed.
 */
class SentenceAdapter(val context: Context, val textFontRole: FontRole, val pinyinFontRole: FontRole, val clickListener: ItemClickListener2?)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ItemBehavior,
    FontChangeListener {
    private val items = ArrayList<SentenceSegment>()
    var showPinyin = AppContextHolder.getContext().getSharedPreferences("CylaZo", 0).getBoolean("showPinYin", true)
    /**
     * A fixed level passed to AppUtils.applyTextSizes, and only for the DEFAULT text role.
     */
    private val fontSize = 4
    /**
     * Used as the pinyin key color for segments whose colorPinyin is false.
     */
    var pinyinColor: Int? = null

    init {
        // Only onDetachedFromRecyclerView removes this registration.
        FontChangeDispatcher.addListener(this)
    }
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Line-break holders have a null u, so the safe calls below do nothing for them apart from the
     * width set on the item view.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val hol = holder as SentenceViewHolder
        val u = hol.u
        // A position outside items returns without binding anything.
        val item = try {
            items[position]
        } catch (e: Exception) { e.printStackTrace(); return }
        val lineBreak = item.lineBreak
        val c = item.color
        val v = item.text
        try {
            if(lineBreak){
                hol.itemView.layoutParams.width = App.screenWidth
            }else{
                // Text sizes are applied directly only for the DEFAULT role
                if (textFontRole == FontRole.DEFAULT) {
                    AppUtils.applyTextSizes(fontSize, u?.itemLayout?.textView, u?.pinyinView, v)
                }
                // Color.parseColor throws on a malformed color string, and the outer catch then
                // skips the rest of this bind, including the pinyin visibility.
                u?.itemLayout?.textView?.setTextColor(Color.parseColor(c))
                // colorPinyin is true only for tokens that start with a tag or end with {end}, so
                // only tagged tokens get pinyin in the same color as their text.
                if(item.colorPinyin){
                    u?.pinyinView?.setKeyTextColor(Color.parseColor(c))
                }else{
                    u?.pinyinView?.setKeyTextColor(pinyinColor)
                }
                u?.itemLayout?.textView?.text = v
                u?.pinyinView?.text = item.pinyin
                if(clickListener != null){
                    // The dotted line shows only when the text contains Chinese characters.
                    u?.itemLayout?.dottedLineView?.let {
                        ViewUtils.setVisible(it, v.containsChinese())
                    }
                    u?.root?.setOnClickListener(
                        MultiClickListener(
                            item,
                            position,
                            this@SentenceAdapter,
                            6
                        )
                    )
                }
            }
            // Runs for both kinds of cell, but line-break holders have no binding, so nothing
            // changes for them.
            u?.pinyinView?.let {
                ViewUtils.setVisible(it, showPinyin)
            }
        }catch (e: Exception) { e.printStackTrace() }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 comes from getItemViewType for line-break segments and uses the line-break layout
        // with no font setup.
        return if(viewType==1) {
            SentenceViewHolder(nc = ReturnBinding.inflate(LayoutInflater.from(context), parent, false))
        } else {
            val b = AdapterPinyinFlowBinding.inflate(LayoutInflater.from(context), parent, false)
            // Apply the font roles to the pinyin and text views
            b.pinyinView.setFontRole(pinyinFontRole)
            b.itemLayout.textView.setFontRole(textFontRole)
            b.itemLayout.textView.applyFont()
            SentenceViewHolder(b)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if(item.lineBreak) 1 else 0
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        FontChangeDispatcher.removeListener(this)
    }

    /**
     * A non-null AppPrefs.nightMode takes priority; otherwise the "nightSwitch" preference is
     * used, defaulting to false.
     */
    private fun defaultTextColor(): String {
        val nightMode = AppPrefs.nightMode
            ?: AppContextHolder.getContext().getSharedPreferences("CylaZo", 0).getBoolean("nightSwitch", false)
        return if (nightMode) "#E6FFFFFF" else "#333333"
    }

    /**
     * Joins the lines with spaces and trims the result, then wraps every occurrence of each font
     * key. For example, "你好 世界" with font {"你好": "#FF0000"} becomes "{#FF0000}你好{end} 世界".
     */
    fun buildSegments(id: String, sentence: String, textList: List<String>, pinyinList: List<String>?, font: HashMap<String, Any>?) {
        var text = ""
        for (line in textList) {
            text = text + line + " "
        }
        text = text.trim()
        font?.entries?.forEach {
            if (text.contains(it.key)) {
                text = text.replace(it.key, "{" + it.value + "}" + it.key + "{end}")
            }
        }
        // defColor is the color in force for plain tokens. It changes as tagged tokens open or
        // close a color run.
        var defColor = defaultTextColor()
        items.clear()
        // Split the tagged text into tokens, each matched with the pinyin at the same index
        val parts = ViewUtils.splitTokens(text)
        for ((index, s) in parts.withIndex()) {
            val pinyin = try {
                // Token i takes pinyin entry i. A missing entry or a null list gives an empty
                // string.
                val nonEmptyPinyin = pinyinList?.getOrNull(index) ?: ""
                nonEmptyPinyin.replace("\n","")
            } catch (e: Exception) {
                e.printStackTrace()
                continue
            }
            try {
                // A token that starts with a newline first adds a line-break segment, then still
                // falls through to add its own text segment with the newline removed.
                val isLineBreak = s.startsWith("\n")
                if(isLineBreak){
                    items.add(SentenceSegment(true,"","","", -1,id, sentence, false))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                continue
            }
            val option = try {
                // The last tag starting with # inside the token wins, and other tags such as end
                // are ignored. "{#FF0000}你好{end}" gives the color #FF0000 and the text 你好, then
                // resets defColor because the token ends with {end}.
                if (s.startsWith("{")) {
                    //提取标签包裹的内容字符，除了#开头的都是标签
                    val pattern = Pattern.compile("\\{(.+?)\\}")
                    val matcher = pattern.matcher(s)
                    var color = defColor
                    while (matcher.find()) {
                        val fontSign = matcher.group(1) ?: ""
                        if(fontSign.startsWith("#")){
                            color = fontSign
                        }
                    }
                    // An opened color carries over to the following tokens until a token ends with {end}
                    defColor = if (s.endsWith("{end}")) defaultTextColor() else color
                    val value = s.replace("\\{[^}]*\\}".toRegex(), "").replace("\n","")
                    SentenceSegment(false, value, pinyin, color, index, id, sentence, true)
                } else if (s.endsWith("{end}")) {
                    val nextColor = defaultTextColor()
                    val segment = SentenceSegment(false, s.replace("\\{[^}]*\\}".toRegex(), "").replace("\n", ""), pinyin, defColor, index, id, sentence, true)
                    defColor = nextColor
                    segment
                } else {
                    // A plain token takes the current run color but does not color its pinyin.
                    SentenceSegment(false, s.replace("\\{[^}]*\\}".toRegex(), "").replace("\n", ""), pinyin, defColor, index, id, sentence, false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                continue
            }
            try {
                items.add(option)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Cells with the DEFAULT role get their sizes on each bind, so only other roles need this
     * refresh. The payload goes to the standard onBindViewHolder, which leads to a full bind.
     */
    override fun onFontChanged(level: FontScaleLevel, type: FontChangeType) {
        // Changes other than the pinyin color refresh the items when a non-default text role is used
        if (type != FontChangeType.COLOR_PINYIN && textFontRole != FontRole.DEFAULT) {
            notifyItemRangeChanged(0, items.size, "payload_font")
        }
    }

    /**
     * Returns true when the first character before any "|" is punctuation, and false for line
     * breaks. The text must not be empty here, because first() throws on an empty string.
     */
    override fun isItemSelectable(pos: Int): Boolean {
        val item = items[pos]
        if (!item.lineBreak) {
            val ctext = item.text.split("|")[0]
            return ctext.first().toString().isPunctuation()
        }
        return false
    }
}
