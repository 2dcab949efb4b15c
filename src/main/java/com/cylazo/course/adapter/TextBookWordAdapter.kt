/*
 * Binds a list of lesson entries to vocabulary rows that show the word, optional pinyin and
 * translation, a classify label, a level, a collect toggle and an audio player. Stored boolean
 * preferences decide which of these parts are visible. Tapping a row copies the word entities into
 * GrammarCacheHolder, stores the sentence words there, and opens WordActivity with the tapped
 * position. Tapping the icon adds or removes the word from the collection through LessonHelper.
 * updateCollect and updateMaster copy a changed flag from an entity back into the matching row's
 * word and then refresh the whole list.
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
import com.cylazo.course.WordActivity
import app.config.LessonHelper
import androidx.datastore.preferences.AnalyticsTracker as EventTracker
import com.cylazo.ext.GrammarCacheHolder
import com.cylazo.ext.bindLevelTextView
import com.cylazo.ext.withRtlMark as formatText
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.LessonWords
import com.cylazo.util.LocalDataUtil
import app.binding2.TextbookWordBinding as AdapterTextbookWordBinding

class TextBookWordAdapter(private var context: Context, private var lessons: List<LessonEntity>?, private val sentenceWords: LessonWords?) : BaseBindingAdapter<AdapterTextbookWordBinding, LessonEntity>(AdapterTextbookWordBinding::inflate) {
    override fun getItemCount(): Int {
        // A null list shows zero rows.
        return lessons?.size ?: 0
    }

    override fun bindItem(binding: AdapterTextbookWordBinding, position: Int) {
        try {
            // Any exception while binding, including a null list here, is caught below and only
            // printed.
            val bean = lessons!![position]
            binding.text.showText(bean.word_entity?.text)
            // Both preference reads default to true, so pinyin and translation show until the
            // stored flag is set to false.
            if (LocalDataUtil.getBoolean("showPinYin", true)) {
                binding.pinyin.showText(bean.word_entity?.pinyin)
            } else {
                binding.pinyin.gone()
            }
            if (LocalDataUtil.getBoolean("trShowOrHint", true)) {
                binding.tr.showText(bean.word_entity?.translation?.text?.let { formatText(it) })
            } else {
                binding.tr.gone()
            }

            binding.classifyLabel.showText(bean.word_entity?.classifyLabel)
            if (TextUtils.isEmpty(bean.word_entity?.hsk_level)) {
                binding.level.gone()
            } else {
                binding.level.bindLevelTextView(bean.word_entity?.hsk_level_id, bean.word_entity?.hsk_level)
            }
            // A non-null collect marks the word as collected and picks the filled icon; the click
            // handler uses the same test to choose remove over add.
            if (bean.word_entity?.collect != null) {
                binding.actionImage.setImageResource(R.mipmap.ic_coll_start)
            } else {
                binding.actionImage.setImageResource(R.mipmap.ic_coll_nor)
            }
            binding.actionImage.setOnClickListener { onActionImageClick(bean, binding, it) }
            if (TextUtils.isEmpty(bean.word_entity?.audio)) {
                binding.play.gone()
            } else {
                // The speedSelect preference, default false, is read again on every bind of a row
                // with audio.
                binding.play.setSpeedSelect(LocalDataUtil.getBoolean("speedSelect", false))
                binding.play.visible()
                binding.play.mPath = bean.word_entity?.audio.toString()
            }

            binding.root.setOnClickListener { onItemClick(position, bean, it) }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onItemClick(position: Int, bean: LessonEntity, view: View) {
        com.cylazo.ext.EventTracker("textBooksDetail_vocab_card")
        // 加载数据
        GrammarCacheHolder.words().clear()
        lessons?.forEach { item ->
            item.word_entity?.let { GrammarCacheHolder.words().add(it) }
        }
        val bundle = Bundle().apply {
            // index is the adapter position of the tapped row, and hasSentenceWords is always true
            // from this adapter.
            putInt("index", position)
            putBoolean("hasSentenceWords", true)
        }
        GrammarCacheHolder.setSentenceWords(sentenceWords)
        context.launchActivity(WordActivity::class.java, bundle)
    }

    private fun onActionImageClick(bean: LessonEntity, binding: AdapterTextbookWordBinding, it: View) {
        bean.word_entity?.run {
            if (collect == null) {
                LessonHelper.addCollect("word", this, binding.actionImage)
            } else {
                LessonHelper.removeCollect(this, binding.actionImage)
            }
        }
    }

    fun updateCollect(entity: LessonWordGrammarEntity) {
        // With duplicate ids only the last matching row is changed; notifyDataSetChanged then
        // rebinds every row so the icon follows the new value.
        lessons?.lastOrNull{it.word_entity?.id == entity.id}?.word_entity?.collect = entity.collect
        notifyDataSetChanged()
    }

    fun updateMaster(entity: LessonWordGrammarEntity) {
        lessons?.lastOrNull{it.word_entity?.id == entity.id}?.word_entity?.master = entity.master
        notifyDataSetChanged()
    }
}
