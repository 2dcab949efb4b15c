/*
 * Binds a list of lessons, each of which may carry a grammar entity, into grammar cards. Each card
 * shows the grammar text with pinyin, an audio player, a level, a label, an explanation and a
 * collect toggle. Tapping a card refills a shared grammar cache with the lessons' non-null grammar
 * entities and opens the grammar screen at the tapped card's place in that cache. updateCollect
 * and updateMaster copy a changed flag onto the matching entities and then redraw every row.
 */
package com.cylazo.course.adapter

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.jalvemex.library.binding.BaseBindingAdapter
import ui.hide as gone
import ui.openActivity as launchActivity
import com.cylazo.ext.startActivityWithExtra as launchActivity
import com.cylazo.ext.startActivityWithBundle as launchActivity
import app.ui3.setTextOrHide as showText
import ui.show as visible
import com.cylazo.R
import com.cylazo.course.GrammarActivity
import app.config.LessonHelper
import androidx.datastore.preferences.AnalyticsTracker as EventTracker
import com.cylazo.ext.GrammarCacheHolder
import com.cylazo.ext.bindLevelTextView
import com.cylazo.ext.withRtlMark as formatText
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.util.LocalDataUtil
import app.binding2.AdapterTextbookGrammarBinding

/**
 * A null lessons list gives zero rows, and bindItem then binds nothing.
 */
class TextBookGrammarAdapter(
    private var context: Context,
    private var lessons: List<LessonEntity>?,
    private val type: Int
) : BaseBindingAdapter<AdapterTextbookGrammarBinding, LessonEntity>(AdapterTextbookGrammarBinding::inflate) {


    override fun bindItem(binding: AdapterTextbookGrammarBinding, position: Int) {
        try {
            lessons?.let {
                val lesson = it[position]
                // nextLesson is the row above (position - 1). It is null for row 0.
                val nextLesson = if (position > 0) {
                    it[position - 1]
                } else {
                    null
                }
                // Equal texts on consecutive rows show the pinyin block only on the first of them.
                // For example, if rows 3 and 4 have the same text, row 4 hides it. A null text
                // also hides it on row 0, since null == null.
                if (lesson.grammar_entity?.text == nextLesson?.grammar_entity?.text) {
                    binding.pinyinLayout.gone() // same grammar as the item before
                } else {
                    // bindTone
                    if (lesson.grammar_entity?.text.toString().trim().length > 4) {
                        // Text longer than 4 characters after trimming uses the long layout. A
                        // null text turns into the string "null" (length 4), so it takes the short
                        // layout.
                        binding.pinyinLayout.showLongText(
                            lesson.grammar_entity?.text,
                            lesson.grammar_entity?.pinyin,
                            0
                        )
                    } else {
                        binding.pinyinLayout.showShortText(
                            lesson.grammar_entity?.text,
                            lesson.grammar_entity?.pinyin,
                            0
                        )
                    }
                    binding.pinyinLayout.visible()
                }
                // bindAudio
                if (TextUtils.isEmpty(lesson.grammar_entity?.audio)) {
                    binding.playView.gone()
                } else {
                    binding.playView.visible()
                    binding.playView.mPath = lesson.grammar_entity?.audio.toString()
                    // The speed preference is read again on every bind, so a changed setting shows
                    // once rows are rebound.
                    binding.playView.setSpeedSelected(LocalDataUtil.getBoolean2("speedSelect", false))
                }
                // PinYinSet
                binding.pinyinLayout.setPinyinVisible(LocalDataUtil.getBoolean2("showPinYin", true))
                // classifyLabel
                binding.classifyLabel.showText(lesson.grammar_entity?.classifyLabel)
                // check level
                if (TextUtils.isEmpty(lesson.grammar_entity?.hsk_level)) {
                    binding.level.gone()
                } else {
                    binding.level.bindLevelTextView(
                        lesson.grammar_entity?.hsk_level_id,
                        lesson.grammar_entity?.hsk_level
                    )
                }
                // bind explain
                binding.explain.showText(lesson.grammar_entity?.explain?.formatText())

                // bindActionImage
                val img = if (lesson.grammar_entity?.collect != null) {
                    // Any non-null collect value counts as collected and picks the filled icon.
                    R.mipmap.ic_course_collect_y
                } else {
                    R.mipmap.ic_course_collect_n
                }
                binding.actionImage.setImageResource(img)
                // The listener captures this row's lesson, so the toggle acts on the entity that
                // was bound here.
                binding.actionImage.setOnClickListener {
                    onActionClick(lesson, binding, it)
                }
                // The adapter position is turned into an index into the cache below, which holds
                // only lessons that have a grammar entity.
                binding.root.setOnClickListener { openGrammarDetail(position, it) }
            }
        } catch (e: Exception) {
            // Any exception, such as an index past the end of the list, is printed and the row
            // stays partly bound.
            e.printStackTrace()
        }
    }

    /**
     * Toggles the collect state based on whether collect is set. LessonHelper is given the image
     * view. Nothing happens when the lesson has no grammar entity.
     */
    private fun onActionClick(bean: LessonEntity, binding: AdapterTextbookGrammarBinding, view: View) {
        bean.grammar_entity?.let{
            if(it.collect != null){
                val actionImage = binding.actionImage
                LessonHelper.removeCollect(it, actionImage)
            }else{
                val actionImage = binding.actionImage
                LessonHelper.addCollect("grammar", it, actionImage)
            }
        }
    }

    private fun openGrammarDetail(position: Int, view: View) {
        EventTracker.logEvent(context, "textBooksDetail_grammar_card")
        // Clearing first means the cache holds only this list's entities, in list order.
        GrammarCacheHolder.instance.clear()
        var index = 0
        lessons?.let {
            // index counts the grammar entities that come before position. For example, if
            // entities sit at positions 0, 2 and 3, tapping position 3 gives index 2.
            for ((i, data) in it.withIndex()) {
                data.grammar_entity?.let { entity ->
                    if (i < position) index++
                    GrammarCacheHolder.instance.add(
                        entity
                    )
                }
            }
        }
        val args = Bundle()
        args.putInt("index",index)
        context.launchActivity(GrammarActivity::class.java,args)

    }

    override fun getItemCount(): Int {
        return lessons?.size ?: 0
    }
    /**
     * When grammar_id is null or empty, the match uses grammar.id against the entity id. Otherwise
     * it uses the entity id's string form against grammar_id. Every matching row is updated, not
     * only the first.
     */
    fun updateCollect(grammar: LessonWordGrammarEntity) {
        lessons?.let { itList ->
            for (itItem in itList) {
                if(grammar.grammar_id.isNullOrEmpty()){
                    if(itItem.grammar_entity?.id == grammar.id){
                        itItem.grammar_entity?.let { itVocal ->
                            itVocal.collect = grammar.collect
                        }
                    }
                }else{
                    if(itItem.grammar_entity?.id.toString() == grammar.grammar_id){
                        itItem.grammar_entity?.let { itVocal ->
                            itVocal.collect = grammar.collect
                        }
                    }
                }
            }
        }
        // The whole list is redrawn even when no row matched.
        notifyDataSetChanged()
    }

    /**
     * Uses the same matching rule as updateCollect, but copies master instead of collect.
     */
    fun updateMaster(grammar: LessonWordGrammarEntity) {
        lessons?.let { itList ->
            for (itItem in itList) {
                if(grammar.grammar_id.isNullOrEmpty()){
                    if(itItem.grammar_entity?.id == grammar.id){
                        itItem.grammar_entity?.let { itVocal ->
                            itVocal.master = grammar.master
                        }
                    }
                }else{
                    if(itItem.grammar_entity?.id.toString() == grammar.grammar_id){
                        itItem.grammar_entity?.let { itVocal ->
                            itVocal.master = grammar.master
                        }
                    }
                }
            }
        }
        notifyDataSetChanged()
    }
}
