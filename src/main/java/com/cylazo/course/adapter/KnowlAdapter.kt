/*
 * Shows vocabulary or grammar entries grouped into one card per location, with one inflated row
 * per entry inside each card. Data enters through addItems or resetItems, which keep a flat entity
 * list and the location groups side by side. bindItem rebuilds every row of a card from those
 * groups on each bind and routes taps to the click handlers below. Per-card open state, selection
 * flags and collect or master flags live in the adapter's lists and entities. Changes are shown by
 * redrawing through notifyDataSetChanged.
 */
package com.cylazo.course.adapter

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import com.jalvemex.library.binding.BaseBindingAdapter
import app.ui3.setTextOrHide as bindText
import ui.hide as gone
import ui.openActivity
import com.cylazo.ext.startActivityWithExtra as openActivity
import com.cylazo.ext.startActivityWithBundle as openActivity
import app.ui3.setTextColorRes
import ui.show
import app.ui3.setVisibleOrGone as showIf
import com.cylazo.R
import com.cylazo.course.GrammarActivity
import com.cylazo.course.WordActivity
import com.cylazo.course.playview.PlayViewParent
import app.config.LessonHelper
import app.binding2.AdapterKnowlBinding
import app.binding2.KnowlItemBinding as AdapterKnowlItemBinding
import androidx.datastore.preferences.AnalyticsTracker as EventTracker
import com.cylazo.ext.GrammarCacheHolder
import com.cylazo.ext.bindLevelTextView
import com.cylazo.ext.withRtlMark as toDisplayText
import com.cylazo.model.KnowlItemModel
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.LessonWords
import com.cylazo.util.LocalDataUtil

/**
 * type 1 means grammar: rows can be locked and open GrammarActivity. Any other value is treated as
 * vocabulary and opens WordActivity. sentenceWords is only handed to the word screen, and isSearch
 * adds a tag per row and hides the card headers.
 */
class KnowlAdapter(
    private var context: Context,
    private val type: Int,
    private var sentenceWords: LessonWords?,
    private val isSearch: Boolean
) : BaseBindingAdapter<AdapterKnowlBinding, KnowlItemModel>(AdapterKnowlBinding::inflate) {

    /**
     * One adapter item is one location group, not one entity.
     */
    override fun getItemCount(): Int {
        return groups.size
    }

    /**
     * Flat list of every entity in insertion order; navigation indexes and the update methods work
     * on this list rather than on groups.
     */
    private val entities = ArrayList<LessonWordGrammarEntity>()
    private val groups = ArrayList<KnowlItemModel>()
    /**
     * Keyed by adapter position; a missing key means the card is open, so new cards start
     * expanded.
     */
    private val openStates = HashMap<Int, Boolean>()
    /**
     * Contains checks before each add keep every entity here at most once.
     */
    private val selectedEntities = ArrayList<LessonWordGrammarEntity>()

    /**
     * When true, rows show a check box and a tap toggles selection instead of opening a detail
     * screen.
     */
    private var selectMode: Boolean = false
    private var showBottomLine: Boolean = true
    /**
     * Duration in milliseconds for both the expand and the collapse animation.
     */
    private var animDuration = 200L

    /**
     * Any exception while binding is caught and printed, so a faulty entry can leave a card partly
     * filled instead of crashing the list.
     */
    override fun bindItem(binding: AdapterKnowlBinding, position: Int) {
        try {
            val groupItem = groups[position]

            // The bottom spacer appears only on the last card, and only while showBottomLine is
            // true.
            binding.bottomView.showIf(position >= itemCount-1 && showBottomLine)
            binding.location.bindText(groupItem.location)

            // The holder may be recycled from another group, so old rows are dropped before this
            // group's rows are added.
            binding.itemLayout.removeAllViews()
            binding.itemLayout.show()

            if (selectMode) {
                binding.selectViewAll.show()
                // A non-null result means at least one row is unselected. An empty group finds
                // nothing, so it shows the checked icon.
                val selected = groupItem.list.lastOrNull { it.isSelected != true }
                if (selected != null) {
                    binding.selectViewAll.setImageResource(R.drawable.ic_check_off)
                } else {
                    binding.selectViewAll.setImageResource(R.drawable.ic_check_on)
                }
                binding.selectViewAll.setOnClickListener(View.OnClickListener {
                    onSelectAllClick(groupItem,binding,this,it)
                })
            } else {
                binding.selectViewAll.gone()
            }

            // Grammar cards keep no open state; their row container stays visible from the show
            // call above.
            if (type != 1) {
                // 非语法：未记录的分组默认展开
                val open: Boolean = openStates[position] == null || openStates[position] == true
                binding.itemLayout.showIf(open)
                if (open) {
                    binding.openView.setImageResource(R.drawable.ic_know_gray)
                } else {
                    binding.openView.setImageResource(R.drawable.ic_know_gray_right)
                }
            }
            // A new row binding is inflated for every entry on every bind, so larger groups cost
            // more to rebind.
            for (item in groupItem.list) {
                val itemBinding = AdapterKnowlItemBinding.inflate(
                    LayoutInflater.from(binding.itemLayout.context),
                    binding.itemLayout,
                    false
                )
                binding.itemLayout.addView(itemBinding.root)

                itemBinding.selectView.showIf(selectMode)

                if (isSearch) {
                    when (type) {
                        0 -> {
                            // 词汇
                            itemBinding.searchTagView.setBackgroundResource(R.drawable.shape_selftest_word)
                            itemBinding.searchTagView.text = context.getString(R.string.SC_556)
                            itemBinding.searchTagView.show()
                        }
                        1 -> {
                            // 语法
                            itemBinding.searchTagView.setBackgroundResource(R.drawable.shape_selftest_result)
                            itemBinding.searchTagView.text = context.getString(R.string.SC_4379)
                            itemBinding.searchTagView.show()
                        }
                    }
                }

                // A grammar row whose unlock is not "1" is dimmed and loses its collect button.
                // Its tap handler ignores it unless select mode is on.
                if (type == 1 && item.unlock != "1") {
                    itemBinding.lockView.show()
                    itemBinding.actionImage.gone()
                    itemBinding.translation.setTextColorRes(R.color.color_one_47)
                    itemBinding.explain.setTextColorRes(R.color.color_one_47)
                    itemBinding.text.setTextColorRes(R.color.color_one_47)
                    itemBinding.pinyin.setTextColorRes(R.color.color_one_47)
                    itemBinding.classifyLabel.alpha = 0.6F
                } else {
                    itemBinding.translation.setTextColorRes(R.color.color_one_47)
                    itemBinding.explain.setTextColorRes(R.color.color_one_47)
                    itemBinding.text.setTextColorRes(R.color.color_one)
                    itemBinding.pinyin.setTextColorRes(R.color.color_one)
                    itemBinding.classifyLabel.alpha = 1.0F

                    itemBinding.lockView.gone()
                    itemBinding.actionImage.show()

                    // A non-null collect marks the entry as collected.
                    if (item.collect != null) {
                        itemBinding.actionImage.setImageResource(R.drawable.ic_collection)
                    } else {
                        itemBinding.actionImage.setImageResource(R.drawable.ic_collection_gray)
                    }
                    itemBinding.actionImage.setOnClickListener(View.OnClickListener {
                        onCollectClick(item, this, itemBinding, it)
                    })

                }

                // isSelected is nullable; null is shown the same as false.
                if (item.isSelected == true) {
                    itemBinding.selectView.setImageResource(R.drawable.ic_check_on)
                } else {
                    itemBinding.selectView.setImageResource(R.drawable.ic_check_off)
                }

                // The level badge is hidden when hsk_level is empty. In night mode it is dimmed
                // before binding.
                if (!TextUtils.isEmpty(item.hsk_level)) {
                    if (LocalDataUtil.isNightMode()){
                        itemBinding.level.alpha = 0.7F
                    }
                    itemBinding.level.bindLevelTextView(item.hsk_level_id, item.hsk_level)
                } else {
                    itemBinding.level.gone()
                }

                itemBinding.classifyLabel.bindText(item.classifyLabel?.toDisplayText())

                itemBinding.translation.bindText(item.translation?.text?.toDisplayText())
                itemBinding.explain.bindText(item.explain?.toDisplayText())
                itemBinding.text.bindText(item.text)
                itemBinding.pinyin.bindText(item.pinyin)
                // The play control appears only when the entry has an audio path.
                if (TextUtils.isEmpty(item.audio)) {
                    itemBinding.play.gone()
                } else {
                    itemBinding.play.show()
                    itemBinding.play.mPath = item.audio.toString()
                    itemBinding.play.setSpeedSelect(LocalDataUtil.getBoolean2("speedSelect", false))
                    // Only voice playback is tracked; the toggle callback does nothing.
                    itemBinding.play.setOnActionListener(object : PlayViewParent.PlayActionListener{
                        override fun onVoice() {
                            EventTracker.track(context, "knowledgeBank_vocabList_click_voice")
                        }

                        override fun onToggle(b: Boolean) {

                        }

                    })
                }

                itemBinding.root.setOnClickListener(View.OnClickListener {
                    onItemClick(this, item, itemBinding, groupItem, binding, it)
                })

            }

            // Tapping a header folds or unfolds the card only for non-grammar, non-search lists.
            // In every other case the header is hidden.
            if (type != 1 && !isSearch) {
                // 非语法且非搜索时支持张合
                binding.locationLayout.setOnClickListener(View.OnClickListener {
                    onOpenToggleClick(binding, this, position, it)
                })
            } else {
                binding.locationLayout.gone()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Selects every entry if any is still unselected, otherwise clears the whole group. Example:
     * with three entries and one unselected, all three become selected and the missing one is
     * added to selectedEntities.
     */
    private fun onSelectAllClick(
        groupItem: KnowlItemModel,
        binding: AdapterKnowlBinding,
        adapter: KnowlAdapter, view: View?
    ) {
        // 还有未选中的则全选，否则全部取消
        val selected = groupItem.list.lastOrNull { it.isSelected != true }
        if (selected != null) {
            groupItem.list.forEach {
                it.isSelected = true
                if (!adapter.selectedEntities.contains(it)) {
                    adapter.selectedEntities.add(it)
                }
            }
            binding.selectViewAll.setImageResource(R.drawable.ic_check_on)
        } else {
            groupItem.list.forEach {
                it.isSelected = false
                adapter.selectedEntities.remove(it)
            }
            binding.selectViewAll.setImageResource(R.drawable.ic_check_off)
        }
        // A full redraw is needed so each row's check icon matches the new flags.
        adapter.notifyDataSetChanged()
    }

    private fun onOpenToggleClick(
        binding: AdapterKnowlBinding,
        adapter: KnowlAdapter,
        position: Int,
        view: View?
    ) {
        // Visibility decides the direction, and openStates records the result so a later rebind
        // keeps the card as the user left it.
        if (binding.itemLayout.visibility == View.VISIBLE) {
            adapter.collapseView(binding.itemLayout)
            adapter.openStates[position] = false
            binding.openView.setImageResource(R.drawable.ic_know_gray_right)
        } else {
            adapter.expandView(binding.itemLayout)
            adapter.openStates[position] = true
            binding.openView.setImageResource(R.drawable.ic_know_gray)
        }
    }

    /**
     * Starts from the current measured height and shrinks to zero; CollapseAnimation hides the
     * view at the end.
     */
    private fun collapseView(view: View) {
        val height = view.measuredHeight
        val animation = CollapseAnimation(view, height)
        animation.duration = animDuration
        view.startAnimation(animation)
    }

    /**
     * Measures the content at the parent's inner width with unrestricted height to get the full
     * height it will open to.
     */
    private fun expandView(view: View) {
        val parent = view.parent as View
        val widthSpec = View.MeasureSpec.makeMeasureSpec(
            parent.width - parent.paddingLeft - parent.paddingRight, View.MeasureSpec.EXACTLY
        )
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val height = view.measuredHeight
        // Height is forced to 0 before showing so the view starts closed and grows rather than
        // flashing at full size.
        view.layoutParams.height = 0
        view.show()
        val animation = ExpandAnimation(view, height)
        animation.duration = animDuration
        view.startAnimation(animation)
    }

    private fun onItemClick(
        adapter: KnowlAdapter,
        bean: LessonWordGrammarEntity,
        view: AdapterKnowlItemBinding,
        groupItem: KnowlItemModel,
        binding: AdapterKnowlBinding,
        it: View?
    ) {
        // In select mode the tap flips this entry's selection and refreshes only its own icon and
        // its group's select-all icon, without a full redraw.
        if (adapter.selectMode) {
            bean.isSelected = bean.isSelected != true
            if (bean.isSelected == true) {
                if (!adapter.selectedEntities.contains(bean)) {
                    adapter.selectedEntities.add(bean)
                }
                view.selectView.setImageResource(R.drawable.ic_check_on)
            } else {
                adapter.selectedEntities.remove(bean)
                view.selectView.setImageResource(R.drawable.ic_check_off)
            }
            val selected = groupItem.list.lastOrNull { it.isSelected != true }
            if (selected != null) {
                binding.selectViewAll.setImageResource(R.drawable.ic_check_off)
            } else {
                binding.selectViewAll.setImageResource(R.drawable.ic_check_on)
            }
            return
        }
        val bundle = Bundle()
        // Grammar only opens for unlocked entries. The cache holds only unlocked entries, so the
        // index points into that filtered list: with entities [A locked, B, C], tapping C passes
        // index 1.
        if (adapter.type == 1) {
            if (bean.unlock == "1") {
                EventTracker.track(adapter.context, "knowledgeBank_clickGrammar")
                GrammarCacheHolder.getList().clear()
                GrammarCacheHolder.getList().addAll(
                    adapter.entities.filter { o -> o.unlock == "1" }
                )
                bundle.putInt("index", GrammarCacheHolder.getList().indexOf(bean))

                adapter.context.openActivity(GrammarActivity::class.java, bundle)
            }
        } else {
            // Vocabulary caches every entity and passes the entry's index in the flat list, plus
            // sentenceWords, to the word screen.
            EventTracker.track(adapter.context, "knowledgeBank_clickVocab")
            GrammarCacheHolder.getList().clear()
            GrammarCacheHolder.getList().addAll(adapter.entities)
            bundle.putInt("index", adapter.entities.indexOf(bean))
            bundle.putBoolean("hasSentenceWords",true)
            GrammarCacheHolder.setWords(adapter.sentenceWords)

            adapter.context.openActivity(WordActivity::class.java, bundle)
        }
    }

    private fun onCollectClick(
        bean: LessonWordGrammarEntity,
        adapter: KnowlAdapter,
        itemBinding: AdapterKnowlItemBinding,
        view: View
    ) {
        // Adds or removes the collect state through LessonHelper, which is given the action image.
        // Event names and the "word"/"grammar" kind follow type 0 versus the rest.
        if (bean.collect != null) {
            EventTracker.track(adapter.context, if (adapter.type == 0) "knowledgeBank_vocabList_click_cancelCollect" else "grammarList_click_cancelCollect")
            LessonHelper.removeCollect(bean, itemBinding.actionImage)
        } else {
            EventTracker.track(adapter.context, if (adapter.type == 0) "knowledgeBank_vocabList_click_collect" else "grammarList_click_collect")
            LessonHelper.addCollect(if (adapter.type == 0) "word" else "grammar", bean, itemBinding.actionImage)
        }
    }

    /**
     * Appends entries and groups them by location. The lookup scans all existing groups, so
     * entries with the same location merge into the group created first, even if they are not next
     * to each other. Example: locations L1, L2, L1 give two groups, and L1 holds two entries.
     */
    fun addItems(items: ArrayList<LessonWordGrammarEntity>) {
        entities.addAll(items)
        items.forEach {
            var group = groups.lastOrNull { _it -> _it.location ==  it.location}
            if (group == null) {
                group = KnowlItemModel(it.location)
                groups.add(group)
            }
            group.list.add(it)
        }

        notifyDataSetChanged()
    }

    /**
     * Returns the context the adapter uses for strings, tracking and starting activities.
     */
    fun getContext(): Context {
        return context
    }

    /**
     * Takes effect on the next bind of the last card.
     */
    fun setShowBottomLine(l: Boolean) {
        showBottomLine = l
    }

    /**
     * Grows height linearly from 0 to targetHeight, then switches to WRAP_CONTENT at the end so
     * the view can resize with its content. Example: target 300 at time 0.5 gives 150.
     */
    class ExpandAnimation(private val view: View, private val targetHeight: Int) :
        Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            view.layoutParams.height =
                if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
            view.requestLayout()
        }

        /**
         * Reports that layout bounds change each frame, since the height is rewritten.
         */
        override fun willChangeBounds(): Boolean {
            return true
        }

    }

    /**
     * Shrinks height linearly to 0. At the end it hides the view and restores WRAP_CONTENT so the
     * next expand can measure the full content. Example: target 300 at time 0.25 gives 225.
     */
    class CollapseAnimation(private val view: View, private val targetHeight: Int) :
        Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            if (interpolatedTime == 1f) {
                view.gone()
                view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                view.layoutParams.height = targetHeight - (targetHeight * interpolatedTime).toInt()
                view.requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    /**
     * Clears selection and open states along with the data, so every card in the new data starts
     * expanded and unselected.
     */
    fun resetItems(items: ArrayList<LessonWordGrammarEntity>) {
        entities.clear()
        groups.clear()
        selectedEntities.clear()
        openStates.clear()

        addItems(items)

    }

    /**
     * An incoming entry with a grammar_id is matched on the entity id as a string; otherwise ids
     * are compared directly. Every matching entity takes the new collect value, then all cards
     * redraw.
     */
    fun updateCollectState(item: LessonWordGrammarEntity) {
        entities.forEach {
            val bl = if (!item.grammar_id.isNullOrEmpty()) {
                it.id.toString() == (item.grammar_id)
            } else {
                it.id == item.id
            }
            if (bl) {
                it.collect = item.collect
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Uses the same matching as updateCollectState, but copies the master value instead of
     * collect.
     */
    fun updateMasterState(item: LessonWordGrammarEntity) {
        entities.forEach {
            val bl = if (!item.grammar_id.isNullOrEmpty()) {
                it.id.toString() == (item.grammar_id)
            } else {
                it.id == item.id
            }
            if (bl) {
                it.master = item.master
            }
        }
        notifyDataSetChanged()
    }


}
