/*
 * Binds each lesson entry's word into a row with text, optional pinyin and translation, a classify
 * label, an HSK tag, a collect icon and an audio button. The pinyin, translation and speed flags
 * come from the "CylaZo" shared preferences on every bind. Tapping a row fills VocabularyCache
 * with the lesson's words and the lessonWords, then opens WordActivity at the tapped word.
 * updateCollect and updateMaster change the last matching entry and redraw all rows.
 */
package com.cylazo.course.adapter

import app.adapter.SingleBindingAdapter
import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import app.binding2.TextbookWordBinding
import com.cylazo.R
import com.cylazo.ai.adapter.ActionClickListener
import com.cylazo.base.AppContextHolder
import com.cylazo.ext.AppUtils
import com.cylazo.ext.applyJapaneseTypeface
import com.cylazo.ext.withRtlMark
import com.cylazo.font.FontChangeType
import com.cylazo.font.FontScaleLevel
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.LessonWords
import app.font.FontChangeListener
import ui.ViewUtils

/**
 * lessonWords is only handed to VocabularyCache when a row is tapped.
 */
class WordLessonAdapter(
    val context: Context,
    private val entities: List<LessonEntity>?,
    private val lessonWords: LessonWords?
) : SingleBindingAdapter<TextbookWordBinding>(TextbookWordBinding::inflate), FontChangeListener {

    /**
     * Runs once per created binding, not on every bind, so the typeface persists across reuse.
     */
    override fun onBindingCreated(binding: TextbookWordBinding, parent: ViewGroup) {
        binding.text.applyJapaneseTypeface()
    }

    override fun onBindItem(
        binding: TextbookWordBinding,
        position: Int
    ) {

        try {
            // getItemCount reports 0 for a null list, so binding normally happens only when the
            // list exists. Any exception is caught below.
            val entity = entities!![position]
            ViewUtils.bindText(binding.text, entity.word_entity?.text)
            // The "showPinYin" flag defaults to true, so pinyin shows unless it has been turned
            // off.
            if(AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getBoolean("showPinYin", true)){
                ViewUtils.bindText(binding.pinyin, entity.word_entity?.pinyin)
            }else{
                ViewUtils.hide(binding.pinyin)
            }
            // The "trShowOrHint" flag, defaulting to true, shows or hides the translation line.
            if(AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getBoolean("trShowOrHint", true)){
                ViewUtils.bindText(binding.tr, entity.word_entity?.translation?.text?.withRtlMark())
            }else{
                ViewUtils.hide(binding.tr)
            }

            ViewUtils.bindText(binding.classifyLabel, entity.word_entity?.classifyLabel)
            if (TextUtils.isEmpty(entity.word_entity?.hsk_level)) {
                ViewUtils.hide(binding.level)
            } else {
                AppUtils.bindHskTag(binding.level,entity.word_entity?.hsk_level_id,entity.word_entity?.hsk_level)
            }
            // Any non-null collect value shows the collected icon.
            if (entity.word_entity?.collect != null) {
                binding.actionImage.setImageResource(R.mipmap.lesson_collect_yes)
            } else {
                binding.actionImage.setImageResource(R.mipmap.lesson_collect_no)
            }
            binding.actionImage.setOnClickListener(
                ActionClickListener(
                    16,
                    entity,
                    binding
                )
            )
            if (TextUtils.isEmpty(entity.word_entity?.audio)) {
                ViewUtils.hide(binding.play)
            } else {
                // The drawables follow "speedSelect" before the button is shown and given the
                // audio path.
                binding.play.updateDrawables(
                    AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
                        .getBoolean("speedSelect", false)
                )
                ViewUtils.show(binding.play)
                binding.play.mPath = entity.word_entity?.audio.toString()
            }
            binding.root.setOnClickListener {
                itemClick(it, position, entity)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun updateCollect(m: LessonWordGrammarEntity) {
        // Only the last entry whose word id matches is updated, so earlier duplicates keep their
        // old value. When nothing matches, the list is still redrawn.
        val entity = entities?.lastOrNull { it.word_entity?.id == m.id }
        entity?.word_entity?.collect = m.collect
        notifyDataSetChanged()
    }

    fun updateMaster(m: LessonWordGrammarEntity) {
        val entity = entities?.lastOrNull { it.word_entity?.id == m.id }
        entity?.word_entity?.master = m.master
        notifyDataSetChanged()
    }

    override fun onFontChanged(level: FontScaleLevel, type: FontChangeType) {
        notifyItemRangeChanged(0, itemCount, "payload_font")
    }

    override fun getItemCount(): Int {
        entities?.let {
            return it.size
        }
        return 0
    }

    /** A word row's tap: the word screen opens on the tapped word, with the lesson's words and sentence words. */
    fun itemClick(view: android.view.View, position: Int, entity: LessonEntity) {
        // Gathers every non-null word entity in list order and skips entries that have none.
        val words = ArrayList<LessonWordGrammarEntity>()
        entities?.forEach { it.word_entity?.let { word -> words.add(word) } }
        // A row without a word returns after building the list, so neither the cache nor the
        // activity is touched.
        val word = entity.word_entity ?: return
        com.cylazo.ext.VocabularyCache.words = words
        com.cylazo.ext.VocabularyCache.sentenceWords = lessonWords
        com.cylazo.ext.VocabularyCache.selected = null
        val bundle = android.os.Bundle()
        // The index is taken from the filtered words list, not the row position. For entries [A,
        // no word, B], tapping B gives words [A, B] and an index of 1. With equal words, indexOf
        // returns the first.
        bundle.putInt("index", words.indexOf(word))
        // Tells the word screen whether sentence words were placed in the cache.
        bundle.putBoolean("hasSentenceWords", lessonWords != null)
        ViewUtils.launchActivity(view.context, com.cylazo.course.WordActivity::class.java, bundle, 12)
    }
}
