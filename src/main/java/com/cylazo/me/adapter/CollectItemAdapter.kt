/*
 * Lists collected words and grammar points as rows, each with its text, an optional audio player,
 * an optional selection mark, the collect date and labels. The caller replaces the rows with
 * resetItems or appends pages with appendItems. Both methods mark any incoming item whose id is in
 * selectedItems, so a selection outlasts reloads. Row and remove clicks go to listeners built with
 * this adapter, and moveItem reorders rows in place.
 */
package com.cylazo.me.adapter

import com.cylazo.R
import com.cylazo.ai.SwitchClickListener
import com.cylazo.course.playview.PlayViewItem
import com.cylazo.course.template.CallbackDispatcher
import com.cylazo.course.template.SwitchCallback
import com.cylazo.discover2.adapter.ClickDispatchListener
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.util.AppSettings
import com.huawei.hms.adapter.PrefsHelper
import app.adapter.SingleBindingAdapter
import app.binding2.CollectItemBinding
import ui.hide as gone
import ui.makeInvisible as invisible
import app.ui3.setTextOrHide as setTextOrGone
import ui.show as visible
import util.DensityUtils
import androidx.viewbinding.ViewBinding

import android.view.ViewGroup
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CollectItemAdapter(private val showGrammar:Boolean) : SingleBindingAdapter<ViewBinding>(CollectItemBinding::inflate) {
    val items = arrayListOf<LessonWordGrammarEntity>()
    var selectMode = false
    var itemListener: CallbackDispatcher? = null
    private val timeFormat by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH) }
    /**
     * Kept apart from items so a selection survives reloads, and it is matched by id rather than
     * by object.
     */
    val selectedItems = arrayListOf<LessonWordGrammarEntity>()
    val isEditMode: Boolean get() = selectMode
    val selectedList: ArrayList<LessonWordGrammarEntity> get() = selectedItems
    /**
     * Read once when the adapter is built: AppSettings.nightSwitch wins, and the stored preference
     * is read only when it is null.
     */
    private val highlightColor = if (AppSettings.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)) "#303132" else "#F7F8F8"

    override fun onBindItem(binding: ViewBinding, position: Int) {
        val item = items[position]
        val binding = binding as CollectItemBinding
        binding.pinyinView.text = item.pinyin ?: ""
        binding.textView.text = item.text ?: ""
        if(item.collect?.type =="grammar"){
            run {
                val labelView = binding.classifyLabelView
                val ctx = binding.root.context
                val r = DensityUtils.dp(ctx, 6)
                val color = highlightColor
                val bg = PrefsHelper.createDrawable(color, "color")
                PrefsHelper.setRoundBackground(color, bg, r, labelView, bg)
            }
            binding.classifyLabelView.setTextOrGone(item.classifyLabel)
            binding.contentView.text = item.explain ?: ""
            if(showGrammar){
                binding.grammarView.visible()
            }
        }else{
            binding.classifyLabelView.gone()
            // Joins the label and the translation with a space, and a missing part becomes empty,
            // leaving a stray space.
            binding.contentView.text = "${item.classifyLabel ?: ""} ${item.translation?.text?:""}"
            binding.grammarView.gone()
        }
        if(item.audio.isNullOrEmpty()){
            // Hidden with invisible, unlike the other optional views, which use gone.
            binding.playView.invisible()
        }else{
            binding.playView.mPath = item.audio?:""
            binding.playView.visible()
        }
        if(selectMode){
            binding.selectView.visible()
            if(item.isSelected == true){
                binding.selectView.setImageResource(R.mipmap.select_y)
            }else{
                binding.selectView.setImageResource(R.mipmap.select_n)
            }
        }else{
            binding.selectView.gone()
        }
        // The timestamp is in seconds and Date takes milliseconds, so a missing timestamp formats
        // as the epoch day.
        binding.timeView.text = timeFormat.format(Date((item.collect?.timestamp?:0) * 1000))
        binding.locationView.setTextOrGone(item.location)
        binding.hskView.setTextOrGone(item.hsk_level)
        // Listeners are replaced on every bind so they carry the item now shown in this row.
        binding.removeView.setOnClickListener(ClickDispatchListener(20, item, this))
        binding.collectItemLayout.setOnClickListener(
            SwitchClickListener(this, 19, item, binding)
        )
    }

    override fun onBindingCreated(binding: ViewBinding, parent: ViewGroup) {
        val binding = binding as CollectItemBinding
        super.onBindingCreated(binding, parent)
        // Runs once per created view instead of on each bind.
        binding.playView.setAiPlayJson(false, false)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /** Rebinds every row after the items changed. */
    fun refreshAdapter() = notifyDataSetChanged()

    /** A row was dragged from [from] to [to]: it moves there and the rows between shift by one. */
    fun moveItem(from: Int, to: Int) {
        // Out-of-range positions are ignored without notifying.
        if (from !in items.indices || to !in items.indices) return
        // Removes, then inserts: moving 0 to 2 turns [A, B, C, D] into [B, C, A, D].
        items.add(to, items.removeAt(from))
        notifyItemMoved(from, to)
    }

    fun resetItems(items: ArrayList<LessonWordGrammarEntity>) {
        // Built from the incoming list, which shadows the items field here.
        val idSet = items.map { it.id }.toHashSet()
        val switchCallback = SwitchCallback(idSet, 12)
        // Drops each selected entry for which the SwitchCallback over the new ids and 12 returns
        // true, before the rest are matched.
        selectedItems.removeIf { p1 ->
            return@removeIf switchCallback.invoke(p1) as Boolean
        }
        selectedItems.forEach { selectedItem ->
            items.forEach { item ->
                if(item.id == selectedItem.id){
                    // Sets the flag on the incoming objects themselves, and unmatched items keep
                    // whatever isSelected they arrived with.
                    item.isSelected = true
                }
            }
        }
        this.items.clear()
        this.items.addAll(items)
        refreshAdapter()
    }

    fun appendItems(items: ArrayList<LessonWordGrammarEntity>) {
        // Unlike resetItems, no selected entries are dropped here, and new items are only marked
        // and added after the existing rows.
        selectedItems.forEach { selectedItem ->
            items.forEach { item ->
                if(item.id == selectedItem.id){
                    item.isSelected = true
                }
            }
        }
        this.items.addAll(items)
        refreshAdapter()
    }
}
