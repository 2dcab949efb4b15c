/*
 * Drives a strip of word cards where one card is selected at a time: the selected card gets a
 * tinted rounded background and a visible tag, and the others get a plain rounded background.
 * select updates selectedPosition, redraws every row, scrolls the attached layoutManager to the
 * card and passes the word to the click callback. The context and the pixel corner radius are
 * captured when a row binding is first made, so scrolling does nothing before then. The caller has
 * to set layoutManager.
 */
package com.cylazo.ai.adapter

import androidx.viewbinding.ViewBinding
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import app.adapter.SingleBindingAdapter
import androidx.media3.ui.n_2
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.AiImageWordBinding
import androidx.recyclerview.widget.LinearSmoothScroller
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.ai.AiImageDetailCallback
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.util.AppSettings
import ui.hide
import ui.makeInvisible as invisible
import app.ui3.setVisibleOrGone as setVisibility
import ui.show

class AiImageWordAdapter(val click: AiImageDetailCallback): SingleBindingAdapter<ViewBinding>(AiImageWordBinding::inflate) {

    var context: Context? = null
    /**
     * Starts as 12 and is replaced by 12 dp in pixels once a row binding is created.
     */
    var cornerRadius = 12
    val selectedColor = "#1A19B0F8"
    /**
     * Fixed at construction from the night-mode setting, so a later theme change needs a new
     * adapter.
     */
    val normalColor: String
    val items: ArrayList<LessonWordGrammarEntity>
    var showPinyin: Boolean = true
    /**
     * Read on each bind, so a change shows only after the rows are rebound.
     */
    var showTranslation: Boolean = true
    /**
     * Defaults to the first word and starts at 0 even when items is empty.
     */
    var selectedPosition = 0
    var layoutManager: LinearLayoutManager? = null

    init {
        items = arrayListOf()
        val night = AppSettings.nightModeCache ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
        normalColor = if(night) "#303132" else "#F7F8F8"
        // Pinyin visibility starts from the stored showPinYin preference, defaulting to shown.
        showPinyin = PrefsHelper.getBoolean(0, "CylaZo", "showPinYin", true)
    }

    override fun onBindingCreated(binding: ViewBinding, group: ViewGroup) {
        super.onBindingCreated(binding, group)
        context = group.context
        cornerRadius = PrefsHelper.dpToPx(group, "getContext(...)", 12)
    }

    override fun onBindItem(binding: ViewBinding, i: Int) {
        val itemBinding = binding as AiImageWordBinding
        try {
            // The first card shows the left edge view and the last card the right one; with a
            // single item the first test wins, so only the left one shows.
            if(i == 0) {
                itemBinding.leftItemView.show()
                itemBinding.rightItemView.hide()
            } else if(i == items.size - 1) {
                itemBinding.leftItemView.hide()
                itemBinding.rightItemView.show()
            } else {
                itemBinding.leftItemView.hide()
                itemBinding.rightItemView.hide()
            }
            itemBinding.textView.setText(items[i].text ?: "")
            itemBinding.pinyinView.setText(items[i].pinyin ?: "")
            itemBinding.trView.setText(items[i].translation?.text ?: "")
            itemBinding.pinyinView.setVisibility(showPinyin)
            itemBinding.trView.setVisibility(showTranslation)
            if(i == selectedPosition) {
                val drawable = GradientDrawable()
                drawable.setColor(Color.parseColor(selectedColor))
                drawable.cornerRadius = cornerRadius.toFloat()
                itemBinding.itemView.background = drawable
                itemBinding.tagView.show()
            } else {
                val drawable = GradientDrawable()
                drawable.setColor(Color.parseColor(normalColor))
                drawable.cornerRadius = cornerRadius.toFloat()
                itemBinding.itemView.background = drawable
                // invisible rather than hidden keeps the tag's space, so cards don't change size
                // when the selection moves.
                itemBinding.tagView.invisible()
            }
            itemBinding.itemView.setOnClickListener(n_2(this, i, 1))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun smoothScrollToPosition(position: Int) {
        // Does nothing until onBindingCreated has stored a context, or while layoutManager is
        // null.
        context?.let { ctx ->
            val smoothScroller = LinearSmoothScroller(ctx).apply {
                targetPosition = position
            }
            layoutManager?.startSmoothScroll(smoothScroller)
        }
    }

    /** Marks the word at position as selected, scrolls the strip to it and hands it to the screen. */
    fun select(position: Int) {
        // Out-of-range positions are ignored, e.g. with 5 items, select(5) or select(-1) returns
        // without calling the callback.
        if (position < 0 || position >= items.size) {
            return
        }
        selectedPosition = position
        // A full refresh redraws both the previously selected card and the new one.
        notifyDataSetChanged()
        smoothScrollToPosition(position)
        click(items[position])
    }

    /** The adapter is redrawn once a word's details were filled in after it was shown. */
    fun updateWordData(word: LessonWordGrammarEntity) = notifyDataSetChanged()

    override fun getItemCount(): Int {
        return items.size
    }
}
