/*
 * Shows a wrapped, shuffled set of KnowlEntity items that the user can toggle, plus a select-all
 * control, and reports the selection through the wordChecked callback. Selection lives in each
 * entity's selected field, where only 1 counts as selected. Item taps and select-all both end in
 * refreshSelection, which sets the select-all icon from items and passes the selected entries on.
 * setEnable gates taps and hides controls, and the colours follow the night-mode setting read at
 * construction.
 */
package com.cylazo.ailesson.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.flexbox.FlexboxLayoutManager
import com.cylazo.R
import com.cylazo.ailesson.AiLessonReportActivity
import com.cylazo.character.CharacterHelper
import com.cylazo.ext.TextSizeExt
import com.cylazo.model.KnowlEntity
import com.cylazo.util.AppSettings as AppPrefs
import app.binding2.ReviewSelectBinding as AdapterReviewSelectBinding
import app.binding2.LayoutAiReviewSelectBinding
import util.DensityUtils
import factory.AdapterFactory
import ui.ViewUtils

class AiReviewSelectView(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {

    companion object {
        const val DEFAULT_INDEX = 0

        /** Binds one item of the list: its text, pinyin, colour by selection and its tap. */
        @JvmStatic
        fun bindReviewItem(view: AiReviewSelectView, m: KnowlEntity, binding: AdapterReviewSelectBinding) {
            TextSizeExt.setFontSize(view.fontSize, binding.textView, binding.pinyinView, "")
            binding.pinyinView.text = m.pinyin ?: ""
            binding.textView.text = m.text ?: ""
            ViewUtils.visibleIf(binding.pinyinView, view.showPinYin)
            // Only selected == 1 gets the selected colour; 0 or any other value gets the
            // unselected one.
            val color = if (m.selected == 1) view.selectedColor else view.unselectedColor
            val drawable = com.huawei.hms.adapter.PrefsHelper.createDrawable(color, "color")
            com.huawei.hms.adapter.PrefsHelper.setRoundBackground(color, drawable, view.radius.toFloat(), binding.itemView, drawable)
            binding.itemView.setOnClickListener { onItemClick(view, m, binding) }
        }

        /** The tap on one item: toggles its selected flag and colour while the view is enabled. */
        @JvmStatic
        fun onItemClick(view: AiReviewSelectView, m: KnowlEntity, binding: AdapterReviewSelectBinding) {
            if (!view.enable) return
            val newColor: String
            if (m.selected == 1) {
                m.selected = 0
                newColor = view.unselectedColor
            } else {
                m.selected = 1
                newColor = view.selectedColor
            }
            val newDrawable = com.huawei.hms.adapter.PrefsHelper.createDrawable(newColor, "color")
            com.huawei.hms.adapter.PrefsHelper.setRoundBackground(newColor, newDrawable, view.radius.toFloat(), binding.itemView, newDrawable)
            view.refreshSelection()
        }
    }

    /**
     * Inflated without attaching; init then adds its root as this frame's only child.
     */
    private val binding = LayoutAiReviewSelectBinding.inflate(LayoutInflater.from(context), this, false)
    private val items = arrayListOf<KnowlEntity>()
    private val showPinYin = com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "showPinYin", true)
    /**
     * A non-null AppPrefs.nightMode wins; only when it is null is the stored nightSwitch
     * preference read, defaulting to false.
     */
    private fun getNightSwitch(): Boolean = AppPrefs.nightMode ?: CharacterHelper.preferences(0, "nightSwitch", "key", "CylaZo").getBoolean("nightSwitch", false)
    /**
     * Both colours are fixed when the view is built, so a later night-mode change does not show
     * until a new view is created.
     */
    private val unselectedColor = if(getNightSwitch()) "#1A9AB3C7" else "#FFFFFF"
    private val selectedColor = if(getNightSwitch()) "#4D19B0F8" else "#3319B0F8"
    private val radius by lazy{DensityUtils.dip(context, 16)}
    private val fontSize by lazy { AppPrefs.fontSize() }

    /**
     * Defaults to a no-op, so refreshSelection can run before setWordChecked without failing.
     */
    private var wordChecked:(words: List<KnowlEntity>)->Unit = {}

    private var enable: Boolean = true

    private val adapter = AdapterFactory.simpleListAdapter(AdapterReviewSelectBinding::inflate) { m: KnowlEntity ->
        //VIEW
        TextSizeExt.setFontSize(fontSize, textView, pinyinView, "")
        pinyinView.text = m.pinyin ?: ""
        textView.text = m.text ?: ""
        ViewUtils.visibleIf(pinyinView, showPinYin)
        //STYLE
        val color = if(m.selected == 1) selectedColor else unselectedColor
        val drawable = com.huawei.hms.adapter.PrefsHelper.createDrawable(color, "color")
        com.huawei.hms.adapter.PrefsHelper.setRoundBackground(color, drawable, radius.toFloat(), itemView, drawable)
        // A tap flips only this entity and repaints only this item, without notifying the adapter.
        // refreshSelection sees the change only because items holds the same entity objects that
        // the adapter binds.
        itemView.setOnClickListener {
            if(enable) {
                val newColor: String
                if(m.selected == 1) {
                    m.selected = 0
                    newColor = unselectedColor
                } else {
                    m.selected = 1
                    newColor = selectedColor
                }
                val newDrawable = com.huawei.hms.adapter.PrefsHelper.createDrawable(newColor, "color")
                com.huawei.hms.adapter.PrefsHelper.setRoundBackground(newColor, newDrawable, radius.toFloat(), itemView, newDrawable)
                refreshSelection()
            }
        }
    }


    init{
        addView(binding.root)
        binding.selectAllView.background = AppPrefs.createDefaultGradientLayerDrawable(Color.parseColor("#0D000000"), Color.parseColor("#0D000000"), Color.parseColor(if(getNightSwitch())"#222223" else "#F7F8F8"), DensityUtils.dip(context, 10).toFloat(), DensityUtils.dip(context, 1),  8)

        binding.selectAllView.setOnClickListener {
            // If no item is unselected, all are cleared; otherwise all are selected. For example,
            // with 3 items of which 2 are selected, one tap selects all 3 and the next tap clears
            // all 3. With no items nothing changes and the icon shows the all-selected state.
            if (items.count{it.selected != 1}==0){
                items.forEach{it.selected=0}
            }else{
                items.forEach{it.selected=1}
            }

            // A full refresh is needed here because every flag may have changed, yet, unlike a
            // single tap, no item background was repainted.
            binding.recyclerView.adapter?.notifyDataSetChanged()
            refreshSelection()
        }
    }

    fun setData(list: ArrayList<KnowlEntity>) {
        items.clear()
        items.addAll(list)


        val layoutManager = FlexboxLayoutManager(context, 0).apply {
            setFlexDirection(0)
            setFlexWrap(1)
            setJustifyContent(2)
        }
        binding.recyclerView.apply {
            this.isNestedScrollingEnabled = false
            this.layoutManager = layoutManager
            this.adapter = this@AiReviewSelectView.adapter
        }
        // items copies the entries before this shuffle, so items keeps the caller's order.
        // wordChecked therefore lists selections in that order while the adapter shows them
        // shuffled, and the caller's list is itself reordered.
        list.shuffle()
        adapter.replaceItems(list)
        // While disabled, loading data does not fire wordChecked.
        if(enable)refreshSelection()
    }

    fun refreshSelection() {
        // Having no unselected item, which includes an empty list, gives the all-selected icon.
        if(items.firstOrNull { it.selected != 1 }==null){
            binding.selectIconView.setImageResource(R.mipmap.select_all_y)
        }else{
            binding.selectIconView.setImageResource(R.mipmap.select_all_n)
        }
        wordChecked(items.filter { it.selected == 1 })
    }

    fun setEnable(isEnable: Boolean){
        enable = isEnable
        // Re-enabling shows the views again but neither calls refreshSelection nor changes any
        // flag.
        if(enable){
            ViewUtils.showView(binding.topTipsView)
            ViewUtils.showView(binding.selectAllView)
            ViewUtils.showView(binding.recyclerView)
        }else{
            ViewUtils.hideView(binding.topTipsView)
            ViewUtils.hideView(binding.selectAllView)
            // Inside AiLessonReportActivity the list stays visible when disabled, so the items
            // remain readable while taps on them do nothing.
            if(context !is AiLessonReportActivity)ViewUtils.hideView(binding.recyclerView)
        }
    }

    fun getEnable() = enable

    fun setWordChecked(checked: (words: List<KnowlEntity>)->Unit){
        wordChecked = checked
    }

    fun getWordChecked() = wordChecked
}
