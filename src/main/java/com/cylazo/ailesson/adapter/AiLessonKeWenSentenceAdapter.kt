/*
 * Binds practice sentences into rows, highlighting the row at selectedPosition or, with
 * showScores, showing every row as scored. Unselected rows are dimmed and get a tap overlay
 * through MultiClickListener. Binding a sentence that has records but no recordInfo starts an
 * evaluation, and AiLessonSentenceRecordCallback stores the result on the sentence. The score
 * badge appears only when that row is bound again after the result is stored. areRecordedUpTo lets
 * callers check that every sentence up to a position has a result.
 */
package com.cylazo.ailesson.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.camera.camera2.adapter.k_2
import com.jalvemex.library.base.CallbackAdapter
import com.cylazo.R
import com.cylazo.base.AppContextHolder
import com.cylazo.ai.adapter.MultiClickListener
import com.cylazo.ext.createColorDrawable
import com.cylazo.font.FontRole
import com.cylazo.model.LessonSentence
import com.cylazo.util.AppSettings
import app.adapter.SingleBindingAdapter
import app.binding2.AiLessonSentenceBinding
import util.DensityUtils
import app.config.ChiVoxEvaluator
import ui.ViewUtils
import androidx.viewbinding.ViewBinding

/**
 * 练习句子
 */
class AiLessonKeWenSentenceAdapter(
    val sentences: ArrayList<LessonSentence>,
    val showScores: Boolean
) : SingleBindingAdapter<ViewBinding>(AiLessonSentenceBinding::inflate) {

    /**
     * These preferences are read once at construction. A later change needs an assignment here and
     * a rebind.
     */
    var showPinYin = AppSettings.getBooleanPref("showPinYin", true)
    var showTranslation = AppSettings.getBooleanPref("trAiShowOrHide", true)
    var cornerRadius = 17
    /**
     * Changing this takes effect only after both the old and the new rows are rebound.
     */
    var selectedPosition: Int = 0
    var retryAction: () -> Any? = k_2(25)
    var onRecordUpdate: (Any?) -> Unit = { CallbackAdapter(9)(it) }
    val passColor = Color.parseColor("#5CD47A")
    val failColor = Color.parseColor("#FF6969")
    val passBackground = "#1A5CD47A".createColorDrawable()
    val failBackground = "#1AFF6969".createColorDrawable()
    val selectedColor = if (AppSettings.isNightMode()) "#303132" else "#FFFFFF"
    val textSize by lazy(k_2(24))

    override fun onBindingCreated(binding: ViewBinding, parent: ViewGroup) {
        val holder = binding as AiLessonSentenceBinding
        // Replaces the initial raw 17 with 17 dp converted to pixels for the parent's density. It
        // is rewritten each time a row view is created.
        cornerRadius = DensityUtils.dip(parent.context, 17)
        holder.aiLessonSentenceRecyclerView.apply {
            setFontRoles(FontRole.TEXT_AI, FontRole.PINYIN_AI, false)
        }
    }

    override fun onBindItem(binding: ViewBinding, position: Int) {
        val holder = binding as AiLessonSentenceBinding
        try {
            val sentence = sentences[position]
            // The evaluation uses the last record's stJson, or "" if that is null.
            if (sentence.recordInfo == null && !sentence.records.isNullOrEmpty()) {
                val recordUrl = sentence.records?.lastOrNull()
                ChiVoxEvaluator.evaluate(sentence.text, sentence.pinyin, sentence.text_chivox, recordUrl?.stJson ?: "", AiLessonSentenceRecordCallback(sentence, 0))
            }
            holder.aiLessonSentenceRecyclerView.apply {
                // A row is drawn as selected when it is at selectedPosition or when scores are
                // shown for all rows.
                setupSentence((textSize as Number).toInt(), sentence, selected = position == selectedPosition || showScores, keywordLineRes = R.drawable.keyword_line, recyclerFlowType = 4)
                setShowPinyin(showPinYin)
                // In score mode no row has a tap overlay. Text is coloured per word when a chiVox
                // list exists and falls back to the level-1 colour otherwise.
                if (showScores) {
                    ViewUtils.hide(holder.aiLessonSentenceClickView)
                    val chiVoxData = sentence.recordInfo?.chiVoxInfo?.list
                    if (chiVoxData == null) {
                        setTextColorRes(R.color.dy_txt_l1)
                    } else {
                        setTextResultChiVox(chiVoxData)
                    }
                } else {
                    if (position == selectedPosition) {
                        ViewUtils.hide(holder.aiLessonSentenceClickView)
                        // A new drawable is built on every bind. Its colour comes from the
                        // night-mode choice made at construction, and its radius is the pixel
                        // value from onBindingCreated.
                        val selectedBackground = GradientDrawable()
                        selectedBackground.setColor(Color.parseColor(selectedColor))
                        selectedBackground.cornerRadius = this@AiLessonKeWenSentenceAdapter.cornerRadius.toFloat()
                        holder.aiLessonSentenceItemView.background = selectedBackground
                        val chiVoxData = sentence.recordInfo?.chiVoxInfo?.list
                        if (chiVoxData == null) {
                            setTextColorRes(R.color.dy_txt_l1)
                        } else {
                            setTextResultChiVox(chiVoxData)
                        }
                    } else {
                        // Clearing the background stops a recycled view from keeping an earlier
                        // selection highlight.
                        ViewUtils.show(holder.aiLessonSentenceClickView)
                        holder.aiLessonSentenceClickView.setOnClickListener(MultiClickListener(this@AiLessonKeWenSentenceAdapter, position, holder, 3))
                        setTextColorRes(R.color.dy_txt_l3)
                        holder.aiLessonSentenceItemView.background = null
                    }
                }

                // Pinyin visibility is applied again here from showPinYin, as a few lines above.
                setShowPinyin(showPinYin)
                setTrackTag(null, module = "ai", sub = sentence.sid.toString(), recyclerFlowType = 9)
            }
            if (showTranslation) {
                ViewUtils.setText(holder.aiLessonSentenceTrView, sentence.translation?.text)
            } else {
                ViewUtils.hide(holder.aiLessonSentenceTrView)
            }
            sentence.run {
                if (recordInfo == null) {
                    ViewUtils.hide(holder.scoreView)
                } else {
                    holder.scoreView.apply {
                        ViewUtils.show(this)
                        // The score is truncated to Int, and a null score shows 0. For example,
                        // 59.9 becomes 59 and gets the fail colours, while 60.4 becomes 60 and
                        // passes because 60 is inclusive.
                        val scoreFloat = recordInfo?.recordScore?.toInt() ?: 0
                        text = "$scoreFloat"
                        if (scoreFloat >= 60.0) {
                            setTextColor(passColor)
                            background = passBackground
                        } else {
                            setTextColor(failColor)
                            background = failBackground
                        }
                    }
                }
            }
            // Only the last row shows the bottom spacer.
            ViewUtils.setVisible(holder.bottomEmptyView, position == sentences.size - 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns false at the first index up to position that lacks recordInfo, and later indexes are
     * ignored. With position 2 and sentence 1 unrecorded, it returns false. A negative position
     * returns true.
     */
    fun areRecordedUpTo(position: Int): Boolean {
        sentences.forEachIndexed { index, lessonSentence ->
            if (index <= position && lessonSentence.recordInfo == null) return false
        }
        return true
    }

    override fun getItemCount(): Int {
        return sentences.size
    }
}
