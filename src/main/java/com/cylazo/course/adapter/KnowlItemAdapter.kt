/*
 * Shows lesson word or grammar entities as collapsible groups, one RecyclerView row per distinct
 * location, each row filling a nested layout with one inflated item view per entity. setItems
 * (reached through setListAll and addListAll) rebuilds the groups from the flat items list and
 * resets expansion. onBindItem then draws a group from groups by position. The groups hold the
 * same entity objects as items, so updateCollect and updateMaster change fields in items and a
 * refresh is enough to show them. The type passed to the constructor picks the tag, the lock
 * handling and whether expansion state is used.
 */
package com.cylazo.course.adapter

import com.cylazo.model.LessonWords
import app.adapter.SingleBindingAdapter
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.recyclerview.widget.h0_2
import androidx.viewbinding.ViewBinding
import app.binding2.AdapterKnowlBinding
import app.binding2.KnowlItemBinding as AdapterKnowlItemBinding
import com.cylazo.R
import com.cylazo.ai.SwitchClickListener
import com.cylazo.ai.adapter.ActionClickListener
import com.cylazo.ai.adapter.MultiClickListener
import com.cylazo.base.AppContextHolder
import com.cylazo.ext.bindHskTag
import com.cylazo.ext.applyJapaneseTypeface as setBold
import com.cylazo.ext.withRtlMark
import com.cylazo.model.KnowlItemModel
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.util.AppSettings
import app.ui3.setTextOrHide as bindText
import ui.hide
import app.ui3.setTextColorRes
import app.ui3.setVisibleOrGone as setVisible
import ui.show

/**
 * The type value 0 gives rows a word tag. The value 1 gives rows a grammar tag, locks entities not
 * marked unlocked, and ignores expansion state.
 */
class KnowlItemAdapter(val context: Context, val type: Int) : SingleBindingAdapter<ViewBinding>(AdapterKnowlBinding::inflate) {

    val showTag = true
    val items = arrayListOf<LessonWordGrammarEntity>()
    val groups = arrayListOf<KnowlItemModel>()
    /**
     * Keyed by adapter position, that is by group index and not by entity, so it is cleared
     * whenever the groups are rebuilt.
     */
    val expandedStates = HashMap<Int, Boolean>()
    var showBottom = true
    /**
     * Cleared together with the other lists on each setItems.
     */
    val pendingItems = arrayListOf<Any>()
    val clickDelay = 200L

    /** The lesson's words the rows' sentences tap through. */
    var sentenceWords: LessonWords? = null

    /** Whether the rows show their grammar part (the search lists turn it off). */
    var isShowGrammar = true

    fun refresh() = notifyDataSetChanged()

    fun setListAll(items: ArrayList<LessonWordGrammarEntity>) = setItems(items)

    /** Appends a page of items (regrouped with the ones already shown). */
    fun addListAll(items: ArrayList<LessonWordGrammarEntity>) = setItems(ArrayList(this.items + items))

    /**
     * Clears first and then copies, so later changes to the caller's list do not alter the
     * adapter's items, although the entity objects are shared.
     */
    fun setItems(items: ArrayList<LessonWordGrammarEntity>) {
        this.items.clear()
        this.groups.clear()
        this.pendingItems.clear()
        this.expandedStates.clear()
        this.items.addAll(items)
        // Entities are grouped by location; each one joins the last group with the same location
        items.forEach {
            // At most one group exists per location, so entities with the same location merge even
            // when they are not adjacent. For locations A, B, A the result is the groups A with
            // entities 1 and 3, then B with entity 2.
            var group = groups.findLast { g -> g.location == it.location }
            if (group == null) {
                group = KnowlItemModel(it.location)
                groups.add(group)
            }
            group.list.add(it)
        }
        refresh()
    }

    /**
     * The position is a group index. The nested layout is emptied and refilled on every bind, so
     * the item views never carry state over from an earlier bind.
     */
    override fun onBindItem(binding: ViewBinding, position: Int) {
        val holder = binding as AdapterKnowlBinding
        try {
            val item = groups[position]
            // Only the last group shows the bottom view, and only while showBottom is true. With 3
            // groups, that is position 2.
            holder.bottomView.setVisible(position >= groups.size - 1 && showBottom)
            holder.location.bindText(item.location)
            holder.itemLayout.removeAllViews()
            holder.itemLayout.show()
            holder.selectViewAll.hide()
            // For type 1 the nested layout stays shown and the arrow is left unchanged, whatever
            // expandedStates holds.
            if (type != 1) {
                // Groups without a stored state are shown expanded
                val isExpanded = expandedStates[position] ?: true
                holder.itemLayout.setVisible(isExpanded)
                if (isExpanded) {
                    holder.openView.setImageResource(R.mipmap.jt_top)
                } else {
                    holder.openView.setImageResource(R.mipmap.jt_bottom)
                }
            }
            item.list.forEach {
                val view = AdapterKnowlItemBinding.inflate(LayoutInflater.from(holder.itemLayout.context), holder.itemLayout, false)
                holder.itemLayout.addView(view.root)
                view.text.setBold()
                view.selectView.setVisible(false)
                if (showTag) {
                    when (type) {
                        0 -> {
                            view.searchTagView.setBackgroundResource(R.drawable.search_tag_word)
                            view.searchTagView.setText(context.getString(R.string.course_word))
                            view.searchTagView.show()
                        }
                        1 -> {
                            view.searchTagView.setBackgroundResource(R.drawable.search_tag_grammar)
                            view.searchTagView.setText(context.getString(R.string.course_grammar))
                            view.searchTagView.show()
                        }
                    }
                }
                // A null or any other unlock value counts as locked. Locked rows get greyed text
                // and a faded label, and no collect button or listener.
                if (type == 1 && it.unlock != "1") {
                    view.lockView.show()
                    view.actionImage.hide()
                    view.translation.setTextColorRes(R.color.dy_txt_l3)
                    view.explain.setTextColorRes(R.color.dy_txt_l3)
                    view.text.setTextColorRes(R.color.dy_txt_l3)
                    view.pinyin.setTextColorRes(R.color.dy_txt_l3)
                    view.classifyLabel.alpha = 0.6f
                } else {
                    view.translation.setTextColorRes(R.color.dy_txt_l3)
                    view.explain.setTextColorRes(R.color.dy_txt_l3)
                    view.text.setTextColorRes(R.color.dy_txt_l1)
                    view.pinyin.setTextColorRes(R.color.dy_txt_l1)
                    view.classifyLabel.alpha = 1f
                    view.lockView.hide()
                    view.actionImage.show()
                    // A non-null collect value means the entity is collected. Its content is not
                    // checked.
                    if (it.collect != null) {
                        view.actionImage.setImageResource(R.mipmap.lesson_collect_yes)
                    } else {
                        view.actionImage.setImageResource(R.mipmap.lesson_collect_no)
                    }
                    view.actionImage.setOnClickListener(SwitchClickListener(it, 7, this, view))
                }
                // A null isSelected shows the unselected icon.
                if(it.isSelected==true) {
                    view.selectView.setImageResource(R.mipmap.select_y)
                } else {
                    view.selectView.setImageResource(R.mipmap.select_n)
                }
                if (!TextUtils.isEmpty(it.hsk_level)) {
                    // The cached night-mode flag wins, and the stored preference is read only when
                    // the cache is null. The lower alpha needs no reset in day mode because the
                    // view was just inflated.
                    val isNight = AppSettings.nightModeCache ?: (AppContextHolder.getApp().getSharedPreferences("CylaZo", Context.MODE_PRIVATE).getBoolean("nightSwitch", false))
                    if (isNight) {
                        view.level.alpha = 0.7f
                    }
                    view.level.bindHskTag(it.hsk_level_id, it.hsk_level)
                } else {
                    view.level.hide()
                }
                view.classifyLabel.bindText(it.classifyLabel?.withRtlMark())
                view.translation.bindText(it.translation?.text?.withRtlMark())
                view.explain.bindText(it.explain?.withRtlMark())
                view.text.bindText(it.text)
                view.pinyin.bindText(it.pinyin)
                // Rows without audio hide the play control. Otherwise the control gets the audio
                // path and the stored speed flag before its listener is set.
                if (TextUtils.isEmpty(it.audio)) {
                    view.play.hide()
                } else {
                    view.play.show()
                    view.play.mPath = "${it.audio}"
                    view.play.updateDrawables(AppContextHolder.getApp().getSharedPreferences("CylaZo", Context.MODE_PRIVATE).getBoolean("speedSelect", false))
                    view.play.setOnActionListener(h0_2(this, 24))
                }
                view.root.setOnClickListener(ActionClickListener(this, it, view, item, holder))
            }
            if (showTag || type == 1) {
                holder.locationLayout.hide()
            } else {
                holder.locationLayout.setOnClickListener(MultiClickListener(holder, this, position, 4))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return groups.size
    }

    /**
     * An empty or null grammar_id on m means matching by id. Otherwise any item whose id, as a
     * string, equals grammar_id matches, so grammar_id "42" updates the item with id 42. Every
     * match is updated, not only the first.
     */
    fun updateCollect(m: LessonWordGrammarEntity) {
        items.forEach {
            if ((m.grammar_id?.length ?: 0) <= 0) {
                if (it.id == m.id) {
                    it.collect = m.collect
                }
            } else {
                if ("${it.id}" == m.grammar_id) {
                    it.collect = m.collect
                }
            }
        }
        refresh()
    }

    /**
     * Uses the same matching rule as updateCollect, but copies master instead of collect.
     */
    fun updateMaster(m: LessonWordGrammarEntity) {
        items.forEach {
            if ((m.grammar_id?.length ?: 0) <= 0) {
                if (it.id == m.id) {
                    it.master = m.master
                }
            } else {
                if ("${it.id}" == m.grammar_id) {
                    it.master = m.master
                }
            }
        }
        refresh()
    }
}
