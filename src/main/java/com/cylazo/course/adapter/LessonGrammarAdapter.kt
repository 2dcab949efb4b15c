/*
 * Binds each lesson entry's grammar point into a row with a pinyin heading, an audio button, a
 * classify label, an HSK tag, an explanation and a collect icon. The pinyin and playback-speed
 * flags are read from the "CylaZo" shared preferences on every bind. updateCollect and
 * updateMaster change matching entries in place and then redraw the whole list, and font changes
 * redraw every row with a "payload_font" payload. Any exception while binding a row is caught and
 * printed.
 */
package com.cylazo.course.adapter

import app.adapter.SingleBindingAdapter
import android.content.Context
import android.text.TextUtils
import app.binding2.TextbookGrammarBinding2
import com.cylazo.R
import com.cylazo.ai.adapter.ActionClickListener
import com.cylazo.base.AppContextHolder
import com.cylazo.course.view.PinyinLayout
import com.cylazo.ext.AppUtils
import com.cylazo.ext.withRtlMark
import com.cylazo.font.FontChangeType
import com.cylazo.font.FontRole
import com.cylazo.font.FontScaleLevel
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonWordGrammarEntity
import app.font.FontChangeListener
import ui.ViewUtils

/**
 * A null entities list gives zero rows. The update methods change the elements inside the list and
 * never add or remove entries.
 */
class LessonGrammarAdapter(val context: Context, val entities: MutableList<LessonEntity>?) :
    SingleBindingAdapter<TextbookGrammarBinding2>(TextbookGrammarBinding2::inflate), FontChangeListener {
    override fun onBindItem(
        binding: TextbookGrammarBinding2,
        position: Int
    ) {
        try {
            entities?.let { entities ->
                val entity = entities[position]
                // At position 0 there is no previous row, so its text compares against null. A
                // first row whose grammar text is also null therefore hides its heading.
                val lastEntity =
                    if (position > 0) entities[position - 1] else null
                // The grammar heading is only shown when it differs from the previous item
                if (entity.grammar_entity?.text == lastEntity?.grammar_entity?.text) {
                    // When consecutive rows share the same grammar text, only the first of them
                    // shows the heading.
                    ViewUtils.hide(binding.pinyinLayout)
                } else {
                    binding.pinyinLayout.setFontRoles(FontRole.TEXT_SUBJECT, FontRole.PINYIN_SUBJECT)
                    PinyinLayout.setTextWithPinyin(
                        binding.pinyinLayout, entity.grammar_entity?.text,
                        entity.grammar_entity?.pinyin
                    )
                    ViewUtils.show(binding.pinyinLayout)
                }
                // TextUtils.isEmpty treats null as empty, so rows with no grammar entity or no
                // audio hide the play button.
                if (TextUtils.isEmpty(entity.grammar_entity?.audio)) {
                    ViewUtils.hide(binding.playView)
                } else {
                    ViewUtils.show(binding.playView)
                    binding.playView.mPath = entity.grammar_entity?.audio.toString()
                    // The play drawables follow the "speedSelect" flag, which defaults to false.
                    binding.playView.updateDrawables(
                        AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
                            .getBoolean("speedSelect", false)
                    )
                }
                // Pinyin visibility is applied on every bind, even when the heading is hidden, and
                // defaults to shown.
                binding.pinyinLayout.setPinyinVisible(
                    AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
                        .getBoolean("showPinYin", true)
                )

                // Long label plus text moves the label to the second line
                if ((entity.grammar_entity?.classifyLabel?.length ?: 0) +
                    (entity.grammar_entity?.text?.length ?: 0) >= 15
                ) {
                    // Null lengths count as 0. For example, a label of 4 and text of 11 give 15,
                    // so label2 is used; 4 and 10 give 14, so label1 is kept. The unused label is
                    // hidden so only one appears.
                    ViewUtils.bindText(binding.classifyLabel2, entity.grammar_entity?.classifyLabel)
                    ViewUtils.hide(binding.classifyLabel1)
                } else {
                    ViewUtils.bindText(binding.classifyLabel1, entity.grammar_entity?.classifyLabel)
                    ViewUtils.hide(binding.classifyLabel2)
                }
                // The HSK tag is bound from both the level id and the level text, and only when
                // the text is non-empty.
                if (TextUtils.isEmpty(entity.grammar_entity?.hsk_level)) {
                    ViewUtils.hide(binding.level)
                } else {
                    AppUtils.bindHskTag(binding.level,entity.grammar_entity?.hsk_level_id,entity.grammar_entity?.hsk_level)
                }
                ViewUtils.bindText(binding.explain, entity.grammar_entity?.explain?.withRtlMark())
                // Any non-null collect value shows the collected icon, whatever the value is.
                if (entity.grammar_entity?.collect != null) {
                    binding.actionImage.setImageResource(R.mipmap.lesson_collect_yes)
                } else {
                    binding.actionImage.setImageResource(R.mipmap.lesson_collect_no)
                }
                // A new listener is attached on every bind, so it holds the entity and binding of
                // the row's current position.
                binding.actionImage.setOnClickListener(
                    ActionClickListener(
                        15,
                        entity,
                        binding
                    )
                )
                // The row click passes this adapter, not the entity, as the third argument.
                binding.root.setOnClickListener {
                    itemClick(it, position, this)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * When m has no grammar_id, entries are matched on id equality. Otherwise the string form of
     * each entry's id is compared, so an id of 42 matches a grammar_id of "42". Every match is
     * updated, not only the first.
     */
    fun updateCollect(m: LessonWordGrammarEntity) {
        entities?.forEach {
            if (m.grammar_id.isNullOrEmpty()) {
                if (it.grammar_entity?.id == m.id) {
                    it.grammar_entity?.collect = m.collect
                }
            } else {
                if ("${it.grammar_entity?.id}" == m.grammar_id) {
                    it.grammar_entity?.collect = m.collect
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Uses the same matching rule as updateCollect but copies master instead of collect.
     */
    fun updateMaster(m: LessonWordGrammarEntity) {
        entities?.forEach {
            if (m.grammar_id.isNullOrEmpty()) {
                if (it.grammar_entity?.id == m.id) {
                    it.grammar_entity?.master = m.master
                }
            } else {
                if ("${it.grammar_entity?.id}" == m.grammar_id) {
                    it.grammar_entity?.master = m.master
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun onFontChanged(level: FontScaleLevel, type: FontChangeType) {
        // Rebinds rows 0 through itemCount-1 with the font payload, without changing any data.
        notifyItemRangeChanged(0, itemCount, "payload_font")
    }

    override fun getItemCount(): Int {
        // A null list reports 0 rows.
        entities?.let {
            return it.size
        }
        return 0
    }


}
